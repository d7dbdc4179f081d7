/*
 * Keeps the 403M12 grid setup but draws each cell as a GBS402M11GridItemView, built for the host
 * activity and filled from the record.
 */
package com.cydador.gbs.android.ui;

import android.view.View;

import com.cydador.gbs.android.data.EventItemEbo;

public class GBSGrid403M12Fragment extends GBSGrid403M12CoreFragment {

    @Override
    protected View getCustomGridItem(EventItemEbo ebo) {
        GBS402M11GridItemView itemView = GBS402M11GridItemView_.build(getActivity());
        itemView.initView(ebo, getActivity());
        return itemView;
    }

}
