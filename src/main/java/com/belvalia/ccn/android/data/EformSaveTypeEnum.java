/*
 * Two-valued save type for eforms, converted between stored integers, names and localized labels.
 * Each constant keeps its declared number in index, which equals its ordinal, so value() and
 * getEnum(int) round-trip for Draft and Submit. allEnums lists only those two for pickers, and
 * index() gives a constant's position there.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformSaveTypeEnum implements L10NEnum {
  Unused_0(0), Draft(1), Submit(2);
  
  /**
   * Unused_0 is left out, so index() throws for it and getAllEnumLocalizedName returns two labels.
   */
  private static EformSaveTypeEnum[] allEnums = new EformSaveTypeEnum[] {
    Draft,            
    Submit,           
  };
  
  public static EformSaveTypeEnum[] getAllEnums() {
    return allEnums;
  }
  
  public static String[] getAllEnumLocalizedName(Context context) {
    String[] names = new String[allEnums.length];
    for(int i = 0; i < allEnums.length; ++i)
      names[i] = allEnums[i].toString(context);
    return names;
  }  
  
  private int index;
  
  EformSaveTypeEnum(int index) {
    this.index = index;
  }
  
  /**
   * Returns the position in allEnums, not the index field: Draft gives 0 and Submit gives 1.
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

  public static EformSaveTypeEnum getEnum(int value) {
    EformSaveTypeEnum enumValue = null;
          
    switch(value) {      
      case 1:          
        enumValue = Draft;
        break;          
      case 2:          
        enumValue = Submit;
        break;         
    }
    
    return enumValue;
  }
  
  /**
   * valueOf throws IllegalArgumentException for an unknown name.
   */
  public static EformSaveTypeEnum getEnum(String str) {
    return EformSaveTypeEnum.valueOf(str);
  }
  
  public boolean above(EformSaveTypeEnum objct) {
    return compareTo(objct) > 0;
  }
  
  public boolean below(EformSaveTypeEnum objct) {
    return compareTo(objct) < 0;
  }
  
  @Override
  public String toString(Context context) {
    try {
      String[] localizedNames = context.getResources().getStringArray(R.array.ccn_eformsavetypeenum);
      // Labels are read by declared number, so Submit reads entry 2. With a two-entry array it
      // falls back to entry 0, and an empty or missing array yields an empty string.
      int limit = index < localizedNames.length ? index : 0; 
      return localizedNames[limit];
    } catch(Exception ex) {
    }
    
    return "";
  }
}
