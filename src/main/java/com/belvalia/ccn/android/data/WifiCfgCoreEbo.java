/*
 * Holds one WiFi configuration record: an access-point name, a MAC address, an enabled flag, and
 * creation and update times. It also carries a key object and a map of uploaded-file info.
 * toString builds a debug string of the record fields, with the same class-name and identity-hash
 * prefix that Object.toString uses.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.MacAddress;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class WifiCfgCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(WifiCfgCoreEbo.class);

    public WifiCfgPk pk = null;

    public String tblName = "WifiCfg";

    public Integer wifiOid = null;

    public String wifiPoint = null;

    public MacAddress wifiMac = null;

    public Boolean enabled = null;

    public Date createTime = null;

    public Date updateTime = null;

    /**
     * Each instance starts with its own empty map, so this field is non-null on a new object.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Null fields print as "null". pk, tblName and fileInfoMap are left out of the string. If
        // an append fails, the failure is logged as a warning and the text built so far is
        // returned.
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("wifiOid=");
            sb.append(wifiOid);
            sb.append(",");
            sb.append("wifiPoint=");
            sb.append(wifiPoint);
            sb.append(",");
            sb.append("wifiMac=");
            sb.append(wifiMac);
            sb.append(",");
            sb.append("enabled=");
            sb.append(enabled);
            sb.append(",");
            sb.append("createTime=");
            sb.append(createTime);
            sb.append(",");
            sb.append("updateTime=");
            sb.append(updateTime);
            sb.append("]");
        } catch( Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
