/*
 * Subclass of InviteCopyLinkActivity that fills inviteMessage from the launching intent, binds the
 * message TextView, and wires up the confirm menu. onCreate reads the extras before the
 * superclass's onCreate, then sets activity_invite_copy_link. That setContentView fires
 * onViewChanged, which binds message first and then calls afterViews, so afterViews sees the view
 * already bound. The extra key is the value of Intent.EXTRA_TEXT, so text sent by a standard send
 * intent becomes the message. The options menu comes from invite_confirm, and its onConfirm item
 * calls onConfirmClick unless the superclass has already handled the item.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import com.belvalia.bdd.R;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass of InviteCopyLinkActivity: reads the shared text from the intent, shows it and
 * copies it from the confirm menu item.
 */
public final class InviteCopyLinkActivity_
    extends InviteCopyLinkActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Same string as Intent.EXTRA_TEXT. Both the builder's inviteMessage and any send intent that
     * carries text fill the same field.
     */
    public final static String INVITE_MESSAGE_EXTRA = "android.intent.extra.TEXT";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes onViewChangedNotifier_ current while init_ registers the listener and the
        // superclass's onCreate runs, then puts the previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are injected before super.onCreate, so inviteMessage is already set there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call fires onViewChanged, so message is bound and afterViews runs at this point.
        setContentView(R.layout.activity_invite_copy_link);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the view has a type other than the one expected, the
        // ClassCastException surfaces at the caller's assignment.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so a later call binds message again and runs
        // afterViews again.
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

    public static InviteCopyLinkActivity_.IntentBuilder_ intent(Context context) {
        return new InviteCopyLinkActivity_.IntentBuilder_(context);
    }

    public static InviteCopyLinkActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new InviteCopyLinkActivity_.IntentBuilder_(fragment);
    }

    public static InviteCopyLinkActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new InviteCopyLinkActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        // Gives null for a class with no stored bean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        // Keyed by class, so one bean per class is kept and a later put replaces the earlier one.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Bound before afterViews so that afterViews can use it. It stays null if the layout that
        // was set has no R.id.message.
        this.message = ((TextView) hasViews.internalFindViewById(R.id.message));
        afterViews();
    }

    private void injectExtras_() {
        // An intent without extras gives null here, and inviteMessage then keeps its value.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(INVITE_MESSAGE_EXTRA)) {
                // Bundle.getString gives null if the value under the key is not a String.
                this.inviteMessage = extras_.getString(INVITE_MESSAGE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so inviteMessage follows the new intent. The message view is not
        // refreshed by this call.
        injectExtras_();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The items are inflated before the superclass's onCreateOptionsMenu, and that method's
        // return value is passed on.
        menuInflater.inflate(R.menu.invite_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass gets the item first. When it reports the item as handled, onConfirmClick
        // is not called.
        if (super.onOptionsItemSelected(item)) {
            return true;
        }
        int itemId_ = item.getItemId();
        if (itemId_ == R.id.onConfirm) {
            onConfirmClick();
            return true;
        }
        // Any item other than onConfirm is reported as not handled here.
        return false;
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<InviteCopyLinkActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, InviteCopyLinkActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The context comes from the fragment's host activity at the moment the builder is
            // constructed.
            super(fragment.getActivity(), InviteCopyLinkActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), InviteCopyLinkActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, then platform fragment, then an Activity context.
            // The support-fragment call passes no launch options.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity gets no result back, so requestCode is
                        // ignored on this path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public InviteCopyLinkActivity_.IntentBuilder_ inviteMessage(String inviteMessage) {
            // Writes under the EXTRA_TEXT key that injectExtras_ reads, and returns this builder
            // for chaining.
            return super.extra(INVITE_MESSAGE_EXTRA, inviteMessage);
        }

    }

}
