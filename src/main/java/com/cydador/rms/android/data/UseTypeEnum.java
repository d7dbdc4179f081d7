/*
 * Maps use-type codes 1 to 3 to Internal, External and Both, and to labels from the
 * rms_usetypeenum string array. Unused_0 occupies code 0 so that each ordinal equals its code.
 * allEnums, index() and getAllEnumLocalizedName share one order.
 */
package com.cydador.rms.android.data;

import android.content.Context;

import com.cydador.rms.R;
import com.ralvovo.ama.data.L10NEnum;

public enum UseTypeEnum implements L10NEnum {
   Unused_0(0)
   ,Internal(1)
   ,External(2)
   ,Both(3)
   ;
   
   
   
   /**
    * index() positions run one below the codes: Internal 0, External 1, Both 2.
    */
   private static UseTypeEnum[] allEnums = {Internal, External, Both};

   private int index;

   private UseTypeEnum(int index) {
      this.index = index;
   }

   public static UseTypeEnum[] getAllEnums() {
      return allEnums;
   }

   public static String[] getAllEnumLocalizedName(Context context) {
      String[] allEnumsName = new String[allEnums.length];
      for (int i = 0; i < allEnums.length; i++) {
         allEnumsName[i] = allEnums[i].toString(context);
      }

      return allEnumsName;
   }

   public int value() {
        return ordinal();
    }

    /**
     * Any code outside 1 to 3, including 0, returns null.
     */
    public static UseTypeEnum getEnum(int value) {
        switch (value) {
        case 1:
            return Internal;
        case 2:
            return External;
        case 3:
            return Both;
        default :
            return null;
        }
    }

   public static UseTypeEnum getEnum(String value) {
      return valueOf(value);
   }

   /**
    * Ordinal order equals code order, so Both is above Internal and External.
    */
   public boolean above(UseTypeEnum value) {
      return this.compareTo(value) > 0;
   }

   public boolean below(UseTypeEnum value) {
      return this.compareTo(value) < 0;
   }
   
   public int index() {
      for (int i=0; i<allEnums.length; i++) {
         if(allEnums[i].name().equals(this.name())) {
            return i;
         }
      }
      // Only Unused_0 reaches this.
      throw new RuntimeException("can't find enum index...");
   }
   
   @Override
   public String toString(Context context) {
      try {
         String[] enumStrings = context.getResources().getStringArray(R.array.rms_usetypeenum);
         // Labels are read by code, so Internal uses entry 1; an array too short for the code
         // falls back to entry 0.
         if (index < enumStrings.length) {
            return enumStrings[index];
         } else {
            return enumStrings[0];
         }
      } catch (Exception e) {
         // A missing resource, or an empty array, yields an empty label.
         return "";
      }
   }

}
