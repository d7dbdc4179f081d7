/*
 * Activity types keyed by codes 0 to 99, where only eight codes are real types and the rest are
 * placeholders. The placeholders fill every gap so each constant's ordinal equals its code, which
 * lets value() return the code and lets the label lookup index a resource array by position.
 * allEnums lists the eight real types for selection lists and for index().
 */
package com.cydador.crm.android.data;

import android.content.Context;

import com.cydador.crm.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ActivityTypeEnum implements L10NEnum {
    /**
     * Placeholder constants must stay in order; removing or inserting one shifts the ordinals of
     * all later constants, so value() and the compare methods no longer match the codes.
     */
    Unused_0( 0),
    Note( 1),
    Unused_2( 2),
    Call( 3),
    Email( 4),
    SMS( 5),
    Task( 6),
    Appointment( 7),
    Deal( 8),
    Unused_9( 9),
    Unused_10( 10),
    Unused_11( 11),
    Unused_12( 12),
    Unused_13( 13),
    Unused_14( 14),
    Unused_15( 15),
    Unused_16( 16),
    Unused_17( 17),
    Unused_18( 18),
    Unused_19( 19),
    Unused_20( 20),
    Unused_21( 21),
    Unused_22( 22),
    Unused_23( 23),
    Unused_24( 24),
    Unused_25( 25),
    Unused_26( 26),
    Unused_27( 27),
    Unused_28( 28),
    Unused_29( 29),
    Unused_30( 30),
    Unused_31( 31),
    Unused_32( 32),
    Unused_33( 33),
    Unused_34( 34),
    Unused_35( 35),
    Unused_36( 36),
    Unused_37( 37),
    Unused_38( 38),
    Unused_39( 39),
    Unused_40( 40),
    Unused_41( 41),
    Unused_42( 42),
    Unused_43( 43),
    Unused_44( 44),
    Unused_45( 45),
    Unused_46( 46),
    Unused_47( 47),
    Unused_48( 48),
    Unused_49( 49),
    Unused_50( 50),
    Unused_51( 51),
    Unused_52( 52),
    Unused_53( 53),
    Unused_54( 54),
    Unused_55( 55),
    Unused_56( 56),
    Unused_57( 57),
    Unused_58( 58),
    Unused_59( 59),
    Unused_60( 60),
    Unused_61( 61),
    Unused_62( 62),
    Unused_63( 63),
    Unused_64( 64),
    Unused_65( 65),
    Unused_66( 66),
    Unused_67( 67),
    Unused_68( 68),
    Unused_69( 69),
    Unused_70( 70),
    Unused_71( 71),
    Unused_72( 72),
    Unused_73( 73),
    Unused_74( 74),
    Unused_75( 75),
    Unused_76( 76),
    Unused_77( 77),
    Unused_78( 78),
    Unused_79( 79),
    Unused_80( 80),
    Unused_81( 81),
    Unused_82( 82),
    Unused_83( 83),
    Unused_84( 84),
    Unused_85( 85),
    Unused_86( 86),
    Unused_87( 87),
    Unused_88( 88),
    Unused_89( 89),
    Unused_90( 90),
    Unused_91( 91),
    Unused_92( 92),
    Unused_93( 93),
    Unused_94( 94),
    Unused_95( 95),
    Unused_96( 96),
    Unused_97( 97),
    Unused_98( 98),
    Others( 99)
    ;

	/**
	 * Real types only, in code order; index() reports positions in this array.
	 */
	static private ActivityTypeEnum[] allEnums = {
		Note,
		Call,
		Email,
		SMS,
		Task,
		Appointment,
		Deal,
		Others
	};
	
	private int index = 0;

    ActivityTypeEnum(int index) {
    	this.index = index;
	}

	public int value() {
		return ordinal();
	}

	/**
	 * Only the eight real codes map to constants; placeholder codes such as 2 or 50 return null,
	 * and so does 0.
	 */
	static public ActivityTypeEnum getEnum(int value) {
		switch(value) {
		case 1:
			return Note;
		case 3:
			return Call;
		case 4:
			return Email;
		case 5:
			return SMS;
		case 6:
			return Task;
		case 7:
			return Appointment;
		case 8:
			return Deal;
		case 99:
			return Others;
		default:
			return null;
		}
	}

	static public ActivityTypeEnum getEnum(String name) {
		// Unlike getEnum(int), this accepts placeholder names such as Unused_2 and throws
		// IllegalArgumentException for unknown names.
		return ActivityTypeEnum.valueOf(name);
	}
	
	static public ActivityTypeEnum[] getAllEnums() {
		return allEnums;
	}

	// localized string
	static public String[] getAllEnumLocalizedName(Context context) {
		String[] names = new String[allEnums.length];
		for(int ii=0; ii<allEnums.length; ii++){
			names[ii] = allEnums[ii].toString(context);
		}
		return names;
	}

	/**
	 * Compares declaration order, which equals code order here, so Others.above(Deal) is true.
	 */
	public boolean above(ActivityTypeEnum en) {
		return this.compareTo(en)>0;
	}

	public boolean below(ActivityTypeEnum en) {
		return this.compareTo(en)<0;
	}

	/**
	 * Others gives 7 and Note gives 0; any placeholder throws.
	 */
	public int index() {
		for (int ii=0; ii < allEnums.length; ii++) {
			if (allEnums[ii].name().equals(this.name())) {
				return ii;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			String[] sa = context.getResources().getStringArray(R.array.crm_activitytypeenum);
			// Others reads sa[99], so its label needs an array of 100 entries; a shorter array
			// falls back to sa[0].
			return index<sa.length ? sa[index] : sa[0];
		} catch (Exception ex) {
			return "";
		}
	}
}
