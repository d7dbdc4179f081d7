/*
 * Shows one department row in a multi-select list. update binds the position and data, syncs the
 * checkbox state and shows either the checkbox or an "already added" label. onItemClicked flips
 * the state and reports it through the listener. The view fields are filled in by the subclass
 * SelectDepartmentItemView_.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.OnCheckedChangeListener;
import com.cydador.bdd.android.ui.SelectDepartmentData;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.cydador.bdd.android.ui.SelectOptionItemView;
import com.ralvovo.ama.util.StringUtil;

public class SelectDepartmentItemView extends RelativeLayout implements
        SelectOptionItemView {
    protected TextView mName;
    protected TextView mSubDescription;
    protected TextView mInviteState;
    protected View     mChoice;

    private OnCheckedChangeListener listener;
    private SelectDepartmentData    data;
    /**
     * -1 marks a row that has not been bound yet, and onItemClicked ignores clicks until update
     * has run.
     */
    private int                     position = -1;
    private boolean                 mChecked;

    public SelectDepartmentItemView(Context context) {
        super(context);
    }

    @Override
    public void setListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The state is flipped before the listener is called, so the listener receives the new value.
     * Rows marked as added are clickable and focusable, so they are skipped here.
     */
    public void onItemClicked() {
        if (listener != null && data != null && position != -1
                && !isClickable() && !isFocusable()) {
            setItemChecked(!mChecked);
            listener.onCheckedChanged(position, data, mChecked);
        }
    }

    @Override
    public void update(int position, SelectOptionItem item) {
        this.position = position;
        // The item must be a SelectDepartmentData, or the cast throws ClassCastException.
        this.data = (SelectDepartmentData) item;
        // The checkbox background is redrawn only when the stored state differs from the item's
        // state.
        if (mChecked != item.isSelected()) {
            setItemChecked(item.isSelected());
        }
        setViews();

    }

    private void setViews() {
        mName.setText(data.getName());
        if (StringUtil.isNonEmpty(data.getSubDescription())) {
            mSubDescription.setText(data.getSubDescription());
            mSubDescription.setVisibility(View.VISIBLE);
        } else {
            mSubDescription.setVisibility(View.GONE);
        }
        setDepartmentState(data.isAdded());
    }

    private void setDepartmentState(boolean isAdded) {
        // An added department hides the checkbox, so it cannot be chosen again, and shows the
        // added label in its place.
        if (isAdded) {
            setItemEnable(false);
            mInviteState.setText(this.getContext().getString(
                    R.string.hrs_780m_11_deptEmpAdded));
            mInviteState.setVisibility(View.VISIBLE);
            mChoice.setVisibility(View.GONE);
        } else {
            setItemEnable(true);
            mInviteState.setVisibility(View.GONE);
            mChoice.setVisibility(View.VISIBLE);
        }
    }

    private void setItemEnable(boolean isAdded) {
        // A disabled item becomes clickable and focusable, which makes onItemClicked ignore it
        setClickable(!isAdded);
        setFocusable(!isAdded);

    }

    private void setItemChecked(boolean isChecked) {
        mChecked = isChecked;
        mChoice.setBackgroundResource(isChecked ? R.drawable.checkbox_active
                : R.drawable.checkbox);
    }
}
