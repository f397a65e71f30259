/*
 * Maps one TrackInfo XML element to public fields, read with the Simple XML framework. Every
 * element is optional, so an absent one keeps its initializer value: empty text, or 0.0 for the
 * coordinates. isVisible records whether the point passes the IMEI filter held in
 * MapViewActivity's static fields.
 */
package com.allabex.trackme;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.core.Commit;

@Element(name = "TrackInfo")
public class TrackInfo
{
	@Element(name = "TrackId", required = false)
	public String TrackId = "";
	
	@Element(name = "Imei", required = false)
	public String Imei = "";
	
	@Element(name = "Name", required = false)
	public String Name = "";
	
	@Element(name = "Latitude", required = false)
	public Double Latitude = 0.00;
	
	@Element(name = "Longitude", required = false)
	public Double Longitude = 0.00;
	
	@Element(name = "Speed", required = false)
	public String Speed = "";
	
	@Element(name = "Message", required = false)
	public String Message = "";
	
	@Element(name = "RawString", required = false)
	public String RawString = "";
	
	@Element(name = "GpsTime", required = false)
	public String GpsTime = "";
	
	@Element(name = "TrackTime", required = false)
	public String TrackTime = "";
	
	@Element(name = "SignalIndicator", required = false)
	public String SignalIndicator = "";
	
	@Element(name = "DataValidity", required = false)
	public String DataValidity = "";
	
	@Element(name = "UTC", required = false)
	public String UTC = "";
	
	/**
	 * Evaluated from MapViewActivity's static filter at construction, and again once a response
	 * has set Imei. It does not follow later changes to the filter, and it is always true while
	 * isFiltered is false.
	 */
	public boolean isVisible = !MapViewActivity.isFiltered || MapViewActivity.trackImei.equalsIgnoreCase(Imei);
	
	@Commit
	private void afterRead() {
		isVisible = !MapViewActivity.isFiltered || MapViewActivity.trackImei.equalsIgnoreCase(Imei);
	}
	

	/**
	 * Lists every parsed field but leaves out isVisible.
	 */
	@Override
	public String toString() {
		return "TrackInfo [DataValidity=" + DataValidity + ", GpsTime="
				+ GpsTime + ", Imei=" + Imei + ", Latitude=" + Latitude
				+ ", Longitude=" + Longitude + ", Message=" + Message
				+ ", Name=" + Name + ", RawString=" + RawString
				+ ", SignalIndicator=" + SignalIndicator + ", Speed=" + Speed
				+ ", TrackId=" + TrackId + ", TrackTime=" + TrackTime
				+ ", UTC=" + UTC + "]";
	}
	
}
