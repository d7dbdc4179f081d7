/*
 * Carries the arguments of an escalate call as a Serializable bean of public fields: a sign
 * remark, an AssignTypeEnum, a sign employee oid and an array of batch key items, all null until
 * set.
 */
package com.belvalia.ers.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExpenseEscalateExpenseExtArgData implements Serializable {
    /**
     * Serialized forms carry this number, and it must match for them to be read back; the static
     * logger is not serialized.
     */
    private static final long serialVersionUID = 1;

    private static final Logger logger = LoggerFactory.getLogger(ExpenseEscalateExpenseExtArgData.class);
    public ExpenseEscalateExpenseExtArgData() {
    }

    public String signRemark = null;
    public AssignTypeEnum assignType = null;
    public Integer signEmpOid = null;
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
            sbdr.append("assignType");
            sbdr.append("=");
            sbdr.append(this.assignType);
            sbdr.append(",");
            sbdr.append("signEmpOid");
            sbdr.append("=");
            sbdr.append(this.signEmpOid);
            sbdr.append("]");

        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return sbdr.toString();
    }
}
