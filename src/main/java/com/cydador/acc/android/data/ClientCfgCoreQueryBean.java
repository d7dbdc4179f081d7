/*
 * Abstract query filter for ClientCfg records: each column has a single value, a list of values
 * and a QueryOperEnum operator, all null until a caller sets them, and appSqb nests a filter on
 * the related app.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract  class ClientCfgCoreQueryBean extends BaseQueryBean {
    public Integer  cfgOid = null;
    public List<Integer>   cfgOidValues = null;
    public QueryOperEnum cfgOidOper = null;
    public String   appCode = null;
    public List<String>    appCodeValues = null;
    public QueryOperEnum appCodeOper = null;
    public WebTypeEnum webType = null;
    public List<WebTypeEnum>   webTypeValues = null;
    public QueryOperEnum webTypeOper = null;
    public String   helpSearchIdEn = null;
    public List<String>    helpSearchIdEnValues = null;
    public QueryOperEnum helpSearchIdEnOper = null;
    public String   helpSearchIdZhTw = null;
    public List<String>    helpSearchIdZhTwValues = null;
    public QueryOperEnum helpSearchIdZhTwOper = null;
    public String   helpSearchIdZhCn = null;
    public List<String>    helpSearchIdZhCnValues = null;
    public QueryOperEnum helpSearchIdZhCnOper = null;
    public AppQueryBean appSqb = null;
    /**
     * Runs after the base constructor, so these assignments replace whatever BaseQueryBean gave
     * orderBy and ascendant.
     */
    protected ClientCfgCoreQueryBean() {
        super();
        this.orderBy = "";
        this.ascendant = true;
    }
}
