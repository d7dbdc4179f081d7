/*
 * Abstract query filter for event-to-category links: each of mapOid, eventOid and catOid has a
 * single value, a value list and a QueryOperEnum, and eventSqb and categorySqb hold nested filters
 * for the linked event and category.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class EventCategoryMapCoreQueryBean extends BaseQueryBean {
    /**
     * Gives every subclass an empty inherited orderBy and ascending order.
     */
    protected EventCategoryMapCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }

    public Integer mapOid = null;
    public List<Integer> mapOidValues = null;
    public QueryOperEnum mapOidOper = null;
    
    public Integer eventOid = null;
    public List<Integer> eventOidValues = null;
    public QueryOperEnum eventOidOper = null;
    
    public Integer catOid = null;
    public List<Integer> catOidValues = null;
    public QueryOperEnum catOidOper = null;
    
    public EventQueryBean eventSqb = null;
    public CategoryQueryBean categorySqb = null;


}
