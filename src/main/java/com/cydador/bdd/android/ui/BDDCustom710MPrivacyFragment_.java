/*
 * Wires the lifecycle of BDDCustom710MPrivacyFragment to the AndroidAnnotations runtime. During
 * onCreate it reads the fragment arguments and looks up the GroupDao_ and SkyMobileSetting_
 * instances. onCreateView keeps the root view, and onViewCreated then fires onViewChanged, which
 * binds every widget field, attaches the click handlers and finally calls initViews. updateData is
 * forced onto the main thread and loadData onto a background executor, while FragmentBuilder_
 * packs the two arguments into the Bundle that injectFragmentArguments_ reads back.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom710MPrivacyFragment_ extends BDDCustom710MPrivacyFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys read by injectFragmentArguments_; the builder writes the same strings as
     * literals, so a rename here must be made there too.
     */
    public final static String G_TID_ARG = "gTid";
    public final static String G_USER_TYPE_ARG = "gUserType";
    /**
     * Root of the fragment's view hierarchy; internalFindViewById searches only inside it, and it
     * is cleared again in onDestroyView.
     */
    private View contentView_;
    /**
     * Private notifier that init_ registers this fragment on; onViewCreated fires it once per view
     * creation.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one bean per class key; putBean with a class already present overwrites the earlier
     * bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so the registration inside init_ attaches to it, then
        // restores the previous one once super.onCreate returns, so later registrations elsewhere
        // are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so gTid, gUserType, tenantDao and settings are already set
        // when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView or after onDestroyView, so lookups made at those times
        // get null views and onViewChanged skips wiring their listeners.
        return ((View) contentView_ == null?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view built by the parent takes precedence; the privacy layout is inflated only when
        // the parent returns null. attachToRoot is false because the fragment manager adds the
        // view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_group_setting_privacy, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // References are cleared only after super.onDestroyView, so the parent can still use them
        // there; the next onCreateView and onViewChanged bind them again to the new hierarchy.
        super.onDestroyView();
        contentView_ = null;
        exploreOptionsDesc = null;
        whoCanInvite = null;
        whoCanInviteAdminLayout = null;
        whoCanInviteEveryoneLayout = null;
        whoCanInviteAdminButton = null;
        whoCanInviteEveryoneButton = null;
        whoCanPost = null;
        whoCanPostAdminLayout = null;
        whoCanPostEveryoneLayout = null;
        whoCanPostAdminButton = null;
        whoCanPostEveryoneButton = null;
        whoCanChat = null;
        whoCanChatAdminLayout = null;
        whoCanChatEveryoneLayout = null;
        whoCanChatAdminButton = null;
        whoCanChatEveryoneButton = null;
        autoAccept = null;
        autoAcceptAllLayout = null;
        autoAcceptQRLayout = null;
        autoAcceptNoneLayout = null;
        autoAcceptAllButton = null;
        autoAcceptQRButton = null;
        autoAcceptNoneButton = null;
        explorable = null;
        exploreCheckbox = null;
        ownerAndAdminCanInviteDesc = null;
        everyOneCanInviteDesc = null;
        adminCanPostText = null;
        everyoneCanPostText = null;
        adminCanChatText = null;
        everyoneCanChatText = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Must run while onCreate has this fragment's notifier installed, otherwise onViewChanged
        // would never be called from onViewCreated.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Both lookups use getActivity, so init_ depends on the fragment already being attached,
        // which holds during onCreate.
        tenantDao = GroupDao_.getInstance_(getActivity());
        settings = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated; only from this call on are the widget fields
        // non-null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom710MPrivacyFragment_.FragmentBuilder_ builder() {
        return new BDDCustom710MPrivacyFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T extends Object> T getBean(Class<T> beanClass) {
        // Returns null when no bean is stored for the class; the unchecked cast is kept consistent
        // by putBean's signature tying the key class to the value type.
        return ((T) beans_.get(beanClass));
    }

    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is absent from the inflated layout; the casts assume
        // the widget types declared by the layout.
        exploreOptionsDesc = ((TextView) hasViews.internalFindViewById(R.id.tv_explore_options_desc));
        whoCanInvite = ((LinearLayout) hasViews.internalFindViewById(R.id.who_can_invite));
        whoCanInviteAdminLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.who_can_invite_admin));
        whoCanInviteEveryoneLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.who_can_invite_everyone));
        whoCanInviteAdminButton = ((Button) hasViews.internalFindViewById(R.id.permission_admin));
        whoCanInviteEveryoneButton = ((Button) hasViews.internalFindViewById(R.id.permission_everyone));
        whoCanPost = ((LinearLayout) hasViews.internalFindViewById(R.id.who_can_post));
        whoCanPostAdminLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.who_can_post_admin));
        whoCanPostEveryoneLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.who_can_post_everyone));
        whoCanPostAdminButton = ((Button) hasViews.internalFindViewById(R.id.can_post_permission_admin));
        whoCanPostEveryoneButton = ((Button) hasViews.internalFindViewById(R.id.can_post_permission_everyone));
        whoCanChat = ((LinearLayout) hasViews.internalFindViewById(R.id.who_can_chat));
        whoCanChatAdminLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.who_can_chat_admin));
        whoCanChatEveryoneLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.who_can_chat_everyone));
        whoCanChatAdminButton = ((Button) hasViews.internalFindViewById(R.id.can_chat_permission_admin));
        whoCanChatEveryoneButton = ((Button) hasViews.internalFindViewById(R.id.can_chat_permission_everyone));
        autoAccept = ((LinearLayout) hasViews.internalFindViewById(R.id.auto_accept));
        autoAcceptAllLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.auto_accept_all));
        autoAcceptQRLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.auto_accept_qrcode));
        autoAcceptNoneLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_none));
        autoAcceptAllButton = ((Button) hasViews.internalFindViewById(R.id.permission_all));
        autoAcceptQRButton = ((Button) hasViews.internalFindViewById(R.id.permission_qrcode));
        autoAcceptNoneButton = ((Button) hasViews.internalFindViewById(R.id.btn_autoAccept_none));
        explorable = ((LinearLayout) hasViews.internalFindViewById(R.id.explorable));
        exploreCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.explore_checkbox));
        ownerAndAdminCanInviteDesc = ((TextView) hasViews.internalFindViewById(R.id.tv_who_can_invite_owner_admin_desc));
        everyOneCanInviteDesc = ((TextView) hasViews.internalFindViewById(R.id.tv_who_can_invite_everyone_desc));
        adminCanPostText = ((TextView) hasViews.internalFindViewById(R.id.can_post_admin_text));
        everyoneCanPostText = ((TextView) hasViews.internalFindViewById(R.id.can_post_everyone_text));
        adminCanChatText = ((TextView) hasViews.internalFindViewById(R.id.can_chat_admin_text));
        everyoneCanChatText = ((TextView) hasViews.internalFindViewById(R.id.can_chat_everyone_text));
        // A listener is attached only when its view was found, and it sits on the whole
        // RelativeLayout row rather than on the Button inside it.
        if (whoCanInviteAdminLayout!= null) {
            whoCanInviteAdminLayout.setOnClickListener(
                new View.OnClickListener() {


                    public void onClick(android.view.View view) {
                        onPermissionAdminClicked();
                    }

                }
            );
        }
        if (whoCanInviteEveryoneLayout!= null) {
            whoCanInviteEveryoneLayout.setOnClickListener(
                new View.OnClickListener() {


                    public void onClick(android.view.View view) {
                        onPermissionEveryoneClicked();
                    }

                }
            );
        }
        if (whoCanPostAdminLayout!= null) {
            whoCanPostAdminLayout.setOnClickListener(
                new View.OnClickListener() {


                    public void onClick(android.view.View view) {
                        postOnPermissionAdminClicked();
                    }

                }
            );
        }
        if (whoCanPostEveryoneLayout!= null) {
            whoCanPostEveryoneLayout.setOnClickListener(
                new View.OnClickListener() {


                    public void onClick(android.view.View view) {
                        postOnPermissionEveryoneClicked();
                    }

                }
            );
        }
        if (whoCanChatAdminLayout!= null) {
            whoCanChatAdminLayout.setOnClickListener(
                new View.OnClickListener() {


                    public void onClick(android.view.View view) {
                        chatOnPermissionAdminClicked();
                    }

                }
            );
        }
        if (whoCanChatEveryoneLayout!= null) {
            whoCanChatEveryoneLayout.setOnClickListener(
                new View.OnClickListener() {


                    public void onClick(android.view.View view) {
                        chatOnPermissionEveryoneClicked();
                    }

                }
            );
        }
        if (autoAcceptAllLayout!= null) {
            autoAcceptAllLayout.setOnClickListener(
                new View.OnClickListener() {


                    public void onClick(android.view.View view) {
                        onAutoAcceptAllClicked();
                    }

                }
            );
        }
        if (autoAcceptQRLayout!= null) {
            autoAcceptQRLayout.setOnClickListener(
                new View.OnClickListener() {


                    public void onClick(android.view.View view) {
                        onAutoAcceptQRClicked();
                    }

                }
            );
        }
        if (autoAcceptNoneLayout!= null) {
            autoAcceptNoneLayout.setOnClickListener(
                new View.OnClickListener() {


                    public void onClick(android.view.View view) {
                        onAutoAcceptNoneClicked();
                    }

                }
            );
        }
        // An OnClickListener, not a checked-change listener, so onExploreClicked runs on user taps
        // but not when setChecked is called in code.
        if (exploreCheckbox!= null) {
            exploreCheckbox.setOnClickListener(
                new View.OnClickListener() {


                    public void onClick(android.view.View view) {
                        onExploreClicked();
                    }

                }
            );
        }
        // Called last so that every field and click handler is in place before the parent's
        // initViews runs.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments, or a missing key, gTid and gUserType keep whatever value the parent
        // gave them.
        if (args!= null) {
            if (args.containsKey(G_TID_ARG)) {
                gTid = args.getString(G_TID_ARG);
            }
            if (args.containsKey(G_USER_TYPE_ARG)) {
                // A value stored under this key with a type other than TenantUserTypeEnum would
                // throw ClassCastException here.
                gUserType = ((TenantUserTypeEnum) args.getSerializable(G_USER_TYPE_ARG));
            }
        }
    }

    protected void updateData() {
        // On the main thread the parent runs synchronously; from any other thread the call is
        // posted with an empty id and zero delay, so it returns before the update happens.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.updateData();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    BDDCustom710MPrivacyFragment_.super.updateData();
                }

            }
            , 0);
        }
    }

    protected void loadData() {
        // Each call queues a task with id "backgroundSilent", zero delay and an empty serial, and
        // returns at once; the parent's loadData runs off the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("backgroundSilent", 0, "") {


            @Override
            public void execute() {
                try {
                    BDDCustom710MPrivacyFragment_.super.loadData();
                } catch (Throwable _ex) {
                    // Errors are handed to the default uncaught handler instead of vanishing
                    // inside the executor task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), _ex);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom710MPrivacyFragment_.FragmentBuilder_, BDDCustom710MPrivacyFragment>
    {


        @Override
        public BDDCustom710MPrivacyFragment build() {
            // Creates the subclass so the wiring above applies, even though callers receive it
            // typed as the parent.
            BDDCustom710MPrivacyFragment_ fragment_ = new BDDCustom710MPrivacyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustom710MPrivacyFragment_.FragmentBuilder_ gTid(String gTid) {
            // Key literal must equal G_TID_ARG for injectFragmentArguments_ to find it.
            args.putString("gTid", gTid);
            return this;
        }

        public BDDCustom710MPrivacyFragment_.FragmentBuilder_ gUserType(TenantUserTypeEnum gUserType) {
            // Stored as Serializable, so it is read back with getSerializable and cast.
            args.putSerializable("gUserType", gUserType);
            return this;
        }

    }

}
