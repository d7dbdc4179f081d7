package com.belvalia.hrs.android.data;

/**
 * The argument data for "Confirm" in svc 'hrs'.
 */
public class WorkDaySettingConfirmArgData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(WorkDaySettingConfirmArgData.class);

    /**
     * The password value is masked in the toString output.
     */
    public java.lang.String password = null;
    public java.lang.Integer[] batchKeyItems;

    /**
     * Only password is printed, masked, and batchKeyItems is left out. On failure the exception is logged
     * and whatever text was built is returned.
     */
    public java.lang.String toString() {
        final java.lang.StringBuilder buffer = new java.lang.StringBuilder();
        try {
            buffer.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            buffer.append("password=").append(password == null ? null : "****");
            buffer.append("]");
        } catch (java.lang.Exception ex) {
            logger.warn("toString() failed", ex);
        }
        return buffer.toString();
    }
}
