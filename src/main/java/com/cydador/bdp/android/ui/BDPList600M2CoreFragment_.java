/*
 * Wires views, click handlers, injected app metadata and threading around
 * BDPList600M2CoreFragment. builder() creates this subclass and passes the arguments along. In
 * onCreate, app metadata is injected and the fragment registers for view-change callbacks. Once
 * the view exists, onViewCreated fires onViewChanged, which looks up the views, attaches the
 * confirm and cancel listeners and then calls afterViews. A view-destroyed flag set by
 * onCreateView and onDestroyView gates stopLoadingEffect. showFileUploadingErrorMessge is moved
 * onto the UI thread and doReportTask onto a background thread.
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

public final class BDPList600M2CoreFragment_
		extends BDPList600M2CoreFragment
		implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * Per-instance notifier; only listeners registered while it is installed as the static
	 * notifier during onCreate are called from onViewCreated.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> beans_ = new HashMap<>();
	/**
	 * Starts true and is false only between onCreateView and onDestroyView; volatile so a write on
	 * one thread is seen by reads on other threads.
	 */
	private volatile boolean viewDestroyed_ = true;
	private View contentView_;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static notifier is swapped for this instance's one so that init_ registers this
		// fragment on it, and the previous notifier is put back afterwards so the swap lasts only
		// for this call.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// init_ runs before super.onCreate so appMeta is already set when the superclass onCreate
		// runs.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		View view = contentView_;
		// Null before onCreateView stores a view and again after onDestroyView clears it, so every
		// lookup then yields null.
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
		// References into the destroyed hierarchy are dropped so they are not held past the view's
		// lifetime; onViewChanged fills them again when a new view is created.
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
		// Dispatches to onViewChanged with this fragment as the view source, which finds views
		// because contentView_ was set in onCreateView.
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
		// An id missing from the layout leaves its field null, and the matching listener below is
		// then skipped.
		searchResultHintBlock = hasViews.internalFindViewById(R.id.search_result_hint);
		searchResultSize = (TextView) hasViews.internalFindViewById(R.id.search_result_size);
		queryControlBlock = (FrameLayout) hasViews.internalFindViewById(R.id.query_control_block);
		View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
		View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);
		if (view_option_confirm != null) {
			view_option_confirm.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					BDPList600M2CoreFragment_.this.onOptionConfirmClick();
				}
			});
		}
		if (view_option_cancel != null) {
			view_option_cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					BDPList600M2CoreFragment_.this.onOptionCancelClick();
				}
			});
		}
		afterViews();
	}

	@Override
	protected void stopLoadingEffect() {
		// Returns early once the view is gone, so the effect is never stopped against released
		// views.
		if (viewDestroyed_) {
			return;
		}
		super.stopLoadingEffect();
	}

	@Override
	protected void showFileUploadingErrorMessge() {
		// Posts the superclass message display to the UI thread with no delay, so callers on any
		// thread can use it.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				BDPList600M2CoreFragment_.super.showFileUploadingErrorMessge();
			}
		}, 0L);
	}

	@Override
	protected void doReportTask(final CgButton btn) {
		// The superclass report work runs on a background thread; any throwable it raises is
		// passed to the default uncaught exception handler instead of staying inside the executor.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					BDPList600M2CoreFragment_.super.doReportTask(btn);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDPList600M2CoreFragment> {
		@Override
		public BDPList600M2CoreFragment build() {
			// Building this subclass rather than the base class is what brings in the injection
			// and view binding above.
			BDPList600M2CoreFragment_ fragment_ = new BDPList600M2CoreFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
