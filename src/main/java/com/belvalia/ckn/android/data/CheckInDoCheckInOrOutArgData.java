/*
 * Serializable argument that holds one CheckInEbo and an Integer array of batch keys, with a
 * toString for logging.
 */
package com.belvalia.ckn.android.data;

public class CheckInDoCheckInOrOutArgData implements java.io.Serializable {

    /**
     * Explicit version id, so Java serialization does not compute one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(CheckInDoCheckInOrOutArgData.class);

    public CheckInEbo ebo = null;

    public Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            // Prints only ebo; batchKeyItems is left out of the text.
            sb.append("ebo=").append(this.ebo).append("]");
        }
        catch (Exception e)
        {
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }

}
