package com.allabex.trackme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.server.TrackServer;

/** Starts the tracking-service stand-in on a free port and resets what the screens share. */
@RunWith(RobolectricTestRunner.class)
public abstract class TrackMeTestBase {
	static final String ALPHA = "356000000000002", BRAVO = "356000000000001", CHARLIE = "356000000000003";

	HttpServer server;

	@Before
	public void startService() throws Exception {
		server = TrackServer.start(0, Paths.get("stubs/server/trackdata.txt"));
		WebServiceHelper.baseUrl = "http://localhost:" + server.getAddress().getPort() + "/TrackService.asmx";
		// AsyncTask's background work runs at once on the calling thread; results wait for idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MapViewActivity.gsd = null;
		MapViewActivity.gsd1 = null;
		MapViewActivity.isFiltered = false;
		MapViewActivity.isFirstLoad = false;
		MapViewActivity.trackImei = "";
		MapViewActivity.trackId = "";
		VehicleDetailsActivity.gtft = null;
		MainActivity.userId = "";
		GooglePlayServicesUtil.status = ConnectionResult.SUCCESS;
	}

	@After
	public void stopService() {
		server.stop(0);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What a successful login of fleet fetches for the later screens. */
	static void fetchAsLogin() {
		WebServiceHelper helper = new WebServiceHelper();
		MainActivity.userId = helper.loginUser("fleet", "fleet123");
		helper.getTrackers1(MainActivity.userId);
		helper.getTrackers(MainActivity.userId);
	}

	static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		idle();
		return controller;
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		return start(type, intent).get();
	}

	/** Opens the screen that from started last, which must be of the given type. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return open(type, intent);
	}

	/** The colour at the middle of an icon. */
	static int centreColour(Bitmap icon) {
		return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
	}

	static GoogleMap mapOf(FragmentActivity activity) {
		return ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
	}
}
