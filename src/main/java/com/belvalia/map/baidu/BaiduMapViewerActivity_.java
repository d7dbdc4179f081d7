/*
 * Before BaiduMapViewerActivity runs, onCreate points the static view-change notifier at this
 * instance for init_'s registration, fills settings and bam, reads the latitude, longitude,
 * placeName and checkLoginStatus extras, runs the parent's onCreate and then sets
 * map_viewer_activity as the layout. No view fields are bound here: onViewChanged only calls
 * afterViews. Menu items the parent does not consume go to onNavigationSelected or onHomeSelected.
 * IntentBuilder_ writes the extras under the same keys injectExtras_ reads.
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

import androidx.core.app.ActivityCompat;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaiduMapViewerActivity_
    extends BaiduMapViewerActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The MapUtils permission callback puts latitude, longitude and placeName under these same
     * strings, and IntentBuilder_ writes them too.
     */
    public static final String CHECK_LOGIN_STATUS_EXTRA = "checkLoginStatus";
    public static final String LATITUDE_EXTRA = "latitude";
    public static final String LONGITUDE_EXTRA = "longitude";
    public static final String PLACE_NAME_EXTRA = "placeName";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap sends init_'s registration to this instance's notifier; the previous notifier
        // is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras are read here, before super.onCreate and before afterViews, so the map fragment
        // is built from the injected place.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The setContentView override then fires onViewChanged, which calls afterViews.
        setContentView(R.layout.map_viewer_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; the wrong view type throws ClassCastException at the caller, and a
        // missing id gives null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settings = SkyMobileSetting_.getInstance_(this);
        bam = BuddyAccountManager_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every call reruns afterViews, which adds the map fragment only while the container holds
        // none, so repeated calls do not stack fragments.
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

    public static BaiduMapViewerActivity_.IntentBuilder_ intent(Context context) {
        return new BaiduMapViewerActivity_.IntentBuilder_(context);
    }

    public static BaiduMapViewerActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new BaiduMapViewerActivity_.IntentBuilder_(fragment);
    }

    public static BaiduMapViewerActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BaiduMapViewerActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.map_viewer_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is matched below only when the parent leaves it, and then onHomeSelected
        // finishes the activity.
        boolean handled = super.onOptionsItemSelected(item);
        if (handled) {
            return true;
        }
        int itemId_ = item.getItemId();
        if (itemId_ == R.id.menu_navigation) {
            onNavigationSelected();
            return true;
        }
        if (itemId_ == android.R.id.home) {
            onHomeSelected();
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null for a class never passed to putBean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // afterViews reads latitude, longitude and placeName, which init_ has already filled by
        // this point.
        afterViews();
    }

    private void injectExtras_() {
        // Only keys present overwrite fields; a double field with no latitude extra keeps its
        // default 0.0.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(CHECK_LOGIN_STATUS_EXTRA)) {
                checkLoginStatus = extras_.getBoolean(CHECK_LOGIN_STATUS_EXTRA);
            }
            if (extras_.containsKey(LATITUDE_EXTRA)) {
                // Bundle.getDouble returns 0.0 instead of throwing when the key holds a value of
                // another type.
                latitude = extras_.getDouble(LATITUDE_EXTRA);
            }
            if (extras_.containsKey(LONGITUDE_EXTRA)) {
                longitude = extras_.getDouble(LONGITUDE_EXTRA);
            }
            if (extras_.containsKey(PLACE_NAME_EXTRA)) {
                placeName = extras_.getString(PLACE_NAME_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The fields follow the new intent; the map fragment already added is not replaced.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BaiduMapViewerActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BaiduMapViewerActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BaiduMapViewerActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BaiduMapViewerActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes precedence, then a platform fragment, then an Activity
            // context; the support fragment call passes no lastOptions.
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
                        // and the activity is just started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public BaiduMapViewerActivity_.IntentBuilder_ checkLoginStatus(boolean checkLoginStatus) {
            return super.extra(CHECK_LOGIN_STATUS_EXTRA, checkLoginStatus);
        }

        public BaiduMapViewerActivity_.IntentBuilder_ latitude(double latitude) {
            return super.extra(LATITUDE_EXTRA, latitude);
        }

        public BaiduMapViewerActivity_.IntentBuilder_ longitude(double longitude) {
            return super.extra(LONGITUDE_EXTRA, longitude);
        }

        public BaiduMapViewerActivity_.IntentBuilder_ placeName(String placeName) {
            return super.extra(PLACE_NAME_EXTRA, placeName);
        }

    }

}
