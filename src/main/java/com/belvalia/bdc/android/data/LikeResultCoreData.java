/*
 * Abstract result holding a like count and whether the record is already liked, with a copy
 * constructor and a dbgstr form that toString reuses.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class LikeResultCoreData extends AmaData implements Serializable  {
	public LikeResultCoreData() { }
	/**
	 * Copies both wrapper references from source; a null source throws NullPointerException.
	 */
	public LikeResultCoreData(LikeResultCoreData source) throws Exception {
		likeCount = source.likeCount;
		alreadyLiked = source.alreadyLiked;
	}

private static final long serialVersionUID = 1L;
	public java.lang.Integer likeCount = null;
	public java.lang.Boolean alreadyLiked = null;
	/**
	 * Renders class name, hex identity hash and both fields, e.g. likeCount=null while unset; a
	 * failure is logged at debug level through android.util.Log and the partial text returned.
	 */
	public java.lang.String dbgstr() {
	      StringBuilder sb = new StringBuilder();
	      try {
	        sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
	        sb.append("likeCount=").append(likeCount).append(",");
	        sb.append("alreadyLiked=").append(alreadyLiked);
	        sb.append("]");
	      } catch(Exception ex) {
	        Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
	      }
	      return sb.toString();
	  }
	  public java.lang.String toString() { return dbgstr(); }
}
