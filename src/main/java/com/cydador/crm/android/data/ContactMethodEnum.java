/*
 * Lists the ways a contact can be reached, each constant carrying an integer index from 0 to 99,
 * of which only Phone (1), Email (2) and Other (99) are real choices. getEnum(int), allEnums and
 * the localized-name helpers deal only with those three. toString(Context) turns a constant's
 * index into a label from the crm_contactmethodenum string array.
 */
package com.cydador.crm.android.data;

import android.content.Context;

import com.cydador.crm.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ContactMethodEnum implements L10NEnum {
   
    Unused_0(0),
    Phone(1),
    Email(2),
    Unused_3(3),
    Unused_4(4),
    Unused_5(5),
    Unused_6(6),
    Unused_7(7),
    Unused_8(8),
    Unused_9(9),
    Unused_10(10),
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
    Other(99);
    
    ContactMethodEnum(int index) {
        this.index = index;
    }
    
    /**
     * Because the constants are declared in index order, index equals ordinal for every constant;
     * for example, Other is the 100th constant, with ordinal 99 and index 99.
     */
    private int index;
    /**
     * Returns the ordinal, which matches the constructor index, so value() round-trips through
     * getEnum(int) for Phone, Email and Other.
     */
    public int value() {
        return this.ordinal();
    }
    
    /**
     * Any value other than 1, 2 or 99, including the Unused indexes, yields null.
     */
    static public ContactMethodEnum getEnum(int val) {
         switch (val) {
         case 1:
            return ContactMethodEnum.Phone;
         case 2:
            return ContactMethodEnum.Email;
         case 99:
            return ContactMethodEnum.Other;
        }
        return null;
    }
    
     /**
      * Matches by constant name through valueOf, so an unknown name throws
      * IllegalArgumentException rather than returning null.
      */
     public static ContactMethodEnum getEnum(String val) {
        return ContactMethodEnum.valueOf(val);
       
    }
     
    /**
     * The order here fixes positions in index() and getAllEnumLocalizedName: Phone 0, Email 1,
     * Other 2.
     */
    private static ContactMethodEnum[] allEnums = {
        Phone,Email,Other
    };
    
    public static ContactMethodEnum[] getAllEnums() {
        return allEnums;
    }
    
    /**
     * above and below compare declaration order; for example, Other.above(Email) is true since 99
     * > 2.
     */
    public boolean above(ContactMethodEnum cme) {
        return this.compareTo(cme) > 0;
    }
    
    public boolean below(ContactMethodEnum cme) {
        return this.compareTo(cme) < 0;
    }
    
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] result = new String[allEnums.length];
        
        for (int i=0; i< allEnums.length; i++) {
            result[i] = allEnums[i].toString(context);
        }
        return result;
    }
    
    /**
     * Returns the position in allEnums, not the constructor index; for example, Other gives 2, and
     * any Unused constant throws.
     */
    public int index() {
        for (int i=0; i<allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }
    
    @Override
    public String toString(Context context)
    {
        try {
            // Looks up by constructor index, so Other reads element 99; if the array is shorter
            // than that, the code falls back to element 0.
            String[] localizedNames = context.getResources().getStringArray(R.array.crm_contactmethodenum);            
            if(this.index < localizedNames.length) {
                return localizedNames[this.index];
            } else {
                return localizedNames[0];
            }
        } catch (Exception e) {
            // Any failure, such as a missing resource, yields an empty string instead of throwing.
            return "";
        }
    }    
}
