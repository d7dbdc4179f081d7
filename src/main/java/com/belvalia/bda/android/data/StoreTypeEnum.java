/*
 * Maps stored integer codes to storage types. Unused_0 takes ordinal 0, so value() gives 1 for
 * Local and 2 for S3, matching getEnum(int). allEnums lists only the two real types, and its
 * positions drive index() and the localized-name array.
 */
package com.belvalia.bda.android.data;

import android.content.Context;

import com.belvalia.bda.R;
import com.ralvovo.ama.data.L10NEnum;

public enum StoreTypeEnum implements L10NEnum {

  Unused_0(0),
  Local(1),
  S3(2)
  ;

  private static StoreTypeEnum[] allEnums = {
    Local,
    S3
  };

  private int  index;

  private StoreTypeEnum(int  index)
  {
    this.index = index;
  }

  public static StoreTypeEnum[]  getAllEnums()
  {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context ctx)
  {
    String[] localizedNames = new String[allEnums.length];
    for (int i = 0; i < allEnums.length; i++) {
      localizedNames[i] = allEnums[i].toString(ctx);
    }
    return localizedNames;
  }

  public int value()
  {
    return this.ordinal();
  }

  /**
   * Any code other than 1 or 2, including 0, yields null.
   */
  public static StoreTypeEnum getEnum(int value)
  {
    switch(value) {
    case 1: return Local;
    case 2: return S3;
    }
    return null;
  }

  public static StoreTypeEnum getEnum(String name)
  {
    return valueOf(name);
  }

  public boolean above(StoreTypeEnum val) {
    return this.compareTo(val) > 0;
  }

  public boolean below(StoreTypeEnum val) {
    return this.compareTo(val) < 0;
  }

  /**
   * Position within allEnums, not the constructor index: Local gives 0, S3 gives 1, and Unused_0
   * throws.
   */
  public int index() {
    for(int i=0;i<allEnums.length;i++) {
      if(allEnums[i].name().equals(this.name())) {
        return i;
      }
    }
    throw new RuntimeException("can't find enum index...");
  }

  @Override
  public String toString(Context ctx)
  {
    try
    {
      // Picks by the constructor index, so Local reads element 1 and S3 element 2. An index past
      // the array end falls back to element 0, and any exception, such as a missing resource,
      // yields "".
      String[] localizedNames = ctx.getResources().getStringArray(R.array.bda_storetypeenum);
      if(this.index < localizedNames.length) {
        return localizedNames[this.index];
      } else {
        return localizedNames[0];
      }
    } catch (Exception ex) {
      return "";
    }
  }
}
