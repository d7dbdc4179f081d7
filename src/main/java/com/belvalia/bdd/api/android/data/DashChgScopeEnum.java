/*
 * Pairs each constant with an integer code and a localized label. value() gives the declaration
 * position, and getEnum(int) turns codes 1 through 8 back into constants. The placeholder Unused_0
 * holds code 0 but sits outside allEnums, so getEnum(int), getAllEnums, index() and the
 * localized-name list all skip it. Labels come from the bdd_dashchgscopeenum string array, read at
 * each constant's index field.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DashChgScopeEnum  implements L10NEnum{
 	Unused_0(0),
	Tenant(1),
	TenantEvent(2),
	TenantTask(3),
	TenantPoll(4),
	Person(5),
	PersonTask(6),
	PersonEvent(7),
	PersonPoll(8),
	;

    /**
     * Offset into the label array; as declared it equals the ordinal, so array entry 0 is
     * Unused_0's label and Tenant reads entry 1.
     */
    private int index;

    DashChgScopeEnum(int index){this.index = index;}

    /**
     * Listable constants in declaration order; a constant's position here is its index(), so
     * Tenant is 0 and PersonPoll is 7, one less than value().
     */
    private static DashChgScopeEnum[] allEnums = new DashChgScopeEnum[] {
        		DashChgScopeEnum.Tenant,
			DashChgScopeEnum.TenantEvent,
			DashChgScopeEnum.TenantTask,
			DashChgScopeEnum.TenantPoll,
			DashChgScopeEnum.Person,
			DashChgScopeEnum.PersonTask,
			DashChgScopeEnum.PersonEvent,
			DashChgScopeEnum.PersonPoll,
        
    };

    public static DashChgScopeEnum[] getAllEnums() {
        return allEnums;
    }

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

    /**
     * Inverse of value() for 1 to 8 only; 0, negatives and 9 or more all return null, so Unused_0
     * does not round-trip.
     */
    public static DashChgScopeEnum getEnum(int value) {
        switch (value){
	        case 1:
	            return Tenant;
	        case 2:
	            return TenantEvent;
	        case 3:
	            return TenantTask;
	        case 4:
	            return TenantPoll;
	        case 5:
	            return Person;
	        case 6:
	            return PersonTask;
	        case 7:
	            return PersonEvent;
	        case 8:
	            return PersonPoll;
        }
        
        return null;
    }

    public static DashChgScopeEnum getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(DashChgScopeEnum targetValue){
        return this.compareTo(targetValue) > 0;
    }

    public boolean below(DashChgScopeEnum targetValue){
        return this.compareTo(targetValue) < 0;
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name()))
                return i;
        }

        // Reached only by Unused_0, the single constant absent from allEnums.
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context ctx){
        try {
        	DashChgScopeEnum e = this;

            String[] values = ctx.getResources().getStringArray(R.array.bdd_dashchgscopeenum);

            if(e.index < values.length)
                return values[e.index];
            else
                return values[0];
        } catch (Exception ex) {
            return "";
        }
    }
}
