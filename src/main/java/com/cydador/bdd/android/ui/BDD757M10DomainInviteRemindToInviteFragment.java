/*
 * Shows a page that reminds the user to invite members to a domain, and keeps in
 * RemindToInviteUtil when the page may show again. After the views are bound, afterViews resolves
 * the did and closes at once for a Self domain. Otherwise it stamps the shown time, builds a
 * centred action bar title, fills the text for the app type and tracks the view. The invite button
 * opens the work-type invite screen or runs ShowBelvaLiaDomainInviteTask. The Later item and the
 * back key both lead to onBackPressed.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainClassEnum;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.async.GetInviteLinkInfoDataTask;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UserDefaultPreference;
import com.solrotor.abs.android.AbsCoreDataPoint.ActionEnum101A;
import com.solrotor.abs.android.AbsCoreDataPoint.FromEnum101A;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.bdd_757m_domain_invite_remind_to_invite_page)
@OptionsMenu(R.menu.common_menu_later)
public class BDD757M10DomainInviteRemindToInviteFragment extends AmaFragment<SingleFragmentActivity> implements SingleFragmentActivity.onFragBackPressed{
    /**
     * Keeps its flag in a static field, so the state is shared by every page instance for as long
     * as the class stays loaded.
     */
    public static class RemindToInviteUtil {
        private static boolean hasCheckedWhenLaunch = false;

        /**
         * Returns true only on the first call after the class is loaded, because that call flips
         * the static flag; every later call returns false.
         */
        public static boolean isFirstLaunch() {
            if (!hasCheckedWhenLaunch) {
                hasCheckedWhenLaunch = true;
                return true;
            }
            return false;
        }

        private static long getCheckInterval(Context context) {
            return UserDefaultPreference.getRemindInviteInterval();
        }

        /**
         * Due again only when strictly more than the interval has passed since the last time
         * stored for this did. For example, an interval of 24 gives 24*60*60*1000 = 86,400,000 ms,
         * so a page last shown at t is due only after t + 86,400,000.
         */
        public static boolean checkTimeToShow(Context context, String did) {
            long lastTime = UserDefaultPreference.getOnePersonDomainRemindInviteLastShownTime(did);
            // the check interval is given in hours
            if (System.currentTimeMillis() > lastTime + (getCheckInterval(context)*60*60*1000l)) {
                return true;
            }
            return false;
        }

        private static void updateTime(Context context, String did) {
            UserDefaultPreference.updateOnePersonDomainRemindInviteLastShownTime(did);
        }
    }

    @FragmentArg
    protected String did;

    @ViewById(R.id.tv_title)
    protected TextView tv_title;

    @ViewById(R.id.tv_message)
    protected TextView tv_message;

    @FragmentArg
    protected FromEnum101A from;

    @Bean
    protected SkyMobileSetting setting;

    DisplayNameRetriever nameRetriever = DisplayNameRetriever.INSTANCE;

    @AfterViews
    protected void afterViews() {
        // A missing did argument falls back to the current domain from settings, so the lookup,
        // tracking and shown-time stamp below use that domain.
        if (this.did == null) {
            did = SkyMobileSetting_.getInstance_(this.getActivity()).getCurrentDomainId();
        }

        // Registers this fragment so the activity routes back presses to onBackPressed below.
        this.getActivityInstance().setOnFragBackPressed(this);
        Domain domain = DomainDao.INSTANCE.queryDomainByDid(did);
        // Only a stored domain of class Self closes the page; if the lookup returns null, the
        // reminder is still shown.
        if (domain != null && domain.domainClass == DomainClassEnum.Self) {
            this.getActivity().finish();
            return;
        }

        // Stamped after the Self check, so a page that closes at once does not restart the
        // interval that checkTimeToShow measures.
        RemindToInviteUtil.updateTime(getActivity(), did);

        ActionBar actionBar = getActivity().getActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            View customNav = View.inflate(getActivity(), R.layout.action_bar_center_title_with_subtitle, null);
            ((TextView) customNav.findViewById(R.id.title)).setText(getString(R.string.bdd_757m_10_header_inviteDomainMember, setting.getDomainNamingByAppType()));
            ((TextView) customNav.findViewById(R.id.sub_title)).setText(StringUtil.decorateSubTitle(nameRetriever.obtainDomainName(did)));
            // Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, so the centred
            // custom view replaces the standard title.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(customNav, new ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }

        // Buddy-type apps also put the lower-case domain naming in the bold title, while other
        // apps use only the brand name there.
        if (AppType.isBuddyType(getActivity())) {
            tv_title.setText(getString(R.string.bdd_757m_10_info_remindToInviteBold, setting.getBrandName(), setting.getLowerDomainNamingByAppType()));
            tv_message.setText(getString(R.string.bdd_757m_10_info_remindToInvite, setting.getLowerDomainNamingByAppType(), setting.getBrandName()));
        } else {
            tv_title.setText(getString(R.string.bdd_757m_10_info_remindToInviteBoldW, setting.getBrandName()));
            tv_message.setText(getString(R.string.bdd_757m_10_info_remindToInviteW, setting.getLowerDomainNamingByAppType(), setting.getBrandName()));
        }

        BddDataPoint.track101A(ActionEnum101A.ReminderPage, FromEnum101A.None, did);
    }

    @Click(R.id.bt_invite)
    protected void onBtInviteClicked() {
        BddDataPoint.track101A(ActionEnum101A.ReminderPageInvite, FromEnum101A.None, did);

        // Work-type apps open the invite screen directly and close this page. Other apps first
        // fetch invite link data asynchronously, and the page closes only when the task's listener
        // runs.
        if (AppType.isWorkType(getActivity())) {
            Starter.startBDD757M1DomainInviteFromRemindToInvite(getActivity(), did, from);
            getActivity().finish();
        } else {
            new ShowBelvaLiaDomainInviteTask(getActivity(), BDD757MActionEnum.Public, from).execute();
        }
    }

    @OptionsItem(R.id.btn_later)
    protected void onBtnLaterClicked() {
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        BddDataPoint.track101A(ActionEnum101A.ReminderPageLater, FromEnum101A.None, did);

        // A page reached from NewDomainFlow sends the user to the global home; any other from
        // value just finishes the activity.
        if (this.from == FromEnum101A.NewDomainFlow) {
            SkyMobileConstant.startGlobalHome(getActivity());
        } else {
            getActivity().finish();
        }
    }

    private class ShowBelvaLiaDomainInviteTask extends GetInviteLinkInfoDataTask {
        /**
         * Set up as a field, so it already exists when the constructor body passes it to
         * setListener.
         */
        private GetInviteLinkInfoDataTask.Listener listener = (domainCode, inviteLink, actionEnum, flag, fromEnum) -> {
            // The activity may be gone by the time the task completes, so it is null-checked
            // before use.
            Activity activity = BDD757M10DomainInviteRemindToInviteFragment.this.getActivity();
            if (activity != null) {
                Starter.startBDD757MInviteMemberActivity(activity, null, inviteLink, actionEnum, BDD757M10DomainInviteRemindToInviteFragment.this.did, fromEnum);
                activity.finish();
            }
        };

        private ShowBelvaLiaDomainInviteTask(Context context, BDD757MActionEnum bddmae, FromEnum101A from) {
            super(context, bddmae, from);
            this.setListener(listener);
        }

        @Override
        protected String getCurrentDid() {
            return BDD757M10DomainInviteRemindToInviteFragment.this.did;
        }
    }
}
