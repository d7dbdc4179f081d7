/*
 * Defines query criteria for BuddyCodeReq rows as public fields grouped per column: a scalar
 * value, a list of values and a QueryOperEnum, all null until set. The three Date columns,
 * expireTime, createTime and updateTime, add From and To bounds. Account, TenantMember and uid
 * fields for the creating and updating users sit beside the criteria, explicitly nulled. The
 * protected constructor presets the inherited ordering, and BuddyCodeReqQueryBean is the concrete
 * type.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class BuddyCodeReqCoreQueryBean extends BaseQueryBean {

	/**
	 * reqOid is the default orderBy column chosen in the constructor below.
	 */
	public Integer                               reqOid                              = null;
	public List<Integer>                         reqOidValues                        = null;
	public QueryOperEnum                         reqOidOper                          = null;

	/**
	 * uid and did are String groups. Each group has its own operator, so a single bean can carry
	 * different operators per column.
	 */
	public String                                uid                                 = null;
	public List<String>                          uidValues                           = null;
	public QueryOperEnum                         uidOper                             = null;

	public String                                did                                 = null;
	public List<String>                          didValues                           = null;
	public QueryOperEnum                         didOper                             = null;

	/**
	 * brandTypeValues is an enum-typed list, so it holds BrandTypeEnum constants rather than raw
	 * strings.
	 */
	public BrandTypeEnum                         brandType                           = null;
	public List<BrandTypeEnum>                   brandTypeValues                     = null;
	public QueryOperEnum                         brandTypeOper                       = null;

	public String                                inviteCode                          = null;
	public List<String>                          inviteCodeValues                    = null;
	public QueryOperEnum                         inviteCodeOper                      = null;

	public String                                urlCode                             = null;
	public List<String>                          urlCodeValues                       = null;
	public QueryOperEnum                         urlCodeOper                         = null;

	/**
	 * noExpire is a Boolean group. Because the scalar is a nullable Boolean, null, true and false
	 * are three distinct states here.
	 */
	public Boolean                               noExpire                            = null;
	public List<Boolean>                         noExpireValues                      = null;
	public QueryOperEnum                         noExpireOper                        = null;

	/**
	 * expireTime has five fields: the From and To dates give a pair of range bounds in addition to
	 * the scalar and list forms.
	 */
	public Date                                  expireTime                          = null;
	public List<Date>                            expireTimeValues                    = null;
    public Date                                  expireTimeFrom                      = null;
    public Date                                  expireTimeTo                        = null;
	public QueryOperEnum                         expireTimeOper                      = null;

	/**
	 * The seven counters from clickedCnt to usedCnt use the plain three-field pattern with Integer
	 * types, so an unset null stays distinct from a zero.
	 */
	public Integer                               clickedCnt                          = null;
	public List<Integer>                         clickedCntValues                    = null;
	public QueryOperEnum                         clickedCntOper                      = null;

	public Integer                               mobClickedCnt                       = null;
	public List<Integer>                         mobClickedCntValues                 = null;
	public QueryOperEnum                         mobClickedCntOper                   = null;

	public Integer                               installAppCnt                       = null;
	public List<Integer>                         installAppCntValues                 = null;
	public QueryOperEnum                         installAppCntOper                   = null;

	public Integer                               openAppCnt                          = null;
	public List<Integer>                         openAppCntValues                    = null;
	public QueryOperEnum                         openAppCntOper                      = null;

	public Integer                               appViewCnt                          = null;
	public List<Integer>                         appViewCntValues                    = null;
	public QueryOperEnum                         appViewCntOper                      = null;

	public Integer                               joinCnt                             = null;
	public List<Integer>                         joinCntValues                       = null;
	public QueryOperEnum                         joinCntOper                         = null;

	public Integer                               usedCnt                             = null;
	public List<Integer>                         usedCntValues                       = null;
	public QueryOperEnum                         usedCntOper                         = null;

	/**
	 * createUserOid and updateUserOid are Integer criteria. The matching Account and TenantMember
	 * fields at the end of the class are separate and are not derived from them here.
	 */
	public Integer                               createUserOid                       = null;
	public List<Integer>                         createUserOidValues                 = null;
	public QueryOperEnum                         createUserOidOper                   = null;

	public Integer                               updateUserOid                       = null;
	public List<Integer>                         updateUserOidValues                 = null;
	public QueryOperEnum                         updateUserOidOper                   = null;

	/**
	 * createTime and updateTime each add From and To bounds, as expireTime does.
	 */
	public Date                                  createTime                          = null;
	public List<Date>                            createTimeValues                    = null;
    public Date                                  createTimeFrom                      = null;
    public Date                                  createTimeTo                        = null;
	public QueryOperEnum                         createTimeOper                      = null;

	public Date                                  updateTime                          = null;
	public List<Date>                            updateTimeValues                    = null;
    public Date                                  updateTimeFrom                      = null;
    public Date                                  updateTimeTo                        = null;
	public QueryOperEnum                         updateTimeOper                      = null;

	/**
	 * cfgExpireMin is an Integer group independent of expireTime and noExpire; nothing here ties
	 * them together.
	 */
	public Integer                               cfgExpireMin                        = null;
	public List<Integer>                         cfgExpireMinValues                  = null;
	public QueryOperEnum                         cfgExpireMinOper                    = null;

	public String                                inviteLink                          = null;
	public List<String>                          inviteLinkValues                    = null;
	public QueryOperEnum                         inviteLinkOper                      = null;

	/**
	 * These user fields are explicitly initialized to null, which has the same effect as the
	 * uninitialized ones in the entity class.
	 */
	public Account                               createUserEbo                       = null;
	public TenantMember                          createUserMemberEbo                 = null;
	public String                                createUserUid                       = null;

	public Account                               updateUserEbo                       = null;
	public TenantMember                          updateUserMemberEbo                 = null;
	public String                                updateUserUid                       = null;

    /**
     * Sets orderBy to reqOid and ascendant to false as defaults inherited by
     * BuddyCodeReqQueryBean. Callers change the ordering by overwriting these fields after
     * construction.
     */
    protected BuddyCodeReqCoreQueryBean() {
        this.orderBy = "reqOid";
        this.ascendant = false;
    }
}
