package com.belvalia.rfa.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for RequestService.approveRequest. It is filled from the sign-off dialog page, whose signRemark field maps onto this bean.
 */
public class RequestApproveRequestArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(RequestApproveRequestArgData.class);

    /**
     * Remark entered in the sign-off dialog.
     */
    public String signRemark = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("signRemark=");
            sb.append(signRemark);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
