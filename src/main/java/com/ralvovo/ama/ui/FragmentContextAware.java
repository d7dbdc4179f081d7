/*
 * Host side that starts a dialog fragment from a FragmentIntent under a request code, optionally
 * with a listener.
 */
package com.ralvovo.ama.ui;

import com.cydador.bdd.android.ui.groupInfoView.BaseGroupInfoDialog;

public interface FragmentContextAware {

    public void startFragmentForResult(FragmentIntent intent, int requestCode);

    public void startFragmentForResultListener(FragmentIntent intent, int requestCode, BaseGroupInfoDialog.IBaseGroupInfoDialog listener);
}
