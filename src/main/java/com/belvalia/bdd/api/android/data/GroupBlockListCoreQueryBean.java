/*
 * Carries search criteria for block-list rows. For each column it has a single value, a list of
 * values and a comparison operator, all null until a caller sets them. createTime also has a
 * from/to pair. The constructor sets the inherited sort fields to an empty column name and
 * ascending order, so a fresh bean has no filters and a default sort.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class GroupBlockListCoreQueryBean extends BaseQueryBean
{
   public Account userEbo;
   public TenantMember userMemberEbo;
   public Account createUserEbo;
   public TenantMember createUserMemberEbo;
   public String userUid;
   public Integer blockOid = null;
   public List<Integer> blockOidValues = null;
   public QueryOperEnum blockOidOper = null;
   public Integer tenantOid = null;
   public List<Integer> tenantOidValues = null;
   public QueryOperEnum tenantOidOper = null;
   public Integer userOid = null;
   public List<Integer> userOidValues = null;
   public QueryOperEnum userOidOper = null;
   public String remark = null;
   public List<String> remarkValues = null;
   public QueryOperEnum remarkOper = null;
   public Integer createUserOid = null;
   public List<Integer> createUserOidValues = null;
   public QueryOperEnum createUserOidOper = null;
   public Date createTime = null;
   public List<Date> createTimeValues = null;
   /**
    * createTimeFrom and createTimeTo bound a time range and sit alongside the single value and the
    * value list.
    */
   public Date createTimeFrom = null;
   public Date createTimeTo = null;
   public QueryOperEnum createTimeOper = null;
   public String createUserUid;

   /**
    * Protected, so only subclasses and code in this package can create one.
    */
   protected GroupBlockListCoreQueryBean()
   {
      orderBy = "";
      ascendant = true;
   }

}

// end of file
