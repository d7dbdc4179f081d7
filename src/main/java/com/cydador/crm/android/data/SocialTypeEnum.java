/*
 * Translates social network types between stored integers, constant names and labels from the
 * crm_socialtypeenum string array. Placeholder constants pad the declaration so that every ordinal
 * equals its constructor index; value() returns the ordinal and getEnum(int) reverses it. allEnums
 * holds the nine selectable types, in the order pickers receive labels from
 * getAllEnumLocalizedName.
 */
package com.cydador.crm.android.data;

import android.content.Context;

import com.cydador.crm.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * L10N prefix is crm_
 */
public enum SocialTypeEnum implements L10NEnum {
	Unused_0 (0),
	Skype (1),
	Facebook (2),
	Line (3),
	QQ (4),
	WeChat (5),
	Hangout (6),
	Twitter (7),
	LinkedIn (8),
	/**
	 * Unused_9 to Unused_98 only reserve ordinals so that Others lands on 99; removing one would
	 * shift Others and break round trips with stored values.
	 */
	Unused_9 (9),
	Unused_10 (10),
	Unused_11 (11),
	Unused_12 (12),
	Unused_13 (13),
	Unused_14 (14),
	Unused_15 (15),
	Unused_16 (16),
	Unused_17 (17),
	Unused_18 (18),
	Unused_19 (19),
	Unused_20 (20),
	Unused_21 (21),
	Unused_22 (22),
	Unused_23 (23),
	Unused_24 (24),
	Unused_25 (25),
	Unused_26 (26),
	Unused_27 (27),
	Unused_28 (28),
	Unused_29 (29),
	Unused_30 (30),
	Unused_31 (31),
	Unused_32 (32),
	Unused_33 (33),
	Unused_34 (34),
	Unused_35 (35),
	Unused_36 (36),
	Unused_37 (37),
	Unused_38 (38),
	Unused_39 (39),
	Unused_40 (40),
	Unused_41 (41),
	Unused_42 (42),
	Unused_43 (43),
	Unused_44 (44),
	Unused_45 (45),
	Unused_46 (46),
	Unused_47 (47),
	Unused_48 (48),
	Unused_49 (49),
	Unused_50 (50),
	Unused_51 (51),
	Unused_52 (52),
	Unused_53 (53),
	Unused_54 (54),
	Unused_55 (55),
	Unused_56 (56),
	Unused_57 (57),
	Unused_58 (58),
	Unused_59 (59),
	Unused_60 (60),
	Unused_61 (61),
	Unused_62 (62),
	Unused_63 (63),
	Unused_64 (64),
	Unused_65 (65),
	Unused_66 (66),
	Unused_67 (67),
	Unused_68 (68),
	Unused_69 (69),
	Unused_70 (70),
	Unused_71 (71),
	Unused_72 (72),
	Unused_73 (73),
	Unused_74 (74),
	Unused_75 (75),
	Unused_76 (76),
	Unused_77 (77),
	Unused_78 (78),
	Unused_79 (79),
	Unused_80 (80),
	Unused_81 (81),
	Unused_82 (82),
	Unused_83 (83),
	Unused_84 (84),
	Unused_85 (85),
	Unused_86 (86),
	Unused_87 (87),
	Unused_88 (88),
	Unused_89 (89),
	Unused_90 (90),
	Unused_91 (91),
	Unused_92 (92),
	Unused_93 (93),
	Unused_94 (94),
	Unused_95 (95),
	Unused_96 (96),
	Unused_97 (97),
	Unused_98 (98),
	Others (99);

    private int index;
    /**
     * The order here defines index() and label order, e.g. Skype 0 and Others 8.
     */
    private static SocialTypeEnum[] allEnums = {Skype, Facebook, Line, QQ, WeChat, Hangout, Twitter, LinkedIn, Others };

    private SocialTypeEnum(int index) {
        this.index = index;
    }

    public static SocialTypeEnum[] getAllEnums() {
    	return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
    	String[] strs = new String[allEnums.length];
    	for (int i=0; i<allEnums.length; i++) {
    		strs[i] = allEnums[i].toString(context);
    	}
    	return strs;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Unlisted values return null, e.g. getEnum(42) is null although Unused_42 exists.
     */
    public static SocialTypeEnum getEnum(int value) {
        switch(value) {
            case 1: return Skype;
            case 2: return Facebook;
            case 3: return Line;
            case 4: return QQ;
            case 5: return WeChat;
            case 6: return Hangout;
            case 7: return Twitter;
            case 8: return LinkedIn;
            case 99: return Others;
        }
        return null;
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for an unknown name and NullPointerException
     * for null.
     */
    public static SocialTypeEnum getEnum(String s) {
    	return SocialTypeEnum.valueOf(s);
    }

    /**
     * Compares declaration order, so Others is above every other constant.
     */
    public boolean above(SocialTypeEnum e) {
    	return (this.compareTo(e) > 0);
    }

    public boolean below(SocialTypeEnum e) {
    	return (this.compareTo(e) < 0);
    }

    /**
     * Placeholder constants are absent from allEnums, so they throw here.
     */
    public int index() {
    	for (int i=0; i<allEnums.length; i++) {
    		if (allEnums[i].name().equals(this.name()))
    			return i;
    	}
    	throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
    	try {
			String[] strs = context.getResources().getStringArray(R.array.crm_socialtypeenum);
			// Others reads entry 99 and needs at least 100 labels; a shorter array returns entry
			// 0, and any exception returns an empty string.
			if (this.index < strs.length) {
				return strs[this.index];
			}
			else {
				return strs[0];
			}
    	}
    	catch (Exception e) {
    		return "";
    	}
    }
}
