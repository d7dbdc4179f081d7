/*
 * Shows each event item of this grid as a GBS402M11GridItemView, built through
 * GBS402M11GridItemView_ and initialised with the item and the activity.
 */
package com.cydador.gbs.android.ui;

import android.view.View;

import com.cydador.gbs.android.data.EventItemEbo;

public class GBSGrid402M11Fragment extends GBSGrid402M11CoreFragment {
    
    
    @Override
    protected View getCustomGridItem(EventItemEbo ebo) {

        GBS402M11GridItemView gridItemView = GBS402M11GridItemView_.build(getActivity());
        gridItemView.initView(ebo,getActivity());
        return gridItemView;

    }
}
