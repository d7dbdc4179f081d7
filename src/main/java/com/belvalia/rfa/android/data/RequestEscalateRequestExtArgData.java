/*
 * Groups four values that travel together as one Serializable argument object: a sign remark, an
 * eform assign type, an approver Oid and an array of batch key strings. toString prints the first
 * three of these and leaves out the array.
 */
package com.belvalia.rfa.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RequestEscalateRequestExtArgData implements Serializable
{
    /**
     * A fixed value keeps the serialized class identity stable across builds, instead of one
     * computed from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Static, so it is not part of the serialized state.
     */
    private static final Logger logger =
        LoggerFactory.getLogger(RequestEscalateRequestExtArgData.class);

    public String signRemark = null;

    /**
     * Unqualified and not imported, so it resolves to EformAssignTypeEnum in this package, not the
     * com.solrotor.abs.android.data type that RequestCoreEbo uses.
     */
    public EformAssignTypeEnum eformAssignType = null;

    public Integer eformApproverOid = null;

    /**
     * Has no initializer, so it starts as null; toString does not print it.
     */
    public String[] batchKeyItems;

    public String toString()
    {
        StringBuilder stringBuilder = new StringBuilder();

        try
        {
            stringBuilder
                .append(this.getClass().getName())
                .append('@')
                .append(Integer.toHexString(System.identityHashCode(this)))
                .append("[");

            stringBuilder
                .append("signRemark=")
                .append(signRemark)
                .append(',');

            stringBuilder
                .append("eformAssignType=")
                .append(eformAssignType)
                .append(',');

            stringBuilder
                .append("eformApproverOid=")
                .append(eformApproverOid)
                .append(']');
        }
        catch (Exception exception)
        {
            logger.warn("toString() failed", exception);
        }

        return stringBuilder.toString();
    }
}
