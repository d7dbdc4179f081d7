/*
 * Carries the filters for querying users. Account, login id and name each have a single value, a
 * list of values and an operator, and all of them are null until set.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * User
 */
public abstract class AccUserCoreQueryBean extends BaseQueryBean {
    /**
     * Account
     */
    public Integer accountOid = null;
    public List<Integer> accountOidValues = null;
    public QueryOperEnum accountOidOper = null;
    /**
     * Login Id
     */
    public String loginId = null;
    public List<String> loginIdValues = null;
    public QueryOperEnum loginIdOper = null;
    /**
     * Name
     */
    public String name = null;
    public List<String> nameValues = null;
    public QueryOperEnum nameOper = null;

    /**
     * Sets the default sort to an empty orderBy in ascending order.
     */
    protected AccUserCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
