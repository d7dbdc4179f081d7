/*
 * Holds a keyed record's like and comment state: two Boolean flags, a like count, a comment count
 * and a record id, all null until assigned. The copy constructor takes every field from another
 * instance. toString hands off to dbgstr, which prints the runtime class name, identity hash and
 * each field for logs.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

abstract public class CommentLikeInfoCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String key = null;

	public Boolean isLike = null;

	public Boolean isComment = null;

	public Integer likeCnt = null;

	public Integer CommentCnt = null;

	public String appRecordId = null;

	public CommentLikeInfoCoreData() {
	}

	/**
	 * Field values are shared, not cloned; a null argument fails with NullPointerException on the
	 * first read.
	 */
	public CommentLikeInfoCoreData(CommentLikeInfoCoreData obj) throws Exception {
		this.key = obj.key;
		this.isLike = obj.isLike;
		this.isComment = obj.isComment;
		this.likeCnt = obj.likeCnt;
		this.CommentCnt = obj.CommentCnt;
		this.appRecordId = obj.appRecordId;
	}

	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			sb .append(this.getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append("[")
				.append("key=")
				.append(key)
				.append(",")

				.append("isLike=")
				.append(isLike)
				.append(",")

				.append("isComment=")
				.append(isComment)
				.append(",")

				.append("likeCnt=")
				.append(likeCnt)
				.append(",")

				.append("CommentCnt=")
				.append(CommentCnt)
				.append(",")

				.append("appRecordId=")
				.append(appRecordId)
				.append("]")
				;
		} catch (Exception e) {
			// Text appended before the failure is still returned below.
			android.util.Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}


}
