/*
 * Subclass of BDDCustom732InviteQRActivity that fills mTid from the launching intent, sets the
 * layout, runs afterViews, and offers a builder for starting the screen. During onCreate the
 * extras are read before the superclass runs. Every setContentView call then fires the instance's
 * own notifier, which calls back onViewChanged and from there afterViews. Because each
 * setContentView overload notifies again, afterViews can run more than once, and its check for a
 * fragment already in R.id.root keeps a second run from adding another. IntentBuilder_ puts mTid
 * under the key "mTid" and picks its launcher from a fragment or a context.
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
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom732InviteQRActivity_
    extends BDDCustom732InviteQRActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Key that injectExtras_ reads and IntentBuilder_.mTid writes, so both sides go through this
     * one constant.
     */
    public final static String M_TID_EXTRA = "mTid";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance's own notifier is current only while init_ and super.onCreate run, so the
        // listener registered in init_ lands on onViewChangedNotifier_. The previous notifier is
        // put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so mTid is already set when the superclass's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so afterViews runs here, at the end of onCreate
        // and after the superclass's onCreate.
        setContentView(R.layout.activity_invite_qr);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the view has a type other than the one the caller expects, the
        // ClassCastException surfaces where the result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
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

    public static BDDCustom732InviteQRActivity_.IntentBuilder_ intent(Context context) {
        return new BDDCustom732InviteQRActivity_.IntentBuilder_(context);
    }

    public static BDDCustom732InviteQRActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BDDCustom732InviteQRActivity_.IntentBuilder_(fragment);
    }

    public static BDDCustom732InviteQRActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BDDCustom732InviteQRActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        // Gives null when no bean was put for that class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the first bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    private void injectExtras_() {
        // getExtras is null for an intent without extras, and then mTid keeps whatever value it
        // had.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Only a present key overwrites mTid. A value under it that is not a String is read as
            // null by Bundle.getString.
            if (extras_.containsKey(M_TID_EXTRA)) {
                this.mTid = extras_.getString(M_TID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the extras again so mTid follows the new intent. afterViews is not re-run, so a
        // fragment already added keeps the mTid it was built with.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDDCustom732InviteQRActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BDDCustom732InviteQRActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The starting context is the fragment's host activity at the moment the builder is
            // made.
            super(fragment.getActivity(), BDDCustom732InviteQRActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDDCustom732InviteQRActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, then platform fragment, then an Activity context,
            // and the result goes back to the first of these that is set. On the support-fragment
            // path only the intent and request code are passed.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode goes unused on this path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public BDDCustom732InviteQRActivity_.IntentBuilder_ mTid(String mTid) {
            // Stores the value under M_TID_EXTRA and returns this builder, so calls can be
            // chained.
            return super.extra(M_TID_EXTRA, mTid);
        }

    }

}
