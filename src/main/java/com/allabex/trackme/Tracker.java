/*
 * Maps one Tracker XML element to an IMEI and a display name, both optional and empty when absent.
 */
package com.allabex.trackme;

import org.simpleframework.xml.Element;

@Element(name = "Tracker")
public class Tracker
{
	@Element(name = "Imei", required = false)
	public String Imei = "";
	
	@Element(name = "TrackerName", required = false)
	public String TrackerName = "";
	
	/**
	 * Not bound to XML and not derived from any filter; it starts true.
	 */
	public boolean isVisible = true;
	
	@Override
	public String toString() {
		return "Tracker [Imei=" + Imei + ", TrackerName=" + TrackerName + "]";
	}
}
