/*
 * Enumerates the change kinds: eleven real constants behind the placeholder Unused_0, so that
 * ordinal, stored number and getEnum(int) key all agree. Conversion goes by name through valueOf,
 * by number through a switch, and to display text through toString(Context). That last one indexes
 * a localized string array by the stored number.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

// 異動種類. 
public enum DashChgTypeEnum implements L10NEnum {
  //Unused_0 佔位, 使 DashChgTypeEnum 的 value 等同於 ordinal 值
  Unused_0(0),
  // 被移除(管理者 或 會員移除) 
  DeleteTenant(1),

  // 移除成功後通知(A:租戶管理者移除 B:會員自己移除) 
  TenantDeleted(2),

  // 新增租戶時使用 
  JoinTenant(3),

  // 自己離開租戶 
  LeaveTenant(4),

  // 個人待辦事項異動 
  PersonTaskChg(5),

  // 個人行程異動 
  PersonEventChg(6),

  // 個人表單異動 
  PersonPollChg(7),

  // 社團待辦事項異動 
  TenantTaskChg(8),

  // 社團行程異動 
  TenantEventChg(9),

  // 社團表單異動 
  TenantPollChg(10),

  // 加入 Domain 
  JoinDomain(11),
  ;

  /**
   * Holds the eleven real constants in declaration order, so index() is one less than value():
   * TenantTaskChg has value 8 and index 7. getAllEnums hands out this same array, so callers must
   * not write to it, because index() and the localized-name list read it too.
   */
  private static DashChgTypeEnum[] allEnums = 
    { DeleteTenant, TenantDeleted, JoinTenant, LeaveTenant, PersonTaskChg, PersonEventChg, PersonPollChg, TenantTaskChg, TenantEventChg, TenantPollChg, JoinDomain};

  private int index;
  DashChgTypeEnum(int index)
  {
    this.index = index;
  }

  public static DashChgTypeEnum getEnum(String val)
  {
    // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
    // null.
    return valueOf(val);
  }

  public static DashChgTypeEnum getEnum(int idx)
  {
    switch(idx)
    {
      case 1:
        return DeleteTenant;
      case 2:
        return TenantDeleted;
      case 3:
        return JoinTenant;
      case 4:
        return LeaveTenant;
      case 5:
        return PersonTaskChg;
      case 6:
        return PersonEventChg;
      case 7:
        return PersonPollChg;
      case 8:
        return TenantTaskChg;
      case 9:
        return TenantEventChg;
      case 10:
        return TenantPollChg;
      case 11:
        return JoinDomain;
      default:
        return null;
    }
  }

  public static DashChgTypeEnum[] getAllEnums()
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

  public boolean above(DashChgTypeEnum val)
  {
    // Compares declaration order, so JoinDomain.above(DeleteTenant) is true and
    // DeleteTenant.below(JoinDomain) is true.
    return this.compareTo(val) > 0;
  }
  public boolean below(DashChgTypeEnum val)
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
      String[] strs = context.getResources().getStringArray(R.array.bdc_dashchgtypeenum);
      // A stored number past the end of the array falls back to its first entry. Any exception,
      // such as a missing resource, yields an empty string.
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
