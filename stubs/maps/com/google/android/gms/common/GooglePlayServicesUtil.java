/* Stand-in for Google Play services maps (not served by the registries, and it renders only on a
 * device): it keeps what the app gives it, so that a run or a test can read it back. */
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {
	/** The stand-in is what is installed, so it is available unless a test plays a device without it. */
	public static int status = ConnectionResult.SUCCESS;

	public static int isGooglePlayServicesAvailable(Context context) {
		return status;
	}
}
