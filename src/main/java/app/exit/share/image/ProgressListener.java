/*
 * Callback for a task's lifecycle: start, progress, cancel, and finish or failure per action.
 */
package app.exit.share.image;

public interface ProgressListener {
    void onFailure(String message, int action);

    void onFinish(int action);

    void onCancel();

    void onProgress(int progress);

    void onStart();
}
