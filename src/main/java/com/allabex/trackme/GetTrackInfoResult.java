/*
 * Simple XML binding for TrackInfo elements directly under the root, with an in-place sort of the
 * list by vehicle name.
 */
package com.allabex.trackme;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class GetTrackInfoResult {
	@ElementList(entry = "TrackInfo", inline = true, required = false)
	public List<TrackInfo> trackInfoList;
	
	/**
	 * Compares Name case-insensitively, so "bus" comes before "Car". Collections.sort is stable,
	 * so equal names keep their arrival order.
	 */
	public void sortAlphabetically() {

		Collections.sort(trackInfoList, new Comparator<TrackInfo>() {
			public int compare(TrackInfo a, TrackInfo b) {
				return a.Name.compareToIgnoreCase(b.Name);
			}
		});
	}
}
