// Stands in for the share SDK's host activity of a delegate page (absent from the repo); the page uses it as a plain Activity.
package app.ui;

import android.app.Activity;

public class ActivityDelegate extends Activity {
}
