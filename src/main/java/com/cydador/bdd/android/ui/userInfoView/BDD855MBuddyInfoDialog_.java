/*
 * Extends BDD855MBuddyInfoDialog with the wiring its parent relies on: it copies fragment
 * arguments into parent fields, fetches shared singletons, inflates the bdd_user_info_dialog
 * layout, binds view fields and click listeners, and keeps UI binding on the main thread. Control
 * runs onCreate → init_ (arguments and dependencies), then onCreateView (inflate), then
 * onViewCreated → onViewChanged (view lookup, listeners, afterViews). contentView_ and
 * viewDestroyed_ are the shared state that tie these steps together. Both are reset in
 * onDestroyView, so later view lookups return null and late bindDataToUI calls are dropped.
 * Instances come from builder(), whose Bundle is what injectFragmentArguments_ later reads back.
 */
package com.cydador.bdd.android.ui.userInfoView;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao_;
import com.cydador.bdd.android.data.cache.UserExtDao_;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.rsc.BDD750MRscProxy_;
import com.cydador.bdd.android.ui.userInfoView.viewData.InfoViewEboCreator;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.photo.PhotoUrlManager_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implements HasViews so onViewChanged can look views up through internalFindViewById, and
 * OnViewChangedListener so it receives the notification fired from onViewCreated.
 */
public final class BDD855MBuddyInfoDialog_ extends BDD855MBuddyInfoDialog implements HasViews, OnViewChangedListener {

    /**
     * Bundle keys shared by the FragmentBuilder_ setters and injectFragmentArguments_. A key must
     * be written and read under the same name and type: String, boolean, or Serializable for
     * viewType.
     */
    public static final String DID_ARG = "did";
    public static final String OUTSIDE_DID_ARG = "outsideDid";
    public static final String TID_ARG = "tid";
    public static final String UID_ARG = "uid";
    public static final String FROM_QR_ARG = "fromQR";
    public static final String FROM_ADD_MEMBER_ARG = "fromAddMember";
    public static final String INVITE_LINK_ARG = "inviteLink";
    public static final String DOMAIN_NAME_ARG = "domainName";
    public static final String NICK_NAME_ARG = "nickName";
    public static final String PHOTO_URL_ARG = "photoUrl";
    public static final String VIEW_TYPE_ARG = "viewType";
    /**
     * Per-instance notifier. Listeners registered during init_ land here, and onViewCreated fires
     * it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true, so a bindDataToUI call made before onCreateView is ignored. It is volatile
     * because bindDataToUI may read it from a background thread.
     */
    private volatile boolean viewDestroyed_ = true;
    /**
     * Root view of the dialog. It is non-null only between onCreateView and onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier as the current one, so the
        // registerOnViewChangedListener call inside init_ attaches to it. The previous notifier is
        // put back after super.onCreate, so other fragments created later do not register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the parent's onCreate already sees the injected arguments
        // and dependencies.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists or after it is destroyed. The null checks in
        // onViewChanged then skip listener setup.
        return (T)(contentView_ == null? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent gets the first chance to supply a view. The default layout is inflated only
        // when it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment framework attaches the returned view to
            // the container itself.
            contentView_ = inflater.inflate(R.layout.bdd_user_info_dialog, container, false);
        }
        // From here on bindDataToUI calls reach the parent.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent's onDestroyView runs first, while the view fields are still set. They are
        // cleared afterwards so the fragment no longer holds the discarded view tree.
        super.onDestroyView();
        contentView_ = null;
        rigionOutside = null;
        mainContent = null;
        upperHalfContent = null;
        photoBackground = null;
        headerLayout = null;
        title = null;
        userPhoto = null;
        setting = null;
        favorite = null;
        displayName = null;
        editAlias = null;
        userTeamNameView = null;
        buddyStatus = null;
        statusDescription = null;
        toolBlock = null;
        selfToolBlock = null;
        functionBlock = null;
        operationView = null;
        remove = null;
        audio = null;
        momentDescription = null;
        moment = null;
        // Set last, so any binding posted earlier sees the view as gone once it runs.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current. During onCreate that is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Argument fields are filled before any dependency lookup, and both finish before the
        // parent's onCreate runs.
        injectFragmentArguments_();
        // getActivity() is non-null here because a fragment is attached to its activity before
        // onCreate.
        this.app = CoreApplication_.getInstance();
        this.memberDao = MemberDao_.getInstance_(getActivity());
        this.buddyDao = BuddyDao_.getInstance_(getActivity());
        this.groupDao = GroupDao_.getInstance_(getActivity());
        this.domainDao = DomainDao.INSTANCE;
        this.userExtDao = UserExtDao_.getInstance_(getActivity());
        this.bdd750MRscProxy = BDD750MRscProxy_.getInstance_(getActivity());
        this.photoUrlManager = PhotoUrlManager_.getInstance_(getActivity());
        this.displayNameRetriever = DisplayNameRetriever.INSTANCE;
        this.mDisplayUtil = DisplayUtil_.getInstance_(getActivity());
        this.bam = BuddyAccountManager_.getInstance_(getActivity());
        this.skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged with this fragment as the HasViews source, after the parent's
        // onViewCreated has run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the dialog. Chain the argument setters, then call build().
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast throws ClassCastException if the layout uses a different view class for that
        // id. A missing id yields null.
        rigionOutside = ((FrameLayout) hasViews.internalFindViewById(R.id.rigion_outside));
        mainContent = ((RelativeLayout) hasViews.internalFindViewById(R.id.dialog_content_main));
        upperHalfContent = ((FrameLayout) hasViews.internalFindViewById(R.id.uppper_half_content));
        photoBackground = ((ImageView) hasViews.internalFindViewById(R.id.photo_background));
        // headerLayout, audio, momentDescription and moment are assigned without a cast, so their
        // declared parent field types decide what is accepted.
        headerLayout = hasViews.internalFindViewById(R.id.header_layout);
        title = ((TextView) hasViews.internalFindViewById(R.id.title));
        userPhoto = ((RoundedImageView) hasViews.internalFindViewById(R.id.user_photo));
        setting = ((ImageView) hasViews.internalFindViewById(R.id.setting));
        favorite = ((CheckBox) hasViews.internalFindViewById(R.id.favorite));
        displayName = ((TextView) hasViews.internalFindViewById(R.id.display_name));
        editAlias = ((ImageView) hasViews.internalFindViewById(R.id.edit_alias));
        userTeamNameView = ((TextView) hasViews.internalFindViewById(R.id.user_teamname_view));
        buddyStatus = ((TextView) hasViews.internalFindViewById(R.id.buddy_status));
        statusDescription = ((TextView) hasViews.internalFindViewById(R.id.status_description));
        toolBlock = ((LinearLayout) hasViews.internalFindViewById(R.id.tool_block));
        selfToolBlock = ((LinearLayout) hasViews.internalFindViewById(R.id.self_tool_block));
        functionBlock = ((LinearLayout) hasViews.internalFindViewById(R.id.function_block));
        operationView = ((LinearLayout) hasViews.internalFindViewById(R.id.admin_operation));
        remove = ((TextView) hasViews.internalFindViewById(R.id.btn_remove));
        audio = hasViews.internalFindViewById(R.id.btn_audio_call);
        momentDescription = hasViews.internalFindViewById(R.id.tv_moment_description);
        moment = hasViews.internalFindViewById(R.id.iv_float_moment);
        // These views are held only as locals, because they need a click listener but no field.
        View view_close_button = hasViews.internalFindViewById(R.id.close_button);
        View view_name_block = hasViews.internalFindViewById(R.id.name_block);
        View view_btn_edit_role = hasViews.internalFindViewById(R.id.btn_edit_role);
        View view_btn_chat = hasViews.internalFindViewById(R.id.btn_chat);
        View view_btn_wall = hasViews.internalFindViewById(R.id.btn_wall);
        View view_btn_my_self = hasViews.internalFindViewById(R.id.btn_my_self);
        View view_btn_my_moment = hasViews.internalFindViewById(R.id.btn_my_moment);
        // Every listener is attached only when its view was found, so a layout without one of
        // these ids still works.
        if (rigionOutside!= null) {
            rigionOutside.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD855MBuddyInfoDialog_.this.onOutsideRigionClicked();
                }
            });
        }
        if (view_close_button!= null) {
            view_close_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD855MBuddyInfoDialog_.this.onCloseButtonClosed();
                }
            });
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD855MBuddyInfoDialog_.this.onPhotoClicked();
                }
            });
        }
        // The whole name block, not the editAlias icon, receives the click that calls
        // onEditAliasClicked.
        if (view_name_block!= null) {
            view_name_block.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD855MBuddyInfoDialog_.this.onEditAliasClicked();
                }
            });
        }
        if (setting!= null) {
            setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD855MBuddyInfoDialog_.this.onSettingClick();
                }
            });
        }
        if (view_btn_edit_role!= null) {
            view_btn_edit_role.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD855MBuddyInfoDialog_.this.onEditRoleClicked();
                }
            });
        }
        if (audio!= null) {
            audio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD855MBuddyInfoDialog_.this.onAudioCallClick();
                }
            });
        }
        if (view_btn_chat!= null) {
            view_btn_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD855MBuddyInfoDialog_.this.onChatClick();
                }
            });
        }
        if (view_btn_wall!= null) {
            view_btn_wall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD855MBuddyInfoDialog_.this.onWallClciked();
                }
            });
        }
        // The moment description text and the floating moment icon both route to onMomentClicked.
        if (momentDescription!= null) {
            momentDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD855MBuddyInfoDialog_.this.onMomentClicked();
                }
            });
        }
        if (moment!= null) {
            moment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD855MBuddyInfoDialog_.this.onMomentClicked();
                }
            });
        }
        if (view_btn_my_self!= null) {
            view_btn_my_self.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD855MBuddyInfoDialog_.this.onMySelfClicked();
                }
            });
        }
        if (view_btn_my_moment!= null) {
            view_btn_my_moment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BDD855MBuddyInfoDialog_.this.onMyMomentClicked();
                }
            });
        }
        if (favorite!= null) {
            // Android also fires this listener when setChecked changes the state from code.
            // isChecked is not forwarded to onStarCheckChanged.
            favorite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    BDD855MBuddyInfoDialog_.this.onStarCheckChanged();
                }
            });
        }
        // Runs only after every view field is bound and every listener is set.
        afterViews();
    }

    private void injectFragmentArguments_() {
        // With no arguments Bundle, every argument field keeps its initial value.
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A field is overwritten only when its key is present. A key stored with a null value
            // still sets the field to null.
            if (args_.containsKey(VIEW_TYPE_ARG)) {
                // The stored Serializable is cast back to InfoViewEboCreator.Type. Any other
                // stored type throws ClassCastException.
                viewType = ((InfoViewEboCreator.Type) args_.getSerializable(VIEW_TYPE_ARG));
            }
            if (args_.containsKey(DID_ARG)) {
                did = args_.getString(DID_ARG);
            }
            if (args_.containsKey(OUTSIDE_DID_ARG)) {
                outsideDid = args_.getString(OUTSIDE_DID_ARG);
            }
            if (args_.containsKey(TID_ARG)) {
                tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(UID_ARG)) {
                uid = args_.getString(UID_ARG);
            }
            if (args_.containsKey(FROM_QR_ARG)) {
                // Booleans are read only when present, so an absent key leaves the field unchanged
                // rather than forcing false.
                fromQR = args_.getBoolean(FROM_QR_ARG);
            }
            if (args_.containsKey(FROM_ADD_MEMBER_ARG)) {
                fromAddMember = args_.getBoolean(FROM_ADD_MEMBER_ARG);
            }
            if (args_.containsKey(INVITE_LINK_ARG)) {
                inviteLink = args_.getString(INVITE_LINK_ARG);
            }
            if (args_.containsKey(DOMAIN_NAME_ARG)) {
                domainName = args_.getString(DOMAIN_NAME_ARG);
            }
            if (args_.containsKey(NICK_NAME_ARG)) {
                nickName = args_.getString(NICK_NAME_ARG);
            }
            if (args_.containsKey(PHOTO_URL_ARG)) {
                photoUrl = args_.getString(PHOTO_URL_ARG);
            }
        }
    }

    @Override
    protected void bindDataToUI() {
        // On the main thread, binding runs immediately, but only while the view is alive.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.bindDataToUI();
            }
        } else {
            // From any other thread, the call is posted to the main thread with zero delay. The
            // flag is checked again when the task runs, because the view may have been destroyed
            // in between.
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!BDD855MBuddyInfoDialog_.this.viewDestroyed_) {
                        BDD855MBuddyInfoDialog_.super.bindDataToUI();
                    }
                }
            }, 0L);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD855MBuddyInfoDialog>
    {


        @Override
        public BDD855MBuddyInfoDialog build() {
            // Each build() returns a new instance that carries the builder's current argument
            // Bundle.
            BDD855MBuddyInfoDialog_ fragment_ = new BDD855MBuddyInfoDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter writes one key into the shared Bundle and returns the builder for chaining.
         * Calling a setter twice keeps the last value.
         */
        public FragmentBuilder_ viewType(InfoViewEboCreator.Type viewType) {
            args.putSerializable(VIEW_TYPE_ARG, viewType);
            return this;
        }

        public FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public FragmentBuilder_ outsideDid(String outsideDid) {
            args.putString(OUTSIDE_DID_ARG, outsideDid);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public FragmentBuilder_ uid(String uid) {
            args.putString(UID_ARG, uid);
            return this;
        }

        public FragmentBuilder_ fromQR(boolean fromQR) {
            args.putBoolean(FROM_QR_ARG, fromQR);
            return this;
        }

        public FragmentBuilder_ fromAddMember(boolean fromAddMember) {
            args.putBoolean(FROM_ADD_MEMBER_ARG, fromAddMember);
            return this;
        }

        public FragmentBuilder_ inviteLink(String inviteLink) {
            args.putString(INVITE_LINK_ARG, inviteLink);
            return this;
        }

        public FragmentBuilder_ domainName(String domainName) {
            args.putString(DOMAIN_NAME_ARG, domainName);
            return this;
        }

        public FragmentBuilder_ nickName(String nickName) {
            args.putString(NICK_NAME_ARG, nickName);
            return this;
        }

        public FragmentBuilder_ photoUrl(String photoUrl) {
            args.putString(PHOTO_URL_ARG, photoUrl);
            return this;
        }

    }

}
