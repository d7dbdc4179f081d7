/*
 * Serializable phone entry parameter: an optional phoneOid, a category that defaults to Mobile,
 * and the number as a plain String. The copy constructor and dbgstr support copying and logging,
 * and toString delegates to dbgstr.
 */
package com.belvalia.fpk.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class ContactPhoneParamCoreData
  extends AmaData
  implements Serializable {
  private static final long serialVersionUID = 1L;
  
  public Integer phoneOid = null;
  public PhoneCategoryEnum phoneType = PhoneCategoryEnum.Mobile;
  public String number = null;

  public ContactPhoneParamCoreData() {}

  /**
   * Copies only phoneType and number, so the new object's phoneOid stays null; a null source
   * throws NullPointerException.
   */
  public ContactPhoneParamCoreData(ContactPhoneParamCoreData source) throws Exception {
    this.phoneType = source.phoneType;
    this.number = source.number;
  }

  public String dbgstr() {
    StringBuilder strBuilder = new StringBuilder();
    try {
      strBuilder.append(getClass().getName());
      strBuilder.append('@');
      strBuilder.append(Integer.toHexString(System.identityHashCode(this)));
      strBuilder.append("[");
      strBuilder.append("phoneOid=");
      strBuilder.append(phoneOid);
      strBuilder.append(",");
      strBuilder.append("phoneType=");
      strBuilder.append(phoneType);
      strBuilder.append(",");
      strBuilder.append("number=");
      strBuilder.append(number);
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
