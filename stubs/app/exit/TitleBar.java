// Stands in for the share SDK's title bar (cn.sharesdk.framework.TitleLayout), absent from the repo.
package app.exit;

import android.content.Context;
import android.widget.LinearLayout;

public class TitleBar extends LinearLayout {
	public TitleBar(Context context) {
		super(context);
	}
}
