/*
 * Holds the keyword, page, pageSize and country arguments for a group discovery call as a
 * Serializable bean whose toString prints them for logging.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantDiscoverGroupsArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final static Logger logger = LoggerFactory.getLogger(TenantDiscoverGroupsArgData.class);

    /**
     * batchKeyItems is left out of toString, and the static logger is not part of the serialized
     * form.
     */
    public Integer[] batchKeyItems;

    public String keyword = null;
    /**
     * page and pageSize are boxed Integers that start null, and nothing here checks their range or
     * sign.
     */
    public Integer page = null;
    public Integer pageSize = null;
    public CountryEnum country = null;

    public TenantDiscoverGroupsArgData() {
        super();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()); 
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("keyword=").append(keyword).append(",");
            sb.append("page=").append(page).append(",");
            sb.append("pageSize=").append(pageSize).append(",");
            sb.append("country=").append(country).append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
