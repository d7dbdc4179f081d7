/*
 * Base for checkable invite list rows. A subclass supplies a choice view, which shows the check
 * image, and a status text view. This class switches between the two views from a member state and
 * keeps the checked flag. initUserStatusView picks which view is visible and sets the row's focus
 * and click flags through setItemEnable. setChecked and isChecked track mChecked and redraw the
 * choice view's image.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupMemberStateEnum;

public abstract class BaseInviteItemView extends RelativeLayout implements Checkable {


    /**
     * Checked state for Checkable; of the methods here, only setChecked also redraws the check
     * image from it.
     */
    boolean mChecked;

    public BaseInviteItemView(Context context) {
        super(context);
    }

    /**
     * 沒有成員狀態時顯示勾選框，否則顯示成員狀態並停用選取
     */
    public void initUserStatusView(GroupMemberStateEnum gmse) {
        if (gmse == null && getStatusView() != null) {
            setItemEnable(true);
            getStatusView().setVisibility(View.GONE);
            getChoiceView().setVisibility(View.VISIBLE);
        } else {
            setItemEnable(false);
            // Each listed state gets its own label and style: Joined uses l3a, UnderReview and
            // Invited share l3b, and Blocked uses l3c. A state not listed here leaves the status
            // text as it was.
            switch (gmse) {
                case Joined:
                    getStatusView().setText(GroupMemberStateEnum.Joined.toString(getContext()));
                    getStatusView().setTextAppearance(getContext(), R.style.l3a);
                    break;
                case UnderReview:
                    getStatusView().setText(GroupMemberStateEnum.UnderReview.toString(getContext()));
                    getStatusView().setTextAppearance(getContext(), R.style.l3b);
                    break;
                case Invited:
                    getStatusView().setText(GroupMemberStateEnum.Invited.toString(getContext()));
                    getStatusView().setTextAppearance(getContext(), R.style.l3b);
                    break;
                case Blocked:
                    getStatusView().setText(GroupMemberStateEnum.Blocked.toString(getContext()));
                    getStatusView().setTextAppearance(getContext(), R.style.l3c);
                    break;
            }
            getStatusView().setVisibility(View.VISIBLE);
            getChoiceView().setVisibility(View.GONE);
        }
    }

    /**
     * The flags are inverted: true makes the row unfocusable and unclickable, and false makes it
     * focusable and clickable.
     */
    public void setItemEnable(boolean b) {
        setFocusable(!b);
        setClickable(!b);
    }


    public void setChecked(boolean b) {
        if (mChecked != b) {
            mChecked = b;
        }
        // This runs on every call, even when the flag did not change, so afterwards the image
        // always matches mChecked.
        getChoiceView().setBackgroundResource(mChecked ? R.drawable.ic_bdd856m_check : R.drawable.ic_bdd856m_uncheck);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void toggle() {
        mChecked = !mChecked;
    }

    protected abstract View getChoiceView();

    protected abstract TextView getStatusView();


}
