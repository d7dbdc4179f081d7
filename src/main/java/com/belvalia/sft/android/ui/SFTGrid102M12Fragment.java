/*
 * Shows each ShiftEbo grid cell as an SFT102M12GridItemView built for the current activity and
 * filled from that item.
 */
package com.belvalia.sft.android.ui;

import android.view.View;

import com.belvalia.sft.android.data.ShiftEbo;

public class SFTGrid102M12Fragment extends SFTGrid102M12CoreFragment {

    @Override
    protected View getCustomGridItem(ShiftEbo item) {
        SFT102M12GridItemView gridItem = SFT102M12GridItemView_.build(getActivity());
        gridItem.bindDataToUI(item);
        return gridItem;
    }
}
