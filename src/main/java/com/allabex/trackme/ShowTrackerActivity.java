/*
 * Draws one vehicle's recorded track on a Google map: a red geodesic line through the points, a
 * shrunken red icon at the start and a camera fitted around all points. onCreate does everything
 * in one pass, reading the point list from VehicleDetailsActivity's static field, so that field
 * must be set before this screen opens. buttonClick closes the screen and moves to another one.
 */
package com.allabex.trackme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

public class ShowTrackerActivity extends FragmentActivity
{
	private GoogleMap map;
	private Marker[] markerArray = null;
	private SupportMapFragment mapView = null;
	private ListView vehicleList=null;
	private RelativeLayout settingsView=null;
	private Button mapButton=null;
	private Button settingsButton=null;
	private Button filterButton=null;
	private SharedPreferences prefs = null;
	private Polyline line=null;
	public static GetTrackInfoResult gsd = null;
	
	protected void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.map_view);
	    mapView = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);  
         map = mapView.getMap();
         Drawable d = getResources().getDrawable(R.drawable.redmini);
	    
         Bitmap b = ((BitmapDrawable)d).getBitmap();
	     Bitmap startIcon = 
			     Bitmap.createScaledBitmap(b, b.getWidth()/5, b.getHeight()/5, false);
	     PolylineOptions lineOptions=new PolylineOptions();
	   
	    LatLngBounds.Builder bc=new LatLngBounds.Builder();
	    // The track comes from VehicleDetailsActivity's static gtft. Without it, or without a map
	    // (no Play services), this screen closes before anything is drawn.
	    if(VehicleDetailsActivity.gtft == null || map == null) {
	    	this.finish();
	    	return;
	    }
 		// The start point is the first track point with its longitude lowered by 0.0000005, so
 		// 10.0 becomes 9.9999995. It is added to the line ahead of the loop, and the loop then
 		// adds the first point again without the shift.
 		LatLng startposition=new LatLng(VehicleDetailsActivity.gtft.trackInfoList.get(0).Latitude, VehicleDetailsActivity.gtft.trackInfoList.get(0).Longitude-0.0000005);
 		lineOptions.add(startposition)
		.geodesic(true)
		.color(Color.RED)
		.width(7);
 		map.addMarker(new MarkerOptions()
 			     .position(startposition)
 			     .icon(BitmapDescriptorFactory.fromBitmap(startIcon)));
	     // Each point goes into both the line and the bounds builder, so the camera later covers
	     // the whole track. The geodesic, colour and width settings are applied again on each pass
	     // with the same values.
	     for(int i=0;i<VehicleDetailsActivity.gtft.trackInfoList.size();i++){
				TrackInfo trackInfo=VehicleDetailsActivity.gtft.trackInfoList.get(i);
				LatLng position=new LatLng(trackInfo.Latitude, trackInfo.Longitude);
				bc.include(position);
				
				System.out.println(trackInfo.Latitude +"  "+trackInfo.Longitude);
				lineOptions.add(position)
				.geodesic(true)
				.color(Color.RED)
				.width(7);
			}
	     map.addPolyline(lineOptions);	
	    final DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    // The map is fitted to twelve fourteenths of the screen height using integer arithmetic: a
	    // 1920 pixel screen gives 23040 / 14 = 1645.
	    int height = (dm.heightPixels * 12)/14;
	    int width = dm.widthPixels;
	    // Fits the bounds of all points into width by height pixels with 5 pixels of padding;
	    // moveCamera jumps there without animation.
	    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bc.build(), width, height, 5));
	    // Clears any camera change listener on the map.
	    map.setOnCameraChangeListener(null);
	    
	}
	public void buttonClick(View view)
    {
		Intent mainIntent = null;
		// The screen closes whichever button was pressed, and an id not listed below only closes
		// it.
		this.finish();
		switch(view.getId()){
			case R.id.map_btn:
				mainIntent = new Intent(this, MapViewActivity.class);
				startActivity(mainIntent);
				break;
			case R.id.vehicle_btn:
				mainIntent = new Intent(this, VehicleListActivity.class);
				startActivity(mainIntent);
				break;
			 case R.id.filter_btn:
				mainIntent = new Intent(this, FilterActivity.class);
				startActivity(mainIntent);
				break;
			 case R.id.settings_btn:
				mainIntent = new Intent(this, SettingsActivity.class);
				startActivity(mainIntent);
				break;
			 case R.id.logout_btn:
				mainIntent = new Intent(this, MainActivity.class);
    			mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(mainIntent);
				break;
		}
    }
}
