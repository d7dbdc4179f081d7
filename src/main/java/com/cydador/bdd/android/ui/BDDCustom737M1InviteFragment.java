package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.async.GetInviteLinkInfoDataTask;
import com.cydador.acc.android.util.async.OpenInviteViaOtherAppProxy;
import com.ralvovo.ama.ui.AmaFragment;
import com.solrotor.abs.android.AbsCoreDataPoint;

/**
 * Invite page of the buddy app: share the invite link through other apps, by email or SMS, or add
 * buddies by QR code. Each entry hands on to the existing invite screens.
 */
public class BDDCustom737M1InviteFragment extends AmaFragment<SingleFragmentActivity> {

    /**
     * True when opened from the "invite members" entry; only the page title depends on it.
     */
    protected boolean isFromInviteMembers;

    protected AbsCoreDataPoint.FromEnum101A from = AbsCoreDataPoint.FromEnum101A.None;

    protected void initViews() {
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(isFromInviteMembers ? R.string.bdd_757m_1_header_invite : R.string.bdd_737m_2_header_addBuddies);
        }
    }

    void onInviteViaOtherAppClicked() {
        OpenInviteViaOtherAppProxy proxy = new OpenInviteViaOtherAppProxy(getActivity(), BDD757MActionEnum.Public, from);
        proxy.execute();
        manageAsyncTask(proxy.getTask());
    }

    void onInviteByEmailClicked() {
        openInviteEmail(BDDCustom737M1InviteEmailFragment.Type.Email);
    }

    void onInviteBySmsClicked() {
        openInviteEmail(BDDCustom737M1InviteEmailFragment.Type.Sms);
    }

    void onScanQRCodeClicked() {
        Starter.startScanQRCodeForAddBuddy(getActivity());
    }

    void onMyQRCodeClicked() {
        Starter.startMyQRCodeActivity(getActivity(), true);
    }

    /**
     * The email and SMS pages send the invite link, so it is fetched first; nothing opens when no
     * link comes back.
     */
    private void openInviteEmail(final BDDCustom737M1InviteEmailFragment.Type type) {
        GetInviteLinkInfoDataTask task = new GetInviteLinkInfoDataTask(getActivity(), BDD757MActionEnum.Public, from);
        task.setListener((content, inviteLink, actionType, isUnbindingDomain, fromType) -> {
            Activity activity = getActivity();
            if (activity != null) {
                Starter.startBDDCustom737M1InviteEmailFragment(activity, inviteLink, type);
            }
        });
        task.execute();
        manageAsyncTask(task);
    }
}
