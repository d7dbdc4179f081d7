/*
 * Subclass of InviteEmailActivity that fills the tenant id, subject and message from the launching
 * intent, sets the settings object, and calls initViewFG once the layout is set. init_ runs before
 * the superclass's onCreate, so mTenantTid, mInviteSubject, mInviteMessage and setting are all
 * ready there. The setContentView at the end of onCreate fires onViewChanged and, with it,
 * initViewFG. The subject and message keys are the values of Intent.EXTRA_SUBJECT and
 * Intent.EXTRA_TEXT, so a standard send intent fills them directly. IntentBuilder_ writes the same
 * three keys and picks its launcher from a fragment or a context.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.app.ActivityCompat;
import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of InviteEmailActivity: takes the tenant, subject and text of the share intent
 * and adds the email picker once the layout is set.
 */
public final class InviteEmailActivity_
    extends InviteEmailActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The key is "tenantTid", not the field name. The builder's mTenantTid method writes this key
     * and injectExtras_ reads it into mTenantTid.
     */
    public final static String M_TENANT_TID_EXTRA = "tenantTid";
    /**
     * Equal to Intent.EXTRA_SUBJECT, so the subject of a send intent lands in mInviteSubject.
     */
    public final static String M_INVITE_SUBJECT_EXTRA = "android.intent.extra.SUBJECT";
    /**
     * Equal to Intent.EXTRA_TEXT, so the body text of a send intent lands in mInviteMessage.
     */
    public final static String M_INVITE_MESSAGE_EXTRA = "android.intent.extra.TEXT";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes the instance's own notifier current, so the registration in init_ attaches to
        // onViewChangedNotifier_. The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras and setting are filled before the superclass's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged, so initViewFG runs here, after the superclass's onCreate.
        setContentView(R.layout.activity_invite_email);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the view has the wrong type, the ClassCastException appears at the
        // caller's assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // Set in init_, ahead of super.onCreate, so setting is usable inside the superclass's
        // onCreate.
        this.setting = SkyMobileSetting_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so every call to any of them runs initViewFG
        // again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static InviteEmailActivity_.IntentBuilder_ intent(Context context) {
        return new InviteEmailActivity_.IntentBuilder_(context);
    }

    public static InviteEmailActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new InviteEmailActivity_.IntentBuilder_(fragment);
    }

    public static InviteEmailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new InviteEmailActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        // Gives null when nothing was stored for that class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        // A later put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs on every notification, not only the first, so repeated setContentView calls call
        // initViewFG repeatedly.
        initViewFG();
    }

    private void injectExtras_() {
        // Null for an intent without extras, and all three fields then keep their values.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Each key is checked on its own, so a missing key leaves only its field untouched. A
            // value that is not a String is read as null.
            if (extras_.containsKey(M_TENANT_TID_EXTRA)) {
                this.mTenantTid = extras_.getString(M_TENANT_TID_EXTRA);
            }
            if (extras_.containsKey(M_INVITE_SUBJECT_EXTRA)) {
                this.mInviteSubject = extras_.getString(M_INVITE_SUBJECT_EXTRA);
            }
            if (extras_.containsKey(M_INVITE_MESSAGE_EXTRA)) {
                this.mInviteMessage = extras_.getString(M_INVITE_MESSAGE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // The extras of the new intent are re-read into the three fields. initViewFG is not called
        // again here.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<InviteEmailActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, InviteEmailActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), InviteEmailActivity_.class);
            // The starting context is the fragment's host activity at the moment the builder is
            // built.
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), InviteEmailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, then platform fragment, then an Activity context.
            // The support-fragment path passes only the intent and request code.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot return a result, so requestCode
                        // is not used here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public InviteEmailActivity_.IntentBuilder_ mTenantTid(String mTenantTid) {
            // Writes under "tenantTid", the key that injectExtras_ reads into mTenantTid.
            return super.extra(M_TENANT_TID_EXTRA, mTenantTid);
        }

        public InviteEmailActivity_.IntentBuilder_ mInviteSubject(String mInviteSubject) {
            // Writes under EXTRA_SUBJECT and returns this builder, so calls can be chained.
            return super.extra(M_INVITE_SUBJECT_EXTRA, mInviteSubject);
        }

        public InviteEmailActivity_.IntentBuilder_ mInviteMessage(String mInviteMessage) {
            // Writes under EXTRA_TEXT, the same key that a send intent uses for its text.
            return super.extra(M_INVITE_MESSAGE_EXTRA, mInviteMessage);
        }

    }

}
