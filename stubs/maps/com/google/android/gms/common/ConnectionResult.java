/* Stand-in for Google Play services maps (not served by the registries, and it renders only on a
 * device): it keeps what the app gives it, so that a run or a test can read it back. */
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
}
