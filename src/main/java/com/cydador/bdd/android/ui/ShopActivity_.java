/*
 * Extends ShopActivity to fill its settings field, to notify view-bound listeners whenever content
 * is set, and to keep a per-activity bean map keyed by class. It also builds intents that launch
 * ShopActivity_. onCreate fills settings before calling super.onCreate, with this activity's
 * notifier installed for that span and the previous one restored afterward.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopActivity_
    extends ShopActivity
    implements HasViews, BeanHolder
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    public void onCreate(Bundle savedInstanceState) {
        // Installing onViewChangedNotifier_ while super.onCreate runs routes listeners registered
        // there to this activity; restoring the previous notifier leaves other screens unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast: a mismatched T fails with ClassCastException where the caller uses the
     * result, not here.
     */
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        settings = SkyMobileSetting_.getInstance_(this);
    }

    /**
     * Each setContentView overload notifies listeners only after the content is in place, so their
     * view lookups can find it.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShopActivity_ .IntentBuilder_ intent(Context context) {
        return new ShopActivity_ .IntentBuilder_(context);
    }

    public static ShopActivity_ .IntentBuilder_ intent(Fragment supportFragment) {
        return new ShopActivity_ .IntentBuilder_(supportFragment);
    }

    public static ShopActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new ShopActivity_ .IntentBuilder_(fragment);
    }

    /**
     * Returns null for a class never put; a later put for the same class replaces the earlier
     * bean.
     */
    public<T> T getBean(Class<T> beanName) {
        return ((T) beans_.get(beanName));
    }

    public<T> void putBean(Class<T> beanName, T bean) {
        beans_.put(beanName, bean);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ShopActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ShopActivity_ .class);
        }

        /**
         * The fragment's activity becomes the context; getActivity returns null for a detached
         * fragment.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ShopActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ShopActivity_ .class);
            fragmentSupport_ = fragment;
        }

        /**
         * The start goes through the support fragment first, then the platform fragment, then an
         * Activity context, so the result returns to whoever built the intent. A non-Activity
         * context cannot receive a result, so it falls back to startActivity and the request code
         * is not used.
         */
        public PostActivityStarter startForResult(int requestCode) {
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

    }

}
