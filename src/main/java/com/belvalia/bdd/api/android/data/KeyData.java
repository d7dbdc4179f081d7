/*
 * Serializable holder of six public string fields, all null until set.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

public class KeyData implements Serializable {

	public String	appCode;
	public String	tid;
	public String	recordId;
	public String	itemId;
	public String	tblName;
	public String	uuid;

}
