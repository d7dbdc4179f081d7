package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * The base query bean object for UserStickerPack.
 */
public abstract class UserStickerPackCoreQueryBean extends BaseQueryBean
{
	/**
	 * The pack oid.
	 */
	public Integer packOid = null;
	/**
	 * Each field has three forms: the single value, a list of values, and an operator for
	 * comparing them.
	 */
	public List<Integer> packOidValues = null;
	public QueryOperEnum packOidOper = null;

	/**
	 * The pack type.
	 */
	public StickerPackTypeEnum packType = null;
	public List<StickerPackTypeEnum> packTypeValues = null;
	public QueryOperEnum packTypeOper = null;

	/**
	 * The subscribed user.
	 */
	public Integer userOid = null;
	public List<Integer> userOidValues = null;
	public QueryOperEnum userOidOper = null;

	/**
	 * The user who subscribed this pack.
	 */
	public Integer createUserOid = null;
	public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;

	/**
	 * System create time (do not modify).
	 */
	public Date createTime = null;
	public List<Date> createTimeValues = null;
  /**
   * Range bounds on createTime, used in place of the single value or the list.
   */
  public Date createTimeFrom = null;
  public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;

	/**
	 * The sticker pack.
	 */
	public StickerPackQueryBean packSqb = null;


public Account createUserEbo;
public TenantMember createUserMemberEbo; //auxiliary information
public String createUserUid; //auxiliary information


	/**
	 * Default constructor
	 */
	protected UserStickerPackCoreQueryBean() {
		super();
		// An empty sort field with ascending order is the starting sort state.
		orderBy = "";
		ascendant = true;
	}
}
