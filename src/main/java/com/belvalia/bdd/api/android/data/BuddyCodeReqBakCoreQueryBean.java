/*
 * Defines query criteria for BuddyCodeReqBak rows as public fields grouped per column. Each group
 * is a scalar value, a list of values and a QueryOperEnum, all null until a caller sets them. The
 * four Date columns, expireTime, createTimeBak, updateTimeBak and createTime, add From and To
 * bounds. Unlike BuddyCodeReqCoreQueryBean it has bakReason and the Bak audit columns but no
 * noExpire group and no Account or TenantMember fields. The protected constructor presets the
 * inherited ordering, and BuddyCodeReqBakQueryBean is the concrete type.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class BuddyCodeReqBakCoreQueryBean extends BaseQueryBean {

	/**
	 * reqOid is also the default orderBy column set in the constructor, so the column that
	 * identifies a row doubles as the sort key.
	 */
	public Integer                               reqOid                              = null;
	public List<Integer>                         reqOidValues                        = null;
	public QueryOperEnum                         reqOidOper                          = null;

	/**
	 * uid and did are String groups. Each group has its own operator field, so one bean can carry
	 * different operators for different columns.
	 */
	public String                                uid                                 = null;
	public List<String>                          uidValues                           = null;
	public QueryOperEnum                         uidOper                             = null;

	public String                                did                                 = null;
	public List<String>                          didValues                           = null;
	public QueryOperEnum                         didOper                             = null;

	/**
	 * brandTypeValues and bakReasonValues are enum-typed lists, so they hold only BrandTypeEnum
	 * and BakReasonEnum constants, not raw strings.
	 */
	public BrandTypeEnum                         brandType                           = null;
	public List<BrandTypeEnum>                   brandTypeValues                     = null;
	public QueryOperEnum                         brandTypeOper                       = null;

	public BakReasonEnum                         bakReason                           = null;
	public List<BakReasonEnum>                   bakReasonValues                     = null;
	public QueryOperEnum                         bakReasonOper                       = null;

	public String                                inviteCode                          = null;
	public List<String>                          inviteCodeValues                    = null;
	public QueryOperEnum                         inviteCodeOper                      = null;

	public String                                urlCode                             = null;
	public List<String>                          urlCodeValues                       = null;
	public QueryOperEnum                         urlCodeOper                         = null;

	/**
	 * expireTime has five fields instead of three: the From and To dates give a pair of range
	 * bounds next to the scalar and list forms.
	 */
	public Date                                  expireTime                          = null;
	public List<Date>                            expireTimeValues                    = null;
    public Date                                  expireTimeFrom                      = null;
    public Date                                  expireTimeTo                        = null;
	public QueryOperEnum                         expireTimeOper                      = null;

	/**
	 * The seven counter columns from clickedCnt to usedCnt use the plain scalar, list and operator
	 * pattern with Integer types, so a null is distinguishable from a zero.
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
	 * createUserOidBak and updateUserOidBak are plain Integer criteria; this bean has no Account
	 * or TenantMember fields to go with them.
	 */
	public Integer                               createUserOidBak                    = null;
	public List<Integer>                         createUserOidBakValues              = null;
	public QueryOperEnum                         createUserOidBakOper                = null;

	public Integer                               updateUserOidBak                    = null;
	public List<Integer>                         updateUserOidBakValues              = null;
	public QueryOperEnum                         updateUserOidBakOper                = null;

	/**
	 * createTimeBak and updateTimeBak each add From and To bounds, as expireTime does.
	 */
	public Date                                  createTimeBak                       = null;
	public List<Date>                            createTimeBakValues                 = null;
    public Date                                  createTimeBakFrom                   = null;
    public Date                                  createTimeBakTo                     = null;
	public QueryOperEnum                         createTimeBakOper                   = null;

	public Date                                  updateTimeBak                       = null;
	public List<Date>                            updateTimeBakValues                 = null;
    public Date                                  updateTimeBakFrom                   = null;
    public Date                                  updateTimeBakTo                     = null;
	public QueryOperEnum                         updateTimeBakOper                   = null;

	public String                                inviteLink                          = null;
	public List<String>                          inviteLinkValues                    = null;
	public QueryOperEnum                         inviteLinkOper                      = null;

	/**
	 * cfgExpireMin is an Integer group separate from expireTime; nothing here ties the two
	 * together.
	 */
	public Integer                               cfgExpireMin                        = null;
	public List<Integer>                         cfgExpireMinValues                  = null;
	public QueryOperEnum                         cfgExpireMinOper                    = null;

	/**
	 * createTime is the fourth Date column with From and To bounds, distinct from createTimeBak
	 * above.
	 */
	public Date                                  createTime                          = null;
	public List<Date>                            createTimeValues                    = null;
    public Date                                  createTimeFrom                      = null;
    public Date                                  createTimeTo                        = null;
	public QueryOperEnum                         createTimeOper                      = null;

    /**
     * Sets orderBy to reqOid and ascendant to false as defaults inherited by
     * BuddyCodeReqBakQueryBean. Callers change the ordering by overwriting these fields after
     * construction.
     */
    protected BuddyCodeReqBakCoreQueryBean() {
        this.orderBy = "reqOid";
        this.ascendant = false;
    }
}
