/*
 * Narrows the default leave-request query of the 003M list using the object passed in the fragment
 * arguments under "ARG_KEY_EBO".
 */
package com.belvalia.lve.android.ui;

import com.belvalia.lve.android.data.HrsEmployeeEbo;
import com.belvalia.lve.android.data.LeaveQueryRangeEnum;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqQueryBean;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVEList003M2Fragment extends LVEList003M2CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(LVEList003M2Fragment.class);

    @Override
    protected LeaveReqQueryBean createDefaultQueryBean() {
        LeaveReqQueryBean qb = super.createDefaultQueryBean();

        // An employee narrows the query by employee oid, and a leave request narrows it by leave
        // type oid. Any other non-null value changes neither oid but still sets the range below.
        Serializable selectedObj = getArguments().getSerializable("ARG_KEY_EBO");
        if (selectedObj != null) {
            if (selectedObj instanceof HrsEmployeeEbo) {
                HrsEmployeeEbo ebo = (HrsEmployeeEbo) selectedObj;
                qb.empOid = ebo.empOid;

                logger.debug("emp oid : " + qb.empOid);
            } else if (selectedObj instanceof LeaveReqEbo) {
                LeaveReqEbo ebo = (LeaveReqEbo) selectedObj;
                qb.leaveTypeOid = ebo.leaveTypeOid;

                logger.debug("query leaveTypeOid : "+ qb.leaveTypeOid);
            }

            // Applied only when an argument object is present; with none, the parent's default
            // bean is returned unchanged.
            qb.leaveQueryRange = LeaveQueryRangeEnum.getEnum(4);
        }
        return qb;
    }

}
