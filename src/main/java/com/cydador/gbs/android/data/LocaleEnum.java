package com.cydador.gbs.android.data;

import android.content.Context;

import com.cydador.gbs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Locales the server knows, named like Locale.toString() (the same set as
 * com.ralvovo.ama.data.LocaleEnum).
 */
public enum LocaleEnum implements L10NEnum {
  en(0),
  zh_TW(1),
  zh_CN(2),
  ;

  private int index;

  LocaleEnum(int index) {
    this.index = index;
  }

  @Override
  public String toString(Context context) {
    try {
      String[] enumText = context.getResources().getStringArray(R.array.gbs_localeenum);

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
