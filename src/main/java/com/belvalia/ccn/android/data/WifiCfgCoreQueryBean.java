/*
 * Query criteria for WiFi configuration records, with one group of fields per column. Each group
 * has a single value, a list of values and a QueryOperEnum operator. The two date columns also get
 * From and To bounds for range queries. Every criterion starts null.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.MacAddress;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

abstract public class WifiCfgCoreQueryBean extends BaseQueryBean {
    public Integer wifiOid = null;
    public List<Integer> wifiOidValues = null;
    public QueryOperEnum wifiOidOper = null;


    public String wifiPoint = null;
    public List<String> wifiPointValues = null;
    public QueryOperEnum wifiPointOper = null;


    public MacAddress wifiMac = null;
    public List<MacAddress> wifiMacValues = null;
    public QueryOperEnum wifiMacOper = null;


    public Boolean enabled = null;
    public List<Boolean> enabledValues = null;
    public QueryOperEnum enabledOper = null;


    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;


    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;


    /**
     * The constructor is protected, so only subclasses can create the bean. The defaults set an
     * empty orderBy and ascending order.
     */
    protected WifiCfgCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
