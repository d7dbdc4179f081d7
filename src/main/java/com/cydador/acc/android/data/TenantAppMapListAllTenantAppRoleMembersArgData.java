/*
 * Serializable argument holder that carries tid, appCode, a nickname, and a page number and page
 * size in public fields, plus batch key items, and can print itself for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantAppMapListAllTenantAppRoleMembersArgData implements Serializable  {
	
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantAppMapListAllTenantAppRoleMembersArgData.class);
	public String tid = null;
	public String appCode = null;
	public String nickname = null;
	/**
	 * Both paging values are boxed and start null, and this class applies no default or range
	 * check, so null or negative values pass through unchanged.
	 */
	public Integer pageNum = null;
	public Integer pageSize = null;
	public Integer[] batchKeyItems;
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("tid=");
			sb.append(this.tid);
			sb.append(",");
			sb.append("appCode=");
			sb.append(this.appCode);
			sb.append(",");
			sb.append("nickname=");
			sb.append(this.nickname);
			sb.append(",");
			sb.append("pageNum=");
			sb.append(this.pageNum);
			sb.append(",");
			sb.append("pageSize=");
			sb.append(this.pageSize);
			sb.append("]");
		} catch (Exception e) {
			// If an append fails, the warning is logged and the partial text is returned without
			// the later fields or the closing bracket.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
