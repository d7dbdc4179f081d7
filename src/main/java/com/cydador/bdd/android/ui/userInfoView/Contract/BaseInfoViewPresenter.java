/*
 * Runs the buddy and group-member actions of a user-info screen. Each presenter method either asks
 * the bound view for a confirmation dialog or starts a background task. The task calls a REST
 * resource with identifiers taken from the shared InfoViewEbo. When the request finishes, the task
 * updates the view, broadcasts a buddy-cache update or dismisses the screen. Subclasses fill in
 * the three init hooks, which refreshUI reruns after a change. bind must be called before any
 * action that reaches the view, since infoView is null until then.
 */
package com.cydador.bdd.android.ui.userInfoView.Contract;

import android.content.Context;
import android.os.Bundle;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyBlockListBlockUserArgData;
import com.belvalia.bdd.api.android.data.BuddyCodeReqCancelGroupInviteArgData;
import com.belvalia.bdd.api.android.data.BuddyEbo;
import com.belvalia.bdd.api.android.data.BuddyReqAcceptByReqCodeArgData;
import com.belvalia.bdd.api.android.data.BuddyReqAddArgData;
import com.belvalia.bdd.api.android.data.BuddyReqAddBuddyByLinkArgData;
import com.belvalia.bdd.api.android.data.BuddyReqCancelByReqCodeArgData;
import com.belvalia.bdd.api.android.data.BuddyReqEbo;
import com.belvalia.bdd.api.android.data.BuddyReqRejectByReqCodeArgData;
import com.belvalia.bdd.api.android.data.UserInviteMultipleUsersArgData;
import com.belvalia.bdd.api.android.resource.BDD731MRsc;
import com.belvalia.bdd.api.android.resource.BDD732MRsc;
import com.cydador.acc.android.data.MemberReqStateFsm;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.rsc.BDD750MRscProxy;
import com.cydador.bdd.android.ui.userInfoView.viewData.InfoViewEbo;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyServiceUtil;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Map;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
abstract class BaseInfoViewPresenter implements UserInfoViewContract.Presenter {
    /**
     * Supplies every identifier the tasks send (uid, did, tid, reqCode) and the status a subclass
     * switches on; only the constructor sets it.
     */
    InfoViewEbo infoViewEbo;
    /**
     * Null until bind runs; dialogs, dismiss, the refresh hooks and handleError all go through
     * this reference.
     */
    UserInfoViewContract.View infoView;
    @App
    CoreApplication coreApplication;
    @Bean
    DisplayNameRetriever displayNameRetriever;
    /**
     * Buddy add, accept, reject, cancel and block calls go through this proxy, while group-invite
     * calls fetch BDD731MRsc or BDD732MRsc from coreApplication instead.
     */
    @Bean
    BDD750MRscProxy bdd750MRscProxy;

    public BaseInfoViewPresenter(InfoViewEbo infoViewEbo) {
        this.infoViewEbo = infoViewEbo;
    }

    @Override
    public void bind(UserInfoViewContract.View infoView) {
        this.infoView = infoView;
    }

    @Override
    public void addBuddy() {
        AddBuddyTask task = new AddBuddyTask(coreApplication);
        task.execute();
    }

    @Override
    public void addBuddyByLink(String inviteLink) {
        AddBuddyByLinkTask task = new AddBuddyByLinkTask(coreApplication, inviteLink);
        task.execute();
    }

    @Override
    public void acceptInvitation() {
        BeBuddiesTask task = new BeBuddiesTask(coreApplication);
        task.execute(infoViewEbo.getReqCode());
    }

    /**
     * Broadcasts ACTION_updateBuddy through CacheUpdatedActionHelper with this user's uid and did
     * as extras; accept, reject, cancel and block call it after their request.
     */
    private void broadcastBuddyUpdated() {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_uid", infoViewEbo.getUid());
        extras.putString("EXTRA_did", infoViewEbo.getDid());
        CacheUpdatedActionHelper.broadcast(coreApplication, "ACTION_updateBuddy", extras);
    }

    @Override
    public void onRejectInvitationClicked() {
        infoView.showRejectInvitationConfirmDialog();
    }

    @Override
    public void rejectInvitation() {
        RejectInvitationTask task = new RejectInvitationTask(coreApplication);
        // Argument order matters: RejectInvitationTask reads args[0] as the request code and
        // args[1] as the uid.
        task.execute(infoViewEbo.getReqCode(), infoViewEbo.getUid());
    }

    @Override
    public void blockUser() {
        BlockTask task = new BlockTask(coreApplication);
        task.execute(infoViewEbo.getUid());
    }

    @Override
    public void onBlockUserClicked() {
        infoView.showBlockConfirmDialog();
    }

    @Override
    public void cancelRequest() {
        CancelBeBuddiesTask task = new CancelBeBuddiesTask(coreApplication);
        // Same argument order as rejectInvitation: request code first, then uid.
        task.execute(infoViewEbo.getReqCode(), infoViewEbo.getUid());
    }

    @Override
    public void addMember() {
        AddMemberTask addMemberTask = new AddMemberTask(coreApplication);
        addMemberTask.execute();
    }

    @Override
    public void addMemberClose() {
        // Makes no request; it only dismisses the view.
        infoView.dismiss();
    }

    @Override
    public void addMemberCancel() {
        AddMemberCancelTask addMemberCancelTask = new AddMemberCancelTask(coreApplication);
        addMemberCancelTask.execute();
    }

    @Override
    public void refreshUI() {
        // Called from task onPostExecute handlers; the toast is shown first, then the hooks run in
        // the order title, status text, function buttons.
        MessageUtil.showToastWithoutMixpanel(coreApplication, R.string.bdd_system_common_msg_successful);
        initInfoTitle();
        initStatusDescription();
        initFunctionBtn();
    }

    /**
     * Hooks that subclasses implement to redraw their parts of the screen; the base class calls
     * them only from refreshUI.
     */
    abstract void initInfoTitle();
    abstract void initStatusDescription();
    abstract void initFunctionBtn();

    /**
     * Withdraws the pending group invite for uid under tid, then resets the function area to a
     * single add-member button and hides the status text.
     */
    private class AddMemberCancelTask extends AccAsyncTask<Void, Void, Void>{

        AddMemberCancelTask(Context context) {
            super(context);
        }

        @Override
        protected Void doInBackground(Void... params) {
            BuddyCodeReqCancelGroupInviteArgData arg = new BuddyCodeReqCancelGroupInviteArgData();
            arg.tid = infoViewEbo.getTid();
            arg.uid = infoViewEbo.getUid();
            try {
                BDD731MRsc bdd731MRsc = coreApplication.getObjectMap(BDD731MRsc.class);
                bdd731MRsc.cancelGroupInviteSync(arg, null);
            } catch (RestException e) {
                cancelOnException(e);
            }
            // The result is always null; failure shows only through cancelOnException.
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            infoView.removeAllFromFunctionBlocks();
            infoView.setStatusDescriptionVisiblity(false);
            infoView.showAddMemberBtn();
        }

        @Override
        protected void onCancelled(Exception e) {
            // Adds nothing to the base cancellation handling, so the buttons are left as they
            // were.
            super.onCancelled(e);
        }
    }

    /**
     * Invites this one user under tid and refreshes the UI on completion; onPostExecute does not
     * read the returned map.
     */
    private class AddMemberTask extends AccAsyncTask<Void, Void, Map<String, MemberReqStateFsm>>{

        AddMemberTask(Context context) {
            super(context);
        }

        @Override
        protected Map<String, MemberReqStateFsm> doInBackground(Void... params) {
            UserInviteMultipleUsersArgData inviteArg = new UserInviteMultipleUsersArgData();
            inviteArg.tid = infoViewEbo.getTid();
            // singletonList gives an immutable one-element list, so the invite covers exactly this
            // user.
            inviteArg.inviteeUids = Collections.singletonList(infoViewEbo.getUid());

            // Only tid goes into Ids here, whereas the buddy tasks pass did.
            Ids ids = new Ids()
                    .tid(inviteArg.tid);

            try {
                BDD732MRsc resource = coreApplication.getObjectMap(BDD732MRsc.class);
                RestResult<Map<String, MemberReqStateFsm>> result = resource.inviteMultipleUsersSync(inviteArg, ids);
                // A null result falls through to the final return null.
                if (result != null){
                    return result.getEntity();
                }
            } catch (RestException e) {
                cancelOnException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Map<String, MemberReqStateFsm> result) {
            super.onPostExecute(result);
            refreshUI();
        }

        @Override
        protected void onCancelled(Exception e) {
            super.onCancelled(e);
            // On failure the screen closes instead of being refreshed.
            infoView.dismiss();
        }
    }

    /**
     * Cancels the buddy request whose code is args[0] for the user in args[1].
     */
    private class CancelBeBuddiesTask extends AccAsyncTask<String, Void, RestResult<Void>>{
        CancelBeBuddiesTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Void> doInBackground(String... args) {
            BuddyReqCancelByReqCodeArgData arg = new BuddyReqCancelByReqCodeArgData();
            arg.reqCode = args[0];
            String uid = args[1];

            try {
                Ids ids = new Ids().did(infoViewEbo.getDid());
                bdd750MRscProxy.cancelByReqCode(arg, uid, infoViewEbo.getDid(), ids);
            } catch (RestException e) {
                cancelOnException(e);
            } catch (SQLException e) {
                // A SQLException cancels the task, so onPostExecute does not broadcast or
                // dismiss.
                e.printStackTrace();
                cancelOnException(e);
            }

            // The result is always null, so onPostExecute does not test it; it broadcasts and
            // dismisses whenever it runs.
            return null;
        }

        @Override
        protected void onPostExecute(RestResult<Void> restResult) {
            super.onPostExecute(restResult);
            broadcastBuddyUpdated();
            infoView.dismiss();
        }
    }

    /**
     * Blocks the user in args[0]. Exceptions here do not go to cancelOnException: a RestException
     * goes to SkyServiceUtil.handleException and a SQLException is only printed, so both reach
     * onPostExecute with a null result.
     */
    private class BlockTask extends AccAsyncTask<String, Void, RestResult<Void>>{

        BlockTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Void> doInBackground(String... args) {
            BuddyBlockListBlockUserArgData arg = new BuddyBlockListBlockUserArgData();
            arg.buddyUid = args[0];
            try {
                Ids ids = new Ids().did(infoViewEbo.getDid());
                return (RestResult) bdd750MRscProxy.block(arg, infoViewEbo.getDid(), ids);
            } catch (RestException e) {
                SkyServiceUtil.handleException(coreApplication, e);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(RestResult<Void> voidRestResult) {
            super.onPostExecute(voidRestResult);
            // A null result, from a caught exception or from the proxy, skips the broadcast and
            // keeps the view open.
            if (voidRestResult != null){
                broadcastBuddyUpdated();
                infoView.dismiss();
            }
        }
    }

    /**
     * Rejects request args[0] from user args[1]; the result stays null if either exception is
     * caught.
     */
    private class RejectInvitationTask extends AccAsyncTask<String, Void, RestResult<Void>>{

        RejectInvitationTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Void> doInBackground(String... args) {
            BuddyReqRejectByReqCodeArgData arg = new BuddyReqRejectByReqCodeArgData();
            arg.reqCode = args[0];
            String uid = args[1];
            RestResult<Void> result = null;
            try {
                Ids ids = new Ids().did(infoViewEbo.getDid());
                result = (RestResult) bdd750MRscProxy.rejectByReqCode(arg, uid, infoViewEbo.getDid(), ids);
            } catch (RestException e) {
                cancelOnException(e);
            } catch (SQLException e) {
                e.printStackTrace();
                cancelOnException(e);
            }

            return result;
        }

        @Override
        protected void onPostExecute(RestResult<Void> restResult) {
            super.onPostExecute(restResult);
            // Broadcasts and dismisses only for a non-null result.
            if (restResult != null){
                broadcastBuddyUpdated();
                infoView.dismiss();
            }
        }
    }

    /**
     * Accepts the request whose code is args[0]; only a RestException is caught.
     */
    private class BeBuddiesTask extends AccAsyncTask<String, Void, RestResult<BuddyEbo>>{
        BeBuddiesTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<BuddyEbo> doInBackground(String... args) {
            BuddyReqAcceptByReqCodeArgData arg = new BuddyReqAcceptByReqCodeArgData();
            arg.reqCode = args[0];
            RestResult<BuddyEbo> result = null;
            try {
                Ids ids = new Ids().did(infoViewEbo.getDid());
                result = bdd750MRscProxy.acceptByReqCode(
                        arg,
                        infoViewEbo.getDid(),
                        ids);
            } catch (RestException e) {
                cancelOnException(e);
            }

            return result;
        }

        @Override
        protected void onPostExecute(RestResult<BuddyEbo> result) {
            super.onPostExecute(result);
            // On acceptance the screen stays open and is redrawn, whereas reject and block dismiss
            // it.
            if(result != null) {
                refreshUI();
                broadcastBuddyUpdated();
            }
        }
    }

    /**
     * Sends a buddy request for uid that carries the link given to addBuddyByLink; on failure the
     * view's handleError runs first.
     */
    private class AddBuddyByLinkTask extends LongTermAsyncTask<Void, Void, BuddyReqEbo> {
        String inviteLink;

        AddBuddyByLinkTask(Context context, String inviteLink) {
            super(context);
            this.inviteLink = inviteLink;
        }

        @Override
        protected BuddyReqEbo doInBackground(Void... voids) {
            BuddyReqEbo updateEbo = null;

            try {
                Ids ids = new Ids().did(infoViewEbo.getDid());
                BuddyReqAddBuddyByLinkArgData arg = new BuddyReqAddBuddyByLinkArgData();
                arg.buddyUid = infoViewEbo.getUid();
                arg.inviteLink = inviteLink;
                RestResult<BuddyReqEbo> result = bdd750MRscProxy.addBuddyByLink(arg, ids);
                updateEbo = result.getEntity();
            } catch (RestException e) {
                cancelOnException(e);
            }

            return updateEbo;
        }

        /**
         * If handleError returns true, the view has dealt with e and the base cancel handling is
         * skipped.
         */
        @Override
        protected void onCancelled(Exception e) {
            // On success, onPostExecute refreshes this view instead.
            if (!infoView.handleError(e))
                super.onCancelled(e);
        }

        @Override
        protected void onPostExecute(BuddyReqEbo updateEbo) {
            super.onPostExecute(updateEbo);
            // updateEbo is not passed on; refreshUI takes its data only from the presenter's own
            // fields.
            refreshUI();
        }
    }

    /**
     * Same flow as AddBuddyByLinkTask without a link: a request for uid, view-first error
     * handling, and a refresh on completion.
     */
    private class AddBuddyTask extends LongTermAsyncTask<Void, Void, BuddyReqEbo> {
        AddBuddyTask(Context context) {
            super(context);
        }

        @Override
        protected BuddyReqEbo doInBackground(Void... v) {
            BuddyReqEbo updateEbo = null;

            try {
                Ids ids = new Ids().did(infoViewEbo.getDid());
                BuddyReqAddArgData arg = new BuddyReqAddArgData();
                arg.buddyUid = infoViewEbo.getUid();
                RestResult<BuddyReqEbo> result = bdd750MRscProxy.add(arg, ids);
                updateEbo = result.getEntity();
            } catch (RestException e) {
                cancelOnException(e);
            }

            return updateEbo;
        }

        @Override
        protected void onCancelled(Exception e) {
            // The view gets the first chance to handle e; the base handling runs only if the view
            // returns false.
            if (!infoView.handleError(e))
                super.onCancelled(e);
        }

        @Override
        protected void onPostExecute(BuddyReqEbo updateEbo) {
            super.onPostExecute(updateEbo);
            refreshUI();
        }
    }
}
