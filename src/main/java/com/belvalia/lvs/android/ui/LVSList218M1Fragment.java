/*
 * Narrows the leave requests an option applies to, keeping each request whose btnDisplayMap marks
 * the option button's field code.
 */
package com.belvalia.lvs.android.ui;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lvs.android.data.LeaveRequestEbo;

import java.util.ArrayList;
import java.util.List;

public class LVSList218M1Fragment extends LVSList218M1CoreFragment {

    @Override
    protected List<LeaveRequestEbo> filterItemsForOption(List<LeaveRequestEbo> items, long optionId, CgButton optionBtn) {
        // Returns a new list in input order; with map values true, false, true, the first and
        // third requests remain.
        List<LeaveRequestEbo> filteredItems = new ArrayList<>();

        for (LeaveRequestEbo ebo : items) {
            // keep only the items whose display map enables this button
            if(ebo.btnDisplayMap.get(optionBtn.getFieldCode())){
                filteredItems.add(ebo);
            }
        }

        return filteredItems;
    }

}
