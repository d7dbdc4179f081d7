package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Department tree of the tenant, with whether the caller may create departments.
 */
public abstract class ActiveTreeCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(ActiveTreeCoreData.class);

    /**
     * true when the caller may create departments; null counts as false.
     */
    public Boolean permission = null;

    public List<DepartmentEbo> data = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("permission=").append(permission);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
