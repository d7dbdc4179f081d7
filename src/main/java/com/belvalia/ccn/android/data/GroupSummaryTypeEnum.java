/*
 * Enumerates the kinds of group summary counts. Each constant has an integer code that matches its
 * ordinal. The allEnums array leaves out Unused_0, so listings and localized name arrays hold six
 * entries. getEnum converts codes or names back to constants, and toString(Context) looks up a
 * localized label in a string-array resource by the code.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum GroupSummaryTypeEnum  implements L10NEnum
{

   Unused_0 (0),
   AttendanceCount (1),
   SignedCount (2),
   NotSignedCount (3),
   LateCount (4),
   EarlyCount (5),
   OuterCount (6),
   ;
   private int index;

   /**
    * Unused_0 is left out, so an entry's position here is its code minus one: AttendanceCount is
    * at 0 and OuterCount at 5.
    */
   private static GroupSummaryTypeEnum[] allEnums = {
            AttendanceCount,
            SignedCount,
            NotSignedCount,
            LateCount,
            EarlyCount,
            OuterCount,
         };

   GroupSummaryTypeEnum(int index) {
      this.index = index;
   }

   public static GroupSummaryTypeEnum[] getAllEnums()
   {
      return allEnums;
   }

   public static String[] getAllEnumLocalizedName(Context context)
   {
      String[] allEnumName = new String[allEnums.length];
      for (int i = 0; i < allEnums.length; i++)
      {
         // Each label comes from toString(context), so the resulting array is also six entries
         // long and lacks a label for Unused_0.
         allEnumName[i] = allEnums[i].toString(context);
      }
      return allEnumName;
   }

   public int value() {
      // Ordinal and the constructor code agree for every constant, since codes 0 through 6 follow
      // declaration order.
      return ordinal();
   }

   public static GroupSummaryTypeEnum getEnum(int value) {
      // Only codes 1 to 6 map to a constant; 0, which Unused_0.value() returns, and any other
      // number give null, so callers must handle null.
      switch(value) {
         case 1:
            return AttendanceCount;
         case 2:
            return SignedCount;
         case 3:
            return NotSignedCount;
         case 4:
            return LateCount;
         case 5:
            return EarlyCount;
         case 6:
            return OuterCount;
      }
      return null;
   }

   public static GroupSummaryTypeEnum getEnum(String value) {
         // Enum.valueOf throws IllegalArgumentException for an unknown name and
         // NullPointerException for null.
         return valueOf(value);
   }

   public boolean above(GroupSummaryTypeEnum t) {
         // Compares by declaration order, so LateCount.above(SignedCount) is true and Unused_0 is
         // below every other constant.
         return compareTo(t) > 0 ;
   }

   public boolean below(GroupSummaryTypeEnum t) {
         return compareTo(t) < 0 ;
   }

   public int index () {
      // Returns the position in allEnums, not the code: LateCount gives 3 while its code is 4.
      // Unused_0 is not in the array, so it reaches the exception.
      for (int i=0; i<allEnums.length; i++)
      {
         if ( allEnums[i].name().equals( this.name() ) )
         {
            return i;
         }
      }
      throw new RuntimeException ("can't find enum index...");
   }


   public String toString (Context context) {
      try
      {
         android.content.res.Resources res = context.getResources();
         String[] total =
            res.getStringArray(R.array.ccn_groupsummarytypeenum);

         // Uses the constructor code, not index(), to pick from the resource array: LateCount
         // reads entry 4. Any code past the array's end falls back to entry 0.
         return (index < total.length) ? total[index] : total[0];
      }
      //Just consume it, if the resource not found, return empty string.
      catch (Exception ex)
      {
      }

      return "";
   }
}
