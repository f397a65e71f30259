/*
 * Lets the user narrow the map to one vehicle or show all vehicles by writing shared static state
 * on MapViewActivity: the isVisible flag of each TrackInfo in gsd.trackInfoList, plus isFiltered,
 * trackImei and trackId. The adapter reads the same gsd.trackInfoList to draw rows, so a row
 * position is also a list index. Tapping a row or the show-all tick updates that state and closes
 * the screen. buttonClick handles bottom-bar navigation, and logout restores full visibility
 * before returning to the login screen.
 */
package com.allabex.trackme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class FilterActivity extends Activity {
	private ListView listView = null;
	
	/**
	 * The show-all indicator: a solid blue background marks an active filter, and the tickmark
	 * drawable marks that all vehicles are shown.
	 */
	ImageView imgTickAll = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_activity);

		listView = (ListView) findViewById(R.id.vehiclelist);

		listView.setAdapter(new VehicleAdapter());
		
		imgTickAll =(ImageView) findViewById(R.id.showvehicles_tick);
		// Restores the filtered look when a filter is already active from an earlier visit.
		if(MapViewActivity.isFiltered){
			imgTickAll.setBackgroundColor(0xFF5199C1);
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Every vehicle is hidden first, so at most one is visible after the toggle below.
				MapViewActivity.isFiltered = true;
				imgTickAll.setBackgroundColor(0xFF5199C1);
				for(int i =0 ; i < MapViewActivity.gsd.trackInfoList.size(); i++){
					MapViewActivity.gsd.trackInfoList.get(i).isVisible = false;
				}
				
				ImageView imgview = (ImageView) view.findViewById(R.id.selectlist_item);
				TrackInfo info = MapViewActivity.gsd.trackInfoList.get(position);
				
				// A visible tick means this row was selected, so the tap clears it and the tracked
				// IMEI and id, leaving every vehicle hidden. Otherwise only this vehicle becomes
				// visible, and its Imei and TrackId become the tracked target.
				if(imgview.getVisibility() == View.VISIBLE){
					imgview.setVisibility(View.GONE);
					info.isVisible = false;
					MapViewActivity.trackImei = "";
					MapViewActivity.trackId = "";
				}
				else{
					imgview.setVisibility(View.VISIBLE);
					info.isVisible = true;
					MapViewActivity.trackImei = info.Imei;
					MapViewActivity.trackId = info.TrackId;
					MapViewActivity.gsd.trackInfoList.get(position).isVisible = true;
				}
				System.out.println("MapViewActivity::TrackId : " + MapViewActivity.gsd.trackInfoList.get(position).TrackId);
				finish();
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Draws one row per entry of the shared trackInfoList. getItem and getItemId return null and
	 * 0; the click handler indexes the shared list by position instead.
	 */
	class VehicleAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return MapViewActivity.gsd.trackInfoList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TrackInfo info = MapViewActivity.gsd.trackInfoList.get(position);
			LinearLayout listItem = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.vehiclelist_item, null);
			
			ImageView imgView = (ImageView) listItem
					.findViewById(R.id.vehicleimage);
			
			// Speed is compared as text, so only the string "0" gets the moradomini icon; "12" or
			// "0.0" gets the red one.
			if(!info.Speed.equalsIgnoreCase("0"))
				imgView.setBackgroundResource(R.drawable.redmini);
			else
				imgView.setBackgroundResource(R.drawable.moradomini);

			TextView textName = (TextView) listItem
					.findViewById(R.id.vehiclename_txt);
			textName.setText("Vehicle Name : "+info.Name);
			
			TextView textSpeed = (TextView) listItem
					.findViewById(R.id.vehiclespeed_txt);
			textSpeed.setText("V : "+info.Speed + " mph");
			
			return listItem;
		}

	}

	/**
	 * The tick's current background type acts as the toggle state. A ColorDrawable (the blue
	 * filtered look) means a filter was on, so every vehicle becomes visible and the tickmark
	 * returns. Otherwise every vehicle is hidden and the blue color is set. In both branches
	 * isFiltered and the tracked ids are cleared first.
	 */
	public void showVehiclesAll(View view) {
		switch (view.getId()) {
		case R.id.showvehicles_tick:
			MapViewActivity.isFiltered = false;
			MapViewActivity.trackImei = "";
			MapViewActivity.trackId = "";
			ImageView img = (ImageView) findViewById(R.id.showvehicles_tick);
			if (img.getBackground() instanceof ColorDrawable) {
				System.out.println("Inside if");
				for(int i =0 ; i < MapViewActivity.gsd.trackInfoList.size(); i++){
					MapViewActivity.gsd.trackInfoList.get(i).isVisible = true;
				}
				img.setBackgroundResource(R.drawable.tickmark);
			} else {
				System.out.println("Inside else");
				for(int i =0 ; i < MapViewActivity.gsd.trackInfoList.size(); i++){
					MapViewActivity.gsd.trackInfoList.get(i).isVisible = false;
				}
				img.setBackgroundColor(0xFF5199C1);
			}
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * Finishes this screen before starting the chosen destination; for filter_btn the same intent
	 * is launched again to reopen this screen.
	 */
	public void buttonClick(View view) {
		finish();
		switch (view.getId()) {
		case R.id.map_btn: {
			Intent intent = new Intent(this, MapViewActivity.class);
			startActivity(intent);
		}
			break;
		case R.id.filter_btn: {
			Intent intent = getIntent();
			finish();
			startActivity(intent);
		}
			break;
		case R.id.vehicle_btn: {
			Intent intent = new Intent(this, VehicleListActivity.class);
			startActivity(intent);
		}
			break;
		case R.id.settings_btn: {
			Intent intent = new Intent(this, SettingsActivity.class);
			startActivity(intent);
		}
			break;
		// Logout resets filtering and visibility so every vehicle is shown again. CLEAR_TOP with
		// NEW_TASK brings MainActivity forward and clears activities above it when it is already
		// in the task.
		case R.id.logout_btn: {
			MapViewActivity.isFiltered = false;
			for(int i =0 ; i < MapViewActivity.gsd.trackInfoList.size(); i++){
				MapViewActivity.gsd.trackInfoList.get(i).isVisible = true;
			}
			Intent intent = new Intent(this, MainActivity.class);
			
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			
			
		}
		default:
			break;
		}
	}
}
