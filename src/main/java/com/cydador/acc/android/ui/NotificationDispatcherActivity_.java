/*
 * Entry screen for notification taps. onCreate fills settings, bam and routeUtil, then copies
 * launch extras into checkLoginStatus, notifyData, notificationId, did and haveRead before the
 * parent onCreate runs. The string constants are the keys both sides share: IntentBuilder_ writes
 * extras under them and injectExtras_ reads them back. setIntent repeats that read when a new
 * intent replaces the current one.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.cydador.acc.android.notification.RouteUtil_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Launch this subclass through intent(...) rather than the parent, because only this class fills
 * the singletons and the extra fields.
 */
public final class NotificationDispatcherActivity_
    extends NotificationDispatcherActivity
    implements BeanHolder, HasViews
{

    /**
     * Each key must stay identical between its builder setter and injectExtras_; renaming one side
     * alone leaves that field unset.
     */
    public final static String CHECK_LOGIN_STATUS_EXTRA = "checkLoginStatus";
    public final static String NOTIFY_DATA_EXTRA = "notifyData";
    public final static String NOTIFICATION_ID_EXTRA = "notificationId";
    public final static String DID_EXTRA = "did";
    public final static String HAVE_READ_EXTRA = "haveRead";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the parent sees both the singletons and the values from
        // the launch intent.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        settings = SkyMobileSetting_.getInstance_(this);
        bam = BuddyAccountManager_.getInstance_(this);
        routeUtil = RouteUtil_.getInstance_(this);
        // Extras are read at the end of the same setup pass, after the singletons are in place.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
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

    public static NotificationDispatcherActivity_.IntentBuilder_ intent(Context context) {
        return new NotificationDispatcherActivity_.IntentBuilder_(context);
    }

    public static NotificationDispatcherActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new NotificationDispatcherActivity_.IntentBuilder_(fragment);
    }

    public static NotificationDispatcherActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new NotificationDispatcherActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        return ((T)beans_.get(beanClass));
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectExtras_() {
        // getExtras returns null for an intent with no extras; in that case every field keeps its
        // current value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each field is set only when its key is present. For example, an intent carrying only
            // notificationId 42 sets notificationId to 42 and leaves did, haveRead, notifyData and
            // checkLoginStatus unchanged.
            if (extras_.containsKey(CHECK_LOGIN_STATUS_EXTRA)) {
                checkLoginStatus = extras_.getBoolean(CHECK_LOGIN_STATUS_EXTRA);
            }
            if (extras_.containsKey(NOTIFY_DATA_EXTRA)) {
                // The cast throws ClassCastException if a value other than a NotifyData was stored
                // under this key; a key stored with null yields null.
                notifyData = ((NotifyData) extras_.getSerializable(NOTIFY_DATA_EXTRA));
            }
            if (extras_.containsKey(NOTIFICATION_ID_EXTRA)) {
                // If the key holds a value that is not a long, Bundle.getLong returns 0 instead of
                // throwing.
                notificationId = extras_.getLong(NOTIFICATION_ID_EXTRA);
            }
            if (extras_.containsKey(DID_EXTRA)) {
                did = extras_.getString(DID_EXTRA);
            }
            if (extras_.containsKey(HAVE_READ_EXTRA)) {
                haveRead = extras_.getBoolean(HAVE_READ_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading after super.setIntent keeps the fields in step with getIntent. Because absent
        // keys are skipped, values from the earlier intent remain whenever the new intent leaves a
        // key out.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<NotificationDispatcherActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NotificationDispatcherActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), NotificationDispatcherActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), NotificationDispatcherActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Same launch order as the other builders: support fragment, platform fragment,
            // Activity context, then a plain start with no result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores its value under the key injectExtras_ reads. For example,
         * intent(ctx).notificationId(7L).haveRead(true).start() arrives with notificationId 7 and
         * haveRead true, and the other fields are untouched.
         */
        public NotificationDispatcherActivity_.IntentBuilder_ checkLoginStatus(boolean checkLoginStatus) {
            return super.extra(CHECK_LOGIN_STATUS_EXTRA, checkLoginStatus);
        }

        /**
         * Stored as a Serializable extra and read back with getSerializable and a cast to
         * NotifyData.
         */
        public NotificationDispatcherActivity_.IntentBuilder_ notifyData(NotifyData notifyData) {
            return super.extra(NOTIFY_DATA_EXTRA, notifyData);
        }

        public NotificationDispatcherActivity_.IntentBuilder_ notificationId(long notificationId) {
            return super.extra(NOTIFICATION_ID_EXTRA, notificationId);
        }

        public NotificationDispatcherActivity_.IntentBuilder_ did(String did) {
            return super.extra(DID_EXTRA, did);
        }

        public NotificationDispatcherActivity_.IntentBuilder_ haveRead(boolean haveRead) {
            return super.extra(HAVE_READ_EXTRA, haveRead);
        }

    }

}
