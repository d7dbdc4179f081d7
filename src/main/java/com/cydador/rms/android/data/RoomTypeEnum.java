/*
 * Maps integer room-type codes to enum constants and to localized labels. Each constant's position
 * in the declaration equals its code, so the Unused_N placeholders fill codes 3 to 98 and value(),
 * above() and below() can rely on ordinal(). Only Room, ConfBridge and Others can be selected.
 * getAllEnums, getAllEnumLocalizedName and index() all walk the same allEnums array, so their
 * positions line up.
 */
package com.cydador.rms.android.data;

import android.content.Context;

import com.cydador.rms.R;
import com.ralvovo.ama.data.L10NEnum;

public enum RoomTypeEnum implements L10NEnum {
   Unused_0(0)
   ,Room(1)
   ,ConfBridge(2)
   ,Unused_3(3)
   ,Unused_4(4)
   ,Unused_5(5)
   ,Unused_6(6)
   ,Unused_7(7)
   ,Unused_8(8)
   ,Unused_9(9)
   ,Unused_10(10)
   ,Unused_11(11)
   ,Unused_12(12)
   ,Unused_13(13)
   ,Unused_14(14)
   ,Unused_15(15)
   ,Unused_16(16)
   ,Unused_17(17)
   ,Unused_18(18)
   ,Unused_19(19)
   ,Unused_20(20)
   ,Unused_21(21)
   ,Unused_22(22)
   ,Unused_23(23)
   ,Unused_24(24)
   ,Unused_25(25)
   ,Unused_26(26)
   ,Unused_27(27)
   ,Unused_28(28)
   ,Unused_29(29)
   ,Unused_30(30)
   ,Unused_31(31)
   ,Unused_32(32)
   ,Unused_33(33)
   ,Unused_34(34)
   ,Unused_35(35)
   ,Unused_36(36)
   ,Unused_37(37)
   ,Unused_38(38)
   ,Unused_39(39)
   ,Unused_40(40)
   ,Unused_41(41)
   ,Unused_42(42)
   ,Unused_43(43)
   ,Unused_44(44)
   ,Unused_45(45)
   ,Unused_46(46)
   ,Unused_47(47)
   ,Unused_48(48)
   ,Unused_49(49)
   ,Unused_50(50)
   ,Unused_51(51)
   ,Unused_52(52)
   ,Unused_53(53)
   ,Unused_54(54)
   ,Unused_55(55)
   ,Unused_56(56)
   ,Unused_57(57)
   ,Unused_58(58)
   ,Unused_59(59)
   ,Unused_60(60)
   ,Unused_61(61)
   ,Unused_62(62)
   ,Unused_63(63)
   ,Unused_64(64)
   ,Unused_65(65)
   ,Unused_66(66)
   ,Unused_67(67)
   ,Unused_68(68)
   ,Unused_69(69)
   ,Unused_70(70)
   ,Unused_71(71)
   ,Unused_72(72)
   ,Unused_73(73)
   ,Unused_74(74)
   ,Unused_75(75)
   ,Unused_76(76)
   ,Unused_77(77)
   ,Unused_78(78)
   ,Unused_79(79)
   ,Unused_80(80)
   ,Unused_81(81)
   ,Unused_82(82)
   ,Unused_83(83)
   ,Unused_84(84)
   ,Unused_85(85)
   ,Unused_86(86)
   ,Unused_87(87)
   ,Unused_88(88)
   ,Unused_89(89)
   ,Unused_90(90)
   ,Unused_91(91)
   ,Unused_92(92)
   ,Unused_93(93)
   ,Unused_94(94)
   ,Unused_95(95)
   ,Unused_96(96)
   ,Unused_97(97)
   ,Unused_98(98)
   ,Others(99)
   ;
   
   
   
   /**
    * Selectable subset in display order. Positions here, not codes, are what index() returns: Room
    * 0, ConfBridge 1, Others 2.
    */
   private static RoomTypeEnum[] allEnums = {Room, ConfBridge, Others};

   /**
    * The code given in the declaration, equal to ordinal() for every constant; toString(Context)
    * uses it as the string-array subscript.
    */
   private int index;

   private RoomTypeEnum(int index) {
      this.index = index;
   }

   public static RoomTypeEnum[] getAllEnums() {
      // Returns the shared static array itself, so writes by a caller change what later calls and
      // index() see.
      return allEnums;
   }

   public static String[] getAllEnumLocalizedName(Context context) {
      // Labels follow allEnums order, so label i belongs to getAllEnums()[i]; a failed lookup puts
      // an empty string in that slot instead of throwing.
      String[] allEnumsName = new String[allEnums.length];
      for (int i = 0; i < allEnums.length; i++) {
         allEnumsName[i] = allEnums[i].toString(context);
      }

      return allEnumsName;
   }

   public int value() {
        // Derived from declaration order, not from the index field; Others is the hundredth
        // constant, so this returns 99.
        return ordinal();
    }

    /**
     * Only codes 1, 2 and 99 resolve; 0, the placeholder codes 3 to 98 and any other number give
     * null.
     */
    public static RoomTypeEnum getEnum(int value) {
        switch (value) {
        case 1:
            return Room;
        case 2:
            return ConfBridge;
        case 99:
            return Others;
        default :
            return null;
        }
    }

   public static RoomTypeEnum getEnum(String value) {
      // Unlike getEnum(int), a name such as Unused_5 resolves to its placeholder; an unknown name
      // throws IllegalArgumentException.
      return valueOf(value);
   }

   public boolean above(RoomTypeEnum value) {
      return this.compareTo(value) > 0;
   }

   public boolean below(RoomTypeEnum value) {
      return this.compareTo(value) < 0;
   }
   
   public int index() {
      for (int i=0; i<allEnums.length; i++) {
         if(allEnums[i].name().equals(this.name())) {
            return i;
         }
      }
      // Reached for every Unused_N constant, since none is in allEnums.
      throw new RuntimeException("can't find enum index...");
   }
   
   @Override
   public String toString(Context context) {
      try {
         String[] enumStrings = context.getResources().getStringArray(R.array.rms_roomtypeenum);
         // Others reads entry 99, so a label array with fewer than 100 entries sends it to the
         // fallback entry 0.
         if (index < enumStrings.length) {
            return enumStrings[index];
         } else {
            return enumStrings[0];
         }
      } catch (Exception e) {
         // A missing resource, or an empty array that makes enumStrings[0] throw, both end here
         // with an empty label.
         return "";
      }
   }

}
