/*
 * Lists three membership states in declaration order, with conversions between each state, its int
 * code, its name and a localized label. The index field, the ordinal and the position in allEnums
 * all match. As a result, value(), index() and getEnum(int) agree, and above/below compare by that
 * order.
 */
package com.belvalia.sft.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.sft.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ShiftTypeMbrStateFsm implements L10NEnum {
   Pending(0),
   Active(1),
   Inactive(2),
   ;

   private static ShiftTypeMbrStateFsm[] allEnums = new ShiftTypeMbrStateFsm[] { 
      Pending,
      Active,
      Inactive,
   };

   private int index;
   ShiftTypeMbrStateFsm(int index){
      this.index = index;
   }
   public static ShiftTypeMbrStateFsm[] getAllEnums(){
      return allEnums;
   }

   public int value(){
      return ordinal();
   }

   /**
    * Codes outside 0..2, such as 3 or -1, yield null rather than an exception.
    */
   public static ShiftTypeMbrStateFsm getEnum(int enumValue){
      switch(enumValue){
         case 0:
            return Pending;
         case 1:
            return Active;
         case 2:
            return Inactive;
         default:
            return null;
      }
   }

   /**
    * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
    * null.
    */
   public static ShiftTypeMbrStateFsm getEnum(String name){
      return valueOf(name);
   }

   public boolean above(ShiftTypeMbrStateFsm end){
      return this.compareTo(end) > 0;
   }

   public boolean below(ShiftTypeMbrStateFsm end){
      return this.compareTo(end) < 0;
   }

   /**
    * Linear search by name; for Active it returns 1.
    */
   public int index(){
      for (int i=0; i<allEnums.length; i++){
         if (allEnums[i].name().equals(name())){
            return i;
         }
      }

      throw new RuntimeException("can't find enum index...");
   }

   public static enum Action {
      CutOver,
   }

   /**
    * Reads the string array at the index field. An array that is too short falls back to its first
    * entry, and any exception, such as a missing resource or a null context, yields an empty
    * string.
    */
   @Override
   public String toString(Context ctx) {
      try{
         Resources res = ctx.getResources();
         String[] a = res.getStringArray(R.array.sft_shifttypembrstatefsm);
         if (index < a.length) {
            return a[index];
         }
         return a[0];
      }catch(Exception e){
         return "";
      }
   }
}
