/*
 * builder() stores isFromInviteMembers and from as arguments. onCreate registers the fragment on
 * its own notifier and copies those arguments into fields before the base onCreate runs. The root
 * view is the base onCreateView result or, when that is null, the bdd_custom737m1_invite layout.
 * After onViewCreated, onViewChanged links each of the five invite rows to its click handler and
 * then sets the title through initViews.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.solrotor.abs.android.AbsCoreDataPoint.FromEnum101A;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom737M1InviteFragment_
        extends BDDCustom737M1InviteFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Keys shared by the builder setters and injectFragmentArguments_, so both sides must use the
     * same strings.
     */
    public static final String IS_FROM_INVITE_MEMBERS_ARG = "isFromInviteMembers";
    public static final String FROM_ARG = "from";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are injected before super.onCreate, so isFromInviteMembers and from hold the
        // caller's values during the base onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps this fragment's notifier from staying current
        // after its own onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so onViewChanged can only find rows
        // while a view exists.
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the container attaches the returned view itself.
            contentView_ = inflater.inflate(R.layout.bdd_custom737m1_invite, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the root is cleared. This fragment keeps no bound view fields, because the rows are
        // used only inside onViewChanged.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewChanged runs only after the base onViewCreated, so the rows are already in the
        // hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom737M1InviteFragment_.FragmentBuilder_ builder() {
        return new BDDCustom737M1InviteFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each row is optional: one whose id is not in the layout gets no listener and does
        // nothing, while the others still work.
        View view_rl_invite_other_app = hasViews.internalFindViewById(R.id.rl_invite_other_app);
        View view_rl_invite_email = hasViews.internalFindViewById(R.id.rl_invite_email);
        View view_rl_invite_sms = hasViews.internalFindViewById(R.id.rl_invite_sms);
        View view_rl_scan_qr_code = hasViews.internalFindViewById(R.id.rl_scan_qr_code);
        View view_rl_my_qr_code = hasViews.internalFindViewById(R.id.rl_my_qr_code);
        if (view_rl_invite_other_app!= null) {
            view_rl_invite_other_app.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The handlers in the base class are package-private, which this same-package
                    // subclass can still call through the outer instance.
                    BDDCustom737M1InviteFragment_.this.onInviteViaOtherAppClicked();
                }
            }
            );
        }
        if (view_rl_invite_email!= null) {
            view_rl_invite_email.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDDCustom737M1InviteFragment_.this.onInviteByEmailClicked();
                }
            }
            );
        }
        if (view_rl_invite_sms!= null) {
            view_rl_invite_sms.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDDCustom737M1InviteFragment_.this.onInviteBySmsClicked();
                }
            }
            );
        }
        if (view_rl_scan_qr_code!= null) {
            view_rl_scan_qr_code.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDDCustom737M1InviteFragment_.this.onScanQRCodeClicked();
                }
            }
            );
        }
        if (view_rl_my_qr_code!= null) {
            view_rl_my_qr_code.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BDDCustom737M1InviteFragment_.this.onMyQRCodeClicked();
                }
            }
            );
        }
        // initViews runs last, after the listeners are set. It reads isFromInviteMembers, which
        // injectFragmentArguments_ filled during onCreate.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Missing keys keep the base defaults: isFromInviteMembers stays false and from stays
            // FromEnum101A.None.
            if (args_.containsKey(IS_FROM_INVITE_MEMBERS_ARG)) {
                this.isFromInviteMembers = args_.getBoolean(IS_FROM_INVITE_MEMBERS_ARG);
            }
            if (args_.containsKey(FROM_ARG)) {
                // A null stored by from(null) replaces the None default with null.
                this.from = ((FromEnum101A) args_.getSerializable(FROM_ARG));
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<BDDCustom737M1InviteFragment_.FragmentBuilder_, BDDCustom737M1InviteFragment>
    {

        @Override
        public BDDCustom737M1InviteFragment build() {
            BDDCustom737M1InviteFragment_ fragment_ = new BDDCustom737M1InviteFragment_();
            // Returns this subclass so argument injection and click wiring run. args holds the
            // values from the setters below.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustom737M1InviteFragment_.FragmentBuilder_ isFromInviteMembers(boolean isFromInviteMembers) {
            // Each setter returns the builder, so calls chain, e.g.
            // builder().isFromInviteMembers(true).from(x).build().
            args.putBoolean(IS_FROM_INVITE_MEMBERS_ARG, isFromInviteMembers);
            return this;
        }

        public BDDCustom737M1InviteFragment_.FragmentBuilder_ from(FromEnum101A from) {
            // from travels as a Serializable and is cast back to FromEnum101A in
            // injectFragmentArguments_.
            args.putSerializable(FROM_ARG, from);
            return this;
        }
    }

}
