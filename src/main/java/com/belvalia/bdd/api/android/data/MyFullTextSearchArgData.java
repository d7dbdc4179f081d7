/*
 * Argument object for a paged full-text search. It holds a SearchScopeEnum, a page size, the UUID
 * where the last fetched item ended, free-form option strings and a SvcItemQueryBean with further
 * criteria. Every field starts null.
 */
package com.belvalia.bdd.api.android.data;

import com.belvalia.bdc.android.data.SvcItemQueryBean;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyFullTextSearchArgData implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory
			.getLogger(MyFullTextSearchArgData.class);
    
    public SearchScopeEnum scope = null;
    
    public Integer pageSize = null;
    
    /**
     * UUID of the last item already fetched.
     */
    public String lastUuid = null;
    
    public List<String> options = null;
    
    public SvcItemQueryBean queryBean = null;
    
    @Override
    public String toString() {
        // Renders
        // ClassName@hexIdentityHash[scope=...,pageSize=...,lastUuid=...,options=...,queryBean=...],
        // printing null for unset fields. If an element's toString throws, the failure is logged
        // at warn level through slf4j and the text built so far is returned.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("scope=").append(scope).append(",");
            sb.append("pageSize=").append(pageSize).append(",");
            sb.append("lastUuid=").append(lastUuid).append(",");
            sb.append("options=").append(options).append(",");
            sb.append("queryBean=").append(queryBean).append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
