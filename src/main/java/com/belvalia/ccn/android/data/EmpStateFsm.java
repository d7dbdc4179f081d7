/*
 * Employee lifecycle states numbered 0 to 4 with no gaps, so ordinal, declared number and position
 * in allEnums all agree, and index() never throws. getEnum(int) maps 0 to 4 back to constants and
 * returns null otherwise. getEnum(String) relies on valueOf, which throws for unknown names.
 * toString(Context) reads the label at the declared number from a string array resource.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmpStateFsm implements L10NEnum {
  New(0), Active(1), Suspended(2), Terminated(3), Deleted(4);
  
  private static EmpStateFsm[] allEnums = new EmpStateFsm[] {
    New,              
    Active,           
    Suspended,        
    Terminated,       
    Deleted,          
  };
  
  public static EmpStateFsm[] getAllEnums() {
    return allEnums;
  }
  
  private int index;
  
  EmpStateFsm(int index) {
    this.index = index;
  }
  
  public int value() {
    return ordinal();
  }

  public static EmpStateFsm getEnum(int value) {
    EmpStateFsm enumValue = null;
          
    switch(value) {      
      case 0:          
        enumValue = New;
        break;          
      case 1:          
        enumValue = Active;
        break;          
      case 2:          
        enumValue = Suspended;
        break;          
      case 3:          
        enumValue = Terminated;
        break;          
      case 4:          
        enumValue = Deleted;
        break;         
    }
    
    return enumValue;
  }
  
  public static EmpStateFsm getEnum(String str) {
    return EmpStateFsm.valueOf(str);
  }
  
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
  
  /**
   * above and below compare declaration order, so Terminated is above Active.
   */
  public boolean above(EmpStateFsm objct) {
    return compareTo(objct) > 0;
  }
  
  public boolean below(EmpStateFsm objct) {
    return compareTo(objct) < 0;
  }
  
  @Override
  public String toString(Context context) {
    try {
      String[] localizedNames = context.getResources().getStringArray(R.array.ccn_empstatefsm);
      // Falls back to entry 0 when the array holds fewer than five labels; any exception yields an
      // empty string.
      int limit = index < localizedNames.length ? index : 0; 
      return localizedNames[limit];
    } catch(Exception ex) {
    }
    
    return "";
  }
  
  /**
   * Six action names against five states; nothing here maps an action to a resulting state.
   */
  public static enum Action {New, Activate, Suspend, Resume, Terminate, Delete};
}
