/* Stand-in for Google Play services maps (not served by the registries, and it renders only on a
 * device): it keeps what the app gives it, so that a run or a test can read it back. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
	final LatLng target;
	/** NaN keeps the map's current zoom. */
	final float zoom;

	CameraUpdate(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
