/*
 * Serializable holder of one account's identifiers, photo URL, display names, status text and
 * info.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;

public class Account implements Serializable {

	public Integer accountOid;
	public String uid;
	public String photoUrl;
	public String dispUserNickname;
	public String userName;
	public String statusText;
	public String info;

}
