/*
 * Names the seven weekdays that serve as the element type of Bitmap<WeekEnum> in ShiftTypeCoreEbo.
 * A placeholder at ordinal 0 makes each day's ordinal, value() and index field run from 1 for
 * Monday to 7 for Sunday. allEnums omits the placeholder, so index() is one less. Localized labels
 * come from a string array read at the index field.
 */
package com.belvalia.sft.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.sft.R;
import com.ralvovo.ama.data.L10NEnum;

public enum WeekEnum implements L10NEnum {
   Unused_0(0),
   Monday(1),
   Tuesday(2),
   Wednesday(3),
   Thursday(4),
   Friday(5),
   Saturday(6),
   Sunday(7),
   ;

   /**
    * Holds only the real days, so getAllEnums and getAllEnumLocalizedName return seven entries,
    * starting with Monday.
    */
   private static WeekEnum[] allEnums = new WeekEnum[] { 
      Monday,
      Tuesday,
      Wednesday,
      Thursday,
      Friday,
      Saturday,
      Sunday,
   };

   private int index;
   WeekEnum(int index){
      this.index = index;
   }
   public static WeekEnum[] getAllEnums(){
      return allEnums;
   }

   /**
    * Each label comes from toString(Context), so a failed lookup leaves an empty string in its
    * slot.
    */
   public static String[] getAllEnumLocalizedName(Context cxt){
      String[] ret = new String[allEnums.length];
      for (int i=0; i<allEnums.length; i++){
         ret[i] = allEnums[i].toString(cxt);
      }

      return ret;
   }

   public int value(){
      return ordinal();
   }

   /**
    * Code 0 returns null like any other code outside 1..7; among the shown lookups only
    * getEnum(String) returns Unused_0.
    */
   public static WeekEnum getEnum(int enumValue){
      switch(enumValue){
         case 1:
            return Monday;
         case 2:
            return Tuesday;
         case 3:
            return Wednesday;
         case 4:
            return Thursday;
         case 5:
            return Friday;
         case 6:
            return Saturday;
         case 7:
            return Sunday;
         default:
            return null;
      }
   }

   public static WeekEnum getEnum(String name){
      return valueOf(name);
   }

   public boolean above(WeekEnum end){
      return this.compareTo(end) > 0;
   }

   public boolean below(WeekEnum end){
      return this.compareTo(end) < 0;
   }

   /**
    * Position in allEnums: Wednesday gives 2 while value() gives 3. Unused_0 is absent, so it
    * throws RuntimeException.
    */
   public int index(){
      for (int i=0; i<allEnums.length; i++){
         if (allEnums[i].name().equals(name())){
            return i;
         }
      }

      throw new RuntimeException("can't find enum index...");
   }

   /**
    * Reads the array at the index field, so Wednesday reads a[3]. Slot 0 is read only for Unused_0
    * or as the fallback, and with fewer than eight entries the later days fall back to a[0].
    */
   @Override
   public String toString(Context ctx) {
      try{
         Resources res = ctx.getResources();
         String[] a = res.getStringArray(R.array.sft_weekenum);
         if (index < a.length) {
            return a[index];
         }
         return a[0];
      }catch(Exception e){
         return "";
      }
   }
}
