/*
 * Extends ACCCustom702M1MoreFragment with dependency, argument and view injection, click wiring
 * and thread handling around several parent methods. onCreate installs this fragment's
 * OnViewChangedNotifier while init_ registers the fragment as listener, reads the "did" argument
 * and fetches three helper singletons, then restores the previous notifier. onCreateView takes the
 * parent's view or inflates the layout, and onViewCreated fires the notifier so onViewChanged
 * binds view fields, attaches click listeners and calls afterViews. onDestroyView nulls those
 * fields and sets viewDestroyed_, which loadData and updateAlert check before delegating.
 * handleRedDotEvent is posted to the UI thread, initRedDotData runs on a background executor, and
 * FragmentBuilder_ creates instances with their arguments.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.api.android.data.MyAccountData;
import com.cydador.acc.android.util.NoteInfoUtil_;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.ui.TextRedDotView;
import com.cydador.common.android.widget.PersonalStatusView;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ACCCustom702M1MoreFragment_ extends ACCCustom702M1MoreFragment
        implements BeanHolder, HasViews, OnViewChangedListener {


    /**
     * Bundle key shared by FragmentBuilder_.did, which writes it, and injectFragmentArguments_,
     * which reads it.
     */
    public static final String DID_ARG = "did";

    /**
     * Root view returned from onCreateView; it is null before that and after onDestroyView, so
     * lookups through internalFindViewById then yield null.
     */
    private View contentView_;

    /**
     * Per-fragment notifier; init_ registers listeners on it, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Beans keyed by class; putBean replaces any earlier bean for the same class, and getBean
     * returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Starts true so loadData and updateAlert do nothing until a view exists; volatile so a write
     * on one thread is visible to reads on another.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was installed, so it can be put back once
        // init_ has registered against this fragment's own notifier; init_ runs before
        // super.onCreate so injected fields are set when the parent's onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: if the caller's target type does not match the view, the
        // ClassCastException appears where the result is assigned.
        return contentView_ == null? null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view; only when it returns null is the layout inflated,
        // with attachToRoot false because the fragment's container adds the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(com.belvalia.bdd.R.layout.acc_custom702m1_more, container, false);
        }
        // From here on loadData and updateAlert delegate to the parent instead of returning early.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Parent teardown runs first, then every bound view reference is dropped so the destroyed
        // hierarchy is not held; the flag is set last.
        super.onDestroyView();
        contentView_ = null;
        alert = null;
        itemRecommend = null;
        mRootLayout = null;
        personalStatusView = null;
        myToday = null;
        upComingRedDot = null;
        myQRCode = null;
        appSetting = null;
        myAccount = null;
        toolsIntro = null;
        quickStart = null;
        faq = null;
        recommended = null;
        developerMenu = null;
        publicInfoText = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which during onCreate is this fragment's own
        // one.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // All three helpers are looked up with the host activity as context, so this must run
        // while the fragment is attached.
        bam = BuddyAccountManager_.getInstance_(getActivity());
        noteInfoUtil = NoteInfoUtil_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // notifyViewChanged calls onViewChanged on registered listeners, this fragment included,
        // after the parent's onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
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
        // Each lookup yields null when the layout lacks that id, so these fields can be null even
        // while the view exists.
        alert = hasViews.internalFindViewById(com.belvalia.bdd.R.id.alert_account);
        itemRecommend = hasViews.internalFindViewById(com.belvalia.bdd.R.id.item_recommend);
        mRootLayout = ((LinearLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.root));
        personalStatusView = ((PersonalStatusView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.personal_status));
        myToday = ((RelativeLayout) hasViews.internalFindViewById(com.belvalia.bdd.R.id.item_my_today));
        upComingRedDot = ((TextRedDotView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.mytoday_title));
        myQRCode = ((TextRedDotView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.qrcode_text));
        appSetting = ((TextRedDotView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.app_setting_text));
        myAccount = ((TextRedDotView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.tv_account));
        toolsIntro = ((TextRedDotView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.tools_intro));
        quickStart = ((TextRedDotView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.quick_start));
        faq = ((TextRedDotView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.faq));
        recommended = ((TextRedDotView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.recommended));
        developerMenu = hasViews.internalFindViewById(com.belvalia.bdd.R.id.item_developer);
        publicInfoText = ((TextView) hasViews.internalFindViewById(com.belvalia.bdd.R.id.public_info_text));
        {
            // quickStartView ends up holding zero to two views, the item and its divider, in that
            // order, each only if found; only the item gets a click listener.
            java.util.ArrayList<android.view.View> bundleOfQuickStartLayout = new ArrayList<View>();
            View itemQuickstart = hasViews.internalFindViewById(com.belvalia.bdd.R.id.item_quickstart);
            View lineItemQuickstart = hasViews.internalFindViewById(com.belvalia.bdd.R.id.line_item_quickstart);
            if (itemQuickstart!= null) {
                bundleOfQuickStartLayout.add(itemQuickstart);
                itemQuickstart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ACCCustom702M1MoreFragment_.this.onClickQuickStartLayout();
                    }
                });
            }
            if (lineItemQuickstart!= null) {
                bundleOfQuickStartLayout.add(lineItemQuickstart);
            }
            this.quickStartView = bundleOfQuickStartLayout;
        }
        {
            // Same pattern as the quick-start block: faqView holds the FAQ item and divider that
            // exist, and only the item is clickable.
            java.util.ArrayList<android.view.View> bundleOfFaqLayout = new ArrayList<View>();
            View itemFaq = hasViews.internalFindViewById(com.belvalia.bdd.R.id.item_faq);
            View lineItemFaq = hasViews.internalFindViewById(com.belvalia.bdd.R.id.line_item_faq);
            if (itemFaq!= null) {
                bundleOfFaqLayout.add(itemFaq);
                itemFaq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ACCCustom702M1MoreFragment_.this.onClickFaqLayout();
                    }
                });
            }
            if (lineItemFaq!= null) {
                bundleOfFaqLayout.add(lineItemFaq);
            }
            this.faqView = bundleOfFaqLayout;
        }
        {
            // Looks up item_recommend again instead of reusing itemRecommend; both refer to the
            // same view.
            View view = hasViews.internalFindViewById(com.belvalia.bdd.R.id.item_recommend);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ACCCustom702M1MoreFragment_.this.onItemRecommendClicked();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(com.belvalia.bdd.R.id.item_my_account);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ACCCustom702M1MoreFragment_.this.onItemMyAccountClicked();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(com.belvalia.bdd.R.id.item_feedback);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ACCCustom702M1MoreFragment_.this.onItemFeedbackClicked();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(com.belvalia.bdd.R.id.item_toolbox);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ACCCustom702M1MoreFragment_.this.onItemToolBoxClicked();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(com.belvalia.bdd.R.id.item_setting);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ACCCustom702M1MoreFragment_.this.onItemSettingClicked();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(com.belvalia.bdd.R.id.item_about);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ACCCustom702M1MoreFragment_.this.onItemAbout();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(com.belvalia.bdd.R.id.item_my_qr_code);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ACCCustom702M1MoreFragment_.this.onItemQRCode();
                    }
                });
            }
        }
        {
            // item_qr_code is a different view from item_my_qr_code above and routes to
            // onClinkQRCode rather than onItemQRCode.
            View view = hasViews.internalFindViewById(com.belvalia.bdd.R.id.item_qr_code);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ACCCustom702M1MoreFragment_.this.onClinkQRCode();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(com.belvalia.bdd.R.id.domain_more);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ACCCustom702M1MoreFragment_.this.onClickDomainMore();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(com.belvalia.bdd.R.id.item_my_today);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ACCCustom702M1MoreFragment_.this.onItemMyTodayClicked();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(com.belvalia.bdd.R.id.item_public_info);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ACCCustom702M1MoreFragment_.this.GoMyInfo();
                    }
                });
            }
        }
        {
            // Reuses developerMenu bound earlier in this method; no listener is attached when that
            // id is absent.
            View view = developerMenu;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ACCCustom702M1MoreFragment_.this.onClickDeveloper();
                    }
                });
            }
        }
        // Called last so afterViews sees every bound field, both view lists and all click
        // listeners in place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // did is assigned only when the key is present, keeping its prior value otherwise; a
            // key stored with a null value sets did to null.
            if (args.containsKey(DID_ARG)) {
                did = args.getString(DID_ARG);
            }
        }
    }

    @Override
    protected void loadData() {
        // Skips loading when no view exists, either before onCreateView or after onDestroyView.
        if (viewDestroyed_) {
            return ;
        }
        super.loadData();
    }

    @Override
    protected void updateAlert(final MyAccountData myAccountData) {
        // On the main thread the parent runs synchronously; from any other thread the call is
        // posted with delay 0.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_) {
                return ;
            }
            super.updateAlert(myAccountData);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    // Rechecked inside the posted task because the view can be destroyed between
                    // posting and running.
                    if (viewDestroyed_) {
                        return ;
                    }
                    ACCCustom702M1MoreFragment_.super.updateAlert(myAccountData);
                }
            }, 0);
        }
    }

    @Override
    protected void handleRedDotEvent(final long userOid) {
        // Always posted, even when called on the main thread, so the parent method runs later
        // rather than inline, and without a viewDestroyed_ check.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ACCCustom702M1MoreFragment_.super.handleRedDotEvent(userOid);
            }
        }
        , 0);
    }

    @Override
    protected void initRedDotData() {
        // Runs the parent's initRedDotData off the main thread; any Throwable is handed to the
        // default uncaught-exception handler with the worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    ACCCustom702M1MoreFragment_.super.initRedDotData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<ACCCustom702M1MoreFragment_.FragmentBuilder_, ACCCustom702M1MoreFragment> {


        @Override
        public ACCCustom702M1MoreFragment build() {
            // Builds the subclass so that the injection in onCreate takes place; the arguments
            // collected by the builder are attached before returning.
            ACCCustom702M1MoreFragment_ fragment_ = new ACCCustom702M1MoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ACCCustom702M1MoreFragment_.FragmentBuilder_ did(String did) {
            // Stores the value under DID_ARG and returns the builder for chaining, as in
            // builder().did(value).build().
            args.putString(DID_ARG, did);
            return this;
        }

    }

}
