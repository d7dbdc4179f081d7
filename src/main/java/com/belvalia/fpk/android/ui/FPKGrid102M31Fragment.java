/*
 * Draws rows of the 102M31 phone grid with the same FPK101M15GridItemView the 101M15 grid uses,
 * filled by initView.
 */
package com.belvalia.fpk.android.ui;

import android.view.View;

import com.belvalia.fpk.android.data.ContactPhoneEbo;

public class FPKGrid102M31Fragment extends FPKGrid102M31CoreFragment {
    @Override
    protected View getCustomGridItem(ContactPhoneEbo item) {
        FPK101M15GridItemView view = FPK101M15GridItemView_.build(getActivity());
        view.initView(item);
        return view;
    }

}
