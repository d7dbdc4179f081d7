/*
 * Carries a list of tenant ids and TenantUserMapExtPk batch keys in public serializable fields;
 * toString prints the list.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantUserMapExtGetMemberCacheDataListByTidsArgData implements Serializable {
private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TenantUserMapExtGetMemberCacheDataListByTidsArgData.class);

    /**
     * Serialized with this object, so a non-null List implementation must be Serializable; an
     * empty standard list prints as "tids=[]".
     */
    public List<String> tids = null;

    public TenantUserMapExtPk[] batchKeyItems;

@Override
public String toString() {
    StringBuilder builder = new StringBuilder();
    try {
        builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("[");
        builder.append("tids=").append(tids);
        builder.append("]");
    } catch (Exception ex) {
        logger.warn("toString() failed", ex);
    }
    return builder.toString();
}
};
