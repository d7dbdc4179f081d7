/*
 * Adds AndroidAnnotations plumbing to the query fragment: the app meta object is injected before
 * the parent's onCreate, the inflated root is kept for id lookups, and view-changed listeners fire
 * once the view exists. The upload error message is posted to the UI thread, and the report task
 * runs on a background executor. Instances come from builder(), which attaches the argument
 * bundle.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.ccn.android.meta.CCNApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNQuery144M1CoreFragment_ extends CCNQuery144M1CoreFragment
    implements HasViews, BeanHolder {

    /**
     * Collects listeners registered while onCreate has it installed; fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class; putting the same class again replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Root view from the parent's onCreateView; null before inflation and after onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes listeners registered during init_ and
        // super.onCreate land here; the old one is restored so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(final int id) {
        View view = contentView_;
        // With no root yet, or after the view is destroyed, lookups return null instead of
        // throwing.
        if (view == null) {
            return null;
        } else {
            return (T) view.findViewById(id);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(final Bundle savedInstanceState) {
        // Runs before super.onCreate, so appMeta is already set if the parent's onCreate reads it.
        appMeta = CCNApp_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners run only after the parent's onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CCNQuery144M1CoreFragment> {

        @Override
        public CCNQuery144M1CoreFragment build() {
            CCNQuery144M1CoreFragment_ fragment_ = new CCNQuery144M1CoreFragment_();
            // args holds whatever the builder's setters stored; as fragment arguments they are
            // kept across re-creation.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

	@Override
	protected void showFileUploadingErrorMessge() {
		// The parent's method always runs on the main thread, whatever thread calls this override.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				CCNQuery144M1CoreFragment_.super.showFileUploadingErrorMessge();
			}
		}, 0L);
	}

	@Override
	protected void doReportTask(final CgButton target) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					CCNQuery144M1CoreFragment_.super.doReportTask(target);
				} catch (Throwable e) {
					// A failure in the parent's report task goes to the default uncaught handler
					// rather than vanishing on the worker thread.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}
}
