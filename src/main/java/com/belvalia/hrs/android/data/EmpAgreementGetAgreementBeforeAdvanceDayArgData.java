/*
 * Packs a day count and a batchKeyItems array into one serializable object, with toString for
 * logging.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Arg object for method <code>getAgreementBeforeAdvanceDay</code>.
 */
public class EmpAgreementGetAgreementBeforeAdvanceDayArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(EmpAgreementGetAgreementBeforeAdvanceDayArgData.class);

    /**
     * Has no initializer, so it starts null, and toString leaves it out.
     */
    public Integer[] batchKeyItems;

    /** The advance day. */
    public Integer day = null;

    //<editor-fold defaultstate="collapsed" desc="8 方法: toString() ">
    @Override
    public String toString() {
        // Output has the form class@hexIdentityHash[day=value], with day printed as null when
        // unset; any exception is logged at warn and the partial text returned.
        StringBuilder strBuilder = new StringBuilder();

        try {
            strBuilder.append(this.getClass().getName()).
                append('@').
                append(Integer.toHexString(System.identityHashCode(this)));
            strBuilder.append("[");
                strBuilder.append("day").append("=").append(this.day);
            strBuilder.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return strBuilder.toString();
    }
    //</editor-fold>

}
