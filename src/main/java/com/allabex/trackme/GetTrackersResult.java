/*
 * Simple XML binding for inline Tracker elements, plus an in-place, stable, case-insensitive sort
 * by TrackerName; for example, "alpha" comes before "Beta".
 */
package com.allabex.trackme;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class GetTrackersResult {
	@ElementList(entry = "Tracker", inline = true, required = false)
	public List<Tracker> trackerList;
	
	
	
	public void sortAlphabetically() {

		Collections.sort(trackerList, new Comparator<Tracker>() {
		public int compare(Tracker a, Tracker b) {
					return a.TrackerName.compareToIgnoreCase(b.TrackerName);
				}
			});

		
	}
}
