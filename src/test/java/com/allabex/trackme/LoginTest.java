/*
 * Exercises the login screen from typed fields to the opened map. Text goes into MainActivity's
 * fields and the go button is clicked. idle() then lets the login and fetch results reach the main
 * thread, after which toasts, progress dialogs, shared static fields and the next started activity
 * are checked. Failures are caused by swapping a handler on the test server or stopping it.
 */
package com.allabex.trackme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends TrackMeTestBase {

	static MainActivity enter(String name, String password) {
		// setup() takes the screen through create, start and resume, so its views exist and can be
		// typed into.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((EditText) main.findViewById(R.id.login_username_txt)).setText(name);
		((EditText) main.findViewById(R.id.login_password_txt)).setText(password);
		return main;
	}

	static String text(MainActivity main, int id) {
		return ((EditText) main.findViewById(id)).getText().toString();
	}

	static String progressMessage(Dialog dialog) {
		// Reads the first child of the view with that id inside the dialog, which is where this
		// test expects the progress message to sit.
		return ((TextView) ((ViewGroup) dialog.findViewById(911)).getChildAt(0)).getText().toString();
	}

	@Test
	public void rightPairLogsInFetchesAndOpensTheMapCentredOnTheMiddleVehicleOnce() {
		MainActivity main = enter("fleet", "fleet123");
		main.findViewById(R.id.login_go_btn).performClick();
		// The dialog is already showing before idle(), so the click shows it straight away.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		idle();

		assertEquals("Login Success. Fetching Track Info", ShadowToast.getTextOfLatestToast());
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		// There are two progress dialogs, one for each phase, in order, and neither is still up
		// once the fetch has ended.
		assertEquals(2, dialogs.size());
		assertEquals("Logging In...", progressMessage(dialogs.get(0)));
		assertEquals("Fetching Trackers...", progressMessage(dialogs.get(1)));
		assertFalse(dialogs.get(0).isShowing() || dialogs.get(1).isShowing());
		// The id from the login answer is kept for the fetches that follow.
		assertEquals("11", MainActivity.userId);
		assertEquals(3, MapViewActivity.gsd.trackInfoList.size());
		assertEquals(3, MapViewActivity.gsd1.trackerList.size());
		// Robolectric only records started activities, so the map is launched by hand with the
		// recorded intent.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(MapViewActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<MapViewActivity> controller = start(MapViewActivity.class, intent);
		GoogleMap map = mapOf(controller.get());
		assertEquals(3, map.getMarkers().size());
		// Sorted by name the middle one is Bravo Van, here at its newest report.
		assertEquals(53.554, map.getCameraPosition().target.latitude, 1e-9);
		assertEquals(9.993, map.getCameraPosition().target.longitude, 1e-9);

		// Back from another screen, the map keeps the camera where it was.
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(1, 2), 5));
		// After the pause and resume, a latitude still at 1 shows that nothing moved the camera
		// back to the vehicles.
		controller.pause().resume();
		idle();
		assertEquals(1, map.getCameraPosition().target.latitude, 1e-9);
	}

	@Test
	public void wrongPairEmptyFieldUnknownFleetAndServiceDownAllStayOnLogin() {
		MainActivity main = enter("fleet", "wrong");
		main.findViewById(R.id.login_go_btn).performClick();
		idle();
		assertEquals("Login Failed", ShadowToast.getTextOfLatestToast());
		// A refused pair shows a toast and starts no screen.
		assertNull(shadowOf(main).getNextStartedActivity());

		// A user without vehicles logs in, but the fetch finds nothing to show.
		main = enter("spare", "spare789");
		main.findViewById(R.id.login_go_btn).performClick();
		idle();
		assertEquals("Fetching Failed", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		// calls counts requests that reach Login, and the handler would answer 500. A count still
		// at 0 shows an empty password is rejected before anything is sent.
		int[] calls = {0};
		server.createContext("/TrackService.asmx/Login", exchange -> {
			calls[0]++;
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
		});
		main = enter("fleet", "");
		main.findViewById(R.id.login_go_btn).performClick();
		idle();
		assertEquals("Login Failed", ShadowToast.getTextOfLatestToast());
		assertEquals(0, calls[0]);

		// With the server stopped the connection throws, loginUser returns null, and the screen
		// reports a failed login.
		server.stop(0);
		main = enter("fleet", "fleet123");
		main.findViewById(R.id.login_go_btn).performClick();
		idle();
		assertEquals("Login Failed", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void rememberMeTicksStoresTheLoginAndFillsItInUntilUnticked() {
		MainActivity main = enter("fleet", "fleet123");
		View blank = main.findViewById(R.id.login_remember_blank);
		View tick = main.findViewById(R.id.login_remember_tick);
		// The blank and the tick are two views swapped by visibility, and only one shows at a
		// time.
		assertEquals(View.GONE, tick.getVisibility());
		blank.performClick();
		assertEquals(View.GONE, blank.getVisibility());
		assertEquals(View.VISIBLE, tick.getVisibility());
		// Logging in with the box ticked stores the pair.
		main.findViewById(R.id.login_go_btn).performClick();
		idle();

		// A new login screen fills both fields and shows the tick from the stored values.
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("fleet", text(again, R.id.login_username_txt));
		assertEquals("fleet123", text(again, R.id.login_password_txt));
		assertEquals(View.VISIBLE, again.findViewById(R.id.login_remember_tick).getVisibility());

		// Unticking stores saved as false, and the next screen opens with an empty name.
		again.findViewById(R.id.login_remember_tick).performClick();
		assertEquals(View.VISIBLE, again.findViewById(R.id.login_remember_blank).getVisibility());
		SharedPreferences prefs = again.getSharedPreferences("com.allabex.trackme", Context.MODE_PRIVATE);
		assertFalse(prefs.getBoolean("saved", true));
		assertEquals("", text(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.login_username_txt));
	}
}
