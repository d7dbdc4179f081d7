/*
 * Holds a serializable argument made of an Integer array plus four nullable fields: a wifiPoint
 * string, a MacAddress, a gpsPlace string and a GeoPoint. toString prints those four in
 * declaration order.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.MacAddress;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPunchReqRenewArgData implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	private static final Logger logger = LoggerFactory.getLogger(ClockPunchReqRenewArgData.class);
	
	public Integer[] batchKeyItems;
	
	public String wifiPoint = null;
	public MacAddress wifiMac = null;
	public String gpsPlace = null;
	public GeoPoint gpsLocation = null;
	@Override
    public String toString()
    {
		StringBuilder result = new StringBuilder();
		try
		{
			result.append(getClass().getName());
			result.append('@');
			result.append(Integer.toHexString(System.identityHashCode(this)));
			result.append("[");
			result.append("wifiPoint=");
			result.append(wifiPoint);
			result.append(",");
			result.append("wifiMac=");
			// MacAddress and GeoPoint are printed through their own toString; null values print as
			// null.
			result.append(wifiMac);
			result.append(",");
			result.append("gpsPlace=");
			result.append(gpsPlace);
			result.append(",");
			result.append("gpsLocation=");
			result.append(gpsLocation);
			result.append("]");
		}
		catch(Exception e)
		{
			// An exception from either of those toString calls is caught here, so the output stops
			// after the last append that succeeded.
			logger.warn("toString() failed", e);
		}
		return result.toString();
	}
}
