/*
 * Extends its core fragment only to give the promoted approve and reject buttons their own icons
 * once the views are set up.
 */
package com.belvalia.ers.android.ui;

import com.belvalia.bdd.R;
import com.ralvovo.ama.widget.PromotedActionsButton;

import org.androidannotations.annotations.EFragment;

@EFragment
public class ERSList121M2Fragment extends ERSList121M2CoreFragment {
    @Override
    protected void afterViews() {
        super.afterViews();

        // Custom icons for the promoted approve and reject actions
        {
            // getView must already return the fragment's view when afterViews runs. A layout
            // lacking either button is left unchanged.
            PromotedActionsButton btn = (PromotedActionsButton) getView().findViewById(R.id.option_flowapprovebb);
            if (null != btn) {
                btn.setImageResource(R.drawable.ic_edit_approve);
            }
        }
        {
            PromotedActionsButton btn = (PromotedActionsButton) getView().findViewById(R.id.option_flowrejectbb);
            if (null != btn) {
                btn.setImageResource(R.drawable.ic_edit_reject);
            }
        }
    }
}
