/*
 * Shows the members of one group as a grid of four per row under a header that counts join
 * requests, outgoing invitations and members, with a search box that filters the grid. initViews
 * relies on tid, did and the DAO fields being set beforehand; it loads cached group display data,
 * then builds the action bar, search view, header and list in that order, because initList
 * attaches the header and creates the data provider. On each resume, startLoading refreshes the
 * group from the cache utility, loads the pending counts and asks the DataProvider to prepare
 * members, whose listener callbacks drive the loading state and the member count label. Broadcast
 * receivers registered in initViews and onResume reload or patch the page when group, member or
 * tenant data changes, and are released in onDestroy and onPause respectively.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.MemberCacheInfoData;
import com.belvalia.bdd.api.android.data.TenantExtGetPendingMemberDataByTidArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtGetMemberCacheDataListArgData;
import com.belvalia.bdd.api.android.data.UserTypeEnum;
import com.belvalia.bdd.api.android.resource.BDD730MRsc;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.belvalia.bdd.api.android.resource.BDD899MRsc;
import com.cydador.acc.android.data.PendingMemberData;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.ui.LoadingEffectBridge;
import com.cydador.acc.android.ui.LoadingEffectSupport;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.async.OpenInviteViaOtherAppProxy;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.LetterAvatarSource;
import com.cydador.bdd.android.imageloader.source.MemberPhotoUrlSource;
import com.cydador.bdd.android.job.JobApi_;
import com.cydador.bdd.android.job.JobPriority;
import com.cydador.bdd.android.job.MonitorJobParams;
import com.cydador.bdd.android.receiver.MemberLeftBroadcastReceiver;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.MemberDisplayRetriever;
import com.cydador.bdd.android.util.UserType;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.IMemberTypeSearchData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.provider.BaseSearchProvider;
import com.ralvovo.ama.provider.ISearchProvider;
import com.ralvovo.ama.provider.SearchProviderListener;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.RoundedImageView;
import com.ralvovo.ama.widget.adapter.BaseSearchAdapter;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD730M1GroupMembersFragment extends AmaFragment<SingleFragmentActivity> {

  private static final Logger logger         = LoggerFactory.getLogger(BDD730M1GroupMembersFragment.class);

  /**
   * When did equals tid, the page uses the roster title and onBtnInviteClicked takes the
   * permission-checked invite-via-other-app path instead of the group invite screens.
   */
  protected String did        = "";
  /**
   * Key of the group shown here; every DAO query, REST argument and event registration in this
   * fragment uses it.
   */
  protected String tid;

  // header part
  private   View    headerView;
  /**
   * These two header rows are shown only when their count is above zero, see
   * onLoadingPendingInfoComplete.
   */
  private   View    joinRequestLayout;
  private   View    outgoingInvitationLayout;
  private   View    memberLayout;
  private   TextView joinRequestCount;
  private   TextView outgoingInviteCount;
  private   TextView memberCount;
  /**
   * Set false in onDataLoading and true in onDataLoaded; while false, onMemberViewClickListener
   * ignores taps.
   */
  private   boolean isItemClickable;

  /**
   * Created on the first onResume and reused afterwards; registered on each resume and
   * unregistered on each pause.
   */
  private MemberLeftBroadcastReceiver eventReceiver;

  protected GroupDao tenantDao;

  protected MemberDao memberDao;

  protected  UserExtDao userExtDao;

  protected PDRListView listView;

  protected IconSearchView searchView;

  protected CoreApplication app;

  protected BuddyAccountManager bam;

  protected SkyMobileSetting mSkyMobileSetting;

  /**
   * Filled from tenantDao in initViews, replaced by onLoadingGroupDataComplete and on tenant
   * profile updates; while null, invite clicks do nothing and the member count label stays empty.
   */
  protected DispGroupData mobDispGroupData;
  private ActionBar actionBar;
  private LoadingEffectBridge loadingBar;
  private DataProvider        dataProvider;
  private MemberAdapter       adapter;
  boolean fromRoster = false;
  private BDDSearchModeHandler searchModeHandler;

  /**
   * Shared cache utility used both to force-reload the group and to write back the pending count.
   */
  private CacheRevampUtil cacheRevampUtil = CacheRevampUtil.INSTANCE;

  /**
   * Registered with tid in initViews and unregistered in onDestroy, so it lives as long as the
   * fragment.
   */
  private final InGroupEventHelper inGroupEventHelper = new InGroupEventHelper();


  /**
   * Dispatches on the EVENT_ID extra; a missing extra reads as 0 and matches no case.
   */
  private final BroadcastReceiver dataEventReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      int eid = intent.getIntExtra("EVENT_ID", 0);
      logger.debug("onReceive intent = " + intent);
      switch (eid) {
        case 2910:
          // Leaves for the global home only when the notification names the signed-in user;
          // Integer.parseInt throws NumberFormatException on a non-numeric userOid.
          NotifyData nData = (NotifyData)intent.getSerializableExtra("NOTIFY_DATA");
          Map<String,String> notifParams = nData.getNotifParams();
          if(notifParams!=null && notifParams.get("userOid")!=null){
            String userOid = notifParams.get("userOid");
            if (StringUtil.isNonEmpty(userOid) && Integer.parseInt(userOid) == bam.getUserOid()) {
              SkyMobileConstant.startGlobalHome(getActivity());
            }
          }
          break;
        case 2918:
        case 2919:
          // Reloads group data and pending counts only; the member list itself is not re-prepared
          // here.
          bgLoadingGroupData();
          break;
        case 3007:
        case 2923:
        case 2905:
        case 3006:
        case 2952:
        case 2982:
        case 2983:
        case 3016:
          break;
        case 11880:
          break;

        // The cache reported no change, so only the loading bar and the pull-to-refresh spinner
        // are stopped.
        case GroupDao.GROUP_MEMBER_DATA_NOT_MODIFY:
          loadingBar.progressiveStop();
          listView.stopRefresh();
          break;
      }
    }
  };

  /**
   * With the zero delay set in initSearchView, every input change goes straight to the provider's
   * filter.
   */
  private final IconSearchView.Listener searchCriteriaChangeListener = new IconSearchView.SimpleListener() {

    @Override
    public void onSearchInputChanged(CharSequence s, boolean targetAdapter) {
      dataProvider.filter(s.toString());
    }

  };

  /**
   * Pull-to-refresh reruns the full startLoading; onLoadMore stays empty because initList disables
   * load more.
   */
  private final PDRListView.IPDRListViewListener pdrListViewListener = new PDRListView.IPDRListViewListener() {
    @Override
    public void onRefresh() { startLoading(); }

    @Override
    public void onLoadMore() {}
  };


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps the soft keyboard hidden when the page opens, so the search box does not pull it up.
    requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
  }

  /**
   * Not roster (did differs from tid): temp chats go to the temp chat invite and other groups to
   * the invite members screen, with no permission check. Roster: identifyCanInvite decides,
   * showing client error 161 with the lower-case domain naming when denied, otherwise running the
   * invite-via-other-app task.
   */
  private void onBtnInviteClicked() {
    //fail safe
    if (mobDispGroupData == null) {
      return;
    }

    if (!StringUtil.equals(this.did, this.tid)) {
      if(mobDispGroupData.isTempChat())
      {
        Starter.tempChatRoomInviteMember(this, mobDispGroupData.getDid(),
                mobDispGroupData.getTid());
      }
      else
      {
      //go to BDD732InviteMembersActivity
      BDD732InviteMembersActivity_
        .intent(getActivity())
        .groupData(mobDispGroupData)
        .start();
      }
      return;
    }

    if (!UserType.identifyCanInvite(mobDispGroupData.getWhoCanInvite(), mobDispGroupData.getGroupUserType())) {
      //show message
      ErrorMessageUtil_.getInstance_(getActivity())
        .showMessageByClientErrorCode(
          getActivity(),
          161,
          new String[]{mSkyMobileSetting.getLowerDomainNamingByAppType()}
        );
      return;
    }

    OpenInviteViaOtherAppProxy proxy = new OpenInviteViaOtherAppProxy (
      getActivity(),
      BDD757MActionEnum.Public,
      AbsCoreDataPoint.FromEnum101A.None
    );

    // The task goes to manageAsyncTask before execute, so it is handed over before it starts.
    manageAsyncTask(proxy.getTask());
    proxy.execute();
  }



  /**
   * Must run before the first onResume, since startLoading uses the dataProvider that initList
   * creates; initHeadView must precede initList, which adds headerView to the list.
   */
  protected void initViews(){

    inGroupEventHelper.register(requireActivity(),tid);
    // register intent action
    DeviceEventBroadcastUtil.register(requireActivity(),dataEventReceiver,
      2918,
      2919,
      2923,
      2952,
      2982,
      2905,
      3006,
      3007,
      3016,
      2983,
      GroupDao.GROUP_MEMBER_DATA_NOT_MODIFY,
      11880
    );

    //load ui from cache
    mobDispGroupData = tenantDao.queryMyDispGroupData(tid);


    initCustomActionBar();
    initSearchView();
    initHeadView();
    initList();
  }

  /**
   * Sets the title by roster or members mode and adds the invite button on the right, shown only
   * when the cached Group allows the current user to invite.
   */
  private void initCustomActionBar() {
    actionBar = requireActivity().getActionBar();
    if (actionBar != null){
      actionBar.setDisplayShowCustomEnabled(true);
      actionBar.setDisplayShowTitleEnabled(true);
      actionBar.setDisplayShowHomeEnabled(false);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(StringUtil.equals(did, tid) ? R.string.bdd_730m_1_header_rosterListW : R.string.bdd_730m_1_separator_members);

      // custom layout
      LinearLayout customActionBarContent = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bdd_730m_composite_custom_layout, null);
      Button btnInvite = (Button)customActionBarContent.findViewById(R.id.btn_invite);
      btnInvite.setOnClickListener(v -> onBtnInviteClicked());
      // hide btnInvite
      Group group = GroupDao_.getInstance_(getActivity()).queryGroup(tid);
      if (group == null) {
        btnInvite.setVisibility(View.GONE);
        // Returning here also skips setCustomView, so with no cached group the custom action bar
        // layout is never attached.
        return;
      }
      if (!UserType.identifyCanInvite(group.getWhoCanInvite() ,group.getGroupUserType())) {
        btnInvite.setVisibility(View.GONE);
      } else {
        btnInvite.setVisibility(View.VISIBLE);
      }

      ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT , ActionBar.LayoutParams.WRAP_CONTENT);
      // Keeps the invite button at the end of the bar, centred vertically.
      layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
      actionBar.setCustomView(customActionBarContent,layoutParams);
    }
  }


  /**
   * Reloads on every resume so counts and members reflect changes made on other screens; a
   * member-left notification also restarts loading.
   */
  @Override
  public void onResume() {
    super.onResume();
    this.startLoading();

    if (this.eventReceiver == null) {
      this.eventReceiver = new MemberLeftBroadcastReceiver() {
        @Override
        public void onMatches(NotifyData data) {
          BDD730M1GroupMembersFragment.this.startLoading();
        }
      };
    }
    this.eventReceiver.register(getActivity());
    // These cache actions are handled in cacheUpdatedActionReceiver, which filters them by tid.
    CacheUpdatedActionHelper.registerReceiver(
        getActivity(),
        this.cacheUpdatedActionReceiver,
        "ACTION_updateGlobalUserProfile",
        "ACTION_updateUserProfile",
        "ACTION_updateBuddy",
        "ACTION_updateDomainMemberProfile",
        "CACHE_ITEM_MEMBER_LEAVE",
        "ACTION_updateTenantProfile"
    );
  }

  @Override
  public void onPause() {
    // Mirrors onResume, so neither receiver stays registered while the page is not in the
    // foreground.
    CacheUpdatedActionHelper.unregisterReceiver(getActivity(), this.cacheUpdatedActionReceiver);
    if (this.eventReceiver != null) {
      this.eventReceiver.unregister();
    }
    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // After detach getActivity returns null, and then the unregister calls are skipped.
    if (getActivity() != null) {
      inGroupEventHelper.unregister(getActivity());
      DeviceEventBroadcastUtil.unregister(getActivity(), dataEventReceiver);
    }

  }

  /**
   * Inflated without a parent because initList adds it as the list header; both count rows open
   * their detail screens for tid.
   */
  private void initHeadView() {
    headerView = LayoutInflater.from(getActivity()).inflate(R.layout.bdd730m2_head, null);
    joinRequestLayout = headerView.findViewById(R.id.join_request_layout);
    joinRequestLayout.setOnClickListener(view -> Starter.start730M2JoinRequestFragment(getActivity(), tid));
    outgoingInvitationLayout = headerView.findViewById(R.id.outgoing_invitation_layout);
    outgoingInvitationLayout.setOnClickListener(view -> Starter.start730M2OutgoingInvitationFragment(getActivity(), tid));
    memberLayout = headerView.findViewById(R.id.member_layout);

    joinRequestCount = (TextView) headerView.findViewById(R.id.join_request_count);
    outgoingInviteCount = (TextView) headerView.findViewById(R.id.outgoing_invite_count);
    memberCount = (TextView) headerView.findViewById(R.id.member_count);

  }

  private void initSearchView() {
    // A zero delay makes every keystroke filter immediately; the action button is switched off.
    searchView.setTextChangedDelay(0L);
    searchView.toggleActionButton(false);
    searchView.setListener(searchCriteriaChangeListener);
  }

  private void initList() {
    // loadingBar is set only when the host activity implements LoadingEffectSupport; otherwise it
    // stays null.
    if (getActivity() instanceof LoadingEffectSupport) {
      loadingBar = new LoadingEffectBridge(BDD730M1GroupMembersFragment.this);
      listView.setCustomProgressBar(new LoadingEffectBridge(BDD730M1GroupMembersFragment.this));
    }

    listView.addHeaderView(headerView);

    //load more is not supported in this page
    listView.setEnableLoadMore(false);

    dataProvider = new DataProvider(this.requireActivity(), this.tid);
    dataProvider.addListener(searchProviderListener);
    adapter = new MemberAdapter(dataProvider);
    listView.setAdapter(adapter);
    listView.setPDRListViewListener(pdrListViewListener);

    searchModeHandler = new BDDSearchModeHandler(app, searchView, listView);
    // The big-group flag decides how addSearchMoreBtnOnDemand appends the search footer.
    searchModeHandler.setBigGroup(dataProvider.isBigGroup());
    searchModeHandler.setDefaultStyle(false);
  }

  /**
   * Group data and pending counts load first, then the provider loads the member list.
   */
  private void startLoading() {
    this.startLoadingGroupData();
    this.dataProvider.prepare();
  }

  private void startLoadingGroupData() {
    bgLoadingGroupData();
  }

  /**
   * A Group is passed where DispGroupData is expected; the root check reads mobDispGroupData,
   * which onLoadingGroupDataComplete has just replaced when the fragment is added. Any throwable
   * ends as a null completion, showing the member row but keeping the previous data.
   */
  protected void bgLoadingGroupData(){
    try {
      Group group = this.cacheRevampUtil.forceRetrieveGroup(tid);
      if(group!=null){
        onLoadingGroupDataComplete(group);
        if (this.mobDispGroupData != null && Utils.isRootTenantType(this.mobDispGroupData.getTenantType())) {
          startLoadingRootPendingInfo();
        } else {
          startLoadingPendingInfo(group.getGroupUserType());
        }
      } else {
        onLoadingGroupDataComplete(null);
      }
    } catch (Throwable throwable){
      onLoadingGroupDataComplete(null);
    }
  }

  /**
   * Skips all view work when the fragment is not added; null data still reveals the member row but
   * leaves the subtitle and cached data unchanged.
   */
  protected void onLoadingGroupDataComplete(DispGroupData data) {
    if (!isAdded()) {
      return;
    }
    memberLayout.setVisibility(View.VISIBLE);

    if (data == null) {
      return;
    }

    this.mobDispGroupData = data;
    actionBar.setSubtitle(tenantDao.getTenantName(data.getTid()));
  }

  /**
   * Blocking REST call keyed by did with tid in the argument; a failed result or any throwable
   * ends as a null completion, leaving the counts as they were.
   */
  protected void startLoadingPendingInfo(TenantUserTypeEnum tenantUserTypeEnum) {
    try {
      Ids ids = new Ids().did(did);

      TenantExtGetPendingMemberDataByTidArgData arg = new TenantExtGetPendingMemberDataByTidArgData();
      arg.tid = tid;

      BDD790MRsc rsc = RestRscHolder.getObjectMap(BDD790MRsc.class);

      RestResult<PendingMemberData> pendingMemberDataRestResult = rsc.getPendingMemberDataByTidSync(
        arg,
        ids
      );

      if (pendingMemberDataRestResult.isSuccess()) {
        onLoadingPendingInfoComplete(pendingMemberDataRestResult.getEntity());
      } else {
        onLoadingPendingInfoComplete(null);
      }
    } catch (Throwable throwable) {
      onLoadingPendingInfoComplete(null);
    }
  }

  /**
   * Two cache-first async calls, one for join requests and one for invitations; each passes the
   * entity's underReviewCount to its own completion method.
   */
  protected void startLoadingRootPendingInfo() {
    if (getActivity() == null) {
      return;
    }
    Ids ids = new Ids().did(did).tid(tid);
    RestRscHolder.getObjectMap(BDD730MRsc.class)
      .getPendingCntAsync(
        ids,
        new CacheFirstApiCallback<com.belvalia.bdd.api.android.data.PendingMemberData>(getActivity()) {
          @Override
          public void onCacheFound(RestResult<com.belvalia.bdd.api.android.data.PendingMemberData> restResult) {
            if (restResult.getEntity() != null) {
              onLoadingRootPendingInfoComplete(restResult.getEntity().underReviewCount);
            }
          }

          @Override
          public void onSuccess(RestResult<com.belvalia.bdd.api.android.data.PendingMemberData> restResult) {
            // Status 304 means not modified, so the value already delivered by onCacheFound stays.
            if (restResult.getEntity() != null && restResult.getStatus() != 304) {
              onLoadingRootPendingInfoComplete(restResult.getEntity().underReviewCount);
            }
          }
        }
      );
    if (getActivity() == null) {
      return;
    }
    RestRscHolder.getObjectMap(BDD730MRsc.class)
      .getInviteCntAsync(
        ids,
        new CacheFirstApiCallback<com.belvalia.bdd.api.android.data.PendingMemberData>(getActivity()) {
          @Override
          public void onSuccess(RestResult<com.belvalia.bdd.api.android.data.PendingMemberData> restResult) {
            // Same 304 rule as the pending-count call: a not-modified reply keeps the cached
            // invite count.
            if (restResult.getStatus() == 304) return;
            com.belvalia.bdd.api.android.data.PendingMemberData data = restResult.getEntity();
            // Like the pending-count callback above, a null entity keeps the previous count.
            if (data != null) {
              onLoadingRootInvitedInfoComplete(data.underReviewCount);
            }
          }

          @Override
          public void onCacheFound(RestResult<com.belvalia.bdd.api.android.data.PendingMemberData> restResult) {
            if (restResult.getEntity() != null) {
              onLoadingRootInvitedInfoComplete(restResult.getEntity().underReviewCount);
            }
          }
        }
      );
  }

  /**
   * Writes the join request count back to the group cache, then fills both labels. Example:
   * underReviewCount 3 and inviteCount 0 give " (3)" with the join row visible and the outgoing
   * row gone.
   */
  protected void onLoadingPendingInfoComplete(PendingMemberData pendingMemberData) {
    if (!isAdded()) {
      return;
    }
    if (null == pendingMemberData) {
      return;
    } else {
      cacheRevampUtil.updateGroupPendingCount(tid, pendingMemberData.underReviewCount);
    }

    joinRequestCount.setText(" (" + pendingMemberData.underReviewCount + ")");
    outgoingInviteCount.setText(" (" + pendingMemberData.inviteCount + ")");

    this.joinRequestLayout.setVisibility(
      isShowJoinRequestLayout(pendingMemberData.underReviewCount)? View.VISIBLE : View.GONE
    );
    this.outgoingInvitationLayout.setVisibility(
      isShowPendingInvitationLayout(pendingMemberData.inviteCount)? View.VISIBLE : View.GONE
    );
  }

  /**
   * Root path: updates the cache and the join row only; the invite count arrives separately and is
   * not written to the cache.
   */
  protected void onLoadingRootPendingInfoComplete(int count) {
    cacheRevampUtil.updateGroupPendingCount(tid, count);
    joinRequestCount.setText(" (" + count + ")");
    joinRequestLayout.setVisibility(isShowJoinRequestLayout(count) ? View.VISIBLE : View.GONE);
  }

  protected void onLoadingRootInvitedInfoComplete(int count) {
    outgoingInviteCount.setText(" (" + count + ")");
    this.outgoingInvitationLayout.setVisibility(
      isShowPendingInvitationLayout(count) ? View.VISIBLE : View.GONE
    );
  }

  /**
   * While searching, shows the search-result title and the match count; otherwise the members
   * title with the group's total from mobDispGroupData rather than the list size, or no number
   * when that data is null. Example: a keyword with 5 matches gives " (5)".
   */
  private void displayNumOfMembers(String searchInput, int resultCount) {
    TextView title = (TextView) headerView.findViewById(R.id.title);
    String numberString = "";
    if (StringUtil.isNonEmpty(searchInput)) {
      title.setText(R.string.bdd_730m_1_separator_searchResult);
      numberString = " (" + resultCount + ")";
    } else {
      title.setText(R.string.bdd_730m_1_separator_members);
      if (mobDispGroupData != null ) {
        numberString = " (" + mobDispGroupData.getNumOfMembers() + ")";
      }
    }
    memberCount.setText(numberString);
  }

  /**
   * Removes the member by uid from the provider's data; the adapter reads its list from that
   * provider.
   */
  private void removeMember(String uid) {
    dataProvider.removeItem(uid);
  }

  /**
   * Zero or negative counts hide the row.
   */
  private boolean isShowJoinRequestLayout(int underReviewCount) {
    return underReviewCount > 0;
  }

  private boolean isShowPendingInvitationLayout(int inviteCount) {
    return inviteCount > 0;
  }

  /**
   * Supplies members to the adapter: prepareFullSmallGroupData and passedFilter serve local
   * filtering of the cached member list, while filterBigGroupData asks the server for each
   * keyword.
   */
  private class DataProvider extends BaseSearchProvider<IMemberTypeSearchData> {

    DataProvider(Context context, String tid) {
      super(context, tid);
    }

    @Override
    public List<IMemberTypeSearchData> prepareFullSmallGroupData() {
      return new ArrayList<IMemberTypeSearchData>(memberDao.getAllMemberByTid(tid));
    }

    @Override
    public List<IMemberTypeSearchData> filterBigGroupData(
      String keyword) {
      // Blocking server search with the keyword as display name; on success the results are cached
      // by a high-priority job, their display names are fixed and they are sorted; on failure an
      // empty list is returned.
      TenantUserMapExtGetMemberCacheDataListArgData arg = new TenantUserMapExtGetMemberCacheDataListArgData();
      arg.tid = tid;
      arg.userDispName = keyword;
      BDD899MRsc rsc = RestRscHolder.getObjectMap(BDD899MRsc.class);

      RestResult<SkyListWrapper<MemberCacheInfoData>> restResult = rsc.getMemberCacheDataListSync(arg, new Ids().tid(tid));
      if (restResult.isSuccess()) {
        List<MemberCacheInfoData> resultList = restResult.getEntity().getList();
        long startTime = System.currentTimeMillis();
        JobApi_.getInstance_(app).cacheMemberListByTid(
            new MonitorJobParams(JobPriority.High, "BDD730M1GroupMembersFragment.DataProvider.filterBigGroupData(" + keyword + ")"),
            tid,
            new ArrayList<MemberCacheInfoData>(resultList));
        logger.debug("Pass to cache job spent: " + (System.currentTimeMillis() - startTime) + "ms");
        MemberDisplayRetriever.INSTANCE.batchFixMemberDisplayName(did, resultList, false);
        startTime = System.currentTimeMillis();
        // Sorts by MemberCacheInfoData's natural ordering, after display names were fixed.
        Collections.sort(resultList);
        logger.debug("Sort spent: " + (System.currentTimeMillis() - startTime) + "ms");
        return new ArrayList<IMemberTypeSearchData>(resultList);
      } else {
        return new ArrayList<IMemberTypeSearchData>();
      }
    }

    @Override
    public boolean passedFilter(IMemberTypeSearchData dataItem,
                                   String keyword) {
      // Case-insensitive substring match in the default locale; an empty keyword matches every
      // member. Example: keyword "Ann" matches "Joanna".
      return dataItem.getDisplayUserName().toLowerCase()
          .contains(keyword.toLowerCase());
    }

  }

  /**
   * Packs four members into each list row, so row positions and member indexes differ.
   */
  private class MemberAdapter extends BaseSearchAdapter<IMemberTypeSearchData> {

    MemberAdapter(ISearchProvider<IMemberTypeSearchData> provider) {
      super(provider);
    }

    /**
     * Number of members, not rows; used for the search result count.
     */
    private int getResultCount() {
      return getDataList().size();
    }

    // each row shows four members
    @Override
    public int getCount() {
      int raw = getDataList().size();
      // Rounds up to whole rows: 9 members give 9/4 + 1 = 3 rows, 8 give 2, 0 give 0.
      return raw % 4 == 0 ? raw / 4 : raw / 4 + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View v;
      ViewHolder holder;
      if (convertView == null) {
        v = LayoutInflater.from(getActivity()).inflate(R.layout.bdd730_member_list_item, parent, false);
        holder = new ViewHolder(v);
        v.setTag(holder);
      } else {
        v = convertView;
        holder = (ViewHolder) v.getTag();
      }

      int i = 0;
      int count = getDataList().size();

      do {
        //view 1
        if (position * 4 + i < count) {
          IMemberTypeSearchData iMemberTypeSearchData = (IMemberTypeSearchData) getItem(position * 4 + i);

          holder.layout1.setVisibility(View.VISIBLE);
          bindDataToView(iMemberTypeSearchData, holder.layout1, holder.userPhoto1, holder.userRole1, holder.userName1);
        } else {
          holder.layout1.setVisibility(View.INVISIBLE);
          // A recycled row keeps its old listener and tag, so clearing the listener stops a hidden
          // slot from opening a previous member.
          holder.layout1.setOnClickListener(null);
        }
        i++;

        // view 2
        if (position * 4 + i < count) {
          IMemberTypeSearchData iMemberTypeSearchData = (IMemberTypeSearchData) getItem(position * 4 + i);

          holder.layout2.setVisibility(View.VISIBLE);
          bindDataToView(iMemberTypeSearchData, holder.layout2, holder.userPhoto2, holder.userRole2, holder.userName2);
        } else {
          holder.layout2.setVisibility(View.INVISIBLE);
          holder.layout2.setOnClickListener(null);
        }
        i++;

        //view 3
        if (position * 4 + i < count) {
          IMemberTypeSearchData iMemberTypeSearchData = (IMemberTypeSearchData) getItem(position * 4 + i);

          holder.layout3.setVisibility(View.VISIBLE);
          bindDataToView(iMemberTypeSearchData, holder.layout3, holder.userPhoto3, holder.userRole3, holder.userName3);
        } else {
          holder.layout3.setVisibility(View.INVISIBLE);
          holder.layout3.setOnClickListener(null);

        }
        i++;

        // view 4
        if (position * 4 + i < count) {
          IMemberTypeSearchData iMemberTypeSearchData = (IMemberTypeSearchData) getItem(position * 4 + i);

          holder.layout4.setVisibility(View.VISIBLE);
          bindDataToView(iMemberTypeSearchData, holder.layout4, holder.userPhoto4, holder.userRole4, holder.userName4);
        } else {
          holder.layout4.setVisibility(View.INVISIBLE);
          holder.layout4.setOnClickListener(null);
        }
        i++;

      } while(false);

      return v;
    }

    /**
     * Holds the four slots of one row, each with frame, photo, role badge and name, looked up once
     * per inflated row and reused through the view tag.
     */
    private class ViewHolder {
      private FrameLayout layout1;
      private RoundedImageView userPhoto1;
      private ImageView userRole1;
      private TextView userName1;
      private FrameLayout layout2;
      private RoundedImageView userPhoto2;
      private ImageView userRole2;
      private TextView userName2;
      private FrameLayout layout3;
      private RoundedImageView userPhoto3;
      private ImageView userRole3;
      private TextView userName3;
      private FrameLayout layout4;
      private RoundedImageView userPhoto4;
      private ImageView userRole4;
      private TextView userName4;

      private ViewHolder(View v) {
        layout1 = (FrameLayout) v.findViewById(R.id.fragment1);
        userPhoto1 = (RoundedImageView) v.findViewById(R.id.photo1);
        userRole1 = (ImageView) v.findViewById(R.id.photo_role1);
        userName1 = (TextView) v.findViewById(R.id.member_name1);

        layout2 = (FrameLayout) v.findViewById(R.id.fragment2);
        userPhoto2 = (RoundedImageView) v.findViewById(R.id.photo2);
        userRole2 = (ImageView) v.findViewById(R.id.photo_role2);
        userName2 = (TextView) v.findViewById(R.id.member_name2);

        layout3 = (FrameLayout) v.findViewById(R.id.fragment3);
        userPhoto3 = (RoundedImageView) v.findViewById(R.id.photo3);
        userRole3 = (ImageView) v.findViewById(R.id.photo_role3);
        userName3 = (TextView) v.findViewById(R.id.member_name3);

        layout4 = (FrameLayout) v.findViewById(R.id.fragment4);
        userPhoto4 = (RoundedImageView) v.findViewById(R.id.photo4);
        userRole4 = (ImageView) v.findViewById(R.id.photo_role4);
        userName4 = (TextView) v.findViewById(R.id.member_name4);
      }
    }
  }

  /**
   * A null item returns at once and leaves the slot as it was. The badge goes to owner first, then
   * admin, then robot, else hidden; the photo comes from the URL or, if empty, a tiny letter
   * avatar.
   */
  private void bindDataToView(
      IMemberTypeSearchData iMemberTypeSearchData,
      FrameLayout layout,
      RoundedImageView userPhoto,
      ImageView userRole,
      TextView userName
  ) {
    if (iMemberTypeSearchData == null) {
      return;
    }

    userName.setText(iMemberTypeSearchData.getDisplayUserName());

    if (iMemberTypeSearchData.getTenantUserType() == TenantUserTypeEnum.Owner.value()) {
      userRole.setVisibility(View.VISIBLE);
      userRole.setBackgroundResource(R.drawable.ic_bdd730m_photo_owner);
    } else if(iMemberTypeSearchData.getTenantUserType() == TenantUserTypeEnum.Admin.value()) {
      userRole.setVisibility(View.VISIBLE);
      userRole.setBackgroundResource(R.drawable.ic_bdd730m_photo_admin);
    } else if(UserTypeEnum.Robot.equals(userExtDao.queryUserType(iMemberTypeSearchData.getDisplayUid(),did))) {
      userRole.setVisibility(View.VISIBLE);
      userRole.setBackgroundResource(R.drawable.ic_robot_mask);
    } else {
      userRole.setVisibility(View.INVISIBLE);
    }

    BDDImageLoader.loadPhoto(
        userPhoto,
        StringUtil.isNonEmpty(iMemberTypeSearchData.getDisplayPhotoUrl())
            ?
            new MemberPhotoUrlSource(iMemberTypeSearchData.getDisplayPhotoUrl())
            :
            new LetterAvatarSource(iMemberTypeSearchData.getDisplayUid(), iMemberTypeSearchData.getDisplayUserName(), ImageSizeEnum.Tiny)
    );

    // The click listener reads the member back from this tag.
    layout.setTag(iMemberTypeSearchData);
    layout.setOnClickListener(onMemberViewClickListener);
  }

  /**
   * Ignores broadcasts arriving before the adapter exists, without an action, with no extras, or
   * that needHandle rejects for this tid.
   */
  private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (adapter == null || intent.getAction() == null) {
        return;
      }
      if (!CacheUpdatedActionHelper.needHandle(intent, null, tid)) {
        return;
      }
      Bundle extras = intent.getExtras();
      if (extras == null) {
        return;
      }

      String action = intent.getAction();
      switch (action) {
        case "ACTION_updateUserProfile":
          int total = extras.getInt("EXTRA_total");
          int count = extras.getInt("EXTRA_count");
          if (total == count) {
          }
          break;
        case "CACHE_ITEM_MEMBER_LEAVE":
          String uid = extras.getString("EXTRA_uid");
          if (StringUtil.isNonEmpty(uid)) {
            // Only a non-empty uid is removed, so a blank extra changes nothing.
            removeMember(uid);
          }
          break;
        case "ACTION_updateTenantProfile":
          mobDispGroupData = tenantDao.queryMyDispGroupData(tid);
          // Uses the current search constraint and the adapter's member count, so the label
          // matches whether a search is active.
          displayNumOfMembers(dataProvider.getCurrentConstraintSeq(), adapter.getResultCount());
          break;
        default:
          break;
      }
    }
  };

  private SearchProviderListener<IMemberTypeSearchData> searchProviderListener = new SearchProviderListener<IMemberTypeSearchData>() {
    @Override
    public void onDataInitialized() {
    }

    // While new data loads, pull-to-refresh is off, progress runs and member taps are blocked.
    @Override
    public void onDataLoading(String finalKeyword) {
      if (getActivity() == null || !isAdded()) {
        return;
      }

      listView.setPullRefreshEnable(false);
      loadingBar.progressiveStart();
      isItemClickable = false;
    }

    @Override
    public void onDataLoaded(String finalKeyword, int resultSize) {
      // Skips view work when the fragment is no longer attached.
      if (getActivity() == null || !isAdded()) {
        return;
      }

      isItemClickable = true;
      loadingBar.progressiveStop();
      listView.stopRefresh();
      // Pull-to-refresh is allowed only on the unfiltered list.
      listView.setPullRefreshEnable(StringUtil.isEmpty(finalKeyword));
      addSearchMoreBtnOnDemand(finalKeyword);
    }

    @Override
    public void onItemFilterPassed(IMemberTypeSearchData dataItem, String finalKeyword) {
    }

    @Override
    public void onDataChanged(List<? extends IMemberTypeSearchData> dataList) {
      // Keeps the count label in step with each new list.
      displayNumOfMembers(dataProvider.getCurrentConstraintSeq(), dataList.size());
    }
  };

  /**
   * Assuming isAppend reports whether the footer is attached, the footer ends up attached when the
   * keyword is empty and removed when one is set; for a big group with a keyword it is appended
   * and then removed.
   */
  private void addSearchMoreBtnOnDemand(String searchKeyword){
    if(searchModeHandler.isBigGroup() && !searchModeHandler.isAppend()){
      searchModeHandler.appendFooter();
    }

    if(StringUtil.isNonEmpty(searchKeyword)){
      listView.stopRefresh();
      searchModeHandler.removeFooter();
    }else if(!searchModeHandler.isAppend()){
      searchModeHandler.appendFooter();
    }
  }

  /**
   * Opens the member view for the tapped slot's uid within this did and tid, and ignores taps
   * while the provider is loading.
   */
  private View.OnClickListener onMemberViewClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (!isItemClickable) {
        return;
      }
      IMemberTypeSearchData data = (IMemberTypeSearchData) v.getTag();
      MemberViewStarter.start(
          requireActivity(),
          did,
          tid,
          data.getDisplayUid(),
          null
      );
    }
  };

}
