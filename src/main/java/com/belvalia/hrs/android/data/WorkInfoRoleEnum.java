/*
 * Same five roles and numbering as WorkInfoHrRoleEnum, but the names come from its own string
 * resource array. Ordinals 1 to 5 match the constructor numbers because Unused_0 takes ordinal 0,
 * which lets value(), getEnum, above, below and index() work from ordinals and positions in
 * allEnums.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum WorkInfoRoleEnum implements L10NEnum {
    Unused_0(0),
    /* 工程人員 */
    Engineer(1),
    /* 管理人員 */
    Admin(2),
    /* 實習生 */
    Intern(3),
    /* 兼任人員 */
    PartTime(4),
    /* 經理人 */
    Manager(5);

    private static WorkInfoRoleEnum[] allEnums = {
            Engineer,
            Admin,
            Intern,
            PartTime,
            Manager
    };

    private int index;

    WorkInfoRoleEnum(int index) {
        this.index = index;
    }

    public static WorkInfoRoleEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] ret = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++) {
            ret[i] = allEnums[i].toString(context);
        }

        return ret;
    }

    /**
     * Returns the ordinal rather than the stored index field; the two agree, so Intern gives 3.
     */
    public int value() {
        return ordinal();
    }

    public static WorkInfoRoleEnum getEnum(int value) {
        WorkInfoRoleEnum ret;

        switch (value) {
            case 1:
                ret = Engineer;
                break;
            case 2:
                ret = Admin;
                break;
            case 3:
                ret = Intern;
                break;
            case 4:
                ret = PartTime;
                break;
            case 5:
                ret = Manager;
                break;
            default:
                ret = null;
        }

        return ret;
    }

    /**
     * Throws IllegalArgumentException for a name that matches no constant, such as a localized
     * display name.
     */
    public static WorkInfoRoleEnum getEnum(String value) {
        return WorkInfoRoleEnum.valueOf(value);
    }

    public boolean above(WorkInfoRoleEnum other){
        return (this.compareTo(other) > 0);
    }


    public boolean below(WorkInfoRoleEnum other){
        return (this.compareTo(other) < 0);
    }


    /**
     * A linear search over allEnums by name gives a 0-based position one below value(), so
     * PartTime gives 3. Unused_0 is not in allEnums, so it ends in the exception.
     */
    public int index() {
        for (int i = 0, cnt=allEnums.length; i<cnt; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        //should never come here.
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        // A null context or a missing resource throws inside the try and yields an empty string.
        try {
            String[] names = context.getResources().getStringArray(R.array.hrs_workinforoleenum);
            return (index<names.length) ? names[index] : names[0];
        } catch (Exception e) {
            return "";
        }
    }
}
