/*
 * Query criteria for App localization rows: a value, a value list and a QueryOperEnum for each of
 * appCode, localeVal, name and info, plus an AppQueryBean in appSqb; the constructor sets an empty
 * orderBy and ascending order.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class AppL10NCoreQueryBean extends BaseQueryBean
{
    public String     appCode         = null;
    public List<String> appCodeValues = null;
    public QueryOperEnum appCodeOper  = null;

    public LocaleEnum localeVal       = null;
    public List<LocaleEnum> localeValValues= null;
    public QueryOperEnum localeValOper= null;

    public String     name            = null;
    public List<String> nameValues    = null;
    public QueryOperEnum nameOper     = null;

    public String     info            = null;
    public List<String> infoValues    = null;
    public QueryOperEnum infoOper     = null;

    /**
     * Starts null and holds a whole AppQueryBean, not a single column value.
     */
    public AppQueryBean appSqb        = null;

    protected AppL10NCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
