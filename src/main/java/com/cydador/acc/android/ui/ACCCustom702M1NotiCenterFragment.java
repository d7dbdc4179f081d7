/*
 * A fragment hosting a three-tab notification list (all, mention, attention) in a ViewPager linked
 * to a TabLayout. afterViews records the current domain id, builds the tab fragments, and then
 * registers a broadcast receiver and a tab-change listener with the host activity. Cache-update
 * broadcasts for the current domain reload the selected tab's list, subject to throttling.
 * Switching the host activity to this fragment also reloads it when the domain has notifications.
 * onDestroy undoes the registrations, and onDetach removes the three tab fragments from the
 * fragment manager.
 */
package com.cydador.acc.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.support.v4.util.Pair;
import androidx.viewpager.widget.ViewPager;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.ui.notificationCenter.ACCCustom704M1Fragment_;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.ExtraHandler;
import com.cydador.bdd.android.provider.DomainDao;
import com.ralvovo.ama.ui.SmoothProgressBarActivity;
import com.ralvovo.ama.ui.SmoothProgressBarController;
import com.ralvovo.ama.util.FlowController;
import com.ralvovo.ama.util.SkyMobileSetting;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class ACCCustom702M1NotiCenterFragment
        extends Fragment
        implements SmoothProgressBarActivity,
                   ACCCustom702M1Activity.OnAccCustom702M1ActivityTabChangeListener {

    public  final static int          TABS_SIZE                                 = 3;
    private final static String       NOTIFICATION_CENTER_SELECTED_POSITION_KEY = "notification-list-selected-position";
    /**
     * The most consecutive broadcasts control() may suppress before letting one through.
     */
    public  final static int          MAX_BLOCK_COUNT                           = 3;
    /**
     * Static, so it is shared by every instance. Destroying any instance nulls it, and
     * getSmoothProgressBar then returns null.
     */
    private static       SmoothProgressBarController smoothProgressBarController   = null;

    @ViewById(resName = "tab")
    TabLayout tabLayout;

    @ViewById(resName = "viewpager")
    ViewPager viewPager;

    @Bean
    SkyMobileSetting setting;

    @Bean
    DomainDao domainDao;

    @ViewById(resName = "progress_bar")
    SmoothProgressBar smoothProgressBar;

    private ArrayList<Pair<String, Fragment>> fragments;
    private String currentDid;
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * A null EXTRA_did applies to every domain; otherwise the id must match currentDid, ignoring
     * case.
     */
    private BroadcastReceiver dataEventReceiver = new BroadcastReceiver() {
        private FlowController controller = new FlowController(500L);
        private int blockCount = 0;
        ExtraHandler handler = new ExtraHandler();

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            boolean canHandle = handler.handle(extras);
            String  receiveDid = extras.getString("EXTRA_did", null);
            if ((receiveDid == null)
                    || (receiveDid.equalsIgnoreCase(currentDid))) {
                //for mismatch domain, no need to update current list
                if (canHandle) {
                    // When the handler accepts the extras, the reload waits until it reports the
                    // last part and the matching domain, giving one reload rather than one per
                    // part.
                    if (handler.isLast()
                            && handler.isDid(currentDid)) {
                        notifyListRefresh(getSelectedTabPosition());
                    }
                } else {
                    if (!control()) {
                        notifyListRefresh(getSelectedTabPosition());
                    }
                }
            }
        }

        // Returns true to suppress this event. Worked case: while the controller keeps returning
        // true, events 1 to 3 are suppressed (blockCount becomes 1, 2 and 3). Event 4 passes and
        // resets the count, and event 5 is suppressed again. A false verdict from the controller
        // resets the count and lets the event through.
        private boolean control() {
            boolean result = false;
            if (controller.control()) {
                if (blockCount < MAX_BLOCK_COUNT) {
                    ++blockCount;
                    result = true;
                } else {
                    blockCount = 0;
                }
            } else {
                blockCount = 0;
            }
            return result;
        }
    };

    /**
     * Every tab is built by ACCCustom704M1Fragment_'s builder, so the cast holds. A fragment whose
     * presenter is not ready yet is skipped rather than reloaded.
     */
    private void notifyListRefresh(int selectedTabPosition) {
        ACCCustom704M1Fragment_ fragment;

        if (viewPagerAdapter != null) {
            fragment = (ACCCustom704M1Fragment_) viewPagerAdapter.getItem(selectedTabPosition);
            if (fragment != null
                    && fragment.getPresent() != null) {
                fragment.getPresent()
                        .initializeLoadNotifyList(true);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // The ContextThemeWrapper makes the layout's views resolve attributes against
        // Theme_AppCompat. The null root leaves attaching the view to the fragment machinery.
        return View.inflate(new ContextThemeWrapper(getActivity(), com.belvalia.bdd.R.style.Theme_AppCompat), R.layout.activity_notification_center, null);
    }

    @AfterViews
    void afterViews() {
        // Must be set before the receiver is registered, because every broadcast is filtered
        // against it.
        currentDid = setting.getCurrentDomainId();
        setupProgressBar();
        setupTab();
        this.registerEventListener();
        if (getActivity() instanceof ACCCustom702M1Activity) {
            ((ACCCustom702M1Activity) getActivity()).addOnAccCustom702M1ActivityTabChangeListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        DeviceEventBroadcastUtil.unregister(getActivity(), dataEventReceiver);
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), dataEventReceiver);
        if (getActivity() instanceof ACCCustom702M1Activity) {
            ((ACCCustom702M1Activity) getActivity()).removeOnAccCustom702M1ActivityTabChangeListener(this);
        }
        smoothProgressBarController = null;
        super.onDestroy();
    }

    private void setupProgressBar() {
        smoothProgressBarController = new SmoothProgressBarController(smoothProgressBar);
    }

    private void setupActionBar() {

    }

    /**
     * The adapter reads the fragments field on every call, so a reused adapter picks up the
     * rebuilt list. It uses the activity's fragment manager, which is why onDetach removes the
     * tabs explicitly.
     */
    private void setupTab() {
        fragments = setupFragments();
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager());
        }
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setTabsFromPagerAdapter(viewPagerAdapter);
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The guard skips the removal when setupTab never ran. The fixed indices 0 to 2 rely on
        // setupFragments adding exactly three tabs, and commitAllowingStateLoss keeps the removal
        // from throwing after state is saved.
        if (getFragmentManager() != null && fragments != null) {
            getFragmentManager().beginTransaction()
                    .remove(fragments.get(0).second)
                    .remove(fragments.get(1).second)
                    .remove(fragments.get(2).second)
                    .commitAllowingStateLoss();
        }
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position).second;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).first;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Tab order fixes each tab's position and its mode value (0, 1, 2). The lower-case domain
     * naming is inserted into each empty-page text.
     */
    private ArrayList<Pair<String, Fragment>> setupFragments () {
        ArrayList<Pair<String, Fragment>> fragments = new ArrayList<>(3);
        String domainNamingByAppType = setting.getLowerDomainNamingByAppType();
        // tabs: all (0), mention (1), attention (2)
        fragments.add(new Pair<String, Fragment>(getString(R.string.bdd_704m_1_subHeader_all),
                ACCCustom704M1Fragment_.builder()
                        .mode(0)
                        .emptyText(getString(R.string.bdd_704m_1_empPageContent_empPageDescDomain, domainNamingByAppType))
                        .build()));

        fragments.add(new Pair<String, Fragment>(getString(R.string.bdd_704m_1_subHeader_mention),
                ACCCustom704M1Fragment_.builder()
                        .mode(1)
                        .emptyText(getString(R.string.bdd_704m_1_empPageContent_notifMentionDomain, domainNamingByAppType))
                        .build()));
        fragments.add(new Pair<String, Fragment>(getString(R.string.bdd_704m_1_subHeader_attention),
                ACCCustom704M1Fragment_.builder()
                        .mode(2)
                        .emptyText(getString(R.string.bdd_704m_1_empPageContent_notifAttenDomain, domainNamingByAppType))
                        .build()));

        return fragments;
    }

    public int getSelectedTabPosition() {
        // TabLayout reports -1 while no tab is selected; in that case the first tab, "all", is
        // used.
        return tabLayout.getSelectedTabPosition() == -1 ? 0 : tabLayout.getSelectedTabPosition();
    }

    private void registerEventListener() {
        // Refreshes are triggered by profile, app icon, tenant and buddy cache updates.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), dataEventReceiver,
                "ACTION_updateUserProfile",
                "ACTION_updateGlobalUserProfile",
                "ACTION_updateAppIcon",
                "ACTION_updateTenantProfile",
                "ACTION_updateBuddy");
    }

    @Override
    public SmoothProgressBarController getSmoothProgressBar() {
        return smoothProgressBarController;
    }

    @Override
    public void onAccCustom702M1ActivityTabChangeListener(Class<?> fragmentClass) {
        // Only reacts when the activity switched to this fragment's class, and only reloads when
        // the current domain has at least one notification.
        if (fragmentClass.isInstance(this)) {
            if (domainDao.queryNotificationCount(currentDid) > 0) {
                notifyListRefresh(getSelectedTabPosition());
            }
        }
    }
}
