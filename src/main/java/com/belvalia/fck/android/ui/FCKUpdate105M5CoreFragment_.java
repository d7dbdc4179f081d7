/*
 * Extends the base update fragment that saves a FlowAccountEbo, adding lifecycle hooks, cached
 * view lookup, a per-class bean map and thread dispatch. The base onCreate sees appMeta already
 * set, because init_ runs first while this fragment's notifier is temporarily current. After the
 * base class builds and sets up its view, the notifier fires so listeners can bind to it.
 * UI-facing callbacks are posted to the main thread, and report and attachment work runs in the
 * background, each delegating to the base implementation.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.fck.android.data.FlowAccountEbo;
import com.belvalia.fck.android.meta.FCKApp_;
import com.ralvovo.ama.exception.RestException;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FCKUpdate105M5CoreFragment_
		extends FCKUpdate105M5CoreFragment
		implements HasViews, BeanHolder {

	/**
	 * Collects view-change listeners registered during onCreate; notifyViewChanged in
	 * onViewCreated runs them once the view exists.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private View contentView_;
	/**
	 * One bean per class key; a later putBean for the same class replaces the earlier one, and
	 * getBean gives null for a class never stored.
	 */
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is saved here and put back after super.onCreate, so the swap stays
		// limited to this fragment's creation.
		OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier_);
	}

	public <T extends View> T internalFindViewById(int id) {
		return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Stores whatever the base returns, null included, as the root for internalFindViewById.
		return contentView_ = super.onCreateView(inflater, container,
				savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		contentView_ = null;
	}

	private void init_(Bundle savedInstanceState) {
		appMeta = FCKApp_.getInstance_(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after super.onViewCreated so that listeners see views the base class has already
		// prepared.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FCKUpdate105M5CoreFragment_.FragmentBuilder_ builder() {
		return new FCKUpdate105M5CoreFragment_.FragmentBuilder_();
	}

	@SuppressWarnings("unchecked")
	public <T> T getBean(Class<T> beanClass) {
		return (T) beans_.get(beanClass);
	}

	public <T> void putBean(Class<T> beanClass, T bean) {
		beans_.put(beanClass, bean);
	}

	@Override
	protected void showFileUploadingErrorMessge() {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				FCKUpdate105M5CoreFragment_.super.showFileUploadingErrorMessge();
			}
		}, 0L);
	}

	@Override
	protected void saveSuccess(final FlowAccountEbo newEbo) {
		// Posting lets a save result arrive from any thread while the base saveSuccess still runs
		// on the main thread, after this call has returned.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				FCKUpdate105M5CoreFragment_.super.saveSuccess(newEbo);
			}
		}, 0L);
	}

	@Override
	protected void saveFailed(final RestException restException) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				FCKUpdate105M5CoreFragment_.super.saveFailed(restException);
			}
		}, 0L);
	}

	@Override
	protected void setMenuItemState(final boolean isEnable) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				FCKUpdate105M5CoreFragment_.super.setMenuItemState(isEnable);
			}
		}, 0L);
	}

	@Override
	protected void showErrorDialog() {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				FCKUpdate105M5CoreFragment_.super.showErrorDialog();
			}
		}, 0L);
	}

	@Override
	protected void doReportTask(final CgButton btn) {
		// The base doReportTask runs off the main thread, so any view work it does has to go back
		// through a main-thread wrapper such as setMenuItemState.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					FCKUpdate105M5CoreFragment_.super.doReportTask(btn);
				} catch (final Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	protected void checkIfAttachment() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					FCKUpdate105M5CoreFragment_.super.checkIfAttachment();
				} catch (final Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	public static class FragmentBuilder_ extends FragmentBuilder<FCKUpdate105M5CoreFragment_.FragmentBuilder_, FCKUpdate105M5CoreFragment> {

		@Override
		public FCKUpdate105M5CoreFragment build() {
			// Sets the builder's collected arguments before returning, so they are in place before
			// the fragment is attached and created.
			FCKUpdate105M5CoreFragment_ fragment_ = new FCKUpdate105M5CoreFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
