/*
 * Serializable holder whose one public field, wifiCfgList, carries a list of WifiCfgEbo items.
 * toString prints the class name, the identity hash in hex and the list's own toString. A null
 * list prints as "null". A failure while appending is logged, and the partial text is returned.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for WifiCfgService.addWifiCfgByList
 */
public class WifiCfgAddWifiCfgByListArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(WifiCfgAddWifiCfgByListArgData.class);

    /**
     * The field is null until a caller assigns a list. The list object is held as given, not
     * copied.
     */
    public List<WifiCfgEbo> wifiCfgList = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("wifiCfgList=");
            // This calls the list's toString, which in turn calls each element's toString, so long
            // lists yield long text.
            sb.append(wifiCfgList);
            sb.append("]");
        }
        catch (Exception e) {
            // Logging instead of rethrowing keeps toString usable even when an element's toString
            // fails.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
