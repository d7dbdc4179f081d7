/*
 * Subclass of InviteQRCodeFragment that fills in its dependencies and its mTid argument during
 * onCreate, inflates the layout, binds views and click handlers once the view exists, and moves
 * some base-class UI methods onto the main thread. During onCreate, this instance's notifier is
 * installed so that init_ can register the fragment as a view listener. Later, onViewCreated fires
 * that notifier, which runs onViewChanged and finally initViews. The viewDestroyed_ flag is set by
 * the view lifecycle methods and read by updateQRCodeView, so QR updates that arrive after the
 * view is gone are dropped.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.InviteCodeReqEbo;
import com.belvalia.bdd.api.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InviteQRCodeFragment_
    extends InviteQRCodeFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument key for the target id; the builder's mTid method and injectFragmentArguments_ both
     * use this same literal, so all three must stay in step.
     */
    public static final String M_TID_ARG = "mTid";
    /**
     * Per-instance notifier; listeners registered while it is installed as the current notifier
     * are the ones told when this fragment's view is ready.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;
    /**
     * Starts true so QR updates that come before onCreateView are ignored; volatile so a write on
     * the main thread is seen by runnables that check it.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier current and returns the previous one,
        // because init_ registers against whichever notifier is current; the previous one is put
        // back after super.onCreate so other components are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view lookups in
        // onViewChanged then yield null and its null checks skip attaching listeners.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the base class is used as is; the default layout is inflated only
        // when it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.invite_qr_code_fragment, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed view hierarchy; setting viewDestroyed_ turns any
        // QR update still queued into a no-op.
        contentView_ = null;
        tvScanQRCode = null;
        inviteQrCodeView = null;
        viewDestroyed_ = true;
    }

    /**
     * Runs inside onCreate, where the fragment is attached, so getActivity() is available for the
     * singleton lookups below.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        clipboardManager = ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
        memberDao = MemberDao_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        // Without this call the fragment would not receive onCreateOptionsMenu and the "more" item
        // would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on every listener registered in init_, which here is this fragment
        // itself.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static InviteQRCodeFragment_.FragmentBuilder_ builder() {
        return new InviteQRCodeFragment_.FragmentBuilder_();
    }

    /**
     * Simple per-instance registry keyed by class; returns null for a class that was never put.
     */
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the scan row and the QR view are kept in fields; the save and copy views just get
        // click listeners.
        tvScanQRCode = ((LinearLayout) hasViews.internalFindViewById(R.id.scan_qr_code));
        inviteQrCodeView = ((InviteQrCodeView) hasViews.internalFindViewById(R.id.qrcode_view));
        View view_ = hasViews.internalFindViewById(R.id.save_qr_code);
        View view1 = hasViews.internalFindViewById(R.id.copy_invite_link);
        if (view_!= null) {
            view_.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    InviteQRCodeFragment_.this.onSaveQrCodeClick();
                }

            }
            );
        }
        if (tvScanQRCode!= null) {
            tvScanQRCode.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    InviteQRCodeFragment_.this.onScanBtnClick();
                }

            }
            );
        }
        if (view1 != null) {
            view1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    InviteQRCodeFragment_.this.onCopyClick();
                }

            }
            );
        }
        // Runs last, so initViews can rely on tvScanQRCode, inviteQrCodeView and the click
        // handlers already being set.
        initViews();
    }

    /**
     * If there are no arguments or no "mTid" key, mTid keeps whatever value it already had.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey("mTid")) {
                mTid = args.getString("mTid");
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.invite_qr_code_fragment, menu);
        // Keeps the inflated item in the base field more before the base class gets the menu.
        more = menu.findItem(R.id.more);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the "more" item is consumed here; any other item goes to the base implementation.
        if (item.getItemId() == R.id.more) {
            onMoreClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void updateQRCodeView(final String content) {
        // On the main thread the update runs at once; from any other thread it is posted with no
        // delay. Both paths skip the update once the view is destroyed. For example, a network
        // thread that finishes after onDestroyView posts a runnable that sees viewDestroyed_ true
        // and does nothing.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.updateQRCodeView(content);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        InviteQRCodeFragment_.super.updateQRCodeView(content);
                    }
                }

            }
            , 0);
        }
    }

    /**
     * Same thread switch as updateQRCodeView, but with no viewDestroyed_ check, so the permission
     * check runs even without a live view.
     */
    @Override
    void uiPermissionCheck(final TenantUserTypeEnum userType, final boolean autoExpire) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.uiPermissionCheck(userType, autoExpire);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    InviteQRCodeFragment_.super.uiPermissionCheck(userType, autoExpire);
                }

            }
            , 0);
        }
    }

    /**
     * Always posted, even when called on the main thread, so the base handler runs after the
     * current main-thread work finishes; there is no destroyed-view check.
     */
    @Override
    void onRequestInviteLinkSuccessOnUi(final InviteCodeReqEbo result, final Member self) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                InviteQRCodeFragment_.super.onRequestInviteLinkSuccessOnUi(result, self);
            }

        }
        , 0);
    }

    /**
     * Collects arguments into the inherited args bundle; build() attaches that bundle to a new
     * instance of this subclass, returned as the base type.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<InviteQRCodeFragment_.FragmentBuilder_, InviteQRCodeFragment>
    {


        @Override
        public InviteQRCodeFragment build() {
            InviteQRCodeFragment_ fragment_ = new InviteQRCodeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the value under "mTid", which injectFragmentArguments_ reads back in onCreate.
         */
        public InviteQRCodeFragment_.FragmentBuilder_ mTid(String mTid) {
            args.putString("mTid", mTid);
            return this;
        }

    }

}
