/*
 * Adds setup and thread routing to the account-confirm fragment. onCreate registers this fragment
 * on its own notifier and looks up the application and resource proxy. onCreateView supplies the
 * layout, and onViewCreated fires the notifier so onViewChanged can wire the two buttons and run
 * afterViews. Keyboard and waiting-progress calls from other threads are posted to the main
 * thread.
 */
package com.cydador.acc.android.authentication;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.rsc.BDD771MRscProxy_;
import com.ralvovo.ama.CoreApplication_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateAccountConfirmFragment_ extends CreateAccountConfirmFragment implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * Holds the listener registered in init_; it fires once per view creation from onViewCreated.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private View contentView_;
	private final Map<Class<?>, Object> beans_ = new HashMap();

	/**
	 * Starts true and is false only between onCreateView and onDestroyView; volatile because
	 * posted tasks read it on the main thread after other threads scheduled them.
	 */
	private volatile boolean viewDestroyed_ = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapping in this notifier makes init_ register on it. init_ runs before super.onCreate
		// so the base class sees the helpers set, and the previous notifier is restored
		// afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public <T extends View> T internalFindViewById(int id) {
		// Returns null when no view exists, before onCreateView or after onDestroyView.
		return contentView_ == null ? null : (T) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			// Inflated only if the base class returns no view; attachToRoot is false because the
			// fragment manager adds it to the container.
			contentView_ = inflater.inflate(R.layout.auth_account_create_contirm_frag, container, false);
		}
		viewDestroyed_ = false;
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// No view fields are cleared here because onViewChanged keeps the buttons only as local
		// variables.
		contentView_ = null;
		viewDestroyed_ = true;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// getActivity() is read during onCreate, so the fragment must be attached by then.
		mApp = CoreApplication_.getInstance();
		bdd771MRscProxy = BDD771MRscProxy_.getInstance_(getActivity());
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
		// A missing id yields null, and that button then gets no click listener.
		View createAccountBtnView = hasViews.internalFindViewById(R.id.btn_create_account);
		View existingUserBtnView = hasViews.internalFindViewById(R.id.btn_existing_user);

		if (createAccountBtnView!=null) {
			createAccountBtnView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					CreateAccountConfirmFragment_.this.onCreateAccountClick();
				}
			});
		}
		if (existingUserBtnView!=null) {
			existingUserBtnView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					CreateAccountConfirmFragment_.this.onExistingUserClick();
				}
			});
		}
		// Runs after both listeners are attached, so afterViews sees a fully wired view.
		afterViews();
	}

	@Override
	public void dismissSoftKeyboard(final View view) {
		// Main-thread calls run at once; others are posted with zero delay. The viewDestroyed_
		// check happens at run time, so a late call after onDestroyView is dropped.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			if (!viewDestroyed_) {
				super.dismissSoftKeyboard(view);
			}
		} else {
			UiThreadExecutor.runTask("", new Runnable() {
				@Override
				public void run() {
					if(!viewDestroyed_) {
						CreateAccountConfirmFragment_.super.dismissSoftKeyboard(view);
					}
				}
			}, 0L);
		}
	}

	@Override
	public void showSoftKeyboard(final View view) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			if (!viewDestroyed_) {
				super.showSoftKeyboard(view);
			}
		} else {
			UiThreadExecutor.runTask("", new Runnable() {
				@Override
				public void run() {
					if(!viewDestroyed_) {
						CreateAccountConfirmFragment_.super.showSoftKeyboard(view);
					}
				}
			}, 0L);
		}
	}

	@Override
	protected void showWaitingProgress(final int titleRes, final int messageRes) {
		// There is no viewDestroyed_ check here, so a posted progress call still runs after the
		// view is destroyed.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.showWaitingProgress(titleRes, messageRes);
		} else {
			UiThreadExecutor.runTask("", new Runnable() {
				@Override
				public void run() {
					CreateAccountConfirmFragment_.super.showWaitingProgress(titleRes, messageRes);
				}
			}, 0L);
		}
	}

	@Override
	protected void showWaitingProgress() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.showWaitingProgress();
		} else {
			UiThreadExecutor.runTask("", new Runnable() {
				@Override
				public void run() {
					CreateAccountConfirmFragment_.super.showWaitingProgress();
				}
			}, 0L);
		}
	}

	@Override
	protected void dismissWaitingProgress() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.dismissWaitingProgress();
		} else {
			UiThreadExecutor.runTask("", new Runnable() {
				@Override
				public void run() {
					CreateAccountConfirmFragment_.super.dismissWaitingProgress();
				}
			}, 0L);
		}
	}

	/**
	 * Carries no argument setters; build just attaches the inherited args Bundle to a new instance
	 * of this subclass so its lifecycle wiring applies.
	 */
	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CreateAccountConfirmFragment> {
		@Override
		public CreateAccountConfirmFragment build() {
			CreateAccountConfirmFragment_ fragment_ = new CreateAccountConfirmFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
