/*
 * Builds each row of this e-mail grid as an FPK101M25GridItemView filled from its ContactEmailEbo
 * through initView.
 */
package com.belvalia.fpk.android.ui;

import android.view.View;

import com.belvalia.fpk.android.data.ContactEmailEbo;

public class FPKGrid101M25Fragment extends FPKGrid101M25CoreFragment {
    @Override
    protected View getCustomGridItem(ContactEmailEbo item) {
        FPK101M25GridItemView view = FPK101M25GridItemView_.build(getActivity());
        view.initView(item);
        return view;
    }

}
