/*
 * Holds the filter criteria for querying role-to-function map records. Each column is exposed as a
 * single value, a list of values and a QueryOperEnum, and four nested query beans reach related
 * app, service, role and function records. The protected constructor fixes the default sort before
 * a concrete subclass is created.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class RoleFuncMapCoreQueryBean extends BaseQueryBean
{
    /**
     * Every column follows the same triple, X, XValues and XOper, and each field starts null until
     * a caller sets it.
     */
    public Integer                 mapOid           = null;
    public List<Integer>           mapOidValues     = null;
    public QueryOperEnum           mapOidOper       = null;
    public String                  appCode          = null;
    public List<String>            appCodeValues    = null;
    public QueryOperEnum           appCodeOper      = null;
    public String                  svcCode          = null;
    public List<String>            svcCodeValues    = null;
    public QueryOperEnum           svcCodeOper      = null;
    public String                  roleCode         = null;
    public List<String>            roleCodeValues   = null;
    public QueryOperEnum           roleCodeOper     = null;
    public String                  funcCode         = null;
    public List<String>            funcCodeValues   = null;
    public QueryOperEnum           funcCodeOper     = null;
    public Boolean                 allowUpdate      = null;
    public List<Boolean>           allowUpdateValues = null;
    public QueryOperEnum           allowUpdateOper  = null;
    public DataBoundEnum           dataBound        = null;
    public List<DataBoundEnum>     dataBoundValues  = null;
    public QueryOperEnum           dataBoundOper    = null;

    /**
     * These nested beans have no initializer, so they stay null until a caller assigns one.
     */
    public AppRoleQueryBean        appRoleSqb;
    public SvcFuncQueryBean        svcFuncSqb;
    public AppQueryBean            appSqb;
    public SvcQueryBean            svcSqb;

    protected RoleFuncMapCoreQueryBean()
    {
        super();

        // An empty orderBy with ascendant true is the default sort stored in BaseQueryBean, unlike
        // SessionLogCoreQueryBean, which presets logOid descending.
        super.orderBy = "";
        super.ascendant = true;
    }
}
