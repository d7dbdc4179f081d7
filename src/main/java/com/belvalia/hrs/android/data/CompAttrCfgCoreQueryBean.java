/*
 * Query criteria for the company attribute setting: the service name and the labor contract oid
 * each take a value, a values list and an operator. The constructor sets an empty orderBy with
 * ascending order.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class CompAttrCfgCoreQueryBean extends BaseQueryBean {
    /**
     * service name
     */
    public String svcName = null;
    public List<String> svcNameValues = null;
    public QueryOperEnum svcNameOper = null;

    /**
     * labor contract oid
     */
    public Integer laborContractOid = null;
    public List<Integer> laborContractOidValues = null;
    public QueryOperEnum laborContractOidOper = null;

    protected CompAttrCfgCoreQueryBean(){
        this.orderBy = "";
        this.ascendant = true;
    }
}
