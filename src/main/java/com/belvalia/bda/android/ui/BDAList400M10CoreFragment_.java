package com.belvalia.bda.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bda.R;
import com.belvalia.bda.android.meta.BDAApp_;
import com.belvalia.codegen.meta.CgButton;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

// DO NOT EDIT, This is part of CgListFragment code auto-generation and
// override
public final class BDAList400M10CoreFragment_ extends BDAList400M10CoreFragment implements BeanHolder,
		HasViews, OnViewChangedListener {

	private View contentView_;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
	private volatile boolean viewDestroyed_ = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		if (contentView_ == null) {
			return null;
		}
		return ((T) contentView_.findViewById(id));
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container,
				savedInstanceState);
		viewDestroyed_ = false;
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		contentView_ = null;
		searchResultHintBlock = null;
		searchResultSize = null;
		queryControlBlock = null;
		viewDestroyed_ = true;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		appMeta = BDAApp_.getInstance_(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getBean(Class<T> beanClass) {
		return (T) beans_.get(beanClass);
	}

	@Override
	public <T> void putBean(Class<T> beanClass, T bean) {
		beans_.put(beanClass, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		searchResultHintBlock = hasViews
				.internalFindViewById(R.id.search_result_hint);
		searchResultSize = ((TextView) hasViews
				.internalFindViewById(R.id.search_result_size));
		queryControlBlock = ((FrameLayout) hasViews
				.internalFindViewById(R.id.query_control_block));

		View view_option_confirm = hasViews.internalFindViewById(R.id.option_confirm);
		View view_option_cancel = hasViews.internalFindViewById(R.id.option_cancel);

		if (view_option_confirm != null) {
			view_option_confirm.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					BDAList400M10CoreFragment_.this.onOptionConfirmClick();
				}

			}
			);
		}

		if (view_option_cancel != null) {
			view_option_cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					BDAList400M10CoreFragment_.this.onOptionCancelClick();
				}

			}
			);
		}

		afterViews();
	}

	@Override
	protected void stopLoadingEffect() {
		if (viewDestroyed_) {
			return;
		}
		super.stopLoadingEffect();
	}

    @Override
    protected void showFileUploadingErrorMessge() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BDAList400M10CoreFragment_.super.showFileUploadingErrorMessge();
            }
        }, 0L);
    }

    @Override
    protected void doReportTask(final CgButton button) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    BDAList400M10CoreFragment_.super.doReportTask(button);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

	public static class FragmentBuilder_ extends
			FragmentBuilder<FragmentBuilder_, BDAList400M10CoreFragment> {

		@Override
		public BDAList400M10CoreFragment build() {
			BDAList400M10CoreFragment_ fragment_ = new BDAList400M10CoreFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
