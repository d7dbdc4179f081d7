/*
 * Defines the contact kinds, Email and PhoneNumber, behind the placeholder Unused_0 so that each
 * constant's ordinal equals its stored number. Lookups go by name through valueOf or by number
 * through a switch. toString(Context) maps the stored number to an entry in a localized string
 * array.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

// 通訊類型. 
public enum ContactTypeEnum implements L10NEnum {
  //Unused_0 佔位, 使 ContactTypeEnum 的 value 等同於 ordinal 值
  Unused_0(0),
  // Email 
  Email(1),

  // 電話號碼 
  PhoneNumber(2),
  ;

  /**
   * Lists only the real kinds, without Unused_0. So index() on Unused_0 throws, and
   * getAllEnumLocalizedName returns two entries.
   */
  private static ContactTypeEnum[] allEnums = 
    { Email, PhoneNumber};

  private int index;
  ContactTypeEnum(int index)
  {
    this.index = index;
  }

  public static ContactTypeEnum getEnum(String val)
  {
    return valueOf(val);
  }

  public static ContactTypeEnum getEnum(int idx)
  {
    switch(idx)
    {
      case 1:
        return Email;
      case 2:
        return PhoneNumber;
      default:
        // Zero, which is Unused_0's own number, and any number above 2 give null.
        return null;
    }
  }

  public static ContactTypeEnum[] getAllEnums()
  {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context context)
  {
    String[] all = new String[allEnums.length];
    for(int i=0;i<allEnums.length;++i)
    {
      all[i] = allEnums[i].toString(context);
    }
    return all;
  }

  public int value() { return this.ordinal(); }

  public boolean above(ContactTypeEnum val)
  {
    return this.compareTo(val) > 0;
  }
  public boolean below(ContactTypeEnum val)
  {
    return this.compareTo(val) < 0;
  }
  public int index()
  {
    for(int i=0;i<allEnums.length;++i)
    {
      if (allEnums[i].name().equals(this.name())) {
        return i;
      }
    }
    throw new RuntimeException("can't find enum index...");
  }
  
  public String toString(Context context) {
    try {
      // Example: Email stores 1 and reads strs[1]. With an empty array, the fallback strs[0]
      // throws, and the catch turns that into an empty string.
      String[] strs = context.getResources().getStringArray(R.array.bdc_contacttypeenum);
      if (index < strs.length) {
        return strs[index];
      }
      else {
        return strs[0];
      }
    } 
    catch(Exception x) {
      return "";
    }
  }
}
