/*
 * Holds room configuration data as public fields: a service name, default start and end time
 * strings, a maxBookDay limit and a repeat period, plus uploaded file info keyed by string.
 * tblName is preset to "RoomCfg", and the map starts empty on each instance. The other fields
 * start null. toString prints the five scalar settings but not pk, tblName or fileInfoMap.
 */
package com.cydador.rms.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RoomCfgCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(RoomCfgCoreEbo.class);

    public RoomCfgPk pk = null;

    public String tblName = "RoomCfg";

    public String svcName = null;

    public String defaultStartTime = null;

    public String defaultEndTime = null;

    public Integer maxBookDay = null;

    public Integer maxBookRepeatPeriod = null;

    /**
     * Starts as a new empty HashMap for each instance, so entries can be put into a fresh object
     * without a null check, and no two instances share a map.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public RoomCfgCoreEbo() {
    }

    /**
     * Prints the class name, '@', the hex identity hash and the five settings in brackets. An
     * exception while appending is logged as a warning, and whatever was built so far is returned.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(this.getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("svcName=");
            builder.append(this.svcName);
            builder.append(",");
            builder.append("defaultStartTime=");
            builder.append(this.defaultStartTime);
            builder.append(",");
            builder.append("defaultEndTime=");
            builder.append(this.defaultEndTime);
            builder.append(",");
            builder.append("maxBookDay=");
            builder.append(this.maxBookDay);
            builder.append(",");
            builder.append("maxBookRepeatPeriod=");
            builder.append(this.maxBookRepeatPeriod);
            builder.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return builder.toString();
    }

}
