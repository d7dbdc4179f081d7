/*
 * Serializable argument bundle holding a from/to Date window, a svc, the Boolean flags reindex and
 * asyncWallOp, and a batchKeyItems array. Every field is public and starts null. toString renders
 * the window, svc and flags for logging.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SvcItemPopulateSearchByUpdateTimeArgData implements Serializable {
    private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(SvcItemPopulateSearchByUpdateTimeArgData.class);

    public SvcItemPk[] batchKeyItems;

    public Date from = null;
    public Date to = null;
    public String svc = null;
    /**
     * Boxed Booleans, so each flag can be null, true or false, and a caller reading it must handle
     * null.
     */
    public Boolean reindex = null;
    public Boolean asyncWallOp = null;

    /**
     * Dates print through Date.toString in the JVM default time zone; batchKeyItems is omitted.
     */
    public String toString() {
        StringBuilder sb = null;

        try {
            sb = new StringBuilder();
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("from").append('=').append(this.from);
            sb.append(",");
            sb.append("to").append('=').append(this.to);
            sb.append(",");
            sb.append("svc").append('=').append(this.svc);
            sb.append(",");
            sb.append("reindex").append('=').append(this.reindex);
            sb.append(",");
            sb.append("asyncWallOp").append('=').append(this.asyncWallOp);
            sb.append("]");
        }
        catch (Exception e) {
            // A failed append is logged and the partial text is returned.
            SvcItemPopulateSearchByUpdateTimeArgData.logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
