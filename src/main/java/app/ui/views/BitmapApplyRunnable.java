package app.ui.views;

/**
 * Posted to the image view so the bitmap is applied on its thread after layout.
 */
public class BitmapApplyRunnable implements Runnable {
	public final SplashImageActivity activity;

	public BitmapApplyRunnable(SplashImageActivity activity) {
		this.activity = activity;
	}

	@Override public void run() {
		SplashImageActivity.imageView(activity).setBitmap(SplashImageActivity.bitmap(activity));
	}
}
