/*
 * Shows employees as colleague item views instead of the parent's item layout. Its adapter reuses
 * a recycled view when one is given and otherwise builds a new one. It binds each employee with
 * the tenant id from getCgContext() and with did. initPDRListView lets the parent set up the list
 * and then replaces the list's layout params with fixed margins. Item backgrounds and list
 * dividers are turned off.
 */
package com.belvalia.hrs.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.belvalia.hrs.android.data.EmployeeEbo;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.data.Page;

/**
 * List740M2: lists employees using colleague item views.
 */
public class HRSList740M2Fragment extends HRSList740M2CoreFragment{

    /**
     * Empty unless HRSList740M2Fragment_ overwrites it from the "did" argument during onCreate.
     * The same value is passed to every item view.
     */
    protected String did="";

    @Override
    protected ArrayAdapter<EmployeeEbo> onCreateNewAdapter(Page<EmployeeEbo> pageData){
        // requireActivity throws IllegalStateException when the fragment is detached. Resource id
        // 0 is never inflated because getView is overridden.
        return new ArrayAdapter<EmployeeEbo>(requireActivity(), 0, pageData.getList()){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final EmployeeEbo item = getItem(position);
                // The cast holds only while every recycled view is one this adapter created.
                HRS720M1ColleaguesItemView itemView = (HRS720M1ColleaguesItemView) convertView;
                if(itemView == null) {
                    itemView = HRS720M1ColleaguesItemView_.build(getActivity());
                }
                itemView.bindDataToUI(item, getCgContext().getTenantId(), did, true);
                return itemView;
            }
        };
    }

    @Override
    protected void initPDRListView(){
        super.initPDRListView();
        // These new params replace whatever the parent set, so any rules the parent set on the
        // list's params are dropped. Width and height are wrap-content.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int col8dp= (int)UiUtils.getPxFromDp(requireContext(),8);
        int row7dp= (int)UiUtils.getPxFromDp(requireContext(),7);
        // The (int) casts drop fractions, so a value of 10.5 becomes 10. The bottom margin is 0.
        lp.setMargins(col8dp,row7dp,col8dp,0);
        // pdrListView must already be non-null here. Unlike setListDivider, this method does not
        // check.
        pdrListView.setLayoutParams(lp);
    }

    @Override
    protected boolean isSetItemBackground(){
        return false;
    }

    @Override
    protected void setListDivider(){
        if(pdrListView!= null)
            pdrListView.setDivider(null);
    }

}
