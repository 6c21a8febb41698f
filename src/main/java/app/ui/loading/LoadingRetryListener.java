/*
 * Click listener that passes each click on to the listener that
 * FrameLayout4Loading.getClickListener returns for the stored loading layout, looked up at click
 * time.
 */
package app.ui.loading;

import android.view.View;

import com.nn.baselib.weight.load.FrameLayout4Loading;

public class LoadingRetryListener implements View.OnClickListener {
    public final FrameLayout4Loading loading;

    public LoadingRetryListener(FrameLayout4Loading loading) {
        this.loading = loading;
    }

    @Override
    public void onClick(View v) {
        FrameLayout4Loading.getClickListener(loading).onClick(v);
    }
}
