/*
 * Checks the map screen's markers, map type, info-window taps and timed refresh against the
 * in-memory GoogleMap, which records markers, camera and type instead of drawing them. Each test
 * fills the shared vehicle data with fetchAsLogin and may edit MapViewActivity's static fields or
 * the fetched list. It then opens the screen and reads the map. waitFor advances the looper's
 * clock, so delayed refreshes run without real waiting.
 */
package com.allabex.trackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class MapViewTest extends TrackMeTestBase {

	static void waitFor(int seconds) {
		// idleFor moves the paused main looper's clock forward and runs each task that falls due
		// by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void eachVisibleVehicleHasAMarkerGreenWhenStandingRedWhenMoving() {
		fetchAsLogin();
		// Hiding the third vehicle leaves two markers, added in list order.
		MapViewActivity.gsd.trackInfoList.get(2).isVisible = false;
		GoogleMap map = mapOf(open(MapViewActivity.class, null));
		List<Marker> markers = map.getMarkers();
		assertEquals(2, markers.size());
		assertEquals("Alpha Truck", markers.get(0).getTitle());
		assertEquals("Speed is : 0", markers.get(0).getSnippet());
		assertEquals(53.54, markers.get(0).getPosition().latitude, 1e-9);
		assertEquals(10.01, markers.get(0).getPosition().longitude, 1e-9);
		// The centre pixel is one colour for the standing vehicle at speed 0 and another for Bravo
		// moving at 42.
		assertEquals(0xFF2E9E2E, centreColour(markers.get(0).getIcon().getBitmap()));
		assertEquals("Bravo Van", markers.get(1).getTitle());
		assertEquals("Speed is : 42", markers.get(1).getSnippet());
		assertEquals(0xFFD32F2F, centreColour(markers.get(1).getIcon().getBitmap()));
		// With no hybrid preference stored, the map stays normal.
		assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
	}

	@Test
	public void hybridSettingGivesTheHybridMap() {
		fetchAsLogin();
		MapViewActivity map = open(MapViewActivity.class, null);
		// commit() writes at once, so the next opening reads hybrid as true.
		map.getSharedPreferences("com.allabex.trackme", Context.MODE_PRIVATE).edit().putBoolean("hybrid", true).commit();
		assertEquals(GoogleMap.MAP_TYPE_HYBRID, mapOf(open(MapViewActivity.class, null)).getMapType());

		// Without Play services there is no map: the screen says so and stays up.
		GooglePlayServicesUtil.status = ConnectionResult.SERVICE_MISSING;
		open(MapViewActivity.class, null);
		assertEquals("Error getting map!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void tappingAMarkersInfoWindowOpensThatVehicle() {
		fetchAsLogin();
		MapViewActivity map = open(MapViewActivity.class, null);
		GoogleMap googleMap = mapOf(map);
		// Marker 2 is the third vehicle, so its info window must start details for CHARLIE.
		googleMap.clickInfoWindow(googleMap.getMarkers().get(2));
		VehicleDetailsActivity details = next(map, VehicleDetailsActivity.class);
		assertEquals(CHARLIE, ((TextView) details.findViewById(R.id.vehicleidtxt)).getText().toString());
	}

	@Test
	public void refreshFollowsTheFilteredVehicleOrShowsAllAndStopsWhenPaused() {
		fetchAsLogin();
		ActivityController<MapViewActivity> controller = start(MapViewActivity.class, null);
		GoogleMap map = mapOf(controller.get());
		MapViewActivity.isFiltered = true;
		MapViewActivity.trackImei = BRAVO;
		// Zeroing Bravo's local latitude makes it possible to tell whether a later redraw used
		// freshly fetched data.
		MapViewActivity.gsd.trackInfoList.get(1).Latitude = 0.0;
		// At nine seconds no refresh has run, so all three markers remain even though a filter is
		// set.
		waitFor(9);
		assertEquals(3, map.getMarkers().size());
		// One more second passes the refresh time. The redraw uses refetched data, with Bravo back
		// at 53.554.
		waitFor(1);
		// Fresh positions from the service, and only the followed vehicle, with the camera on it.
		assertEquals(1, map.getMarkers().size());
		assertEquals("Bravo Van", map.getMarkers().get(0).getTitle());
		assertEquals(53.554, map.getMarkers().get(0).getPosition().latitude, 1e-9);
		assertEquals(53.554, map.getCameraPosition().target.latitude, 1e-9);

		MapViewActivity.isFiltered = false;
		// Further refreshes with the filter off bring every marker back.
		waitFor(20);
		assertEquals(3, map.getMarkers().size());

		// After pause no refresh redraws anything. Forty seconds later the hidden flags are
		// unchanged and the map keeps its three markers.
		controller.pause();
		for (TrackInfo info : MapViewActivity.gsd.trackInfoList) {
			info.isVisible = false;
		}
		waitFor(40);
		for (TrackInfo info : MapViewActivity.gsd.trackInfoList) {
			assertFalse(info.isVisible);
		}
		assertEquals(3, map.getMarkers().size());
	}
}
