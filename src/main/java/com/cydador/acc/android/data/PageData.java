/*
 * Serializable bundle of identifiers for one page: tenant, app, page, table and record keys, the
 * user, and a chatroom flag.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

public class PageData implements Serializable {
	private static final long serialVersionUID = -1140322379028247660L;

	public String tid;
	public String appCode;
	public String pageId;
	public String tblName;
	public Long recordOid;
	public String recordOidEnc;
	public Long userOid;
	public String recordItemId;
	public boolean chatroom;
}
