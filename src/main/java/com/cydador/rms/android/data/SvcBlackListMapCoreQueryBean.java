/*
 * Carries search criteria for SvcBlackListMap records. Each of the seven columns has a single
 * value, a list of values and a QueryOperEnum operator, all null at construction. The abstract
 * class is instantiated through SvcBlackListMapQueryBean.
 */
package com.cydador.rms.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class SvcBlackListMapCoreQueryBean extends BaseQueryBean {
   protected SvcBlackListMapCoreQueryBean() {
      // Sorting starts as an empty orderBy string, not null, with ascending direction.
      this.orderBy = "";
      this.ascendant = true;
   }

   /**
    * Every column repeats the same triple: the value, its Values list and its Oper.
    */
   public RmsSvcEnum svcType = null;
   public List<RmsSvcEnum> svcTypeValues = null;
   public QueryOperEnum svcTypeOper = null;
   public StatusEnum sendEmail = null;
   public List<StatusEnum> sendEmailValues = null;
   public QueryOperEnum sendEmailOper = null;
   public StatusEnum sendNotification = null;
   public List<StatusEnum> sendNotificationValues = null;
   public QueryOperEnum sendNotificationOper = null;
   public StatusEnum canReserve = null;
   public List<StatusEnum> canReserveValues = null;
   public QueryOperEnum canReserveOper = null;
   public Integer sendEmailDay = null;
   public List<Integer> sendEmailDayValues = null;
   public QueryOperEnum sendEmailDayOper = null;
   public Integer sendNotificationDay = null;
   public List<Integer> sendNotificationDayValues = null;
   public QueryOperEnum sendNotificationDayOper = null;
   public Integer maxResvDay = null;
   public List<Integer> maxResvDayValues = null;
   public QueryOperEnum maxResvDayOper = null;

}
