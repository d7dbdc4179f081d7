/*
 * Defines domain type codes 0 to 99, where each constant's number equals its ordinal, and converts
 * them to and from ints, names and localized strings. Only the eleven named constants appear in
 * allEnums, which drives getAllEnums, getAllEnumLocalizedName and index(). getEnum(int) also
 * recognizes only those eleven. Localized text comes from the bdd_domaintypeenum string array and
 * is read by the constructor number, not by position in allEnums.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DomainTypeEnum implements L10NEnum {
  
  Unused_0(0),
  Religion(1),
  Neighborhood(2),
  Association(3),
  Interest(4),
  Alumni(5),
  Volunteer(6),
  Other(7),
  Work(8),
  Health(9),
  School(10),
  Unused_11(11),
  Unused_12(12),
  Unused_13(13),
  Unused_14(14),
  Unused_15(15),
  Unused_16(16),
  Unused_17(17),
  Unused_18(18),
  Unused_19(19),
  Unused_20(20),
  Unused_21(21),
  Unused_22(22),
  Unused_23(23),
  Unused_24(24),
  Unused_25(25),
  Unused_26(26),
  Unused_27(27),
  Unused_28(28),
  Unused_29(29),
  Unused_30(30),
  Unused_31(31),
  Unused_32(32),
  Unused_33(33),
  Unused_34(34),
  Unused_35(35),
  Unused_36(36),
  Unused_37(37),
  Unused_38(38),
  Unused_39(39),
  Unused_40(40),
  Unused_41(41),
  Unused_42(42),
  Unused_43(43),
  Unused_44(44),
  Unused_45(45),
  Unused_46(46),
  Unused_47(47),
  Unused_48(48),
  Unused_49(49),
  Unused_50(50),
  Unused_51(51),
  Unused_52(52),
  Unused_53(53),
  Unused_54(54),
  Unused_55(55),
  Unused_56(56),
  Unused_57(57),
  Unused_58(58),
  Unused_59(59),
  Unused_60(60),
  Unused_61(61),
  Unused_62(62),
  Unused_63(63),
  Unused_64(64),
  Unused_65(65),
  Unused_66(66),
  Unused_67(67),
  Unused_68(68),
  Unused_69(69),
  Unused_70(70),
  Unused_71(71),
  Unused_72(72),
  Unused_73(73),
  Unused_74(74),
  Unused_75(75),
  Unused_76(76),
  Unused_77(77),
  Unused_78(78),
  Unused_79(79),
  Unused_80(80),
  Unused_81(81),
  Unused_82(82),
  Unused_83(83),
  Unused_84(84),
  Unused_85(85),
  Unused_86(86),
  Unused_87(87),
  Unused_88(88),
  Unused_89(89),
  Unused_90(90),
  Unused_91(91),
  Unused_92(92),
  Unused_93(93),
  Unused_94(94),
  Unused_95(95),
  Unused_96(96),
  Unused_97(97),
  Unused_98(98),
  Unassigned(99);
  /**
   * Holds the constructor number, which toString(Context) uses as the position in the string
   * array. It equals ordinal() for every constant here.
   */
  private int index;
  private DomainTypeEnum(int index) {
    this.index = index;
  }
  /**
   * Lists the selectable constants in display order. The Unused_ constants are left out, so
   * index() throws for them.
   */
  private static DomainTypeEnum[] allEnums = {
    Religion,
    Neighborhood,
    Association,
    Interest,
    Alumni,
    Volunteer,
    Other,
    Work,
    Health,
    School,
  Unassigned
  };
  /**
   * Returns the shared array itself, so writing into it changes what later calls and index() see.
   */
  public static DomainTypeEnum[] getAllEnums() {
    return allEnums;
  }
  static public String[] getAllEnumLocalizedName(Context context) {
    String[] localizedNames = new String[allEnums.length];
    for(int i = 0; i < allEnums.length; ++i) {
      localizedNames[i] = allEnums[i].toString(context);
    }
    return localizedNames;
  }
  /**
   * Because the ordinal equals the constructor number, Work.value() is 8 and round-trips through
   * getEnum(8).
   */
  public int value() {
    return ordinal();
  }
  /**
   * Any number outside 1 to 10 and 99, including 0 and every Unused_ code, yields null.
   */
  public static DomainTypeEnum getEnum(int value) {
    switch(value) {
  case 1:
    return Religion;
  case 2:
    return Neighborhood;
  case 3:
    return Association;
  case 4:
    return Interest;
  case 5:
    return Alumni;
  case 6:
    return Volunteer;
  case 7:
    return Other;
  case 8:
    return Work;
  case 9:
    return Health;
  case 10:
    return School;
  case 99:
    return Unassigned;
    }
    return null;
  }

  /**
   * Matches the exact constant name through valueOf, which throws IllegalArgumentException for an
   * unknown name.
   */
  public static DomainTypeEnum getEnum(String strValue) {
    return valueOf(strValue);
  }

  /**
   * Compares by ordinal, so Health.above(Work) is true (9 > 8).
   */
  public boolean above(DomainTypeEnum obj) {return compareTo(obj) > 0;}
  public boolean below(DomainTypeEnum obj) {return compareTo(obj) < 0;}

  /**
   * Returns the position in allEnums, not the code: School gives 9 and Unassigned gives 10.
   */
  public int index() {
    for(int i = 0; i < allEnums.length; ++i) {
      if(allEnums[i].name().equals(name())) {
        return i;
      }
    }

    throw new RuntimeException(
        "can't find enum index...");
  }
  
  /**
   * Any failure, such as a missing resource, is swallowed and yields an empty string. A code past
   * the end of the array falls back to the first entry; for example, Unassigned's 99 with a
   * shorter array reads entry 0.
   */
  @Override
  public String toString(Context context) {
      String values[] = null;
      String ret = "";

      try {
          values = context.getResources().getStringArray(R.array.bdd_domaintypeenum);
          int vIdx = index;
          if(vIdx < values.length) {
            ret = values[vIdx];
          }
          else {
            ret = values[0];
          }
      }
      catch(Exception e) {
      }

      return ret;
  }

}
