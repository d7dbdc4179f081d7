package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Arg data for listing a member's shift types.
 */
public class ShiftTypeListMemberShiftTypeArgData implements Serializable {
    /**
     * The version is fixed at 1, so serialized forms stay compatible only while the fields are
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(ShiftTypeListMemberShiftTypeArgData.class);

    /**
     * This is the uid of the member whose shift types are listed. It is null until set.
     */
    public String memberUid = null;

    /** batch keys **/
    public Integer[] batchKeyItems;

    /**
     * Get useful information of the object.
     * @return dbgstr of the object.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("memberUid").append('=').append(this.memberUid);
            sb.append("]");
        } catch (Exception e) {
            // A failure is logged, and the partial text is returned.
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
