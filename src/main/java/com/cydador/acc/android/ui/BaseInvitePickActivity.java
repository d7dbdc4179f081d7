/*
 * Base class for invite-picking screens: the action bar shows an up arrow, a title from the
 * subclass, and a custom invite button at its end. onSelectedCountChanged updates the button's
 * label and enabled look and stores the count. With any items selected, back or up opens a
 * two-button confirm dialog, and only the second button leaves. Changes in the inviting state also
 * toggle the button. Clicks are forwarded to mOnInviteButtonClickListener, which another object
 * sets, and are dropped while it is null.
 */
package com.cydador.acc.android.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.invitefriend.OnInviteButtonClickListener;
import com.cydador.acc.android.ui.invitefriend.OnInviteSelectedCountChangedListener;
import com.cydador.acc.android.ui.invitefriend.OnInvitingStateChangedChangedListener;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.DialogTypeEnum;

public abstract class BaseInvitePickActivity extends FragmentActivity implements OnInviteSelectedCountChangedListener, OnInvitingStateChangedChangedListener {

    FrameLayout mButtonFrame;
    Button mSendInviteButton;
    public OnInviteButtonClickListener mOnInviteButtonClickListener;
    int count; //目前選取的數量

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes through onBackPressed so that it gets the same confirmation check as the
                // back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (!isSelectedItemEmpty())
            showConfirmDialog();
        else
            super.onBackPressed();
    }

    //是否尚未選取
    private boolean isSelectedItemEmpty(){
        return count ==0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = this.getActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setTitle(getTitleString());

        actionBar.setDisplayShowCustomEnabled(true);
        mButtonFrame = (FrameLayout) LayoutInflater.from(this).inflate(com.belvalia.bdd.R.layout.select_count_button, null);
        mSendInviteButton = (Button) mButtonFrame.findViewById(R.id.btn_invite);
        // The button starts disabled, because nothing is selected yet.
        setSendInviteButtonEnable(false);
        mSendInviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnInviteButtonClickListener != null)
                    mOnInviteButtonClickListener.onInviteButtonClick();
            }
        });
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the button frame at the end of the action bar, centred vertically.
        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        actionBar.setCustomView(mButtonFrame, layoutParams);
    }

    private void showConfirmDialog() {
        final DialogHelper dialogHelper = DialogHelper.getMessageDialog(this, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null,
                getString(R.string.bdd_system_common_msg_leaveInvitePage));
        dialogHelper.setButtonText(new CharSequence[]{getString(R.string.bdd_system_common_btn_no), getString(R.string.bdd_system_common_btn_yes)});
        // The first button only closes the dialog. The second calls super.onBackPressed directly,
        // skipping this class's count check, which would otherwise just reopen the dialog.
        dialogHelper.setButtonListeners((v) -> dialogHelper.dismiss(), (v) -> {
                    dialogHelper.dismiss();
                    super.onBackPressed();
                }
        );
        dialogHelper.show();
    }

    public abstract String getTitleString();

    @Override
    public void onInvitingStateChangedChangedListener(boolean isInviting) {
        // Disabled while an invite is in progress; when inviting ends, the button is enabled again
        // whatever the current count is.
        setSendInviteButtonEnable(!isInviting);
    }

    private void setSendInviteButtonEnable(boolean enable) {
        // A disabled button stays visible, but stops taking clicks and is dimmed to half opacity.
        mSendInviteButton.setClickable(enable);
        mSendInviteButton.setAlpha(enable ? 1f : 0.5f);
    }

    @Override
    public void onSelectedCountChanged(int count) {
        this.count = count;
        // A positive count is added to the label, e.g. a count of 3 gives the invite text followed
        // by "(3)"; zero or less shows the plain text.
        if (count > 0)
            mSendInviteButton.setText(getString(R.string.bdd_system_common_btn_invite).concat("(" + count + ")"));
        else
            mSendInviteButton.setText(getString(R.string.bdd_system_common_btn_invite));
        // The button is enabled only while at least one item is selected.
        setSendInviteButtonEnable(count > 0);
    }

}
