/*
 * Holds one member's effective date range, a pending flag and a pended shift type ID in public
 * fields. Its date getters hand out new objects, its copy constructor is shallow, and toString
 * returns the dbgstr text.
 */
package com.belvalia.sft.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

/**
  * The POJO class of MbrEffectDateRg that encapsulate its all fields
  * @schema-type Data
  */
@SuppressWarnings({ "serial" })
public abstract class MbrEffectDateRgCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1;

    /** The Tenant User ID */
    public Integer userOid = null;

    /** Scehdule range - start date */
    public CalDate  effectDateFrom = null;

    /** Scehdule range - end date */
    public CalDate  effectDateTo = null;

    /** Set true if the shift can be done by trading to other shift */
    public Boolean  pending = Boolean.FALSE;

    public Integer  pendedShiftTypeOid = null;


    public MbrEffectDateRgCoreData() {
    }

    /**
     * Copy constructor
     */
    public MbrEffectDateRgCoreData(MbrEffectDateRgCoreData src) throws Exception {
        // Assigns the fields directly, so unlike the getters it shares the same CalDate objects
        // with src.
        userOid = src.userOid;
        effectDateFrom = src.effectDateFrom;
        effectDateTo = src.effectDateTo;
        pending = src.pending;
        pendedShiftTypeOid = src.pendedShiftTypeOid;

    }

    // Returns null when unset. Otherwise it returns a new CalDate built from the field, a
    // different object from the one stored here.
    public CalDate getEffectDateFrom() {
        if (effectDateFrom == null) {
            return null;
        }
        return new CalDate(effectDateFrom);
    }

    // Applies the same null check and new-object rule as getEffectDateFrom, but to the end date.
    public CalDate getEffectDateTo() {
        if (effectDateTo == null) {
            return null;
        }
        return new CalDate(effectDateTo);
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
                        sb.append("userOid=").append(userOid).append(",");
                        sb.append("effectDateFrom=").append(effectDateFrom).append(",");
                        sb.append("effectDateTo=").append(effectDateTo).append(",");
                        sb.append("pending=").append(pending).append(",");
                        sb.append("pendedShiftTypeOid=").append(pendedShiftTypeOid).append("]");
        }
        catch (Exception ex) {
            // If an append fails, the exception is logged at debug level and the partial text is
            // returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
