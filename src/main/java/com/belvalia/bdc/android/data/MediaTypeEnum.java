package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Kind of content a comment or dialog carries, numbered as in the MediaTypeEnum of
 * com.belvalia.bdd.api.android.data (Image 1 to Sticker 7).
 */
public enum MediaTypeEnum implements L10NEnum {
  Unused_0(0),
  Image(1),
  Audio(2),
  Text(3),
  Video(4),
  UrlPreview(5),
  Location(6),
  Sticker(7),
  ;

  private int index;

  MediaTypeEnum(int index) {
    this.index = index;
  }

  @Override
  public String toString(Context context) {
    try {
      String[] enumText = context.getResources().getStringArray(R.array.bdc_mediatypeenum);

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
