/*
 * Abstract query bean whose fields come in groups per column: a single value, a list of values and
 * a QueryOperEnum, with createTime also getting From and To bounds; all of them start as null.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class UserFavorStickerCoreQueryBean extends BaseQueryBean {

	/**
	 * Sets the inherited defaults: an empty orderBy and ascending order.
	 */
	protected UserFavorStickerCoreQueryBean() {
	orderBy = "";
	ascendant = true;
	}

	public Integer userOid = null;

	public List<Integer> userOidValues = null;

	public QueryOperEnum userOidOper = null;

	public String stickerId = null;

	public List<String> stickerIdValues = null;

	public QueryOperEnum stickerIdOper = null;

	public Date createTime = null;

	public List<Date> createTimeValues = null;

	public Date createTimeFrom = null;

	public Date createTimeTo = null;

	public QueryOperEnum createTimeOper = null;

	public Integer favorOrder = null;

	public List<Integer> favorOrderValues = null;

	public QueryOperEnum favorOrderOper = null;

}
