package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BatchCompleteTaskArgData;
import com.belvalia.bdd.api.android.data.CompleteTaskData;
import com.belvalia.bdd.api.android.data.CompleteTaskResultData;
import com.belvalia.bdd.api.android.data.EformSourceAppEnum;
import com.belvalia.bdd.api.android.resource.BDD782MRsc;
import com.belvalia.bpm.android.data.ProcessEbo;
import com.belvalia.bpm.android.data.ProcessQueryBean;
import com.belvalia.bpm.android.data.TodoEbo;
import com.belvalia.bpm.android.data.TodoQueryBean;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.PunchFlowStateFsm;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpenseStateFsm;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveStateFsm;
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.belvalia.lvs.android.data.LeaveStateEnum;
import com.belvalia.lvs.android.data.OtStateEnum;
import com.belvalia.lvs.android.data.OvertimeReqEbo;
import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.rfa.android.data.RequestFlowStateFsm;
import com.cydador.acc.android.notification.RouteUtil;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.util.BottomListDialog;
import com.cydador.bdd.android.util.OnTabItemListener;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.AmaListAdapter;
import com.ralvovo.ama.widget.BDDSvcTopFilterView;
import com.ralvovo.ama.widget.PromotedActionsMenu;
import com.solrotor.abs.android.data.FlowStateEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD779M2ApprovalsFragment extends ServiceListFragment<AmaEbo>
    implements OnTabItemListener,
               BDDSvcTopFilterView.FilterClickListener, BDDSvcTopFilterView.MenuClickListener {
  
  // item view types
  private static final int    ERS                 = 0;
  /**
   * ERS through OTS are the adapter's item view types; their values 0 to 5 must stay below
   * getViewTypeCount, and ERS also serves any unmatched app code.
   */
  private static final int    LVE                 = 1;
  private static final int    LVS                 = 2;
  private static final int    CCN                 = 3;
  private static final int    RFA                 = 4;
  private static final int    OTS                 = 5;

  private static final Logger logger              = LoggerFactory.getLogger(BDD779M2ApprovalsFragment.class);
  private Integer             tabIndex            = 0; // 0: to approve 1: approved 2: submitted
  /**
   * The order of entries fixes what each filterIndex means in loadServiceList and
   * getProcessQueryBean, so reordering them changes which app code is queried.
   */
  private String[]            FILTER_MENUS;

  protected RelativeLayout    allSelectView;

  /**
   * Its checked state is read before it is toggled in onSelectAllOptionClick, so it decides
   * whether that click selects or clears all rows.
   */
  protected CheckBox          selectCheckButton;

  // true: have been approved data, false: no data
  protected boolean           hasApprovals        = false;

  private boolean             isMultiMode         = false;
  private boolean             isSelectAll         = false;

  /**
   * Rows chosen for approval or rejection; callers synchronize on this list and keep it in step
   * with the ListView's checked positions.
   */
  private final List<AmaEbo>  batchData           = new ArrayList<AmaEbo>();

  /**
   * Domain id read once in afterViews and sent with every list and complete-task call.
   */
  private String              currentDid          = null;

  private ActionBar           actionBar;
  private ProgressDialog      progress;

  /**
   * Remembers, per tab index, which state-filter entry was chosen, so returning to a tab restores
   * its filter and colour.
   */
  private Map<Integer, Integer> statFilterRecords = new HashMap<Integer, Integer>();

  /**
   * Null means no state filter; otherwise it is the entry of stateFsms picked from the right-hand
   * menu.
   */
  private FlowStateEnum stateFsm;
  /**
   * Holds the five states offered on tabs 1 and 2, in menu order after "all"; it is null on tab 0.
   */
  private FlowStateEnum[] stateFsms;
  private List<String> titles;
  protected RouteUtil             routeUtil;

  /**
   * Both constants are sent as a notify parameter key and value when an item is routed, so the
   * target screen can tell where it came from.
   */
  public static final String DASHBOARD_PATH = "dashboard";
  public static final String ROUTE_PATH     = "notifyfrom";

  // time of the last accepted tab click, used to ignore rapid repeated taps
  private static long lastClickTime;

  @Override
  protected void afterViews() {
    super.afterViews();

    mPdrListView.setIsNeedNested(false);
    // Must be set before the first load, since loadServiceList puts it into every query.
    currentDid = mSettings.getCurrentDomainId();
    
    // Buddy-type apps get a shorter menu: all, expense, request. There filterIndex 2 means request
    // rather than leave, and the loaders check the app type again to match this.
    if(AppType.isBuddyType(getActivity())){
      FILTER_MENUS = new String[]{
          getString(R.string.bdd_779m_2_filterMenu_all),
          getString(R.string.bdd_779m_2_filterMenu_expense),
          EformSourceAppEnum.Rfa.toString(getActivity())
      };
    }else{
      FILTER_MENUS = new String[]{
          getString(R.string.bdd_779m_2_filterMenu_all),
          getString(R.string.bdd_779m_2_filterMenu_expense),
          getString(R.string.bdd_779m_2_filterMenu_leave),
          EformSourceAppEnum.Ccn.toString(getActivity()),
          EformSourceAppEnum.Rfa.toString(getActivity()),
          EformSourceAppEnum.Ots.toString(getActivity())
      };
    }

    actionBar = getActivity().getActionBar();
    actionBar.setTitle(getString(R.string.bdd_779m_1_header_dWorkflow));

    // Starts on the assigned tab only when hasApprovals is already true at this point; otherwise
    // it opens on the created tab.
    tabIndex = hasApprovals ? 0 : 2;
    mPdrListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

    // Registers this fragment as the filter-click listener; onFilterClick then sets the inherited
    // filterIndex the loaders read.
    showFilterBar(0, 0, false, FILTER_MENUS, null, this, null, null, null);
    setBottomTab(true);
    this.initProgressBar();
    
    DoBarHelper.setDefaultSubtitle(this);
    // Must run after tabIndex is chosen, because the batch toggle is only shown on tab 0.
    this.updateBatchOperation(tabIndex);
    // Builds the right-hand state menu for the starting tab and restores any recorded choice for
    // it.
    this.initStateFilter();

    // change the left icon
    this.topFilterView.setLeftIcon(R.drawable.ic_eform_dark_20);
    this.topFilterView.setMenuClickListener(this);
  }
  
  /**
   * Builds the state menu for the current tab and applies the recorded choice from
   * statFilterRecords, or "all" when none is recorded. For example, returning to tab 2 with 3
   * recorded sets stateFsm to stateFsms[2] (Rejected) and turns the label red.
   */
  private void initStateFilter(){
    List<String> menus = new ArrayList<String>();
    // Only the approved and created tabs filter by state; tab 0 gets an empty menu.
    if(tabIndex == 1 || tabIndex == 2){
      stateFsms = new FlowStateEnum[]{ FlowStateEnum.Processing,FlowStateEnum.Approved,FlowStateEnum.Rejected,FlowStateEnum.Cancelled,FlowStateEnum.Withdrawn };
      menus.add(getString(R.string.bdd_779m_2_filterStatusMenu_all));
      for(FlowStateEnum fse : stateFsms){
        menus.add(fse.toString(getContext()));
      }
    }else{
      stateFsms = null;
    }

    Integer filterIndex = statFilterRecords.get(tabIndex);
    if(filterIndex != null && filterIndex >= 0){
      if(filterIndex == 0){
        stateFsm = null;
      }else{
        // Menu entry 0 is "all", so entry n maps to stateFsms[n - 1].
        stateFsm = stateFsms[filterIndex - 1];
      }
      setStatusColor(filterIndex);
      statFilterRecords.put(tabIndex, filterIndex);
      this.topFilterView.initRightFilterMenu(filterIndex, menus.toArray(new String[0]));
    }else{
      stateFsm = null;
      setStatusColor(0);
      statFilterRecords.put(tabIndex, 0);
      this.topFilterView.initRightFilterMenu(0,menus.toArray(new String[0]));
    }
  }
  
  /**
   * Shows the batch toggle only on tab 0 and binds it to switch between multi-select and normal
   * mode. The argument is the target tab, since onItemSelected calls this before storing the new
   * index.
   */
  private void updateBatchOperation(Integer tabIndex){
    if(topFilterView !=null){
      View batchOperationView = this.topFilterView.getBatchOperationView();
      if(batchOperationView != null){
        if(tabIndex == 0){
          batchOperationView.setVisibility(View.VISIBLE);
          batchOperationView.setOnClickListener(v -> {
            if (!isMultiMode) {
              toMultiStyle();
            } else {
              toOriginStyle();
            }
          });
        }else{
          batchOperationView.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * The dialog is not cancelable and ignores outside taps, so it stays up for the whole of a
   * synchronous complete-task run between preTask and afterTask.
   */
  private void initProgressBar() {
    progress = new ProgressDialog(getActivity());
    progress.setTitle(null);
    progress.setMessage(getActivity().getText(R.string.ama_loading_data));
    progress.setCancelable(false);
    progress.setCanceledOnTouchOutside(false);
  }

  /**
   * With true it shows the three list tabs with tabIndex selected. With false it swaps in the
   * dashboard bar used during multi-select, whose taps onItemSelected reads as approve or reject.
   */
  private void setBottomTab(boolean isAssignedTab) {
    if (titles == null)
      titles = new ArrayList();
    titles.clear();
    if (isAssignedTab) {
      titles.add(getString(R.string.bdd_779m_1_listItem_assigned));
      titles.add(getString(R.string.bdd_779m_2_footer_iApproved));
      titles.add(getString(R.string.bdd_779m_2_footer_iCreated));
      if (getActivity() instanceof SingleFragmentActivity) {
        ((SingleFragmentActivity) getActivity()).setBottomTab(titles, this, tabIndex);
      }
    } else {
      // not assigned, set dashboard tab
      if (getActivity() instanceof SingleFragmentActivity) {
        ((SingleFragmentActivity) getActivity()).setDashboardBottomTab(this);
      }
    }
  }

  /**
   * Bottom bar taps. In normal mode the index is a tab; in multi-select mode index 0 approves the
   * checked tasks ("yes") and any other index rejects them ("no").
   */
  @Override
  public void onItemSelected(Integer index) {
    
    // ignore rapid repeated taps
    if(isFastDoubleClick())
      return;

    if (!isMultiMode) {
      logger.debug("index selected " + index);
      this.updateBatchOperation(index);
      
      // tabIndex must be updated before initStateFilter and refresh, since both read it.
      this.tabIndex = index;
      this.initStateFilter();

      if (tabIndex != 0) {
        promoteButton.setVisibility(View.GONE);
      }
      refresh();
      // The adapter is cleared so rows from the previous tab do not mix with the new results.
      clearAdapter();
    } else {
      if (mPdrListView.getCheckedItemPositionList() == null) {
        // nothing to do
      } else if (mPdrListView.getCheckedItemPositionList().size() > 0) {
        // Runs as a batch over batchData; nothing is sent when no position is checked.
        executeCompeteTask((index == 0 )?"yes":"no",false);
      }
    }

  }
  
  /**
   * Taps less than 500 ms after the last accepted one are dropped without moving lastClickTime.
   * For example, taps at 1000, 1300 and 1600 ms: 300 ms is rejected, then 600 ms since 1000 is
   * accepted. A zero or negative gap counts as accepted.
   */
  private static boolean isFastDoubleClick() {
    long time = System.currentTimeMillis();
    long timeD = time - lastClickTime;
    if ( 0 < timeD && timeD < 500) {   
        return true;
    }   
    lastClickTime = time;       
    return false;   
  }  

  @Override
  public void onFilterClick(Integer filterIndex,Object menuItemObj) {
    logger.debug("filterIndex : " + filterIndex);

    // Stores the app filter in the inherited field that the query builders read on the next load.
    this.filterIndex = filterIndex;

    if (isMultiMode) {
      // Selections would point at rows about to be reloaded, so multi-select is reset, which
      // clears batchData and the checks.
      resetMultiStyle();
    }
    refresh();
    clearAdapter();
  }
  
  /**
   * Right-hand state menu taps: index 0 clears the state filter, and index n selects stateFsms[n -
   * 1]. The choice is recorded for the current tab before the list reloads.
   */
  @Override
  public void onMenuClicked(int index) {
    if(index == 0){
      stateFsm = null;
    }else{
      stateFsm = stateFsms[index - 1];
    }
    setStatusColor(index);
    statFilterRecords.put(tabIndex, index);
    refreshData();
  }
  
  /**
   * Colours the state label by menu index, which follows stateFsms order plus one. Cancelled and
   * Withdrawn share black, and "all" and unknown indexes use grey.
   */
  private void setStatusColor(int filterIndex){
    final TextView tv = topFilterView.getRightFilterTv();
    if(tv != null){
      switch(filterIndex){
        case 1:
          // Processing
          tv.setTextColor(Color.parseColor("#47B3F3"));
          break;
        case 2:
          // Approved
          tv.setTextColor(Color.parseColor("#51CA31"));
          break;
        case 3:
          // Rejected
          tv.setTextColor(Color.parseColor("#FB533D"));
          break;
        case 4:
          // Cancelled
        case 5:
          // Withdrawn
          tv.setTextColor(Color.parseColor("#000000"));
          break;
        case 0:
        default:
          tv.setTextColor(Color.parseColor("#666666"));
      }
    }
  }

  @Override
  protected void onSvcItemRefreshed(View itemView, AmaEbo item, int position) {
    // Only the approval item views are bound; they receive the mode and tab so each row can show
    // its check state and tab-specific fields.
    if (itemView != null && itemView instanceof BDD779MApprovalItemView) {
      
      BDD779MApprovalItemView view = (BDD779MApprovalItemView) itemView;
      view.setMultiMode(isMultiMode);
      view.bindDatas(item, this,position, tabIndex);
    }
  }

  @Override
  protected void onSvcItemClicked(AmaEbo item, int position) {
    if (isMultiMode) {
      // nothing to do
    } else {
      String tid = null;
      String appCode = null;
      String eformFuncPage = null;
      String did = null;
      String itemId = null;
      String dashboardItems = null;
      
      if(item instanceof TodoEbo){
        TodoEbo todo = (TodoEbo)item;
        tid = todo.tid;
        appCode = todo.appCode;
        eformFuncPage = todo.eformFuncPage;
        did = todo.did;
        itemId = todo.itemId;
        dashboardItems = todo.dashboardItemId;
      }else{
        ProcessEbo proc = (ProcessEbo)item;
        tid = proc.tid;
        appCode = proc.appCode;
        eformFuncPage = proc.eformFuncPage;
        did = proc.did;
        itemId = proc.itemId;
        dashboardItems = proc.dashboardItemId;
      }

      final NotifyData data = new NotifyData();
      data.setAppCode(appCode);
      data.setTid(tid);
      // The full func page is passed as a parameter here, before it is shortened below for the
      // page id.
      data.addNotifParam("funcPageMobile",eformFuncPage);
      if(StringUtil.isNonEmpty(eformFuncPage)){
        // Keeps the text after the first slash, so "a/b/c" becomes "b/c". Without a slash indexOf
        // gives -1, so the whole string is kept.
        eformFuncPage = eformFuncPage.substring(eformFuncPage.indexOf("/")+1);
      }
      data.setPageId(eformFuncPage);
      data.did = did;
      // The dashboard item id is used as the record id.
      data.setRecordId(dashboardItems);

      data.addNotifParam("tid", tid);
      data.addNotifParam("itemId", itemId);
      data.addNotifParam("srcAppCode", appCode);
      data.addNotifParam("pageIdMobile", eformFuncPage);
      data.addNotifParam(ROUTE_PATH, DASHBOARD_PATH);

      routeUtil.route(getActivity(),data);
    }
  }

  @Override
  protected int getFloatedActionDrawable() {
    return R.drawable.btn_svc_creare;
  }

  @Override
  protected boolean onCreateFloatActions(PromotedActionsMenu menu) {
    return false;
  }

  @Override
  protected void setupActionButtons() {
    // Until the initial data is ready, nothing is changed; afterwards the floating button is
    // always hidden.
    if (!isInitDataReady()) {
      return;
    }

    promoteButton.setVisibility(View.GONE);
  }
  
  @Override
  protected String getGroupTid() {
    return null;
  }
  
  @Override
  protected View getSvcItemView() {
    return null;
  }
  
  @Override
  protected boolean hasFilterBar() {
    return true;
  }
  
  @Override
  protected RestResult loadServiceList(int pageNumber) {
    BDD782MRsc rsc = RestRscHolder.getObjectMap(BDD782MRsc.class);
    Ids ids = new Ids().did(currentDid);

    CacheFirstApiCallback callback = getCompatibleApiCallBack();

    if (tabIndex == 0) {
      TodoQueryBean todoQB = new TodoQueryBean();
      todoQB.did = currentDid;
      todoQB.assigneeId = String.valueOf(bam.getUserOid());
      
      todoQB.getPageReq().setPageNumber(pageNumber);
      // Non-Buddy example: index 2 queries both leave app codes with In, index 3 ccn, index 4 rfa,
      // index 5 ots, and 0 applies no app filter.
      if(filterIndex == 1){
        todoQB.appCode = "ers";
        todoQB.appCodeOper = QueryOperEnum.Equal;
      }else if(filterIndex == 2){
        if(AppType.isBuddyType(getActivity())){
          todoQB.appCode = "rfa";
          todoQB.appCodeOper = QueryOperEnum.Equal;
        }else{
          todoQB.appCodeValues = Arrays.asList("lve", "lvs");
          todoQB.appCodeOper = QueryOperEnum.In;
        }
      }else if(filterIndex == 3){
        todoQB.appCode = "ccn";
        todoQB.appCodeOper = QueryOperEnum.Equal;
      }else if(filterIndex == 4){
        todoQB.appCode = "rfa";
        todoQB.appCodeOper = QueryOperEnum.Equal;        
      } else if (filterIndex == 5) {
         todoQB.appCode = "ots";
         todoQB.appCodeOper = QueryOperEnum.Equal;        
      }
      addCallWrapper(rsc.listTodoAsync(todoQB, ids, callback));
    } else if (tabIndex == 1) {
      // I approved
      addCallWrapper(rsc.listSignedProcessAsync(getProcessQueryBean(pageNumber,tabIndex), ids, callback));
    } else {
      // I created
      addCallWrapper(rsc.listProcessAsync(getProcessQueryBean(pageNumber,tabIndex), ids, callback));
    }

    return callback.waitForCache();
  }
  
  private ProcessQueryBean getProcessQueryBean(int pageNumber,int tabIndex){
    ProcessQueryBean queryBean = new ProcessQueryBean();
    queryBean.did = currentDid;

    if (tabIndex == 2) {
      queryBean.applicantOid= (int) bam.getUserOid();
      queryBean.applicantUid= bam.getUid();
    }

    queryBean.getPageReq().setPageNumber(pageNumber);
    if(filterIndex == 1){
      queryBean.appCode = "ers";
      queryBean.appCodeOper = QueryOperEnum.Equal;
    }else if(filterIndex == 2){
      if(AppType.isBuddyType(getActivity())){
        queryBean.appCode = "rfa";
        queryBean.appCodeOper = QueryOperEnum.Equal;
      }else{
        queryBean.appCodeValues = Arrays.asList("lve", "lvs");
        queryBean.appCodeOper = QueryOperEnum.In;
      }
    }else if(filterIndex == 3){
      queryBean.appCode = "ccn";
      queryBean.appCodeOper = QueryOperEnum.Equal;
    }else if(filterIndex == 4){
      queryBean.appCode = "rfa";
      queryBean.appCodeOper = QueryOperEnum.Equal;        
    } else if (filterIndex == 5) {
      queryBean.appCode = "ots";
      queryBean.appCodeOper = QueryOperEnum.Equal;        
    }
    
    // A null state means no state filter, that is, "all".
    queryBean.procState = stateFsm != null ? stateFsm.toString() : null;
    queryBean.procStateOper = QueryOperEnum.Equal;
    
    return queryBean;
  }

  @Override
  protected void clearForceRefreshFlag() {
  }

  /**
   * Each tab has its own service name; index 0 and any unexpected index use the assigned name.
   */
  @Override
  protected String getServicesName() {
    switch (tabIndex) {
    case 1:
      return "approval_iapprove";
    case 2:
      return "approval_icreated";
    case 0:
    default:
      return "approval_assigned";
    }
  }
  
  @Override
  protected ArrayAdapter<AmaEbo> createAdapter(List<AmaEbo> existingData) {
    return new ServiceListAdapter(getActivity(), existingData);
  }
  
  /**
   * Sends fresh results into the list through onNewDataArrive. onCacheFound is left empty, so
   * cached hits are not added here. When the call finishes, the progress bar is hidden after the
   * base handling runs.
   */
  public CacheFirstApiCallback getCompatibleApiCallBack() {
    return new CacheFirstApiCallback(BDD779M2ApprovalsFragment.this) {

      @Override
      public void onSuccess(RestResult restResult) {
        BDD779M2ApprovalsFragment.this.onNewDataArrive(restResult);
      }
      
      @Override
      public void onCacheFound(RestResult restResult) {
      }
      
      @Override
      public void onFinished() {
        super.onFinished();
        BDD779M2ApprovalsFragment.this.toggleProcessBar(false);
      }
    };
  }

  /**
   * Offers approve and reject for the item that setItemCheckedSingle just placed alone in
   * batchData; entry 0 sends "yes" and the other sends "no".
   */
  private void showOprMenu() {
    final int[] items = new int[] { R.string.bdd_system_common_btn_approve,
        R.string.bdd_system_common_btn_reject };
    final BottomListDialog dialog = new BottomListDialog(getActivity());
    dialog.setList(items, -1, which -> {
      if (which == 0) {
        executeCompeteTask("yes",true);
      } else {
        executeCompeteTask("no",true);
      }
      dialog.dismiss();
    });

    dialog.show();
  }

  private void productSingleCompleteTask(AmaEbo ebo, String action) {
    BDD782MRsc rsc = RestRscHolder.getObjectMap(BDD782MRsc.class);
    CompleteTaskData data = new CompleteTaskData();
    if (ebo instanceof TodoEbo) {
      TodoEbo todo = (TodoEbo) ebo;
      data.tid = todo.tid;
      data.appCode = todo.appCode;
      data.tblName = todo.tblName;
      data.businessKey = todo.businessKey;
      data.procInstId = todo.procInstId;
      data.taskId = todo.taskId;
      data.action = action;
      
      rsc.completeTaskSync(data, new Ids().did(currentDid).tid(todo.tid));
    }
  }
  
  private void productBatchCompleteTask(List<AmaEbo> beans,String action){
    BDD782MRsc rsc = RestRscHolder.getObjectMap(BDD782MRsc.class);
    BatchCompleteTaskArgData arg = new BatchCompleteTaskArgData();
    List<CompleteTaskData> completeTaskInput = new ArrayList<CompleteTaskData>();
    for (AmaEbo ebo : beans) {
      if (ebo instanceof TodoEbo) {
        TodoEbo todo = (TodoEbo) ebo;
        CompleteTaskData data = new CompleteTaskData();
        data.tid = todo.tid;
        data.appCode = todo.appCode;
        data.tblName = todo.tblName;
        data.businessKey = todo.businessKey;
        data.procInstId = todo.procInstId;
        data.taskId = todo.taskId;
        data.action = action;
        completeTaskInput.add(data);
      }
    }

    arg.completeTaskDataList = completeTaskInput;
    RestResult<SkyListWrapper<CompleteTaskResultData>> result = rsc.batchCompleteTaskSync(arg, new Ids().did(currentDid));

    // Each level of the result may be null; in that case no error message is shown.
    if ((result != null) && (result.getEntity() != null) && (result.getEntity().getList() != null)) {
      int errorCount = 0;
      for (CompleteTaskResultData ctrd : result.getEntity().getList()) {
        if ((ctrd != null) && (ctrd.exception != null))
          errorCount++;
      }
      if (errorCount > 0)
        ErrorMessageUtil_.getInstance_(getActivity()).showMessageByClientErrorCode(
                getActivity(), 641, new String[]{errorCount + ""});
    }
    
  }

  /**
   * Picks a row view class by app code and reuses a recycled view only when it is already of that
   * class.
   */
  private class ServiceListAdapter extends AmaListAdapter<AmaEbo> {

    ServiceListAdapter(final Context context, final List<AmaEbo> data) {
      super(context, data);
    }
    
    @Override
    public int getViewTypeCount() {
      // Six types, covering the values 0 to 5 that checkType returns.
      return 6;
    }

    @Override
    public int getItemViewType(int position) {
      AmaEbo ebo = (AmaEbo) this.getItem(position);

      if(ebo instanceof TodoEbo){
        TodoEbo todo = (TodoEbo) ebo;
        return this.checkType(todo.appCode);
      }else{
        ProcessEbo process = (ProcessEbo) ebo;
        return this.checkType(process.appCode);
      }
    }
    
    /**
     * Matches exact lower-case app codes; null or unknown codes fall back to the expense view.
     */
    private int checkType(String appCode){
      if("ccn".equals(appCode)){
        return CCN;
      }else if("lve".equals(appCode)){
        return LVE;
      }else if("lvs".equals(appCode)){
        return LVS;
      }else if("rfa".equals(appCode)){
        return RFA;
      } else if ("ots".equals(appCode)) {
        return OTS;
      }else{
        return ERS;
      }   
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup container) {
      int type = getItemViewType(position);
      switch (type) {
      case LVE: // lve
        convertView = (null == convertView || !(convertView instanceof BDD779MLVEApprovalItemView_)) ? BDD779MLVEApprovalItemView_
            .build(getActivity()) : convertView;

        break;
      case LVS: // lvs
        convertView = (null == convertView || !(convertView instanceof BDD779MLVSApprovalItemView_)) ? BDD779MLVSApprovalItemView_
            .build(getActivity()) : convertView;

        break;

      case CCN: // ccn
        convertView = (null == convertView || !(convertView instanceof BDD779MCCNApprovalItemView_)) ? BDD779MCCNApprovalItemView_
            .build(getActivity()) : convertView;

        break;
        
      case RFA: // rfa
        convertView = (null == convertView || !(convertView instanceof BDD779MRFAApprovalItemView_)) ? BDD779MRFAApprovalItemView_
            .build(getActivity()) : convertView;
        break;
      case OTS: // ots
        convertView = (null == convertView || !(convertView instanceof BDD779MOTSApprovalItemView_)) ? BDD779MOTSApprovalItemView_
            .build(getActivity()) : convertView;
        break;

      default:
        // ers
        convertView = (null == convertView || !(convertView instanceof BDD779MERSApprovalItemView_)) ? BDD779MERSApprovalItemView_
            .build(getActivity()) : convertView;

        break;
      }

      // The row is bound before the tag and click handler are set. The tag is the adapter position
      // that removeItem later compares against.
      onSvcItemRefreshed(convertView, (AmaEbo) getItem(position), position);
      convertView.setTag(position);
      
      final View finalView = convertView;
      // The click handler is replaced on every bind, so it always uses this row's current position
      // and the mode at tap time.
      convertView.setOnClickListener(clickView -> {
        if (!isMultiMode) {
          try {
            BDD779M2ApprovalsFragment.this.onSvcItemClicked((AmaEbo) getItem(position), position);
          } catch (Exception ex) {
            // Errors while opening the detail page are only logged, so a bad row cannot crash the
            // list.
            logger.debug("exception message=" + ex.getMessage());
          }
        } else {
          ((BDD779MApprovalItemView) finalView).setItemSelected();
        }
      });
      
      return convertView;
    }

  }

  /**
   * Shows the blocking dialog and empties the adapter before the synchronous complete-task call.
   */
  protected void preTask() {
    progress.show();
    this.clearAdapter();
  }
  
  /**
   * Reloads the list once the calls return and leaves multi-select mode, which also clears
   * batchData.
   */
  protected void afterTask() {
    progress.dismiss();
    refresh();
    if (isMultiMode == true) {
      toOriginStyle();
    }
  }
  
  protected void refreshData(){
    refresh(); 
    clearAdapter();
  }

  /**
   * Completes the selected tasks with the given action. With isSingle, only the first entry is
   * sent. With an empty selection it returns before showing any progress. The lock is held across
   * the whole run, so selection changes wait for it.
   */
  protected void executeCompeteTask(String action,boolean isSingle) {
    synchronized(batchData){
      logger.debug("there are " + batchData.size() + " data need to be operated");
      if(batchData.size() == 0)
          return;
    
      preTask();
      if(isSingle){
        productSingleCompleteTask(batchData.get(0), action);
      }else{
        productBatchCompleteTask(batchData, action);
      }
      
      afterTask();
    }
  }
  
  /**
   * Searches the list's children for the row whose tag equals the given adapter position and
   * starts its removal animation. Non-row children and nulls are skipped.
   */
  private void removeItem(int index) {
    for (int i = 0; i < mPdrListView.getCount(); i++) {
      final View view = mPdrListView.getChildAt(i);

      if (!(view instanceof BDD779MApprovalItemView)) {
        continue;
      }

      // The tag is unboxed from the Integer set in getView before it is compared with the
      // position.
      if ((Integer) view.getTag() != index)
        continue;

      removeItemList(view, index);
      break;
    }

  }

  /**
   * Redraws the list and, once no rows remain, shows the guide layout and hides the bottom bar.
   */
  private void refreshList() {
    notifyDataChanged();
    if (dataContainer.size() == 0) {
      showGuideLayout();
      IsHideBottomBar();
    }
  }

  /**
   * Only plays the exit animation; the caller removes the data itself.
   */
  protected void removeItemList(final View view, final int index) {
    Animation animation = AnimationUtils.loadAnimation(view.getContext(),R.anim.services_post_out);
    view.startAnimation(animation);
    
  }

  
  @Override
  public void onFragmentIntentResult(int request, int result, Intent data) {
    super.onFragmentIntentResult(request, result, data);
    if (result == RequestCodeStore.RESULT_ENTITY_UPDATED && data != null) {
      AmaEbo bean = (AmaEbo) data.getSerializableExtra("RESULT_EBO");
      if (bean == null) {
        return;
      }
      int viewPosition = 0;
      if (bean instanceof ExpenseEbo) {
        ExpenseEbo temp = (ExpenseEbo) bean;
        for (int i = 0; i < dataContainer.size(); i++) {
          if (dataContainer.get(i) instanceof TodoEbo) {
            TodoEbo todo = (TodoEbo) dataContainer.get(i);
            if (temp.expenseId.equals(todo.businessKey)) {
              if (temp.state == ExpenseStateFsm.Approved
                  || temp.state == ExpenseStateFsm.Rejected
                  || temp.state == ExpenseStateFsm.Withdrawn) {
                viewPosition = i;
                removeItem(viewPosition);
                dataContainer.remove(i);
                refreshList();
                return;
              }
            }
          }

        }

      } else if (bean instanceof LeaveReqEbo) {
        LeaveReqEbo temp = (LeaveReqEbo) bean;

        for (int i = 0; i < dataContainer.size(); i++) {
          if (dataContainer.get(i) instanceof TodoEbo) {
            TodoEbo todo = (TodoEbo) dataContainer.get(i);
            if (temp.leaveReqId.equals(todo.businessKey)) {
              if (temp.state == LeaveStateFsm.Approved
                  || temp.state == LeaveStateFsm.Rejected
                  || temp.state == LeaveStateFsm.Withdrawn) {
                viewPosition = i;
                removeItem(viewPosition);
                dataContainer.remove(i);
                refreshList();
                return;
              }
            }
          }

        }
      } else if (bean instanceof LeaveRequestEbo) {
        LeaveRequestEbo temp = (LeaveRequestEbo) bean;

        for (int i = 0; i < dataContainer.size(); i++) {
          if (dataContainer.get(i) instanceof TodoEbo) {
            TodoEbo todo = (TodoEbo) dataContainer.get(i);
            if (temp.leaveReqId.equals(todo.businessKey)) {
              if (temp.leaveState == LeaveStateEnum.Approved
                  || temp.leaveState == LeaveStateEnum.Rejected
                  || temp.leaveState == LeaveStateEnum.Withdrawn) {
                viewPosition = i;
                removeItem(viewPosition);
                dataContainer.remove(i);
                refreshList();
                return;
              }
            }
          }
        }
      } else if(bean instanceof ClockPunchReqEbo){
        ClockPunchReqEbo temp = (ClockPunchReqEbo) bean;
        for (int i = 0; i < dataContainer.size(); i++) {
          if (dataContainer.get(i) instanceof TodoEbo) {
            TodoEbo todo = (TodoEbo) dataContainer.get(i);
            if (temp.businessKey.equals(todo.businessKey)) {
              // For clock-punch requests, only Approved and Rejected count as final.
              if (temp.flowState == PunchFlowStateFsm.Approved || temp.flowState == PunchFlowStateFsm.Rejected ) {
                viewPosition = i;
                removeItem(viewPosition);
                dataContainer.remove(i);
                refreshList();
                return;
              }
            }
          }
        }
      } else if(bean instanceof RequestEbo) {
        RequestEbo temp = (RequestEbo) bean;
        for (int i = 0; i < dataContainer.size(); i++) {
          if (dataContainer.get(i) instanceof TodoEbo) {
            TodoEbo todo = (TodoEbo) dataContainer.get(i);
            if (todo.businessKey.equals(temp.businessKey)) {
              if (temp.flowState == RequestFlowStateFsm.Approved
                  || temp.flowState == RequestFlowStateFsm.Rejected
                  || temp.flowState == RequestFlowStateFsm.Withdrawn) {
                viewPosition = i;
                removeItem(viewPosition);
                dataContainer.remove(i);
                refreshList();
                return;
              }
            }
          }
        }
      }
      else if(bean instanceof OvertimeReqEbo) {
        OvertimeReqEbo temp = (OvertimeReqEbo) bean;
        for (int i = 0; i < dataContainer.size(); i++) {
          if (dataContainer.get(i) instanceof TodoEbo) {
            TodoEbo todo = (TodoEbo) dataContainer.get(i);
            if (todo.businessKey.equals(temp.businessKey)) {
              // For overtime requests, only Approved and Rejected remove the row.
              if (temp.flowState == OtStateEnum.Approved
                  || temp.flowState == OtStateEnum.Rejected) {
                viewPosition = i;
                removeItem(viewPosition);
                dataContainer.remove(i);
                refreshList();
                return;
              }
            }
          }
        }

      }
    }
  }

  @Override
  protected void onFloatedActionClicked() {
  }
  
  /**
   * Enters multi-select mode and redraws every row so each one shows its check box.
   */
  public void toMultiStyle() {
    resetMultiStyle();
    notifyDataChanged();
  }

  /**
   * Sets up multi-select with nothing chosen: cancel icon, a zero count in the title, the
   * select-all bar, the dashboard bottom bar and cleared selections. It is also used to reset when
   * the filter changes.
   */
  private void resetMultiStyle(){
    // setHomeAsUpIndicator exists only from API 18, so older devices keep the default icon.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      actionBar.setHomeAsUpIndicator(R.drawable.action_bar_cancel);
    }
    actionBar.setTitle(getString(R.string.bdd_779m_2_header_itemsSelected, 0 + ""));
    
    setOptsVisibility(true);

    allSelectView.setVisibility(View.VISIBLE);
    selectCheckButton.setChecked(false);

    isMultiMode = true;
    isSelectAll = false;
    setBottomTab(false);
    batchData.clear();
    mPdrListView.clearChoices();
  }
  
  /**
   * Leaves multi-select: restores the back icon, title and list tabs, clears selections, and
   * redraws the rows in normal style.
   */
  protected void toOriginStyle() {
    allSelectView.setVisibility(View.GONE);
    selectCheckButton.setChecked(false);

    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      actionBar.setHomeAsUpIndicator(R.drawable.action_bar_arrow_back);
    }
    actionBar.setTitle(getString(R.string.bdd_779m_2_header_approvals));
    setOptsVisibility(false);
    setBottomTab(true);
    isSelectAll = false;
    isMultiMode = false;
    batchData.clear();
    mPdrListView.clearChoices();
    notifyDataChanged();
  }

  /**
   * Mirrors one row's check state into batchData. contains avoids duplicates, and remove only
   * drops a matching entry.
   */
  private void updateBatchList(boolean isChecked, int position) {
    mPdrListView.setItemChecked(position, isChecked);
    if (isChecked) {
      AmaEbo tempData = dataContainer.get(position);
      if (!batchData.contains(tempData)) {
        batchData.add(tempData);
        logger.debug("add to list");
      } else {
        logger.debug("this data was added");
      }
    } else {
      boolean isRemove = batchData.remove(dataContainer.get(position));
      logger.debug("item is in list ? " + isRemove);
    }
  }

  /**
   * Used for a single-row action: batchData is reduced to this row before the approve or reject
   * menu opens.
   */
  public void setItemCheckedSingle(boolean isChecked, int position) {
    synchronized(batchData){
      batchData.clear();
      updateBatchList(isChecked, position);
      showOprMenu();
    }
  }
  
  /**
   * Updates the selection and title count from the ListView's checked count, and enables the
   * dashboard bar only when at least one row is checked.
   */
  public void setItemCheckedMulti(boolean isChecked, int position) {
    synchronized(batchData){
      updateBatchList(isChecked, position);

      int count = mPdrListView.getCheckedItemCount();
      actionBar
          .setTitle(getString(R.string.bdd_779m_2_header_itemsSelected, count + ""));

      if (getActivity() instanceof SingleFragmentActivity) {
        ((SingleFragmentActivity) getActivity()).refreshDashboardBottomTab(count > 0);
      }
    }
  }
  
  /**
   * If the box is already checked, all rows are cleared; otherwise all are checked and batchData
   * becomes the full data list. selectMenuChoosed runs first, so the count read afterwards
   * reflects the new checks.
   */
  protected void onSelectAllOptionClick(){
    if(selectCheckButton.isChecked()){
      selectMenuChoosed();
      actionBar.setTitle(getString(R.string.bdd_779m_2_header_itemsSelected, 0 + ""));
      synchronized(batchData){
        batchData.clear();
      }
      selectCheckButton.setChecked(false);
    }else{
      selectMenuChoosed();
      int count = mPdrListView.getCheckedItemCount();
      actionBar.setTitle(getString(R.string.bdd_779m_2_header_itemsSelected, count + ""));

      synchronized(batchData){
        batchData.clear();
        batchData.addAll(dataContainer);
      }
      selectCheckButton.setChecked(true);
    }
  }

  /**
   * Flips the select-all flag and applies it to every adapter row, then redraws.
   */
  private void selectMenuChoosed() {

    isSelectAll = !isSelectAll;
    for (int i = 0; i < adapter.getCount(); i++) {
      mPdrListView.setItemChecked(i, isSelectAll);
    }

    notifyDataChanged();
  }

  /**
   * The home button exits multi-select mode if it is on; otherwise it acts as back.
   */
  public void homeClicked() {
    if (!isMultiMode) {
      getActivity().onBackPressed();
    } else {
      toOriginStyle();
    }
  }

  private void setOptsVisibility(boolean isVisible) {

    if (getActivity() instanceof SingleFragmentActivity) {
      ((SingleFragmentActivity) getActivity()).setOptsVisibility(isVisible);
    }
  }

  /**
   * Opens the process log for the row at this position, but not during multi-select. Rows of other
   * types do nothing.
   */
  public void startSeeProcessLog(final int position) {

    if (this.isMultiMode) {
      return;
    }

    final AmaEbo ebo = (AmaEbo) adapter.getItem(position);

    if (ebo instanceof TodoEbo) {
      TodoEbo todo = (TodoEbo) ebo;
      Starter.startBDD779M2ProcessLog(getActivity(), todo.procInstId,todo.tid,todo.appCode);
    } else if (ebo instanceof ProcessEbo) {
      ProcessEbo process = (ProcessEbo) ebo;
      Starter.startBDD779M2ProcessLog(getActivity(), process.procInstId,process.tid,process.appCode);
    }

  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Hides the activity's option controls so they do not stay visible after this fragment is
    // gone.
    setOptsVisibility(false);
  }
   
}
