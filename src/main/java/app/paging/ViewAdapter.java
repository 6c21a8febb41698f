/*
 * Abstract source of item views by position and count that binds to an AdapterHost through
 * `attach`; `invalidate` refreshes by setting this adapter on that host again.
 */
package app.paging;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewAdapter {

  public AdapterHost parent;

  /**
   * Empty hooks that subclasses may override.
   */
  public void onRangeChanged(int newItems, int oldItems) {
  }

  public abstract View getView(int position, View convertView, ViewGroup parent);

  public abstract int getCount();

  public final void attach(AdapterHost parent) {
    this.parent = parent;
  }

  /**
   * Does nothing until `attach` has set a host.
   */
  public void invalidate() {
    if (parent != null) {
      parent.setAdapter(this);
    }
  }

  public void onScaleChanged(float scale) {
  }
}
