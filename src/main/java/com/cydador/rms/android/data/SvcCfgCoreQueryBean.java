/*
 * Search criteria for SvcCfg records. Each of the six columns has a single value, a list of values
 * and a QueryOperEnum operator, all null until set. The protected constructor sets an empty
 * orderBy and ascending order. SvcCfgQueryBean is the concrete type.
 */
package com.cydador.rms.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class SvcCfgCoreQueryBean extends BaseQueryBean {
   protected SvcCfgCoreQueryBean() {
      this.orderBy = "";
      this.ascendant = true;
   }

   public String svcName = null;
   public List<String> svcNameValues = null;
   public QueryOperEnum svcNameOper = null;
   public QtyCheckStrategyEnum resQtyCheck = null;
   public List<QtyCheckStrategyEnum> resQtyCheckValues = null;
   public QueryOperEnum resQtyCheckOper = null;
   public Integer vrfChgReqStateIntvl = null;
   public List<Integer> vrfChgReqStateIntvlValues = null;
   public QueryOperEnum vrfChgReqStateIntvlOper = null;
   public StatusEnum enableSupplyFunction = null;
   public List<StatusEnum> enableSupplyFunctionValues = null;
   public QueryOperEnum enableSupplyFunctionOper = null;
   public String hrsProxy = null;
   public List<String> hrsProxyValues = null;
   public QueryOperEnum hrsProxyOper = null;
   public String tid = null;
   public List<String> tidValues = null;
   public QueryOperEnum tidOper = null;

}
