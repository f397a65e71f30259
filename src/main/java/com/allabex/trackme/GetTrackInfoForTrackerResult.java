/*
 * Simple XML binding that collects every TrackInfo element directly under the root into
 * trackInfoList.
 */
package com.allabex.trackme;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class GetTrackInfoForTrackerResult {

	@ElementList(entry = "TrackInfo", inline = true, required = false)
	public List<TrackInfo> trackInfoList;
	
}
