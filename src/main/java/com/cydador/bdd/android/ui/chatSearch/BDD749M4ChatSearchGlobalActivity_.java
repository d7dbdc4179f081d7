/*
 * An activity subclass that copies the "did" extra into the inherited did field before the base
 * onCreate runs, and starts this screen through a fluent intent builder. onCreate puts this
 * activity's notifier in the static slot, reads the extras, runs the base onCreate and then
 * restores the slot. Each setContentView overload notifies after the base call, so listeners find
 * the views inflated. setIntent reads the extras again, and a class-keyed map serves as the bean
 * holder.
 */
package com.cydador.bdd.android.ui.chatSearch;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD749M4ChatSearchGlobalActivity_
    extends BDD749M4ChatSearchGlobalActivity
    implements BeanHolder, HasViews
{

    /**
     * Must match the literal key written by IntentBuilder_.did, or the value would be sent but
     * never read.
     */
    public final static String DID_EXTRA = "did";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The extras are read before super.onCreate, so the base class already sees did there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after the content is set, so the views are in place when listeners look them up.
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

    public static BDD749M4ChatSearchGlobalActivity_ .IntentBuilder_ intent(Context context) {
        return new BDD749M4ChatSearchGlobalActivity_ .IntentBuilder_(context);
    }

    /**
     * Despite its parameter name, this overload takes a platform android.app.Fragment, so the
     * result comes back to that fragment.
     */
    public static BDD749M4ChatSearchGlobalActivity_ .IntentBuilder_ intent(Fragment supportFragment) {
        return new BDD749M4ChatSearchGlobalActivity_ .IntentBuilder_(supportFragment);
    }

    public static BDD749M4ChatSearchGlobalActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BDD749M4ChatSearchGlobalActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * Returns null for a class that was never put; the lookup uses the exact Class object, so a
     * subclass key does not match.
     */
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or no "did" key, did keeps its earlier value and is not reset to null.
        if (extras_!= null) {
            if (extras_.containsKey(DID_EXTRA)) {
                did = ((String) extras_.getString(DID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading here keeps did in step with the intent that getIntent now returns.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDD749M4ChatSearchGlobalActivity_ .IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, BDD749M4ChatSearchGlobalActivity_ .class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), BDD749M4ChatSearchGlobalActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDD749M4ChatSearchGlobalActivity_ .class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment_ != null) {
                // This path passes no options, so any lastOptions set on the builder are not used
                // here.
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned so that callers can chain calls that apply to the started activity.
            return new PostActivityStarter(context);
        }

        /**
         * Writes under the same "did" key that injectExtras_ reads.
         */
        public BDD749M4ChatSearchGlobalActivity_ .IntentBuilder_ did(String did) {
            return ((BDD749M4ChatSearchGlobalActivity_ .IntentBuilder_) super.extra("did", did));
        }

    }

}
