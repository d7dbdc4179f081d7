/*
 * Adds the lifecycle wiring that HRSList731M11CoreFragment relies on. onCreate registers this
 * instance for view callbacks and sets appMeta from HRSApp_ before the parent's onCreate runs.
 * After the parent's onViewCreated, onViewChanged binds the view fields, attaches the confirm and
 * cancel handlers and then calls afterViews. onDestroyView clears those references and sets
 * viewDestroyed_, which gates stopLoadingEffect. Report work is moved to a background executor and
 * the upload error message to the UI thread.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.R;
import com.belvalia.hrs.android.meta.HRSApp_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HRSList731M11CoreFragment_ extends com.belvalia.hrs.android.ui.HRSList731M11CoreFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier first means the registration inside init_ lands on
        // it; the previous notifier is put back once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before the parent's onCreate so appMeta is already set when parent code reads
        // it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so a lookup at those
        // times yields null instead of failing.
        return (T)((contentView_ == null)?null:contentView_.findViewById(id));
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
        contentView_ = null;
        this.searchResultHintBlock = null;
        this.searchResultSize = null;
        this.queryControlBlock = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appMeta = HRSApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static com.belvalia.hrs.android.ui.HRSList731M11CoreFragment_.FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public <T extends Object> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put; the unchecked cast holds because putBean
        // pairs each class with an instance of that class.
        return (T)beans_.get(beanClass);
    }

    @Override
    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null, and the click handlers below are
        // only attached to views that were found; afterViews runs last, so it can use these
        // fields.
        searchResultHintBlock = (View) hasViews.internalFindViewById(R.id.search_result_hint);
        searchResultSize = ((TextView) hasViews.internalFindViewById(R.id.search_result_size));
        queryControlBlock = ((FrameLayout) hasViews.internalFindViewById(R.id.query_control_block));
        View view_optionConfirm = hasViews.internalFindViewById(R.id.option_confirm);
        View view_optionCancel = hasViews.internalFindViewById(R.id.option_cancel);
        if (view_optionConfirm != null) {
            view_optionConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionConfirmClick();
                }
            });
        }
        if (view_optionCancel != null) {
            view_optionCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionCancelClick();
                }
            });
        }
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<com.belvalia.hrs.android.ui.HRSList731M11CoreFragment_.FragmentBuilder_, com.belvalia.hrs.android.ui.HRSList731M11CoreFragment> {


        @Override
        public com.belvalia.hrs.android.ui.HRSList731M11CoreFragment build() {
            // Instantiates this subclass rather than the parent so the wiring above applies, and
            // hands it the builder's argument bundle.
            com.belvalia.hrs.android.ui.HRSList731M11CoreFragment_ fragment_ = new com.belvalia.hrs.android.ui.HRSList731M11CoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

	/**
	 * Starts true so stopLoadingEffect does nothing before a view exists; volatile so a write on
	 * one thread is seen by the others.
	 */
	private volatile boolean viewDestroyed_ = true;

	@Override
	protected void stopLoadingEffect() {
		if (!viewDestroyed_) {
			super.stopLoadingEffect();
		}
	}
	@Override
	protected void showFileUploadingErrorMessge() {
		// Posts the parent's message to the UI thread with zero delay, so it can be triggered from
		// a background thread.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				HRSList731M11CoreFragment_.super.showFileUploadingErrorMessge();
			}
		}, 0L);
	}
	@Override
	protected void doReportTask(final CgButton btn) {
		// The parent's report work runs on the background executor; any Throwable it throws is
		// passed to the default uncaught-exception handler of the running thread.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					HRSList731M11CoreFragment_.super.doReportTask(btn);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}
}
