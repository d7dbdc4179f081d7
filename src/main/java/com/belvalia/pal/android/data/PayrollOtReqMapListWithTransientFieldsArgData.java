/*
 * Serializable holder for a payroll foreign key and a batchKeyItems array, with a toString for
 * logging.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollOtReqMapListWithTransientFieldsArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private final static Logger _LOGGER = LoggerFactory.getLogger(PayrollOtReqMapListWithTransientFieldsArgData.class);
    public         Integer[]                 batchKeyItems;

    /**
     * ForeignKey to PayrollEbo.
     */
    public         Integer                   payrollOid                 = null;

    /**
     * With payrollOid 12 the text ends in "[payrollOid=12]", and a null id gives
     * "[payrollOid=null]". batchKeyItems is left out. A caught exception is logged at warn level
     * and the partial text is returned.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            stringBuilder.append(getClass().getName());
            stringBuilder.append('@');
            stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            stringBuilder.append("[");

            stringBuilder.append("payrollOid=");
            stringBuilder.append(payrollOid);

            stringBuilder.append("]");
        } catch (Exception e) {
            _LOGGER.warn("toString() failed", e);
        }

        return stringBuilder.toString();
    }
}
