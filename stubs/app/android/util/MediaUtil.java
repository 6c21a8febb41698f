// Stands in for the Mob SDK's resource helper (com.mob.tools.utils.ResHelper), absent from the repo.
package app.android.util;

import android.content.Context;

public class MediaUtil {

	/** The id of the app's string resource of that name, or 0 when there is none. */
	public static int getStringRes(Context context, String name) {
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}
}
