/*
 * Serializable record of a user's name, emailOrPhone, userOid, uid, tid and BuddyStatusEnum
 * status, kept in public mutable fields. The copy constructor duplicates another instance field by
 * field, and toString returns the one-line dump built by dbgstr.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class BuddyUserStatusCoreData extends AmaData implements Serializable {
  private static final long serialVersionUID = 1L;
  public String  name = null;
  public String  emailOrPhone = null;
  public Integer userOid = null;
  public String  uid = null;
  public String  tid = null;
  public BuddyStatusEnum userStatus = null;


  public BuddyUserStatusCoreData() {

  }

  /**
   * Copies references only, so both objects share the same String and enum values; a null argument
   * throws NullPointerException on the first field read.
   */
  public BuddyUserStatusCoreData(BuddyUserStatusCoreData data) throws Exception {
    this.name              = data.name;
    this.emailOrPhone      = data.emailOrPhone;
    this.userOid           = data.userOid;
    this.uid               = data.uid;
    this.tid               = data.tid;
    this.userStatus        = data.userStatus;
  }


  public String dbgstr() {
    StringBuilder buf = new StringBuilder();
    try {
      buf.append(getClass().getName());
      buf.append('@');
      buf.append(Integer.toHexString(System.identityHashCode(this)));
      buf.append("[");
      buf.append("name=").append(name).append(",");
      buf.append("emailOrPhone=").append(emailOrPhone).append(",");
      buf.append("userOid=").append(userOid).append(",");
      buf.append("uid=").append(uid).append(",");
      buf.append("tid=").append(tid).append(",");
      buf.append("userStatus=").append(userStatus);
      buf.append("]");
    } catch (Exception ex) {
      Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
    }
    return buf.toString();
  }


  @Override
  public String toString() {
    return dbgstr();
  }

}
