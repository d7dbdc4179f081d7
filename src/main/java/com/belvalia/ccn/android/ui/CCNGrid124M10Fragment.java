/*
 * Renders each HrsEmployeeEbo as a CCN124M10GridItemView bound to the type and date of the parent
 * CCNView124M3Fragment. Tapping a cell opens page View125M3 of ccn with a ClockPunchReqEbo that
 * carries the employee's request ids.
 */
package com.belvalia.ccn.android.ui;

import android.content.Intent;
import android.view.View;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.HrsEmployeeEbo;
import com.belvalia.codegen.context.CgContext;

import org.androidannotations.annotations.EFragment;

@EFragment
public class CCNGrid124M10Fragment extends CCNGrid124M10CoreFragment {
    @Override
    protected View getCustomGridItem(HrsEmployeeEbo ebo) {
        CCN124M10GridItemView itemView = CCN124M10GridItemView_.build(getActivity());

        // The parent fragment must be a CCNView124M3Fragment, or both casts throw
        // ClassCastException.
        itemView.bindDataToUI(this, ebo, ((CCNView124M3Fragment)getParentFragment()).getType(),((CCNView124M3Fragment)getParentFragment()).getDate());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap can arrive after the fragment is detached; with no activity there is no
                // CgContext to navigate from, so the tap is ignored.
                if(getActivity()==null){return;}
                // the request view only needs the request ids of the employee's request
                ClockPunchReqEbo clockEbo = new ClockPunchReqEbo();
                // ebo is captured by the listener, so each cell always opens the row it was built
                // for.
                clockEbo.reqOid = ebo.reqOid;
                clockEbo.reqOidEnc = ebo.reqOidEnc;
                Intent intent = new Intent();
                intent.putExtra("ARG_KEY_EBO", clockEbo);
                ((CgContext)getActivity()).goToNextPage(getParentFragment(), "ccn",
                        "View125M3", intent, 0);
            }
        });
        return itemView;
    }
}
