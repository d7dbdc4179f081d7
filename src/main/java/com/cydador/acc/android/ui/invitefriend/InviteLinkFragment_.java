/*
 * Extends InviteLinkFragment to bind its views, its tenant-id argument and the clipboard service,
 * and to move its network work between threads. In onCreate it registers itself with its own
 * view-change notifier, reads the tenant tid and fetches the clipboard manager. Once the view
 * exists, onViewCreated fires that notifier, and onViewChanged looks up the five text views,
 * attaches the two click handlers and then calls setupViews. requestInviteLink and expireTime run
 * the superclass code on BackgroundExecutor, and the four result callbacks run the superclass
 * handlers through UiThreadExecutor. FragmentBuilder_ creates instances with the tid placed in the
 * arguments bundle.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.InviteCodeReqEbo;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InviteLinkFragment_
        extends InviteLinkFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

	public final static String M_TID_ARG = "tenantTid";
	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapping in this fragment's notifier makes the registration inside init_ attach to it,
		// and restoring the previous notifier afterwards leaves any outer one untouched. init_
		// runs before super.onCreate, so mTid and mClipboardManager are already set when the
		// superclass code runs.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView and after onDestroyView, so onViewChanged then finds no
		// views and attaches no listeners.
		return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
	}

	@Override
	public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
		// A view returned by the superclass takes priority; the invite_link_fragment layout is
		// inflated only when it returns null.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.invite_link_fragment, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping these references stops the fragment from holding a destroyed view hierarchy;
		// the fields stay null until the next onViewChanged.
		contentView_ = null;
		mDesTV = null;
		mContentTV = null;
		mTimeTV = null;
		mGenLinkTV = null;
		mCopyLinkTV = null;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectFragmentArguments_();
		mClipboardManager = ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// This triggers onViewChanged, so view lookup and setupViews happen only after the view
		// hierarchy exists.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static InviteLinkFragment_.FragmentBuilder_ builder() {
		return new InviteLinkFragment_.FragmentBuilder_();
	}

	@SuppressWarnings("unchecked")
	public <T> T getBean(Class<T> beanClass) {
		// Returns null for a class that was never put; the cast is unchecked, so a bean stored
		// under a mismatched class fails only at the caller.
		return ((T) beans_.get(beanClass));
	}

	public <T> void putBean(Class<T> beanClass, T bean) {
		beans_.put(beanClass, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		mDesTV = ((TextView) hasViews.internalFindViewById(R.id.des));
		mContentTV = ((TextView) hasViews.internalFindViewById(R.id.content));
		mTimeTV = ((TextView) hasViews.internalFindViewById(R.id.expire_time));
		mGenLinkTV = ((TextView) hasViews.internalFindViewById(R.id.gen_link));
		mCopyLinkTV = ((TextView) hasViews.internalFindViewById(R.id.copy_invite_link));
		if (mGenLinkTV!= null) {
			mGenLinkTV.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					onCodeGenClick();
				}

			});
		}
		if (mCopyLinkTV!= null) {
			mCopyLinkTV.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					onClipCopyClick();
				}

			});
		}
		// Called last, so setupViews can rely on the view fields and click handlers already being
		// in place.
		setupViews();
	}

	private void injectFragmentArguments_() {
		Bundle args = getArguments();
		if (args!= null) {
			if (args.containsKey(M_TID_ARG)) {
				// If there are no arguments or the key is absent, mTid keeps whatever value it
				// already had.
				mTid = args.getString(M_TID_ARG);
			}
		}
	}

	@Override
	protected void onRequestInviteCodeSuccess(final InviteCodeReqEbo result) {
		UiThreadExecutor.runTask("", new Runnable() {


			@Override
			public void run() {
				InviteLinkFragment_.super.onRequestInviteCodeSuccess(result);
			}

		}, 0);
	}

	@Override
	protected void onRequestInviteCodeFailed() {
		UiThreadExecutor.runTask("", new Runnable() {


			@Override
			public void run() {
				InviteLinkFragment_.super.onRequestInviteCodeFailed();
			}

		}, 0);
	}

	@Override
	protected void onExpireTimeSuccess(final InviteCodeReqEbo result) {
		UiThreadExecutor.runTask("", new Runnable() {


			@Override
			public void run() {
				InviteLinkFragment_.super.onExpireTimeSuccess(result);
			}

		}, 0);
	}

	@Override
	protected void onExpireTimeFailed() {
		UiThreadExecutor.runTask("", new Runnable() {


			@Override
			public void run() {
				InviteLinkFragment_.super.onExpireTimeFailed();
			}

		}, 0);
	}

	@Override
	protected void requestInviteLink(final String tid) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


			@Override
			public void execute() {
				try {
					InviteLinkFragment_.super.requestInviteLink(tid);
				} catch (Throwable e) {
					// Any failure in the background request goes to the thread's default
					// uncaught-exception handler rather than being dropped by the executor.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}

		});
	}

	@Override
	protected void expireTime(final int oid) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


			@Override
			public void execute() {
				try {
					InviteLinkFragment_.super.expireTime(oid);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}

		});
	}

	public static class FragmentBuilder_
            extends FragmentBuilder<InviteLinkFragment_.FragmentBuilder_, InviteLinkFragment>
    {


		public InviteLinkFragment build() {
			InviteLinkFragment_ fragment_ = new InviteLinkFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

		public InviteLinkFragment_.FragmentBuilder_ mTid(String mTid) {
			// The literal matches M_TID_ARG, which is the key that injectFragmentArguments_ reads
			// back in onCreate.
			args.putString("tenantTid", mTid);
			return this;
		}

	}

}
