/*
 * Extends UserCoreEbo with a list of UserExt records, each a flat set of user details with
 * primitive flags.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserEbo extends UserCoreEbo {

	public List<UserExt> userExtList = new ArrayList<UserExt>();
	/**
	 * An inner class, not a static one: each UserExt keeps a reference to its UserEbo and must be
	 * created from one, as ebo.new UserExt().
	 */
	public class UserExt implements Serializable {
		/**
		 * The long and boolean fields default to 0 and false and cannot be null, unlike
		 * UserCoreEbo's boxed fields.
		 */
		public long userOid;
		public String uid;
		public String did;
		public String userId;
		public String email;
		public Phone phoneNumber;
		public boolean publicEmail;
		public boolean publicPhone;
		public boolean allowMatch;
		public boolean allowAutoAdd;
		public boolean allowExplore;
		public boolean allowNormalNotif;
		public boolean allowChatNotif;
		public boolean icalEnable;
		public T3File userPhoto;
		public String statusText;
		public String userDispName;
		public String icalUrl;
		public long lastUpdatedTime = 0;
	}
	
}
