/*
 * Shows details for one tracked vehicle, picked by the "index" extra from the track list held in
 * the static MapViewActivity.gsd. onCreate reverse-geocodes that vehicle's coordinates to an
 * address and fills the text views. buttonClick routes clicks to other screens, to a Street View
 * intent for the same list entry, or to ShowTrackersTask. That task fetches the track for the
 * stored imei in the background and opens ShowTrackerActivity when the reply is not a failure.
 */
package com.allabex.trackme;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;

public class VehicleDetailsActivity extends Activity {

	private TextView vehicleIdText = null;
	private TextView addressText = null;
	private TextView longitudeText = null;
	private TextView latitudeText = null;
	private TextView headingText = null;
	private TextView speedText = null;
	private TextView lastUpdateText = null;
	private Button streetViewBtn = null;
	private Button showTrackBtn = null;
	/**
	 * Stays -1 when the intent has no "index" extra; every lookup into the shared list needs a
	 * valid position.
	 */
	private int vehiclelistItemIndex = -1;
	/**
	 * Copied from the chosen TrackInfo in onCreate and read later by ShowTrackersTask on its
	 * worker thread.
	 */
	private String imei = "";
	public static GetTrackInfoForTrackerResult gtft = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vehicledetails);
		vehiclelistItemIndex = getIntent().getIntExtra("index", -1);
		vehicleIdText = (TextView)findViewById(R.id.vehicleidtxt);
		addressText = (TextView)findViewById(R.id.addresstxt);
		latitudeText = (TextView)findViewById(R.id.lat_txt);
		longitudeText = (TextView)findViewById(R.id.long_txt);
		headingText = (TextView)findViewById(R.id.headingtxt);
		speedText = (TextView)findViewById(R.id.speed_txt);
		lastUpdateText = (TextView)findViewById(R.id.updatetxt);
		streetViewBtn = (Button)findViewById(R.id.streetviewbtn);
		showTrackBtn = (Button)findViewById(R.id.showtrackbtn);
		
		// The index matches the row position chosen in VehicleListActivity, so both screens must
		// see the same list contents.
		TrackInfo trackInfo = MapViewActivity.gsd.trackInfoList.get(vehiclelistItemIndex);
		imei = trackInfo.Imei;
		vehicleIdText.setText(trackInfo.Imei);
		Geocoder addressCoder = new Geocoder(this);
		
		try {
			// Only the geocoder's IOException is caught, and in that case the address field keeps
			// its layout text.
			List<Address> availableAddress =  addressCoder.getFromLocation(trackInfo.Latitude, trackInfo.Longitude, 1);
			
			
			if(availableAddress != null && availableAddress.size()>0)
			{
				// Only the first match is read, since at most one result was requested.
				String address = availableAddress.get(0).getAddressLine(0);
				String postalCode = availableAddress.get(0).getPostalCode();
				String country = availableAddress.get(0).getCountryName();
				// Without an address line, fall back to postal code and country
				if(address == null)
					address = ((postalCode == null ? "" : postalCode) + (country == null ? "" : country));
				addressText.setText(address);
			}
			else
			{
				addressText.setText("NA");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Concatenating with an empty string turns the numeric coordinate into display text.
		latitudeText.setText(trackInfo.Latitude+"");
		longitudeText.setText(trackInfo.Longitude+"");
		// Heading is fixed text here and is not taken from trackInfo.
		headingText.setText("0 N");
		speedText.setText(trackInfo.Speed + "mph");
		lastUpdateText.setText(trackInfo.TrackTime);
	}
	
	/**
	 * Picks the action from the clicked view's id; ids not listed fall through the switch and do
	 * nothing.
	 */
	public void buttonClick(View view)
	{
		switch(view.getId())
		{
		case R.id.logout_btn:
		{
			Intent loginIntent = new Intent(this, MainActivity.class);
			// With CLEAR_TOP, an existing MainActivity in the back stack is brought forward and
			// the activities above it are closed.
			loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(loginIntent);
			break;
		}
		case R.id.map_btn:
		{
			Intent mapIntent = new Intent(this,MapViewActivity.class);

			startActivity(mapIntent);
			break;

		}

		case R.id.settings_btn:
		{
			Intent settingsIntent = new Intent(this, SettingsActivity.class);
			startActivity(settingsIntent);
			break;

		}
		case R.id.vehicle_btn:
		{
			Intent vehiclesIntent = new Intent(this,VehicleListActivity.class);
			startActivity(vehiclesIntent);
			break;

		}
		case R.id.filter_btn:
		{
			Intent filterIntent = new Intent(this,FilterActivity.class);
			startActivity(filterIntent);
			break;

		}
		case R.id.streetviewbtn:
			try{
				String url;
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The list is read again at click time, so it uses whatever entry sits at this
				// index now.
				TrackInfo trackInfo = MapViewActivity.gsd.trackInfoList.get(vehiclelistItemIndex);

				// For example, latitude 12.5 and longitude 3.25 give
				// "google.streetview:cbll=12.5,3.25&cbp=1,0,,1,zoom&mz=7".
				url = "google.streetview:cbll="+ trackInfo.Latitude + "," + trackInfo.Longitude + "&cbp=1,0,,1,zoom&mz=7";
				intent.setData(Uri.parse(url));
				startActivity(intent);

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.showtrackbtn:
			// A new task is made per click because an AsyncTask instance can be executed only
			// once.
			ShowTrackersTask task = new ShowTrackersTask();
			task.execute();
			break;
		}
	}
	private class ShowTrackersTask extends AsyncTask<Void, Void, Void>
	{
		/**
		 * Written in doInBackground and read in onPostExecute; AsyncTask orders these two steps,
		 * and onPostExecute runs on the UI thread.
		 */
		private String fetchResult = null;
		private CustomProgressDialog progressDialog = null;
		protected Void doInBackground(Void... params) {
			WebServiceHelper helper = new WebServiceHelper();

			fetchResult = helper.getTrackersTrack(imei);
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			
			
			// A null reply or the exact text "Failure" counts as failure; any other string counts
			// as success. The reply itself is not passed to the next screen.
			if(fetchResult!=null && !fetchResult.equals("Failure"))

			{
				Intent mapIntent = new Intent(VehicleDetailsActivity.this,ShowTrackerActivity.class);
				startActivity(mapIntent);
				Toast.makeText(getApplicationContext(), "Fetched Track Info", Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Fetching Failed", Toast.LENGTH_SHORT).show();
			}

			// The dialog from onPreExecute is closed on both outcomes, after the toast.
			if(progressDialog!=null)
			{
				progressDialog.cancel();
				progressDialog = null;
			}

			super.onPostExecute(result);
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before doInBackground starts, so the dialog is up during the
			// fetch.
			progressDialog = new CustomProgressDialog(VehicleDetailsActivity.this);
			progressDialog.show(VehicleDetailsActivity.this, true, "Fetching Trackers...");
		}
		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

	}
}
