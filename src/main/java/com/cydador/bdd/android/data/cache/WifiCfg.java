/*
 * An ORMLite row for one Wi-Fi configuration entry belonging to a tid, with every field exposed to
 * Gson. parse turns server WifiCfgEbo objects into rows tagged with the caller's tid, and toString
 * gives a debug string that never throws.
 */
package com.cydador.bdd.android.data.cache;

import com.belvalia.ccn.android.data.WifiCfgEbo;
import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DatabaseTable(tableName = WifiCfg.TABLE)	
public class WifiCfg {
    private static final String WIFI_MAC = "wifiMacAddress";
    private static final Logger logger = LoggerFactory.getLogger(WifiCfg.class);
	public static final String TABLE = "WifiCfg";
	public static final String _ID = "_id";
	public static final String TID = "tid";
    private static final String ENABLED = "enabled";
    private static final String WIFI_POINT = "wifiPoint";
    private static final String CREATE_TIME = "createTime";
    private static final String UPDATE_TIME = "updateTime";
    
	/**
	 * This is the primary key, so one row exists per wifiOid whatever its tid.
	 */
	@Expose
	@DatabaseField(id = true, columnName = _ID, uniqueIndex = true)
	public Integer wifiOid = null;
	
	/**
	 * Required, indexed owner key; WifiCfgDao selects and deletes rows by it.
	 */
	@Expose
	@DatabaseField(canBeNull = false, index = true, columnName = TID)
	public String tid = null;

    @Expose
	@DatabaseField(columnName = WIFI_POINT)
	public String wifiPoint = null;

    @Expose
	@DatabaseField(columnName = WIFI_MAC)
	public String wifiMac = null;

	/**
	 * Defaults to false for a new object. parse replaces it with ebo.enabled, which may be null.
	 */
	@Expose
	@DatabaseField(columnName = ENABLED)
	public Boolean enabled = false;

	@Expose
	@DatabaseField(columnName = CREATE_TIME)
	public Date createTime;

	@Expose
	@DatabaseField(columnName = UPDATE_TIME)
	public Date updateTime;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        // Any exception while building the string is logged, and the partial text is returned.
        try {
            builder.append(getClass().getName());
            builder.append('@').append(Integer.toHexString(System.identityHashCode(this)));

            builder.append("[");

            builder.append("wifiOid=").append(wifiOid); builder.append(",");
            // wifiOid is followed by a separator before "tid=".
            builder.append("tid=").append(tid); builder.append(",");
            builder.append("wifiPoint=").append(wifiPoint); builder.append(",");
            builder.append("wifiMac=").append(wifiMac); builder.append(",");
            builder.append("enabled=").append(enabled); builder.append(",");
            builder.append("createTime=").append(createTime); builder.append(",");
            builder.append("updateTime=").append(updateTime);
            builder.append("]");
        } catch (Exception ex) {
            logger.warn("dbgstr failed", ex);
        }

        return builder.toString();
    }

    /**
     * Gives one row per ebo in list order, all tagged with the same tid.
     */
    public static List<WifiCfg> parse(List<WifiCfgEbo> ebos, String tid) {
        List<WifiCfg> result = new ArrayList<>();

        for (int i = 0; i < ebos.size(); i++) {
            result.add(parse(ebos.get(i), tid));
        }

        return result;
    }

    public static WifiCfg parse(WifiCfgEbo ebo, String tid) {
        WifiCfg result = new WifiCfg();

        result.wifiOid = ebo.wifiOid;
        result.tid = tid;
        result.wifiPoint = ebo.wifiPoint;
        // A null MAC stays null; otherwise the wrapper's getValue result is stored.
        if (ebo.wifiMac != null) {
            result.wifiMac = ebo.wifiMac.getValue();
        }
        result.enabled = ebo.enabled;
        result.createTime = ebo.createTime;
        result.updateTime = ebo.updateTime;

        return result;
    }
}
