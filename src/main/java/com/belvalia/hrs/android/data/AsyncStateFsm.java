/*
 * Lists the states of an async job, with localized labels. Each constant's stored index equals its
 * ordinal, so value(), index() and getEnum(int) all agree on 0 to 4. toString(Context) picks the
 * label at that index from the hrs_asyncstatefsm array.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum AsyncStateFsm implements L10NEnum {
  Pending(0),
  Processing(1),
  Completed(2),
  Failed(3),
  Cancelled(4);

  private static AsyncStateFsm[] allEnums = {
    Pending,
    Processing,
    Completed,
    Failed,
    Cancelled};
  
  private int index;

  AsyncStateFsm(int idx) {
    index = idx;
  }
  
  public int value() {
    return ordinal();
  }
  
  /**
   * Values outside 0 to 4 return null instead of throwing.
   */
  public static AsyncStateFsm getEnum(int val) {
    switch (val) {
      case 0:
        return Pending;
      case 1:
        return Processing;
      case 2:
        return Completed;
      case 3:
        return Failed;
      case 4:
        return Cancelled;
    }
    return null;
  }
  
  public static AsyncStateFsm getEnum(String name) {
    return valueOf(name);
  }
  
  /**
   * Compares by declaration order, so Failed.above(Completed) and Pending.below(Cancelled) are
   * both true.
   */
  public boolean above(AsyncStateFsm enumItem) {
    return (this.compareTo(enumItem) > 0) ? true : false;
  }
  
  public boolean below(AsyncStateFsm enumItem) {
    return (this.compareTo(enumItem) < 0) ? true : false;
  }
  
  public int index() {
    for (int i = 0; i < allEnums.length; i++) {
	    if (allEnums[i].name().equals(this.name())) {
	      return i;
	    }
    }
    throw new RuntimeException("can't find enum index...");
  }
  
  public static AsyncStateFsm[]  getAllEnums() {
    return allEnums;
  }
  
  /**
   * If the array has no entry at index, the first label is used. Any exception, such as a missing
   * resource or a null context, gives an empty string.
   */
  public String toString(Context ctx) {
    try {
      String[] items = ctx.getResources().getStringArray(R.array.hrs_asyncstatefsm);
      if (index < items.length) {
        return items[index];
      } else {
        return items[0];
      }
    } catch (Exception e) {
      return "";
    }
  }
  
  
  /**
   * Plain action names with no behaviour of their own attached in this enum.
   */
  public enum Action {
    Start, Reset, Succeed, Fail, Cancel;
  }
}
