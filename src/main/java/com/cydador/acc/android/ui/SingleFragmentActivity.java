package com.cydador.acc.android.ui;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.BDD779M2ApprovalsFragment;
import com.cydador.bdd.android.ui.DashboardBottomView;
import com.cydador.bdd.android.ui.DashboardBottomView_;
import com.cydador.bdd.android.util.OnTabItemListener;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.ui.FragmentContext;
import com.ralvovo.ama.ui.OnBackPressedListener;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.lang.reflect.Method;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.builder.FragmentBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The generic host of one fragment: the fragment named by the fragmentClass extra (the class name
 * of an AndroidAnnotations fragment, built through its static builder()) is put into R.id.root with
 * the args extra as its arguments. The options menu of BadgeEventActivity shows the notification
 * center, chat and search buttons as the display*Option extras ask, and fragments can set the
 * action bar (ActionBarChangable and ActionBarChangeable declare the same methods; fragments check
 * one or the other), handle back presses, replace themselves and show a bottom tab bar.
 */
@EActivity
public class SingleFragmentActivity extends BadgeEventActivity implements SingleFragmentContainer, ActionBarChangable, ActionBarChangeable
{
    private static final Logger logger = LoggerFactory.getLogger(SingleFragmentActivity.class);

    @Extra("fragmentClass")
    protected String fragmentClass;
    @Extra("args")
    protected Bundle args;

    /**
     * Tag of the first fragment in the fragment manager, or none when null.
     */
    @Extra
    String fragmentTag;

    /**
     * Puts the first transaction on the back stack under backStackTag, so back removes the
     * fragment before it closes the activity.
     */
    @Extra
    boolean backStack;

    @Extra
    String backStackTag;

    @ViewById(resName="progress_bar")
    protected SmoothProgressBar progressBar;

    @ViewById(resName="ll_tab_view")
    protected LinearLayout llTabView;

    private Fragment currentFragment;

    MenuListener menuListener;

    onFragBackPressed backListener;

    private boolean homeButtonEnabled = true;

    public void setMenuListener(MenuListener l) {
        this.menuListener = l;
    }

    public interface onFragBackPressed {
        public void onBackPressed();
    }

    public void setOnFragBackPressed(onFragBackPressed l) {
        this.backListener = l;
    }

    public interface MenuListener {
        boolean onCreateOptionsMenu(Menu menu);
        boolean onPrepareOptionsMenu(Menu menu);
        boolean onOptionsItemSelected(MenuItem item);
    }

    /**
     * A menu listener that shows the menu resource of {@link #menuRes()}; subclasses handle the items.
     */
    public static abstract class SimpleMenuListener implements MenuListener {
        public abstract FragmentActivity getActivity();

        public abstract int menuRes();

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            getActivity().getMenuInflater().inflate(menuRes(), menu);
            return true;
        }

        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {
            return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_fragment_activity);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
        }

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null)
        {
            try
            {
                // The class is a generated fragment with a static builder() factory.
                Class<?> clazz = Class.forName(fragmentClass);
                Method builderMethod = clazz.getDeclaredMethod("builder");
                FragmentBuilder<?, ?> builderObject = (FragmentBuilder<?, ?>) builderMethod.invoke(null);
                currentFragment = (Fragment) builderObject.build();

                // Without args the fragment gets no arguments bundle.
                currentFragment.setArguments(args);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                if (fragmentTag != null) {
                    fragmentTransaction.replace(R.id.root, currentFragment, fragmentTag);
                } else {
                    fragmentTransaction.replace(R.id.root, currentFragment);
                }

                if (backStack) {
                    fragmentTransaction.addToBackStack(backStackTag);
                }

                fragmentTransaction.commitAllowingStateLoss();
                logger.debug("[InnerFragment]" + fragmentClass);
            }
            catch (Exception ex)
            {
                // A missing or unknown fragment class leaves nothing to show.
                logger.error("Cannot show fragment " + fragmentClass, ex);
                finish();
            }
        }
        else
        {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.root);
        }
    }

    @Override
    public void replace(Fragment fragment)
    {
        FragmentTransaction fragmentTransact = getSupportFragmentManager().beginTransaction();
        fragmentTransact.replace(R.id.root, fragment).commitAllowingStateLoss();
    }

    public void replace(Fragment fragment, String tag)
    {
        FragmentTransaction fragmentTransact = getSupportFragmentManager().beginTransaction();
        fragmentTransact.replace(R.id.root, fragment, tag).commitAllowingStateLoss();
    }

    public void replaceWithBackStack(Fragment fragment, String backstack)
    {
        FragmentTransaction fragmentTransact = getSupportFragmentManager().beginTransaction();
        fragmentTransact.replace(R.id.root, fragment).addToBackStack(backstack).commitAllowingStateLoss();
    }

    public void replaceWithBackStack(Fragment fragment)
    {
        FragmentTransaction fragmentTransact = getSupportFragmentManager().beginTransaction();
        fragmentTransact.replace(R.id.root, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    /**
     * Pops one back stack entry, or closes the activity when the back stack is empty.
     */
    public void popBackStack()
    {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            this.finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return menuListener != null ? menuListener.onCreateOptionsMenu(menu) : super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // The "more" item of the badge menu is never used by this host.
        if (optMore != null) {
            optMore.setVisible(false);
        }
        return menuListener != null ? menuListener.onPrepareOptionsMenu(menu) : super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean ret;
        if (item.getItemId() == android.R.id.home)
        {
            // The approvals fragment handles Up itself; every other fragment goes back.
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.root);
            if (shown instanceof BDD779M2ApprovalsFragment) {
                ((BDD779M2ApprovalsFragment) shown).homeClicked();
            } else {
                homeButtonTapped();
            }
            ret = true;
        } else {
            ret = menuListener != null ? menuListener.onOptionsItemSelected(item) : super.onOptionsItemSelected(item);
        }

        return ret;
    }

    @Override
    public void homeButtonTapped()
    {
        // While the home button is disabled, Up taps do nothing.
        if (isHomeButtonEnabled()) {
            onBackPressed();
        }
    }

    @Override
    public void setTitle(String title)
    {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        }
    }

    @Override
    public void setSubTitle(String title)
    {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setSubtitle(title);
        }
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean displayHomeAsUpEnabled)
    {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled);
        }
    }

    @Override
    public void setHomeButtonEnabled(boolean enable)
    {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(enable);
            homeButtonEnabled = enable;
        }
    }

    @Override
    public boolean isHomeButtonEnabled()
    {
        return homeButtonEnabled;
    }

    @Override
    protected SmoothProgressBar getProgressBar()
    {
        return progressBar;
    }

    @Override
    protected Fragment getCurrentFragment()
    {
        return currentFragment;
    }

    @Override
    public void onBackPressed()
    {
        // The fragment shown in R.id.root may consume back first.
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.root);
        if (frag instanceof OnBackPressedListener) {
            boolean handled = ((OnBackPressedListener) frag).onBackPressed();
            if (handled) {
                return;
            }
        }

        // A registered back listener replaces the default behaviour.
        if (backListener != null) {
            backListener.onBackPressed();
        } else {
            try {
                super.onBackPressed();
            } catch (IllegalStateException ex) {
                // Thrown when the state was already saved.
                logger.error("", ex);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Results go to the fragment created from the extras, which may want them as a
        // FragmentContext.
        if (currentFragment instanceof FragmentContext) {
            ((FragmentContext) currentFragment).onFragmentIntentResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows a tab bar with the given titles at the bottom; a null or empty list hides it.
     */
    public void setBottomTab(List<String> list, OnTabItemListener l, int selectedIndex)
    {
        if (list == null || list.isEmpty()) {
            llTabView.setVisibility(View.GONE);
        } else {
            // Both bottom views use the id IngroupBottomView, so at most one is in the bar.
            View origin = llTabView.findViewById(R.id.IngroupBottomView);
            if (origin != null) {
                llTabView.removeView(origin);
            }

            ACCCustom713M1BottomTabView view = ACCCustom713M1BottomTabView_.build(this);
            view.setId(R.id.IngroupBottomView);
            view.refreshTab(list, selectedIndex);
            view.setOnTabItemLisetener(l);
            llTabView.addView(view);
            llTabView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the dashboard tab bar at the bottom; a null listener hides it.
     */
    public void setDashboardBottomTab(OnTabItemListener l)
    {
        if (l == null) {
            llTabView.setVisibility(View.GONE);
        } else {
            View origin = llTabView.findViewById(R.id.IngroupBottomView);
            if (origin != null) {
                llTabView.removeView(origin);
            }

            DashboardBottomView view = DashboardBottomView_.build(this);
            view.setId(R.id.IngroupBottomView);
            view.setOnTabItemLisetener(l);
            llTabView.addView(view);
            llTabView.setVisibility(View.VISIBLE);
        }
    }

    public void refreshDashboardBottomTab(boolean isEnable)
    {
        if (llTabView != null) {
            for (int i = 0; i < llTabView.getChildCount(); i++) {
                View view = llTabView.getChildAt(i);
                if (view instanceof DashboardBottomView) {
                    ((DashboardBottomView) view).refreshView(isEnable);
                }
            }
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // The soft keyboard must not stay open over the next screen.
        UiUtils.hideSoftKeyboard(this);
    }
}
