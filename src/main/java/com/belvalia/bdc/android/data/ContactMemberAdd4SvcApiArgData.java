/*
 * Argument holder with contactKey, uid, originContact and contactType, plus an optional array of
 * ContactMemberPk batch keys. Fields start null. toString prints the class name, identity hash and
 * the four scalar fields but not batchKeyItems. If building the text fails, it logs a warning and
 * returns the partial text.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

public class ContactMemberAdd4SvcApiArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final org.slf4j.Logger logger =
		org.slf4j.LoggerFactory.getLogger(ContactMemberAdd4SvcApiArgData.class);

	public ContactMemberPk[] batchKeyItems;

	/** 通訊錄編號 */
	public String contactKey = null;

	/** 用戶/使用者編號 */
	public String uid = null;

	/** contact */
	public String originContact = null;

	public ContactTypeEnum contactType = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb .append(this.getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append("[")
				.append("contactKey=")
				.append(contactKey)
				.append(",")

				.append("uid=")
				.append(uid)
				.append(",")

				.append("originContact=")
				.append(originContact)
				.append(",")

				.append("contactType=")
				.append(contactType)
				.append("]")
				;
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
