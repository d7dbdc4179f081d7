/*
 * Carries search criteria over password log rows. Like the other query beans, it uses a value, a
 * list of values and an operator for each column, and on construction it resets to an empty
 * orderBy and ascending order.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class PasswordLogCoreQueryBean extends BaseQueryBean {
    public Integer logOid = null;
    public List<Integer> logOidValues = null;
    public QueryOperEnum logOidOper = null;
    public Integer loginOid = null;
    public List<Integer> loginOidValues = null;
    public QueryOperEnum loginOidOper = null;
    public Integer userOid = null;
    public List<Integer> userOidValues = null;
    public QueryOperEnum userOidOper = null;
    public Date logTime = null;
    public List<Date> logTimeValues = null;
    /**
     * logTime also has From and To bounds; these are the only range fields in this bean.
     */
    public Date logTimeFrom = null;
    public Date logTimeTo = null;
    public QueryOperEnum logTimeOper = null;
    public UserLoginQueryBean userLoginSqb = null;
    public UserQueryBean userSqb = null;

    /**
     * Creates a new instance of <code>PasswordLogCoreQueryBean</code>.
     */
    protected PasswordLogCoreQueryBean(){
        super();
        this.orderBy = "";
        this.ascendant = true;
    }
}
