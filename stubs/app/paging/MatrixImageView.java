// Stand-in for MobTools' ScaledImageView (com.mob.tools.gui), which no served library holds: shows a bitmap fitted into the view through the image matrix.
package app.paging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

public class MatrixImageView extends ImageView {

    public MatrixImageView(Context context) {
        super(context);
    }

    /**
     * Shows the bitmap whole and centred, scaled to fit the laid-out view.
     */
    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        setImageMatrix(matrix);
    }
}
