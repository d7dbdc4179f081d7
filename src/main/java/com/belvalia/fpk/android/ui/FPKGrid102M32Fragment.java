/*
 * Draws rows of the 102M32 e-mail grid with the same FPK101M25GridItemView the 101M25 grid uses,
 * filled by initView.
 */
package com.belvalia.fpk.android.ui;

import android.view.View;

import com.belvalia.fpk.android.data.ContactEmailEbo;

public class FPKGrid102M32Fragment extends FPKGrid102M32CoreFragment {
    @Override
    protected View getCustomGridItem(ContactEmailEbo item) {
        FPK101M25GridItemView view = FPK101M25GridItemView_.build(getActivity());
        view.initView(item);
        return view;
    }

}
