/*
 * Holds a suggested buddy's identity, display data and buddy status, and can be copied or rendered
 * as text for debugging. The copy constructor takes the field references from another instance,
 * and toString delegates to dbgstr, which lists every field.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;

public abstract class SuggestBuddyStatusCoreData extends AmaData implements java.io.Serializable {
  private static final long serialVersionUID = 1L;
  public String tid = null;
  public Integer userOid = null;
  public String uid = null;
  public String userDispName = null;
  public T3File userPhoto = null;
  public BuddyStatusEnum buddyStatus = null;

  public SuggestBuddyStatusCoreData() {
    super();
  }

  /**
   * Copies references, so the new object shares r's userPhoto instance; a null r throws
   * NullPointerException at the first assignment.
   */
  public SuggestBuddyStatusCoreData(SuggestBuddyStatusCoreData r) throws Exception {
    this.tid = r.tid;
	this.userOid = r.userOid;
	this.uid = r.uid;
	this.userDispName = r.userDispName;
	this.userPhoto = r.userPhoto;
	this.buddyStatus = r.buddyStatus;
  }

  public String dbgstr() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");      
      sb.append("tid="); sb.append(tid); sb.append(',');
      sb.append("userOid="); sb.append(userOid); sb.append(',');
      sb.append("uid="); sb.append(uid); sb.append(',');
      sb.append("userDispName="); sb.append(userDispName); sb.append(',');
      sb.append("userPhoto="); sb.append(userPhoto); sb.append(',');
      sb.append("buddyStatus="); sb.append(buddyStatus);
      sb.append("]");
    } catch(Exception e) {
      // A failure while appending is logged at debug level under the class's simple name, and the
      // partial string is still returned.
      Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
    }
    return sb.toString();
  }

  // Standard toString...
  /**
  * Returns a string representation of the object.
  * @return a string representation of the object.
  */
  @Override
  public String toString() {
	  return dbgstr();
  }
}
