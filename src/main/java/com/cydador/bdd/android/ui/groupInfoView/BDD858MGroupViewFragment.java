/*
 * Group-view dialog that adapts its layout to the group type. For MyGroup it shows the starred
 * checkbox, settings icon and tool layout and hides the status text and bottom layout; any other
 * type gets the reverse. Toolbar clicks open group chat or the wall and then dismiss, open group
 * settings, or start an audio conference after a pre-check. Toggling the star flips the checkbox's
 * selected state and runs StarTenantTask, which sends the new state to the server, stores it
 * through the group DAO and then shows a success toast. dismiss also refreshes a target fragment
 * that is a BDD750M1SocialListFragment.
 */
package com.cydador.bdd.android.ui.groupInfoView;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSetStarredArgData;
import com.belvalia.bdd.api.android.resource.BDD708MRsc;
import com.belvalia.bdd.conference.service.ConferenceManager;
import com.belvalia.conference.ui.ConferenceCallUtil;
import com.cydador.acc.android.data.GroupTypeEnum;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.ui.social.BDD750M1SocialListFragment;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.MessageUtil;

import java.sql.SQLException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class BDD858MGroupViewFragment extends BaseGroupInfoDialog {

    private static final Logger logger = LoggerFactory.getLogger(BDD858MGroupViewFragment.class);

    /**
     * Group DAO that StarTenantTask uses to store the star flag locally.
     */
    @Bean
    protected GroupDao tenantDao;

    @Click(R.id.toolbar_chat)
    protected void onChatClicked() {
        Starter713.startGroupChat(this.getActivity(), groupData.getTid());
        // Dismisses after starting the chat, which also refreshes a social-list target.
        dismiss();
    }

    @Click(R.id.setting)
    protected void onSettingClicked() {
        Starter.startBDDCustomInGroupSetting(getActivity(), groupData.getTid(), groupData);
    }

    @Click(R.id.toolbar_wall)
    protected void onWallClicked() {
        Starter713.startBDD713M1(this.getActivity(), groupData.getTid());
        dismiss();
    }
    @Click(R.id.toolbar_audio)
    protected void onAudioClicked() {
        // Nothing starts when checkBeforeStart returns false. Results from this flow come back
        // through onActivityResult.
        if (ConferenceCallUtil.checkBeforeStart(this.getActivity(), groupData.getDid(), groupData.getTid())) {
            ConferenceCallUtil.startConference(this, ConferenceManager.Action.Create, groupData.getDid(), groupData.getTid(), true);
        }
    }

    @CheckedChange(R.id.checkbox_starred)
    public void onStarredCheckChanged() {
        // The selected state, not the checked state, carries the star flag, and each change event
        // toggles it. For example, selected false becomes true and the task sends starred=true.
        starred.setSelected(!starred.isSelected());
        new StarTenantTask(getActivity(), groupData.getTid(), starred.isSelected()).execute();
    }

    @Override
    @AfterViews
    public void afterViews(){
        super.afterViews();
    }

    protected void initStarredCheckBox() {
        // setSelected does not fire the checked-change listener, so initialising from groupData
        // sends no request.
        starred.setSelected(groupData.isStarred());
        // Hidden with INVISIBLE, so the checkbox still takes up its space for other group types.
        starred.setVisibility(GroupTypeEnum.MyGroup.equals(groupData.getGroupType()) ? View.VISIBLE : View.INVISIBLE);
    }

    private boolean isRootGroup () {
        // True only when tid is non-null and equals did. A null groupData or null tid gives false.
        return groupData != null && groupData.getTid() != null && groupData.getTid().equals(groupData.getDid());
    }

    @Override
    public void initrespectiveLayout() {
        initStarredCheckBox();
        // MyGroup shows the settings icon and hides the status text and bottom bar. Any other
        // type, including a null type (MyGroup.equals(null) is false), reverses these.
        setting.setVisibility(GroupTypeEnum.MyGroup.equals(this.groupData.getGroupType()) ? View.VISIBLE : View.INVISIBLE);
        groupStatus.setVisibility(GroupTypeEnum.MyGroup.equals(this.groupData.getGroupType()) ? View.GONE : View.VISIBLE);
        bottomLayout.setVisibility(GroupTypeEnum.MyGroup.equals(this.groupData.getGroupType()) ? View.GONE :  View.VISIBLE);
    }

    @Override
    public void initToolLayout() {
        // GONE rather than INVISIBLE, so the tool layout takes no space outside MyGroup.
        toolLayout.setVisibility(GroupTypeEnum.MyGroup.equals(this.groupData.getGroupType()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismiss(){
        // Allowing state loss lets dismissal proceed even after the host has saved its state.
        // Afterwards, only a social-list target is refreshed; any other target, or none, is
        // ignored.
        super.dismissAllowingStateLoss();
        Fragment targetFragment = this.getTargetFragment();
        if (targetFragment != null) {
            if (targetFragment instanceof BDD750M1SocialListFragment) {
                ((BDD750M1SocialListFragment)targetFragment).onRefresh();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to ConferenceCallUtil after the base handling.
        ConferenceCallUtil.onActivityResult(this.getActivity(), requestCode, resultCode, data);
    }

    /**
     * Runs without a progress indicator. args carries the tid and the desired star state.
     */
    private class StarTenantTask extends LongTermAsyncTask<Void, Void, Void> {
        private TenantUserMapExtSetStarredArgData args = new TenantUserMapExtSetStarredArgData();

        StarTenantTask (Context context , String tid, boolean starred) {
            super(context);
            this.args.tid = tid;
            this.args.starred = starred;
            this.setShowProgress(false);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Ids ids = new Ids().tid(this.args.tid);
                // The server call comes before the local write, so the DAO is updated only if the
                // request returns without throwing.
                RestRscHolder.getObjectMap(BDD708MRsc.class).setStarredSync(this.args, ids);
                tenantDao.starTenant(this.args.tid, this.args.starred);
            } catch (SQLException ex) {
                // Wrapped because doInBackground cannot throw checked exceptions.
                throw new RuntimeException(ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Shown only once doInBackground has returned normally.
            MessageUtil.showToastNoTrack(getContext(), R.string.bdd_system_common_msg_successful);
        }
    }
}
