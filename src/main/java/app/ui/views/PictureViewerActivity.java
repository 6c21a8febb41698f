/*
 * Shows a bitmap as the activity's whole content, over a translucent dark window background, in a
 * matrix-scaled image view. The bitmap must be set through setImageBitmap before onCreate.
 * onCreate then waits for the first global layout, unregisters itself, and posts a
 * BitmapApplyRunnable that reads the bitmap and view through the static accessors.
 */
package app.ui.views;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.paging.MatrixImageView;
import app.ui.ActivityDelegate;
import app.ui.BaseActivity2;

public class PictureViewerActivity extends BaseActivity2 implements ViewTreeObserver.OnGlobalLayoutListener {
	public Bitmap bitmap;
	public MatrixImageView imageView;

	public PictureViewerActivity(ActivityDelegate activity) {
		super(activity);
	}

	@Override public void onCreate() {
		activity.getWindow().setBackgroundDrawable(new ColorDrawable(0x4C000000));

		imageView = new MatrixImageView(activity);
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		activity.setContentView(imageView);

		// Apply the bitmap once the image view has been laid out.
		if (bitmap != null) {
			// Without a bitmap no listener is added, so the image view stays empty.
			imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		}
	}

	@Override public void onGlobalLayout() {
		// Unregister ourselves so we don't get run again.
		imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

		imageView.post(new BitmapApplyRunnable(this));
	}

	public void setImageBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public static Bitmap bitmap(PictureViewerActivity activity) {
		return activity.bitmap;
	}

	public static MatrixImageView imageView(PictureViewerActivity activity) {
		return activity.imageView;
	}
}
