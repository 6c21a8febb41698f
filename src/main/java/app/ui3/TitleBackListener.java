/*
 * Click listener that closes the screen by casting the stored context to Activity and calling
 * finish(), so the context must be an Activity.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.nn.baselib.weight.CustomTitle;

public class TitleBackListener implements View.OnClickListener {
    public final CustomTitle title;
    public final Context context;

    public TitleBackListener(CustomTitle title, Context context) {
        this.title = title;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ((Activity) context).finish();
    }
}
