/*
 * Lists a group member's states, each with a numeric index and a localized label. allEnums leaves
 * out Unused_0, so getAllEnums, getAllEnumLocalizedName and index() only see the four real states.
 * index() gives a position in that list, so Joined is 0, while value() returns the ordinal, so
 * Joined is 1. getEnum(int) maps 1 to 4 back to constants.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum GroupMemberStateEnum implements L10NEnum
{
   Unused_0(0),
   Joined(1),
   UnderReview(2),
   Invited(3),
   Blocked(4)
   ;

   private GroupMemberStateEnum(int index)
   {
      this.index = index;
   }

   private int index;

   private static GroupMemberStateEnum[] allEnums = new GroupMemberStateEnum[] {
      Joined,
      UnderReview,
      Invited,
      Blocked,
   };

   public static GroupMemberStateEnum[] getAllEnums() {
      return allEnums;
   }

   public static String[] getAllEnumLocalizedName(Context context) {
      String[] result = new String[allEnums.length];
      for (int i = 0; i < allEnums.length; i++) {
         result[i] = allEnums[i].toString(context);
      }
      return result;
   }

   public int value()
   {
      // The ordinal matches the constructor index only because the constants are declared in index
      // order, 0 to 4.
      return ordinal();
   }

   /**
    * Note: not allow to get 'Unused_0' from this magic function.
    */
   public static GroupMemberStateEnum getEnum(int value)
   {
      // Any number outside 1 to 4, including 0, returns null, so callers must check the result.
      switch (value)
      {
         case 1:
            return Joined;
         case 2:
            return UnderReview;
         case 3:
            return Invited;
         case 4:
            return Blocked;
      }
      // enum value not found...
      return null;
   }

   public static GroupMemberStateEnum getEnum(String name)
   {
      // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
      // null, and unlike getEnum(int) it returns Unused_0 for that name.
      return valueOf(name);
   }

   public boolean above(GroupMemberStateEnum e)
   {
      // Compares declaration order, so Blocked.above(Joined) is true because 4 > 1.
      return this.compareTo(e) > 0;
   }

   public boolean below(GroupMemberStateEnum e)
   {
      return this.compareTo(e) < 0;
   }

   public int index() {
      for (int i = 0; i < allEnums.length; i++) {
          // Linear search by name over four entries. Unused_0 is never found and reaches the
          // exception below.
          if (allEnums[i].name().equals(this.name())) {
              return i;
          }
      }
      throw new RuntimeException("can't find enum index...");
   }

   public String toString(Context context) {
      try {
         Resources res = context.getResources();
         String[] localizedArray = res.getStringArray(R.array.bdd_groupmemberstateenum);
         // The constructor index selects the array entry, so Invited uses entry 3. An index past
         // the end of the array falls back to entry 0.
         if (this.index < localizedArray.length) {
            return localizedArray[this.index];
         }
         return localizedArray[0];
      } catch (Exception e) {
         // Any failure, such as a null context, a missing resource or an empty array, gives an
         // empty string.
         return "";
      }
   }
}

// end of file
