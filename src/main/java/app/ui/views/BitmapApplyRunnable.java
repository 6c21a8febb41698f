/*
 * Runnable that hands the viewer activity's stored bitmap to its image view; PictureViewerActivity
 * posts it after layout.
 */
package app.ui.views;

public class BitmapApplyRunnable implements Runnable {
	public final PictureViewerActivity activity;

	public BitmapApplyRunnable(PictureViewerActivity activity) {
		this.activity = activity;
	}

	@Override public void run() {
		PictureViewerActivity.imageView(activity).setBitmap(PictureViewerActivity.bitmap(activity));
	}
}
