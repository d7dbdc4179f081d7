/*
 * Hosts one fragment in R.id.root. The fragment class is named by an intent extra and built
 * reflectively through that class's static builder(). The activity then serves the fragment as its
 * action bar, menu, back and bottom-tab controller. onCreate builds and commits the fragment only
 * on first creation and adopts the restored one after recreation. Menu callbacks go to a
 * MenuListener when one is set. A back press goes first to the fragment, then to backListener, and
 * only then to the default handling. Activity results are forwarded to the fragment kept from
 * onCreate. The bottom area llTabView holds one tab view, which is swapped by id.
 */
package com.cydador.acc.android.ui;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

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

@EActivity
public class SingleFragmentForGoogleLoginActivity extends BadgeEventActivity implements SingleFragmentContainer, ActionBarChangable
{
    private static final Logger                 logger = LoggerFactory.getLogger(SingleFragmentForGoogleLoginActivity.class);
    /**
     * Gates only the debug log written after the initial fragment commit.
     */
    private static boolean Debug        = true;

    @ViewById(resName="ll_tab_view")
    protected LinearLayout llTabView;
    /**
     * Must be a fully qualified Fragment class with a static builder() method. A null or wrong
     * name makes onCreate log the error and finish the activity.
     */
    @Extra("fragmentClass")
    protected String        fragmentClass;
    /**
     * Attached as the built fragment's arguments before the commit. It may be null.
     */
    @Extra("args")
    protected Bundle        args;

    @Extra
    String fragmentTag;

    /**
     * When true, the initial transaction goes onto the back stack under backStackTag, so a back
     * press first reverses it before the activity can finish.
     */
    @Extra
    boolean backStack;

    @Extra
    String backStackTag;

    /**
     * Assigned only in onCreate. The replace methods below never update it.
     */
    private Fragment currentFragment;

    /**
     * When non-null, it takes over all three menu callbacks in place of the superclass.
     */
    MenuListener menuListener;

    @ViewById(resName="progress_bar")
    protected SmoothProgressBar progressBar;

    public void setMenuListener(MenuListener l) {
        this.menuListener = l;
    }

    public interface onFragBackPressed {
        public void onBackPressed();
    }

    /**
     * Runs in place of the default back handling whenever the fragment does not consume the press.
     */
    onFragBackPressed backListener;

    public void setOnFragBackPressed(onFragBackPressed l){
        this.backListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_fragment_activity);

        // Uses the platform action bar: the title is shown, the up arrow is on and the home icon
        // is hidden.
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(true);  // 開啟 ActionBar 標題
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);

        // The fragment is built only on first creation. After recreation the fragment manager
        // restores it, and currentFragment is taken from R.id.root.
        if(savedInstanceState == null)
        {
        	Fragment mainF = null;
            try
            {
            	// the fragment class is expected to expose a static builder() factory
            	Class<?> clazz = Class.forName(fragmentClass);
            	// getDeclaredMethod finds only a method declared on that exact class, not an
            	// inherited one. invoke(null) works only if the method is static. Any failure,
            	// including a result that is not a Fragment, lands in the catch below.
            	Method builderMethod = clazz.getDeclaredMethod("builder");
            	FragmentBuilder builderObject = (FragmentBuilder)builderMethod.invoke(null);
                mainF =
                		(Fragment)
                        builderObject.build();

                currentFragment = mainF;

                currentFragment.setArguments(args);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                if(fragmentTag != null) {
                    fragmentTransaction.replace(R.id.root, currentFragment, fragmentTag);
                } else {
                    fragmentTransaction.replace(R.id.root, currentFragment);
                }

                if(backStack) {
                    fragmentTransaction.addToBackStack(backStackTag);
                }

                // Allows the commit even if the activity's state has already been saved, at the
                // cost of losing it from that saved state.
                fragmentTransaction.commitAllowingStateLoss();
                if(Debug)
                  logger.debug("[InnerFragment]" + fragmentClass.toString());
            }
            catch(Exception ex)
            {
                logger.error(ex.getMessage() + "", ex);
                finish();
            }
        }
        else
        {
            // The fragment manager has already restored the fragment, so it is only looked up here
            // to keep getCurrentFragment and onActivityResult working.
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.root);
        }

    }

    /**
     * Swaps the content without touching currentFragment, so getCurrentFragment and result
     * forwarding still target the fragment from onCreate.
     */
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

    /**
     * Recording the swap under the given name lets a back press, or popBackStack, bring back the
     * previous fragment.
     */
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return menuListener != null ? menuListener.onCreateOptionsMenu(menu) : super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // optMore is hidden on every prepare pass before the listener or superclass runs, so only
        // they can show it again.
        optMore.setVisible(false);
        return menuListener != null ? menuListener.onPrepareOptionsMenu(menu) : super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean ret = false;
        // The up button is always consumed here and never reaches menuListener. The approvals
        // fragment handles it itself; any other fragment gets the normal home handling.
        if(item.getItemId() == android.R.id.home)
        {
        	if(this.getCurrentFragment() instanceof BDD779M2ApprovalsFragment){
        		((BDD779M2ApprovalsFragment) this.getCurrentFragment()).homeClicked();
        		ret = true;
        	} else {
        		homeButtonTapped();
        		ret = true;
        	}
        } else {
            ret = menuListener != null ? menuListener.onOptionsItemSelected(item) : super.onOptionsItemSelected(item);
        }

        return ret;
    }

    @Override
    public void homeButtonTapped(){
	    	// While setHomeButtonEnabled(false) is in effect, up taps do nothing.
	    	if (isHomeButtonEnabled()) {
	    		onBackPressed();
	        }
    }

    @Override
    public void setTitle(String title)
    {
        ActionBar actionBar = getActionBar();
        if(actionBar != null){
        	actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        }
    }

	@Override
	public void setSubTitle(String title) {
		ActionBar actionBar = getActionBar();
		if(actionBar != null){
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setSubtitle(title);
        }

	}

	@Override
	public void setDisplayHomeAsUpEnabled(boolean displayHomeAsUpEnabled) {
		ActionBar actionBar = getActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled);
        }
	}

	/**
	 * Starts true, so up acts as back until it is disabled.
	 */
	private boolean homeButtonEnabled = true;

	@Override
	public void setHomeButtonEnabled(boolean enable) {
		ActionBar actionBar = getActionBar();
		if(actionBar!=null){
			actionBar.setHomeButtonEnabled(enable);
			// The flag changes only when an action bar exists, so without one it keeps its
			// previous value.
			homeButtonEnabled = enable;
		}
	}
	
	@Override
	public boolean isHomeButtonEnabled(){
		return homeButtonEnabled;
	}

    @Override
    public void onAttachFragment(Fragment fragment)
    {
        super.onAttachFragment(fragment);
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

    public interface MenuListener {
        boolean onCreateOptionsMenu(Menu menu);
        boolean onPrepareOptionsMenu(Menu menu);
        boolean onOptionsItemSelected(MenuItem item);
    }

    @Override
    public void onBackPressed() {

        // Reads the live fragment in R.id.root rather than currentFragment, so fragments swapped
        // in later can also consume the press.
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.root);
        if(frag instanceof OnBackPressedListener) {
            boolean handled = ((OnBackPressedListener) frag).onBackPressed();
            if(handled) {
                return;
            }
        }

        if(backListener!=null){
            backListener.onBackPressed();
        } else {
            // An IllegalStateException from the default handling is logged and the back press is
            // dropped.
            try {
                super.onBackPressed();
            } catch (IllegalStateException ex) {
                logger.error("", ex);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results reach only the fragment kept from onCreate, and only if it implements
        // FragmentContext.
        if(currentFragment instanceof FragmentContext) {
            FragmentContext fragmentContext = (FragmentContext)currentFragment;
            fragmentContext.onFragmentIntentResult(requestCode, resultCode, data);
        }
    }


    /**
     * Pops one back-stack entry when there is one. With an empty stack the activity finishes
     * instead.
     */
    public void popBackStack () {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            this.finish();
        }
    }

    /**
     * A null or empty list hides the tab area. Otherwise any view already carrying the
     * IngroupBottomView id is removed before the new tab view is added with that same id, so
     * repeated calls replace the tabs rather than stacking them.
     */
    public void setBottomTab(List<String> list, OnTabItemListener l, int selectedIndex){
        if( list==null || list.isEmpty() ){
            llTabView.setVisibility(View.GONE);
        }else {
            View origin = llTabView.findViewById(R.id.IngroupBottomView);
            if( origin!=null ){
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
     * Shares the IngroupBottomView id with setBottomTab, so each method replaces the view the
     * other added. A null listener only hides the area.
     */
    public void setDashboardBottomTab(OnTabItemListener l){
        if(l==null){
            llTabView.setVisibility(View.GONE);
        }else {
            View origin = llTabView.findViewById(R.id.IngroupBottomView);
            if( origin!=null ){
                llTabView.removeView(origin);
            }

            DashboardBottomView view = DashboardBottomView_.build(this);
            view.setId(R.id.IngroupBottomView);
            view.setOnTabItemLisetener(l);
            llTabView.addView(view);
            llTabView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing before llTabView is bound. Otherwise it updates every DashboardBottomView
     * child, not only the first.
     */
    public void refreshDashboardBottomTab(boolean isEnable) {
        if(llTabView != null)   {
            if(llTabView.getChildCount() > 0) {
                for(int i = 0; i < llTabView.getChildCount(); i++) {
                    View view = llTabView.getChildAt(i);
                    if(view instanceof DashboardBottomView) {
                        ((DashboardBottomView) view).refreshView(isEnable);
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard on every pause so it does not stay open after leaving the
        // screen.
        UiUtils.hideSoftKeyboard(this);
    }
}
