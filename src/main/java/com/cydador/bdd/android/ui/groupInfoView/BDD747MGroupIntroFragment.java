/*
 * Group-intro variant of the base group-info dialog that hides the tool layout and adds no layout
 * of its own.
 */
package com.cydador.bdd.android.ui.groupInfoView;

import android.view.View;

import org.androidannotations.annotations.EFragment;

@EFragment
public class BDD747MGroupIntroFragment extends BaseGroupInfoDialog {
    @Override
    public void initToolLayout() {
        toolLayout.setVisibility(View.GONE);
    }

    @Override
    public void initrespectiveLayout() {
    }
}
