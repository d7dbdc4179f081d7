/*
 * Maps system-note type codes to constants and localized names; only InitGroup (code 1) is a real
 * type. Unused_0 pads position 0 so that ordinal() equals the code stored in index. value()
 * returns that ordinal and above() and below() compare by it, while toString(Context) uses index
 * as the position in the bdc_systemnotetypeenum string array.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SystemNoteTypeEnum implements L10NEnum
{
  /**
   * Placeholder for code 0: getEnum(0) returns null for it, and index() throws because it is
   * missing from allEnums.
   */
  Unused_0(0),
  InitGroup(1);

  private int index;

  private static SystemNoteTypeEnum[] allEnums = new SystemNoteTypeEnum[]
  {
    InitGroup,
  };

  SystemNoteTypeEnum(int index)
  {
    this.index = index;
  }

  public static SystemNoteTypeEnum[] getAllEnums()
  {
    return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context context)
  {
    String[] enumNames = new String[allEnums.length];
    for (int i = 0; i < allEnums.length; i++)
    {
      enumNames[i] = allEnums[i].toString(context);
    }
    return enumNames;
  }

  public int value()
  {
    return ordinal();
  }

  /**
   * Only code 1 resolves; any other value returns null.
   */
  public static SystemNoteTypeEnum getEnum(final int index)
  {
    switch(index)
    {
      case 1:
        return InitGroup;

      default:
        return null;
    }
  }

  public static SystemNoteTypeEnum getEnum(final String name)
  {
    return Enum.valueOf(SystemNoteTypeEnum.class, name);
  }

  public boolean above(SystemNoteTypeEnum op)
  {
    return this.compareTo(op) > 0;
  }

  public boolean below(SystemNoteTypeEnum op)
  {
    return this.compareTo(op) < 0;
  }

  /**
   * InitGroup is the only entry of allEnums, so it gives 0.
   */
  public int index()
  {
    for(int i = 0; i < allEnums.length; i++)
    {
      if(allEnums[i].name().equals(this.name()))
      {
        return i;
      }
    }

    throw new RuntimeException("can't find enum index...");
  }

  @Override
  public String toString(Context context)
  {
    try
    {
      String[] localizedName = context.getResources().getStringArray(R.array.bdc_systemnotetypeenum);
      // InitGroup has index 1, so the array needs at least two entries for its own name. With one
      // entry the first element is returned instead, and an empty array ends in the catch with an
      // empty string.
      if (index < localizedName.length)
      {
        return localizedName[index];
      }
      else
      {
        return localizedName[0];
      }
    }
    catch(Exception e)
    {
      return "";
    }
  }
}
