/*
 * Base fragment for the detail page of a service item, hosted by BDDCustom851MActivity. onAttach
 * registers a refresh callback on that activity that calls loadData. The options menu shows the
 * "more" button and its action guide when isShowMore is set. Pin and unpin go through
 * PinServiceItem with this fragment as the result callback. Each outcome swaps the pinMenu and
 * unpinMenu flags and writes the activity result the list page reads, and delete results are
 * written by collectForRefreshList. On pause, the detail item is pushed into the HTTP proxy's
 * memory cache. The help, report and log screens are opened from the service code and the detail
 * item's keys.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.InfoTypeEnum;
import com.belvalia.bdd.api.android.data.KeyData;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.cydador.acc.android.data.PageData;
import com.cydador.acc.android.ui.BDD741M1ReportFragment;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.util.Utils;
import com.cydador.bdt.android.ui.OnDetailDataListener;
import com.cydador.common.android.widget.ActionGuideUtil;
import com.cydador.common.android.widget.DetailMoreButtonMenu;
import com.cydador.fms.android.ui.FileUtil;
import com.cydador.fms.android.ui.OnMenuItemClickListener;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.http.SkyOkHttpProxy;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.ShareLinkUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BDDCustomDetailFragment<T> extends AmaFragment implements OnMenuItemClickListener, PinServiceItem.PinResultCallback {
    private static final Logger logger = LoggerFactory.getLogger(BDDCustomDetailFragment.class);
    protected boolean isMySelf;
    protected GroupDao groupDao;

    protected ShareLinkUtil shareLinkUtil;
    protected WallUtils wallUtils;
    protected BuddyDao buddyDao;
    protected String currentLoginUserId;
    protected InputMethodManager imm;
    protected CoreApplication mApp;
    protected BuddyAccountManager bam;
    //pop menu
    protected DetailMoreButtonMenu detailMoreButtonMenu;
    protected OnDetailDataListener listener;

    protected boolean isMoment;

    protected LinearLayout main;
    protected PageData pageData;
    /**
     * Sent back as delIndex by collectForRefreshList; -1 until a subclass sets it.
     */
    protected int delEboIndex = -1;
    protected boolean isFromListPage = false;
    protected boolean isFromCalendarList = false;

    protected MenuItem more;
    protected SkyMobileSetting mSkyMobileSetting;

    /**
     * Decides whether onPrepareOptionsMenu shows the "more" item and its action guide.
     */
    protected boolean isShowMore = false;

    /**
     * pinMenu and unpinMenu start from the item's btnDisplayMap through getPinMenu, swap after
     * each successful pin or unpin, and go to the list page as doPin and doUnPin.
     */
    protected boolean pinMenu = false;
    protected boolean unpinMenu = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bam must be injected before onCreate.
        currentLoginUserId = bam.getUid();
    }


    /**
     * Also runs whenever the host activity fires its detail-refresh callback.
     */
    protected abstract void loadData();


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // listener is set only for that activity type, but the registration below casts
        // getActivityInstance() to BDDCustom851MActivity, so the host must be one.
        if(activity instanceof BDDCustom851MActivity){
            listener = (OnDetailDataListener) activity;
        }
        ((BDDCustom851MActivity)getActivityInstance()).setDetailRefreshListenner(new BDDCustom851MActivity.IDetailRefreshListenner() {
            @Override
            public void onDetailRefreshListenner() {
                loadData();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftKeyboard();
        WallActivityIntf wActivity = getDetailEbo();
        // Writes the current item into the proxy's memory cache, so later reads from the cache see
        // changes made on this page.
        if(wActivity != null){
            SkyOkHttpProxy.INSTANCE.updateMemoryCacheItem(wActivity);
        }
    }

    public abstract WallActivityIntf getDetailEbo();

    /**
     * Code of the current service, such as "nts" or "bdt".
     * @return
     */
    protected abstract String getCurrentSvcName();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the tooltip under the same key used by showMoreButtonActionGuide.
        dismissMoreButtonActionGuide();
    }

    @Override
    public void onMenuClicked(int position, FileStorageEbo file) {
        // Position 0 opens the file and position 1 saves it; other positions do nothing.
        if (position == 0) {
            FileUtil.openFile(getActivity(), file);
        } else if (position == 1) {
            FileUtil.saveFile(getActivity(), file);
        }
    }

    /**
     * The intent's doDel extra is always true, and the doDel argument only decides whether this
     * intent or null goes back as the RESULT_OK data; delType is added only when a detail item
     * exists.
     */
    protected void collectForRefreshList(boolean doDel, boolean delBehavior){
        Intent data = new Intent();

        data.putExtra("doDel", true);

        data.putExtra("delBehavior", delBehavior);
        data.putExtra("delIndex", delEboIndex);

        WallActivityIntf wallActivityIntf = getDetailEbo();
        if(wallActivityIntf != null){
            data.putExtra("delType", wallActivityIntf.getAppCode());

        }
        getActivity().setResult(Activity.RESULT_OK,(doDel == false ? null : data));
    }

    protected void pinItem(PinServiceItem.PinResultCallback callback){
          // getDetailEbo must be non-null here, since its item id and tid identify what to pin;
          // the result arrives through the callback.
          PinServiceItem pinServiceItem = new PinServiceItem(this);
          pinServiceItem.setPinResultCallback(callback);
          pinServiceItem.pinItem(mApp,getDetailEbo().getItemId(),getDetailEbo().getTid());
    }

    protected void unPinItem(PinServiceItem.PinResultCallback callback){
        PinServiceItem unpinServiceItem = new PinServiceItem(this);
        unpinServiceItem.setPinResultCallback(callback);
        unpinServiceItem.unPinItem(mApp,getDetailEbo().getItemId(),getDetailEbo().getTid());
    }

    /**
     * Each flag changes only when its key is present, so missing keys keep the earlier values;
     * btnDisplayMap must be non-null.
     */
    protected void getPinMenu(AmaEbo pageData){
        if(pageData != null){
            if(pageData.btnDisplayMap.containsKey("pin")){
                pinMenu = pageData.btnDisplayMap.get("pin");
            }
            if(pageData.btnDisplayMap.containsKey("unpin")){
                unpinMenu = pageData.btnDisplayMap.get("unpin");
            }
        }
    }

    @Override
    public void onPinResult(Date date) {
        // The callback may arrive after the fragment has left its activity, and then it is
        // ignored.
        if(getActivity() == null){
            return;
        }
        if(date != null){
            // The result is written before the flags swap, so it carries the old values: pinMenu
            // true and unpinMenu false before the call send doPin=true and doUnPin=false.
            pinActionRefreshList();
            pinMenu = false;
            unpinMenu = true;
            initPopupWindow();
            MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
        } else {
            MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_unsuccessful);
        }
    }

    @Override
    public void onUnPinResult(boolean result) {
        // A true result means the unpin succeeded; the order of steps matches onPinResult, with
        // the flags swapped the other way.
        logger.debug("onUnPinResult : " + result);
        if(getActivity() == null)
            return;
        if(result){
            pinActionRefreshList();
            unpinMenu = false;
            pinMenu = true;
            initPopupWindow();
            MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
        } else {
            MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_unsuccessful);
        }
    }

    /**
     * Hook called after the pin state changes, so subclasses can rebuild the popup menu.
     */
    protected void initPopupWindow(){

    }

    /**
     * Places the menu just below the action bar: with a visible frame top of 48px and a 112px bar,
     * the menu's y offset is 160.
     */
    protected void onMoreBtnClick(){
        Rect frame = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(frame);

        if(detailMoreButtonMenu != null){
            detailMoreButtonMenu.showAtLocation(window.getDecorView(), Gravity.TOP, 0, frame.top + getActivity().getActionBar().getHeight());
       }
    }

    protected void pinActionRefreshList(){
        Intent data = new Intent();
        data.putExtra("doPin", pinMenu);
        data.putExtra("doUnPin", unpinMenu);
        // Each call replaces any result set earlier.
        getActivity().setResult(Activity.RESULT_OK,data);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if(isShowMore){
            // more must be assigned before the menu is prepared; the guide is requested each time
            // the menu is prepared.
            more.setVisible(true);
            showMoreButtonActionGuide(0);
        } else {
            more.setVisible(false);
        }
    }

    public void showMoreButtonActionGuide(int delay){
        // Tied to a fixed key so dismissMoreButtonActionGuide can find it; showWhenCondition
        // decides whether it actually appears.
        ActionGuideUtil.with(getActivity(), new ActionGuideUtil.TargetMenuItem(getActivity(), delay),
                "KEY_SVC_DETAIL_PAGE_MORE_BUTTON",
                R.string.bdd_system_common_info_more,
                ActionGuideUtil.TooltipPosition.BOTTOM)
                .setCaveMode(ActionGuideUtil.CaveStyle.RECT)
                .showWhenCondition();
    }

    public void dismissMoreButtonActionGuide() {
        ActionGuideUtil.dismiss("KEY_SVC_DETAIL_PAGE_MORE_BUTTON");
    }

    private void hideSoftKeyboard() {
        if ((this.getActivity() != null) && (imm.isActive())) {
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) {
                IBinder binder = currentFocus.getWindowToken();
                if (binder != null) {
                    imm.hideSoftInputFromWindow(binder, 0);
                }
            }
        }
    }

    /**
     * Static, so callers outside the fragment can open the report screen for a tid and itemId.
     */
    public static void startReportFragment(Context activityContext, String tid, String itemId){
        com.cydador.acc.android.ui.Starter.startBDD741M1ReportFragment(activityContext,
                    new BDD741M1ReportFragment.SvcItemDetailReportData(tid, itemId));
    }

    public void startServiceHelpFragment(){

        // Codes are matched case-insensitively; unmatched codes open nothing, and
        // getCurrentSvcName must not return null.
        if(getCurrentSvcName().equalsIgnoreCase("nts")){
            com.cydador.acc.android.ui.Starter.startWebViewFragment(getActivity(), InfoTypeEnum.NtsMore.toString(getActivity()), Utils.getNoteUrl());
        }else if(getCurrentSvcName().equalsIgnoreCase("bdt")){
            com.cydador.acc.android.ui.Starter.startWebViewFragment(getActivity(), InfoTypeEnum.BdtMore.toString(getActivity()), Utils.getTaskUrl());
        }else if(getCurrentSvcName().equalsIgnoreCase("evt")){
            com.cydador.acc.android.ui.Starter.startWebViewFragment(getActivity(), InfoTypeEnum.EvtMore.toString(getActivity()), Utils.getEventUrl());
        }else if(getCurrentSvcName().equalsIgnoreCase("bdp")){
            com.cydador.acc.android.ui.Starter.startWebViewFragment(getActivity(), InfoTypeEnum.BdpMore.toString(getActivity()), Utils.getPollUrl());
        }else if(getCurrentSvcName().equalsIgnoreCase("fms")){
            com.cydador.acc.android.ui.Starter.startWebViewFragment(getActivity(), InfoTypeEnum.FmsMore.toString(getActivity()), Utils.getFmsUrl());
        }else if(getCurrentSvcName().equalsIgnoreCase("lnk")){
             com.cydador.acc.android.ui.Starter.startWebViewFragment(getActivity(), InfoTypeEnum.LnkMore.toString(getActivity()), Utils.getLnkUrl());
        }else if(getCurrentSvcName().equalsIgnoreCase("bbs")){
            com.cydador.acc.android.ui.Starter.startWebViewFragment(getActivity(), InfoTypeEnum.BbsMore.toString(getActivity()), Utils.getBbsUrl());
        }
    }

    public void startServiceLogFragment(Context activityContext) {
        Starter.startBDDServiceLogFragment(getKeyData(), activityContext);
    }

    /**
     * Prefers the item id and falls back to the record oid when the id is empty; returns an empty
     * KeyData when there is no detail item.
     */
    private KeyData getKeyData() {
        KeyData keyData = new KeyData();
        WallActivityIntf wallActivityIntf = getDetailEbo();
        if(wallActivityIntf != null){
            keyData.tid = wallActivityIntf.getTid();
            keyData.appCode = wallActivityIntf.getAppCode();
            keyData.tblName = wallActivityIntf.getTblName();
            if(!StringUtil.isEmpty(wallActivityIntf.getItemId())) {
                keyData.itemId = wallActivityIntf.getItemId();
            } else {
                keyData.recordId = String.valueOf(wallActivityIntf.getRecordOid());
            }
        }
        return keyData;
    }
}
