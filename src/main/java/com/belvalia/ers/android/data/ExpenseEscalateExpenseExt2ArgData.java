/*
 * Carries the arguments of an escalate call as a Serializable bean of public fields: a sign
 * remark, an EformAssignTypeEnum, an approver oid and an array of batch key items, all null until
 * a caller sets them.
 */
package com.belvalia.ers.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExpenseEscalateExpenseExt2ArgData implements Serializable {
    /**
     * A serialized form records this number, and it must match for the form to be read back; the
     * static logger is not part of that form.
     */
    private static final long serialVersionUID = 1;

    private static final Logger logger = LoggerFactory.getLogger(ExpenseEscalateExpenseExt2ArgData.class);
    public ExpenseEscalateExpenseExt2ArgData() {
    }

    public String signRemark = null;
    public EformAssignTypeEnum eformAssignType = null;
    public Integer eformApproverOid = null;
    public String[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder sbdr = new StringBuilder();
        try {
            sbdr.append(getClass().getName());
            sbdr.append('@');
            sbdr.append(Integer.toHexString(System.identityHashCode(this)));

            sbdr.append("[");
            sbdr.append("signRemark");
            sbdr.append("=");
            sbdr.append(this.signRemark);
            sbdr.append(",");
            sbdr.append("eformAssignType");
            sbdr.append("=");
            sbdr.append(this.eformAssignType);
            sbdr.append(",");
            sbdr.append("eformApproverOid");
            sbdr.append("=");
            sbdr.append(this.eformApproverOid);
            sbdr.append("]");

        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return sbdr.toString();
    }
}
