/*
 * Serializable carrier for a payroll id and name on top of AmaData. Its toString delegates to
 * dbgstr, which prints both fields after the class name and identity hash.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class PayrollNameCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;

    public Integer payrollOid = null;

    public String payrollName = null;


    public PayrollNameCoreData() {}

    /**
     * Copies both fields by reference. A null argument causes a NullPointerException on the first
     * read.
     */
    public PayrollNameCoreData(PayrollNameCoreData that) throws Exception {
        payrollOid = that.payrollOid;
        payrollName = that.payrollName;

    }

    /**
     * A failure is logged at debug level through Android's Log under the subclass's simple name,
     * and whatever was built so far is returned.
     */
    public String dbgstr() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(getClass().getName());
            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));
            builder.append("[");
            builder.append("payrollOid=");
            builder.append(payrollOid);
            builder.append(",");
            builder.append("payrollName=");
            builder.append(payrollName);
            builder.append("]");
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
