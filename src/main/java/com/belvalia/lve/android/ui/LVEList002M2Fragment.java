/*
 * Replaces the generic row of the employee list with a dedicated employee item view, keeping the
 * pages, query and paging behavior of the core list fragment.
 */
package com.belvalia.lve.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.lve.android.data.HrsEmployeeEbo;
import com.belvalia.lve.android.ui.views.LVE002MEmployeeItemView;
import com.belvalia.lve.android.ui.views.LVE002MEmployeeItemView_;
import com.ralvovo.ama.data.Page;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LVEList002M2Fragment extends LVEList002M2CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(LVEList002M2Fragment.class);

    @Override
    protected ArrayAdapter<HrsEmployeeEbo> onCreateNewAdapter(Page<HrsEmployeeEbo> page) {
        logger.debug("onCreateNewAdapter");
        // Resource 0 again, since every row is built in getView and never inflated by
        // ArrayAdapter.
        return new ArrayAdapter<HrsEmployeeEbo>(getActivity(), 0, page.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                HrsEmployeeEbo ebo = getItem(position);
                // The cast needs recycled rows to be LVE002MEmployeeItemView_ instances, which is
                // what build returns below, so rows made here can be reused.
                LVE002MEmployeeItemView view = (LVE002MEmployeeItemView_)convertView;
                if (convertView == null) {
                    view = LVE002MEmployeeItemView_.build(getActivity());
                }
                // Recycled or new, each row is refilled from the item at this position.
                view.initView(ebo);
                return view;
            }
        };
    }
}
