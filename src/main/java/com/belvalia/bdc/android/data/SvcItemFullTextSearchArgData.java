/*
 * Serializable argument bundle for a full-text search over items. It carries a viewerUid, lists of
 * searchTids and blockUids, take and skip counts, an EnumSet of SearchOptionsEnum and an optional
 * SvcItemQueryBean. Every field is public and starts null, and toString renders them for logging.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SvcItemFullTextSearchArgData implements Serializable {
    private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(SvcItemFullTextSearchArgData.class);

    /**
     * Array of item keys with no initializer, so it starts null; toString does not print it.
     */
    public SvcItemPk[] batchKeyItems;

    public String viewerUid = null;
    public List<String> searchTids = null;
    public List<String> blockUids = null;
    public Integer take = null;
    public Integer skip = null;
    public EnumSet<SearchOptionsEnum> options = null;
    public SvcItemQueryBean queryBean = null;

    /**
     * Prints every field except batchKeyItems in declaration order, and a null prints as "null".
     * queryBean is rendered through its own toString.
     */
    public String toString() {
        StringBuilder sb = null;

        try {
            sb = new StringBuilder();
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("viewerUid").append('=').append(this.viewerUid);
            sb.append(",");
            sb.append("searchTids").append('=').append(this.searchTids);
            sb.append(",");
            sb.append("blockUids").append('=').append(this.blockUids);
            sb.append(",");
            sb.append("take").append('=').append(this.take);
            sb.append(",");
            sb.append("skip").append('=').append(this.skip);
            sb.append(",");
            sb.append("options").append('=').append(this.options);
            sb.append(",");
            sb.append("queryBean").append('=').append(this.queryBean);
            sb.append("]");
        }
        catch (Exception e) {
            // A failed append is logged, and the partial text is still returned.
            SvcItemFullTextSearchArgData.logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
