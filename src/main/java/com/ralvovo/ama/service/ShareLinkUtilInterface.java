package com.ralvovo.ama.service;

import android.content.Context;

import com.ralvovo.ama.data.Ids;

/**
 * Two shareLink overloads; only the first takes a Service type.
 */
public interface ShareLinkUtilInterface {

	// 通过分享按钮分享的链接类型（分享链接 OR 内部业务对象链接）
	enum LinkType {
		/**
		 * ShareLink is a shared link; ObjectLink points to an internal business object.
		 */
		ShareLink, ObjectLink
	}

	enum Service {
		/**
		 * UNKNOWN is the fallback when the type is not known.
		 */
		UNKNOWN, NOTE, TASK, POLL, EVENT, ALBUM, FILE, LINK,

		// Moment Integration
		LEAVE, LEAVE_PRO, EXPENSE, ATTENDANCE, REQUEST_FOR_APPROVAL,

		/**
		 * Bulletin is mixed case unlike the other constants, so match it as written.
		 */
		Bulletin
		// End of Moment Integration
	} // 信息类型

	/**
	 * 分享
	 * 
	 * @param context
	 *            请求Activity
	 * @param ids
	 * @param objectType
	 *            对象类型
	 * @param service
	 *            信息类型
	 * @param linkType
	 *            分享的链接方式
	 * @param linkUrl
	 *            分享的链接地址
	 */
	void shareLink(Context context, Ids ids, String objectType, Service service, LinkType linkType, final String linkUrl);

	/**
	 * @param context
	 *            请求Activity
	 * @param ids
	 * @param objectType
	 *            对象类型
	 * @param linkUrl
	 *            分享的链接地址
	 * @param linkType
	 *            分享的链接方式
	 */
	void shareLink(Context context, Ids ids, String objectType, final String linkUrl, LinkType linkType);

}
