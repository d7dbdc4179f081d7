/*
 * A list item whose checked state is held only as the visibility of the isCheck view, so each
 * Checkable method reads or writes that visibility. The constructor assigns neither isCheck nor
 * the other views, so isCheck must be set before any of these methods is called.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.widget.RoundedImageView;

public  class BDDCustom726M1ItemView extends RelativeLayout implements Checkable{
    protected CoreApplication app;
    protected RoundedImageView mHead;
    protected View isCheck;
    protected TextView mName;
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    public BDDCustom726M1ItemView(Context context) {
        super(context);
    }

    @Override
    public void setChecked(boolean checked) {
        // INVISIBLE, unlike GONE, keeps the marker's space in the layout, so the row does not
        // shift when it is checked.
        if (checked)
            isCheck.setVisibility(View.VISIBLE);
        else
            isCheck.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isChecked() {
        return (isCheck.getVisibility() == View.VISIBLE);
    }

    @Override
    public void toggle() {
        // Toggling flips the same visibility that isChecked reads.
        if (isCheck.getVisibility() == View.VISIBLE) {
            isCheck.setVisibility(View.INVISIBLE);
        } else {
            isCheck.setVisibility(View.VISIBLE);
        }
    }

}
