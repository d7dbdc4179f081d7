/*
 * Base screen that shows subclass-supplied (title, fragment) pairs as tabs over a ViewPager, puts
 * an invite button in the action bar and relabels the first tab when a tenant-profile cache
 * broadcast arrives. afterView is the entry point: it configures the action bar, wires the pager
 * and tabs, and registers the broadcast receiver, which onDestroy unregisters. The invite button's
 * visibility and its click handler each look up the group for tid and check whether the user may
 * invite. The page listener tells an AccActivity host to resync its loading effect, and
 * getCurrentFragment exposes the selected page.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.AccActivity;
import com.cydador.acc.android.ui.CompositeFragmentAware;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.util.UserType;
import com.google.android.material.tabs.TabLayout;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BDD730MCompositeFragment extends AmaFragment implements CompositeFragmentAware {

    private final Logger logger = LoggerFactory.getLogger(BDD730MCompositeFragment.class);
    protected static final int TABS_SIZE = 2;
    /**
     * did and tid default to empty strings; tid keys the group lookups, and both filter incoming
     * cache broadcasts.
     */
    protected String did = "";
    protected String tid = "";
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    private Button inviteButton;
    protected ViewPagerAdapter viewPagerAdapter;

    protected ArrayList<Pair<String, Fragment>> fragments;

    /**
     * setupTab dereferences viewPager and tabLayout, so both fields must be assigned before this
     * runs, and the receiver registered here must stay paired with the unregister in onDestroy.
     */
    protected void afterView() {
        initCustomActionBar();
        setupTab();
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdateReceiver, "ACTION_updateTenantProfile");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdateReceiver);
    }

    private void initCustomActionBar() {
        // This is the framework action bar; when the activity has none, no title, subtitle or
        // invite button is set up.
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar!= null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.bdd_730m_1_header_rosterListW);
            DoBarHelper.setDefaultSubtitle(this, did);

            //custom layout
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // The custom layout is inflated with no parent, so its size and placement come only
            // from the layout params passed to setCustomView.
            LinearLayout customLayout =(LinearLayout) inflater.inflate(R.layout.bdd_730m_composite_custom_layout, null);
            this.inviteButton= (Button) customLayout.findViewById(R.id.btn_invite);
            this.inviteButton.setOnClickListener(view -> onBtnInviteClicked());
            //init visibility
            Group group = GroupDao_.getInstance_(getActivity()).queryGroup(tid);
            // Visibility is decided once, when the bar is built; the button shows only if the
            // group is cached and identifyCanInvite accepts its invite policy and the user's type,
            // and nothing here changes it later.
            boolean isVisible = (group!=null && UserType.identifyCanInvite(group.getWhoCanInvite(),group.getGroupUserType()));
            inviteButton.setVisibility(isVisible?View.VISIBLE:View.GONE);
            //custom action bar
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            actionBar.setCustomView(customLayout, layoutParams);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wrapping the activity in a Theme_AppCompat context lets widgets in this layout resolve
        // AppCompat theme attributes regardless of the activity theme; passing no root means
        // container params are ignored.
        return View.inflate(new ContextThemeWrapper(getActivity(), R.style.Theme_AppCompat), R.layout.bdd_730m_composite, null);
    }

    /**
     * The returned list is read by position for both pages and titles, so its size sets the number
     * of tabs.
     */
    protected abstract ArrayList<Pair<String, Fragment>> setupFragments();

    /**
     * Called only after onBtnInviteClicked has re-checked invite permission.
     */
    protected abstract void afterClickedInvite();

    /**
     * If the header string is H and the group has 12 members, this returns "H (12)"; any Throwable
     * from the lookup, such as a null group, is logged and plain H is returned.
     */
    public String getFirstTabTitle() {
        String firstTabTitle = getString(R.string.bdd_730m_1_header_rosterListW);
        try {
            Group group = GroupDao_.getInstance_(getActivity()).queryForId(tid);
            firstTabTitle += " (" + String.valueOf(group.getNumOfMembers()) + ")";
        } catch (Throwable t) {
            logger.error("", t);
        }
        return firstTabTitle;
    }

    private void setupTab() {
        // The list is rebuilt on every call, while the adapter and listeners are created only when
        // no adapter exists yet or the pager has lost it.
        fragments = setupFragments();
        // The adapter and listeners are wired once per pager view. A later call refreshes the fragments list
        // but does not add duplicate page listeners.
        if (viewPagerAdapter == null || viewPager.getAdapter() == null) {
            viewPagerAdapter = new ViewPagerAdapter(getFragmentManager());
            viewPager.setAdapter(viewPagerAdapter);
            // Tab labels are copied from the adapter at this point, which is why the cache
            // receiver later updates the first tab directly.
            tabLayout.setTabsFromPagerAdapter(viewPagerAdapter);
            // Tab selection drives the pager and page swipes drive the tab indicator, keeping the
            // two in sync in both directions.
            tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            viewPager.addOnPageChangeListener(listener);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
    }

    private void onBtnInviteClicked(){
        // Permission is checked again at click time because the group data may have changed since
        // the button's visibility was set.
        Group group = GroupDao_.getInstance_(getActivity()).queryGroup(tid);
        boolean canInvite = (group!=null && UserType.identifyCanInvite(group.getWhoCanInvite(),group.getGroupUserType()));
        if(!canInvite){
            // Shows client error code 161, using the app's lowercase domain naming as the message
            // argument.
            ErrorMessageUtil_.getInstance_(getActivity())
                    .showMessageByClientErrorCode(getActivity(), 161,
                            new String[] {SkyMobileSetting_.getInstance_(getActivity()).getLowerDomainNamingByAppType()});
            return;
        }
        afterClickedInvite();
    }

    @Override
    public Fragment getCurrentFragment(){
        // Returns null until setupTab has created the adapter.
        if(viewPagerAdapter != null && viewPager != null){
            int currentPosition = viewPager.getCurrentItem();
            return viewPagerAdapter.getItem(currentPosition);
        }else
            return null;
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {
        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are served straight from the fragments list, so replacing an entry changes
            // what this returns.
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
     * Callback after page selected
     */
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Only AccActivity hosts are notified; with any other host a page change has no side
            // effect here.
            if (getActivity() instanceof AccActivity) {
                ((AccActivity) getActivity()).syncLoadingEffectWithCurrentFragment();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    private BroadcastReceiver cacheUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that needHandle rejects for this fragment's did and tid are ignored.
            if(!CacheUpdatedActionHelper.needHandle(intent, did, tid))
                return;

            if("ACTION_updateTenantProfile".equals(intent.getAction())) {
                if(fragments != null && fragments.size() > 0){
                    String firstTabTitle = getFirstTabTitle();
                    // The fragment is kept and only the title is replaced, so getPageTitle returns
                    // the new text while the page itself stays the same.
                    Pair newPair = new Pair(firstTabTitle, fragments.get(0).second);
                    fragments.set(0, newPair);
                    // The tab is relabelled directly because TabLayout keeps its own copy of the
                    // titles.
                    TabLayout.Tab tab = tabLayout.getTabAt(0);
                    if(tab != null){
                        tab.setText(firstTabTitle);
                    }
                }
            }
        }
    };


}
