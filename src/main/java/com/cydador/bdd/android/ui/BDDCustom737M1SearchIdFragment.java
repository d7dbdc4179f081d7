/*
 * Runs a search-by-ID screen: the user types an ID, the server is asked for that user, and a
 * result row shows a photo, a name, a status line and one action button. The field tid selects the
 * mode. When it is null, the search uses the buddy endpoint in the current domain and the button
 * either adds a buddy or opens the buddy wall. When it is set, the search uses the add-member
 * endpoint for group tid and the button either invites the user or opens the group. Each REST call
 * runs in an AccAsyncTask and updates views in onPostExecute. Search results reach the button
 * handler through shared fields: searchIdentityData, ebo, isBuddy, memberStatus and inviteeUid.
 * The user's own ID is fetched first so that a search for it can be refused, and a receiver active
 * between onResume and onPause refreshes the photo and name when cache broadcasts arrive.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyEbo;
import com.belvalia.bdd.api.android.data.BuddyGetMyBuddyArgData;
import com.belvalia.bdd.api.android.data.BuddyReqAddArgData;
import com.belvalia.bdd.api.android.data.BuddyReqEbo;
import com.belvalia.bdd.api.android.data.BuddyStatusEnum;
import com.belvalia.bdd.api.android.data.GroupMemberStateEnum;
import com.belvalia.bdd.api.android.data.UserExtFindUser4AddBuddyArgData;
import com.belvalia.bdd.api.android.data.UserExtFindUser4AddMemberArgData;
import com.belvalia.bdd.api.android.data.UserIdentityData;
import com.belvalia.bdd.api.android.data.UserInviteMultipleUsersArgData;
import com.belvalia.bdd.api.android.resource.BDD732MRsc;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.cydador.acc.android.data.MemberReqStateFsm;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.DispBuddyDataCreator;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.rsc.BDD750MRscProxy;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.ImagePreviewUtils;
import com.cydador.bdd.android.util.UserType;
import com.cydador.common.android.widget.PageGuideUtil;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.AuthenticateUtil;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.MessageUtil_;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.IconSearchView;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDCustom737M1SearchIdFragment extends Fragment {
    private final static Logger logger = LoggerFactory.getLogger(BDDCustom737M1SearchIdFragment.class);


    /**
     * This class never assigns the views and collaborators declared below, yet afterView and every
     * task callback use them directly, so they must be bound before afterView runs.
     */
    protected Button doButton;

    protected ImageView photo;

    protected TextView userName;

    protected TextView status;

    protected TextView myIdView;

    /**
     * Result row. It is made VISIBLE by a successful search and INVISIBLE when the input is
     * cleared or a search fails, mostly toggled opposite to myIdLayout.
     */
    protected RelativeLayout search_result;

    /**
     * Holds the line showing the user's own ID. It is visible whenever no result row is shown.
     */
    protected LinearLayout myIdLayout;

    protected IconSearchView searchView;

    protected SkyMobileSetting setting;

    protected ErrorMessageUtil errorMessageUtil;

    protected BuddyDao buddyDao;

    protected GroupDao groupDao;

    protected BDD750MRscProxy bdd750MRscProxy;

    /**
     * Read only by onGroupActionBtnClicked, for the tid of the group page to open.
     */
    protected DispGroupData groupData;

    /**
     * Mode switch: null means buddy search in domain did, non-null means searching users to invite
     * into this group. onButtonClicked, afterView, searchUserByID and updatePhotoAndName all
     * branch on it.
     */
    protected String tid;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    CacheRevampUtil cacheRevampUtil = CacheRevampUtil.INSTANCE;
    /**
     * Set to true only when the last buddy search reported MyBuddy with a buddy record, or when an
     * add request succeeded. It decides whether the button opens the buddy wall or sends a new add
     * request.
     */
    private boolean isBuddy = false;

    /**
     * uid from the last successful member search. AddMemberTask sends it as the single invitee and
     * looks up its state in the returned map by this key.
     */
    private String inviteeUid;
    /**
     * Lower-cased, trimmed text of the last IME search. AddBuddyTask reuses it to repeat the
     * search after a successful add.
     */
    private String searchID = "";
    /**
     * Filled by getUserIDTask with the user's own ID, and left at its initial value if the user
     * has none. searchUserByID compares each search against it.
     */
    private String selfID = "";
    /**
     * URI of the large photo for the current result, written by the photo setters and opened by
     * onPhotoClicked.
     */
    private String largePhotoPath = "";
    /**
     * Current domain id, captured in afterView and passed to every buddy-mode request and photo
     * source.
     */
    private String did;

    /**
     * Last two-button dialog. It is kept so that showDialogWithTwoButton will not stack a second
     * dialog, and so that the button lambdas can dismiss it.
     */
    private DialogHelper dialogUtil;

    /**
     * Starts at APPLIED so that onGroupActionBtnClicked does nothing until a member search has set
     * a real state.
     */
    private int memberStatus = APPLIED;

    /**
     * Result codes shared by setSearchResult (buddy mode) and setMemberSearchResult (member mode).
     * APPLIED is produced only in member mode and BUDDY_BLOCKED only in buddy mode.
     */
    private static final int DONE = 0;
    private static final int REQUEST_SENT = 1;
    private static final int APPLIED = 2;
    private static final int BLOCKED = 3;
    private static final int NOT_YET = 4;
    private static final int BUDDY_BLOCKED = 5;

    /**
     * volatile because SearchUserTask writes this field on a background thread and onPostExecute
     * reads it on the UI thread. SearchMemberTask and the photo and name code also use it.
     */
    private volatile UserIdentityData searchIdentityData;
    /**
     * Buddy record passed to the buddy wall. SearchUserTask sets it and AddBuddyTask clears it on
     * success.
     */
    private BuddyEbo ebo;

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The done item is always shown. When the host is BDD732InviteMembersActivity, that
        // activity then prepares the same menu as well.
        menu.findItem(R.id.done).setVisible(true);
        if (getActivity() instanceof BDD732InviteMembersActivity) {
            getActivity().onPrepareOptionsMenu(menu);
        }
    }

    protected void homeSelected() {
        // getActivity is null once the fragment is detached, so back is forwarded only while
        // attached.
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    protected void doneSelected() {
        SkyMobileConstant.startGlobalHome(getActivity());
    }

    void onPhotoClicked() {
        // Wraps largePhotoPath in a T3File so the preview opens the large image. Before any photo
        // has been set the path is still empty.
        T3File file = new T3File();
        file.setLargeUrl(largePhotoPath);
        ImagePreviewUtils.openImagePreview(file, getActivity());
    }

    protected void onButtonClicked() {
        // A null tid means buddy mode; any tid means member mode for that group.
        if (tid == null) {//globalFragment
            onBuddyActionBtnClicked();
        } else {
            onGroupActionBtnClicked();
        }
    }

    private void onBuddyActionBtnClicked() {
        // isBuddy is set only by SearchUserTask or AddBuddyTask. When it is true, ebo comes from
        // SearchUserTask and stays null until a search after an add has finished.
        if (isBuddy) {
            if (ebo != null)
                Starter713.startBuddyWallAndExtendDoButton(getActivity(), DispBuddyDataCreator.create(ebo));
        } else
            new AddBuddyTask(getActivity(), did).execute();
    }

    private void onGroupActionBtnClicked() {
        // Only DONE (open the group) and NOT_YET (invite) act. setMemberSearchResult makes the
        // button unclickable for REQUEST_SENT, APPLIED and BLOCKED.
        if (memberStatus == DONE)
            Starter713.startBDD713M1AndExtendDoButton(getActivity(), groupData.getTid());
        else if (memberStatus == NOT_YET)
            new AddMemberTask(getActivity()).execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onPrepareOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    protected void afterView() {
        // did must be set before getMyUserID and the page guide, because both read it.
        did = setting.getCurrentDomainId();
        getMyUserID();
        initSearchView();

        if (tid != null) {
            Activity activity = getActivity();
            if (activity != null) {
                ActionBar actionBar = activity.getActionBar();
                // The title is replaced only when it is not already the add-members header, so
                // that header is preserved.
                if (actionBar != null && !actionBar.getTitle().equals(getString(R.string.bdd_732m_1_header_addMembers))) {
                    actionBar.setTitle(getString(R.string.bdd_732m_1_subheader_userId, setting.getBrandName()));
                }
            }
            // In member mode the own-ID line is shown at once rather than waiting for the input to
            // be cleared.
            myIdLayout.setVisibility(View.VISIBLE);
        }

        // Official domains get a brand-only guide text; other domains get one naming the domain
        // and the brand. onDestroy dismisses the guide using the same key.
        PageGuideUtil.with(getActivity(), "KEY_BDD737M1_ADD_BUDDIES_SEARCH_ID_LIST",
                setting.isOfficialDomain(did)? getString(R.string.bdd_737m_6_info_userId0, setting.getBrandName()) : getString(R.string.bdd_737m_6_info_userId,
                        DisplayNameRetriever.INSTANCE.obtainDomainName(did),
                        setting.getBrandName()),
                R.id.pageGuideSearchId)
                .showWhenCondition();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listens for three cache actions only while resumed; onPause unregisters. A change made
        // while paused is not shown until the next search or the next broadcast.
        CacheUpdatedActionHelper.registerReceiver(getActivity(),cacheUpdatedActionReceiver
                ,"ACTION_updateGlobalUserProfile"
                ,"ACTION_updateUserProfile"
                ,"ACTION_updateBuddy"
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(),cacheUpdatedActionReceiver);
    }

    private void getMyUserID() {
        new getUserIDTask(getActivity(), did).execute();
    }

    private void initSearchView() {
        // The action button is hidden, so a search starts only from the keyboard's search action.
        searchView.setHint(getString(R.string.bdd_732m_6_hint_userID,setting.getBrandName()));
        searchView.attachSimpleWatcher();
        searchView.toggleActionButton(false);

        searchView.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                // IDs are normalised before searching: " Alice " becomes "alice". Returning false
                // lets the default editor action handling continue.
                searchID = searchView.getSearchInputText().toLowerCase().trim();
                searchUserByID(searchID);
            }
            return false;
        });

        searchView.setListener(new IconSearchView.SimpleListener() {
            @Override
            public void onSearchInputChanged(CharSequence s, boolean empty) {
                // Clearing the input brings back the own-ID line and hides the result. Typing text
                // alone never starts a search.
                if (s.length() == 0) {
                    myIdLayout.setVisibility(View.VISIBLE);
                    search_result.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Limits the characters and display of the input using AuthenticateUtil's user-ID rules.
        AuthenticateUtil.setIDAcceptanceChars(searchView.getSearchInputView());
        AuthenticateUtil.setIDTransformationMethod(searchView.getSearchInputView());
    }

    private void searchUserByID(String searchID) {
        // A search for the user's own ID sends no request. It shows a toast instead, with
        // different wording for each mode.
        if (!searchID.equals(selfID))
        {
            if (tid == null)
                new SearchUserTask(getActivity(),searchID,did).execute();
            else
                new SearchMemberTask(getActivity(), searchID).execute();
        }else{
            if(tid != null) {
                MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_732m_6_msg_ownUserId);
            }
            else {
                MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_searchOwnUserId);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the page guide opened in afterView, using the same key.
        PageGuideUtil.dismiss("KEY_BDD737M1_ADD_BUDDIES_SEARCH_ID_LIST");
    }

    private void showUserID(String userID) {
        // Fills the own-ID line with its label and the ID.
        myIdView.setText(getString(R.string.bdd_737m_6_info_myUserId, getString(R.string.bdd_715m_1_listItem_doID) ,userID));
    }

    /**
     * Makes the "not set" text clickable so it opens the screen for setting a user ID.
     */
    private ClickableSpan mClickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Starter.startBDDCustom733MSetUserIDFragment(getActivity());
        }
    };

    private void showLinkToSettingUserID() {
        // Used when the user has no ID: the value shows as underlined "not set" text, wired to
        // mClickableSpan.
        StringUtil.setTextViewHTML(myIdView, getString(R.string.bdd_737m_6_info_myUserId, getString(R.string.bdd_715m_1_listItem_doID)
                ,"<u>" + getString(R.string.bdd_system_common_hint_notSet) + "</u>") ,new ClickableSpan[]{mClickableSpan});
    }

    private void showDialogWithTwoButton(String message ,String btn1, View.OnClickListener listener1,
                                       String btn2, View.OnClickListener listener2) {
        // While a dialog is still showing, later requests are dropped instead of opening a second
        // one.
        if (dialogUtil != null && dialogUtil.isShowing()) {
            return;
        }
        dialogUtil = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, message);

        // DialogHelper takes its two buttons in the opposite order, so btn2 and listener2 are
        // passed first. Each listener stays paired with its own text.
        dialogUtil.setButtonText(btn2, btn1);
        dialogUtil.setButtonListeners(listener2, listener1);
        dialogUtil.show();
    }

    /**
     * Runs after a search fails because the ID is outside the domain. Its listener either offers a
     * domain invite or explains that only an owner or admin can invite.
     */
    private class GetInviteLinkInfoDataTask extends com.cydador.acc.android.util.async.GetInviteLinkInfoDataTask {

        private Listener listener = new Listener() {
            @Override
            public void success(final String invtoken, final String tid, BDD757MActionEnum action, boolean valid, AbsCoreDataPoint.FromEnum101A from) {
                final String did = setting.getCurrentDomainId();
                DispGroupData myGroupData = groupDao.queryMyDispGroupData(did);
                // The invite dialog needs the user's own group data for the current domain, and
                // UserType must allow that user type under the group's whoCanInvite setting.
                boolean condition = myGroupData != null && UserType.identifyCanInvite(myGroupData.getWhoCanInvite(),myGroupData.getGroupUserType()) ;
                if(condition) {
                    // first btn invite, 2nd btn close
                    showDialogWithTwoButton(getString(R.string.bdd_737m_0_ppContent_notInDomainInvite, DisplayNameRetriever.INSTANCE.obtainDomainName(did), setting.getLowerDomainNamingByAppType()),
                            getString(R.string.bdd_system_common_btn_invite), v -> {
                                // The invite screen is started with the tid, action and source
                                // values passed in by the listener, and with the current domain.
                                Starter.startBDD757M1DomainInvite(getActivity(), null, tid, action, did, from);
                                dialogUtil.dismiss();
                            }, getString(R.string.bdd_system_common_btn_cancel), v -> {
                                dialogUtil.dismiss();
                            });
                } else {
                    // Users who cannot invite get a one-button message instead.
                    MessageUtil_.getInstance_(getActivity()).showADialogNoTrack(getActivity(), getString(R.string.bdd_system_common_info_ownerAdmin ,setting.getLowerDomainNamingByAppType()));
                }
            }
        };

        GetInviteLinkInfoDataTask(Context context) {
            super(context);
            // The listener is attached in the constructor so it is in place before execute is
            // called.
            setListener(listener);
        }
    }

    /**
     * Invites the single user inviteeUid into group tid. The server returns the request state for
     * each uid.
     */
    private class AddMemberTask extends AccAsyncTask<Void, Void, Map<String, MemberReqStateFsm>> {
        AddMemberTask(Context context) {
            super(context);
        }

        @Override
        protected Map<String, MemberReqStateFsm> doInBackground(Void... params) {
            UserInviteMultipleUsersArgData inviteArg = new UserInviteMultipleUsersArgData();
            List<String> inviteeUids = new ArrayList<>();
            // A one-element list, because the endpoint takes several uids.
            inviteeUids.add(inviteeUid);
            inviteArg.inviteeUids = inviteeUids;
            inviteArg.tid = tid;

            Ids ids = new Ids().tid(tid);
            return RestRscHolder.getObjectMap(BDD732MRsc.class).inviteMultipleUsersSync(inviteArg, ids).getEntity();
        }

        @Override
        protected void onCancelled(Exception e) {
            // The not-in-domain errors get a specific toast; all other failures fall through to
            // AccAsyncTask's default handling.
            if(idNotInDomain(e)) {
                MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_userNotAddable, setting.getLowerDomainNamingByAppType());
            } else {
                super.onCancelled(e);
            }
        }

        @Override
        protected void onPostExecute(Map<String, MemberReqStateFsm> result) {
            super.onPostExecute(result);
            // States are looked up by inviteeUid. Success maps to DONE and Processing maps to
            // REQUEST_SENT; any other state, or a missing key, leaves the button showing NOT_YET.
            MemberReqStateFsm state = result.get(inviteeUid);
            if (state == MemberReqStateFsm.Success)
                setMemberSearchResult(DONE);
            else if (state == MemberReqStateFsm.Processing)
                setMemberSearchResult(REQUEST_SENT);
        }
    }

    /**
     * Member-mode search: asks whether userId can be added to group tid and returns the identity
     * together with its member state.
     */
    private class SearchMemberTask extends AccAsyncTask<Void, Void, UserIdentityData> {
        String UserID;

        SearchMemberTask(Context context, String searchID) {
            super(context);
            UserID = searchID;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected UserIdentityData doInBackground(Void... params) {
            UserExtFindUser4AddMemberArgData findArg = new UserExtFindUser4AddMemberArgData();
            findArg.tid = tid;
            findArg.userId = UserID;

            Ids ids = new Ids().tid(tid);
            return RestRscHolder.getObjectMap(BDD750MRsc.class).findUser4AddMemberSync(findArg, ids).getEntity();
        }

        @Override
        protected void onCancelled(Exception e) {
            // An ID outside the domain does not count as a plain failure; it leads to
            // GetInviteLinkInfoDataTask, which may offer a domain invite.
            if(idNotInDomain(e)) {
                new GetInviteLinkInfoDataTask(getActivity()).execute();
            }else
                super.onCancelled(e);
        }

        @Override
        protected void onPostExecute(UserIdentityData result) {
            super.onPostExecute(result);
            // A result with neither uid nor userOid is treated as not found, the same as a null
            // result. Either way the result row is hidden.
            if (result == null || (result.uid == null && result.userOid == null)) {
                myIdLayout.setVisibility(View.VISIBLE);
                search_result.setVisibility(View.INVISIBLE);
                MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_idNotFound);
            }
            else if(!result.userIdSearchable) {
                myIdLayout.setVisibility(View.VISIBLE);
                search_result.setVisibility(View.INVISIBLE);
                MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_userIdNotAllowed, setting.getBrandName());
            } else{
                // Stored for updatePhotoAndName and for AddMemberTask, which invites result.uid.
                searchIdentityData = result;
                inviteeUid = result.uid;
                myIdLayout.setVisibility(View.INVISIBLE);
                search_result.setVisibility(View.VISIBLE);
                // checkStatus sets memberStatus and the button before the photo and name are
                // loaded.
                checkStatus(result.memberState);
                updatePhotoAndName();
            }
        }
    }

    /**
     * Buddy-mode search: finds the user in domain currentDid and fills searchIdentityData and ebo.
     * It returns nothing itself; onPostExecute reads those fields.
     */
    class SearchUserTask extends AccAsyncTask<Void, Void, Void> {
        String UserID;
        String currentDid;
        UserExtFindUser4AddBuddyArgData userdata = new UserExtFindUser4AddBuddyArgData();
        BuddyGetMyBuddyArgData buddydata = new BuddyGetMyBuddyArgData();

        SearchUserTask(Context context, String searchID,String did) {
            super(context);
            UserID = searchID;
            currentDid = did;
        }

        @Override
        protected Void doInBackground(Void... params) {
            userdata.userId = UserID;
            Ids ids = new Ids().did(currentDid);
            searchIdentityData = RestRscHolder.getObjectMap(BDD750MRsc.class).findUser4AddBuddySync(userdata, ids).getEntity();
            // The buddy record is fetched only when the server returned a uid and the local cache
            // already lists the user as a buddy in this domain; otherwise ebo takes the buddy
            // record returned with the search.
            if(searchIdentityData.uid != null && buddyDao.isBuddy(searchIdentityData.userOid,currentDid)){
                buddydata.buddyUid = searchIdentityData.uid;
                ids = new Ids().did(currentDid);
                // Replaces the buddy record from the search with the full record from the server.
                // This is the record the buddy wall opens.
                ebo = RestRscHolder.getObjectMap(BDD750MRsc.class).getMyBuddySync(buddydata,ids).getEntity();
            } else {
                ebo = searchIdentityData.buddyEbo;
            }
            return null;
        }

        @Override
        protected void onCancelled(Exception e) {
            // Hides the result row on every failure before deciding how to report it.
            search_result.setVisibility(View.INVISIBLE);
            if(idNotInDomain(e)) {
                new GetInviteLinkInfoDataTask(getActivity()).execute();
            }else
                super.onCancelled(e);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // No uid and no userOid means not found (client error code 250). A user who is not
            // searchable gets code 251 with the brand name as its argument.
            if (searchIdentityData != null && searchIdentityData.uid == null && searchIdentityData.userOid == null) {

                myIdLayout.setVisibility(View.VISIBLE);
                search_result.setVisibility(View.INVISIBLE);
                errorMessageUtil.showMessageByClientErrorCode(getContext(), 250, null);
            }
            else if (searchIdentityData != null && !searchIdentityData.userIdSearchable) {

                myIdLayout.setVisibility(View.VISIBLE);
                search_result.setVisibility(View.INVISIBLE);

                errorMessageUtil.showMessageByClientErrorCode(getContext(), 251, new String[]{setting.getBrandName()});
            }
            else{

                myIdLayout.setVisibility(View.INVISIBLE);
                search_result.setVisibility(View.VISIBLE);

                // Reset before choosing a state: only a MyBuddy status with a buddy record sets it
                // back to true.
                isBuddy = false;

                BuddyStatusEnum buddyStatusEnum = searchIdentityData.buddyStatus;
                BuddyEbo buddyEbo = searchIdentityData.buddyEbo;
                // Status to button mapping: RequestSent goes to REQUEST_SENT whatever the record.
                // Blocked with a record goes to BUDDY_BLOCKED, and Blocked without one goes to
                // BLOCKED. MyBuddy with a record goes to DONE. Anything else, such as MyBuddy with
                // no record, goes to NOT_YET.
                if (buddyStatusEnum == BuddyStatusEnum.RequestSent) {
                    setSearchResult(REQUEST_SENT);
                } else if(buddyEbo != null && buddyStatusEnum == BuddyStatusEnum.Blocked){
                    setSearchResult(BUDDY_BLOCKED);
                }else if(buddyEbo != null && buddyStatusEnum == BuddyStatusEnum.MyBuddy) {
                    isBuddy = true;
                    setSearchResult(DONE);
                } else if(buddyEbo == null && buddyStatusEnum == BuddyStatusEnum.Blocked){
                    setSearchResult(BLOCKED);
                }else{
                    setSearchResult(NOT_YET);
                }
                updatePhotoAndName();
            }
        }
    }

    /**
     * True only for a RestException carrying one of the four listed error codes. Any other
     * exception, or null, gives false.
     */
    private boolean idNotInDomain(Exception e) {
        boolean  result = false;
        if(e instanceof RestException) {
            int errCode = (((RestException)e).getErrorCode());
            if(errCode == 11867 || errCode == 13867 || errCode == 11885 || errCode == 11886)
                result = true;
        }
        return result;
    }

    /**
     * Fetches the user's own identity in domain currentDid. The typed result is always null; the
     * data travels in myIdentitydata instead.
     */
    private class getUserIDTask extends AccAsyncTask<String, Void, BuddyReqEbo> {
        UserIdentityData myIdentitydata;
        String currentDid;

        getUserIDTask(Context context, String did) {
            super(context);
            currentDid = did;
        }

        @Override
        protected BuddyReqEbo doInBackground(String... params) {
            Ids ids = new Ids().did(currentDid);
            myIdentitydata = RestRscHolder.getObjectMap(BDD750MRsc.class).findMyUserIdInfoSync(ids).getEntity();
            return null;
        }

        @Override
        protected void onPostExecute(BuddyReqEbo ebo) {
            super.onPostExecute(ebo);
            // The task can finish after the fragment has been detached; in that case the views are
            // left untouched.
            if(getActivity() == null) return;
            // With an ID the line shows it and selfID is set for the own-ID check. Without one, a
            // link to set an ID is shown.
            if(myIdentitydata != null && myIdentitydata.userId != null){
                selfID = myIdentitydata.userId;
                showUserID(selfID);
            }else{
                showLinkToSettingUserID();
            }
        }
    }

    /**
     * Sends an add-buddy request for the user from the last search. The returned request state
     * drives the button.
     */
    private class AddBuddyTask extends AccAsyncTask<String, Void, BuddyReqEbo> {
        String currentDid;

        AddBuddyTask(Context context, String did) {
            super(context);
            currentDid = did;
        }

        @Override
        protected BuddyReqEbo doInBackground(String... params) {
            try {
                BuddyReqAddArgData arg = new BuddyReqAddArgData();
                // Uses the uid from the most recent SearchUserTask result.
                arg.buddyUid = searchIdentityData.uid;

                Ids ids = new Ids().did(currentDid);
                BuddyReqEbo buddyReqEbo = bdd750MRscProxy.add(arg, ids).getEntity();

                // After the add, the social cache is synced and a buddy update is broadcast for
                // the added uid and the domain returned by the server.
                cacheRevampUtil.syncMySocialInfo(null);
                CacheUpdatedActionHelper.broadcastBuddyUpdated(getActivity(),CacheUpdatedActionHelper.nextBroadcastId(getActivity()),arg.buddyUid,buddyReqEbo.did);

                return buddyReqEbo;
            } catch (Exception e) {
                // Passes any failure to AccAsyncTask's cancel path and returns null from the
                // background work.
                this.cancelOnException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(BuddyReqEbo result) {
            super.onPostExecute(result);

            com.belvalia.bdd.api.android.data.MemberReqStateFsm status = result.reqState;
            isBuddy = false;
            if (status == com.belvalia.bdd.api.android.data.MemberReqStateFsm.Success) {
                // ebo is cleared and the search is run again so that ebo is refetched as a full
                // buddy record. Until that search finishes, the DONE button does nothing.
                ebo = null;
                if(searchID != null && !"".equals(searchID))
                    new SearchUserTask(getActivity(),searchID,did).execute();

                isBuddy=true;
                setSearchResult(DONE);

            } else if (status == com.belvalia.bdd.api.android.data.MemberReqStateFsm.Processing) {
                // Processing means the request awaits the other user, so the button is shown
                // disabled.
                setSearchResult(REQUEST_SENT);
            }
        }
    }

    private void setGlobalUserPhoto(UserIdentityData identityData) {
        // Without a uid the default member image is shown. Otherwise the large URI is kept for
        // preview and the tiny size is loaded into the view.
        if (identityData == null || identityData.uid == null){
            photo.setImageResource(R.drawable.img_bdd731m_default_member);
            return;
        }
        UserPhotoSource userPhotoSource = new UserPhotoSource(identityData.uid,did, ImageSizeEnum.Large);
        largePhotoPath = userPhotoSource.toUri();
        userPhotoSource = new UserPhotoSource(identityData.uid, did, ImageSizeEnum.Tiny);
        BDDImageLoader.loadPhoto(photo,userPhotoSource);
    }

    private void setMemberUserPhotoAndName(UserIdentityData identityData) {
        // No uid resets both the photo and the name, so nothing from the previous result remains.
        if (identityData == null || identityData.uid == null) {
            photo.setImageResource(R.drawable.img_bdd731m_default_member);
            userName.setText("");
            return;
        }

        // Joined members use the member photo and member display name scoped to group tid.
        // Everyone else uses the user photo and user name scoped to domain did.
        if(identityData.memberState != null && identityData.memberState == GroupMemberStateEnum.Joined) {
            MemberPhotoSource memberPhotoSource = new MemberPhotoSource(identityData.uid, tid, ImageSizeEnum.Large);
            largePhotoPath = memberPhotoSource.toUri();
            memberPhotoSource = new MemberPhotoSource(identityData.uid, tid, ImageSizeEnum.Tiny);
            BDDImageLoader.loadPhoto(photo, memberPhotoSource);
            // This reads searchIdentityData.uid; it matches identityData.uid because the only
            // caller passes searchIdentityData.
            userName.setText(displayNameRetriever.obtainMemberDisplayName(tid, searchIdentityData.uid, "A1218"));
        } else {
            UserPhotoSource userPhotoSource = new UserPhotoSource(identityData.uid,did, ImageSizeEnum.Large);
            largePhotoPath = userPhotoSource.toUri();
            userPhotoSource = new UserPhotoSource(identityData.uid, did, ImageSizeEnum.Tiny);
            BDDImageLoader.loadPhoto(photo,userPhotoSource);
            userName.setText(displayNameRetriever.obtainUserDisplayName(identityData.uid, did,"A1217"));        }
    }

    private void updatePhotoAndName () {
        // Does nothing before a search has succeeded, so cache broadcasts that arrive before then
        // have no effect.
        if(searchIdentityData == null) {
            return;
        }
        if (tid == null) {
            // In buddy mode the photo and name are set only when the result has a userOid.
            if(searchIdentityData.userOid != null) {
                setGlobalUserPhoto(searchIdentityData);
                String dispName = displayNameRetriever.obtainUserDisplayName(searchIdentityData.uid, did, "A1216");
                userName.setText(dispName);
            }
        } else{
            setMemberUserPhotoAndName(searchIdentityData);
        }
    }
    private void setSearchResult(int result){
        // Full opacity and clickability are restored first, because individual cases only ever
        // disable the button. Without this reset, a result that was disabled once would stay
        // disabled for the next search.
        doButton.getBackground().setAlpha(255);
        doButton.setClickable(true);
        switch (result) {
            case DONE:
                doButton.setText(R.string.bdd_system_common_btn_do);
                status.setText(getString(R.string.bdd_737m_6_status_alreadyBuddy));
                break;
            case REQUEST_SENT:
                doButton.setText(getString(R.string.bdd_system_common_btn_addBuddy));
                doButton.setClickable(false);
                // Alpha 128 is about half opacity, the disabled look used for every non-actionable
                // state.
                doButton.getBackground().setAlpha(128);
                status.setText(BuddyStatusEnum.RequestSent.toString(getActivity()));
                break;
            case NOT_YET:
                doButton.setText(getString(R.string.bdd_system_common_btn_addBuddy));
                status.setText(getString(R.string.bdd_737m_6_status_notBuddy));
                break;
            case BLOCKED:
                doButton.getBackground().setAlpha(128);
                doButton.setText(getString(R.string.bdd_system_common_btn_add));
                doButton.setClickable(false);
                status.setText(getString(R.string.bdd_737m_6_status_blocked));
                break;
            case BUDDY_BLOCKED:
                doButton.getBackground().setAlpha(128);
                doButton.setText(getString(R.string.bdd_system_common_btn_do));
                doButton.setClickable(false);
                status.setText(getString(R.string.bdd_737m_6_status_blocked));
                break;
        }
    }
    //checkStatus status if this user is member state
    private void checkStatus(GroupMemberStateEnum status) {
        // A user with no member state is treated as not yet a member.
        if (status == null) {
            setMemberSearchResult(NOT_YET);
            return;
        }

        // Joined maps to DONE, Invited to REQUEST_SENT, UnderReview to APPLIED and Blocked to
        // BLOCKED. Any other state maps to NOT_YET.
        switch(status) {
            case Joined:
                setMemberSearchResult(DONE);
                break;
            case Invited:
                setMemberSearchResult(REQUEST_SENT);
                break;
            case UnderReview:
                setMemberSearchResult(APPLIED);
                break;
            case Blocked:
                setMemberSearchResult(BLOCKED);
                break;
            default:
                setMemberSearchResult(NOT_YET);
        }
    }

    private void setMemberSearchResult (int result) {
        // Same reset as setSearchResult. Each case also records memberStatus, which
        // onGroupActionBtnClicked reads.
        doButton.getBackground().setAlpha(255);
        doButton.setClickable(true);
        switch (result) {
            case DONE:
                memberStatus = DONE;
                doButton.setText(R.string.bdd_system_common_btn_do);
                status.setText(R.string.bdd_732m_6_status_alreadyMember);
                break;
            case REQUEST_SENT:
                memberStatus = REQUEST_SENT;
                doButton.getBackground().setAlpha(128);
                doButton.setText(getString(R.string.bdd_732m_1_btn_invite));
                doButton.setClickable(false);
                status.setText(BuddyStatusEnum.RequestSent.toString(getActivity()));
                break;
            case APPLIED:
                memberStatus = APPLIED;
                doButton.getBackground().setAlpha(128);
                doButton.setText(getString(R.string.bdd_732m_1_btn_invite));
                doButton.setClickable(false);
                status.setText(R.string.bdd_732m_6_status_applied);
                break;
            case BLOCKED:
                memberStatus = BLOCKED;
                doButton.getBackground().setAlpha(128);
                doButton.setText(getString(R.string.bdd_732m_1_btn_invite));
                doButton.setClickable(false);
                status.setText(R.string.bdd_732m_6_status_blocked);
                break;
            case NOT_YET:
            // Unknown codes are treated like NOT_YET, leaving the invite button active.
            default:
                memberStatus = NOT_YET;
                doButton.setText(getString(R.string.bdd_732m_1_btn_invite));
                status.setText(R.string.bdd_732m_6_status_notMember);
                break;
        }
    }

    /**
     * Registered in onResume and unregistered in onPause; each of the three cache actions
     * refreshes the photo and name from the stored search result.
     */
    private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updatePhotoAndName();
        }
    };
}
