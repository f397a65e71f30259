/*
 * Covers the vehicle list, the details screen, its street-view link and the track screen. After
 * fetchAsLogin the name-sorted vehicles sit at index 0 Alpha, 1 Bravo and 2 Charlie. details()
 * passes such an index as the "index" extra. Rows are built by asking the list adapter for a view,
 * and an icon's colour is sampled at its bitmap's centre.
 */
package com.allabex.trackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class VehicleScreensTest extends TrackMeTestBase {

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static int iconColour(View row) {
		// Expects the row's vehicleimage background to be a BitmapDrawable. Any other drawable
		// throws ClassCastException.
		return centreColour(((BitmapDrawable) row.findViewById(R.id.vehicleimage).getBackground()).getBitmap());
	}

	/**
	 * The details screen picks its vehicle by this position in the fetched list.
	 */
	static VehicleDetailsActivity details(int index) {
		return open(VehicleDetailsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), VehicleDetailsActivity.class).putExtra("index", index));
	}

	@Test
	public void listHasARowPerVehicleWithIconBySpeedAndATapOpensItsDetails() {
		fetchAsLogin();
		VehicleListActivity list = open(VehicleListActivity.class, null);
		ListView listView = (ListView) list.findViewById(R.id.vehiclelist);
		assertEquals(3, listView.getAdapter().getCount());
		// With a null convertView the adapter inflates a new row, so no layout pass is needed to
		// read it.
		View standing = listView.getAdapter().getView(0, null, listView);
		assertEquals("Vehicle Name : Alpha Truck", text(standing, R.id.vehiclename_txt));
		assertEquals("V : 0 mph", text(standing, R.id.vehiclespeed_txt));
		// A standing vehicle's list icon has a different colour from the standing map marker.
		assertEquals(0xFF7B1FA2, iconColour(standing));
		View moving = listView.getAdapter().getView(2, null, listView);
		// Charlie Car, at 27 mph, gets the same moving colour as the red map marker.
		assertEquals("V : 27 mph", text(moving, R.id.vehiclespeed_txt));
		assertEquals(0xFFD32F2F, iconColour(moving));

		// Row 1 is Bravo, so the tap must start details for BRAVO.
		shadowOf(listView).performItemClick(1);
		assertEquals(BRAVO, text(next(list, VehicleDetailsActivity.class).getWindow().getDecorView(), R.id.vehicleidtxt));
	}

	@Test
	public void detailsShowTheVehiclesReport() {
		fetchAsLogin();
		View view = details(2).getWindow().getDecorView();
		assertEquals(CHARLIE, text(view, R.id.vehicleidtxt));
		// Every field comes from Charlie Car's newest report. The address reads NA, and the update
		// time keeps the form the service sent.
		assertEquals("NA", text(view, R.id.addresstxt));
		assertEquals("53.57", text(view, R.id.lat_txt));
		assertEquals("9.94", text(view, R.id.long_txt));
		assertEquals("0 N", text(view, R.id.headingtxt));
		assertEquals("27mph", text(view, R.id.speed_txt));
		assertEquals("2026-12-01T08:25:00", text(view, R.id.updatetxt));
	}

	@Test
	public void streetViewStartsAViewIntentForThePositionAsANewTask() {
		fetchAsLogin();
		VehicleDetailsActivity details = details(1);
		details.findViewById(R.id.streetviewbtn).performClick();
		Intent intent = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The URI carries Bravo's latitude and longitude as cbll, and the intent must add
		// FLAG_ACTIVITY_NEW_TASK.
		assertEquals("google.streetview:cbll=53.554,9.993&cbp=1,0,,1,zoom&mz=7", intent.getDataString());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void showTrackDrawsTheVehiclesReportsAsARedGeodesicLine() {
		fetchAsLogin();
		VehicleDetailsActivity details = details(2);
		details.findViewById(R.id.showtrackbtn).performClick();
		// The click fetches the track in the background. idle() then delivers the toast and the
		// start of the track screen.
		idle();
		assertEquals("Fetched Track Info", ShadowToast.getTextOfLatestToast());
		GoogleMap map = mapOf(next(details, ShowTrackerActivity.class));
		Polyline line = map.getPolylines().get(0);
		assertEquals(Color.RED, line.getColor());
		assertTrue(line.isGeodesic());
		// The start point, then Charlie Car's three reports, oldest first.
		assertEquals(4, line.getPoints().size());
		assertEquals(53.562, line.getPoints().get(1).latitude, 1e-9);
		assertEquals(53.57, line.getPoints().get(3).latitude, 1e-9);
		// The single marker is placed at the first report, 53.562.
		assertEquals(1, map.getMarkers().size());
		assertEquals(53.562, map.getMarkers().get(0).getPosition().latitude, 1e-9);
		// The camera sits at the centre of the line's bounds. 53.566 is midway between 53.562 and
		// 53.57.
		assertEquals(53.566, map.getCameraPosition().target.latitude, 1e-9);
		assertEquals(9.9335, map.getCameraPosition().target.longitude, 1e-9);

		// Without Play services there is no map to draw on, and the screen closes.
		GooglePlayServicesUtil.status = ConnectionResult.SERVICE_MISSING;
		// Opening the track screen without Play services finishes it at once.
		assertTrue(open(ShowTrackerActivity.class, null).isFinishing());
	}

	@Test
	public void showTrackFailsWhenTheVehicleHasNoReportsOrTheServiceIsDown() {
		fetchAsLogin();
		// Giving Alpha an IMEI with no reports makes the track come back empty. getTrackersTrack
		// returns Failure, and no screen starts.
		MapViewActivity.gsd.trackInfoList.get(0).Imei = "356000000000005";
		VehicleDetailsActivity details = details(0);
		details.findViewById(R.id.showtrackbtn).performClick();
		idle();
		assertEquals("Fetching Failed", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(details).getNextStartedActivity());

		// With the server stopped the fetch throws and read returns null, so the same toast
		// appears.
		server.stop(0);
		details = details(1);
		details.findViewById(R.id.showtrackbtn).performClick();
		idle();
		assertEquals("Fetching Failed", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(details).getNextStartedActivity());
	}
}
