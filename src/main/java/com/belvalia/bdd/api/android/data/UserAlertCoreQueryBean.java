/*
 * Holds search criteria for user alert records, with one group of filter slots per column, all
 * starting at null. It also sets ordering defaults in the orderBy and ascendant fields it inherits
 * from BaseQueryBean. UserAlertQueryBean inherits every slot unchanged, and callers fill in only
 * the slots they need.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class UserAlertCoreQueryBean extends BaseQueryBean {
    /**
     * Sets the inherited ordering defaults to an empty orderBy string with ascendant true. Because
     * the class is abstract, this constructor runs only through a subclass constructor.
     */
    protected UserAlertCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }

    /**
     * Each column gets a trio of slots: a single value, a list of values and a QueryOperEnum. The
     * class itself reads none of them.
     */
    public Integer dataOid = null;
    public List<Integer> dataOidValues = null;
    public QueryOperEnum dataOidOper = null;

    public String did = null;
    public List<String> didValues = null;
    public QueryOperEnum didOper = null;

    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;

    public String appCode = null;
    public List<String> appCodeValues = null;
    public QueryOperEnum appCodeOper = null;

    public String uid = null;
    public List<String> uidValues = null;
    public QueryOperEnum uidOper = null;

    public String itemKey = null;
    public List<String> itemKeyValues = null;
    public QueryOperEnum itemKeyOper = null;

    /**
     * The item and alert time columns use java.sql.Timestamp, a subclass of java.util.Date, while
     * createTime and updateTime use Date. Every time column also gets From and To bounds beside
     * its trio.
     */
    public java.sql.Timestamp itemDateTime = null;
    public List<java.sql.Timestamp> itemDateTimeValues = null;
    public java.sql.Timestamp itemDateTimeFrom = null;
    public java.sql.Timestamp itemDateTimeTo = null;
    public QueryOperEnum itemDateTimeOper = null;

    public java.sql.Timestamp alertDateTime = null;
    public List<java.sql.Timestamp> alertDateTimeValues = null;
    public java.sql.Timestamp alertDateTimeFrom = null;
    public java.sql.Timestamp alertDateTimeTo = null;
    public QueryOperEnum alertDateTimeOper = null;

    public Integer alertOffset = null;
    public List<Integer> alertOffsetValues = null;
    public QueryOperEnum alertOffsetOper = null;

    public Boolean deleted = null;
    public List<Boolean> deletedValues = null;
    public QueryOperEnum deletedOper = null;

    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;
}
