package com.cydador.acc.android.ui;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cydador.bdd.android.app.BuddyAccountManager;
import com.ralvovo.ama.ui.AmaActivity;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AccActivity extends AmaActivity implements LoadingEffectSupport
{
	private static final Logger logger = LoggerFactory.getLogger(AccActivity.class);

	protected BuddyAccountManager bam;

	/**
	 * Loading flags keyed by fragment id; ids never put here read as false, which includes the -1
	 * used when there is no current fragment.
	 */
	private SparseBooleanArray loadingState = new SparseBooleanArray();

	/**
	 * false to remain activity open when logout broadcast received, otherwise
	 * true (default behavior).
	 */
	protected boolean checkLoginStatus=true;
	
	/**
	 * Closes this activity on the logout broadcast unless checkLoginStatus was turned off.
	 */
	private BroadcastReceiver mLogoutReceiver=new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent)
		{
			if(checkLoginStatus)
				finish();
		}
		
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		ActionBar ab = getActionBar();
		if (ab != null)
		{
			onActionBarReady(ab);
		}
		
		IntentFilter filter=new IntentFilter("com.cydador.action.CYDADOR_LOGOUT");
		
		// Paired with the unregister in onDestroy so the receiver does not outlive the activity.
		registerReceiver(mLogoutReceiver, filter);
	}

	/**
	 * Hook for customizing the action bar once it is available.
	 *
	 * @param bar
	 *            the action bar instance ready to be used.
	 */
	protected void onActionBarReady(ActionBar bar)
	{
		/**
		 * something to show that action bar leading indicator is disabled
		 */
		bar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		bar.setDisplayShowTitleEnabled(false);
	}

	@Override
    protected void onResume() {
        super.onResume();

        // bam may be null when a subclass never assigns it, in which case this login check is
        // skipped.
        if(checkLoginStatus&&bam!=null) {
            if(bam.isUserLogin()==false) {
                logger.error("[AccActivity#onResume()] user account deleted, try logout.");

                // The caller class is passed along as a tag describing where the logout started.
                CydaDorLogoutActivity.startWithClearTop(this, this.getClass()+"| onResume");

                finish();
            }
        }
    }
    
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
		// any such failure is ignored here.
		try
		{
			unregisterReceiver(mLogoutReceiver);
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public void startLoadingEffect(Fragment fragment)
	{
		loadingState.put(fragment.getId(), true);
		// The flag is always recorded, but the bar only changes for the fragment now on screen;
		// others pick up their state in syncLoadingEffectWithCurrentFragment.
		if (getProgressBar() != null && fragment.getId() == getCurrentFragmentId())
		{
			showProgressBar();
		}
	}

	@Override
	public void stopLoadingEffect(Fragment fragment)
	{
		loadingState.put(fragment.getId(), false);
		if (getProgressBar() != null && fragment.getId() == getCurrentFragmentId())
		{
			hideProgressBar();
		}
	}

	private int getCurrentFragmentId()
	{
		return getCurrentFragmentId(getCurrentFragment());
	}

	/**
	 * Walks nested containers down to the innermost current fragment; a container that reports
	 * itself as current ends the walk. Returns -1 when there is no fragment.
	 */
	private int getCurrentFragmentId(Fragment parent)
	{
		Fragment currentFragment;
		if (parent == null)
		{
			return -1;
		}
		else if (parent instanceof NestedFragmentContext)
		{
			currentFragment = ((NestedFragmentContext) parent).getCurrentFragment();
			if (parent == currentFragment)
			{
				return parent.getId();
			}
			else
			{
				return getCurrentFragmentId(currentFragment);
			}
		}
		else
		{
			return parent.getId();
		}
	}

	/**
	 * Call after the visible fragment changes so the bar matches that fragment's recorded loading
	 * flag.
	 */
	final public void syncLoadingEffectWithCurrentFragment()
	{
		int id = getCurrentFragmentId();
		if (loadingState.get(id))
		{
			showProgressBar();
		}
		else
		{
			hideProgressBar();
		}
	}

	private void showProgressBar()
	{
		// getProgressBar gives the SmoothProgressBar; null means no bar and nothing happens.
		SmoothProgressBar progressBar = getProgressBar();
		if (progressBar != null)
		{
			progressBar.progressiveStart();
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	private void hideProgressBar()
	{
		SmoothProgressBar progressBar = getProgressBar();
		if (progressBar != null)
		{
			progressBar.progressiveStop();
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Subclass should override this if the activity support show loading effect
	 * in action bar.
	 */
	protected SmoothProgressBar getProgressBar()
	{
		return null;
	}

	/**
	 * Subclass should override this if the activity support show loading effect
	 * in action bar.
	 */
	protected Fragment getCurrentFragment()
	{
		return null;
	}
	
}
