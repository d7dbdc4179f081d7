/*
 * Reuses the group view fragment for a temporary chat: once views are bound, it hides the starred
 * checkbox, drops its listener and removes the wall toolbar entry.
 */
package com.cydador.bdd.android.ui.groupInfoView;

import android.view.View;

import org.androidannotations.annotations.AfterViews;

public class TempChatViewFragment extends BDD858MGroupViewFragment {

    protected View toolbarWall;

    @AfterViews
    @Override
    public void afterViews(){
        super.afterViews();
        starred.setVisibility(View.INVISIBLE);
        starred.setOnCheckedChangeListener(null);
        toolbarWall.setVisibility(View.GONE);
    }

    @Override
    protected void initStarredCheckBox() {
        starred.setVisibility(View.INVISIBLE);
    }
}
