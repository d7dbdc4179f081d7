/*
 * Shows the invite message passed as EXTRA_TEXT. When the confirm menu item is chosen, it copies
 * that text to the clipboard and closes.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.cydador.acc.android.util.ClipBoardUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_invite_copy_link)
@OptionsMenu(R.menu.invite_confirm)
public class InviteCopyLinkActivity extends FragmentActivity {

    @Extra(Intent.EXTRA_TEXT)
    String inviteMessage;

    @ViewById
    TextView message;

    @OptionsItem
    void onConfirmClick() {
        // Copies the message with an empty clip label, then finishes the activity.
        ClipBoardUtil.setPrimaryClip("", inviteMessage);
        finish();
    }

    /**
     * Runs after message is bound, so setText has a view to write to.
     */
    @AfterViews
    void afterViews() {
        initMessage();
    }

    private void initMessage() {
        message.setText(inviteMessage);
    }

}
