package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * How far back a leave type shows its record history (LeaveTypeCode.showHistoryRange). No file of
 * the app names a range, so only the Unused_0 slot is declared here.
 */
public enum ListRecordRangeTypeEnum implements L10NEnum {
    /* Do not care */

     Unused_0(0)
    ;

    private int index;

    private ListRecordRangeTypeEnum(int index) {
        this.index = index;
    }

    @Override
    public String toString(Context context) {
        try {
            String[] localizedName = context.getResources().getStringArray(R.array.lvs_listrecordrangetypeenum);
            if (index < localizedName.length) {
                return localizedName[index];
            }
            return localizedName[0];
        } catch (Exception e) {
            return "";
        }
    }
}
