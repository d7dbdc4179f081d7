/*
 * Entity bean for a search service configuration row, holding the service name, a simulation flag,
 * cluster and node names, a host list, highlight tags, a fragment size and an index name as public
 * fields. It also carries a primary key, a fixed table name and a per-instance upload file map.
 * toString lists only the data columns.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entity bean class for ElasticSearchCfg
 **/
public abstract class ElasticSearchCfgCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(ElasticSearchCfgCoreEbo.class);

    public ElasticSearchCfgPk pk = null;

    public String tblName = "ElasticSearchCfg";

    public String svcName = null;

    public Boolean simMode = null;

    public String cluster = null;

    public String node = null;

    /**
     * A list here, while the query bean's hosts criterion is a single String.
     */
    public List<String> hosts = null;

    public String preTag = null;

    public String postTag = null;

    public Integer fragmentSize = null;

    public String appIndex = null;

    /**
     * Created empty for each instance, so it is never null unless reassigned.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        // Appends the class name, the identity hash in hex and the nine configuration fields in
        // declaration order. The hosts list prints through its own toString. pk, tblName and
        // fileInfoMap are skipped, and on an exception a warning is logged and the partial text is
        // returned.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append('[');

            sb.append("svcName="); //$NON-NLS-1$
            sb.append(svcName);
            sb.append(',');

            sb.append("simMode="); //$NON-NLS-1$
            sb.append(simMode);
            sb.append(',');

            sb.append("cluster="); //$NON-NLS-1$
            sb.append(cluster);
            sb.append(',');

            sb.append("node="); //$NON-NLS-1$
            sb.append(node);
            sb.append(',');

            sb.append("hosts="); //$NON-NLS-1$
            sb.append(hosts);
            sb.append(',');

            sb.append("preTag="); //$NON-NLS-1$
            sb.append(preTag);
            sb.append(',');

            sb.append("postTag="); //$NON-NLS-1$
            sb.append(postTag);
            sb.append(',');

            sb.append("fragmentSize="); //$NON-NLS-1$
            sb.append(fragmentSize);
            sb.append(',');

            sb.append("appIndex="); //$NON-NLS-1$
            sb.append(appIndex);
            sb.append(']');

        } catch (Exception e) {
            logger.warn("dbgstr failed", e); //$NON-NLS-1$
        }
        return sb.toString();
    }
}
