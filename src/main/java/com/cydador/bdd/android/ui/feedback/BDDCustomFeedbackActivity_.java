/*
 * Wires the feedback activity at runtime. onCreate installs its own notifier, registers itself and
 * copies the applySvcName, groupTypeName and groupNameOrDomainName extras before the parent's
 * onCreate, then restores the previous notifier and sets the layout. setContentView fires the
 * notifier, whose callback onViewChanged binds the workspace, the radio group and its two buttons
 * and calls onViewCreated. The options menu is inflated here and its done item is routed to
 * onMoreBtnClick. IntentBuilder_ builds the starting intent with the three extras.
 */
package com.cydador.bdd.android.ui.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import com.belvalia.bdd.R;
import com.ralvovo.ama.widget.WorkspaceLayout;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustomFeedbackActivity_
    extends BDDCustomFeedbackActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String APPLY_SVC_NAME_EXTRA = "applySvcName";
    public final static String GROUP_TYPE_NAME_EXTRA = "groupTypeName";
    public final static String GROUP_NAME_OR_DOMAIN_NAME_EXTRA = "groupNameOrDomainName";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier is static: swapping in this activity's notifier makes the registration
        // in init_ attach here. Restoring it afterwards keeps components made during onCreate on
        // their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last means the three extras are already copied when onViewCreated
        // runs.
        setContentView(R.layout.bdd_742m_31_activity_feedback);
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails only at the caller's
     * assignment, with a ClassCastException.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    /**
     * Each overload fires the notifier, so a second content view rebinds the four view fields and
     * runs onViewCreated again.
     */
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

    public static BDDCustomFeedbackActivity_.IntentBuilder_ intent(Context context) {
        return new BDDCustomFeedbackActivity_.IntentBuilder_(context);
    }

    public static BDDCustomFeedbackActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BDDCustomFeedbackActivity_.IntentBuilder_(fragment);
    }

    public static BDDCustomFeedbackActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BDDCustomFeedbackActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Beans live per instance in beans_; an unknown class yields null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.workspace = ((WorkspaceLayout) hasViews.internalFindViewById(R.id.workspace));
        this.mRadioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.radio_group));
        this.mHistoryBtn = ((RadioButton) hasViews.internalFindViewById(R.id.history_btn));
        this.mSubmitBtn = ((RadioButton) hasViews.internalFindViewById(R.id.submit_btn));
        onViewCreated();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Each extra is read on its own; an absent key leaves its field as it was.
            if (extras_.containsKey(APPLY_SVC_NAME_EXTRA)) {
                this.applySvcName = extras_.getString(APPLY_SVC_NAME_EXTRA);
            }
            if (extras_.containsKey(GROUP_TYPE_NAME_EXTRA)) {
                this.groupTypeName = extras_.getString(GROUP_TYPE_NAME_EXTRA);
            }
            if (extras_.containsKey(GROUP_NAME_OR_DOMAIN_NAME_EXTRA)) {
                this.groupNameOrDomainName = extras_.getString(GROUP_NAME_OR_DOMAIN_NAME_EXTRA);
            }
        }
    }

    /**
     * A new intent refreshes only the three fields; nothing reloads here.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.bdd_create_update_more_button, menu);
        // menu_done is set only once the menu is created, so it is null before then, and it is
        // replaced each time the menu is rebuilt.
        menu_done = menu.findItem(R.id.menu_done);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The parent sees every item first; if it returns true for the done item, onMoreBtnClick
        // is not called.
        if (super.onOptionsItemSelected(item)) {
            return true;
        }
        int itemId_ = item.getItemId();
        if (itemId_ == R.id.menu_done) {
            onMoreBtnClick();
            return true;
        }
        // Items that neither the parent nor this method handles return false, so normal menu
        // processing continues.
        return false;
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDDCustomFeedbackActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BDDCustomFeedbackActivity_.class);
        }

        /**
         * The fragment must be attached, because its getActivity() becomes the builder's context.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), BDDCustomFeedbackActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDDCustomFeedbackActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Launchers are tried in order: support fragment, then platform fragment, then activity,
         * else a plain startActivity that returns no result and ignores requestCode. Only the
         * support-fragment branch drops lastOptions.
         */
        @Override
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

        /**
         * Each setter stores its value under the key that injectExtras_ reads for the same field.
         */
        public BDDCustomFeedbackActivity_.IntentBuilder_ applySvcName(String applySvcName) {
            return super.extra(APPLY_SVC_NAME_EXTRA, applySvcName);
        }

        public BDDCustomFeedbackActivity_.IntentBuilder_ groupTypeName(String groupTypeName) {
            return super.extra(GROUP_TYPE_NAME_EXTRA, groupTypeName);
        }

        public BDDCustomFeedbackActivity_.IntentBuilder_ groupNameOrDomainName(String groupNameOrDomainName) {
            return super.extra(GROUP_NAME_OR_DOMAIN_NAME_EXTRA, groupNameOrDomainName);
        }

    }

}
