// Stand-in for the Mob long-connection SDK's result listener (com.mob.mcl), which the repo lacks.
package app.push.client;

public interface ResultListener {
    void onResult(Integer code, String tag, String message);
}
