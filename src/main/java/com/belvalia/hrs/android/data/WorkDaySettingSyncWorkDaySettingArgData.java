/*
 * Carries an employee oid and an array of batch keys as a serializable argument; toString prints
 * only empOid, and if building the text throws, it logs a warning and returns the partial text.
 */
package com.belvalia.hrs.android.data;

/**
 * The argument data for "SyncWorkDaySetting" in svc 'hrs'.
 */
public class WorkDaySettingSyncWorkDaySettingArgData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(WorkDaySettingSyncWorkDaySettingArgData.class);

    public java.lang.Integer empOid = null;
    /**
     * Never printed by toString, and null until a caller assigns it.
     */
    public java.lang.Integer[] batchKeyItems;

    public java.lang.String toString() {
        final java.lang.StringBuilder buffer = new java.lang.StringBuilder();
        try {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            buffer.append("empOid=").append(empOid);
            buffer.append("]");
        } catch (java.lang.Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }
}
