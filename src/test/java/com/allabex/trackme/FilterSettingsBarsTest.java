/*
 * Drives the filter, settings and bottom-bar screens with Robolectric against the local tracking
 * service the base class starts, checking both the views and the static fields MapViewActivity
 * shares between screens. Tests that need vehicle data call fetchAsLogin first. They then open
 * screens with start, open or next, and read results after idle() has drained the main looper.
 * assertBar opens a fresh screen for each button, so one click's navigation never hides the next.
 */
package com.allabex.trackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class FilterSettingsBarsTest extends TrackMeTestBase {

	@Test
	public void tappingAFilterRowFollowsThatVehicleAloneOnTheMap() {
		fetchAsLogin();
		// start, not open, keeps the controller, so this same map screen can be paused and resumed
		// later.
		ActivityController<MapViewActivity> controller = start(MapViewActivity.class, null);
		controller.get().findViewById(R.id.filter_btn).performClick();
		FilterActivity filter = next(controller.get(), FilterActivity.class);
		ListView list = (ListView) filter.findViewById(R.id.vehiclelist);
		// There is one row per vehicle the login fetch returned.
		assertEquals(3, list.getAdapter().getCount());
		// populateItems lays the rows out so performItemClick has a child view at position 2, the
		// third vehicle, which is CHARLIE.
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(2);
		// Choosing a row closes the filter and records the choice in MapViewActivity's static
		// isFiltered and trackImei.
		assertTrue(filter.isFinishing());
		assertTrue(MapViewActivity.isFiltered);
		assertEquals(CHARLIE, MapViewActivity.trackImei);

		// Pausing and resuming plays the return from the filter screen. idle() runs whatever that
		// posted before the map is read.
		controller.pause().resume();
		idle();
		GoogleMap map = mapOf(controller.get());
		assertEquals(1, map.getMarkers().size());
		assertEquals("Charlie Car", map.getMarkers().get(0).getTitle());
		// The camera sits on the followed vehicle's latitude.
		assertEquals(53.57, map.getCameraPosition().target.latitude, 1e-9);

		// Fetched afresh, as the next login does, the followed vehicle is still the one shown.
		fetchAsLogin();
		// The refetch replaced gsd but left isFiltered and trackImei alone, so a newly opened map
		// still shows one marker.
		assertEquals(1, mapOf(open(MapViewActivity.class, null)).getMarkers().size());
	}

	@Test
	public void showAllHidesAllWhenTickedAndShowsAllWhenFiltered() {
		fetchAsLogin();
		// Nothing is filtered at first, so the tick hides every vehicle and closes the screen.
		FilterActivity filter = open(FilterActivity.class, null);
		filter.findViewById(R.id.showvehicles_tick).performClick();
		assertTrue(filter.isFinishing());
		for (TrackInfo info : MapViewActivity.gsd.trackInfoList) {
			assertFalse(info.isVisible);
		}
		// A plain ColorDrawable is the unticked look and a BitmapDrawable the ticked one, as the
		// second half shows.
		assertTrue(filter.findViewById(R.id.showvehicles_tick).getBackground() instanceof ColorDrawable);

		// While a vehicle is followed, the same tick instead drops the filter, sets trackImei to
		// an empty string and shows every vehicle again.
		MapViewActivity.isFiltered = true;
		MapViewActivity.trackImei = BRAVO;
		filter = open(FilterActivity.class, null);
		filter.findViewById(R.id.showvehicles_tick).performClick();
		assertFalse(MapViewActivity.isFiltered);
		assertEquals("", MapViewActivity.trackImei);
		for (TrackInfo info : MapViewActivity.gsd.trackInfoList) {
			assertTrue(info.isVisible);
		}
		assertTrue(filter.findViewById(R.id.showvehicles_tick).getBackground() instanceof BitmapDrawable);
	}

	@Test
	public void eachSettingsBoxTicksAndUnticksItsStoredSetting() {
		SettingsActivity settings = open(SettingsActivity.class, null);
		// This is the same preferences file and mode the other tests read.
		SharedPreferences prefs = settings.getSharedPreferences("com.allabex.trackme", Context.MODE_PRIVATE);
		// boxes[i] pairs with keys[i], so both arrays must keep the same length and order.
		int[] boxes = {R.id.hybridview_tick, R.id.rememberme_tick, R.id.showtrack_tick};
		String[] keys = {"hybrid", "saved", "showtrack"};
		for (int i = 0; i < boxes.length; i++) {
			// An unset box is opaque white. A click must store true and swap in a bitmap.
			assertEquals(0xFFFFFFFF, ((ColorDrawable) settings.findViewById(boxes[i]).getBackground()).getColor());
			settings.findViewById(boxes[i]).performClick();
			assertTrue(prefs.getBoolean(keys[i], false));
			assertTrue(settings.findViewById(boxes[i]).getBackground() instanceof BitmapDrawable);
		}
		// A fresh screen shows the stored true values. Each getBoolean default is the opposite of
		// the expected value, so a missing key fails the test.
		settings = open(SettingsActivity.class, null);
		for (int i = 0; i < boxes.length; i++) {
			assertTrue(settings.findViewById(boxes[i]).getBackground() instanceof BitmapDrawable);
			settings.findViewById(boxes[i]).performClick();
			assertFalse(prefs.getBoolean(keys[i], true));
			assertEquals(0xFFFFFFFF, ((ColorDrawable) settings.findViewById(boxes[i]).getBackground()).getColor());
		}
	}

	/**
	 * Takes id and screen class in alternating pairs. For each pair it opens a fresh screen with
	 * intent, clicks the button and compares the class of the intent that was started.
	 */
	static void assertBar(Class<? extends Activity> screen, Intent intent, Object... buttonsAndScreens) {
		for (int i = 0; i < buttonsAndScreens.length; i += 2) {
			Activity activity = open(screen, intent);
			activity.findViewById((Integer) buttonsAndScreens[i]).performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			Class<?> expected = (Class<?>) buttonsAndScreens[i + 1];
			assertEquals(expected.getName(), started.getComponent().getClassName());
			// Going back to login must also carry FLAG_ACTIVITY_CLEAR_TOP.
			if (expected == MainActivity.class) {
				assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
			}
		}
	}

	@Test
	public void everyScreensBarButtonsOpenTheScreensItsSwitchNames() {
		fetchAsLogin();
		// Fills VehicleDetailsActivity.gtft with BRAVO's reports before the details and track
		// screens are opened below.
		new WebServiceHelper().getTrackersTrack(BRAVO);
		// Each list names the buttons checked on that screen. A screen's own button is left out,
		// except on the filter screen, whose filter button starts the filter again.
		assertBar(MapViewActivity.class, null, R.id.vehicle_btn, VehicleListActivity.class,
				R.id.settings_btn, SettingsActivity.class, R.id.filter_btn, FilterActivity.class,
				R.id.logout_btn, MainActivity.class);
		assertBar(VehicleListActivity.class, null, R.id.map_btn, MapViewActivity.class,
				R.id.settings_btn, SettingsActivity.class, R.id.filter_btn, FilterActivity.class);
		// The details screen is given index 0, the first vehicle of the fetched list.
		assertBar(VehicleDetailsActivity.class, new Intent().putExtra("index", 0),
				R.id.map_btn, MapViewActivity.class, R.id.vehicle_btn, VehicleListActivity.class,
				R.id.settings_btn, SettingsActivity.class, R.id.filter_btn, FilterActivity.class,
				R.id.logout_btn, MainActivity.class);
		assertBar(FilterActivity.class, null, R.id.map_btn, MapViewActivity.class,
				R.id.filter_btn, FilterActivity.class, R.id.vehicle_btn, VehicleListActivity.class,
				R.id.settings_btn, SettingsActivity.class, R.id.logout_btn, MainActivity.class);
		assertBar(SettingsActivity.class, null, R.id.map_btn, MapViewActivity.class,
				R.id.vehicle_btn, VehicleListActivity.class, R.id.filter_btn, FilterActivity.class,
				R.id.logout_btn, MainActivity.class);
		assertBar(ShowTrackerActivity.class, null, R.id.map_btn, MapViewActivity.class,
				R.id.vehicle_btn, VehicleListActivity.class, R.id.filter_btn, FilterActivity.class,
				R.id.settings_btn, SettingsActivity.class, R.id.logout_btn, MainActivity.class);
	}
}
