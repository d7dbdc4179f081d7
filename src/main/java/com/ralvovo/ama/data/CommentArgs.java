/*
 * Serializable holder of five public string fields: tid, app code, table name, record id and item
 * id.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;

public class CommentArgs implements Serializable {

	public String tid;

	public String appCode;

	public String tblName;

	public String recordId;

	public String itemId;

}
