/*
 * Sets up and wires the domain privacy settings screen on top of BDD754M6DomainSetPrivacyFragment.
 * A builder writes the domain ids, domain object, domain type, photo Uri and selected privacy into
 * an arguments Bundle. onCreate copies those arguments into fields, together with the application,
 * group DAO and settings singletons. Once the layout is inflated, onViewCreated triggers
 * onViewChanged, which looks up the widgets by id, groups the auto-accept, invite, post and chat
 * option views into lists, attaches click listeners that call the superclass handlers, and then
 * calls afterView. The update methods run the superclass work on a background executor, and
 * onDestroyView drops the widget references.
 */
package com.cydador.acc.android.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.AutoAcceptTypeEnum;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The fragment acts as its own view source (HasViews) and its own view-change listener, so
 * onViewChanged receives this instance and resolves ids against contentView_.
 */
public final class BDD754M6DomainSetPrivacyFragment_
        extends BDD754M6DomainSetPrivacyFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Each key equals the string literal used both by FragmentBuilder_ and by
     * injectFragmentArguments_, so renaming one requires changing the matching literals as well.
     */
    public static final String DID_ARG = "did";
    public static final String DOMAIN_EBO_ARG = "domainEbo";
    public static final String DOMAIN_TYPE_INT_ARG = "domainTypeInt";
    public static final String PHOTO_URI_ARG = "photoUri";
    public static final String PRIVACY_SELECTED_ARG = "privacySelected";
    public static final String TID_ARG = "tid";
    /**
     * Root view of the inflated layout, non-null only between onCreateView and onDestroyView;
     * internalFindViewById searches inside it.
     */
    private View contentView_;
    /**
     * One notifier per instance, so listeners registered during this fragment's init_ are notified
     * only for this fragment's views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for BeanHolder, keyed by class; it starts empty and is only filled through
     * putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this instance's notifier as the current one and returns the
        // previous one, so the registerOnViewChangedListener call inside init_ attaches to
        // onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the argument fields, the singletons and the
        // options-menu flag are already set when the superclass onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps registrations made by other components after this
        // point from landing on this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has stored a root and after onDestroyView has cleared
        // it, so view lookups made outside that window yield null rather than failing.
        return contentView_==null?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass takes precedence; the bdd_754m_domain_setting layout
        // is inflated only as a fallback.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself; attaching it here as well would add it twice.
            contentView_ = inflater.inflate(R.layout.bdd_754m_domain_setting, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and every bound widget keeps a fragment that outlives its view, for
        // example on the back stack, from holding the destroyed view hierarchy; the fields are
        // filled again by the next onViewChanged.
        contentView_ = null;
        llautoJoin = null;
        explorable = null;
        openSeparator = null;
        canExploreTv = null;
        vWhoCanInviteEveryoneLayout = null;
        whoCanPostLayout = null;
        adminCanPostText = null;
        everyoneCanPostText = null;
        whoCanChatLayout = null;
        adminCanChatText = null;
        everyoneCanChatText = null;
        openGroupBox = null;
        openRelative = null;
        whoCanCrGrpLl = null;
    whoCanPostEveryoneLayout = null;
    whoCanPostAdminLayout = null;
    whoCanChatEveryoneLayout = null;
    whoCanChatAdminLayout = null;
    useDisnameOrTeamNameLayout = null;
    teamnameLayout = null;
    displayNameLayout = null;
    teamnameButton = null;
    displaynameButton = null;
    teamNameDetail = null;
    teamNameTitle = null;
    displayNameDetail = null;
    displayNameTitle = null;
    createPublicGroupCb = null;
    createPrivateGroupCb = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier onCreate installed, which at this point is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read first so the fields hold the builder's values before anything else in
        // creation uses them.
        injectFragmentArguments_();
        app = CoreApplication_.getInstance();
        // The DAO and the settings singletons are fetched with the hosting activity, so init_ must
        // run while the fragment is attached.
        groupDao = GroupDao_.getInstance_(getActivity());
        setting = SkyMobileSetting_.getInstance_(getActivity());
        // Without this flag the fragment manager never calls onCreateOptionsMenu or
        // onOptionsItemSelected, and the done action would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notification happens after super.onViewCreated has returned, and it calls
        // onViewChanged(this), which finds views through contentView_, already set by
        // onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never stored; the cast is unchecked, so a value stored
        // under the wrong key surfaces as a ClassCastException at the caller.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the inflated layout leaves its field null, and the later null checks
        // skip the listener for that field instead of failing.
        llautoJoin = hasViews.internalFindViewById(R.id.ll_auto_accept_separator);
        explorable = hasViews.internalFindViewById(R.id.explorable);
        openSeparator = hasViews.internalFindViewById(R.id.open_separator);
        canExploreTv = (TextView) hasViews.internalFindViewById(R.id.canExploreTv);
        vWhoCanInviteEveryoneLayout = hasViews.internalFindViewById(R.id.who_can_invite_everyone);
        whoCanPostLayout = hasViews.internalFindViewById(R.id.who_can_post);
        adminCanPostText = (TextView) hasViews.internalFindViewById(R.id.can_post_admin_text);
        everyoneCanPostText = (TextView) hasViews.internalFindViewById(R.id.can_post_everyone_text);
        whoCanChatLayout = hasViews.internalFindViewById(R.id.who_can_chat);
        adminCanChatText = (TextView) hasViews.internalFindViewById(R.id.can_chat_admin_text);
        everyoneCanChatText = (TextView) hasViews.internalFindViewById(R.id.can_chat_everyone_text);
        openGroupBox = (CheckBox) hasViews.internalFindViewById(R.id.open_group);
        openRelative = (RelativeLayout) hasViews.internalFindViewById(R.id.open_group_rl);
        whoCanCrGrpLl = (LinearLayout) hasViews.internalFindViewById(R.id.who_can_create_group);
        whoCanPostEveryoneLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.who_can_post_everyone);
        whoCanPostAdminLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.who_can_post_admin);
        whoCanChatEveryoneLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.who_can_chat_everyone);
        whoCanChatAdminLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.who_can_chat_admin);
        useDisnameOrTeamNameLayout = hasViews.internalFindViewById(R.id.use_displayname_or_teamname);
        teamnameLayout = hasViews.internalFindViewById(R.id.teamname);
        displayNameLayout = hasViews.internalFindViewById(R.id.displayname);
        teamnameButton = hasViews.internalFindViewById(R.id.teamname_button);
        displaynameButton = hasViews.internalFindViewById(R.id.displayname_button);
        teamNameDetail = (TextView) hasViews.internalFindViewById(R.id.teamname_tv);
        teamNameTitle = (TextView) hasViews.internalFindViewById(R.id.teamname_title);
        displayNameDetail = (TextView) hasViews.internalFindViewById(R.id.displayname_tv);
        displayNameTitle = (TextView) hasViews.internalFindViewById(R.id.displayname_title);
        createPublicGroupCb = (CheckBox) hasViews.internalFindViewById(R.id.create_public_group_cb);
        createPrivateGroupCb = (CheckBox) hasViews.internalFindViewById(R.id.create_private_group_cb);
        // Each list collects the views for one group of options; it is built locally and assigned
        // to the superclass field only after it has been filled.
        ArrayList<View> autoAcceptButtons_ = new ArrayList<>();
        View autoAcceptNone = hasViews.internalFindViewById(R.id.btn_autoAccept_none);
        View autoAcceptAlways = hasViews.internalFindViewById(R.id.btn_autoAccept_always);
        View autoAcceptQrCode = hasViews.internalFindViewById(R.id.btn_autoAccept_qrCode);

        ArrayList<View> whoCanInviteButtons = new ArrayList<>();
        View permissionAdmin = hasViews.internalFindViewById(R.id.permission_admin);
        View permissionEveryone = hasViews.internalFindViewById(R.id.permission_everyone);

        ArrayList<View> listAlways = new ArrayList<>();
        View rlAlways = hasViews.internalFindViewById(R.id.rl_always);

        ArrayList<View> listQrCode = new ArrayList<>();
        View rlQrCode = hasViews.internalFindViewById(R.id.rl_qrCode);
        View rlQrCodeLine = hasViews.internalFindViewById(R.id.rl_qrCode_line);

        ArrayList<View> listNone = new ArrayList<>();
        View rlNone = hasViews.internalFindViewById(R.id.rl_none);
        View rlNoneLine = hasViews.internalFindViewById(R.id.rl_none_line);

        ArrayList<View> whoCanInviteAdminsLayout = new ArrayList<>();
        View whoCanInviteAdmin = hasViews.internalFindViewById(R.id.who_can_invite_admin);
        View whoCanInviteAdminLine = hasViews.internalFindViewById(R.id.who_can_invite_admin_line);

        ArrayList<View> whoCanPostButtons = new ArrayList<>();
        View postPermissionAdmin = hasViews.internalFindViewById(R.id.post_permission_admin);
        View postPermissionEveryone = hasViews.internalFindViewById(R.id.post_permission_everyone);

        ArrayList<View> whoCanChatButtons = new ArrayList<>();
        View chatPermissionAdmin = hasViews.internalFindViewById(R.id.chat_permission_admin);
        View chatPermissionEveryone = hasViews.internalFindViewById(R.id.chat_permission_everyone);

        // [start] listener and collection
        if (autoAcceptNone != null) {
            // Views are added in a fixed order (none, always, QR code), and a missing view is
            // skipped rather than stored as null, so the list can be shorter. For example, without
            // the always button the list is [none, qrCode] and qrCode sits at index 1.
            autoAcceptButtons_.add(autoAcceptNone);
        }
        if (autoAcceptAlways != null) {
            autoAcceptButtons_.add(autoAcceptAlways);
        }
        if (autoAcceptQrCode != null) {
            autoAcceptButtons_.add(autoAcceptQrCode);
        }

        if (permissionAdmin != null) {
            whoCanInviteButtons.add(permissionAdmin);
        }
        if (permissionEveryone != null) {
            whoCanInviteButtons.add(permissionEveryone);
        }

        if (rlAlways != null) {
            // The always row goes both into its list and gets a click listener, so the same view
            // is handled as a group member and as a trigger for onAlwaysClicked.
            listAlways.add(rlAlways);

            rlAlways.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD754M6DomainSetPrivacyFragment_.this.onAlwaysClicked();
                }
            });
        }

        if (rlQrCode != null) {
            listQrCode.add(rlQrCode);

            rlQrCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD754M6DomainSetPrivacyFragment_.this.onQrCodeClicked();
                }
            });
        }
        // Separator-line views join their group list without a listener, so showing or hiding a
        // group through the list covers the row and its line together.
        if (rlQrCodeLine != null) {
            listQrCode.add(rlQrCodeLine);
        }

        if (rlNone != null) {
            listNone.add(rlNone);

            rlNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD754M6DomainSetPrivacyFragment_.this.onNoneClicked();
                }
            });
        }
        if (rlNoneLine != null) {
            listNone.add(rlNoneLine);
        }

        // The admin row for invitations calls onAdminClicked, while the everyone option is wired
        // separately further down through vWhoCanInviteEveryoneLayout.
        if (whoCanInviteAdmin != null) {
            whoCanInviteAdminsLayout.add(whoCanInviteAdmin);

            whoCanInviteAdmin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD754M6DomainSetPrivacyFragment_.this.onAdminClicked();
                }
            });
        }
        if (whoCanInviteAdminLine != null) {
            whoCanInviteAdminsLayout.add(whoCanInviteAdminLine);
        }

        if (postPermissionAdmin != null) {
            whoCanPostButtons.add(postPermissionAdmin);
        }
        if (postPermissionEveryone != null) {
            whoCanPostButtons.add(postPermissionEveryone);
        }

        if (chatPermissionAdmin != null) {
            whoCanChatButtons.add(chatPermissionAdmin);
        }
        if (chatPermissionEveryone != null) {
            whoCanChatButtons.add(chatPermissionEveryone);
        }

        // This listener is attached to a field bound at the top of the method rather than to a
        // local view, so the same null rule applies to it.
        if (vWhoCanInviteEveryoneLayout != null) {
            vWhoCanInviteEveryoneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD754M6DomainSetPrivacyFragment_.this.onEveryClicked();
                }
            });
        }
        // A click listener rather than a change listener, so onViewChanged's own setup never calls
        // isOpenCheckBoxClick; only a user tap does.
        if (openGroupBox != null) {
            openGroupBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD754M6DomainSetPrivacyFragment_.this.isOpenCheckBoxClick();
                }
            });
        }
        if (whoCanPostAdminLayout != null) {
            whoCanPostAdminLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD754M6DomainSetPrivacyFragment_.this.onWhoCanPostAdminClicked();
                }
            });
        }
        if (whoCanPostEveryoneLayout != null) {
            whoCanPostEveryoneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD754M6DomainSetPrivacyFragment_.this.onWhoCanPostEveryOneClicked();
                }
            });
        }
        if (whoCanChatAdminLayout != null) {
            whoCanChatAdminLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD754M6DomainSetPrivacyFragment_.this.onWhoCanChatAdminClicked();
                }
            });
        }
        if (whoCanChatEveryoneLayout != null) {
            whoCanChatEveryoneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD754M6DomainSetPrivacyFragment_.this.onWhoCanChatEveryOneClicked();
                }
            });
        }

        if (teamnameLayout != null) {
            teamnameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD754M6DomainSetPrivacyFragment_.this.onTeamNameClicked();
                }
            });
        }
        if (displayNameLayout != null) {
            displayNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD754M6DomainSetPrivacyFragment_.this.onDisplayNameClicked();
                }
            });
        }
        // The public and private create-group checkboxes share one handler and pass the clicked
        // view, so the handler must look at that view to tell which box changed.
        if (createPublicGroupCb != null) {
            createPublicGroupCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD754M6DomainSetPrivacyFragment_.this.onWhoCanPostPrivateGroupClicked(view);
                }
            });
        }
        if (createPrivateGroupCb != null) {
            createPrivateGroupCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD754M6DomainSetPrivacyFragment_.this.onWhoCanPostPrivateGroupClicked(view);
                }
            });
        }

        // The list fields are replaced on every onViewChanged call, so after the view is recreated
        // they refer to the new views and not to the old ones.
        this.autoAcceptButtons = autoAcceptButtons_;

        this.whoCanInviteButtons = whoCanInviteButtons;

        this.vAlwaysLayout = listAlways;

        this.vQrCodesLayout = listQrCode;

        this.vNonesLayout = listNone;

        this.vWhoCanInviteAdminsLayout = whoCanInviteAdminsLayout;

        this.vWhoCanPostButtons = whoCanPostButtons;

        // This is the last assignment before afterView, which therefore runs with every widget
        // field and every group list in place.
        this.vWhoCanChatButtons = whoCanChatButtons;
    // [end] listener and collection
        afterView();
    }

    private void injectFragmentArguments_() {
        // With no arguments Bundle every field keeps its existing value; a fragment created
        // without the builder therefore has no domain data.
        Bundle args = getArguments();
        if (args != null) {
            // Each key is checked on its own, so only the keys the builder actually set overwrite
            // fields. For example, calling only did(...) leaves tid, domainEbo and the two ints
            // untouched.
            if (args.containsKey("did")) {
                did = args.getString("did");
            }
            if (args.containsKey("tid")) {
                tid = args.getString("tid");
            }
            if (args.containsKey("domainEbo")) {
                // The stored value is cast to DomainEbo, so any other Serializable stored under
                // this key throws ClassCastException while the fragment is being created.
                domainEbo = (DomainEbo) args.getSerializable("domainEbo");
            }
            if (args.containsKey("domainTypeInt")) {
                domainTypeInt = args.getInt("domainTypeInt");
            }
            if (args.containsKey("photoUri")) {
                photoUri = (Uri) args.getParcelable("photoUri");
            }
            if (args.containsKey("privacySelected")) {
                privacySelected = args.getInt("privacySelected");
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The right-side action bar menu is inflated before the superclass call, so items the
        // superclass adds come after it.
        inflater.inflate(R.menu.bdd_actionbar_right, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId_ = item.getItemId();
        // Only the done item is consumed here (returning true); every other item falls through to
        // the superclass.
        if (itemId_ == R.id.done) {
            onDonePressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    void updateAutoAccept(final AutoAcceptTypeEnum autoAccept) {
        // The superclass body runs on a BackgroundExecutor thread rather than the calling thread,
        // so any view changes it makes have to be posted back to the UI thread.
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            BDD754M6DomainSetPrivacyFragment_.super.updateAutoAccept(autoAccept);
                        } catch (Throwable e) {
                            // Any Throwable from the superclass is passed to the thread's default
                            // uncaught-exception handler instead of being swallowed by the
                            // executor.
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                }
        );
    }

    @Override
    void updateWhoCanInvite() {
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            BDD754M6DomainSetPrivacyFragment_.super.updateWhoCanInvite();
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                }
        );
    }

    @Override
    void updateOpenGroup() {
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("UPDATEEXPLORE", 1000L, "") {
                    @Override
                    public void execute() {
                        try {
                            BDD754M6DomainSetPrivacyFragment_.super.updateOpenGroup();
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                }
        );
    }

    @Override
    void updateWhoCanPost() {
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            // Same background pattern as updateAutoAccept: empty id, no delay, no
                            // serial.
                            BDD754M6DomainSetPrivacyFragment_.super.updateWhoCanPost();
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                }
        );
    }

    @Override
    void updateNameDisplayMethod() {
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        try {
                            // Same background pattern as updateAutoAccept, applied to the name
                            // display setting.
                            BDD754M6DomainSetPrivacyFragment_.super.updateNameDisplayMethod();
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                }
        );
    }

    /**
     * Collects arguments through chained setters, each returning this; setting the same key twice
     * keeps the last value.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, BDD754M6DomainSetPrivacyFragment> {

        @Override
        public BDD754M6DomainSetPrivacyFragment build() {
            // The builder always creates this subclass, even though the declared return type is
            // the base fragment, so the injection and view wiring above run for every built
            // fragment.
            BDD754M6DomainSetPrivacyFragment_ fragment_ = new BDD754M6DomainSetPrivacyFragment_();
            // The Bundle is handed over as it is; calling a setter after build() writes into the
            // same Bundle the built fragment holds.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Written under the did key that injectFragmentArguments_ reads back in init_.
         */
        public FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        /**
         * Stored as Serializable, so the fragment receives the domain object in deserialized form
         * whenever the Bundle is serialized, as when its state is restored.
         */
        public FragmentBuilder_ domainEbo(DomainEbo domainEbo) {
            args.putSerializable("domainEbo", domainEbo);
            return this;
        }

        public FragmentBuilder_ domainTypeInt(int domainTypeInt) {
            args.putInt("domainTypeInt", domainTypeInt);
            return this;
        }

        public FragmentBuilder_ photoUri(Uri photoUri) {
            args.putParcelable("photoUri", photoUri);
            return this;
        }

        /**
         * Stored as an int under privacySelected; an unset value leaves the field unchanged when
         * the arguments are read.
         */
        public FragmentBuilder_ privacySelected(int privacySelected) {
            args.putInt("privacySelected", privacySelected);
            return this;
        }
    }
}
