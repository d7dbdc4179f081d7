/*
 * Query criteria for SvcCfg: each field has a single value, a value list and a QueryOperEnum
 * operator, all null until set. The constructor clears orderBy and sets ascending order.
 */
package com.belvalia.fck.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class SvcCfgCoreQueryBean extends BaseQueryBean {
    public String svcName = null;
    public List<String> svcNameValues = null;
    public QueryOperEnum svcNameOper = null;
    
    public Boolean simMode = null;
    public List<Boolean> simModeValues = null;
    public QueryOperEnum simModeOper = null;
    
    protected SvcCfgCoreQueryBean() {
        super();
        this.orderBy = "";
        this.ascendant = true;
    }
}
