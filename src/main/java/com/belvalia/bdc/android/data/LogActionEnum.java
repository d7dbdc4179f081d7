package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Action recorded in an item log row. The app only carries the value through, so only the
 * placeholder at ordinal 0 is declared.
 */
public enum LogActionEnum implements L10NEnum {
  Unused_0(0),
  ;

  private int index;

  LogActionEnum(int index) {
    this.index = index;
  }

  @Override
  public String toString(Context context) {
    try {
      String[] enumText = context.getResources().getStringArray(R.array.bdc_logactionenum);

      // Picks the entry by index; a short array falls back to entry 0, and any resource
      // error yields an empty string.
      if (this.index < enumText.length)
        return enumText[this.index];
      else
        return enumText[0];
    } catch (Exception e) {
      return "";
    }
  }
}
