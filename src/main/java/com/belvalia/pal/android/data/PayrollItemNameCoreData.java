/*
 * Base holder for a payroll item's oid and name, extending AmaData. The copy constructor
 * duplicates both fields, and toString routes to dbgstr for a one-line debug form.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class PayrollItemNameCoreData extends AmaData 
implements Serializable {
    private static final long serialVersionUID = 1L;

    public Integer payrollItemOid = null;

    public String payrollItemName = null;

    public PayrollItemNameCoreData() {
    }

    /**
     * Copies the field references from clone, so a null clone raises NullPointerException on the
     * first read.
     */
    public PayrollItemNameCoreData(PayrollItemNameCoreData clone)
        throws Exception
    {
        this.payrollItemOid = clone.payrollItemOid;

        this.payrollItemName = clone.payrollItemName;
    }

    public String dbgstr() {
        StringBuilder builder = new StringBuilder();

        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("payrollItemOid=");
            builder.append(payrollItemOid);
            builder.append(",");
            builder.append("payrollItemName=");
            builder.append(payrollItemName);
            builder.append("]");
        } catch (Exception e) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return builder.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
