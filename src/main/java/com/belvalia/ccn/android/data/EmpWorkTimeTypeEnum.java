/*
 * Work time type with two real values, CustWorkTime 1 and Shift 2. An Unused_0 placeholder keeps
 * each ordinal equal to its stored number. getEnum(int) returns null for anything other than 1 or
 * 2. allEnums, index() and getAllEnumLocalizedName cover only the two real values, in that order.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmpWorkTimeTypeEnum implements L10NEnum {
  Unused_0(0), CustWorkTime(1), Shift(2);
  
  private static EmpWorkTimeTypeEnum[] allEnums = new EmpWorkTimeTypeEnum[] {
    CustWorkTime,     
    Shift,            
  };
  
  public static EmpWorkTimeTypeEnum[] getAllEnums() {
    return allEnums;
  }
  
  public static String[] getAllEnumLocalizedName(Context context) {
    String[] names = new String[allEnums.length];
    for(int i = 0; i < allEnums.length; ++i)
      names[i] = allEnums[i].toString(context);
    return names;
  }  
  
  private int index;
  
  EmpWorkTimeTypeEnum(int index) {
    this.index = index;
  }
  
  /**
   * Returns the position in allEnums, so CustWorkTime gives 0 and Shift gives 1. Unused_0 reaches
   * the last slot unmatched and throws.
   */
  public int index() {
    int ret = 0;
    for(int i = 0; i < allEnums.length; ++i) {
      if(allEnums[i].name().equals(name())) {
        ret = i;
        break;
      }
      
      if(i >= allEnums.length - 1)
        throw new RuntimeException("can't find enum index...");
    }
    
    return ret;
  }
  
  public int value() {
    return ordinal();
  }

  public static EmpWorkTimeTypeEnum getEnum(int value) {
    EmpWorkTimeTypeEnum enumValue = null;
          
    switch(value) {      
      case 1:          
        enumValue = CustWorkTime;
        break;          
      case 2:          
        enumValue = Shift;
        break;         
    }
    
    return enumValue;
  }
  
  public static EmpWorkTimeTypeEnum getEnum(String str) {
    return EmpWorkTimeTypeEnum.valueOf(str);
  }
  
  public boolean above(EmpWorkTimeTypeEnum objct) {
    return compareTo(objct) > 0;
  }
  
  public boolean below(EmpWorkTimeTypeEnum objct) {
    return compareTo(objct) < 0;
  }
  
  @Override
  public String toString(Context context) {
    try {
      String[] localizedNames = context.getResources().getStringArray(R.array.ccn_empworktimetypeenum);
      // Uses the declared number, not index(): Shift reads entry 2 of the array, or entry 0 if the
      // array has only two entries.
      int limit = index < localizedNames.length ? index : 0; 
      return localizedNames[limit];
    } catch(Exception ex) {
    }
    
    return "";
  }
}
