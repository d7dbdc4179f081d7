/*
 * Carries a scanned invite code's link type, uid and tid as mutable public fields that subclasses
 * inherit. The copy constructor duplicates them, and toString renders them through dbgstr.
 */
package com.belvalia.bdd.api.android.data;

abstract public class QrCodeResultCoreData extends com.ralvovo.ama.data.AmaData implements java.io.Serializable {
  private static final long serialVersionUID = 1L;

  public InviteLinkTypeEnum linkType = null;

  public String uid = null;

  public String tid = null;

  /**
   * Copies the three references field by field, so the copy shares the same String and enum
   * instances; a null other throws NullPointerException.
   */
  public QrCodeResultCoreData(QrCodeResultCoreData other) throws Exception {
    this.linkType = other.linkType;
    this.uid = other.uid;
    this.tid = other.tid;
  }

  public QrCodeResultCoreData() {
  }

  public String dbgstr() {
    StringBuilder s;

    s = new StringBuilder();

    try {
      s.append(this.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)));

      s.append("[");

      s.append("linkType=").append(this.linkType).append(",");
      s.append("uid=").append(this.uid).append(",");
      s.append("tid=").append(this.tid);

      s.append("]");

    }
    catch (Exception xx) {
      android.util.Log.d(this.getClass().getSimpleName(), "dbgstr failed!", xx);
    }

    return s.toString();
  }

  public String toString() {
    return this.dbgstr();
  }
}
