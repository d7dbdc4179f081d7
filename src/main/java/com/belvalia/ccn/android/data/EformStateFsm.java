/*
 * Eform lifecycle states with sparse stored numbers: Drafted 1, InProgress 2 and Closed 9, with
 * Unused placeholders filling the gaps so each ordinal matches its number. value() and
 * getEnum(int) convert between the two. allEnums and index() cover only the three real states, and
 * toString(Context) picks a localized label by that number.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformStateFsm implements L10NEnum {
  Unused_0(0), Drafted(1), InProgress(2), Unused_3(3), Unused_4(4), Unused_5(5), Unused_6(6), Unused_7(7), Unused_8(8), Closed(9);
  
  /**
   * index() throws for every Unused constant because none is listed here.
   */
  private static EformStateFsm[] allEnums = new EformStateFsm[] {
    Drafted,          
    InProgress,       
    Closed,           
  };
  
  public static EformStateFsm[] getAllEnums() {
    return allEnums;
  }
  
  EformStateFsm(int index) {
    this.index = index;
  }
  
  private int index;
  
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
   * Ordinal, which equals the declared number: Closed returns 9.
   */
  public int value() {
    return ordinal();
  }

  public static EformStateFsm getEnum(int value) {
    EformStateFsm enumValue = null;
          
    switch(value) {      
      case 1:          
        enumValue = Drafted;
        break;          
      case 2:          
        enumValue = InProgress;
        break; 
      case 9:          
        enumValue = Closed;
        break;         
    }
    
    return enumValue;
  }
  
  public static EformStateFsm getEnum(String str) {
    return EformStateFsm.valueOf(str);
  }
  
  
  public boolean above(EformStateFsm objct) {
    return compareTo(objct) > 0;
  }
  
  public boolean below(EformStateFsm objct) {
    return compareTo(objct) < 0;
  }
  
  @Override
  public String toString(Context context) {
    try {
      String[] localizedNames = context.getResources().getStringArray(R.array.ccn_eformstatefsm);
      // Closed needs a label array of at least ten entries. Shorter arrays give entry 0, and an
      // empty one gives an empty string.
      int limit = index < localizedNames.length ? index : 0; 
      return localizedNames[limit];
    } catch(Exception ex) {
    }
    
    return "";
  }
  
  /**
   * Two action names, kept apart from the states; nothing in this enum ties an action to a state.
   */
  public static enum Action {Submit, Close};
}
