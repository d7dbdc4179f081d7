/*
 * Holds configuration values as public fields (seeds, data centers, keyspaces, a consistency
 * level, timeouts, connection counts and page sizes) and renders most of them as a debug string.
 * Numeric settings are boxed Integers that start null, so an unset value stays distinct from 0.
 * Nothing here validates or reads the values; the class only carries them, and CassandraCfgEbo is
 * its concrete form.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CassandraCfgCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(CassandraCfgCoreEbo.class);
	public CassandraCfgPk pk = null;
	/**
	 * Unlike the other fields, this one defaults to "CassandraCfg" instead of null.
	 */
	public String tblName = "CassandraCfg";
	public String svcName = null;
	public List<String> seeds = null;
	public String dataCenter = null;
	public List<String> centralSeeds = null;
	public String centralDataCenter = null;
	public String username = null;
	public String keyspace = null;
	public ConsistencyLevelTypeEnum dataCenterCl = null;
	public String ejdbdKeyspace = null;
	public String ejdwdKeyspace = null;
	public Integer poolTimeout = null;
	public Integer connectionTimeout = null;
	public Integer readTimeout = null;
	public Integer coreConnection = null;
	public Integer maxConnection = null;
	public Integer maxSimultaneousRequestsPerHost = null;
	public Integer pageSize = null;
	public Integer wallPageSize = null;
	public Integer notifPageSize = null;
	public Integer commentPageSize = null;
	public Integer likePageSize = null;
	/**
	 * Starts as an empty map, so it is never null on a new instance. toString leaves it out, along
	 * with pk and tblName.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<>();

	@Override
	public String toString() {
		// Builds text such as the class name, "@" and the identity hash in hex, then
		// "[svcName=x,seeds=[a, b],...,likePageSize=null]". Null fields print as "null", and lists
		// print through their own toString.
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append("[");
			builder.append("svcName=").append(this.svcName).append(",");
			builder.append("seeds=").append(this.seeds).append(",");
			builder.append("dataCenter=").append(this.dataCenter).append(",");
			builder.append("centralSeeds=").append(this.centralSeeds).append(",");
			builder.append("centralDataCenter=").append(this.centralDataCenter).append(",");
			builder.append("username=").append(this.username).append(",");
			builder.append("keyspace=").append(this.keyspace).append(",");
			builder.append("dataCenterCl=").append(this.dataCenterCl).append(",");
			builder.append("ejdbdKeyspace=").append(this.ejdbdKeyspace).append(",");
			builder.append("ejdwdKeyspace=").append(this.ejdwdKeyspace).append(",");
			builder.append("poolTimeout=").append(this.poolTimeout).append(",");
			builder.append("connectionTimeout=").append(this.connectionTimeout).append(",");
			builder.append("readTimeout=").append(this.readTimeout).append(",");
			builder.append("coreConnection=").append(this.coreConnection).append(",");
			builder.append("maxConnection=").append(this.maxConnection).append(",");
			builder.append("maxSimultaneousRequestsPerHost=").append(this.maxSimultaneousRequestsPerHost).append(",");
			builder.append("pageSize=").append(this.pageSize).append(",");
			builder.append("wallPageSize=").append(this.wallPageSize).append(",");
			builder.append("notifPageSize=").append(this.notifPageSize).append(",");
			builder.append("commentPageSize=").append(this.commentPageSize).append(",");
			builder.append("likePageSize=").append(this.likePageSize).append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return builder.toString();
	}
}
