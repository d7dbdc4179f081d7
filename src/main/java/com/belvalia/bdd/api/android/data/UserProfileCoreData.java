/*
 * Holds a user's display name, photo and status text as serializable data; the copy constructor
 * shares the source's field references, and toString returns the bracketed debug text built by
 * dbgstr.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

import java.io.Serializable;

/**
 * The base data object for UserProfile.
 */
public abstract class UserProfileCoreData extends AmaData implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The user friendly display name.
	 */
	public String userDispName = null;
 /**
  * The user photo.
  */
 public T3File userPhoto = null;

    /**
	 * The status text.
	 */
	public String statusText = null;

		/**
		 * Default constructor.
		 */
		public UserProfileCoreData()
		{
			super();
		}

		/**
		 * Copy constructor.
		 */
		public UserProfileCoreData(UserProfileCoreData org) throws Exception
		{
			super();
			// Copies references, not contents, so both objects hold the same T3File; a null org
			// throws NullPointerException on this line.
			userDispName = org.userDispName;
			userPhoto = org.userPhoto;
			statusText = org.statusText;
		}

	public String dbgstr()
	{
		StringBuilder sb = new StringBuilder();

		try
		{
			sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)))
			.append("[");
			sb.append("userDispName=").append(userDispName).append(",");
			sb.append("userPhoto=").append(userPhoto).append(",");
			sb.append("statusText=").append(statusText);
			sb.append("]");
		}
		catch (Exception e)
		{
			// Any failure is logged and whatever text was appended so far is still returned.
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}

		return sb.toString();
	}

	@Override
	public String toString()
	{
		return dbgstr();
	}
}
