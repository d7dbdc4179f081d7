/*
 * Customizes the 720M employee list. Each row is an HRS720M1ColleaguesItemView bound with the
 * tenant id and the did value. The list gets margins of 8, 7 and 8 dp on the left, top and right,
 * with no dividers and no item background.
 */
package com.belvalia.hrs.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.belvalia.hrs.android.data.EmployeeEbo;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.Page;

public class HRSList720M1Fragment extends HRSList720M1CoreFragment {

    /**
     * Stays empty unless a did argument overrides it, and is passed to every row's binding.
     */
    protected String did = "";
    @Override
    protected ArrayAdapter<EmployeeEbo> onCreateNewAdapter(Page<EmployeeEbo> page) {
        return new ArrayAdapter<EmployeeEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View accessableConvertView, ViewGroup parent) {
                EmployeeEbo ebo = (EmployeeEbo)getItem(position);
                // The recycled row is cast directly, which relies on every row in this adapter
                // coming from HRS720M1ColleaguesItemView_.build.
                HRS720M1ColleaguesItemView ret = (HRS720M1ColleaguesItemView)accessableConvertView;
                if (null == ret) {
                    ret = HRS720M1ColleaguesItemView_.build(getActivity());
                }
                // false is passed as the final flag for every row.
                ret.bindDataToUI(ebo, getCgContext().getTenantId(), did, false);
                return ret;
            }
        };
    }

    @Override
    protected void initPDRListView() {
        // pdrListView is used right after super.initPDRListView, so it must be non-null by then.
        super.initPDRListView();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each dp value is converted for the current context and truncated to int before use; the
        // bottom margin is 0.
        layoutParams.setMargins((int) UiUtils.getPxFromDp(requireContext(), 8),
            (int) UiUtils.getPxFromDp(requireContext(), 7),
            (int) UiUtils.getPxFromDp(requireContext(), 8),
            0);
        pdrListView.setLayoutParams(layoutParams);
    }

    @Override
    protected void setListDivider() {
        // The null check lets this method run before the list view exists without failing.
        if (pdrListView != null) {
            pdrListView.setDivider(null);
        }
    }

    @Override
    protected boolean isSetItemBackground() {
        return false;
    }

}
