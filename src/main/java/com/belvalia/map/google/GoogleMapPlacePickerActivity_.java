/*
 * Fills GoogleMapPlacePickerActivity's injected fields and offers a typed intent builder. onCreate
 * sets the settings and account beans and copies intent extras before the parent's onCreate runs.
 * Each setContentView then tells registered listeners that views can be found. Callers build the
 * intent with intent(...), set extras through the builder and start it; injectExtras_ copies the
 * extras back into fields, and setIntent repeats that.
 */
package com.belvalia.map.google;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.google.common.util.concurrent.AtomicDouble;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoogleMapPlacePickerActivity_
    extends GoogleMapPlacePickerActivity
    implements BeanHolder, HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current only while init_ and super.onCreate run, so view
        // listeners registered then attach to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Fields are set before super.onCreate so the parent's onCreate can already read settings,
        // bam and the extras.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: asking for the wrong view type fails with ClassCastException at the
        // caller.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        settings = SkyMobileSetting_.getInstance_(this);
        bam = BuddyAccountManager_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification follows super.setContentView so listeners look up views in the new layout.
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

    public static GoogleMapPlacePickerActivity_.IntentBuilder_ intent(Context context) {
        return new GoogleMapPlacePickerActivity_.IntentBuilder_(context);
    }

    public static GoogleMapPlacePickerActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new GoogleMapPlacePickerActivity_.IntentBuilder_(fragment);
    }

    public static GoogleMapPlacePickerActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new GoogleMapPlacePickerActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null for a class with no bean; putBean with the same class replaces the earlier
        // bean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // Each field changes only when its key is present, so absent keys keep the current value
        // and a null extras Bundle changes nothing.
        if (extras_!= null) {
            if (extras_.containsKey(CHECK_LOGIN_STATUS_EXTRA)) {
                checkLoginStatus = extras_.getBoolean(CHECK_LOGIN_STATUS_EXTRA);
            }
            if (extras_.containsKey(LOCATION_STR_EXTRA)) {
                locationStr = extras_.getString(LOCATION_STR_EXTRA);
            }
            if (extras_.containsKey(START_LATITUDE_EXTRA)) {
                // These casts throw ClassCastException if the extra holds anything other than an
                // AtomicDouble.
                startLatitude = ((AtomicDouble) extras_.getSerializable(START_LATITUDE_EXTRA));
            }
            if (extras_.containsKey(START_LONGITUDE_EXTRA)) {
                startLongitude = ((AtomicDouble) extras_.getSerializable(START_LONGITUDE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading keeps fields in step with a replacing intent, though keys absent from it
        // leave the old values.
        injectExtras_();
    }

    public static final String CHECK_LOGIN_STATUS_EXTRA = "checkLoginStatus";
    public static final String LOCATION_STR_EXTRA = "locationStr";
    public static final String START_LATITUDE_EXTRA = "startLatitude";
    public static final String START_LONGITUDE_EXTRA = "startLongitude";

    public static class IntentBuilder_
        extends ActivityIntentBuilder<GoogleMapPlacePickerActivity_.IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, by the matching constructor; a plain
         * context leaves both null.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, GoogleMapPlacePickerActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), GoogleMapPlacePickerActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), GoogleMapPlacePickerActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Delivery order is support fragment, then framework fragment, then an Activity
            // context; any other context gets a plain startActivity, so requestCode is ignored and
            // no result comes back.
            if (fragmentSupport_!= null) {
                // The support fragment call here passes lastOptions.
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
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

        public GoogleMapPlacePickerActivity_.IntentBuilder_ checkLoginStatus(boolean checkLoginStatus) {
            // Each setter stores one extra under the constant that injectExtras_ reads back, and
            // returns the builder for chaining.
            return super.extra(CHECK_LOGIN_STATUS_EXTRA, checkLoginStatus);
        }

        public GoogleMapPlacePickerActivity_.IntentBuilder_ locationStr(String locationStr) {
            return super.extra(LOCATION_STR_EXTRA, locationStr);
        }

        public GoogleMapPlacePickerActivity_.IntentBuilder_ startLatitude(AtomicDouble startLatitude) {
            return super.extra(START_LATITUDE_EXTRA, startLatitude);
        }

        public GoogleMapPlacePickerActivity_.IntentBuilder_ startLongitude(AtomicDouble startLongitude) {
            return super.extra(START_LONGITUDE_EXTRA, startLongitude);
        }

    }

}
