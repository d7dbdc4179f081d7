/*
 * Serializable full-text search arguments that carry the options as a list of strings instead of
 * an EnumSet. In place of a query bean, it carries the plain fields content, svc and creatorUid.
 * Every field is public and starts null, and toString renders all fields except batchKeyItems for
 * logging.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SvcItemFullTextSearchJsonArgData implements Serializable {
    private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(SvcItemFullTextSearchJsonArgData.class);

    /**
     * Uninitialized array of item keys, left out of toString.
     */
    public SvcItemPk[] batchKeyItems;

    public String viewerUid = null;
    public List<String> searchTids = null;
    public List<String> blockUids = null;
    public Integer take = null;
    public Integer skip = null;
    /**
     * Option names kept as raw strings; this class does not turn them into SearchOptionsEnum
     * values.
     */
    public List<String> optionStrList = null;
    public String content = null;
    public String svc = null;
    public String creatorUid = null;

    /**
     * Produces text such as ...[viewerUid=null,searchTids=[a, b],...,creatorUid=null], with lists
     * printed through their own toString.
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
            sb.append("optionStrList").append('=').append(this.optionStrList);
            sb.append(",");
            sb.append("content").append('=').append(this.content);
            sb.append(",");
            sb.append("svc").append('=').append(this.svc);
            sb.append(",");
            sb.append("creatorUid").append('=').append(this.creatorUid);
            sb.append("]");
        }
        catch (Exception e) {
            // Logs the failure and returns whatever text was built before it.
            SvcItemFullTextSearchJsonArgData.logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
