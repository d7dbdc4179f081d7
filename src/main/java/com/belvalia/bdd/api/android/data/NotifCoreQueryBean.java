/*
 * Query criteria on notifOid as a single value, a value list and a QueryOperEnum. The protected
 * constructor presets the inherited orderBy and ascendant fields.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 * Module: belvalia
 */
public abstract class NotifCoreQueryBean extends BaseQueryBean {

    public Integer notifOid = null;
    public List<Integer> notifOidValues = null;
    public QueryOperEnum notifOidOper = null;


    protected NotifCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
