/*
 * Shows one group's activity wall as a paged list that mixes notes, events, polls, tasks, files,
 * links and albums, with a row view chosen by each item's app code type. The loading overrides
 * send listWallActivityAsync for the fragment's tid and block on wallApiCallback.waitForCache,
 * while the callback's onSuccess writes fresh results into the proxy memory cache and passes them
 * to onNewDataArrive. Next pages are requested from the last shown item's activityUuid. A floating
 * menu opens the create screen for each content type, and tapping a row opens that item's detail
 * screen. A cache broadcast receiver and a service-menu listener are attached while the view is
 * set up and detached in onDestroy.
 */
package com.cydador.bdd.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.WallActivityListWallActivityArgData;
import com.belvalia.bdd.api.android.resource.BDD740MRsc;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.lnk.android.data.LinkEbo;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.acc.android.ui.LoadingEffectBridge;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bda.android.ui.AlbumWallItemView_;
import com.cydador.bda.android.ui.BDDCustom400CreateEditFragment;
import com.cydador.bdd.android.app.CacheAction;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.ExtraHandler;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.ui.PollWallItemView_;
import com.cydador.bdt.android.ui.TaskWallItemView_;
import com.cydador.common.android.widget.ActionGuideUtil;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.ui.EventItemView_;
import com.cydador.fms.android.ui.FileWallItemView;
import com.cydador.fms.android.ui.FileWallItemView_;
import com.cydador.lnk.android.ui.LinkWallItemView_;
import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.ui.NoteItemView_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.http.SkyOkHttpProxy;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.UserDefaultPreference;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;
import com.ralvovo.ama.widget.PromotedActionsMenu;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD800M1MainWallFragment extends WallStyleListFragment<RestResult<SkyListWrapper<WallActivityIntf>>, WallActivityIntf>
    implements CacheAction {

  /**
   * Redraws the list when one of the cache actions subscribed in registerCacheBroadcastReceiver
   * arrives; intents without an action are dropped before the extras are read.
   */
  private BroadcastReceiver cacheUpdateReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.getAction() == null) {
        return;
      }
      Bundle bundle = intent.getExtras();
      ExtraHandler handler = new ExtraHandler();

      // refresh adapter unless an update was handled and more broadcasts follow
      boolean doRefresh = !handler.handle(bundle) || handler.isLast();

      // Worked cases: if handle returns false, doRefresh is true; if it returns true and isLast is
      // false, nothing redraws; if both are true, it redraws. No refresh happens while adapter is
      // still null.
      if (doRefresh && adapter != null) {
        refreshAdapter();
      }
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Registered before the base view is built; onDestroy unregisters the same receiver object.
    registerCacheBroadcastReceiver(cacheUpdateReceiver, getActivity());

    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * Subscribes the given receiver to the five action names below through CacheUpdatedActionHelper;
   * this fragment passes cacheUpdateReceiver.
   */
  public void registerCacheBroadcastReceiver(BroadcastReceiver receiver, Context context) {
    CacheUpdatedActionHelper.registerReceiver(context, receiver,
        "ACTION_updateUserProfile",
        "ACTION_updateGlobalUserProfile",
        "ACTION_updateAppIcon",
        "ACTION_updateTenantProfile",
        "ACTION_updateBuddy");
  }

  private static final Logger logger = LoggerFactory.getLogger(BDD800M1MainWallFragment.class);

  /**
   * Identifies the wall being shown: it goes into Ids for each list request, into row binding,
   * into every create screen and into the groupDao lookup. Both loaders throw when it is null.
   */
  public String tid;

  /**
   * Handed to each adapter built in createAdapter, which passes it to row views when they are
   * first created.
   */
  protected String currentLoginUserId;

  /**
   * Kept from onCreateFloatActions so the main-button listener and promoteButtonListener act on
   * the same menu.
   */
  protected PromotedActionsMenu floatActions;

  /**
   * Shared by the first-page and next-page requests. A network success is cached and displayed,
   * while onCacheFound does nothing; the loaders instead read results through waitForCache.
   */
  protected CacheFirstApiCallback<SkyListWrapper<WallActivityIntf>> wallApiCallback = new CacheFirstApiCallback<SkyListWrapper<WallActivityIntf>>(this) {
    @Override
    public void onSuccess(RestResult<SkyListWrapper<WallActivityIntf>> result) {
      // The result goes into the proxy's memory cache before onNewDataArrive receives it.
      SkyOkHttpProxy.INSTANCE.putMemoryCache(result);

      onNewDataArrive(result);
    }

    @Override
    public void onCacheFound(RestResult<SkyListWrapper<WallActivityIntf>> cache) {
      //do nothing
    }
  };

  /**
   * Builds one row per wall item and routes every row tap to onWallItemClick through the item and
   * position stored in the view's tags.
   */
  protected class WallDataAdapter extends ArrayAdapter<WallActivityIntf> implements View.OnClickListener {
    protected final BDD800M1MainWallFragment mainUI;

    /**
     * Copied into a ServiceItemListView only when that view is first built, so a later change does
     * not reach rows already created.
     */
    private String currentLoginUserId;

    public void setCurrentLoginUserId(String currentLoginUserId) {
      this.currentLoginUserId = currentLoginUserId;
    }

    public WallDataAdapter(BDD800M1MainWallFragment mainUI, List<WallActivityIntf> objects) {
      super(mainUI.getActivity(), 0, objects);
      this.mainUI = mainUI;
    }

    @Override
    public int getViewTypeCount() {
      // Must cover every value getItemViewType can return, which are AppCodeTypeEnum ordinals, so
      // one type per constant.
      return AppCodeTypeEnum.values().length;
    }

    @Override
    public int getItemViewType(int position) {
      WallActivityIntf item = getItem(position);
      // Items that are null or have no app code share the Unused_0 ordinal, so they get their own
      // recycled pool apart from typed items.
      return (item == null || item.getAppCodeType() == null) ? AppCodeTypeEnum.Unused_0.ordinal()
          : item.getAppCodeType().ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      WallActivityIntf item = getItem(position);
      View view = null;
      // isCompact is read on each call, so a change shows as rows are next drawn; compact rows
      // ignore convertView and are built anew every time.
      if(isCompact) {
        ServiceItemCompactView serviceItemCompactView = ServiceItemCompactView_.build(getContext());
        // A null item binds with an empty tid, while list mode binds with the fragment's tid.
        serviceItemCompactView.bind(item==null?"":item.getTid(), item);
        view = serviceItemCompactView;
        // onClick reads back both tags, the item and its boxed position.
        view.setTag(item);
        view.setTag(R.id.eboIndex4Tag, position);
        serviceItemCompactView.setIsMyWall(false);
        view.setOnClickListener(this);

      } else {
        // Reuses a recycled row when one is offered; only a new row gets its listener, moment flag
        // and user id, so those are set once per view.
        ServiceItemListView serviceItemListView = (ServiceItemListView) convertView;

        if (serviceItemListView == null) {
          serviceItemListView = buildServiceItemView(item == null ? null : item.getAppCodeType());
          serviceItemListView.setIsMoment(mainUI.isMoment());
          serviceItemListView.setOnClickListener(this);
          serviceItemListView.setCurrentLoginUserId(currentLoginUserId);
        }

        // Binding and tagging run for new and reused rows alike, since a recycled row still holds
        // another position's item.
        serviceItemListView.bind(mainUI.tid, item);
        view = serviceItemListView;
        view.setTag(item);
        view.setTag(R.id.eboIndex4Tag, position);
        serviceItemListView.setDisplayServiceName(true);

        // check if contentTextView last line is displayed fully, if it is not ellipsized, it means the content is fully displayed,
        // so we can add it to readTracker.
        final ServiceItemListView tmpView = serviceItemListView;
        // Posted so the check runs after the text has been laid out, because getLayout can return
        // null before that. Example: three lines with an ellipsis count of 0 on the third marks
        // the item read; 12 cut characters on that line leave it unread.
        serviceItemListView.post(new Runnable() {
          @Override
          public void run() {
            TextView contentTextView = tmpView.getContentTextView();
            if(contentTextView != null) {
              Layout layout = contentTextView.getLayout();
              if(layout != null) {
                int lineCounts = layout.getLineCount();
                if(lineCounts > 0) {
                  // lineCounts-1 indexes the last line, and the count is the number of characters
                  // cut from it.
                  int ellipsisCount = layout.getEllipsisCount(lineCounts-1);
                  if(ellipsisCount <= 0) {
                    tmpView.readSvcItem();
                  }
                }
              }
            }
          }
        });
      }

      return view;
    }

    @Override
    public void onClick(View v) {
      // The position tag is unboxed to int, so every clickable row must carry it; getView sets it
      // in both modes.
      mainUI.onWallItemClick((WallActivityIntf)v.getTag(), (Integer) v.getTag(R.id.eboIndex4Tag), v);
    }

    /**
     * A null code becomes Note, and any code without its own case also gets a note view. File rows
     * additionally get this fragment as their parent.
     */
    protected ServiceItemListView buildServiceItemView(AppCodeTypeEnum appCode) {
      appCode = (appCode == null) ? AppCodeTypeEnum.Note : appCode;

      switch (appCode) {
        case Album:
          return AlbumWallItemView_.build(getContext());
        case Event:
          return EventItemView_.build(getContext());
        case Note:
        case Bulletin:
          return NoteItemView_.build(getContext());
        case Poll:
          return PollWallItemView_.build(getContext());
        case Todo:
          return TaskWallItemView_.build(getContext());
        case File:
          FileWallItemView fileWallItemView = FileWallItemView_.build(getContext());
          fileWallItemView.setParentFragment(mainUI);
          return fileWallItemView;
        case Link:
          return LinkWallItemView_.build(getContext());
        default:
          return NoteItemView_.build(getContext());
      }
    }
  } // End WallDataAdapter

  @Override
  protected boolean onCreateFloatActions(PromotedActionsMenu floatActions) {

    // Stored before wiring so the main-button listener below reaches this menu through the field.
    this.floatActions = floatActions;

    // Each id here must match a case in promoteButtonListener, which starts that type's create
    // screen; for example 404, shown with the "fms" icon, leads to the file picker.
    floatActions.addItem(405,
                         AppIconSVGSource.fromColorRes(getActivity(), "bdp", R.color.white),
                         R.string.bdd_system_common_svcName_sPoll,
                         promoteButtonListener);
    floatActions.addItem(407,
                         AppIconSVGSource.fromColorRes(getActivity(), "lnk", R.color.white),
                         R.string.bdd_system_common_svcName_sLink,
                         promoteButtonListener);
    floatActions.addItem(404,
                         AppIconSVGSource.fromColorRes(getActivity(), "fms", R.color.white),
                         R.string.bdd_system_common_svcName_sFile,
                         promoteButtonListener);
    floatActions.addItem(403,
                         AppIconSVGSource.fromColorRes(getActivity(), "bda", R.color.white),
                         R.string.bdd_system_common_svcName_sAlbum,
                         promoteButtonListener);
    floatActions.addItem(402,
                         AppIconSVGSource.fromColorRes(getActivity(), "evt", R.color.white),
                         R.string.bdd_system_common_svcName_sEvent,
                         promoteButtonListener);
    floatActions.addItem(401,
                         AppIconSVGSource.fromColorRes(getActivity(), "bdt", R.color.white),
                         R.string.bdd_system_common_svcName_sTask,
                         promoteButtonListener);
    floatActions.addItem(400,
                         AppIconSVGSource.fromColorRes(getActivity(), "nts", R.color.white),
                         R.string.bdd_system_common_svcName_sNote,
                         promoteButtonListener);

    // When a tid is set and paidLockUtil reports it locked, the main button shows the lock dialog
    // instead of toggling the menu; a null tid skips the check.
    this.floatActions.setMainItemClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        if(tid!=null && paidLockUtil.isLockedStateByDid(tid)){

          paidLockUtil.showLockedDialog(getActivity());

        } else {

          BDD800M1MainWallFragment.this.floatActions.onMenuClick();

        }
      }
    });

    return true;
  }

  protected PromotedActionsMenu.PromoteButtonListener promoteButtonListener = new PromotedActionsMenu.PromoteButtonListener() {
    @Override
    public void onButtonClick(int id) {

      // The menu closes before any screen starts, even for an id that matches no case.
      floatActions.closePromotedActions();

      // Named reference used by every case, including the nested permission callback.
      final BDD800M1MainWallFragment fragment = BDD800M1MainWallFragment.this;

      switch (id) {
        case 400:
          Starter.startBDDCustom570M1(fragment.getActivity(), fragment.tid, null, false, false);
          break;
        case 401:
          Starter.startBDT650MCreate(null, RequestCodeStore.CREATE_TASK, fragment.tid, false, false, fragment.getActivity());
          break;
        case 402:
          Starter.startBDDCustom500M2Create(fragment.getActivity(), fragment.tid, Integer.valueOf(RequestCodeStore.CREATE_EVENT), false, fragment);
          break;
        case 403:
          BDDCustom400CreateEditFragment.start(fragment.getActivity(), null, fragment.tid, BDDCustom400CreateEditFragment.FunctionType.Create, true, false, false, true);
          break;
        case 404:
          // The chooser opens only once storage access is granted; the picked file returns to this
          // fragment under GET_FILE_PATH.
          PermissionCheckUtil.checkWithAlert(fragment.getActivity(), new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
              Intent intent = new Intent();
              intent.setType("*/*");
              // Below KitKat the generic get-content picker is used; from KitKat on, the document
              // picker with CATEGORY_OPENABLE offers only files that can be opened as streams.
              if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent.setAction(Intent.ACTION_GET_CONTENT);
              } else {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
              }

              fragment.startActivityForResult(Intent.createChooser(intent,
                  BDD800M1MainWallFragment.this.getString(R.string.fms_100m_4_filterHeader_choose)),
                  RequestCodeStore.GET_FILE_PATH);
            }
          }, PermissionType.ACCESS_STORAGE);
          break;
        case 405:
          Starter.startBDDCustom605M(fragment.tid, Integer.valueOf(RequestCodeStore.CREATE_POLL), false, fragment.getActivity());
          break;
        case 407:
          Starter.startLNK450MCreate(null, RequestCodeStore.CREATE_LINK, fragment.tid, false, false, false, fragment.getActivity());
          break;

        default:
          break;
      }
    }
  };

  @Override
  protected ArrayAdapter<WallActivityIntf> createAdapter(List<WallActivityIntf> result) {
    // Every new adapter receives the current login user id before any row is built.
    WallDataAdapter adapter = new WallDataAdapter(this, result);
    adapter.setCurrentLoginUserId(currentLoginUserId);
    return adapter;
  }

  /**
   * Open detail UI
   * @param wallActivity
   * @param position
   * @param pressedView
   */
  public void onWallItemClick(WallActivityIntf wallActivity, int position, View pressedView) {
    // The pressed row is kept as the list view's tag while the detail screen starts.
    mPdrListView.setTag(pressedView);

    // This one false value is passed for each suppress argument in the calls below.
    Boolean suppressRead = false;

    // The item's own tid goes to the detail screen, not the fragment's field it shadows.
    String tid= wallActivity.getTid();
    // A null app code opens as a note, matching the adapter; types not listed open nothing.
    AppCodeTypeEnum appCode = wallActivity.getAppCodeType();
    switch (appCode == null ? AppCodeTypeEnum.Note : appCode) {
      case Album:
        Starter.startBDDCustom400M3(getActivity(), this, (AlbumEbo)wallActivity, tid, suppressRead, suppressRead, true, suppressRead, Boolean.valueOf(isMyMoment()), true, position);
        break;
      case Event:
        Starter.startBDDCustom500M3(getActivity(), this, (EventEbo) wallActivity, tid, suppressRead, position, false);
        break;
      case Bulletin:
      case Note:
        Starter.startBDDCustom550M3(getActivity(), this, (PostEbo) wallActivity, tid, suppressRead, position);
        break;
      case Poll:
        Starter.startBDDCustom600M3(getActivity(), this, (PollEbo) wallActivity, tid, suppressRead, position, false, false);
        break;
      case Todo:
        Starter.startBDD650MDetail(getActivity(), this, (TaskEbo) wallActivity, tid, suppressRead, false, position, -1, false);
        break;
      case File:
        Starter.startFMS100MDetail(getActivity(), this, (FileStorageEbo) wallActivity, tid, suppressRead, position);
        break;
      case Link:
        Starter.startBDDCustom450M3(getActivity(), this, (LinkEbo) wallActivity, tid, suppressRead, position);
        break;
    }
  }

  @Override
  protected RestResult<SkyListWrapper<WallActivityIntf>> loadData(boolean forceLoadFromNetwork) {
    RestResult<SkyListWrapper<WallActivityIntf>> result = null;

    // Sends the first-page request with a null argument and blocks until waitForCache yields. Only
    // a forced load returns that result, after caching it; otherwise null is returned and the data
    // reaches the list through onSuccess.
    BDD740MRsc rsc = RestRscHolder.getObjectMap(BDD740MRsc.class);

    if (tid == null) {
      // The message is the current thread's stack frames joined with no separator.
      throw new RuntimeException(buildStackTraceString(Thread.currentThread().getStackTrace()));
    }

    rsc.listWallActivityAsync(null, new Ids().tid(tid), wallApiCallback);
    result = wallApiCallback.waitForCache();
    if (forceLoadFromNetwork && result != null) {
      SkyOkHttpProxy.INSTANCE.putMemoryCache(result);
      return result;
    }

    return null;
  }

  /**
   * A null result counts as no new data; for example status 200 gives true and 304 gives false.
   */
  @Override
  protected boolean hasNewData(RestResult<SkyListWrapper<WallActivityIntf>> cache, RestResult<SkyListWrapper<WallActivityIntf>> result) {
    // 304: not modified
    return result != null && result.getStatus() != 304;
  }

  @Override
  protected RestResult<SkyListWrapper<WallActivityIntf>> loadNextPageInBackground(RestResult<SkyListWrapper<WallActivityIntf>> cache) {
    RestResult<SkyListWrapper<WallActivityIntf>> nextPage = null;

    // Paging is keyed to the last row: with 20 rows shown, the item at index 19 supplies
    // activityUuid for the request.
    WallDataAdapter adapter = (WallDataAdapter) this.adapter;
    WallActivityIntf lastItem =  adapter.getItem(adapter.getCount() - 1);
    WallActivityListWallActivityArgData arg = new WallActivityListWallActivityArgData();
    arg.activityUuid = lastItem.getActivityUuid();

    if (tid == null) {
      throw new RuntimeException(buildStackTraceString(Thread.currentThread().getStackTrace()));
    }

    Ids ids = new Ids().tid(this.tid);

    RestRscHolder.getObjectMap(BDD740MRsc.class).listWallActivityAsync(arg, ids, wallApiCallback);
    // Blocks for the page result; a non-null page is cached and returned, otherwise null.
    nextPage = wallApiCallback.waitForCache();
    if (nextPage != null) {
      SkyOkHttpProxy.INSTANCE.putMemoryCache(nextPage);
      return nextPage;
    }

    return null;
  }

  @Override
  protected void appendCollection(List<WallActivityIntf> allDate, RestResult<SkyListWrapper<WallActivityIntf>> cache) {
    // A null result or entity adds nothing, so the collected list stays as it was.
    if (cache != null && cache.getEntity() != null) {
      allDate.addAll(cache.getEntity().getList());
    }
  }

  @Override
  protected boolean hasNextPage(RestResult<SkyListWrapper<WallActivityIntf>> result) {
    // The entity's moreInfo flag decides whether another page is requested.
    return result.getEntity().getMoreInfo();
  }

  @Override
  protected boolean getForceRefreshFlag() {
    // Read from wallUtils and reset to false by clearForceRefreshFlag.
    return wallUtils.isNeedRefresh();
  }

  @Override
  protected void clearForceRefreshFlag() {
    wallUtils.setNeedsRefresh(false);
  }

  /**
   * Added only when the service menu was open at load, so the create-button guide waits until the
   * menu closes.
   */
  private BDD713M1InGroupFrameActivity.OnSvcMenuStateChanged onSvcMenuStateChanged = new BDD713M1InGroupFrameActivity.OnSvcMenuStateChanged() {
    @Override
    public void onSvcMenuStateChanged(boolean isOpen) {
      if (!isOpen) {
        showCreateButtonActionGuide();
      }
    }
  };

  @Override
  protected String getServicesName() {
    return "wall";
  }

  @Override
  protected boolean hasSearchBar() {
    return true;
  }

  @Override
  protected int getGuideLayoutRes() {
    return -1;
  }

  /**
   * Shows the action guide tooltip on the create button when the user may post and the service menu is closed
   */
  private void showCreateButtonActionGuide() {
    // The guide needs a first child in promoteButton, a stored group for tid that allows posting,
    // and a service menu not open on load; ActionGuideUtil then decides through showWhenCondition
    // under the "KEY_WALL_CREATE_BUTTON" key.
    Group entity = groupDao.queryGroup(tid);

    if (promoteButton != null && promoteButton.getChildCount() > 0 &&
        promoteButton.getChildAt(0) != null && entity != null && entity.allowedToPost()) {
      if (getActivityInstance() != null) {
        boolean isServiceMenuOpen = getActivityInstance().isSvcMenuIsOpenOnLoad();
        if (!isServiceMenuOpen) {
          ActionGuideUtil.with(requireActivity(), promoteButton.getChildAt(0), "KEY_WALL_CREATE_BUTTON", R.string.bdd_740m_1_info_plusBtn, ActionGuideUtil.TooltipPosition.TOP).showWhenCondition();
        }
      }
    }
  }

  @Override
  protected void afterViews() {
    super.afterViews();

    // Runs after super.afterViews has set up the list. If the host's service menu was open at
    // load, the guide waits for onSvcMenuStateChanged; otherwise it is tried right away.
    mPdrListView.setCustomProgressBar(new LoadingEffectBridge(this));
    queryGroupType();
    if (getActivity() instanceof BDD713M1InGroupFrameActivity) {
      BDD713M1InGroupFrameActivity activity = (BDD713M1InGroupFrameActivity) getActivity();
      if (activity.isSvcMenuIsOpenOnLoad()) {
        activity.addOnSvcMenuStateChanged(onSvcMenuStateChanged);
      } else {
        showCreateButtonActionGuide();
      }
    }
  }

  @Override
  protected String getGroupTid() {
    return tid;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes the receiver registered in onCreateView; the listener removal checks the same
    // open-on-load condition used in afterViews to add it.
    CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdateReceiver);
    if (getActivity() instanceof BDD713M1InGroupFrameActivity) {
      BDD713M1InGroupFrameActivity activity = (BDD713M1InGroupFrameActivity) getActivity();
      if (activity.isSvcMenuIsOpenOnLoad()) {
        activity.removeOnSvcMenuStateChange(onSvcMenuStateChanged);
      }
    }
  }

  /**
   * Appends each frame's toString with no separator; a null or empty array yields an empty string.
   */
  private static String buildStackTraceString(StackTraceElement[] stackTrace) {
    StringBuilder sb = new StringBuilder();

    if (stackTrace != null && stackTrace.length > 0) {
      for (StackTraceElement e : stackTrace) {
        sb.append(e.toString());
      }
    }

    return sb.toString();
  }

  /**
   * False by default, so rows use list views until onSwitchCompactClick reads the "is_compact"
   * preference. No refresh is started here, so shown rows keep their style until they are drawn
   * again.
   */
  private boolean isCompact;
  public void onSwitchCompactClick() {
    isCompact = UserDefaultPreference.getIsCompact("is_compact");
  }
}
