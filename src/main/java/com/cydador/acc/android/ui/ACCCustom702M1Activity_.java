/*
 * Sets up the ACCCustom702M1Activity screen: it fills the superclass's helper fields from
 * singleton getters, copies Intent extras into fields, then looks up views once the layout is set.
 * It attaches click handlers to those views and calls the superclass hooks. The order is fixed:
 * init_ runs before super.onCreate, so initAfterInject sees the injected fields and extras.
 * setContentView then fires onViewChanged, which ends in initAfterViews. Several overrides post
 * the superclass call to the main thread. The nested IntentBuilder_ writes the same extra keys
 * that injectExtras_ reads back and starts the activity from a context, a platform fragment or a
 * support fragment.
 */
package com.cydador.acc.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.widget.ACCCustom702M1RadioButtonView;
import com.cydador.acc.android.util.FakeInvitelinkFactory_;
import com.cydador.acc.android.util.NoteInfoUtil_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.ui.social.SocialListPageAction;
import com.cydador.bdd.android.util.PaidLockUtil_;
import com.nightonke.boommenu.BoomMenuButton;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.WorkspaceLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ACCCustom702M1Activity_
    extends ACCCustom702M1Activity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These keys match the string literals used in injectExtras_ and in the builder setters; those
     * places use literals rather than the constants, so a key change must be made in all three
     * places.
     */
    public static final String CHECK_LOGIN_STATUS_EXTRA = "checkLoginStatus";
    public static final String CHECK_RADIO_EXTRA = "checkRadio";
    public static final String DISPLAY_CHAT_OPTION_EXTRA = "displayChatOption";
    public static final String DISPLAY_EVENT_CENTER_OPTION_EXTRA = "displayEventCenterOption";
    public static final String DISPLAY_SEARCH_OPTION_EXTRA = "displaySearchOption";
    public static final String FORCE_CHANGE_BY_CHECK_RADIO_EXTRA = "forceChangeByCheckRadio";
    public static final String IS_CHATS_EXTRA = "isChats";
    public static final String IS_FIRST_GO_DEMO_DOMAIN_EXTRA = "isFirstGoDemoDomain";
    public static final String PAGE_ACTION_EXTRA = "pageAction";
    public static final String TID_EXTRA = "tid";
    public static final String USER_OID_EXTRA = "userOid";
    /**
     * Collects the listeners registered during init_ and notifies them from every setContentView
     * overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds beans keyed by class; getBean returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one while init_ and super.onCreate run, so
        // the registerOnViewChangedListener call in init_ adds this activity to
        // onViewChangedNotifier_. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so onViewChanged and initAfterViews run
        // after both the superclass onCreate and initAfterInject.
        setContentView(R.layout.acc_custom702m1);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Delegates to Activity.findViewById, which returns null when the id is not in the current
        // layout.
        return findViewById(id);
    }

    /**
     * Helper fields are assigned first and extras second, so initAfterInject can rely on both
     * being present.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.app = CoreApplication_.getInstance();
        this.settings = SkyMobileSetting_.getInstance_(this);
        this.bam = BuddyAccountManager_.getInstance_(this);
        bam = BuddyAccountManager_.getInstance_(this);
        factory = FakeInvitelinkFactory_.getInstance_(this, null);
        noteinfoUtil = NoteInfoUtil_.getInstance_(this);
        settings = SkyMobileSetting_.getInstance_(this);
        groupDao = GroupDao_.getInstance_(this);
        paidLockUtil = PaidLockUtil_.getInstance_(this);
        injectExtras_();
        initAfterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies, so replacing the content view runs onViewChanged again: fields
        // are looked up again, listeners are reattached and initAfterViews is called a second
        // time.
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

    /**
     * Entry points for building a start Intent; chain the extra setters, then start the activity.
     */
    public static ACCCustom702M1Activity_ .IntentBuilder_ intent(Context context) {
        return new ACCCustom702M1Activity_ .IntentBuilder_(context);
    }

    public static ACCCustom702M1Activity_ .IntentBuilder_ intent(Fragment fragment) {
        return new ACCCustom702M1Activity_ .IntentBuilder_(fragment);
    }

    public static ACCCustom702M1Activity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ACCCustom702M1Activity_ .IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_ .get(clazz));
    }

    @Override
    public <T >void putBean(Class<T> clazz, T bean) {
        beans_ .put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any field whose id is missing from the inflated layout becomes null; only the four click
        // targets below are null-checked before use.
        workspace = hasViews.internalFindViewById(R.id.workspace);
        globalRadioGroup = hasViews.internalFindViewById(R.id.global_radio_group);
        socialRadioButton = hasViews.internalFindViewById(R.id.global_social_btn);
        dashboardRadioButton = hasViews.internalFindViewById(R.id.global_dashboard_btn);
        chatRadioButton = hasViews.internalFindViewById(R.id.global_chat_btn);
        moreRadioButton = hasViews.internalFindViewById(R.id.global_more_btn);
        drawerLayout = hasViews.internalFindViewById(R.id.drawer_layout);
        fakeAddLayout = hasViews.internalFindViewById(R.id.fake_add);
        boomFrameLayout = hasViews.internalFindViewById(R.id.bmb_frame);
        bmb = hasViews.internalFindViewById(R.id.bmb);
        contentFrame = hasViews.internalFindViewById(R.id.content_frame);
        warningLayout = hasViews.internalFindViewById(R.id.waring_layout);
        warningCancelImg = hasViews.internalFindViewById(R.id.waring_cancel_img);
        warningText = hasViews.internalFindViewById(R.id.waring_text);
        extendText = hasViews.internalFindViewById(R.id.extend_text);
        // Each click on the fake_add view is forwarded to fakeAddClick in the superclass.
        if (fakeAddLayout!= null) {
            fakeAddLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ACCCustom702M1Activity_.this.fakeAddClick();
                }

            }
            );
        }
        // The cancel image and the warning layout get separate handlers, cancelWarningView and
        // clickWarningLayout.
        if (warningCancelImg!= null) {
            warningCancelImg.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ACCCustom702M1Activity_.this.cancelWarningView();
                }

            }
            );
        }
        if (warningLayout!= null) {
            warningLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ACCCustom702M1Activity_.this.clickWarningLayout();
                }

            }
            );
        }
        // A click on extend_text is routed to clickExtendLayout.
        if (extendText!= null) {
            extendText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ACCCustom702M1Activity_.this.clickExtendLayout();
                }

            }
            );
        }
        // Called last, once every view field is assigned and every listener is attached.
        initAfterViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (Up) item is consumed here and true is returned; any other item falls through
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onHomeButtonClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void injectExtras_() {
        // getExtras is null when the Intent carries no extras, and then no field changes. Each
        // field is written only when its key is present, so missing keys keep the earlier value.
        // For example, extras holding only checkRadio=2 set checkRadio to 2 and leave every
        // boolean untouched.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("checkLoginStatus")) {
                this.checkLoginStatus = extras_.getBoolean("checkLoginStatus");
            }
            if (extras_.containsKey("displayEventCenterOption")) {
                this.displayEventCenterOption = extras_.getBoolean("displayEventCenterOption");
            }
            if (extras_.containsKey("displayChatOption")) {
                this.displayChatOption = extras_.getBoolean("displayChatOption");
            }
            if (extras_.containsKey("displaySearchOption")) {
                this.displaySearchOption = extras_.getBoolean("displaySearchOption");
            }
            if (extras_.containsKey("checkRadio")) {
                this.checkRadio = extras_.getInt("checkRadio");
            }
            if (extras_.containsKey("forceChangeByCheckRadio")) {
                this.forceChangeByCheckRadio = extras_.getBoolean("forceChangeByCheckRadio");
            }
            if (extras_.containsKey("pageAction")) {
                // The cast throws ClassCastException if the Serializable stored under pageAction
                // is of another type.
                this.pageAction = ((SocialListPageAction) extras_.getSerializable("pageAction"));
            }
            if (extras_.containsKey("userOid")) {
                // Bundle.getLong returns 0 if the key holds a value of another type, so the
                // builder must store a long here.
                this.userOid = extras_.getLong("userOid");
            }
            if (extras_.containsKey("tid")) {
                this.tid = extras_.getString("tid");
            }
            if (extras_.containsKey("isChats")) {
                this.isChats = extras_.getBoolean("isChats");
            }
            if (extras_.containsKey("isFirstGoDemoDomain")) {
                this.isFirstGoDemoDomain = extras_.getBoolean("isFirstGoDemoDomain");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    protected void triggerinvalidateOptions() {
        // UiThreadExecutor.runTask posts the task to the main-thread handler with no delay. The
        // superclass method therefore runs on the main thread after this call returns, even when
        // this method is called from the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ACCCustom702M1Activity_.super.triggerinvalidateOptions();
            }

        }
        , 0);
    }

    @Override
    public void setDashBoardRedHotByWall(final boolean needShow) {
        // needShow is final so the posted Runnable can capture it; the superclass call runs later
        // on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ACCCustom702M1Activity_.super.setDashBoardRedHotByWall(needShow);
            }

        }
        , 0);
    }

    @Override
    public void setDashBoardRedHotByMoment(final boolean needShow) {
        // Same pattern as the wall variant: the moment flag is passed to the superclass on the
        // main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ACCCustom702M1Activity_.super.setDashBoardRedHotByMoment(needShow);
            }

        }
        , 0);
    }

    @Override
    public void checkRedHot() {
        // checkRedHot is likewise deferred to the main thread rather than run inline.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ACCCustom702M1Activity_.super.checkRedHot();
            }

        }
        , 0);
    }

    /**
     * Builds the start Intent; at most one of the two fragment fields is set, depending on which
     * constructor was used.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ACCCustom702M1Activity_ .IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, ACCCustom702M1Activity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context, and the fragment is kept so
            // results return to the fragment.
            super(fragment.getActivity(), ACCCustom702M1Activity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ACCCustom702M1Activity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launcher is chosen in this order: support fragment, then platform fragment, then
            // Activity context. Any other context uses plain startActivity, so no result comes
            // back for requestCode. The support-fragment path does not pass lastOptions.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the builder's context so the caller can chain post-start calls.
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores its value under the key that injectExtras_ reads, with the matching
         * Bundle type.
         */
        public ACCCustom702M1Activity_ .IntentBuilder_ checkLoginStatus(boolean checkLoginStatus) {
            return super.extra("checkLoginStatus", checkLoginStatus);
        }

        public ACCCustom702M1Activity_ .IntentBuilder_ displayEventCenterOption(boolean displayEventCenterOption) {
            return super.extra("displayEventCenterOption", displayEventCenterOption);
        }

        public ACCCustom702M1Activity_ .IntentBuilder_ displayChatOption(boolean displayChatOption) {
            return super.extra("displayChatOption", displayChatOption);
        }

        public ACCCustom702M1Activity_ .IntentBuilder_ displaySearchOption(boolean displaySearchOption) {
            return super.extra("displaySearchOption", displaySearchOption);
        }

        /**
         * checkRadio is read back with getInt, so it must stay an int extra.
         */
        public ACCCustom702M1Activity_ .IntentBuilder_ checkRadio(int checkRadio) {
            return super.extra("checkRadio", checkRadio);
        }

        public ACCCustom702M1Activity_ .IntentBuilder_ forceChangeByCheckRadio(boolean forceChangeByCheckRadio) {
            return super.extra("forceChangeByCheckRadio", forceChangeByCheckRadio);
        }

        public ACCCustom702M1Activity_ .IntentBuilder_ pageAction(SocialListPageAction pageAction) {
            return super.extra("pageAction", pageAction);
        }

        /**
         * userOid is stored as a long so that getLong in injectExtras_ finds the matching type.
         */
        public ACCCustom702M1Activity_ .IntentBuilder_ userOid(long userOid) {
            return super.extra("userOid", userOid);
        }

        /**
         * tid is stored as a String; a null argument still adds the key, so injectExtras_ then
         * sets tid to null.
         */
        public ACCCustom702M1Activity_ .IntentBuilder_ tid(String tid) {
            return super.extra("tid", tid);
        }

        public ACCCustom702M1Activity_ .IntentBuilder_ isChats(boolean isChats) {
            return super.extra("isChats", isChats);
        }

        public ACCCustom702M1Activity_ .IntentBuilder_ isFirstGoDemoDomain(boolean isFirstGoDemoDomain) {
            return super.extra("isFirstGoDemoDomain", isFirstGoDemoDomain);
        }

    }

}
