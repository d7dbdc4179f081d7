/*
 * Supplies BDD757MInvitedDomainMemberActivity with its dependencies, launch extras and views, and
 * lets callers build launch intents for it. onCreate installs this object's own view notifier,
 * runs init_ (listener registration, singleton lookups, extra injection, then afterInject) and
 * super.onCreate, restores the previous notifier, and only then sets the layout. Every
 * setContentView variant fires the notifier, which calls onViewChanged to bind the progress bar,
 * workspace and radio group and then call initViews. IntentBuilder_ writes the same extra keys
 * that injectExtras_ reads back, and setIntent re-reads them when the intent is replaced.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.WorkspaceLayout;
import com.solrotor.abs.android.AbsCoreDataPoint;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD757MInvitedDomainMemberActivity_
    extends BDD757MInvitedDomainMemberActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap both init_ and super.onCreate so that
        // registerOnViewChangedListener(this) attaches this activity to onViewChangedNotifier_;
        // restoring the previous notifier afterward sends later registrations back to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Because the layout is set after super.onCreate, afterInject runs before any view is
        // bound, and initViews runs only once this call triggers onViewChanged.
        setContentView(R.layout.bdd_invite_group_activity);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Used by onViewChanged for every binding; an id missing from the current layout yields
        // null.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whatever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        settings = SkyMobileSetting_.getInstance_(this);
        bam = BuddyAccountManager_.getInstance_(this);
        errorMessageUtil = ErrorMessageUtil_.getInstance_(this);
        bdd757MsgUtil = BDD757MsgUtil_.getInstance_(this, null);
        // Extras are injected before afterInject so the superclass sees the launch values there.
        injectExtras_();
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so loading a new layout rebinds the view fields
        // and runs initViews again.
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

    public static BDD757MInvitedDomainMemberActivity_.IntentBuilder_ intent(Context context) {
        return new BDD757MInvitedDomainMemberActivity_.IntentBuilder_(context);
    }

    public static BDD757MInvitedDomainMemberActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new BDD757MInvitedDomainMemberActivity_.IntentBuilder_(fragment);
    }

    public static BDD757MInvitedDomainMemberActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BDD757MInvitedDomainMemberActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public<T 
    > T getBean(Class<T> beanClass) {
        // Returns null for a class never stored; the cast is unchecked, so a mismatched bean fails
        // only where the caller uses it.
        return ((T) beans_.get(beanClass));
    }

    public<T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Casts throw ClassCastException if a layout uses these ids for other widget types.
        smoothProgressBar = ((SmoothProgressBar) hasViews.internalFindViewById(R.id.extra_invite_bar));
        workspace = ((WorkspaceLayout) hasViews.internalFindViewById(R.id.workspace));
        radioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.radio_group));
        initViews();
    }

    private void injectExtras_() {
        // getExtras is null for an intent with no extras, in which case every field keeps its
        // existing value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Each key is checked separately, so only extras actually present overwrite the
            // fields.
            if (extras_.containsKey("checkLoginStatus")) {
                checkLoginStatus = extras_.getBoolean("checkLoginStatus");
            }
            if (extras_.containsKey("did")) {
                did = extras_.getString("did");
            }
            if (extras_.containsKey("inviteLink")) {
                inviteLink = extras_.getString("inviteLink");
            }
            if (extras_.containsKey("content")) {
                content = extras_.getString("content");
            }
            if (extras_.containsKey("actionType")) {
                // getSerializable yields the stored enum; an extra of another type fails at this
                // cast.
                actionType = ((BDD757MActionEnum) extras_.getSerializable("actionType"));
            }
            if (extras_.containsKey("from")) {
                from = ((AbsCoreDataPoint.FromEnum101A) extras_.getSerializable("from"));
            }
        }
    }

    /**
     * These constants equal the literal keys used by injectExtras_ and the builder methods, so a
     * rename must change all three places.
     */
    public final static String INVITE_LINK_EXTRA = "inviteLink";
    public final static String DID_EXTRA = "did";
    public final static String CHECK_LOGIN_STATUS_EXTRA = "checkLoginStatus";
    public final static String FROM_EXTRA = "from";
    public final static String CONTENT_EXTRA = "content";
    public final static String ACTION_TYPE_EXTRA = "actionType";

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent re-injects extras; keys absent from it leave the values from the
        // earlier intent in place.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BDD757MInvitedDomainMemberActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on which constructor was used, and startForResult
         * checks them in that order.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BDD757MInvitedDomainMemberActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BDD757MInvitedDomainMemberActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BDD757MInvitedDomainMemberActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch precedence is support fragment, then framework fragment, then an Activity
            // context; the support-fragment path does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // With a non-Activity context the request code is dropped and no result is
                        // delivered.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores its value under the same key injectExtras_ reads, and returns the
         * builder for chaining.
         */
        public BDD757MInvitedDomainMemberActivity_.IntentBuilder_ checkLoginStatus(boolean checkLoginStatus) {
            return super.extra("checkLoginStatus", checkLoginStatus);
        }

        public BDD757MInvitedDomainMemberActivity_.IntentBuilder_ did(String did) {
            return super.extra("did", did);
        }

        public BDD757MInvitedDomainMemberActivity_.IntentBuilder_ inviteLink(String inviteLink) {
            return super.extra("inviteLink", inviteLink);
        }

        public BDD757MInvitedDomainMemberActivity_.IntentBuilder_ content(String content) {
            return super.extra("content", content);
        }

        public BDD757MInvitedDomainMemberActivity_.IntentBuilder_ actionType(BDD757MActionEnum actionType) {
            return super.extra("actionType", actionType);
        }

        public BDD757MInvitedDomainMemberActivity_.IntentBuilder_ from(AbsCoreDataPoint.FromEnum101A from) {
            return super.extra("from", from);
        }

    }

}
