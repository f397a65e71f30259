package com.allabex.trackme;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class GetTrackersResult {
	@ElementList(entry = "Tracker", inline = true, required = false)
	public List<Tracker> trackInfoListCompire;
	
	
	
	public void sortAlphabetically() {

		Collections.sort(trackInfoListCompire, new Comparator<Tracker>() {
		public int compare(Tracker a, Tracker b) {
					return a.TrackerName.compareToIgnoreCase(b.TrackerName);
				}
			});

		
	}
}
