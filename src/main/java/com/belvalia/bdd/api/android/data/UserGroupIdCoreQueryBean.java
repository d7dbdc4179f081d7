/*
 * Holds optional query criteria. userGroupId, id, type and createTime each get a single value, a
 * list of values and a QueryOperEnum operator, and createTime also gets From and To bounds. Every
 * criterion starts null.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * User Group Id
 **/
public abstract class UserGroupIdCoreQueryBean  extends BaseQueryBean {


    public String userGroupId = null;

    public List<String> userGroupIdValues = null;

    public QueryOperEnum userGroupIdOper = null;

    public String id = null;

    public List<String> idValues = null;

    public QueryOperEnum idOper = null;

    public IdTypeEnum type = null;

    public List<IdTypeEnum> typeValues = null;

    public QueryOperEnum typeOper = null;

    public Date createTime = null;

    public List<Date> createTimeValues = null;

    public Date createTimeFrom = null;

    public Date createTimeTo = null;

    public QueryOperEnum createTimeOper = null;

    /**
     * Sets the inherited ordering to ascending, with orderBy left blank.
     */
    protected UserGroupIdCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
