/*
 * Keeps an activity open only while a user is logged in, and drives a progress bar from
 * per-fragment loading flags. When checkLoginStatus is set, it finishes on a logout broadcast, and
 * onResume sends the user to the logout screen if the account manager reports no login. Fragments
 * report through startLoadingEffect and stopLoadingEffect. Only the fragment that is currently
 * shown, found by walking nested containers, may toggle the bar. Subclasses supply
 * getCurrentFragment and getProgressBar; while both return null, flags are only recorded.
 */
package com.cydador.acc.android.ui;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.util.SparseBooleanArray;
import android.view.View;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.ralvovo.ama.ui.AmaFragmentActivity;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity
public abstract class AccFragmentActivity extends AmaFragmentActivity implements LoadingEffectSupport {
	private static final Logger logger = LoggerFactory.getLogger(AccFragmentActivity.class);
	@Bean protected BuddyAccountManager bam;

	/*
	 * Maps fragment id to whether this fragment is loading
	 */
	private SparseBooleanArray loadingState = new SparseBooleanArray();

	/**
	 * Defaults to true; an intent extra of false turns off both the broadcast-driven finish and
	 * the onResume login check.
	 */
	@Extra("checkLoginStatus")
	protected boolean checkLoginStatus	= true;

    /**
     * Finishes this activity when a logout broadcast arrives and login status is checked.
     */
    private BroadcastReceiver mLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AccFragmentActivity.this.checkLoginStatus) {
                // Maybe we should send back to root???
                AccFragmentActivity.this.finish();
            }
        }
    };

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            onActionBarReady(actionBar);
        }
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        IntentFilter filter = new IntentFilter("com.cydador.action.CYDADOR_LOGOUT");
        registerReceiver(mLogoutReceiver, filter);
	}

    protected void onActionBarReady(@NonNull ActionBar actionBar) {
        // default
        actionBar.setIcon(R.drawable.ic_bdd_logo);
        // icon only
        actionBar.setDisplayShowTitleEnabled(false);
    }

	@Override
	protected void onResume() {
		super.onResume();

        // With no injected account manager the check is skipped rather than treated as logged out.
        if (checkLoginStatus && bam != null && !bam.isUserLogin()) {
            logger.error("[AccActivity#onResume()] user account deleted, try logout.");
            CydaDorLogoutActivity.startWithClearTop(this, getClass() + "| onResume");
            finish();
        }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		/*
		 * Try un-register, ignoring failures.
		 */
		try {
			unregisterReceiver(mLogoutReceiver);
		} catch (Exception e) {
		}
	}

	@Override
	public void startLoadingEffect(Fragment fragment) {
		// The flag is stored even for a fragment not on screen, so
		// syncLoadingEffectWithCurrentFragment can restore it after a switch.
		loadingState.put(fragment.getId(), true);
		SmoothProgressBar progressBar = getProgressBar();
		if (progressBar != null && fragment.getId() == getCurrentFragmentId()) {
			showProgressBar();
		}
	}

	@Override
	public void stopLoadingEffect(Fragment fragment) {
		loadingState.put(fragment.getId(), false);
		SmoothProgressBar progressBar = getProgressBar();
		if (progressBar != null && fragment.getId() == getCurrentFragmentId()) {
			hideProgressBar();
		}
	}

	private int getCurrentFragmentId() {
		Fragment rootFragment = getCurrentFragment();
		return getCurrentFragmentId(rootFragment);
	}

	/*
	 * Use polymorphic to recursively solve the nested case
	 */
	private int getCurrentFragmentId(Fragment f) {
		// A null fragment yields -1, which never matches a real fragment id in the loading checks.
		int r;
		if (f == null) {
			r = -1;
		} else if (f instanceof NestedFragmentContext) {
			Fragment current = ((NestedFragmentContext)f).getCurrentFragment();
			// A container that reports itself as current ends the recursion with its own id;
			// otherwise the search descends into its child, e.g. a pager returning tab B yields
			// B's id.
			r = f == current ? f.getId() : getCurrentFragmentId(current);
		} else {
			r = f.getId();
		}
		return r;
	}

	/*
	 * Override this if AccFragmentActivity has its own getCurrentFragment() method
	 */
	protected Fragment getCurrentFragment() {
		return null;
	}

	/*
	 * Override this if currentFragment can access a SmoothProgressBar
	 */
	protected SmoothProgressBar getProgressBar() {
		return null;
	}

	/*
	 * Resets the loading effect to the state of the current fragment
	 */
	protected final void syncLoadingEffectWithCurrentFragment() {
		if (getProgressBar() == null) {
			return;
		}
		int currentFragmentId = getCurrentFragmentId();
		// SparseBooleanArray returns false for absent keys, so an unknown fragment or the -1 id
		// hides the bar.
		boolean f = loadingState.get(currentFragmentId);
		if (f) {
			showProgressBar();
		} else {
			hideProgressBar();
		}
	}

	private void showProgressBar() {
		SmoothProgressBar progressBar = getProgressBar();
		// Both helpers assume getProgressBar is non-null, which their callers check first.
		progressBar.progressiveStart();
		progressBar.setVisibility(View.VISIBLE);
	}

	private void hideProgressBar() {
		SmoothProgressBar progressBar = getProgressBar();
		progressBar.progressiveStop();
		progressBar.setVisibility(View.GONE);
	}
}
