/*
 * Supplies the row views and the per-button selection filter for the 500M2 bill list, on top of
 * the core list fragment it extends. The adapter turns each BillEbo into a reusable row view that
 * carries the current tenant id. The filter narrows a multi-selection to the bills that allow the
 * chosen action.
 */
package com.belvalia.bdb.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.ui.views.BDBList500M2ItemView;
import com.belvalia.bdb.android.ui.views.BDBList500M2ItemView_;
import com.belvalia.codegen.meta.CgButton;
import com.ralvovo.ama.data.Page;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBList500M2Fragment extends BDBList500M2CoreFragment {

    private static final Logger logger = LoggerFactory.getLogger(BDBList500M2Fragment.class);

    @Override
    protected ArrayAdapter<BillEbo> onCreateNewAdapter(Page<BillEbo> page) {
        logger.debug("onCreateNewAdapter");
        // Layout resource 0 is never inflated because getView is overridden. A row view is reused
        // when the list passes a convertView and built fresh otherwise, then filled with the bill
        // and tenant id.
        return new ArrayAdapter<BillEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BillEbo ebo = getItem(position);

                BDBList500M2ItemView itemView = (BDBList500M2ItemView_) convertView;
                if(null == convertView)
                    itemView = BDBList500M2ItemView_.build(getActivity());

                itemView.initView(ebo, getCgContext().getTenantId());

                return itemView;
            }
        };
    }

    @Override
    protected List<BillEbo> filterItemsForOption(List<BillEbo> selectedItems, long functionId, CgButton button) {
        // Keeps only the bills whose btnDisplayMap enables this button. Bills with no map are
        // skipped, and a button whose field code is neither of the two below yields an empty list.
        // For example, a completeBb button keeps a bill that maps completeBb to true and drops one
        // that maps it to false.
        List<BillEbo> items = new ArrayList<>();
        for (BillEbo item : selectedItems) {
            if (null == item.btnDisplayMap){
                continue;
            }

            // Do special filter for required button(s)
            if (button.getFieldCode().equals("completeBb") && item.btnDisplayMap.get("completeBb")
                    || button.getFieldCode().equals("deleteBb") && item.btnDisplayMap.get("deleteBb")) {
                items.add(item);
            }
        }
        return items;
    }
}
