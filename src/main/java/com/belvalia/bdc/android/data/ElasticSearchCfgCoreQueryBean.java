/*
 * Query criteria for search configuration rows. Every column has a value, a list of values and an
 * operator, with no range bounds because no column is a date. All fields start null.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class ElasticSearchCfgCoreQueryBean extends BaseQueryBean {
    public String svcName = null;
	public List<String> svcNameValues = null;
	public QueryOperEnum svcNameOper = null;

	public Boolean simMode = null;
	public List<Boolean> simModeValues = null;
	public QueryOperEnum simModeOper = null;

	public String cluster = null;
	public List<String> clusterValues = null;
	public QueryOperEnum clusterOper = null;

	public String node = null;
	public List<String> nodeValues = null;
	public QueryOperEnum nodeOper = null;

	/**
	 * Typed as a single String, unlike the List<String> hosts field on the entity.
	 */
	public String hosts = null;
	public List<String> hostsValues = null;
	public QueryOperEnum hostsOper = null;

	public String preTag = null;
	public List<String> preTagValues = null;
	public QueryOperEnum preTagOper = null;

	public String postTag = null;
	public List<String> postTagValues = null;
	public QueryOperEnum postTagOper = null;

	public Integer fragmentSize = null;
	public List<Integer> fragmentSizeValues = null;
	public QueryOperEnum fragmentSizeOper = null;

	public String appIndex = null;
	public List<String> appIndexValues = null;
	public QueryOperEnum appIndexOper = null;

    /**
     * Leaves the inherited orderBy empty with ascending order, the same defaults as the sequence
     * query bean.
     */
    protected ElasticSearchCfgCoreQueryBean() {
    	orderBy = "";
    	ascendant = true;
    }
}
