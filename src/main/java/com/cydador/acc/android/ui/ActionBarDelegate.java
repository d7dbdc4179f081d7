/*
 * Implements ActionBarChangeable by forwarding each call to the action bar of the wrapped
 * activity; when that activity has no action bar, every setter does nothing. The delegate keeps
 * its own home-button flag, which homeButtonTapped checks before sending a back press to the
 * activity.
 */
package com.cydador.acc.android.ui;

import android.app.ActionBar;
import android.app.Activity;

class ActionBarDelegate implements ActionBarChangeable
{
	private final Activity target;
	private boolean homeButtonEnabled;
	
	public ActionBarDelegate(Activity activity)
	{
		target=activity;
	}
	
	@Override
	public void setTitle(String title)
	{
		ActionBar actionBar=target.getActionBar();
		if(actionBar!=null)
		{
			actionBar.setDisplayShowTitleEnabled(true);//ensure title is visible
			actionBar.setTitle(title);
		}
	}
	
	@Override
	public void setSubTitle(String subTitle)
	{
		ActionBar actionBar=target.getActionBar();
		if(actionBar!=null)
		{
			// Title display is switched on for the subtitle too, as in both setTitle methods.
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setSubtitle(subTitle);
		}
	}

	@Override
	public void setTitle(int resBaseTitle)
	{
		ActionBar actionBar=target.getActionBar();
		if(actionBar!=null)
		{
			actionBar.setDisplayShowTitleEnabled(true);//ensure title is visible
			actionBar.setTitle(resBaseTitle);
		}
	}

	@Override
	public void setDisplayHomeAsUpEnabled(boolean enable)
	{
		ActionBar actionBar=target.getActionBar();
		if(actionBar!=null)
		{
			actionBar.setDisplayHomeAsUpEnabled(enable);
		}
	}

	@Override
	public void setHomeButtonEnabled(boolean enable)
	{
		ActionBar actionBar=target.getActionBar();
		if(actionBar!=null)
		{
			actionBar.setHomeButtonEnabled(enable);
			// The flag is recorded only when an action bar exists, so without one
			// isHomeButtonEnabled keeps its last value, false at first.
			homeButtonEnabled=enable;
		}
	}

	@Override
	public boolean isHomeButtonEnabled()
	{
		return homeButtonEnabled;
	}

	@Override
	public void homeButtonTapped()
	{
		if(isHomeButtonEnabled())
		{
			target.onBackPressed();
		}
	}
}
