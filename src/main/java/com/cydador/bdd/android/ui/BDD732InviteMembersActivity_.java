/*
 * Order matters in onCreate. Registration on this activity's notifier and the extras copy happen
 * first, super.onCreate runs second, and the layout is set last, after the previous notifier is
 * restored. Because every setContentView overload fires the notifier, onViewChanged runs once per
 * content change and calls initViews each time. Launching goes through IntentBuilder_, whose
 * startForResult decides which caller receives the result.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.WorkspaceLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of BDD732InviteMembersActivity that copies the group and done action from the intent
 * before onCreate, injects the beans, binds the tabs and the workspace after setContentView and
 * routes the home item to homeSelected. intent(...) returns the builder that sets the extras.
 */
public final class BDD732InviteMembersActivity_
    extends BDD732InviteMembersActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String DONE_ACTION_EXTRA = "doneAction";
    public final static String GROUP_DATA_EXTRA = "groupData";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current so init_ registers on it; it is switched back
        // before setContentView, which uses the field directly.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The extras are read before super.onCreate, which picks the theme from doneAction.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so views are bound and initViews runs only once the
        // superclass's creation code has finished.
        setContentView(R.layout.bdd_invite_group_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Plain activity lookup: returns null for every id until a content view is set.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // Fetched before super.onCreate, so these fields are already set when the superclass's
        // onCreate runs.
        this.inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        this.settings = SkyMobileSetting_.getInstance_(this);
        this.bam = BuddyAccountManager_.getInstance_(this);
        this.groupDao = GroupDao_.getInstance_(this);
        this.skyMobileSetting = SkyMobileSetting_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the superclass has installed the layout ensures findViewById can see the
        // new views; calling any setContentView a second time rebinds all fields and runs
        // initViews again.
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

    public static BDD732InviteMembersActivity_.IntentBuilder_ intent(Context context) {
        return new BDD732InviteMembersActivity_.IntentBuilder_(context);
    }

    public static BDD732InviteMembersActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BDD732InviteMembersActivity_.IntentBuilder_(fragment);
    }

    public static BDD732InviteMembersActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BDD732InviteMembersActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The ids come from the layout set in onCreate; an id missing there leaves its field null
        // when initViews runs.
        this.radioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.radio_group));
        this.inviteBtn = ((RadioButton) hasViews.internalFindViewById(R.id.btn_invite));
        this.contactsBtn = ((RadioButton) hasViews.internalFindViewById(R.id.btn_contacts));
        this.addBuddyBtn = ((RadioButton) hasViews.internalFindViewById(R.id.btn_buddies));
        this.rosterBtn = ((RadioButton) hasViews.internalFindViewById(R.id.btn_roster));
        this.searchIdBtn = ((RadioButton) hasViews.internalFindViewById(R.id.btn_search_id));
        this.workspace = ((WorkspaceLayout) hasViews.internalFindViewById(R.id.workspace));
        initViews();
    }

    private void injectExtras_() {
        // Keys absent from the extras leave the current field value untouched; a stored value of
        // another type makes the cast throw ClassCastException.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(DONE_ACTION_EXTRA)) {
                this.doneAction = ((BDD732InviteMembersActivity.DoneAction) extras_.getSerializable(DONE_ACTION_EXTRA));
            }
            if (extras_.containsKey(GROUP_DATA_EXTRA)) {
                this.groupData = ((DispGroupData) extras_.getSerializable(GROUP_DATA_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so the fields follow a replacing intent; keys the new intent lacks
        // keep their old values.
        injectExtras_();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass gets the first chance; home reaches homeSelected only if the superclass
        // did not consume the item, and other unhandled ids return false.
        if (super.onOptionsItemSelected(item)) {
            return true;
        }
        int itemId_ = item.getItemId();
        if (itemId_ == android.R.id.home) {
            homeSelected();
            return true;
        }
        return false;
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDD732InviteMembersActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BDD732InviteMembersActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity serves as the context for the intent, and the fragment is
            // kept so startForResult can route the result back to it.
            super(fragment.getActivity(), BDD732InviteMembersActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDD732InviteMembersActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses the launcher in priority order: support fragment, framework fragment, an
            // Activity context, and otherwise a plain startActivity. In that last case, for
            // example when built from an application context, requestCode is dropped and no result
            // is delivered.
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

        public BDD732InviteMembersActivity_.IntentBuilder_ doneAction(BDD732InviteMembersActivity.DoneAction doneAction) {
            // Stored as a Serializable extra under the key injectExtras_ reads; the returned
            // builder allows chaining.
            return super.extra(DONE_ACTION_EXTRA, doneAction);
        }

        public BDD732InviteMembersActivity_.IntentBuilder_ groupData(DispGroupData groupData) {
            return super.extra(GROUP_DATA_EXTRA, groupData);
        }

    }

}
