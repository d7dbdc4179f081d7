/*
 * Holds the search criteria for service functions, with a value, a list of values and an operator
 * for each column. svcSqb can carry separate criteria for the parent service. The constructor
 * starts with an empty sort order and ascending direction.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

abstract public class SvcFuncCoreQueryBean extends BaseQueryBean {
    /** funcCode - Function Code */
    public String funcCode = null;
    public List<String> funcCodeValues = null;
    public QueryOperEnum funcCodeOper = null;


    /** svcCode - Service Code */
    public String svcCode = null;
    public List<String> svcCodeValues = null;
    public QueryOperEnum svcCodeOper = null;
    /** webType - Web Type */
    public WebTypeEnum webType = null;
    public List<WebTypeEnum> webTypeValues = null;
    public QueryOperEnum webTypeOper = null;
    /** name - Function Name */
    public String name = null;
    public List<String> nameValues = null;
    public QueryOperEnum nameOper = null;
    /** info - Function Information */
    public String info = null;
    public List<String> infoValues = null;
    public QueryOperEnum infoOper = null;


    /**
     * A nested query bean for the service table; it starts null, and no parent-service criteria
     * are set until a caller assigns one.
     */
    public SvcQueryBean  svcSqb = null;

    protected SvcFuncCoreQueryBean() {
        super();
        orderBy = "";
        ascendant = true;
    }
}
