/*
 * An activity subclass that copies up to six intent extras (tid, did, isBizGroup, keyword,
 * displaySearchBar, closeAfterItemClicked) into inherited fields before the base onCreate runs.
 * onCreate puts this activity's notifier in the static slot, injects the extras, runs the base
 * onCreate and restores the slot, while every setContentView overload notifies listeners after the
 * layout is set. setIntent injects the extras again, and IntentBuilder_ writes the same keys and
 * picks how to start the screen. For example, intent(ctx).keyword("a").displaySearchBar(true)
 * yields an intent from which only keyword and displaySearchBar are set; the other four fields
 * keep whatever values the base class gave them.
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

public final class BDD749M4ChatSearchRecordActivity_
    extends BDD749M4ChatSearchRecordActivity
    implements BeanHolder, HasViews
{

    /**
     * Each key constant must equal the literal used by the matching builder method below, or that
     * field is never filled.
     */
    public final static String KEYWORD_EXTRA = "keyword";
    public final static String TID_EXTRA = "tid";
    public final static String IS_BIZ_GROUP_EXTRA = "isBizGroup";
    public final static String DISPLAY_SEARCH_BAR_EXTRA = "displaySearchBar";
    public final static String DID_EXTRA = "did";
    public final static String CLOSE_AFTER_ITEM_CLICKED_EXTRA = "closeAfterItemClicked";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean; it is keyed by exact Class object and lives as long as this
     * activity instance.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The fields are set before super.onCreate, so the base class can use them while building
        // its screen.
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
        // Fires after the base call, so listeners that look up views find the inflated layout.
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

    public static BDD749M4ChatSearchRecordActivity_ .IntentBuilder_ intent(Context context) {
        return new BDD749M4ChatSearchRecordActivity_ .IntentBuilder_(context);
    }

    /**
     * The parameter is a platform android.app.Fragment despite its name, which routes
     * startForResult to that fragment.
     */
    public static BDD749M4ChatSearchRecordActivity_ .IntentBuilder_ intent(Fragment supportFragment) {
        return new BDD749M4ChatSearchRecordActivity_ .IntentBuilder_(supportFragment);
    }

    public static BDD749M4ChatSearchRecordActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BDD749M4ChatSearchRecordActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * Returns null when nothing was put for the class.
     */
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Each field changes only when its key is present, so a missing key leaves the value
        // already held and does not set false or null.
        if (extras_!= null) {
            if (extras_.containsKey(TID_EXTRA)) {
                tid = ((String) extras_.getString(TID_EXTRA));
            }
            if (extras_.containsKey(DID_EXTRA)) {
                did = ((String) extras_.getString(DID_EXTRA));
            }
            if (extras_.containsKey(IS_BIZ_GROUP_EXTRA)) {
                // getBoolean returns false when the key holds a non-boolean value, so a key of the
                // wrong type sets the flag to false.
                isBizGroup = ((boolean) extras_.getBoolean(IS_BIZ_GROUP_EXTRA));
            }
            if (extras_.containsKey(KEYWORD_EXTRA)) {
                keyword = ((String) extras_.getString(KEYWORD_EXTRA));
            }
            if (extras_.containsKey(DISPLAY_SEARCH_BAR_EXTRA)) {
                displaySearchBar = ((boolean) extras_.getBoolean(DISPLAY_SEARCH_BAR_EXTRA));
            }
            if (extras_.containsKey(CLOSE_AFTER_ITEM_CLICKED_EXTRA)) {
                closeAfterItemClicked = ((boolean) extras_.getBoolean(CLOSE_AFTER_ITEM_CLICKED_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // When a new intent is set, the fields are read from it again; a key absent from it leaves
        // the old value in place.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDD749M4ChatSearchRecordActivity_ .IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, BDD749M4ChatSearchRecordActivity_ .class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), BDD749M4ChatSearchRecordActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDD749M4ChatSearchRecordActivity_ .class);
            supportFragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment_ != null) {
                supportFragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so the request code is
                        // dropped here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Lets the caller chain calls that apply to the newly started activity.
            return new PostActivityStarter(context);
        }

        public BDD749M4ChatSearchRecordActivity_ .IntentBuilder_ tid(String tid) {
            return ((BDD749M4ChatSearchRecordActivity_ .IntentBuilder_) super.extra("tid", tid));
        }

        public BDD749M4ChatSearchRecordActivity_ .IntentBuilder_ did(String did) {
            return ((BDD749M4ChatSearchRecordActivity_ .IntentBuilder_) super.extra("did", did));
        }

        /**
         * Stored as a boolean extra, which the getBoolean call in injectExtras_ reads back.
         */
        public BDD749M4ChatSearchRecordActivity_ .IntentBuilder_ isBizGroup(boolean isBizGroup) {
            return ((BDD749M4ChatSearchRecordActivity_ .IntentBuilder_) super.extra("isBizGroup", isBizGroup));
        }

        public BDD749M4ChatSearchRecordActivity_ .IntentBuilder_ keyword(String keyword) {
            return ((BDD749M4ChatSearchRecordActivity_ .IntentBuilder_) super.extra("keyword", keyword));
        }

        public BDD749M4ChatSearchRecordActivity_ .IntentBuilder_ displaySearchBar(boolean displaySearchBar) {
            return ((BDD749M4ChatSearchRecordActivity_ .IntentBuilder_) super.extra("displaySearchBar", displaySearchBar));
        }

        /**
         * Like the other builder methods, it writes the key that injectExtras_ reads and returns
         * this builder for chaining.
         */
        public BDD749M4ChatSearchRecordActivity_ .IntentBuilder_ closeAfterItemClicked(boolean closeAfterItemClicked) {
            return ((BDD749M4ChatSearchRecordActivity_ .IntentBuilder_) super.extra("closeAfterItemClicked", closeAfterItemClicked));
        }

    }

}
