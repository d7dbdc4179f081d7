/*
 * Carries a date and an array of batch keys as a serializable argument; toString prints only the
 * date, and if building the text throws, it logs a warning and returns what was built so far.
 */
package com.belvalia.hrs.android.data;

/**
 * The argument data for "CheckWorkingDay" in svc 'hrs'.
 */
public class WorkDaySettingCheckWorkingDayArgData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(WorkDaySettingCheckWorkingDayArgData.class);

    public java.util.Date date = null;
    public java.lang.Integer[] batchKeyItems;

    public java.lang.String toString() {
        final java.lang.StringBuilder buffer = new java.lang.StringBuilder();
        try {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            // A null date prints as "null" through StringBuilder.append.
            buffer.append("date=").append(date);
            buffer.append("]");
        } catch (java.lang.Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }
}
