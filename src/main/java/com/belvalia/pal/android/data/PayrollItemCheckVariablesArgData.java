/*
 * Serializable holder pairing an array of integer keys with a list of variable strings; toString
 * prints only the list.
 */
package com.belvalia.pal.android.data;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayrollItemCheckVariablesArgData implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private final static Logger logger = LoggerFactory.getLogger(PayrollItemCheckVariablesArgData.class);

    /**
     * Starts unset and is never printed by toString, so debug output carries no trace of the keys.
     */
    public Integer[] batchKeyItems;
    public List<String> variables = null;

    /**
     * The variables list renders through its own toString, for example "[a, b]", and a null list
     * prints as "null". If rendering throws, the exception is logged and the partial text
     * returned.
     */
    @Override
    public String toString() {
        StringBuilder dbgout = new StringBuilder();
    
        try {
            dbgout.append(getClass().getName())
                  .append('@');

            dbgout.append(Integer.toHexString(System.identityHashCode(this)))
                  .append("[");

            dbgout.append("variables=")
                  .append(variables)
                  .append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return dbgout.toString();
    }
}
