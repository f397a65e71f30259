/* Stand-in for Google Play services maps (not served by the registries, and it renders only on a
 * device): it keeps what the app gives it, so that a run or a test can read it back. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
	public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
		return new CameraUpdate(latLng, zoom);
	}

	/** Nothing is drawn, so the size and padding only matter to a real map: the camera moves to the centre. */
	public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
		return new CameraUpdate(bounds.getCenter(), Float.NaN);
	}
}
