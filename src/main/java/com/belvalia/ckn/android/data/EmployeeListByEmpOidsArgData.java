/*
 * Serializable argument holder with two public fields: a set of employee oids and an Integer array
 * named batchKeyItems. Both stay null until a caller assigns them. toString shows only empOids and
 * logs a warning, returning the partial text, if building it throws.
 */
package com.belvalia.ckn.android.data;

import java.io.Serializable;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeListByEmpOidsArgData implements Serializable {
	// Fields --------------------------------------------------------------------------------------------------------
    private static final long serialVersionUID = 1L;

    /**
     * Being static, the logger is not part of the serialized form.
     */
    private final static Logger logger = LoggerFactory.getLogger(EmployeeListByEmpOidsArgData.class);

    /**
     * As a Set, it holds each oid at most once; adding a duplicate leaves it unchanged.
     */
    public Set<Integer> empOids = null;
    
    public Integer[] batchKeyItems;
    
	// Constructors --------------------------------------------------------------------------------------------------
    public EmployeeListByEmpOidsArgData() {
        super();
    }

    // Methods -------------------------------------------------------------------------------------------------------

    @Override
    public String toString() {
    	StringBuilder dbgstr = new StringBuilder();
    	
    	try {
	    	dbgstr.append(this.getClass().getName());
	        dbgstr.append('@');
	        dbgstr.append(Integer.toHexString(System.identityHashCode(this)));
	        dbgstr.append("[");
	        dbgstr.append("empOids=");
	        dbgstr.append(empOids);
	        dbgstr.append("]");
    	} catch (Exception e) {
    		logger.warn("toString() failed", e);
    	}
    	
    	return dbgstr.toString();
    }
    
}
