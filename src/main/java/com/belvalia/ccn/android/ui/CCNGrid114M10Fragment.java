/*
 * Builds each ClockPunchReqEbo grid cell as a CCN113M10GridItemView bound to the parent
 * CCNView114M3Fragment's type and the tenant id; any other parent makes the cast throw.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;

import org.androidannotations.annotations.EFragment;

@EFragment
public class CCNGrid114M10Fragment extends CCNGrid114M10CoreFragment {
    @Override
    protected View getCustomGridItem(ClockPunchReqEbo ebo) {
        CCN113M10GridItemView itemView = CCN113M10GridItemView_.build(getActivity());
        itemView.bindDataToUI(this, ebo, ((CCNView114M3Fragment)getParentFragment()).getType(), false, getCgContext().getTenantId());
        return itemView;
    }
}
