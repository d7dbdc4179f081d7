package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * Query criteria for EmpLveBlnCfgAction records. It uses the same value, list and operator trio
 * per field, and null means no filter.
 */
public abstract class EmpLveBlnCfgActionCoreQueryBean extends BaseQueryBean
{
   /**
    * Only subclasses can build this. The ordering defaults set here replace the ones from
    * BaseQueryBean.
    */
   protected EmpLveBlnCfgActionCoreQueryBean()
   {
      super();

      // An empty orderBy requests no explicit sort column.
      orderBy   = "";
      // Ascending order applies only once orderBy names a column.
      ascendant = true;
   }

   /**
    * ebo field
    */
   public Integer actionOid = null;

   /**
    * ebo field
    */
   public List<Integer> actionOidValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum actionOidOper = null;

   /**
    * ebo field
    */
   public Integer empLveBlnOid = null;

   /**
    * ebo field
    */
   public List<Integer> empLveBlnOidValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum empLveBlnOidOper = null;

   /**
    * ebo field
    */
   public String adjReason = null;

   /**
    * ebo field
    */
   public List<String> adjReasonValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum adjReasonOper = null;

   /**
    * ebo field
    */
   public Date createTime = null;

   /**
    * ebo field
    */
   public List<Date> createTimeValues = null;

   /**
    * ebo field
    */
   public Date createTimeFrom = null;

   /**
    * ebo field
    */
   public Date createTimeTo = null;

   /**
    * ebo field
    */
   public QueryOperEnum createTimeOper = null;

   /**
    * ebo field
    */
   public Date updateTime = null;

   /**
    * ebo field
    */
   public List<Date> updateTimeValues = null;

   /**
    * ebo field
    */
   public Date updateTimeFrom = null;

   /**
    * ebo field
    */
   public Date updateTimeTo = null;

   /**
    * ebo field
    */
   public QueryOperEnum updateTimeOper = null;

   /**
    * ebo field
    */
   public Integer createAccountOid = null;

   /**
    * ebo field
    */
   public List<Integer> createAccountOidValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum createAccountOidOper = null;

   /**
    * ebo field
    */
   public String createAccountUid;

   /**
    * ref field
    * <p>
    * to find {@link #createAccountEbo}
    */
   public Account createAccountEbo;

   /**
    * ref field
    * <p>
    * to find {@link #createAccountMemberEbo}
    */
   public TenantMember createAccountMemberEbo;

   /**
    * ebo field
    */
   public Integer updateAccountOid = null;

   /**
    * ebo field
    */
   public List<Integer> updateAccountOidValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum updateAccountOidOper = null;

   /**
    * ebo field
    */
   public String updateAccountUid;

   /**
    * ref field
    * <p>
    * to find {@link #updateAccountEbo}
    */
   public Account updateAccountEbo;

   /**
    * ref field
    * <p>
    * to find {@link #updateAccountMemberEbo}
    */
   public TenantMember updateAccountMemberEbo;

   /**
    * ebo field
    */
   public String adjGrantDayStr = null;

   /**
    * ebo field
    */
   public List<String> adjGrantDayStrValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum adjGrantDayStrOper = null;

   /**
    * ebo field
    */
   public String origGrantDayStr = null;

   /**
    * ebo field
    */
   public List<String> origGrantDayStrValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum origGrantDayStrOper = null;

   /**
    * ebo field
    */
   public String updateEmpName = null;

   /**
    * ebo field
    */
   public List<String> updateEmpNameValues = null;

   /**
    * ebo field
    */
   public QueryOperEnum updateEmpNameOper = null;

   /**
    * Nested criteria on the linked EmpLeaveBalance. Leaving it null skips that join filter.
    */
   public EmpLeaveBalanceQueryBean empLveSqb = null;
}
