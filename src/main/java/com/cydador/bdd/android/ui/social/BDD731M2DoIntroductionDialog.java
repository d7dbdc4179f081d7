/*
 * Dialog fragment with no title bar. afterView blurs the dialog window through UiUtils, and
 * onClosedClicked dismisses the dialog.
 */
package com.cydador.bdd.android.ui.social;

import android.os.Bundle;

import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.ui.AmaDialogFragment;

public class BDD731M2DoIntroductionDialog extends AmaDialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    protected void afterView() {
        UiUtils.initBlurDialog(getDialog(), getActivity());
    }

    protected void onClosedClicked() {
        dismiss();
    }
}
