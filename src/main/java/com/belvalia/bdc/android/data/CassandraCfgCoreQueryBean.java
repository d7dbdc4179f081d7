/*
 * Holds search criteria for configuration records. Each configuration field has a single value, a
 * list of values and a QueryOperEnum operator. The class only stores these; nothing in it reads
 * them. The protected constructor sets the inherited orderBy to an empty string and ascendant to
 * true, and both apply to every subclass instance.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * Mirrors the fields of CassandraCfgCoreEbo except pk, tblName and fileInfoMap, which have no
 * criteria here.
 */
public abstract class CassandraCfgCoreQueryBean extends BaseQueryBean {
	public String svcName = null;
	
	public List<String> svcNameValues = null;
	public QueryOperEnum svcNameOper = null;
	/**
	 * This is a String here, while the matching field in CassandraCfgCoreEbo is a List<String>.
	 * The same holds for centralSeeds.
	 */
	public String seeds = null;
	
	public List<String> seedsValues = null;
	public QueryOperEnum seedsOper = null;
	public String dataCenter = null;
	
	public List<String> dataCenterValues = null;
	public QueryOperEnum dataCenterOper = null;
	public String centralSeeds = null;
	
	public List<String> centralSeedsValues = null;
	public QueryOperEnum centralSeedsOper = null;
	public String centralDataCenter = null;
	
	public List<String> centralDataCenterValues = null;
	public QueryOperEnum centralDataCenterOper = null;
	public String username = null;
	
	public List<String> usernameValues = null;
	public QueryOperEnum usernameOper = null;
	public String keyspace = null;
	
	public List<String> keyspaceValues = null;
	public QueryOperEnum keyspaceOper = null;
	/**
	 * The single value and the list hold ConsistencyLevelTypeEnum constants, not strings.
	 */
	public ConsistencyLevelTypeEnum dataCenterCl = null;
	
	public List<ConsistencyLevelTypeEnum> dataCenterClValues = null;
	public QueryOperEnum dataCenterClOper = null;
	public String ejdbdKeyspace = null;
	
	public List<String> ejdbdKeyspaceValues = null;
	public QueryOperEnum ejdbdKeyspaceOper = null;
	public String ejdwdKeyspace = null;
	
	public List<String> ejdwdKeyspaceValues = null;
	public QueryOperEnum ejdwdKeyspaceOper = null;
	/**
	 * The numeric criteria are boxed, so null stays distinct from a criterion of 0.
	 */
	public Integer poolTimeout = null;
	
	public List<Integer> poolTimeoutValues = null;
	public QueryOperEnum poolTimeoutOper = null;
	public Integer connectionTimeout = null;
	
	public List<Integer> connectionTimeoutValues = null;
	public QueryOperEnum connectionTimeoutOper = null;
	public Integer readTimeout = null;
	
	public List<Integer> readTimeoutValues = null;
	public QueryOperEnum readTimeoutOper = null;
	public Integer coreConnection = null;
	
	public List<Integer> coreConnectionValues = null;
	public QueryOperEnum coreConnectionOper = null;
	public Integer maxConnection = null;
	
	public List<Integer> maxConnectionValues = null;
	public QueryOperEnum maxConnectionOper = null;
	public Integer maxSimultaneousRequestsPerHost = null;
	
	public List<Integer> maxSimultaneousRequestsPerHostValues = null;
	public QueryOperEnum maxSimultaneousRequestsPerHostOper = null;
	public Integer pageSize = null;
	
	public List<Integer> pageSizeValues = null;
	public QueryOperEnum pageSizeOper = null;
	public Integer wallPageSize = null;
	
	public List<Integer> wallPageSizeValues = null;
	public QueryOperEnum wallPageSizeOper = null;
	public Integer notifPageSize = null;
	
	public List<Integer> notifPageSizeValues = null;
	public QueryOperEnum notifPageSizeOper = null;
	public Integer commentPageSize = null;
	
	public List<Integer> commentPageSizeValues = null;
	public QueryOperEnum commentPageSizeOper = null;
	public Integer likePageSize = null;
	
	public List<Integer> likePageSizeValues = null;
	public QueryOperEnum likePageSizeOper = null;

	/**
	 * Protected because the class is abstract. CassandraCfgQueryBean receives these defaults
	 * through its implicit super() call.
	 */
	protected CassandraCfgCoreQueryBean() {
		// for query defaults setting
		this.orderBy = "";
		this.ascendant = true;
	}
}
