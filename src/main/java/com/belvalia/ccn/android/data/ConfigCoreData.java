/*
 * Abstract serializable configuration holder extending AmaData. It holds a ClockCfgEbo, three
 * SkyListWrapper lists of WiFi, GPS and face device settings, and a lastUpdTime Date. The copy
 * constructor shares every reference with its source, and toString delegates to dbgstr, which
 * prints all five fields.
 */
package com.belvalia.ccn.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.SkyListWrapper;

import java.io.Serializable;
import java.util.Date;

public abstract class ConfigCoreData extends AmaData implements Serializable
{
	private static final long serialVersionUID = 1L;

    public ClockCfgEbo clockCfg = null;

    public SkyListWrapper<WifiCfgEbo> wifiCfg = null;

    public SkyListWrapper<GpsCfgEbo> gpsCfg = null;

    public SkyListWrapper<FaceDeviceCfgData> faceDoCfg = null;

    public Date lastUpdTime = null;

    
    /**
     * Constructor
     */
    public ConfigCoreData()
    {
    }
    
    /**
     * Copy Constructor
     * @param src source
     * @throws Exception
     */
    public ConfigCoreData(ConfigCoreData src) throws Exception
    {
	// Shallow copy: the Date and the wrappers are the same objects in both instances, so mutating
	// them through either instance affects both. A null src throws NullPointerException.
	clockCfg = src.clockCfg;
	wifiCfg = src.wifiCfg;
	gpsCfg = src.gpsCfg;
	faceDoCfg = src.faceDoCfg;
	lastUpdTime = src.lastUpdTime;
    }
    
    public String dbgstr()
    {
        StringBuilder result = new StringBuilder();
        try
        {
            result.append(getClass().getName());
            result.append('@');
            result.append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");
            result.append("clockCfg=");
            result.append(clockCfg);
            result.append(",");
            result.append("wifiCfg=");
            result.append(wifiCfg);
            result.append(",");
            result.append("gpsCfg=");
            result.append(gpsCfg);
            result.append(",");
            result.append("faceDoCfg=");
            result.append(faceDoCfg);
            result.append(",");
            result.append("lastUpdTime=");
            result.append(lastUpdTime);
            result.append("]");
        }
        catch(Exception e)
        {
            // Logs through android.util.Log at debug level rather than slf4j, and then returns the
            // partial text.
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return result.toString();
    }

    @Override
    public String toString()
    {
	// Delegating means subclasses such as ConfigData print through the same dbgstr.
	return dbgstr();
    }
}
