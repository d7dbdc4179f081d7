/*
 * Kinds of extra data, Eform through ShiftBreak, stored as numbers 1 to 6, with Unused_0 holding
 * place 0 so ordinals match those numbers. value() and getEnum(int) convert both ways, and
 * getEnum(int) returns null for 0 or anything above 6. allEnums, index() and
 * getAllEnumLocalizedName cover the six real kinds in declared order, and toString(Context) labels
 * each kind from a string array.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ExtraDataEnum implements L10NEnum {
  Unused_0(0), Eform(1), ReqPunch(2), Hrs(3), ApplyRemark(4), Shift(5), ShiftBreak(6);
  
  private static ExtraDataEnum[] allEnums = new ExtraDataEnum[] {
    Eform,            
    ReqPunch,         
    Hrs,              
    ApplyRemark,      
    Shift,            
    ShiftBreak,       
  };
  
  public static ExtraDataEnum[] getAllEnums() {
    return allEnums;
  }
  
  public static String[] getAllEnumLocalizedName(Context context) {
    String[] names = new String[allEnums.length];
    for(int i = 0; i < allEnums.length; ++i)
      names[i] = allEnums[i].toString(context);
    return names;
  }  
  
  private int index;
  
  ExtraDataEnum(int index) {
    this.index = index;
  }
  
  /**
   * Position among the six real kinds: Eform gives 0 and ShiftBreak gives 5. Calling it on
   * Unused_0 throws after the last slot fails to match.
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

  public static ExtraDataEnum getEnum(int value) {
    ExtraDataEnum enumValue = null;
          
    switch(value) {      
      case 1:          
        enumValue = Eform;
        break;          
      case 2:          
        enumValue = ReqPunch;
        break;          
      case 3:          
        enumValue = Hrs;
        break;          
      case 4:          
        enumValue = ApplyRemark;
        break;          
      case 5:          
        enumValue = Shift;
        break;          
      case 6:          
        enumValue = ShiftBreak;
        break;         
    }
    
    return enumValue;
  }
  
  public static ExtraDataEnum getEnum(String str) {
    return ExtraDataEnum.valueOf(str);
  }
  
  /**
   * Compares declaration order, so Shift is above Hrs and Unused_0 is below all the others.
   */
  public boolean above(ExtraDataEnum objct) {
    return compareTo(objct) > 0;
  }
  
  public boolean below(ExtraDataEnum objct) {
    return compareTo(objct) < 0;
  }
  
  @Override
  public String toString(Context context) {
    try {
      String[] localizedNames = context.getResources().getStringArray(R.array.ccn_extradataenum);
      // ShiftBreak reads entry 6, so the array needs seven entries; otherwise entry 0 is used. An
      // empty or missing array returns an empty string.
      int limit = index < localizedNames.length ? index : 0; 
      return localizedNames[limit];
    } catch(Exception ex) {
    }
    
    return "";
  }
}
