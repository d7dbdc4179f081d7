/*
 * Lists operations recorded for a tenant-app mapping and converts them to and from ints, names and
 * localized labels. Three numberings coexist. ordinal and the constructor index both count from
 * the placeholder Unused_0, while index() counts positions in allEnums, which leaves Unused_0 out.
 * Labels come from an Android string-array resource picked by the constructor index.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantAppOperationEnum implements L10NEnum {
	/**
	 * Unused_0 takes ordinal 0, so each later constant's ordinal equals its constructor argument;
	 * Created has ordinal 1 and index 1. Inserting a constant out of order breaks that match.
	 */
	Unused_0(0),
	Created(1),
	MarkDeleted(2),
	MarkUndeleted(3),
	Deleted(4),
	SchemaSucceed(5),
	SchemaFail(6),
	NotifySucceed(7),
	NotifyFail(8),
	RetrySchemaSucc(9),
	Enabled(10),
	Disabled(11),
	MarkTenantDeleted(12),
	MarkTenantUndeleted(13),
	;

    public int value() {
        return ordinal();
    }

    /**
     * The inverse of value() for 1 to 13. Zero and any other input give null, so Unused_0 cannot
     * come from an int and callers must handle null.
     */
    public static TenantAppOperationEnum getEnum(int type) {
        switch (type) {
        case 1:
            return Created;
        case 2:
            return MarkDeleted;
        case 3:
            return MarkUndeleted;
        case 4:
            return Deleted;
        case 5:
            return SchemaSucceed;
        case 6:
            return SchemaFail;
        case 7:
            return NotifySucceed;
        case 8:
            return NotifyFail;
        case 9:
            return RetrySchemaSucc;
        case 10:
            return Enabled;
        case 11:
            return Disabled;
        case 12:
            return MarkTenantDeleted;
        case 13:
            return MarkTenantUndeleted;
        default:
            return null;
        }
    }

    /**
     * valueOf is exact and case-sensitive, and it throws IllegalArgumentException for an unknown
     * name.
     */
    public static TenantAppOperationEnum getEnum(String name) {
        return TenantAppOperationEnum.valueOf(name);
    }

    /**
     * Compares declaration order, so Deleted.above(Created) is true and a constant is neither
     * above nor below itself.
     */
    public boolean above(TenantAppOperationEnum enumObj) {
        return (this.compareTo(enumObj) > 0);
    }

    public boolean below(TenantAppOperationEnum enumObj) {
        return (this.compareTo(enumObj) < 0);
    }

    private int index;

    private TenantAppOperationEnum(int index) {
        this.index = index;
    }

    /**
     * Finds the position in allEnums by matching names: Created gives 0 and MarkTenantUndeleted
     * gives 12, one less than the ordinal. Unused_0 is absent from allEnums, so it throws.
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
	 * Same order as the declarations but without Unused_0. index() and getAllEnumLocalizedName
	 * depend on it, so every new constant must be added here too.
	 */
	private static TenantAppOperationEnum[] allEnums = {
		TenantAppOperationEnum.Created,
		TenantAppOperationEnum.MarkDeleted,
		TenantAppOperationEnum.MarkUndeleted,
		TenantAppOperationEnum.Deleted,
		TenantAppOperationEnum.SchemaSucceed,
		TenantAppOperationEnum.SchemaFail,
		TenantAppOperationEnum.NotifySucceed,
		TenantAppOperationEnum.NotifyFail,
		TenantAppOperationEnum.RetrySchemaSucc,
		TenantAppOperationEnum.Enabled,
		TenantAppOperationEnum.Disabled,
		TenantAppOperationEnum.MarkTenantDeleted,
		TenantAppOperationEnum.MarkTenantUndeleted,
		};

	/**
	 * Returns the shared array itself, so writing into it changes what index() and the label list
	 * see.
	 */
	public static TenantAppOperationEnum[] getAllEnums() {
		return allEnums;
	}

	/**
	 * Uses the constructor index, not index(), so resource entry 0 belongs to Unused_0 and Created
	 * reads entry 1. An index past the end falls back to entry 0, and any exception, such as a
	 * missing resource, yields an empty string.
	 */
	@Override
	public String toString(Context appContext) {
		try
		{
			String strRef[] = appContext.getResources().getStringArray(R.array.acc_tenantappoperationenum);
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

	/**
	 * Follows allEnums, so it returns 13 labels starting with Created's label, which is resource
	 * entry 1.
	 */
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] strRet = new String[allEnums.length];
		for (int idx = 0; idx < allEnums.length; idx++) {
			strRet[idx] = allEnums[idx].toString(context);
		}
		return strRet;
	}
}
