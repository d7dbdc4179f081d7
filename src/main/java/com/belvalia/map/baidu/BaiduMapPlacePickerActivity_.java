/*
 * onCreate first points the static view-change notifier at this instance so that init_ registers
 * here, fills the service fields and reads the intent extras, runs the parent's onCreate and only
 * then sets the layout. Setting a content view drives onViewChanged, which binds the map, search,
 * marker and tip views. Menu selections the parent leaves go to onToMyLocation or onSetPosition.
 * The nested IntentBuilder_ writes the same extra keys that injectExtras_ reads, and can start the
 * screen from a context, a platform fragment or a support fragment.
 */
package com.belvalia.map.baidu;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.baidu.mapapi.map.MapView;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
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
 * Subclass of BaiduMapPlacePickerActivity that injects beans, extras and views and wires the
 * options menu. The map services start it by the action android.intent.action.PlACE_PICKER, with
 * the extras locationStr, startLatitude and startLongitude.
 */
public final class BaiduMapPlacePickerActivity_
    extends BaiduMapPlacePickerActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Keys shared by injectExtras_ and the IntentBuilder_ setters; an intent filled by hand must
     * use these exact strings.
     */
    public static final String CHECK_LOGIN_STATUS_EXTRA = "checkLoginStatus";
    public static final String LOCATION_STR_EXTRA = "locationStr";
    public static final String START_LATITUDE_EXTRA = "startLatitude";
    public static final String START_LONGITUDE_EXTRA = "startLongitude";
    /**
     * One per instance; it holds the listener registered in init_ and is told each time a content
     * view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored through putBean, keyed by class; getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration inside init_ land on this instance's notifier; restoring
        // the previous one afterwards leaves registrations made elsewhere unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the service fields and extras are already set when
        // the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The setContentView override then fires onViewChanged, which binds the views and calls
        // initView.
        setContentView(R.layout.bdd_763_places_in_city);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException at
        // the caller, and an id absent from the layout gives null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settings = SkyMobileSetting_.getInstance_(this);
        bam = BuddyAccountManager_.getInstance_(this);
        displayUtil = DisplayUtil_.getInstance_(this);
        errorMessageUtil = ErrorMessageUtil_.getInstance_(this);
        skyMobileSetting = SkyMobileSetting_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies only after the layout is in place, so every call to any variant
        // binds all six view fields again and reruns initView.
        super.setContentView(layoutResID);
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

    public static BaiduMapPlacePickerActivity_.IntentBuilder_ intent(Context context) {
        return new BaiduMapPlacePickerActivity_.IntentBuilder_(context);
    }

    public static BaiduMapPlacePickerActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new BaiduMapPlacePickerActivity_.IntentBuilder_(fragment);
    }

    public static BaiduMapPlacePickerActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BaiduMapPlacePickerActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are inflated before super runs; the parent's return value decides whether the menu
        // is shown, as false hides it.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.bdd_763_places_in_city_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The parent handles the home button first; only items it leaves are matched here.
        boolean handled = super.onOptionsItemSelected(item);
        if (handled) {
            return true;
        }
        int itemId_ = item.getItemId();
        if (itemId_ == R.id.onToMyLocation) {
            onToMyLocation();
            return true;
        }
        if (itemId_ == R.id.onSetPosition) {
            onSetPosition();
            return true;
        }
        // False leaves the item unhandled, so the system may pass it on.
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout leaves its field null; initView runs only after all six
        // are assigned.
        this.mMapView = hasViews.internalFindViewById(R.id.bmapView);
        this.searchInput = hasViews.internalFindViewById(R.id.searchInput);
        this.cleanBtn = hasViews.internalFindViewById(R.id.cleanBtn);
        this.placeName = hasViews.internalFindViewById(R.id.placeName);
        this.tipPop = hasViews.internalFindViewById(R.id.tipPop);
        this.marker = hasViews.internalFindViewById(R.id.marker);
        initView();
    }

    private void injectExtras_() {
        // Only keys present overwrite fields; absent keys, or an intent with no extras at all,
        // keep each field's current value.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(CHECK_LOGIN_STATUS_EXTRA)) {
                checkLoginStatus = extras_.getBoolean(CHECK_LOGIN_STATUS_EXTRA);
            }
            if (extras_.containsKey(LOCATION_STR_EXTRA)) {
                locationStr = extras_.getString(LOCATION_STR_EXTRA);
            }
            if (extras_.containsKey(START_LATITUDE_EXTRA)) {
                // The value is read as Serializable and cast to Double, so an extra of another
                // type throws ClassCastException here.
                startLatitude = ((Double) extras_.getSerializable(START_LATITUDE_EXTRA));
            }
            if (extras_.containsKey(START_LONGITUDE_EXTRA)) {
                startLongitude = ((Double) extras_.getSerializable(START_LONGITUDE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Fields follow the new intent, but the views are not rebound and initView does not run
        // again.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BaiduMapPlacePickerActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, by whichever constructor was used; startForResult checks
         * them to pick the launcher.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BaiduMapPlacePickerActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BaiduMapPlacePickerActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BaiduMapPlacePickerActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes precedence, then a platform fragment, then an Activity
            // context; the support fragment path passes no lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot receive a result, so the request code is dropped
                        // and the screen is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public BaiduMapPlacePickerActivity_.IntentBuilder_ checkLoginStatus(boolean checkLoginStatus) {
            return super.extra(CHECK_LOGIN_STATUS_EXTRA, checkLoginStatus);
        }

        public BaiduMapPlacePickerActivity_.IntentBuilder_ locationStr(String locationStr) {
            return super.extra(LOCATION_STR_EXTRA, locationStr);
        }

        public BaiduMapPlacePickerActivity_.IntentBuilder_ startLatitude(Double startLatitude) {
            return super.extra(START_LATITUDE_EXTRA, startLatitude);
        }

        public BaiduMapPlacePickerActivity_.IntentBuilder_ startLongitude(Double startLongitude) {
            return super.extra(START_LONGITUDE_EXTRA, startLongitude);
        }

    }

}
