/*
 * Narrows a batch option to the selected items whose btnDisplayMap allows the action, translating
 * the button's field code into that map key through actionMap.
 */
package com.belvalia.lve.android.ui;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.lve.android.data.LeaveReqEbo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LVEList121M2Fragment extends LVEList121M2CoreFragment {

    // option button field code -> key in each item's btnDisplayMap
    private static final Map<String, String> actionMap = new HashMap<String,String>(){{
    	put("flowApproveBb", "approveLeave");
    	put("flowWithdrawBb", "acceptWithdraw");
    	put("flowRejectBb", "rejectLeave");
    	put("flowSubmitBb", "escalateLeave");
    }};

    @Override
    protected List<LeaveReqEbo> filterItemsForOption(List<LeaveReqEbo> selectedItems,
    		long selectedOptionId, CgButton btn) {
		// A new list is returned, so the input is left unchanged and its order is kept.
		List<LeaveReqEbo> filteredItems = new ArrayList<LeaveReqEbo>();
		for (LeaveReqEbo item: selectedItems) {
			// Example: a flowRejectBb button maps to rejectLeave, so only items whose map gives
			// true for rejectLeave are kept.
			if (item.btnDisplayMap.get(actionMap.get(btn.getFieldCode()))) {
				filteredItems.add(item);
			}
		}
		return filteredItems;
    }
}
