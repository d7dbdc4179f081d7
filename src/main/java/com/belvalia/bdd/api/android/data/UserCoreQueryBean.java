/*
 * Abstract query criteria for user records. userOid and photoFileName each get a single value, a
 * list of values and a QueryOperEnum operator.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class UserCoreQueryBean extends BaseQueryBean {

    /**
     * Runs after BaseQueryBean's constructor, so these values replace whatever the base assigned
     * to the inherited fields.
     */
    protected UserCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }

    public java.lang.Integer userOid = null;
    public List<java.lang.Integer> userOidValues = null;
    public QueryOperEnum userOidOper = null;
    public java.lang.String photoFileName = null;
    public List<java.lang.String> photoFileNameValues = null;
    public QueryOperEnum photoFileNameOper = null;
}
