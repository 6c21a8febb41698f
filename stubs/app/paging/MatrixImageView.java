// Stands in for the share SDK's zoomable picture view (absent from the repo): shows a bitmap fitted and centred through its matrix.
package app.paging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

public class MatrixImageView extends ImageView {

	public MatrixImageView(Context context) {
		super(context);
	}

	public void setBitmap(Bitmap bitmap) {
		setImageBitmap(bitmap);
		if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
			Matrix matrix = new Matrix();
			matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
					new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
			setImageMatrix(matrix);
		}
	}
}
