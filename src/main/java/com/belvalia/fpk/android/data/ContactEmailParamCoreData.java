/*
 * Serializable email entry parameter: an optional emailOid, a category that defaults to EmailWork,
 * and the address as a plain String. The copy constructor and dbgstr support copying and logging,
 * and toString delegates to dbgstr.
 */
package com.belvalia.fpk.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class ContactEmailParamCoreData
  extends AmaData
  implements Serializable {
  private static final long serialVersionUID = 1L;
  
  public Integer emailOid = null;
  public EmailCategoryEnum emailType = EmailCategoryEnum.EmailWork;
  public String email = null;

  public ContactEmailParamCoreData() {}

  /**
   * Copies only emailType and email, so the new object's emailOid stays null; a null source throws
   * NullPointerException.
   */
  public ContactEmailParamCoreData(ContactEmailParamCoreData source) throws Exception {
    this.emailType = source.emailType;
    this.email = source.email;
  }

  public String dbgstr() {
    StringBuilder strBuilder = new StringBuilder();
    try {
      strBuilder.append(getClass().getName());
      strBuilder.append('@');
      strBuilder.append(Integer.toHexString(System.identityHashCode(this)));
      strBuilder.append("[");
      strBuilder.append("emailOid=");
      strBuilder.append(emailOid);
      strBuilder.append(",");
      strBuilder.append("emailType=");
      strBuilder.append(emailType);
      strBuilder.append(",");
      strBuilder.append("email=");
      strBuilder.append(email);
      strBuilder.append("]");
    } catch (Exception e) {
      // Failures while building are logged at debug level under the simple class name, and the
      // partial text is returned.
      Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
    }
    return strBuilder.toString();
  }

  @Override
  public String toString() {
    return dbgstr();
  }
}
