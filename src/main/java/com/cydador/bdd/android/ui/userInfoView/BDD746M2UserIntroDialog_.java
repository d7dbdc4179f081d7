/*
 * Wires up a dialog fragment on top of BDD746M2UserIntroDialog: it copies fragment arguments into
 * fields, fetches service singletons, binds views from the bdd_user_info_dialog layout and
 * attaches click and check listeners that call the parent's handlers. Control runs through
 * onCreate, where init_ reads arguments and services, then onCreateView, which inflates the layout
 * unless the parent supplies a view. Next, onViewCreated makes the notifier call onViewChanged,
 * which looks up views, attaches listeners and finally runs afterViews. The viewDestroyed_ flag is
 * shared between the view lifecycle and bindDataToUI and keeps UI binding from running while no
 * view exists. FragmentBuilder_ writes arguments under the same keys that injectFragmentArguments_
 * reads.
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
import com.belvalia.bdd.api.android.data.GroupInviteInfoData;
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

public final class BDD746M2UserIntroDialog_ extends com.cydador.bdd.android.ui.userInfoView.BDD746M2UserIntroDialog
    implements HasViews, OnViewChangedListener
{

    /**
     * Argument keys. The builder and injectFragmentArguments_ repeat these strings as literals
     * instead of using the constants, so renaming a key means changing it in all three places.
     */
    public static final String DID_ARG = "did";
    public static final String DOMAIN_NAME_ARG = "domainName";
    public static final String FROM_ADD_MEMBER_ARG = "fromAddMember";
    public static final String FROM_QR_ARG = "fromQR";
    public static final String GROUP_INVITE_INFO_DATA_ARG = "groupInviteInfoData";
    public static final String INVITE_LINK_ARG = "inviteLink";
    public static final String NICK_NAME_ARG = "nickName";
    public static final String OUTSIDE_DID_ARG = "outsideDid";
    public static final String PHOTO_URL_ARG = "photoUrl";
    public static final String TID_ARG = "tid";
    public static final String UID_ARG = "uid";
    public static final String VIEW_TYPE_ARG = "viewType";
    /**
     * Root view returned by onCreateView. It is null before that call and after onDestroyView, and
     * in those windows internalFindViewById returns null.
     */
    private View contentView_;
    /**
     * Notifier owned by this instance. The listener registered in init_ is attached to it, and
     * onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true so bindDataToUI does nothing until onCreateView has produced a view.
     * onCreateView sets it false and onDestroyView sets it true again.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the registerOnViewChangedListener call inside init_
        // attaches to it. The previous notifier is restored afterward, leaving the shared slot as
        // it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so arguments and services are already available to the
        // parent's onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the type the caller expects, so a mismatched type surfaces as a
        // ClassCastException at the call site. Returns null when no view exists.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent gets the first chance to supply the view. Only when it returns null is the
        // layout inflated, unattached (false), so that the fragment manager adds it to container
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_user_info_dialog, container, false);
        }
        // From here on bindDataToUI may touch views.
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Every view reference is cleared after super.onDestroyView so the fragment does not keep
        // the old view tree while it exists without a view. onViewChanged fills them again for the
        // next view.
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
        // Set last, so a bindDataToUI task that was posted earlier but runs after this point skips
        // its work.
        viewDestroyed_ = true;
    }

    /**
     * The listener is registered first, then arguments are read, then services are fetched; none
     * of these steps touch views, which do not exist yet.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        app = CoreApplication_.getInstance();
        memberDao = MemberDao_.getInstance_(getActivity());
        buddyDao = BuddyDao_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
        // DomainDao and DisplayNameRetriever come from INSTANCE fields. The others come from
        // getInstance_ with the host activity, which is attached by the time onCreate runs.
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
        // Fires onViewChanged on this fragment, after the parent's onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Starting point for creating the dialog with arguments, e.g.
     * builder().uid(u).viewType(t).build().
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the layout lacks the id. Listeners below are attached only
        // to views that were found.
        rigionOutside =((FrameLayout) hasViews.internalFindViewById(R.id.rigion_outside));
        mainContent =((RelativeLayout) hasViews.internalFindViewById(R.id.dialog_content_main));
        upperHalfContent =((FrameLayout) hasViews.internalFindViewById(R.id.uppper_half_content));
        photoBackground =((ImageView) hasViews.internalFindViewById(R.id.photo_background));
        headerLayout = hasViews.internalFindViewById(R.id.header_layout);
        title =((TextView) hasViews.internalFindViewById(R.id.title));
        userPhoto =((RoundedImageView) hasViews.internalFindViewById(R.id.user_photo));
        setting =((ImageView) hasViews.internalFindViewById(R.id.setting));
        favorite =((CheckBox) hasViews.internalFindViewById(R.id.favorite));
        displayName =((TextView) hasViews.internalFindViewById(R.id.display_name));
        editAlias =((ImageView) hasViews.internalFindViewById(R.id.edit_alias));
        userTeamNameView =((TextView) hasViews.internalFindViewById(R.id.user_teamname_view));
        buddyStatus =((TextView) hasViews.internalFindViewById(R.id.buddy_status));
        statusDescription =((TextView) hasViews.internalFindViewById(R.id.status_description));
        toolBlock =((LinearLayout) hasViews.internalFindViewById(R.id.tool_block));
        selfToolBlock =((LinearLayout) hasViews.internalFindViewById(R.id.self_tool_block));
        functionBlock =((LinearLayout) hasViews.internalFindViewById(R.id.function_block));
        operationView =((LinearLayout) hasViews.internalFindViewById(R.id.admin_operation));
        remove =((TextView) hasViews.internalFindViewById(R.id.btn_remove));
        audio = hasViews.internalFindViewById(R.id.btn_audio_call);
        momentDescription = hasViews.internalFindViewById(R.id.tv_moment_description);
        moment = hasViews.internalFindViewById(R.id.iv_float_moment);
        // These views are needed only to attach listeners, so they stay local instead of being
        // kept in fields.
        View view_close_button = hasViews.internalFindViewById(R.id.close_button);
        View view_name_block = hasViews.internalFindViewById(R.id.name_block);
        View view_btn_edit_role = hasViews.internalFindViewById(R.id.btn_edit_role);
        View view_btn_chat = hasViews.internalFindViewById(R.id.btn_chat);
        View view_btn_wall = hasViews.internalFindViewById(R.id.btn_wall);
        View view_btn_my_self = hasViews.internalFindViewById(R.id.btn_my_self);
        View view_btn_my_moment = hasViews.internalFindViewById(R.id.btn_my_moment);
        if (rigionOutside!= null) {
            rigionOutside.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD746M2UserIntroDialog_.this.onOutsideRigionClicked();
                }

            }
            );
        }
        if (view_close_button!= null) {
            view_close_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD746M2UserIntroDialog_.this.onCloseButtonClosed();
                }

            }
            );
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD746M2UserIntroDialog_.this.onPhotoClicked();
                }

            }
            );
        }
        // Tapping anywhere in the name block, not only the editAlias icon, runs
        // onEditAliasClicked.
        if (view_name_block!= null) {
            view_name_block.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD746M2UserIntroDialog_.this.onEditAliasClicked();
                }

            }
            );
        }
        if (setting!= null) {
            setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD746M2UserIntroDialog_.this.onSettingClick();
                }

            }
            );
        }
        if (view_btn_edit_role!= null) {
            view_btn_edit_role.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD746M2UserIntroDialog_.this.onEditRoleClicked();
                }

            }
            );
        }
        if (audio!= null) {
            audio.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD746M2UserIntroDialog_.this.onAudioCallClick();
                }

            }
            );
        }
        if (view_btn_chat!= null) {
            view_btn_chat.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD746M2UserIntroDialog_.this.onChatClick();
                }

            }
            );
        }
        if (view_btn_wall!= null) {
            view_btn_wall.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD746M2UserIntroDialog_.this.onWallClciked();
                }

            }
            );
        }
        // momentDescription and moment share one handler, so tapping either one runs
        // onMomentClicked.
        if (momentDescription!= null) {
            momentDescription.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD746M2UserIntroDialog_.this.onMomentClicked();
                }

            }
            );
        }
        if (moment!= null) {
            moment.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD746M2UserIntroDialog_.this.onMomentClicked();
                }

            }
            );
        }
        if (view_btn_my_self!= null) {
            view_btn_my_self.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD746M2UserIntroDialog_.this.onMySelfClicked();
                }

            }
            );
        }
        if (view_btn_my_moment!= null) {
            view_btn_my_moment.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD746M2UserIntroDialog_.this.onMyMomentClicked();
                }

            }
            );
        }
        if (favorite!= null) {
            // The handler drops isChecked, so onStarCheckChanged has to read the state from
            // favorite. It also fires whenever the checked state changes through setChecked after
            // this point, not only on taps.
            favorite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    BDD746M2UserIntroDialog_.this.onStarCheckChanged();
                }

            }
            );
        }
        // Runs only after every view field is bound and every listener attached, so afterViews can
        // rely on them.
        afterViews();
    }

    private void injectFragmentArguments_() {
        // Without an arguments bundle, every field keeps its current value. An absent key also
        // leaves its field untouched, so a false boolean cannot be told apart from a missing one.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("viewType")) {
                // viewType and groupInviteInfoData travel as Serializable and are cast back. A
                // value of another type under these keys throws ClassCastException.
                viewType =((InfoViewEboCreator.Type) args_.getSerializable("viewType"));
            }
            if (args_.containsKey("did")) {
                did = args_.getString("did");
            }
            if (args_.containsKey("outsideDid")) {
                outsideDid = args_.getString("outsideDid");
            }
            if (args_.containsKey("tid")) {
                tid = args_.getString("tid");
            }
            if (args_.containsKey("uid")) {
                uid = args_.getString("uid");
            }
            if (args_.containsKey("fromQR")) {
                fromQR = args_.getBoolean("fromQR");
            }
            if (args_.containsKey("fromAddMember")) {
                fromAddMember = args_.getBoolean("fromAddMember");
            }
            if (args_.containsKey("inviteLink")) {
                inviteLink = args_.getString("inviteLink");
            }
            if (args_.containsKey("domainName")) {
                domainName = args_.getString("domainName");
            }
            if (args_.containsKey("nickName")) {
                nickName = args_.getString("nickName");
            }
            if (args_.containsKey("photoUrl")) {
                photoUrl = args_.getString("photoUrl");
            }
            if (args_.containsKey("groupInviteInfoData")) {
                groupInviteInfoData =((GroupInviteInfoData) args_.getSerializable("groupInviteInfoData"));
            }
        }
    }

    @Override
    protected void bindDataToUI() {
        // On the main thread the bind runs at once; from any other thread it is posted to the UI
        // thread with zero delay. Both paths check viewDestroyed_ at the moment they run, so a
        // bind before onCreateView or after onDestroyView does nothing.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.bindDataToUI();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        // The qualified super call reaches the parent's bindDataToUI rather than
                        // this override, which would post the task again.
                        BDD746M2UserIntroDialog_.super.bindDataToUI();
                    }
                }

            }
            , 0L);
        }
    }

    /**
     * Collects arguments in the inherited args bundle. build creates this subclass so the
     * lifecycle wiring above applies, even though the declared return type is the parent.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BDD746M2UserIntroDialog>
    {


        @Override
        public BDD746M2UserIntroDialog build() {
            BDD746M2UserIntroDialog_ fragment_ = new BDD746M2UserIntroDialog_();
            // Arguments have to be set before the fragment is attached, because init_ reads them
            // in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ viewType(InfoViewEboCreator.Type viewType) {
            // Each setter writes the key that injectFragmentArguments_ reads and returns this for
            // chaining. Calling a setter twice overwrites the earlier value.
            args.putSerializable("viewType", viewType);
            return this;
        }

        public FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }

        public FragmentBuilder_ outsideDid(String outsideDid) {
            args.putString("outsideDid", outsideDid);
            return this;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public FragmentBuilder_ uid(String uid) {
            args.putString("uid", uid);
            return this;
        }

        public FragmentBuilder_ fromQR(boolean fromQR) {
            args.putBoolean("fromQR", fromQR);
            return this;
        }

        public FragmentBuilder_ fromAddMember(boolean fromAddMember) {
            args.putBoolean("fromAddMember", fromAddMember);
            return this;
        }

        public FragmentBuilder_ inviteLink(String inviteLink) {
            args.putString("inviteLink", inviteLink);
            return this;
        }

        public FragmentBuilder_ domainName(String domainName) {
            args.putString("domainName", domainName);
            return this;
        }

        public FragmentBuilder_ nickName(String nickName) {
            args.putString("nickName", nickName);
            return this;
        }

        public FragmentBuilder_ photoUrl(String photoUrl) {
            args.putString("photoUrl", photoUrl);
            return this;
        }

        public FragmentBuilder_ groupInviteInfoData(GroupInviteInfoData groupInviteInfoData) {
            args.putSerializable("groupInviteInfoData", groupInviteInfoData);
            return this;
        }

    }

}
