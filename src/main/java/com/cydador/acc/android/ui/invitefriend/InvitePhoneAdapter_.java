/*
 * Completes InvitePhoneAdapter by supplying its context and LayoutInflater through getInstance_ or
 * rebind, and by making the two list setters safe to call from any thread. When called on the main
 * thread, a setter applies the change right away; from any other thread it posts the same
 * superclass call to UiThreadExecutor, so notifyDataSetChanged always runs on the UI thread.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;

public final class InvitePhoneAdapter_ extends InvitePhoneAdapter {
	private Context context;
	private Object rootFragment;

	private InvitePhoneAdapter_(Context context) {
		this.context = context;
		init_();
	}

	private InvitePhoneAdapter_(Context context, Object rootFragment) {
		this.context = context;
		this.rootFragment = rootFragment;
		init_();
	}

	public static com.cydador.acc.android.ui.invitefriend.InvitePhoneAdapter_ getInstance_(Context context) {
		return new com.cydador.acc.android.ui.invitefriend.InvitePhoneAdapter_(context);
	}

	public static com.cydador.acc.android.ui.invitefriend.InvitePhoneAdapter_ getInstance_(Context context, Object rootFragment) {
		return new com.cydador.acc.android.ui.invitefriend.InvitePhoneAdapter_(context, rootFragment);
	}

	private void init_() {
		// init_ runs from both constructors and from rebind, so mContext and mLayoutInflater
		// always follow the latest context.
		mLayoutInflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		mContext = context;
	}

	public void rebind(Context context) {
		this.context = context;
		init_();
	}

	@Override
	void setTotalListFG(final List<com.cydador.acc.android.ui.invitefriend.InvitePhoneAdapter.Data> items) {
		// On the main thread the update is applied synchronously. Otherwise it is queued, and
		// getCount keeps reporting the old list until the posted task runs.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.setTotalListFG(items);
		} else {
			UiThreadExecutor.runTask("", new Runnable() {


				@Override
				public void run() {
					InvitePhoneAdapter_.super.setTotalListFG(items);
				}

			}, 0);
		}
	}

	@Override
	void setFilteredListFG(final List<com.cydador.acc.android.ui.invitefriend.InvitePhoneAdapter.Data> items) {
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.setFilteredListFG(items);
		} else {
			UiThreadExecutor.runTask("", new Runnable() {


				@Override
				public void run() {
					InvitePhoneAdapter_.super.setFilteredListFG(items);
				}

			}, 0);
		}
	}

}
