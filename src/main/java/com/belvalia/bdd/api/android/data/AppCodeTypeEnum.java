/*
 * Enumerates the app kinds a code can name, from Album (1) to Bulletin (20), plus Unused_0 for
 * code 0. Each constant keeps its numeric code in index. getEnum(int) maps a code back to a
 * constant, and toString(Context) uses the code as a position in the bdd_appcodetypeenum string
 * array. allEnums lists the twenty real kinds without Unused_0, and getAllEnums,
 * getAllEnumLocalizedName and index() work over that list.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum AppCodeTypeEnum implements L10NEnum
{
    Unused_0(0),
    Album(1),
    Bill(2),
    Event(3),
    Note(4),
    Poll(5),
    Todo(6),
    File(7),
    BelvaLia(8),
    HumanResource(9),
    LeavePro(10),
    LeaveService(11),
    Expense(12),
    GroupBuying(13),
    ClockIn(14),
    Approval(15),
    Shift(16),
    Overtime(17),
    BelvaLiaManagement(18),
    Link(19),
    Bulletin(20);

    AppCodeTypeEnum(int idx) {
        index = idx;
    }

    /**
     * Declaration order minus Unused_0, so each listed constant's index() is one less than its
     * stored code. For example, Expense.index() is 11 while its code is 12. A new constant must be
     * added both here and to getEnum(int).
     */
    private static AppCodeTypeEnum[] allEnums = {
    	Album,
    	Bill,
    	Event,
    	Note,
    	Poll,
    	Todo,
    	File,
    	BelvaLia,
    	HumanResource,
    	LeavePro,
    	LeaveService,
        Expense,
        GroupBuying,
        ClockIn,
        Approval,
        Shift,
        Overtime,
        BelvaLiaManagement,
        Link,
        Bulletin
    };
    public static AppCodeTypeEnum[] getAllEnums() { return allEnums; }

    /**
     * Returns one label per allEnums entry in the same order, so result[i] belongs to
     * getAllEnums()[i]. A label that can't be read comes back as an empty string.
     */
    public static String[] getAllEnumLocalizedName(Context context) {
        String[] result = new String[allEnums.length];
        for (int i = 0; i < allEnums.length; i++) {
            result[i] = allEnums[i].toString(context);
        }
        return result;
    }
    private int index;

    /**
     * Returns the declaration position. This equals the stored code because the constants are
     * declared in code order starting at 0.
     */
    public int value() {
        return ordinal();
    }

    /**
     * Code 0 and anything outside 1 to 20 give null, so callers must check the result before use.
     */
    public static AppCodeTypeEnum getEnum(int v) {
        switch (v) {
        case 1:
            return Album;
        case 2:
            return Bill;
        case 3:
            return Event;
        case 4:
            return Note;
        case 5:
            return Poll;
        case 6:
            return Todo;
        case 7:
            return File;
        case 8:
            return BelvaLia;
        case 9:
            return HumanResource;
        case 10:
            return LeavePro;
        case 11:
            return LeaveService;
        case 12:
            return Expense;
        case 13:
            return GroupBuying;
        case 14:
            return ClockIn;
        case 15:
            return Approval;
        case 16:
            return Shift;
        case 17:
            return Overtime;
        case 18:
            return BelvaLiaManagement;
        case 19:
            return Link;
        case 20:
            return Bulletin;
        default:
            return null;
        }
    }
    public static AppCodeTypeEnum getEnum(String v) {
        return AppCodeTypeEnum.valueOf(v);
    }
    /**
     * Both compare by declaration order: Bill.above(Album) is true, and Unused_0 is below every
     * other constant.
     */
    public boolean above(AppCodeTypeEnum v) { return this.compareTo(v) > 0; }
    public boolean below(AppCodeTypeEnum v) { return this.compareTo(v) < 0; }

    /**
     * Linear search by name over allEnums. Unused_0 is not listed, so calling this on it throws
     * RuntimeException.
     */
    public int index() {
        for (int i=0; i<allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    // Falls back to the first resource entry when this index has none
    public String toString(Context mContext) {
        try {
            // If the resource array has fewer than 21 entries, later constants such as Bulletin
            // (code 20) get entry 0 instead.
            String[] enumValues = mContext.getResources().getStringArray(R.array.bdd_appcodetypeenum);
            int index = this.index;
            if(index < enumValues.length) {
                return enumValues[index];
            } else {
                return enumValues[0];
            }
        } catch(Exception e) {
            return "";
        }
    }

}
