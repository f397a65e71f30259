/*
 * Shows every tracked vehicle as a marker on a Google map, built from the static results gsd
 * (per-vehicle positions) and gsd1 (tracker list). onCreate sizes one marker slot per gsd entry
 * and sets up the info-window click. That click finds the marker's slot and opens
 * VehicleDetailsActivity with that index. Every redraw goes through setUpMap, which clears the map
 * and calls callMapUpdate2. onResume starts a refresh loop that runs UpdateTrackerTask every 20 s;
 * it sets which vehicles are visible from the filter state and then redraws. onPause stops the
 * loop and any timer. gsd must be set before onCreate runs.
 */
package com.allabex.trackme;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Timer;
import java.util.TimerTask;

public class MapViewActivity extends FragmentActivity {
	static final LatLng HAMBURG = new LatLng(53.558, 9.927);
	static final LatLng KIEL = new LatLng(53.551, 9.993);

	/**
	 * Shared position list; position j here matches markerArray slot j and the "index" extra sent
	 * to VehicleDetailsActivity.
	 */
	public static GetTrackInfoResult gsd = null;
	/**
	 * Tracker list read only by callMapUpdate1 and callMapUpdater, where each entry is matched to
	 * a gsd entry by Imei.
	 */
	public static GetTrackersResult gsd1 = null; 
	
	/**
	 * When true, UpdateTrackerTask leaves only the vehicle with trackImei visible, and redraws
	 * move the camera onto it.
	 */
	public static boolean isFiltered = false;
	/**
	 * One-shot flag: callMapUpdate2 clears it once it centres the camera on the middle slot.
	 */
	public static boolean isFirstLoad = false;
	
	//used to track filtered vehicle
	public static String trackImei = "";
	public static String trackId = "";

	Handler handler = new Handler();
	/**
	 * Slot j holds the marker drawn for gsd entry j, or null if that entry was hidden. The click
	 * listener maps a marker back to its index through this array.
	 */
	private Marker[] markerArray = null;
	private GoogleMap map;
	private SupportMapFragment mapView = null;
	private ListView vehicleList = null;
	private RelativeLayout settingsView = null;
	private Button mapButton = null, settingsButton = null, filterButton = null;
	private SharedPreferences prefs = null;
	
	TimerTask doAsynchronousTask = null;
	Timer timer = null;
	
	MapLoadingTask mapLoadingTask = null;
	
    private Handler refreshHandler = new Handler();
    /**
     * Starts an UpdateTrackerTask and then reposts itself, so after the first post in onResume it
     * runs at 10 s, 30 s, 50 s and so on, until onPause removes it.
     */
    private Runnable refreshRunnable = new Runnable() {
        public void run() {
        	Log.i("TrackMe", "timer B running... MapViewActivity.isFiltered + trackId : " + isFiltered + " : " + trackImei);
        	
        	UpdateTrackerTask updateTrackertask = new UpdateTrackerTask();
        	updateTrackertask.execute();
        	
        	refreshHandler.postDelayed(this, 20000);
        }
    };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_view);

		mapView = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
		vehicleList = (ListView) findViewById(R.id.vehiclelist);
		settingsView = (RelativeLayout) findViewById(R.id.settingsview);
		// The length is fixed here from the current list size, and every draw loop uses it as its
		// bound.
		markerArray = new Marker[gsd.trackInfoList.size()];
		
		settingsButton = (Button) findViewById(R.id.settings_btn);
		filterButton = (Button) findViewById(R.id.filter_btn);
		mapButton = (Button) findViewById(R.id.map_btn);

		int isGooglePlayServiceAvailable = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(MapViewActivity.this);
		// Without Play services, map stays null, and setUpMap's null checks then skip all drawing.
		if (isGooglePlayServiceAvailable != ConnectionResult.SUCCESS) {
			final AlertDialog.Builder dialog1 = new AlertDialog.Builder(this);
			dialog1.setMessage("Error getting map!");
			dialog1.setCancelable(true);
			dialog1.setPositiveButton("OK", null);
			AlertDialog alert = dialog1.create();
			alert.show();
		} else {
			map = mapView.getMap();
			map.setOnInfoWindowClickListener(new OnInfoWindowClickListener() {
				public void onInfoWindowClick(Marker marker) {
					System.out.println("mAPPPPPPPPPPPPPPPPP   11111   ");
					// Linear search by marker identity; the matching slot index is also the gsd
					// position, because markers are stored at their entry's index.
					for (int j = 0; j < markerArray.length; j++) {
						if (markerArray[j] != null
								&& markerArray[j].equals(marker)) {
							Intent intent = new Intent(MapViewActivity.this,
									VehicleDetailsActivity.class);
							intent.putExtra("index", j);
							startActivity(intent);
							break;
						}
					}
				}
			});
		}
		
		// Create Async Task and execute it
		mapLoadingTask = new MapLoadingTask();
		// MapLoadingTask does no background work, so this only schedules setUpMap to run on the UI
		// thread once the task completes.
		mapLoadingTask.execute();
	}

	/**
	 * Full redraw: applies the hybrid preference, clears the map, empties the marker slots and
	 * redraws from gsd.
	 */
	private void setUpMap() {
		prefs = getSharedPreferences("com.allabex.trackme",
				Context.MODE_PRIVATE);
		boolean useHybridMap = prefs.getBoolean("hybrid", false);

		// Only switches to hybrid; a false preference does not reset the map type here.
		if (useHybridMap && map != null) {
			mapView.getMap().setMapType(GoogleMap.MAP_TYPE_HYBRID);
		}

		if (map != null) {
			map.clear();
			// Stops at the first null slot, so slots after a hidden entry keep their old marker
			// until callMapUpdate2 overwrites them.
			for (int j = 0; j < markerArray.length; j++) {
				if (markerArray[j] != null) {
					markerArray[j] = null;
				} else {
					break;
				}
			}
			System.out.println("Inside setupMap(), calling callMapUpdate2()");
			callMapUpdate2();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		updateTrackertaskRunning = false;
		
        System.out.println("MapViewActivity onResume()");
		mapLoadingTask = new MapLoadingTask();
		mapLoadingTask.execute();
		

        //start the periodic tracker refresh in 10 s
        refreshHandler.postDelayed(refreshRunnable, 10000);
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("MapViewActivity onPause()");
		
		// Cancel is only attempted while the task is running; a finished task needs nothing.
		if(mapLoadingTask != null && mapLoadingTask.getStatus() == Status.RUNNING)  {
            mapLoadingTask.cancel(true);
        }
		
		if(doAsynchronousTask != null) {
			doAsynchronousTask.cancel();
		}
		
		if(timer != null) {
			timer.cancel();
		}
		
		// This drops only the pending repost. An UpdateTrackerTask already under way still
		// finishes and calls setUpMap.
		if(refreshHandler != null) {
			refreshHandler.removeCallbacks(refreshRunnable);
		}
	}

	public void buttonClick(View v) {
		switch (v.getId()) {
		case R.id.vehicle_btn:
			
			Intent intent = new Intent(MapViewActivity.this,
					VehicleListActivity.class);
			startActivity(intent);
			break;

		case R.id.settings_btn:
			intent = new Intent(MapViewActivity.this, SettingsActivity.class);
			startActivity(intent);
			break;

		case R.id.filter_btn:
			intent = new Intent(MapViewActivity.this, FilterActivity.class);
			startActivity(intent);
			break;

		// finish() ends this screen, and FLAG_ACTIVITY_CLEAR_TOP clears any activities above an
		// existing MainActivity in the task.
		case R.id.logout_btn:
			finish();
			Intent intent2 = new Intent(this, MainActivity.class);
			intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent2);
			break;
		}
	}

	
	/**
	 * Draws markers straight from gsd by index. Icons are scaled to a quarter size with integer
	 * division, so an 83x83 bitmap becomes 20x20.
	 */
	public void callMapUpdate2() {
		System.out.println("Inside callMapUpdate2(), isFiltered == " + isFiltered);		
		Resources res = getResources();
		Drawable greenDrawable = res.getDrawable(R.drawable.newminiicon);
		Bitmap bitmap = ((BitmapDrawable) greenDrawable).getBitmap();
		bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()/4, bitmap.getHeight()/4, false);

		Drawable redDrawable = res.getDrawable(R.drawable.redmini);
		Bitmap bitmap2 = ((BitmapDrawable) redDrawable).getBitmap();
		bitmap2 = Bitmap.createScaledBitmap(bitmap2, bitmap2.getWidth()/4, bitmap2.getHeight()/4, false);
		
		map.clear(); // Clear map and add new markers
		TrackInfo trackInfo;
		LatLngBounds.Builder builder = new LatLngBounds.Builder();	
		for (int j = 0; j < markerArray.length; j++) {
			
			trackInfo = gsd.trackInfoList.get(j);
			
			// Skipped entries get no marker and their slot is left as setUpMap left it.
			if(trackInfo == null || !trackInfo.isVisible) {
				continue;
			}
				
			LatLng location = new LatLng(trackInfo.Latitude,
					trackInfo.Longitude);
			if(trackInfo.Imei.equalsIgnoreCase("490154203237518")) {
				System.out.println("isFiltered :: trackInfo.TrackId == " + isFiltered + " :: " + trackInfo.toString());
			}
			
			if (location != null) {
				// Speed is compared as text: "0" gets the green icon, while "0.0" or "12" gets the
				// red one.
				if(trackInfo.Speed.equalsIgnoreCase("0")) {
					markerArray[j] = map.addMarker(new MarkerOptions()
							.position(location)
							.title(trackInfo.Name)
							.snippet("Speed is : " + trackInfo.Speed)
							.icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
				} else {
					markerArray[j] = map.addMarker(new MarkerOptions()
							.position(location)
							.title(trackInfo.Name)
							.snippet("Speed is : " + trackInfo.Speed)
							.icon(BitmapDescriptorFactory.fromBitmap(bitmap2)));
				}

				
				builder.include(location);
				
				// The camera moves to each visible vehicle at the current zoom. Under a filter
				// only one vehicle is visible, so the camera ends on it.
				if(isFiltered) {
					map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, map.getCameraPosition().zoom));
				} else {
					//On first load, center the camera on the vehicle in the middle of the marker array
					if(isFirstLoad) {
						// With 5 slots the camera centres on j == 2. If that entry is hidden, the
						// flag stays set until a later draw reaches it visible.
						if(j == markerArray.length/2) {
							isFirstLoad = false;
							map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, map.getCameraPosition().zoom));
						}
					}
					
					
				}
			}
		}
	}
	
	/**
	 * Walks gsd1 by tracker index, finds the gsd entry with the same Imei, and stores the marker
	 * at the tracker's index. Both branches move the camera, so it ends on the last visible
	 * vehicle drawn.
	 */
	public void callMapUpdate1() {
		System.out.println("Inside callMapUpdate1(), isFiltered == " + isFiltered);		
		Resources res = getResources();
		Drawable greenDrawable = res.getDrawable(R.drawable.newminiicon);
		Bitmap bitmap = ((BitmapDrawable) greenDrawable).getBitmap();
		bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()/4, bitmap.getHeight()/4, false);

		Drawable redDrawable = res.getDrawable(R.drawable.redmini);
		Bitmap bitmap2 = ((BitmapDrawable) redDrawable).getBitmap();
		bitmap2 = Bitmap.createScaledBitmap(bitmap2, bitmap2.getWidth()/4, bitmap2.getHeight()/4, false);
		
		
		map.clear(); // Clear map and add new markers
		Tracker tracker;
		LatLngBounds.Builder builder = new LatLngBounds.Builder();	
		for (int j = 0; j < markerArray.length; j++) {
			tracker = gsd1.trackerList.get(j);
			TrackInfo trackinfo1 = null;
			TrackInfo trackInfo;
			//getting real trackinfo based on the imei from trackerList.
			for(int k = 0; k < markerArray.length; k++) {
				trackInfo = gsd.trackInfoList.get(k);							    
	            if (tracker.Imei.contentEquals(trackInfo.Imei)) {
	            	trackinfo1 = gsd.trackInfoList.get(k);
	                break;
	            }				
			}
			
			if(trackinfo1 == null || !trackinfo1.isVisible) {
				continue;
			}
			
			LatLng location = new LatLng(trackinfo1.Latitude,
					trackinfo1.Longitude);
			if (location != null) {
				if(trackinfo1.Speed.equalsIgnoreCase("0")) {
					markerArray[j] = map.addMarker(new MarkerOptions()
							.position(location)
							.title(trackinfo1.Name)
							.snippet("Speed is : " + trackinfo1.Speed)
							.icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
				} else {
					markerArray[j] = map.addMarker(new MarkerOptions()
							.position(location)
							.title(trackinfo1.Name)
							.snippet("Speed is : " + trackinfo1.Speed)
							.icon(BitmapDescriptorFactory.fromBitmap(bitmap2)));
				}

				
				builder.include(location);
				
				if(isFiltered) {
					System.out.println("Inside isFiltered == true, tracker : " + tracker.toString());
					System.out.println("trackInfo1.TrackId == " + trackinfo1.toString());	
					System.out.println("Suppose to be tracking :: " + trackImei + " : " + trackId);	
					
					map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, map.getCameraPosition().zoom));
				} else {
					map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, map.getCameraPosition().zoom));
				}
			}
		}
	}
	
	
	
	
	
	/**
	 * Starts a timer that redraws from gsd1 right away and then every 20 s. Unlike callMapUpdate1,
	 * the Imei search has no break, so the last matching gsd entry wins. Zoom is fixed at 2 when
	 * filtered and 0 otherwise.
	 */
	public void callMapUpdater() {
		System.out.println("Inside callMapUpdate(), isFiltered == " + isFiltered);
		// The timer thread posts through this Handler, so drawing runs on the Looper of the thread
		// that called this method.
		final Handler handler = new Handler();
		timer = new Timer();
		doAsynchronousTask = new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					public void run() {
						
						Resources res = getResources();
						Drawable greenDrawable = res.getDrawable(R.drawable.newminiicon);
						Bitmap bitmap = ((BitmapDrawable) greenDrawable).getBitmap();
						bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()/4, bitmap.getHeight()/4, false);

						Drawable redDrawable = res.getDrawable(R.drawable.redmini);
						Bitmap bitmap2 = ((BitmapDrawable) redDrawable).getBitmap();
						bitmap2 = Bitmap.createScaledBitmap(bitmap2, bitmap2.getWidth()/4, bitmap2.getHeight()/4, false);
						
						
						map.clear(); // Clear map and add new markers
						Tracker tracker;
						LatLngBounds.Builder builder = new LatLngBounds.Builder();	
						for (int j = 0; j < markerArray.length; j++) {
							tracker = gsd1.trackerList.get(j);
							TrackInfo trackinfo1 = null;
							TrackInfo trackInfo;
							//getting real trackinfo based on the imei from trackerList.
							for(int k = 0; k < markerArray.length; k++) {
								trackInfo = gsd.trackInfoList.get(k);							    
					            if (tracker.Imei.contentEquals(trackInfo.Imei)) {
					            	trackinfo1 = gsd.trackInfoList.get(k);
					            }				
							}
							
							if(trackinfo1 == null || !trackinfo1.isVisible) {
								continue;
							}
							
							LatLng location = new LatLng(trackinfo1.Latitude,
									trackinfo1.Longitude);
							
							if (location != null) {
								if(trackinfo1.Speed.equalsIgnoreCase("0")) {
									markerArray[j] = map.addMarker(new MarkerOptions()
											.position(location)
											.title(trackinfo1.Name)
											.snippet("Speed is : " + trackinfo1.Speed)
											.icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
								} else {
									markerArray[j] = map.addMarker(new MarkerOptions()
											.position(location)
											.title(trackinfo1.Name)
											.snippet("Speed is : " + trackinfo1.Speed)
											.icon(BitmapDescriptorFactory.fromBitmap(bitmap2)));
								}

								
								builder.include(location);
								
								if(isFiltered) {
									System.out.println("Inside isFiltered == true, found : " + tracker.TrackerName);
									
									map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 2));
								} else {
									map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 0));
								}
							}
						}
					}
				});
			}
		};
		// Delay 0 ms, period 20000 ms. timer and doAsynchronousTask are kept so onPause can cancel
		// them.
		timer.schedule(doAsynchronousTask, 0,
				  20000); // execute in every 20000 ms
	}
	
	
	/**
	 * AsyncTask that redraws the map markers once it completes
	 *
	 */
	private class MapLoadingTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			setUpMap();
		}
	}

	final int MARKER_UPDATE_INTERVAL = 2000;
	/**
	 * Set true while an UpdateTrackerTask is between onPreExecute and onPostExecute; onResume
	 * resets it to false.
	 */
	private static boolean updateTrackertaskRunning = false;
	
	/**
	 * AsyncTask to update tracker visibility and redraw the map
	 *
	 */
	private class UpdateTrackerTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Runs on the UI thread before doInBackground starts.
		 */
		@Override
		protected void onPreExecute() {
			updateTrackertaskRunning = true;
			System.gc();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Filtered case: calls getTrackers for MainActivity.userId without keeping a return
			// value, then hides every entry except those whose Imei matches trackImei, ignoring
			// case. With three entries where only the second matches, only index 1 stays visible.
			// Unfiltered case: all entries become visible. Exceptions are printed and swallowed,
			// and onPostExecute still redraws.
			try {				
				
				if(isFiltered) {
					WebServiceHelper webServiceHelper = new WebServiceHelper();
	            	webServiceHelper.getTrackers(MainActivity.userId);
	            	
	            	for(int i=0; i<MapViewActivity.gsd.trackInfoList.size(); i++) {
	            		gsd.trackInfoList.get(i).isVisible = false;
            			if(gsd.trackInfoList.get(i).Imei.equalsIgnoreCase(trackImei)) {
            				gsd.trackInfoList.get(i).isVisible = true;
            			}
	            	}
	            	
				} else {
					for(int i=0; i<MapViewActivity.gsd.trackInfoList.size(); i++) {
						gsd.trackInfoList.get(i).isVisible = true;
	            	}
	            	
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread, so setUpMap's map calls happen there.
			updateTrackertaskRunning = false;
			setUpMap();
		}
	}

}
