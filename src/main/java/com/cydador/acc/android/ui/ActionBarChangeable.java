/*
 * Operations for setting an activity's action bar title, subtitle and home button, and for
 * reacting when the home button is tapped.
 */
package com.cydador.acc.android.ui;

public interface ActionBarChangeable
{
	public void setTitle(String title);
	
	public void setSubTitle(String subTitle);
	
	public void setTitle(int resBaseTitle);
	
	public void setDisplayHomeAsUpEnabled(boolean enable);
	
	public void setHomeButtonEnabled(boolean enable);
	
	public boolean isHomeButtonEnabled();
	
	public void homeButtonTapped();
}
