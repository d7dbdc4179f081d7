package com.belvalia.ots.android.ui;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.ots.android.data.OvertimeReqEbo;

import java.util.ArrayList;
import java.util.List;

/**
 * List that keeps only the items whose per-button display flag is set for the chosen option.
 */
public class OTSList121M2Fragment extends OTSList121M2CoreFragment {
    @Override
    protected List<OvertimeReqEbo> filterItemsForOption(List<OvertimeReqEbo> items, long optionId, CgButton btn){
        List<OvertimeReqEbo> filtered = new ArrayList<>();
        for (OvertimeReqEbo item : items) {
            // The map value is compared with Boolean.TRUE, so a field code absent from
            // btnDisplayMap filters the item out.
            if (Boolean.TRUE.equals(item.btnDisplayMap.get(btn.getFieldCode()))) {
                filtered.add(item);
            }
        }
        return filtered;
    }
}
