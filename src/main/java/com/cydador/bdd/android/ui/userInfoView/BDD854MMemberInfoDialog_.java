/*
 * Supplies the dialog's dependencies, fragment arguments and view bindings as a subclass of
 * BDD854MMemberInfoDialog. onCreate installs this fragment's notifier while init_ registers the
 * fragment as its listener, copies arguments into fields and fetches shared instances.
 * onCreateView inflates bdd_user_info_dialog when the superclass gives no view, and onViewCreated
 * fires the notifier so onViewChanged looks up views, attaches click handlers and finally calls
 * afterViews. onDestroyView clears the view fields and raises viewDestroyed_, which bindDataToUI
 * checks so binding never touches a torn-down view. FragmentBuilder_ fills an arguments Bundle
 * under the same keys that injectFragmentArguments_ reads back.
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

public final class BDD854MMemberInfoDialog_ extends BDD854MMemberInfoDialog
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by FragmentBuilder_, which writes them, and injectFragmentArguments_,
     * which reads them; changing one string breaks the pairing for that argument.
     */
    public final static String DID_ARG = "did";
    public final static String FROM_ADD_MEMBER_ARG = "fromAddMember";
    public final static String FROM_QR_ARG = "fromQR";
    public final static String INVITE_LINK_ARG = "inviteLink";
    public final static String NICK_NAME_ARG = "nickName";
    public final static String OUTSIDE_DID_ARG = "outsideDid";
    public final static String PHOTO_URL_ARG = "photoUrl";
    public final static String TID_ARG = "tid";
    public final static String UID_ARG = "uid";
    public final static String VIEW_TYPE_ARG = "viewType";
    public final static String DOMAIN_NAME_ARG = "domainName";

    /**
     * Holds this fragment's listener registration; onCreate makes it the current notifier just
     * long enough for init_ to register on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * True before onCreateView and again after onDestroyView; bindDataToUI does nothing while it
     * is true.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ attaches to whichever notifier is current, so
        // this fragment's notifier is swapped in first. The previous notifier is restored
        // afterwards so registrations by others keep going to their own notifiers. init_ runs
        // before super.onCreate so that arguments and dependencies are already set when the
        // superclass's onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView; the unchecked cast means a
        // wrong T fails with ClassCastException at the caller's assignment, not here.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence; the fallback inflates with attachToRoot
        // false because the returned view is attached by the fragment machinery.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_user_info_dialog, container, false);
        }
        // Cleared only once a view exists, so bindDataToUI calls made earlier are ignored.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference lets the old hierarchy be collected; onViewChanged fills
        // the fields again when a new view is created.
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
        // Raised after super.onDestroyView, so a bindDataToUI task posted earlier finds it set
        // when it runs and returns without binding.
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are copied before the dependencies are fetched; neither step reads the other's
        // fields.
        injectFragmentArguments_();
        // DomainDao and DisplayNameRetriever come from their INSTANCE fields, the rest from
        // getInstance_ accessors given the hosting activity.
        app = CoreApplication_.getInstance();
        memberDao = MemberDao_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        domainDao = DomainDao.INSTANCE;
        userExtDao = UserExtDao_.getInstance_(getActivity());
        bdd750MRscProxy = BDD750MRscProxy_.getInstance_(getActivity());
        photoUrlManager = PhotoUrlManager_.getInstance_(getActivity());
        displayNameRetriever = DisplayNameRetriever.INSTANCE;
        mDisplayUtil = DisplayUtil_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // notifyViewChanged calls onViewChanged on the registered listener, this fragment, after
        // contentView_ is set, so internalFindViewById can resolve ids against it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Example: builder().uid("u").tid("t").build() yields a fragment whose uid and tid fields are
     * "u" and "t" once onCreate has run.
     */
    public static BDD854MMemberInfoDialog_.FragmentBuilder_ builder() {
        return new BDD854MMemberInfoDialog_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the layout lacks that id, and the casts throw
        // ClassCastException if an id belongs to a different widget type.
        rigionOutside = ((FrameLayout) hasViews.internalFindViewById(R.id.rigion_outside));
        mainContent = ((RelativeLayout) hasViews.internalFindViewById(R.id.dialog_content_main));
        upperHalfContent = ((FrameLayout) hasViews.internalFindViewById(R.id.uppper_half_content));
        photoBackground = ((ImageView) hasViews.internalFindViewById(R.id.photo_background));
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
        // These views are needed only to attach click handlers, so they stay local instead of
        // becoming fields.
        View view_close_button = hasViews.internalFindViewById(R.id.close_button);
        View view_name_block = hasViews.internalFindViewById(R.id.name_block);
        View view_btn_edit_role = hasViews.internalFindViewById(R.id.btn_edit_role);
        View view_btn_chat = hasViews.internalFindViewById(R.id.btn_chat);
        View view_btn_wall = hasViews.internalFindViewById(R.id.btn_wall);
        View view_btn_my_self = hasViews.internalFindViewById(R.id.btn_my_self);
        View view_btn_my_moment = hasViews.internalFindViewById(R.id.btn_my_moment);
        // A handler is attached only when its view exists; a missing id leaves that action unwired
        // without error.
        if (rigionOutside!= null) {
            rigionOutside.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD854MMemberInfoDialog_.this.onOutsideRigionClicked();
                }

            }
            );
        }
        if (view_close_button!= null) {
            view_close_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD854MMemberInfoDialog_.this.onCloseButtonClosed();
                }

            }
            );
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD854MMemberInfoDialog_.this.onPhotoClicked();
                }

            }
            );
        }
        if (view_name_block!= null) {
            view_name_block.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD854MMemberInfoDialog_.this.onEditAliasClicked();
                }

            }
            );
        }
        if (setting!= null) {
            setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD854MMemberInfoDialog_.this.onSettingClick();
                }

            }
            );
        }
        if (view_btn_edit_role!= null) {
            view_btn_edit_role.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD854MMemberInfoDialog_.this.onEditRoleClicked();
                }

            }
            );
        }
        if (audio!= null) {
            audio.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD854MMemberInfoDialog_.this.onAudioCallClick();
                }

            }
            );
        }
        if (view_btn_chat!= null) {
            view_btn_chat.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD854MMemberInfoDialog_.this.onChatClick();
                }

            }
            );
        }
        if (view_btn_wall!= null) {
            view_btn_wall.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD854MMemberInfoDialog_.this.onWallClciked();
                }

            }
            );
        }
        // Both the moment description text and the floating moment image lead to onMomentClicked.
        if (momentDescription!= null) {
            momentDescription.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD854MMemberInfoDialog_.this.onMomentClicked();
                }

            }
            );
        }
        if (moment!= null) {
            moment.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD854MMemberInfoDialog_.this.onMomentClicked();
                }

            }
            );
        }
        if (view_btn_my_self!= null) {
            view_btn_my_self.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD854MMemberInfoDialog_.this.onMySelfClicked();
                }

            }
            );
        }
        if (view_btn_my_moment!= null) {
            view_btn_my_moment.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD854MMemberInfoDialog_.this.onMyMomentClicked();
                }

            }
            );
        }
        if (remove!= null) {
            remove.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD854MMemberInfoDialog_.this.onRemoveButtonClicked();
                }

            }
            );
        }
        if (favorite!= null) {
            // Fires on every check change, including programmatic setChecked calls; the isChecked
            // value is not passed on to onStarCheckChanged.
            favorite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    BDD854MMemberInfoDialog_.this.onStarCheckChanged();
                }

            }
            );
        }
        // Runs last, after every field is bound and every handler attached, so afterViews can use
        // any of these views.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments every field keeps its initial value; a missing key leaves only that
        // field unchanged.
        if (args_ != null) {
            if (args_.containsKey(VIEW_TYPE_ARG)) {
                // The stored value must be an InfoViewEboCreator.Type, otherwise the cast throws
                // ClassCastException.
                viewType = ((InfoViewEboCreator.Type) args_.getSerializable(VIEW_TYPE_ARG));
            }
            if (args_.containsKey(DID_ARG)) {
                // A key stored with a null value still passes containsKey, so the field is set to
                // null rather than left at its initial value.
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
                // Booleans are read only when the key is present, so an unset flag keeps the
                // field's initial value instead of being forced to false.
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
        // On the main thread binding happens at once; from any other thread it is posted to the UI
        // thread with an empty id and zero delay.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!viewDestroyed_) {
                super.bindDataToUI();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    // Checked when the task runs, not when it was posted, so a task that lands
                    // after onDestroyView does nothing.
                    if (!viewDestroyed_) {
                        BDD854MMemberInfoDialog_.super.bindDataToUI();
                    }
                }

            }, 0L);
        }
    }

    /**
     * Collects arguments for a new dialog through chained setters; each setter writes one key into
     * the builder's Bundle and returns the builder.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD854MMemberInfoDialog_.FragmentBuilder_, BDD854MMemberInfoDialog>
    {


        @Override
        public BDD854MMemberInfoDialog build() {
            // Each call creates a new fragment and gives it the builder's current Bundle as its
            // arguments.
            BDD854MMemberInfoDialog_ fragment_ = new BDD854MMemberInfoDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD854MMemberInfoDialog_.FragmentBuilder_ viewType(InfoViewEboCreator.Type viewType) {
            // Calling a setter twice keeps the last value, since each call overwrites the same
            // key.
            args.putSerializable(VIEW_TYPE_ARG, viewType);
            return this;
        }

        public BDD854MMemberInfoDialog_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public BDD854MMemberInfoDialog_.FragmentBuilder_ outsideDid(String outsideDid) {
            args.putString(OUTSIDE_DID_ARG, outsideDid);
            return this;
        }

        public BDD854MMemberInfoDialog_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public BDD854MMemberInfoDialog_.FragmentBuilder_ uid(String uid) {
            args.putString(UID_ARG, uid);
            return this;
        }

        public BDD854MMemberInfoDialog_.FragmentBuilder_ fromQR(boolean fromQR) {
            args.putBoolean(FROM_QR_ARG, fromQR);
            return this;
        }

        public BDD854MMemberInfoDialog_.FragmentBuilder_ fromAddMember(boolean fromAddMember) {
            args.putBoolean(FROM_ADD_MEMBER_ARG, fromAddMember);
            return this;
        }

        public BDD854MMemberInfoDialog_.FragmentBuilder_ inviteLink(String inviteLink) {
            args.putString(INVITE_LINK_ARG, inviteLink);
            return this;
        }

        public BDD854MMemberInfoDialog_.FragmentBuilder_ domainName(String domainName) {
            args.putString(DOMAIN_NAME_ARG, domainName);
            return this;
        }

        public BDD854MMemberInfoDialog_.FragmentBuilder_ nickName(String nickName) {
            args.putString(NICK_NAME_ARG, nickName);
            return this;
        }

        public BDD854MMemberInfoDialog_.FragmentBuilder_ photoUrl(String photoUrl) {
            args.putString(PHOTO_URL_ARG, photoUrl);
            return this;
        }

    }

}
