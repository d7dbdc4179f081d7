/*
 * Abstract query criteria for global configuration records. For each column it offers three
 * fields: a single value, a list of candidate values, and a QueryOperEnum for the comparison. The
 * shown code does not decide how the three combine. The protected constructor sets the inherited
 * ordering to an empty orderBy with ascending order.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

public abstract class GlobalCfgCoreQueryBean extends BaseQueryBean
{
   /**
    * Every criterion starts unset: the single value and operator are null, and the Values list
    * stays null until a caller assigns one.
    */
   public String svcName=null;
   public List<String> svcNameValues;
   public QueryOperEnum svcNameOper=null;

   public Boolean simMode=null;
   public List<Boolean> simModeValues;
   public QueryOperEnum simModeOper=null;

   public Boolean useMergedPunchReq=null;
   public List<Boolean> useMergedPunchReqValues;
   public QueryOperEnum useMergedPunchReqOper=null;

   public Boolean useCassandra=null;
   public List<Boolean> useCassandraValues;
   public QueryOperEnum useCassandraOper=null;

   public Integer housekeepDays=null;
   public List<Integer> housekeepDaysValues;
   public QueryOperEnum housekeepDaysOper=null;

   public Integer applyFlowExpiryMaxDays=null;
   public List<Integer> applyFlowExpiryMaxDaysValues;
   public QueryOperEnum applyFlowExpiryMaxDaysOper=null;

   public Integer applyFlowExpiryDefaultDays=null;
   public List<Integer> applyFlowExpiryDefaultDaysValues;
   public QueryOperEnum applyFlowExpiryDefaultDaysOper=null;

   public Integer minGpsDist=null;
   public List<Integer> minGpsDistValues;
   public QueryOperEnum minGpsDistOper=null;

   public Integer walkGpsDist=null;
   public List<Integer> walkGpsDistValues;
   public QueryOperEnum walkGpsDistOper=null;

   /**
    * Protected, so only subclasses such as GlobalCfgQueryBean can be created.
    */
   protected GlobalCfgCoreQueryBean()
   {
      // orderBy and ascendant are inherited from BaseQueryBean; here they start as an empty string
      // and true.
      orderBy = "";
      ascendant = true;
   }
}
