/*
 * Query criteria for ItemCfg records. Each column has a single-value field, a list for matching
 * several values and a QueryOperEnum field, all null until a caller sets them. Ordering comes from
 * the inherited orderBy and ascendant fields, which the constructor resets.
 */
package com.cydador.rms.android.data;

import com.ralvovo.ama.data.QueryOperEnum;

public abstract class ItemCfgCoreQueryBean extends com.ralvovo.ama.data.BaseQueryBean {

    public String                     svcName               = null;

    public java.util.List<String>     svcNameValues = null; // 同欄位查詢多個值
    /**
     * Operator for the svcName criteria; like every Oper field here it stays null until set.
     */
    public QueryOperEnum       svcNameOper = null;

    public StatusEnum           sendEmail          = null;

    public java.util.List<StatusEnum>     sendEmailValues = null; // 同欄位查詢多個值
    public QueryOperEnum       sendEmailOper = null;

    public StatusEnum           sendNotification   = null;

    public java.util.List<StatusEnum>     sendNotificationValues = null; // 同欄位查詢多個值
    public QueryOperEnum       sendNotificationOper = null;

    public StatusEnum           canReserve         = null;

    public java.util.List<StatusEnum>     canReserveValues = null; // 同欄位查詢多個值
    public QueryOperEnum       canReserveOper = null;

    public Integer                    sendEmailDay       = null;

    public java.util.List<Integer>     sendEmailDayValues = null; // 同欄位查詢多個值
    public QueryOperEnum       sendEmailDayOper = null;

    public Integer                    sendNotificationDay = null;

    public java.util.List<Integer>     sendNotificationDayValues = null; // 同欄位查詢多個值
    public QueryOperEnum       sendNotificationDayOper = null;

    public Integer                    maxResvDay         = null;

    public java.util.List<Integer>     maxResvDayValues = null; // 同欄位查詢多個值
    public QueryOperEnum       maxResvDayOper = null;

    
    /**
     * Protected, so instances come from subclasses such as ItemCfgQueryBean or from same-package
     * code; orderBy starts empty and ascendant starts true.
     */
    protected ItemCfgCoreQueryBean() {
        super();
        orderBy = "";
        ascendant = true;
    }

}
