/*
 * Supplies a user info dialog fragment with its arguments, shared helper instances, view
 * references and click handling, then hands control to the parent's afterViews. A caller chains
 * builder setters to fill an argument Bundle and calls build, which attaches the Bundle to a new
 * fragment. In onCreate, init_ copies those arguments into fields and fetches the helpers, and
 * registers this fragment with its own notifier. After the view exists, onViewCreated fires that
 * notifier, so onViewChanged looks up views, attaches listeners and calls afterViews. The
 * viewDestroyed_ flag, set by the view lifecycle, decides whether bindDataToUI may touch the
 * views.
 */
package com.cydador.bdd.android.ui.userInfoView;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class BDD746MUserIntroDialog_ extends BDD746MUserIntroDialog
    implements HasViews, OnViewChangedListener {

    /**
     * Argument keys shared by the builder setters and injectFragmentArguments_, so each value the
     * builder writes is read back under the same key.
     */
    public static final String VIEW_TYPE_ARG = "viewType";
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
    public static final String IS_ADD_MEMBER_ARG = "isAddMember";
    public static final String GROUP_INVITE_INFO_DATA_ARG = "groupInviteInfoData";
    /**
     * Root view returned from onCreateView; null before the view is created and again after
     * onDestroyView, which makes internalFindViewById return null in those windows.
     */
    private View contentView_;
    /**
     * Collects the listeners registered while this fragment's notifier is installed in onCreate,
     * and is fired once per view creation from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true so bindDataToUI does nothing before a view exists; onCreateView sets it false
     * and onDestroyView sets it true again.
     */
    private volatile boolean viewDestroyed_ = true;

    /**
     * init_ runs before super.onCreate, so the parent's onCreate already sees the injected
     * arguments and helpers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as the current one so the
        // registerOnViewChangedListener call inside init_ lands in onViewChangedNotifier_; the
        // previous notifier is put back afterwards so later registrations elsewhere are not
        // captured here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lookups go through the stored root view; with no view it returns null, and every null check
     * in onViewChanged then skips that view's listener.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    /**
     * The parent gets the first chance to supply a view; only when it returns null is the layout
     * inflated here, with attachToRoot false because the fragment manager adds the returned view
     * to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_user_info_dialog, container, false);
        }
        // From here on bindDataToUI is allowed to reach the views.
        viewDestroyed_ = false;
        return contentView_;
    }

    /**
     * The parent's teardown runs first, then every view reference is cleared so the old hierarchy
     * is not held while the fragment instance lives on; onViewChanged assigns them again when a
     * new view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed_ = true;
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
    }

    /**
     * Registration must come first, while the notifier installed in onCreate is current; the
     * helper instances are fetched with the host activity, so the fragment has to be attached when
     * onCreate runs.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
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

    /**
     * Firing the notifier after the parent's onViewCreated makes it call onViewChanged on this
     * fragment, passing itself as the HasViews source.
     */
    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Typical use chains setters before building, for example
     * builder().uid(u).fromQR(true).build(), giving a fragment whose uid and fromQR fields are set
     * in onCreate.
     */
    public static BDD746MUserIntroDialog_.FragmentBuilder_ builder() {
        return new BDD746MUserIntroDialog_.FragmentBuilder_();
    }

    /**
     * A lookup yields null when the layout lacks that id, and a cast fails with ClassCastException
     * if the view is of another type; the uncast assignments take their type from the field they
     * are stored in.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        rigionOutside = (android.widget.FrameLayout) hasViews.internalFindViewById(R.id.rigion_outside);
        mainContent = (android.widget.RelativeLayout) hasViews.internalFindViewById(R.id.dialog_content_main);
        upperHalfContent = (android.widget.FrameLayout) hasViews.internalFindViewById(R.id.uppper_half_content);
        photoBackground = (android.widget.ImageView) hasViews.internalFindViewById(R.id.photo_background);
        headerLayout = hasViews.internalFindViewById(R.id.header_layout);
        title = (TextView) hasViews.internalFindViewById(R.id.title);
        userPhoto = (RoundedImageView) hasViews.internalFindViewById(R.id.user_photo);
        setting = (android.widget.ImageView) hasViews.internalFindViewById(R.id.setting);
        favorite = (android.widget.CheckBox) hasViews.internalFindViewById(R.id.favorite);
        displayName = (TextView) hasViews.internalFindViewById(R.id.display_name);
        editAlias = (android.widget.ImageView) hasViews.internalFindViewById(R.id.edit_alias);
        userTeamNameView = (TextView) hasViews.internalFindViewById(R.id.user_teamname_view);
        buddyStatus = (TextView) hasViews.internalFindViewById(R.id.buddy_status);
        statusDescription = (TextView) hasViews.internalFindViewById(R.id.status_description);
        toolBlock = (android.widget.LinearLayout) hasViews.internalFindViewById(R.id.tool_block);
        selfToolBlock = (android.widget.LinearLayout) hasViews.internalFindViewById(R.id.self_tool_block);
        functionBlock = (android.widget.LinearLayout) hasViews.internalFindViewById(R.id.function_block);
        operationView = (android.widget.LinearLayout) hasViews.internalFindViewById(R.id.admin_operation);
        remove = (TextView) hasViews.internalFindViewById(R.id.btn_remove);
        audio = hasViews.internalFindViewById(R.id.btn_audio_call);
        momentDescription = hasViews.internalFindViewById(R.id.tv_moment_description);
        moment = hasViews.internalFindViewById(R.id.iv_float_moment);
        // These views only receive click listeners, so they stay local instead of being stored in
        // fields that onDestroyView would have to clear.
        View view_close_button = hasViews.internalFindViewById(R.id.close_button);
        View view_name_block = hasViews.internalFindViewById(R.id.name_block);
        View view_btn_edit_role = hasViews.internalFindViewById(R.id.btn_edit_role);
        View view_btn_chat = hasViews.internalFindViewById(R.id.btn_chat);
        View view_btn_wall = hasViews.internalFindViewById(R.id.btn_wall);
        View view_btn_my_self = hasViews.internalFindViewById(R.id.btn_my_self);
        View view_btn_my_moment = hasViews.internalFindViewById(R.id.btn_my_moment);
        // Each listener is attached only when its view was found, so a layout may leave out any of
        // these views without a crash.
        if (rigionOutside!= null) {
            rigionOutside.setOnClickListener(new View.OnClickListener () {

                @Override
                public void onClick(View view) {
                    BDD746MUserIntroDialog_.this.onOutsideRigionClicked();
                }

            }
            );
        }
        if (view_close_button!= null) {
            view_close_button.setOnClickListener(new View.OnClickListener () {

                @Override
                public void onClick(View view) {
                    BDD746MUserIntroDialog_.this.onCloseButtonClosed();
                }

            }
            );
        }
        if (userPhoto!= null) {
            userPhoto.setOnClickListener(new View.OnClickListener () {

                @Override
                public void onClick(View view) {
                    BDD746MUserIntroDialog_.this.onPhotoClicked();
                }

            }
            );
        }
        // Clicks on the whole name block, not only on the alias icon, open alias editing.
        if (view_name_block!= null) {
            view_name_block.setOnClickListener(new View.OnClickListener () {

                @Override
                public void onClick(View view) {
                    BDD746MUserIntroDialog_.this.onEditAliasClicked();
                }

            }
            );
        }
        if (setting!= null) {
            setting.setOnClickListener(new View.OnClickListener () {

                @Override
                public void onClick(View view) {
                    BDD746MUserIntroDialog_.this.onSettingClick();
                }

            }
            );
        }
        if (view_btn_edit_role!= null) {
            view_btn_edit_role.setOnClickListener(new View.OnClickListener () {

                @Override
                public void onClick(View view) {
                    BDD746MUserIntroDialog_.this.onEditRoleClicked();
                }

            }
            );
        }
        if (audio!= null) {
            audio.setOnClickListener(new View.OnClickListener () {

                @Override
                public void onClick(View view) {
                    BDD746MUserIntroDialog_.this.onAudioCallClick();
                }

            }
            );
        }
        if (view_btn_chat!= null) {
            view_btn_chat.setOnClickListener(new View.OnClickListener () {

                @Override
                public void onClick(View view) {
                    BDD746MUserIntroDialog_.this.onChatClick();
                }

            }
            );
        }
        if (view_btn_wall!= null) {
            view_btn_wall.setOnClickListener(new View.OnClickListener () {

                @Override
                public void onClick(View view) {
                    BDD746MUserIntroDialog_.this.onWallClciked();
                }

            }
            );
        }
        // The moment description text and the floating moment icon both lead to the same handler.
        if (momentDescription!= null) {
            momentDescription.setOnClickListener(new View.OnClickListener () {

                @Override
                public void onClick(View view) {
                    BDD746MUserIntroDialog_.this.onMomentClicked();
                }

            }
            );
        }
        if (moment!= null) {
            moment.setOnClickListener(new View.OnClickListener () {

                @Override
                public void onClick(View view) {
                    BDD746MUserIntroDialog_.this.onMomentClicked();
                }

            }
            );
        }
        if (view_btn_my_self!= null) {
            view_btn_my_self.setOnClickListener(new View.OnClickListener () {

                @Override
                public void onClick(View view) {
                    BDD746MUserIntroDialog_.this.onMySelfClicked();
                }

            }
            );
        }
        if (view_btn_my_moment!= null) {
            view_btn_my_moment.setOnClickListener(new View.OnClickListener () {

                @Override
                public void onClick(View view) {
                    BDD746MUserIntroDialog_.this.onMyMomentClicked();
                }

            }
            );
        }
        // The handler runs on every checked-state change, including a setChecked call from code
        // that actually changes the state, not only on user taps.
        if (favorite!= null) {
            favorite.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener () {

                @Override
                public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
                    BDD746MUserIntroDialog_.this.onStarCheckChanged();
                }

            }
            );
        }
        // Called last so that every field and listener above is already in place when the parent's
        // setup logic runs.
        afterViews();
    }

    /**
     * A key that is absent leaves its field at the parent's initial value, and a null Bundle
     * leaves all of them untouched; a stored value of an unexpected type makes the cast fail.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(VIEW_TYPE_ARG)) {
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
            if (args_.containsKey(IS_ADD_MEMBER_ARG)) {
                isAddMember = args_.getBoolean(IS_ADD_MEMBER_ARG);
            }
            if (args_.containsKey(GROUP_INVITE_INFO_DATA_ARG)) {
                groupInviteInfoData = ((GroupInviteInfoData) args_.getSerializable(GROUP_INVITE_INFO_DATA_ARG));
            }
        }
    }

    /**
     * On the main thread the parent's method runs at once; from any other thread it is posted to
     * the main thread with no delay, and the destroyed-view check is made when the task runs, so
     * an update whose view has gone by then is dropped.
     */
    @Override
    protected void bindDataToUI() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (viewDestroyed_!= true) {
                super.bindDataToUI();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    if (viewDestroyed_!= true) {
                        BDD746MUserIntroDialog_.super.bindDataToUI();
                    }
                }

            }
            , 0L);
        }
    }

    /**
     * Accumulates arguments in the inherited args Bundle; each setter stores one value under its
     * key and returns the builder so calls can be chained in any order.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<BDD746MUserIntroDialog_.FragmentBuilder_, BDD746MUserIntroDialog> {


        /**
         * The fragment is created as this subclass, so the argument injection and view wiring
         * above always apply, even though the return type is the parent class.
         */
        @Override
        public BDD746MUserIntroDialog build() {
            BDD746MUserIntroDialog_ fragment_ = new BDD746MUserIntroDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * The type is stored as a Serializable and cast back to InfoViewEboCreator.Type when the
         * arguments are injected.
         */
        public BDD746MUserIntroDialog_.FragmentBuilder_ viewType(InfoViewEboCreator.Type viewType) {
            args.putSerializable(VIEW_TYPE_ARG, viewType);
            return this;
        }

        public BDD746MUserIntroDialog_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

        public BDD746MUserIntroDialog_.FragmentBuilder_ outsideDid(String outsideDid) {
            args.putString(OUTSIDE_DID_ARG, outsideDid);
            return this;
        }

        public BDD746MUserIntroDialog_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public BDD746MUserIntroDialog_.FragmentBuilder_ uid(String uid) {
            args.putString(UID_ARG, uid);
            return this;
        }

        /**
         * Boolean flags set here are read only when their key is present, so a flag never set
         * keeps the parent's initial value rather than being forced to false.
         */
        public BDD746MUserIntroDialog_.FragmentBuilder_ fromQR(boolean fromQR) {
            args.putBoolean(FROM_QR_ARG, fromQR);
            return this;
        }

        public BDD746MUserIntroDialog_.FragmentBuilder_ fromAddMember(boolean fromAddMember) {
            args.putBoolean(FROM_ADD_MEMBER_ARG, fromAddMember);
            return this;
        }

        public BDD746MUserIntroDialog_.FragmentBuilder_ inviteLink(String inviteLink) {
            args.putString(INVITE_LINK_ARG, inviteLink);
            return this;
        }

        public BDD746MUserIntroDialog_.FragmentBuilder_ domainName(String domainName) {
            args.putString(DOMAIN_NAME_ARG, domainName);
            return this;
        }

        public BDD746MUserIntroDialog_.FragmentBuilder_ nickName(String nickName) {
            args.putString(NICK_NAME_ARG, nickName);
            return this;
        }

        public BDD746MUserIntroDialog_.FragmentBuilder_ photoUrl(String photoUrl) {
            args.putString(PHOTO_URL_ARG, photoUrl);
            return this;
        }

        public BDD746MUserIntroDialog_.FragmentBuilder_ isAddMember(boolean isAddMember) {
            args.putBoolean(IS_ADD_MEMBER_ARG, isAddMember);
            return this;
        }

        /**
         * Stored as a Serializable and cast back to GroupInviteInfoData when the arguments are
         * injected.
         */
        public BDD746MUserIntroDialog_.FragmentBuilder_ groupInviteInfoData(GroupInviteInfoData groupInviteInfoData) {
            args.putSerializable(GROUP_INVITE_INFO_DATA_ARG, groupInviteInfoData);
            return this;
        }

    }

}
