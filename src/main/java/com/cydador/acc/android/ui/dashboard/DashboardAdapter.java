/*
 * Builds and drives the list of dashboard tiles. updateList merges the caller's list of app titles
 * with item settings cached for did (each with a type and a show flag). It turns every shown entry
 * into an item through a per-type factory, collects them in DashboardDataListBuilder, then swaps
 * dataList and notifies the list. getView builds one of two view kinds by item type and binds it
 * through DashboardItemView.update, storing the item as the view's tag. onItemClick reads that tag
 * to decide which screen to open. dashboardData is shared by factories, views and click handlers,
 * so updateList stores it before any item is created.
 */
package com.cydador.acc.android.ui.dashboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvalia.bdd.api.android.data.DashboardData;
import com.cydador.acc.android.notification.RouteUtil_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.data.DashBoardItemData;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.util.BddDataPoint;
import com.ralvovo.ama.data.NotifyData;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.util.ArrayList;
import java.util.List;

public class DashboardAdapter extends BaseAdapter {
    /**
     * Passed on to the task, event and calendar list screens opened from onItemClick.
     */
    private boolean isMyShelf;

    /**
     * Key for the cached item settings and the group lookup, and passed to tracking and to every
     * screen started from a click.
     */
    private String did;

    /**
     * Null until setDashboardData or updateList runs; factories, bound views and click handlers
     * all read whatever value is current.
     */
    private DashboardData dashboardData;

    private Activity activity;

    /**
     * Starts empty, so getCount is 0 before the first updateList; updateList replaces the whole
     * list rather than editing it.
     */
    private List<DashboardItem> dataList = new ArrayList<>();

    private GroupDao groupDao;

    DashboardAdapter(Activity activity, String did, boolean isMyShelf) {
        this.activity = activity;

        this.did = did;

        groupDao = GroupDao_.getInstance_(activity);

        this.isMyShelf = isMyShelf;
    }

    public DashboardData getDashboardData() {
        return dashboardData;
    }

    public void setDashboardData(DashboardData dashboardData) {
        this.dashboardData = dashboardData;
    }

    /**
     * Cached order is kept and new titles go to the end. titleList must be mutable: each title
     * matched by a cached entry is removed from it, so the caller sees its list shrink. Example:
     * cache [A shown, B hidden, D shown] and titles [B, A, E] give appList [A] and leave titles
     * [E], so the final order is [A, E]. B drops out because it is hidden, and D because it is no
     * longer among the titles.
     */
    void updateList(final List<String> titleList, DashboardData dashboardData) {
        setDashboardData(dashboardData);

        //query from cache
        final List<DashBoardItemData> appCodeList = DashBoardItemPreferenceUtil.getDashBoardItemData(did);

        final DashboardDataListBuilder builder = new DashboardDataListBuilder();

        // Queried once per update and handed to the leave, clock, check-in and workflow factories.
        final DispGroupData groupData = groupDao.queryMyDispGroupData(did);

        // With no cache, every title becomes a shown item in title order; the filled appCodeList
        // then drives item creation.
        if (appCodeList.isEmpty()) { //cache not exist
            //create item data
            initDashBoardItemData(titleList, appCodeList);
            //create dashboardItem use by order
            initDashBoardItems(appCodeList, builder, groupData);
        } else { //compare cache
            //Compare the caches and get the latest appcode
            final List<DashBoardItemData> appList = new ArrayList<>();
            for (int i = 0; i < appCodeList.size(); i++) {
                DashBoardItemData itemData = appCodeList.get(i);
                // APPROVALS and BPM entries are renamed to WORKFLOW before matching so they are
                // compared by the WORKFLOW string. This changes the cached object in memory.
                if (itemData.getType() == DashboardItem.Type.APPROVALS || itemData.getType() == DashboardItem.Type.BPM) {
                    itemData.setType(DashboardItem.Type.WORKFLOW);

                }
                // Matching compares the type's toString with the title strings, so a cached entry
                // survives only if that exact string is still in titleList.
                String s = itemData.type.toString();
                // Removing the title after the first match dedupes cached entries: a second entry
                // of the same type no longer finds its title and is skipped. A hidden entry still
                // consumes its title, which keeps it from coming back as a new shown item.
                if (titleList.contains(s)) { //app is still exist
                    if (itemData.isShow) {
                        //need show to list
                        appList.add(itemData);
                    }
                    //remove from list
                    titleList.remove(s);
                }
            }
            //add new items
            initDashBoardItemData(titleList, appList);
            //create dashboardItem use by order
            initDashBoardItems(appList, builder, groupData);
        }
        // notifyDataSetChanged must follow the swap so the attached list view queries the new
        // count and rows.
        dataList = builder.getList();
        //update list
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list is empty. getItemViewType and getView cast the result
        // without a null check and rely on being asked only for positions below getCount.
        return dataList.size() > 0 ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across updateList calls.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns (0 and 1); the list recycles views from a
        // separate pool per type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // WALL maps to 1 and every other type to 0. This must agree with the switch in getView, so
        // a recycled view always has the kind its row needs.
        switch (((DashboardItem) getItem(position)).getItemType()) {
            case WALL:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        DashboardItem dashboardItem = (DashboardItem) getItem(position);
        // Views are only built when not recycled; recycled views come from the pool for this
        // row's view type, so they already have the right kind.
        if(view == null){
            switch (dashboardItem.getItemType()) {
                case WALL: {
                    view = DashboardWallItemView_.build(activity);
                    break;
                }
                default: {
                    view = DashboardBasicItemView_.build(activity);
                    break;
                }
            }

        }
        // Only views implementing DashboardItemView are bound. The tag set here is what
        // onItemClick later reads to know which item was tapped.
        if(view instanceof DashboardItemView){
            DashboardItemView dashboardItemView = (DashboardItemView) view;

            view.setTag(dashboardItem);

            dashboardItemView.update(dashboardItem, this.dashboardData);
        }
        return view;
    }

    /**
     * The view passed in is expected to be one returned by getView, whose tag holds its item. With
     * no tag nothing happens, and types without a case below (such as WALL or DEFAULT) also do
     * nothing.
     */
    void onItemClick(View view) {
        final DashboardItem dashboardItem = (DashboardItem) view.getTag();
        if(dashboardItem == null){
            return;
        }

        switch (dashboardItem.getItemType()) {
            case TASK: {
                // Each tracked tile records its tracking event first and then opens its screen.
                BddDataPoint.track104A(AbsCoreDataPoint.ActionEnum104A.Tasks, did);
                Starter.startDashboardTaskList(activity, did, isMyShelf);
                break;
            }
            case EVENT: {
                BddDataPoint.track104A(AbsCoreDataPoint.ActionEnum104A.Events, did);
                Starter.startDashboardEventList(activity, did, dashboardData, isMyShelf);
                break;
            }
            case POLL: {
                BddDataPoint.track104A(AbsCoreDataPoint.ActionEnum104A.Polls, did);
                Starter.startDashboardPollList(activity, did, dashboardData);
                break;
            }
            case RFA: {
                Starter713.startBDD713M1WithMenuUri(activity, did, "rfa", false, 0, 0, null);
                break;
            }
            case LVE: {
                BddDataPoint.track104A(AbsCoreDataPoint.ActionEnum104A.LVEOverview, did);
                Starter713.startBDD713M1WithMenuUri(activity, did, "lve", false, 1, 0, null);
                break;
            }
            case LVS: {
                BddDataPoint.track104A(AbsCoreDataPoint.ActionEnum104A.LVSOverview, did);
                Starter713.startBDD713M1WithMenuUri(activity, did, "lvs", false, 1, 1, null);
                break;
            }
            case CCN: {
                // The CCN item is cast to DashboardBasicItem. A non-null description selects the
                // MyClockStats event with 0 as the first int argument; a null description selects
                // the Clocking event with 1.
                if (((DashboardBasicItem)dashboardItem).getDescription() != null) {
                    BddDataPoint.track104A(AbsCoreDataPoint.ActionEnum104A.MyClockStats, did);
                    Starter713.startBDD713M1WithMenuUri(activity, did, "ccn", false, 0, 0, null);
                } else {
                    BddDataPoint.track104A(AbsCoreDataPoint.ActionEnum104A.Clocking, did);
                    Starter713.startBDD713M1WithMenuUri(activity, did, "ccn", false, 1, 0, null);
                }
                break;
            }
            case CALENDAR: {
                BddDataPoint.track104A(AbsCoreDataPoint.ActionEnum104A.Calendar, did);
                Starter.startDashboardCalendarList(activity, did, isMyShelf);
                break;
            }
            case ORG: {
                Starter713.startBDD713M1WithMenuUri(activity, did, "org", false, 0, 0, null);
                break;
            }
            case HRS: {
                Starter713.startBDD713M1WithMenuUri(activity, did, "hrs", false, 0, 0, null);
                break;
            }
            case PAL: {
                Starter713.startBDD713M1WithMenuUri(activity, did, "pal", false, 0, 0, null);
                break;
            }
            case CKN: {
                // Nothing happens while dashboardData is null. Without a check-in id the ckn menu
                // opens. With one, a NotifyData aimed at the View103M3 page for that record id is
                // built, with did used as both did and tid, and handed to RouteUtil_ to route.
                if (this.dashboardData != null) {
                    if (this.dashboardData.cknCheckInOid == null) {
                        Starter713.startBDD713M1WithMenuUri(activity, did, "ckn", false, 0, 0, null);
                    } else {
                        NotifyData notifyData = new NotifyData();
                        notifyData.setAppCode("ckn");
                        notifyData.addNotifParam("funcPageMobile", "CKN103/View103M3");
                        notifyData.setRecordId(this.dashboardData.cknCheckInOid.toString());
                        notifyData.setPageId("View103M3");
                        notifyData.did = did;
                        notifyData.setTid(did);
                        notifyData.addNotifParam("srcAppCode", "ckn");
                        notifyData.addNotifParam("pageIdMobile", "View103M3");
                        RouteUtil_.getInstance_(activity).route(activity, notifyData);
                    }
                }
                break;
            }
            case SFT:{
                Starter713.startBDD713M1WithMenuUri(activity, did, "sft", false, 0, 0, null);
                break;
            }
            case OTS:{
                Starter713.startBDD713M1WithMenuUri(activity, did , "ots", false, 0, 0, null);
                break;
            }
            case ERS:{
                Starter713.startBDD713M1WithMenuUri(activity, did , "ers", false, 0, 0, null);
                break;
            }
            case RMS:{
                Starter713.startBDD713M1WithMenuUri(activity, did , "rms", false, 0, 0, null);
                break;
            }
            case CRM: {
                Starter713.startBDD713M1WithMenuUri(activity, did , "crm", false, 0, 0, null);
                break;
            }
            case FCK: {
                Starter713.startBDD713M1WithMenuUri(activity, did , "fck", false, 0, 0, null);
                break;
            }
            case FPK: {
                Starter713.startBDD713M1WithMenuUri(activity, did , "fpk", false, 0, 0, null);
                break;
            }
            case GBS: {
                Starter713.startBDD713M1WithMenuUri(activity, did , "gbs", false, 0, 0, null);
                break;
            }
            case BDB: {
                Starter713.startBDD713M1WithMenuUri(activity, did , "bdb", false, 0, 0, null);
                break;
            }
            case POT: {
                Starter713.startBDD713M1WithMenuUri(activity, did , "pot", false, 0, 0, null);
                break;
            }
            case SMN: {
                Starter713.startBDD713M1WithMenuUri(activity, did , "smn", false, 0, 0, null);
                break;
            }
            case TRN: {
                Starter713.startBDD713M1WithMenuUri(activity, did , "trn", false, 0, 0, null);
                break;
            }
            case WORKFLOW: {
                BddDataPoint.track104A(AbsCoreDataPoint.ActionEnum104A.Workflow, did);
                // Passes the current dashboardData as is, which is still null if no data has been
                // set.
                Starter.startDashboardApprovals(activity, this.dashboardData);
                break;
            }
        }
    }

    /**
     * Appends to the list it is given rather than returning a new one. Each title string is mapped
     * to a Type and the entry is marked shown. Unrecognized strings, including "approvals" and
     * "bpm", become DEFAULT, which initDashBoardItems skips. Example: ["task", "xyz"] appends a
     * shown TASK entry and a shown DEFAULT entry.
     */
    private void initDashBoardItemData(final List<String> titleList, final List<DashBoardItemData> appCodeList) {
        for (int i = 0; i < titleList.size(); i++) {
            String s = titleList.get(i);

            DashBoardItemData itemData = new DashBoardItemData();

            if ("calendar".equals(s)) {
                itemData.setType(DashboardItem.Type.CALENDAR);
            } else if ("task".equals(s)) {
                itemData.setType(DashboardItem.Type.TASK);
            } else if ("event".equals(s)) {
                itemData.setType(DashboardItem.Type.EVENT);
            } else if ("poll".equals(s)) {
                itemData.setType(DashboardItem.Type.POLL);
            } else if ("lve".equals(s)) {
                itemData.setType(DashboardItem.Type.LVE);
            } else if ("lvs".equals(s)) {
                itemData.setType(DashboardItem.Type.LVS);
            } else if ("ccn".equals(s)) {
                itemData.setType(DashboardItem.Type.CCN);
            } else if ("org".equals(s)) {
                itemData.setType(DashboardItem.Type.ORG);
            } else if ("hrs".equals(s)) {
                itemData.setType(DashboardItem.Type.HRS);
            } else if ("pal".equals(s)) {
                itemData.setType(DashboardItem.Type.PAL);
            } else if ("ckn".equals(s)) {
                itemData.setType(DashboardItem.Type.CKN);
            } else if ("sft".equals(s)) {
                itemData.setType(DashboardItem.Type.SFT);
            } else if ("ots".equals(s)) {
                itemData.setType(DashboardItem.Type.OTS);
            } else if ("ers".equals(s)) {
                itemData.setType(DashboardItem.Type.ERS);
            } else if ("rfa".equals(s)) {
                itemData.setType(DashboardItem.Type.RFA);
            } else if ("rms".equals(s)) {
                itemData.setType(DashboardItem.Type.RMS);
            } else if ("crm".equals(s)) {
                itemData.setType(DashboardItem.Type.CRM);
            } else if ("fck".equals(s)) {
                itemData.setType(DashboardItem.Type.FCK);
            } else if ("fpk".equals(s)) {
                itemData.setType(DashboardItem.Type.FPK);
            } else if ("gbs".equals(s)) {
                itemData.setType(DashboardItem.Type.GBS);
            } else if ("bdb".equals(s)) {
                itemData.setType(DashboardItem.Type.BDB);
            } else if ("pot".equals(s)) {
                itemData.setType(DashboardItem.Type.POT);
            } else if ("smn".equals(s)) {
                itemData.setType(DashboardItem.Type.SMN);
            } else if ("workflow".equals(s)) {
                itemData.setType(DashboardItem.Type.WORKFLOW);
            } else if ("trn".equals(s)) {
                itemData.setType(DashboardItem.Type.TRN);
            } else {
                itemData.setType(DashboardItem.Type.DEFAULT);
            }

            // New entries are always shown; only cached entries can carry a false show flag.
            itemData.setShow(true);

            appCodeList.add(itemData);
        }
    }

    /**
     * Walks the entries in order and adds one item per shown entry to the builder, so list order
     * follows entry order. Every factory gets false for the select button and true for active, the
     * plain dashboard look. Some factories also take activity, dashboardData and groupData to fill
     * the tile's content; the others need only the two flags.
     */
    private void initDashBoardItems(final List<DashBoardItemData> appCodeList, final DashboardDataListBuilder builder, final DispGroupData groupData) {
        for (int i = 0; i < appCodeList.size(); i++) {
            DashBoardItemData itemData = appCodeList.get(i);
            switch (itemData.type) {
                case TASK:
                    // The show flag is checked again because the empty-cache branch passes its
                    // whole filled list here.
                    if (itemData.isShow) {
                        final DashboardItemFactory taskItemFactory = new DashboardTaskItemFactory(activity, dashboardData, false, true);
                        builder.put(taskItemFactory.create());
                    }
                    break;
                case EVENT:
                    if (itemData.isShow) {
                        DashboardItemFactory eventItemFactory = new DashboardEventItemFactory(activity, dashboardData, false, true);
                        builder.put(eventItemFactory.create());
                    }
                    break;
                case POLL:
                    if (itemData.isShow) {
                        DashboardItemFactory pollItemFactory = new DashboardPollItemFactory(activity, dashboardData, false, true);
                        builder.put(pollItemFactory.create());
                    }
                    break;
                case RFA:
                    if (itemData.isShow) {
                        DashboardItemFactory rfaItemFactory = new DashboardRfaItemFactory(false, true);
                        builder.put(rfaItemFactory.create());
                    }
                    break;
                case LVE:
                    if (itemData.isShow) {
                        DashboardItemFactory leItemFactory = new DashboardLveItemFactory(activity, dashboardData, groupData, false, true);
                        builder.put(leItemFactory.create());
                    }
                    break;
                case LVS:
                    if (itemData.isShow) {
                        DashboardItemFactory lsItemFactory = new DashboardLvsItemFactory(activity, dashboardData, groupData, false, true);
                        builder.put((lsItemFactory.create()));
                    }
                    break;
                case CCN:
                    if (itemData.isShow) {
                        final DashboardItemFactory ccnItemFactory = new DashboardCcnItemFactory(activity, dashboardData, groupData, false, true);
                        builder.put(ccnItemFactory.create());
                    }
                    break;
                case CALENDAR:
                    if (itemData.isShow) {
                        builder.put((new DashboardCalendarItemFactory(false, true)).create());
                    }
                    break;
                case ORG:
                    if (itemData.isShow) {
                        builder.put(new DashboardOrgItemFactory(false, true).create());
                    }
                    break;
                case HRS:
                    if (itemData.isShow) {
                        builder.put(new DashboardHrsItemFactory(false, true).create());
                    }
                    break;
                case PAL:
                    if (itemData.isShow) {
                        builder.put(new DashboardPalItemFactory(false, true).create());
                    }
                    break;
                case CKN:
                    if (itemData.isShow) {
                        builder.put(new DashboardCknItemFactory(activity, dashboardData, groupData, false, true).create());
                    }
                    break;
                case SFT:
                    if (itemData.isShow) {
                        builder.put(new DashboardSftItemFactory(false, true).create());
                    }
                    break;
                case OTS:
                    if (itemData.isShow) {
                        builder.put(new DashboardOtsItemFactory(false, true).create());
                    }
                    break;
                case ERS:
                    if (itemData.isShow) {
                        builder.put(new DashboardErsItemFactory(false, true).create());
                    }
                    break;
                case RMS:
                    if (itemData.isShow){
                        builder.put(new DashboardRmsItemFactory(false, true).create());
                    }
                    break;
                case CRM:
                    if (itemData.isShow) {
                        builder.put(new DashboardCrmItemFactory(false, true).create());
                    }
                    break;
                case FCK:
                    if (itemData.isShow) {
                        builder.put(new DashboardFckItemFactory(false, true).create());
                    }
                    break;
                case FPK:
                    if (itemData.isShow) {
                        builder.put(new DashboardFpkItemFactory(false, true).create());
                    }
                    break;
                case GBS:
                    if (itemData.isShow) {
                        builder.put(new DashboardGbsItemFactory(false, true).create());
                    }
                    break;
                case BDB:
                    if (itemData.isShow) {
                        builder.put(new DashboardBdbItemFactory(false, true).create());
                    }
                    break;
                case POT:
                    if (itemData.isShow) {
                        builder.put(new DashboardPotItemFactory(false, true).create());
                    }
                    break;
                case SMN:
                    if (itemData.isShow) {
                        builder.put(new DashboardSmnItemFactory(false, true).create());
                    }
                    break;
                case TRN:
                    if (itemData.isShow) {
                        builder.put(new DashboardTrnItemFactory(false, true).create());
                    }
                    break;
                case WORKFLOW:
                    if (itemData.isShow) {
                        builder.put(new DashboardBpmItemFactory(activity, dashboardData, groupData, false, true).create());
                    }
                    break;
                // DEFAULT and any type without a factory here produce no item.
                default:
                    break;
            }
        }
    }
}
