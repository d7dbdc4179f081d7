package com.cydador.acc.android.service;

import com.cydador.acc.android.service.xmppext.UTIDExtension;
import com.ralvovo.ama.util.StringUtil;

import java.util.Locale;

import org.jivesoftware.smack.packet.Stanza;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UtidUtils {
    private static final Logger logger = LoggerFactory.getLogger(UtidUtils.class);

    /**
     * The part before "#" is a base-32 count of microseconds; for example "1000" is 32768, which
     * gives 32 ms. Empty input gives 0.
     */
    public static long utidToMilliseconds(String utid) {
        if (StringUtil.isEmpty(utid)){
            return 0L;
        }
        int index = utid.indexOf("#");
        String timestamp = index > -1 ? utid.substring(0, index) : utid;
        return Long.valueOf(timestamp, 32) / 1000L;
    }

    public static String millisToUtid(long milliseconds) {
        // Inverse of utidToMilliseconds without the "#" suffix; 32 ms becomes "1000".
        return Long.toString(milliseconds * 1000L, 32).toUpperCase(Locale.US);
    }

    /**
     * <p>
     *     {@code null} UTID means earliest timestamp. <br/>
     *     {@code null} UTID to UTID (bUtid is not {@code null}) is less than
     * </p>
     * @param aUtid
     * @param bUtid
     * @return aUtid less than bUtid
     */
    public static boolean lessThan(final String aUtid, final String bUtid) {
        if (aUtid == null) {
            return !StringUtil.isEmpty(bUtid);
        } else {
            // A plain string comparison, so it matches time order only when both strings have the
            // same length; a null bUtid gives false.
            return bUtid != null && aUtid.compareTo(bUtid) < 0;
        }
    }

    public static UTIDExtension getUTIDExtension(Stanza stanza){
        return (UTIDExtension) stanza.getExtension("utid", "urn:bdd:utid");
    }

    /**
     *
     * @param utidExt may be {@code null}
     * @return -1 if {@code utidExt} is {@code null} or exception thrown
     */
    public static long parseServerTime(UTIDExtension utidExt) {
        if(utidExt != null){
            final String utid = utidExt.getValue();
            try{
                // Invalid base-32 text is caught below and gives -1.
                final String left = utid.split("#")[0];
                return utidToMilliseconds(left);
            } catch (Throwable t) {
                logger.error("Parse timestamp from utid failed", t);
            }
        }
        return -1;
    }
}
