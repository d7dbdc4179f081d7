/*
 * Lists eleven usable constants plus the placeholder Unused_0, each with an integer code and a
 * localized label. Codes are ordinals: value() reports them and getEnum(int) maps 1 to 11 back,
 * with JoinDomain at 11. Labels come from the bdd_dashchgtypeenum string array.
 * getAllEnumLocalizedName builds them in allEnums order, so names[i] labels getAllEnums()[i] and
 * is the label at array position i + 1.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DashChgTypeEnum  implements L10NEnum{
 	Unused_0(0),
	DeleteTenant(1),
	TenantDeleted(2),
	JoinTenant(3),
	LeaveTenant(4),
	PersonTaskChg(5),
	PersonEventChg(6),
	PersonPollChg(7),
	TenantTaskChg(8),
	TenantEventChg(9),
	TenantPollChg(10),
	JoinDomain(11),
	;

    private int index;

    DashChgTypeEnum(int index){this.index = index;}

    private static DashChgTypeEnum[] allEnums = new DashChgTypeEnum[] {
        		DashChgTypeEnum.DeleteTenant,
			DashChgTypeEnum.TenantDeleted,
			DashChgTypeEnum.JoinTenant,
			DashChgTypeEnum.LeaveTenant,
			DashChgTypeEnum.PersonTaskChg,
			DashChgTypeEnum.PersonEventChg,
			DashChgTypeEnum.PersonPollChg,
			DashChgTypeEnum.TenantTaskChg,
			DashChgTypeEnum.TenantEventChg,
			DashChgTypeEnum.TenantPollChg,
			DashChgTypeEnum.JoinDomain,
        
    };

    public static DashChgTypeEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * One label per allEnums entry, so the result always has 11 slots. With a null or failing
     * context each slot becomes an empty string, since toString(Context) swallows the exception.
     */
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] names = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            names[i] = allEnums[i].toString(context);
        }

        return names;
    }

    public int value() {
        return this.ordinal();
    }

    public static DashChgTypeEnum getEnum(int value) {
        switch (value){
	        case 1:
	            return DeleteTenant;
	        case 2:
	            return TenantDeleted;
	        case 3:
	            return JoinTenant;
	        case 4:
	            return LeaveTenant;
	        case 5:
	            return PersonTaskChg;
	        case 6:
	            return PersonEventChg;
	        case 7:
	            return PersonPollChg;
	        case 8:
	            return TenantTaskChg;
	        case 9:
	            return TenantEventChg;
	        case 10:
	            return TenantPollChg;
	        case 11:
	            return JoinDomain;
        }
        
        return null;
    }

    public static DashChgTypeEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Compares declaration order, which here matches the codes: JoinDomain.above(DeleteTenant) is
     * true, and every other constant is above Unused_0.
     */
    public boolean above(DashChgTypeEnum targetValue){
        return this.compareTo(targetValue) > 0;
    }

    public boolean below(DashChgTypeEnum targetValue){
        return this.compareTo(targetValue) < 0;
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name()))
                return i;
        }

        throw new RuntimeException("can't find enum index...");
    }

    /**
     * Uses the index field, not index(): DeleteTenant reads array position 1. An index past the
     * array end falls back to position 0, and any exception, including one from an empty array,
     * returns an empty string.
     */
    public String toString(Context ctx){
        try {
        	DashChgTypeEnum e = this;

            String[] values = ctx.getResources().getStringArray(R.array.bdd_dashchgtypeenum);

            if(e.index < values.length)
                return values[e.index];
            else
                return values[0];
        } catch (Exception ex) {
            return "";
        }
    }
}
