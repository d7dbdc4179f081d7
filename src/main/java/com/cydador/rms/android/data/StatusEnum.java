/*
 * Maps status codes 1 and 2 to Enable and Disable, and to labels from the rms_statusenum string
 * array. Unused_0 holds code 0 so that each constant's ordinal equals its code. allEnums lists
 * only the two real states, and both index() and getAllEnumLocalizedName follow its order.
 */
package com.cydador.rms.android.data;

import android.content.Context;

import com.cydador.rms.R;
import com.ralvovo.ama.data.L10NEnum;

public enum StatusEnum implements L10NEnum {
   Unused_0(0)
   ,Enable(1)
   ,Disable(2)
   ;
   
   
   
   /**
    * index() gives Enable 0 and Disable 1, one below their codes.
    */
   private static StatusEnum[] allEnums = {Enable, Disable};

   private int index;

   private StatusEnum(int index) {
      this.index = index;
   }

   public static StatusEnum[] getAllEnums() {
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
     * Any code other than 1 and 2, including 0, gives null.
     */
    public static StatusEnum getEnum(int value) {
        switch (value) {
        case 1:
            return Enable;
        case 2:
            return Disable;
        default :
            return null;
        }
    }

   public static StatusEnum getEnum(String value) {
      return valueOf(value);
   }

   public boolean above(StatusEnum value) {
      return this.compareTo(value) > 0;
   }

   public boolean below(StatusEnum value) {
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
         String[] enumStrings = context.getResources().getStringArray(R.array.rms_statusenum);
         // Labels are read by code, so Enable uses entry 1 and Disable entry 2; entry 0 is the
         // fallback for a short array.
         if (index < enumStrings.length) {
            return enumStrings[index];
         } else {
            return enumStrings[0];
         }
      } catch (Exception e) {
         return "";
      }
   }

}
