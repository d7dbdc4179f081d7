/*
 * Serializable holder of uid, buddyUid, buddyAlias and remark in public mutable fields, with a
 * reference-copying constructor and a dbgstr dump that toString returns.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class BuddyViewInfoCoreData extends AmaData implements Serializable {
  private static final long serialVersionUID = 1L;
  public String uid = null;
  public String buddyUid = null;
  public String buddyAlias = null;
  public String remark = null;


  public BuddyViewInfoCoreData() {

  }

  /**
   * Shallow field-by-field copy; a null argument fails with NullPointerException before any field
   * is set.
   */
  public BuddyViewInfoCoreData(BuddyViewInfoCoreData data) throws Exception {
    this.uid               = data.uid;
    this.buddyUid          = data.buddyUid;
    this.buddyAlias        = data.buddyAlias;
    this.remark            = data.remark;
  }


  public String dbgstr() {
    StringBuilder buf = new StringBuilder();
    try {
      buf.append(getClass().getName());
      buf.append('@');
      buf.append(Integer.toHexString(System.identityHashCode(this)));
      buf.append("[");
      buf.append("uid=").append(uid).append(",");
      buf.append("buddyUid=").append(buddyUid).append(",");
      buf.append("buddyAlias=").append(buddyAlias).append(",");
      // The last field gets no trailing comma, so output looks like
      // Name@hex[uid=a,buddyUid=b,buddyAlias=null,remark=null], with unset fields printed as the
      // text null.
      buf.append("remark=").append(remark);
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
