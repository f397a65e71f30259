/*
 * Lists every entry of the shared track list in MapViewActivity.gsd, one row per vehicle, with an
 * icon that depends on its speed text. Tapping a row opens VehicleDetailsActivity with the row
 * position as the "index" extra. The adapter reads the shared list directly, with no copy.
 */
package com.allabex.trackme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class VehicleListActivity extends Activity {
	private ListView listView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vehiclelist_activity);
		listView = (ListView)findViewById(R.id.vehiclelist);
		listView.setAdapter(new VehicleAdapter());
		listView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent vehicleviewIntent = new Intent(VehicleListActivity.this, VehicleDetailsActivity.class);
				// The position equals the list index, because getCount and getView both map rows
				// one-to-one onto trackInfoList.
				vehicleviewIntent.putExtra("index", position);
				startActivity(vehicleviewIntent);
				
			}
		});
	}
	
	public void buttonClick(View view)
	{
		// finish only marks this screen to close, so the activity started below still launches;
		// any other id just closes the list.
		finish();
		switch(view.getId())
		{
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
		case R.id.filter_btn:
		{
			Intent filterIntent = new Intent(this,FilterActivity.class);
			startActivity(filterIntent);
			break;

		}
		}
	}
	
	
	
	class VehicleAdapter extends BaseAdapter
	{

		public int getCount() {
			// Row count follows the shared list's current size.
			return MapViewActivity.gsd.trackInfoList.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			TrackInfo trackInfo = MapViewActivity.gsd.trackInfoList.get(position);
			// A new row is inflated on each call; convertView is not used.
			LinearLayout listItem = (LinearLayout)((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.vehiclelist_item, null);
			ImageView imageView = (ImageView)listItem.findViewById(R.id.vehicleimage);
			// Moving vehicles get the red icon
			if (!trackInfo.Speed.equalsIgnoreCase("0")){
				imageView.setBackgroundResource(R.drawable.redmini);
			}
			else {
				// Only the exact text "0" picks this icon; for example "0.0" or "12" get the red
				// one.
				imageView.setBackgroundResource(R.drawable.moradomini);

			}
			TextView nameText = (TextView)listItem.findViewById(R.id.vehiclename_txt);
			nameText.setText("Vehicle Name : "+trackInfo.Name);
			TextView speedText = (TextView)listItem.findViewById(R.id.vehiclespeed_txt);
			// For example, Speed "12" shows as "V : 12 mph".
			speedText.setText("V : "+trackInfo.Speed+" mph");
			return listItem;
		}
		
	}
	

}
