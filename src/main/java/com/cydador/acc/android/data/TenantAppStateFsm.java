/*
 * Lists the states of a tenant-app mapping and converts them to and from ints, names and localized
 * labels. Unused_0 fills ordinal 0, so ordinal and constructor index agree for each constant.
 * allEnums leaves Unused_0 out, so index() runs one below both. Action is a separate nested list
 * of seven names.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantAppStateFsm implements L10NEnum {
	/**
	 * A placeholder at ordinal 0, so New through Inactive get ordinals 1 to 6, matching their
	 * constructor arguments.
	 */
	Unused_0(0),
	New(1),
	Active(2),
	SchemaFailed(3),
	SchemaCreated(4),
	NotifyFailed(5),
	Inactive(6),
	;

    public int value() {
        return ordinal();
    }

    /**
     * Maps 1 to 6 back to constants. Zero and out-of-range values return null rather than
     * throwing.
     */
    public static TenantAppStateFsm getEnum(int type) {
        switch (type) {
        case 1:
            return New;
        case 2:
            return Active;
        case 3:
            return SchemaFailed;
        case 4:
            return SchemaCreated;
        case 5:
            return NotifyFailed;
        case 6:
            return Inactive;
        default:
            return null;
        }
    }

    public static TenantAppStateFsm getEnum(String name) {
        return TenantAppStateFsm.valueOf(name);
    }

    /**
     * Both above and below follow declaration order; Active.above(New) is true, and a state is
     * neither above nor below itself.
     */
    public boolean above(TenantAppStateFsm enumObj) {
        return (this.compareTo(enumObj) > 0);
    }

    public boolean below(TenantAppStateFsm enumObj) {
        return (this.compareTo(enumObj) < 0);
    }

    private int index;

    private TenantAppStateFsm(int index) {
        this.index = index;
    }

    /**
     * Matches by name against allEnums: New gives 0 and Inactive gives 5, while Unused_0 is absent
     * and throws a RuntimeException.
     */
    public int index() {
    	for (int idx = 0; idx < allEnums.length; idx++) {
            if (allEnums[idx].name().equals(this.name())) {
            	return idx;
            }
    	}

        throw new RuntimeException("can't find enum index...");
    }

	/**
	 * Declaration order without Unused_0; index() positions come from this array.
	 */
	private static TenantAppStateFsm[] allEnums = {
		TenantAppStateFsm.New,
		TenantAppStateFsm.Active,
		TenantAppStateFsm.SchemaFailed,
		TenantAppStateFsm.SchemaCreated,
		TenantAppStateFsm.NotifyFailed,
		TenantAppStateFsm.Inactive,
		};

	public static TenantAppStateFsm[] getAllEnums() {
		return allEnums;
	}

	public enum Action {
		SchemaSucceed, SchemaFail, RetrySchemaSucc, NotifySucceed, NotifyFail, Activate, Deactivate,
	}

	/**
	 * Reads acc_tenantappstatefsm at the constructor index, so Active uses entry 2. An index
	 * beyond the array returns entry 0, and any exception returns an empty string.
	 */
	@Override
	public String toString(Context appContext) {
		try
		{
			String strRef[] = appContext.getResources().getStringArray(R.array.acc_tenantappstatefsm);
			if (index < strRef.length)
				return strRef[index];
			else
				return strRef[0];
		}
		catch (Exception exp)
		{
			return "";
		}
	}
}
