/*
 * Wraps the mobile-verification fragment with its setup and threading logic. onCreate copies
 * Bundle arguments into inherited fields and looks up shared helpers. onCreateView supplies the
 * layout, and onViewCreated fires a notifier that calls onViewChanged to bind views, wire the
 * resend and submit clicks and run afterViews. UI-changing overrides are sent to the main thread,
 * while checkRemainingTime runs on a background executor. FragmentBuilder_ writes arguments under
 * the same key constants that injectFragmentArguments_ reads.
 */
package com.cydador.acc.android.authentication;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserEmailSignUp2ArgData;
import com.cydador.acc.android.data.DomainLinkData;
import com.cydador.acc.android.data.UserStateFsm;
import com.cydador.acc.android.util.DomainUtils_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.rsc.BDD771MRscProxy_;
import com.cydador.bdd.android.ui.JoinDomainBaseFragment;
import com.cydador.common.android.widget.PhoneVCodeView;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD772M1MobileVerificationFragment_ extends BDD772M1MobileVerificationFragment implements BeanHolder, HasViews, OnViewChangedListener {
	/**
	 * Each key is used both by a FragmentBuilder_ setter to write and by injectFragmentArguments_
	 * to read, so the two sides match only while both go through these constants.
	 */
	public static final String DOMAIN_RECEIVE_NAME_ARG = "domainReceiveName";
	public static final String VERIFICATION_ACTION_ENUM_ARG = "verificationActionEnum";
	public static final String REQUEST_CODE_ARG = "requestCode";
	public static final String REMAIN_TIME_ARG = "remainTime";
	public static final String USER_STATE_ARG = "userState";
	public static final String DOMAIN_LINK_DATA_ARG = "domainLinkData";
	public static final String PHONE_NUMBER_ARG = "phoneNumber";
	public static final String PASSWORD_ARG = "password";
	public static final String TYPE_ARG = "type";
	public static final String DID_ARG = "did";
	public static final String FORM_OID_ARG = "formOid";
	public static final String ARG_EMAIL_ARG = "argEmail";
	public static final String USER_EMAIL_SIGN_UP2_ARG_DATA_ARG = "userEmailSignUp2ArgData";
	/**
	 * The listener registered in init_ is held here and is fired once per view creation from
	 * onViewCreated.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private View contentView_;
	/**
	 * Backs getBean and putBean; getBean returns null for any class that was never put.
	 */
	private final Map<Class<?>, Object> beans_ = new HashMap();

	/**
	 * Starts true and is false only between onCreateView and onDestroyView; volatile because tasks
	 * posted from other threads read it.
	 */
	private volatile boolean viewDestroyed_ = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Making this notifier the current one lets init_ register this fragment on its own
		// notifier; restoring the previous one afterwards keeps other fragments' registrations
		// separate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// init_ runs before super.onCreate, so arguments and helpers are already set when the base
		// class's onCreate uses them.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView or after onDestroyView; the unchecked cast means a
		// wrong target type fails with ClassCastException in the caller, not here.
		return contentView_ == null ? null : (T) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A view returned by the base class takes priority; the fixed layout is inflated only when
		// it returns null, with attachToRoot false because the fragment manager attaches it.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.auth_phone_verify_fragment, container, false);
		}
		viewDestroyed_ = false;
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping these references lets the destroyed view tree be freed; any later code that
		// reads info1Tv through submitBtn sees null until the view is created again.
		contentView_ = null;
		info1Tv = null;
		info2Tv = null;
		info3Tv = null;
		vcodeView = null;
		resendBtn = null;
		submitBtn = null;
		viewDestroyed_ = true;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectFragmentArguments_();
		mApp = CoreApplication_.getInstance();
		// Helpers are looked up with getActivity() at onCreate time, so the fragment must already
		// be attached when onCreate runs.
		bdd771MRscProxy = BDD771MRscProxy_.getInstance_(getActivity());
		domainUtils = DomainUtils_.getInstance_(getActivity());
		setting = SkyMobileSetting_.getInstance_(getActivity());
		bam = BuddyAccountManager_.getInstance_(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding happens after the base onViewCreated, so view fields are still null while the
		// base method runs.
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
		// Each lookup yields null if the id is absent from the inflated view, which is why
		// listeners below are attached only to non-null views.
		info1Tv = (TextView) hasViews.internalFindViewById(R.id.info1);
		info2Tv = (TextView) hasViews.internalFindViewById(R.id.info2);
		info3Tv = (TextView) hasViews.internalFindViewById(R.id.info3);
		vcodeView = (PhoneVCodeView) hasViews.internalFindViewById(R.id.vcode_view);
		resendBtn = (TextView) hasViews.internalFindViewById(R.id.btn_resend);
		submitBtn = (Button) hasViews.internalFindViewById(R.id.btn_submit);

		if (resendBtn!=null) {
			resendBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					BDD772M1MobileVerificationFragment_.this.onResendButtonClick();
				}
			});
		}
		if (submitBtn!=null) {
			submitBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					BDD772M1MobileVerificationFragment_.this.onSubmitButtonClick();
				}
			});
		}
		// Called last, so afterViews can rely on every bound field and click listener being in
		// place.
		afterViews();
	}

	/**
	 * A null Bundle or a missing key leaves the field at its existing value. A key that is present
	 * but maps to null assigns null.
	 */
	private void injectFragmentArguments_() {
		Bundle args_ = getArguments();
		if (args_!=null) {
			if (args_.containsKey(VERIFICATION_ACTION_ENUM_ARG)) {
				verificationActionEnum = (VerificationActionEnum) args_.getSerializable(VERIFICATION_ACTION_ENUM_ARG);
			}
			if (args_.containsKey(DID_ARG)) {
				did = args_.getString(DID_ARG);
			}
			if (args_.containsKey(REMAIN_TIME_ARG)) {
				remainTime = (Integer) args_.getSerializable(REMAIN_TIME_ARG);
			}
			if (args_.containsKey(PHONE_NUMBER_ARG)) {
				phoneNumber = args_.getString(PHONE_NUMBER_ARG);
			}
			if (args_.containsKey(ARG_EMAIL_ARG)) {
				argEmail = args_.getString(ARG_EMAIL_ARG);
			}
			if (args_.containsKey(PASSWORD_ARG)) {
				password = args_.getString(PASSWORD_ARG);
			}
			if (args_.containsKey(USER_STATE_ARG)) {
				userState = (com.cydador.acc.android.data.UserStateFsm) args_.getSerializable(USER_STATE_ARG);
			}
			if (args_.containsKey(REQUEST_CODE_ARG)) {
				requestCode = args_.getString(REQUEST_CODE_ARG);
			}
			if (args_.containsKey(DOMAIN_LINK_DATA_ARG)) {
				domainLinkData = (com.cydador.acc.android.data.DomainLinkData) args_.getSerializable(DOMAIN_LINK_DATA_ARG);
			}
			if (args_.containsKey(TYPE_ARG)) {
				type = (JoinDomainBaseFragment.SubmitRegDomainEmailType) args_.getSerializable(TYPE_ARG);
			}
			if (args_.containsKey(FORM_OID_ARG)) {
				formOid = args_.getString(FORM_OID_ARG);
			}
			if (args_.containsKey(DOMAIN_RECEIVE_NAME_ARG)) {
				domainReceiveName = args_.getString(DOMAIN_RECEIVE_NAME_ARG);
			}
			if (args_.containsKey(USER_EMAIL_SIGN_UP2_ARG_DATA_ARG)) {
				userEmailSignUp2ArgData = (com.belvalia.bdd.api.android.data.UserEmailSignUp2ArgData) args_.getSerializable(USER_EMAIL_SIGN_UP2_ARG_DATA_ARG);
			}
		}
	}

	@Override
	void checkRemainingTime() {
		// Runs the base method off the main thread. Any Throwable is handed to the default
		// uncaught-exception handler, so it is reported rather than lost in the executor.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					BDD772M1MobileVerificationFragment_.super.checkRemainingTime();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void dismissSoftKeyboard(final View view) {
		// On the main thread the call is made directly. From any other thread it is posted with
		// zero delay, and viewDestroyed_ is checked when the task runs, so a call arriving after
		// onDestroyView does nothing.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			if (!viewDestroyed_) {
				super.dismissSoftKeyboard(view);
			}
		} else {
			UiThreadExecutor.runTask("", new Runnable() {
				@Override
				public void run() {
					if(!viewDestroyed_) {
						BDD772M1MobileVerificationFragment_.super.dismissSoftKeyboard(view);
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
						BDD772M1MobileVerificationFragment_.super.showSoftKeyboard(view);
					}
				}
			}, 0L);
		}
	}

	@Override
	protected void showWaitingProgress(final int titleRes, final int messageRes) {
		// Unlike the keyboard methods, this has no viewDestroyed_ check, so a posted task still
		// runs after the view is gone.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.showWaitingProgress(titleRes, messageRes);
		} else {
			UiThreadExecutor.runTask("", new Runnable() {
				@Override
				public void run() {
					BDD772M1MobileVerificationFragment_.super.showWaitingProgress(titleRes, messageRes);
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
					BDD772M1MobileVerificationFragment_.super.showWaitingProgress();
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
					BDD772M1MobileVerificationFragment_.super.dismissWaitingProgress();
				}
			}, 0L);
		}
	}

	@Override
	void showResend() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.showResend();
		} else {
			UiThreadExecutor.runTask("", new Runnable() {
				@Override
				public void run() {
					BDD772M1MobileVerificationFragment_.super.showResend();
				}
			}, 0L);
		}
	}

	@Override
	void showCountDownView(final long millis) {
		// This is posted even when already on the main thread, so it runs after the current
		// message finishes; callers cannot assume the countdown view has been updated when this
		// returns.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				BDD772M1MobileVerificationFragment_.super.showCountDownView(millis);
			}
		}, 0L);
	}

	@Override
	protected void clearVerifyCodeView() {
		// Like showCountDownView, this is posted unconditionally, so the clear happens after the
		// caller returns.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				BDD772M1MobileVerificationFragment_.super.clearVerifyCodeView();
			}
		}, 0L);
	}

	/**
	 * Collects arguments in the inherited args Bundle; each setter returns the builder for
	 * chaining, and build creates this subclass so argument injection and thread routing apply.
	 */
	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDD772M1MobileVerificationFragment> {
		@Override
		public BDD772M1MobileVerificationFragment build() {
			BDD772M1MobileVerificationFragment_ fragment_ = new BDD772M1MobileVerificationFragment_();
			// The same Bundle becomes the fragment's arguments and is read back by
			// injectFragmentArguments_ in onCreate.
			fragment_.setArguments(args);
			return fragment_;
		}

		public FragmentBuilder_ verificationActionEnum(VerificationActionEnum verificationActionEnum) {
			args.putSerializable(VERIFICATION_ACTION_ENUM_ARG, verificationActionEnum);
			return this;
		}

		public FragmentBuilder_ did(String did) {
			args.putString(DID_ARG, did);
			return this;
		}

		/**
		 * Stored as Serializable, so passing null stores a null entry, and injection then assigns
		 * null to remainTime.
		 */
		public FragmentBuilder_ remainTime(Integer remainTime) {
			args.putSerializable(REMAIN_TIME_ARG, remainTime);
			return this;
		}

		public FragmentBuilder_ phoneNumber(String phoneNumber) {
			args.putString(PHONE_NUMBER_ARG, phoneNumber);
			return this;
		}

		public FragmentBuilder_ argEmail(String argEmail) {
			args.putString(ARG_EMAIL_ARG, argEmail);
			return this;
		}

		public FragmentBuilder_ password(String password) {
			args.putString(PASSWORD_ARG, password);
			return this;
		}

		public FragmentBuilder_ userState(UserStateFsm userState) {
			args.putSerializable(USER_STATE_ARG, userState);
			return this;
		}

		public FragmentBuilder_ requestCode(String requestCode) {
			args.putString(REQUEST_CODE_ARG, requestCode);
			return this;
		}

		public FragmentBuilder_ domainLinkData(DomainLinkData domainLinkData) {
			args.putSerializable(DOMAIN_LINK_DATA_ARG, domainLinkData);
			return this;
		}

		public FragmentBuilder_ type(JoinDomainBaseFragment.SubmitRegDomainEmailType type) {
			args.putSerializable(TYPE_ARG, type);
			return this;
		}

		public FragmentBuilder_ formOid(String formOid) {
			args.putString(FORM_OID_ARG, formOid);
			return this;
		}

		public FragmentBuilder_ domainReceiveName(String domainReceiveName) {
			args.putString(DOMAIN_RECEIVE_NAME_ARG, domainReceiveName);
			return this;
		}

		public FragmentBuilder_ userEmailSignUp2ArgData(UserEmailSignUp2ArgData userEmailSignUp2ArgData) {
			args.putSerializable(USER_EMAIL_SIGN_UP2_ARG_DATA_ARG, userEmailSignUp2ArgData);
			return this;
		}
	}
}
