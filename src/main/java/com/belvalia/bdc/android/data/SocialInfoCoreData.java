/*
 * Holds social counters and flags for one record: like, comment and read state with their counts,
 * plus member count, key and appRecordId. A copy constructor duplicates an instance field by
 * field, and toString delegates to dbgstr for a one-line dump of every field. Unset fields stay
 * null instead of taking zero or false.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

abstract public class SocialInfoCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String key = null;
	public Boolean isLike = null;
	public Boolean isComment = null;
	public Integer likeCnt = null;
	public Integer CommentCnt = null;
	public String appRecordId = null;
	public Boolean isRead = null;
	public Integer readCnt = null;
	public Integer memberCnt = null;

	public SocialInfoCoreData() {
	}

	/**
	 * Copies all nine fields; String, Boolean and Integer are immutable, so the copy shares no
	 * mutable state with the source. A null argument throws NullPointerException.
	 */
	public SocialInfoCoreData(SocialInfoCoreData object) throws Exception {
		this.key = object.key;
		this.isLike = object.isLike;
		this.isComment = object.isComment;
		this.likeCnt = object.likeCnt;
		this.CommentCnt = object.CommentCnt;
		this.appRecordId = object.appRecordId;
		this.isRead = object.isRead;
		this.readCnt = object.readCnt;
		this.memberCnt = object.memberCnt;
	}


	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			// Prints every field in declaration order, e.g.
			// ClassName@hex[key=k1,isLike=true,...,memberCnt=null]. A failure is logged at debug
			// level and the partial text is returned.
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("key="); sb.append(this.key); sb.append(",");
			sb.append("isLike="); sb.append(this.isLike); sb.append(",");
			sb.append("isComment="); sb.append(this.isComment); sb.append(",");
			sb.append("likeCnt="); sb.append(this.likeCnt); sb.append(",");
			sb.append("CommentCnt="); sb.append(this.CommentCnt); sb.append(",");
			sb.append("appRecordId="); sb.append(this.appRecordId); sb.append(",");
			sb.append("isRead="); sb.append(this.isRead); sb.append(",");
			sb.append("readCnt="); sb.append(this.readCnt); sb.append(",");
			sb.append("memberCnt="); sb.append(this.memberCnt); sb.append("]");
		}
		catch (Exception e) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}

		return sb.toString();
	}

	@Override
	public String toString() {
		// Reuses dbgstr so string concatenation and logging show the same text.
		return dbgstr();
	}
}
