/*
 * Maps assignment kinds to wire numbers and to labels from a string-array resource. Each
 * constant's number equals its ordinal, so value() and getEnum(int) round-trip. allEnums omits
 * Unused_0, so the listings and index() cover only Auto and Manual.
 */
package com.belvalia.ers.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ers.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformAssignTypeEnum implements L10NEnum {

Unused_0(0),

Auto(1),

Manual(2);

private static EformAssignTypeEnum[] allEnums = new EformAssignTypeEnum[]
{
 Auto,
 Manual
};

public static EformAssignTypeEnum[] getAllEnums() {
 return allEnums;
}

public static String[] getAllEnumLocalizedName(Context ctx)
{
 String[] labels = new String[allEnums.length];

 for (int ii = 0; ii < allEnums.length; ii++)
 {
   labels[ii] = allEnums[ii].toString(ctx);
 }

 return labels;
}

private int index;
EformAssignTypeEnum(int index) {
 this.index = index;
}

public int value() {
 return ordinal();
}

/**
 * Numbers not listed here, including 0, give null rather than Unused_0.
 */
public static EformAssignTypeEnum getEnum(int index) {
 switch (index) {

 case 1:
 return Auto;

 case 2:
 return Manual;

 }
 return null;
}

public static EformAssignTypeEnum getEnum(String name) {
 return valueOf(name);
}

public boolean above(EformAssignTypeEnum other){
 return this.compareTo(other) > 0 ? true : false;
}

public boolean below(EformAssignTypeEnum other){
 return this.compareTo(other) < 0 ? true : false;
}

/**
 * Returns the position in allEnums, not the wire number: Auto gives 0 while value() gives 1, and
 * Unused_0 throws.
 */
public int index() {
 for (int ii = 0; ii < allEnums.length; ii++) {
   if (allEnums[ii].name().equals(this.name())) {
     return ii;
   }
 }
 throw new RuntimeException("can't find enum index...");
}

@Override
public String toString(Context ctx) {
 String[] choices = null;
 try {
  Resources resources = ctx.getResources();
  choices = resources.getStringArray(R.array.ers_eformassigntypeenum);

  // Numbers past the end of the array fall back to its first label; any failure, such as a null
  // context, yields "".
  return index < choices.length ? choices[index] : choices[0];
 } catch(Exception ex) {
   return "";
 }
}
}
