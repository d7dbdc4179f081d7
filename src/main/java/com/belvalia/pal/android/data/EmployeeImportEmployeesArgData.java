/*
 * Serializable argument for a batch employee import. It carries the list of EmployeeEbo records to
 * import and an array of batch keys. Its debug text shows only the list.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 批次匯入員工參數
 */
public class EmployeeImportEmployeesArgData implements Serializable {
    
    /**
     * The logger is static, so it is not serialized with the argument.
     */
    private static final long serialVersionUID = 1L;
    
    //Logger
    private static final Logger logger = LoggerFactory.getLogger(EmployeeImportEmployeesArgData.class);
    
    /**
     * Left out of toString.
     */
    public Integer[] batchKeyItems;

    public List<EmployeeEbo> importedEmps = null;
    
	/**
	 * Debug string for logging.
	 */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        try {
            str.append(this.getClass().getName());
            str.append('@');
            str.append(Integer.toHexString(System.identityHashCode(this)));
            str.append("[");
            str.append("importedEmps");
            str.append("=");
            // Appends the list's own text, which calls toString on each EmployeeEbo. A large
            // import therefore gives a long log line, and a null list prints as null.
            str.append(this.importedEmps);
            str.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return str.toString();
    }

    
}
