/*
 * Carries a single public, mutable memberUid as a Serializable value, with a toString that shows
 * the full class name, hex identity hash and the uid.
 */
package com.belvalia.sft.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for ShiftTypeService.listMemberShiftType
 */
public class ShiftTypeListMemberShiftTypeArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(ShiftTypeListMemberShiftTypeArgData.class);

    public String memberUid = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("memberUid=");
            // A null memberUid appends the text null.
            sb.append(memberUid);
            sb.append("]");
        }
        catch (Exception e) {
            // If building the text throws, the warning is logged and whatever text was built so
            // far is returned instead of the exception.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
