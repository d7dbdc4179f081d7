/*
 * Enumerates message types with localized labels read from the bdc_dialogtypeenum string array.
 * Each constant stores an index that picks its label. allEnums lists the selectable constants but
 * leaves out Unused_0, and it backs getAllEnums, getAllEnumLocalizedName and index(). getEnum
 * turns a stored int or a constant name back into a constant.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DialogTypeEnum implements L10NEnum {
  /**
   * 功能未使用
   */
  Unused_0(0),
  /**
   * 申請好友
   */
  BuddyReq(1),
  /**
   * 意見回饋
   */
  Feedback(2),
  /**
   * 貼文
   */
  Post(3),;

  private int index;

  private DialogTypeEnum(int index) {
    this.index = index;
  }

  /**
   * 讓其他java低層元件(ex:顯示component)得此欄位各種enum值
   */
  public static DialogTypeEnum[] getAllEnums() {
    return allEnums;
  }

  /**
   * 讓其他java低層元件(ex:顯示component)得此欄位各種enum值
   */
  public static String[] getAllEnumLocalizedName(Context context) {
    String[] allEnumsStr = new String[getAllEnums().length];
    for (int i = 0; i < getAllEnums().length; i++) {
      // Labels follow allEnums order, so three entries come back: the labels at positions 1, 2 and
      // 3 of the resource array, for BuddyReq, Feedback and Post.
      allEnumsStr[i] = getAllEnums()[i].toString(context);
    }
    return allEnumsStr;
  }

  public int value() {
    // Returns the declaration position, which equals the constructor index for each constant; for
    // example, Post gives 3.
    return this.ordinal();
  }

  public static DialogTypeEnum getEnum(int enumValue) {
    // 0 and every unmatched value return null, so Unused_0 cannot be recovered from its own
    // value().
    switch (enumValue) {
      case 1:
        return BuddyReq;
      case 2:
        return Feedback;
      case 3:
        return Post;
    }

    return null;
  }

  public static DialogTypeEnum getEnum(String stringValue) {
    // The name must match a constant exactly, including case. An unknown name throws
    // IllegalArgumentException and null throws NullPointerException. "Unused_0" resolves here even
    // though getEnum(int) cannot return it.
    return Enum.valueOf(DialogTypeEnum.class, stringValue);
  }

  private static DialogTypeEnum[] allEnums = new DialogTypeEnum[] {
      BuddyReq,
      Feedback,
      Post,
  };

  public boolean above(DialogTypeEnum oth) {
    // Compares declaration order, so Post.above(BuddyReq) is true and BuddyReq.below(Feedback) is
    // true.
    return this.compareTo(oth) > 0;
  }

  public boolean below(DialogTypeEnum oth) {
    return this.compareTo(oth) < 0;
  }

  /** 取得此Enum的資源字串index（位址） */
  public int index() {
    // Returns the position in allEnums, not the stored index: BuddyReq gives 0 and Post gives 2.
    // Unused_0 is not in allEnums, so it reaches the exception.
    for (int i = 0; i < allEnums.length; i++)
      if (allEnums[i].name().equals(this.name()))
        return i;
    throw new RuntimeException("can't find enum index...");
  }

  @Override
  public String toString(Context context) {
    String theString = "";
    try {
      String[] st = context.getResources().getStringArray(
          R.array.bdc_dialogtypeenum);
      // When the array is shorter than index, the label falls back to entry 0. A missing resource
      // or an empty array throws inside the try, and the result stays the empty string.
      if (index < st.length)
        theString = st[index];
      else
        theString = st[0];

    } catch (java.lang.Exception e) {
    }
    return theString;
  }
}
