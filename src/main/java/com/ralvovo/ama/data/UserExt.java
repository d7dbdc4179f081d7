package com.ralvovo.ama.data;

import java.io.Serializable;

/**
 * Read-only user profile whose Boolean flags may be null when unset.
 */
public interface UserExt extends Serializable {

	public String getUserId();

	/**
	 * get the user display name.
	 * 
	 * @return user display name.
	 */
	public String getUserDispName();

	/**
	 * get the account email.
	 * 
	 * @return user's email.
	 */

	public String getEmail();

	public String getStatusText();

	public String getDid();

  public String getUid();

	/**
	 * Boolean rather than boolean, so callers must handle null before unboxing.
	 */
	public Boolean getUserIdSearchable();

	public Boolean getPublicEmail();

	public Boolean getPublicPhone();

	public Boolean getAllowExplore();

	public Boolean getAllowMatch();

	public Boolean getAllowNormalNotif();

	public Boolean getAllowChatNotif();

	public Boolean getAllowAutoAdd();
}
