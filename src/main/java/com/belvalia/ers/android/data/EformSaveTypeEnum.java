/*
 * Maps save kinds to wire numbers and localized labels, laid out like the assignment kinds. Each
 * ordinal equals its constructor number, and Unused_0 is left out of allEnums.
 */
package com.belvalia.ers.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ers.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformSaveTypeEnum implements L10NEnum {

Unused_0(0),

Draft(1),

Submit(2);

private static EformSaveTypeEnum[] allEnums = new EformSaveTypeEnum[]
{
 Draft,
 Submit
};

/**
 * Hands out the shared array itself, so writing into it would change what index() and the label
 * list see.
 */
public static EformSaveTypeEnum[] getAllEnums() {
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
EformSaveTypeEnum(int index) {
 this.index = index;
}

public int value() {
 return ordinal();
}

/**
 * Both 0 and unknown numbers give null.
 */
public static EformSaveTypeEnum getEnum(int index) {
 switch (index) {

 case 1:
 return Draft;

 case 2:
 return Submit;

 }
 return null;
}

public static EformSaveTypeEnum getEnum(String name) {
 return valueOf(name);
}

public boolean above(EformSaveTypeEnum other){
 return this.compareTo(other) > 0 ? true : false;
}

public boolean below(EformSaveTypeEnum other){
 return this.compareTo(other) < 0 ? true : false;
}

/**
 * Scans linearly by name, so Draft gives 0 and Submit gives 1; Unused_0 is never found, so it
 * throws.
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
  choices = resources.getStringArray(R.array.ers_eformsavetypeenum);

  // Uses the constructor number, so Submit reads the third array entry; an array that is too short
  // falls back to entry 0.
  return index < choices.length ? choices[index] : choices[0];
 } catch(Exception ex) {
   return "";
 }
}
}
