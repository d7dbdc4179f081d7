/*
 * Abstract query bean with one criterion, userOid, held as a value, a value list and a
 * QueryOperEnum, with inherited sorting preset to an empty orderBy in ascending order.
 */
package com.cydador.evt.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

abstract public class ReplyMaybeUserCoreQueryBean extends BaseQueryBean
{
    public Integer userOid = null;
    public java.util.List<Integer> userOidValues = null;
    public QueryOperEnum userOidOper = null;

    protected ReplyMaybeUserCoreQueryBean()
    {
        super();
        this.orderBy = "";
        this.ascendant = true;
    }
}
