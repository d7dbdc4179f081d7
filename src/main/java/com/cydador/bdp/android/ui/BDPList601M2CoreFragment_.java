/*
 * Adds view binding, click listeners, app metadata injection and thread handling to
 * BDPList601M2CoreFragment. Instances come from builder(), which sets the fragment arguments.
 * onCreate injects appMeta while this fragment's notifier is installed, so onViewCreated can later
 * trigger onViewChanged. onViewChanged binds the search and query views, hooks the confirm and
 * cancel options and calls afterViews. A volatile flag tracks whether a view exists and blocks
 * stopLoadingEffect when none does. The error message runs on the UI thread and the report task on
 * a background thread.
 */
package com.cydador.bdp.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.cydador.bdp.R;
import com.cydador.bdp.android.meta.BDPApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDPList601M2CoreFragment_
		extends BDPList601M2CoreFragment
		implements BeanHolder, HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> beans_ = new HashMap<>();
	/**
	 * True whenever no view exists, from construction until onCreateView and again after
	 * onDestroyView; volatile for reads from threads other than the one that wrote it.
	 */
	private volatile boolean viewDestroyed_ = true;
	private View contentView_;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Installs this instance's notifier so init_ registers on it, then restores whatever
		// notifier was there before.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// Must precede super.onCreate, because the superclass onCreate reads appMeta to resolve
		// the 601M function.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		View view = contentView_;
		// Yields null whenever no view is held, that is before onCreateView and after
		// onDestroyView.
		if (view == null) {
			return null;
		}
		return (T) view.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		viewDestroyed_ = false;
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the bound fields lets the old hierarchy be released; a later onCreateView and
		// onViewCreated rebind them.
		contentView_ = null;
		searchResultHintBlock = null;
		searchResultSize = null;
		queryControlBlock = null;
		viewDestroyed_ = true;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		appMeta = BDPApp_.getInstance_(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs onViewChanged with this fragment as the HasViews source, after the superclass has
		// seen the view.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@Override
	public <T> T getBean(Class<T> clazz) {
		return (T) beans_.get(clazz);
	}

	@Override
	public <T> void putBean(Class<T> clazz, T bean) {
		beans_.put(clazz, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Fields for ids absent from the layout stay null, and the option listener below is set
		// only when its view exists.
		searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
		searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
		queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
		View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
		View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
		if (view_option_confirm != null) {
			view_option_confirm.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					BDPList601M2CoreFragment_.this.onOptionConfirmClick();
				}
			});
		}
		if (view_option_cancel != null) {
			view_option_cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					BDPList601M2CoreFragment_.this.onOptionCancelClick();
				}
			});
		}
		afterViews();
	}

	@Override
	protected void stopLoadingEffect() {
		// A stop request that arrives after onDestroyView does nothing.
		if (viewDestroyed_) {
			return;
		}
		super.stopLoadingEffect();
	}

	@Override
	protected void showFileUploadingErrorMessge() {
		// Hands the superclass message call to the UI thread with zero delay, whatever thread
		// calls this.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				BDPList601M2CoreFragment_.super.showFileUploadingErrorMessge();
			}
		}, 0L);
	}

	@Override
	protected void doReportTask(final CgButton btn) {
		// Runs the superclass report on a background thread and forwards any throwable to the
		// default uncaught exception handler.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					BDPList601M2CoreFragment_.super.doReportTask(btn);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDPList601M2CoreFragment> {
		@Override
		public BDPList601M2CoreFragment build() {
			// Instantiates this subclass so the overrides above take effect, then attaches the
			// builder's arguments.
			BDPList601M2CoreFragment_ fragment_ = new BDPList601M2CoreFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
