/*
 * Enumerates tenant operations with numeric codes 1 to 10, plus a placeholder at 0, and maps them
 * to localized labels from an Android string array. getEnum(int) turns codes into constants and
 * getEnum(String) turns names into constants. allEnums gives the list without the placeholder.
 * toString(Context) looks a label up by numeric code, while index() gives the position in
 * allEnums, which is always one less than the code.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantOperationEnum implements L10NEnum {
    Unused_0(0),
    Create(1),
    Activate(2),
    Suspend(3),
    Resume(4),
    Terminate(5),
    Delete(6),
    Approve(7),
    Fail(8),
    MarkDeleted(9),
    MarkUndeleted(10);

    /**
     * This list leaves out Unused_0, so positions run 0 to 9 while codes run 1 to 10. getAllEnums
     * returns this same array object rather than a copy.
     */
    private static TenantOperationEnum[] allEnums = { Create, Activate, Suspend, Resume, Terminate, Delete, Approve, Fail, MarkDeleted, MarkUndeleted };
    private int index;

    private TenantOperationEnum(int index) {
        this.index = index;
    }

    /**
     * Each constant is declared at the position matching its code, so the ordinal equals the
     * constructor index; Suspend returns 3.
     */
    public int value() {
        return ordinal();
    }

    /**
     * Code 0 and any number outside 1 to 10 give null, so callers must check the result.
     */
    public static TenantOperationEnum getEnum(int i) {
        switch(i) {
            case 1:
                return Create;
            case 2:
                return Activate;
            case 3:
                return Suspend;
            case 4:
                return Resume;
            case 5:
                return Terminate;
            case 6:
                return Delete;
            case 7:
                return Approve;
            case 8:
                return Fail;
            case 9:
                return MarkDeleted;
            case 10:
                return MarkUndeleted;
            default:
                return null;
        }
    }

    /**
     * This is Enum.valueOf, so an unknown name throws IllegalArgumentException and a null name
     * throws NullPointerException.
     */
    public static TenantOperationEnum getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Compares declaration order, which here is the same as code order.
     */
    public boolean above(TenantOperationEnum reference) {
        return compareTo(reference) > 0;
    }

    public boolean below(TenantOperationEnum reference) {
        return compareTo(reference) < 0;
    }

    /**
     * Searches allEnums by name; Unused_0 is not in that list, so calling this on it reaches the
     * throw.
     */
    public int index() {
        for (int i=0; i<allEnums.length; ++i) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public static TenantOperationEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context ac) {
        String[] allEnumName = new String[allEnums.length];
        for (int i=0; i<allEnums.length; ++i) {
            allEnumName[i] = allEnums[i].toString(ac);
        }
        return allEnumName;
    }

    @Override
    public String toString(Context ac) {
        try {
            String[] texts = ac.getResources().getStringArray(R.array.acc_tenantoperationenum);
            if (index < texts.length)
                return texts[index];
            return texts[0];
        } catch (Exception e) {
            return "";
        }
    }
}
