/*
 * Carries one argument, a list of SimpleEmpPayrollItemData, plus a batch key array. toString
 * renders only the list, for logging.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class EmpPayrollItemSaveCalcPayrollItemsArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	@SuppressWarnings("hiding")
	private static final Logger logger = LoggerFactory.getLogger(EmpPayrollItemSaveCalcPayrollItemsArgData.class);

	public List<SimpleEmpPayrollItemData> datas = null;

    public Integer[] batchKeyItems;

	@Override
	public String toString() {
	    StringBuilder result = new StringBuilder();
	    
        try {
            result.append(this.getClass().getName());
            result.append('@');
            result.append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");
            
            // The list renders through its own toString, so each element contributes whatever
            // SimpleEmpPayrollItemData.toString gives; an unset list renders as null.
            result.append("datas").append('=').append(datas);
            
            result.append("]");
        }
        
        catch (Exception e) {
            // Logs the failure and falls through to return the partial text.
            logger.warn("toString() failed", e);
        }
        
        return result.toString();
	}
}
