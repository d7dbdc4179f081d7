/*
 * Abstract query criteria for HideUiField records. Each column has a single value, a list for
 * multi-value search and a QueryOperEnum operator, all null by default.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class HideUiFieldCoreQueryBean extends BaseQueryBean {
    public Integer dataOid = null;
    /**
     * Search with multiple values
     *
     * @see #dataOid
     */
    public List<Integer> dataOidValues = null;
    public QueryOperEnum dataOidOper = null;
    public String hideFieldKey = null;
    /**
     * Search with multiple values
     *
     * @see #hideFieldKey
     */
    public List<String> hideFieldKeyValues = null;
    public QueryOperEnum hideFieldKeyOper = null;

    /**
     * Protected, so only subclasses construct it. It sets the inherited orderBy to empty and
     * ascendant to true.
     */
    protected HideUiFieldCoreQueryBean() {
        super();
        orderBy = "";
        ascendant = true;
    }
}
