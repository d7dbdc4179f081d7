/*
 * ORMLite table row for a GPS setting that belongs to one tid, built from a GpsCfgEbo sent by the
 * server. parse copies the server fields and flattens the location point into an "x,y" string.
 * getGpsPoint turns that string back into two doubles, and toString prints every column for
 * logging.
 */
package com.cydador.bdd.android.data.cache;

import com.belvalia.ccn.android.data.GpsCfgEbo;
import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DatabaseTable(tableName = GpsCfg.TABLE)
public class GpsCfg {

    public static final String TABLE = "GpsCfg";

    public static final String _ID = "_id";
    public static final String TID = "tid";
    private static final String GPS_PLACE = "gpsPlace";
    private static final String GPS_LOCATION = "gpsLocation";
    public static final String MAX_GPS_DIST = "maxGpsDist";
    private static final String ENABLED = "enabled";
    private static final String CREATE_TIME = "createTime";
    private static final String UPDATE_TIME = "updateTime";

    private static final Logger logger = LoggerFactory.getLogger(GpsCfg.class);

    /**
     * Primary key column _id. GpsCfgDao looks rows up by this value together with tid.
     */
    @Expose
    @DatabaseField(columnName = _ID, id = true, uniqueIndex = true)
    public Integer gpsOid = null;

    /**
     * Required and indexed, because every GpsCfgDao query, bulk update and delete filters on it.
     */
    @Expose
    @DatabaseField(columnName = TID, canBeNull = false, index = true)
    public String tid = null;

    @Expose
    @DatabaseField(columnName = GPS_PLACE)
    public String gpsPlace = null;

    @Expose
    @DatabaseField(columnName = GPS_LOCATION)
    public String gpsLocation = null;

    @Expose
    @DatabaseField(columnName = MAX_GPS_DIST)
    public Integer maxGpsDist;

    @Expose
    @DatabaseField(columnName = ENABLED)
    public Boolean enabled;

    @Expose
    @DatabaseField(columnName = CREATE_TIME)
    public Date createTime;

    @Expose
    @DatabaseField(columnName = UPDATE_TIME)
    public Date updateTime;

    /**
     * The tid is not part of the server object and is supplied by the caller. A null gpsLocation
     * is skipped, so the column stays null instead of holding a point string.
     */
    public static GpsCfg parse(GpsCfgEbo ebo, String tid) {

        GpsCfg gpsCfg = new GpsCfg();
        gpsCfg.gpsOid = ebo.gpsOid;
        gpsCfg.tid = tid;
        gpsCfg.gpsPlace = ebo.gpsPlace;
        
        if(ebo.gpsLocation != null)
            gpsCfg.gpsLocation = ebo.gpsLocation.getX() + "," + ebo.gpsLocation.getY();

        gpsCfg.enabled = ebo.enabled;
        gpsCfg.createTime = ebo.createTime;
        gpsCfg.updateTime = ebo.updateTime;
        gpsCfg.maxGpsDist = ebo.maxGpsDist;

        return gpsCfg;
    }

    /**
     * Converts each server object in list order and gives every result the same tid.
     */
    public static List<GpsCfg> parse(List<GpsCfgEbo> ebos, String tid) {
        List<GpsCfg> gpsCfgs = new ArrayList<GpsCfg>();

        for (int i = 0; i < ebos.size(); i++) {
            gpsCfgs.add(parse(ebos.get(i), tid));
        }
        return gpsCfgs;
    }

    /**
     * Reverses the "x,y" string built in parse, reading the first part as lon and the second as
     * lat: "121.5,25.0" gives {121.5, 25.0}. A null or empty string gives null, as does one that
     * does not split into exactly two parts, such as "1,2,3". A part that is not a number makes
     * Double.valueOf throw NumberFormatException.
     */
    public double[] getGpsPoint() {
        if (StringUtil.isNonEmpty(gpsLocation)) {
            String gpsPoints[] = gpsLocation.split(",");
            if (gpsPoints.length == 2) {
                Double lon = Double.valueOf(gpsPoints[0]);
                Double lat = Double.valueOf(gpsPoints[1]);

                if (lon != null && lat != null) {
                    return new double[] { lon, lat };
                }
            }
        }

        return null;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();

        // Any failure while appending is logged, and the text built so far is still returned.
        try {
            b.append(getClass().getName());
            b.append('@');
            b.append(Integer.toHexString(System.identityHashCode(this)));
            b.append('[');
            b.append("gpsOid").append('=').append(gpsOid);
            b.append(TID).append('=').append(tid).append(',');
            b.append(GPS_PLACE).append('=').append(gpsPlace).append(',');
            b.append(GPS_LOCATION).append('=').append(gpsLocation).append(',');
            b.append(MAX_GPS_DIST).append('=').append(maxGpsDist).append(',');
            b.append(ENABLED).append('=').append(enabled).append(',');
            b.append(CREATE_TIME).append('=').append(createTime).append(',');
            b.append(UPDATE_TIME).append('=').append(updateTime);
            b.append(']');
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return b.toString();
    }
}
