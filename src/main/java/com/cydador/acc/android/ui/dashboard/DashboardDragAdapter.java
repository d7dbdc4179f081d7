/*
 * Feeds a two-column draggable grid with dashboard items for one domain id, building each item
 * through a per-type factory. updateList reads the saved item order and shown flags from
 * preferences, the allowed plan codes from initDomainPlans and the group data from the DAO, then
 * replaces the adapter's contents. addItem appends a single item of a given type without
 * rebuilding. When nothing is saved yet, initDashBoardItemData and initDashBoardItems turn the
 * plan codes into shown, active items. getView binds each item to a wall view or a basic view,
 * reusing a recycled view only when its kind matches.
 */
package com.cydador.acc.android.ui.dashboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.api.android.data.DashboardData;
import com.cydador.acc.android.ui.dashboard.DragView.BaseDynamicGridAdapter;
import com.cydador.bdd.android.data.DashBoardItemData;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.util.JsonUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UserDefaultPreference;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Holds state for one domain: did keys the saved items, the user app list and the group lookup, so
 * each instance serves a single domain.
 */
public class DashboardDragAdapter extends BaseDynamicGridAdapter {

    /**
     * Passed as the column count argument to the base adapter's constructor.
     */
    private static final int COLUMN_COUNT = 2;
    /**
     * Last list built by updateList; addItem appends through the base adapter without touching
     * this field, so after addItem it no longer lists every item the adapter holds.
     */
    private List<DashboardItem> dataList = new ArrayList<DashboardItem>();
    private Activity activity;
    /**
     * Handed to the item factories when items are built and to each item view on every bind in
     * getView; set it before updateList or addItem so the factories receive it.
     */
    private DashboardData dashboardData;
    /**
     * Domain id that keys the saved dashboard items, the user app list, the group lookup and the
     * official-domain check.
     */
    private String did;
    private GroupDao groupDao;
    /**
     * Group data loaded once in the constructor and used by addItem for the workflow, LVE, LVS,
     * CCN and CKN factories; updateList queries its own value instead.
     */
    private DispGroupData groupData;
    /**
     * Given only to basic item views at the moment they are built in getView, so set it before the
     * grid first asks for views; views built earlier keep whatever they got then.
     */
    private DragItemSelectListener dragItemSelectListener;
    /**
     * When true, initDomainPlans offers only calendar, task and event.
     */
    private boolean isMyShelf;
    public DashboardData getDashboardData() {
        return dashboardData;
    }

    public void setDashboardData(DashboardData dashboardData) {
        this.dashboardData = dashboardData;
    }
    public void setDragItemSelectListener(DragItemSelectListener dragItemSelectListener){
        this.dragItemSelectListener = dragItemSelectListener;
    }
    /**
     * Package-private; passes null and COLUMN_COUNT to the base adapter and loads the group data
     * for did straight away, which addItem later relies on.
     */
    DashboardDragAdapter(Activity activity, String did, boolean isMyShelf) {
        super(activity, null, COLUMN_COUNT);
        this.activity = activity;
        this.did = did;
        this.groupDao = GroupDao_.getInstance_(activity);
        this.isMyShelf = isMyShelf;
        this.groupData = groupDao.queryMyDispGroupData(did);
    }

    /**
     * Rebuilds the whole item list and replaces the adapter contents. With showSelectButton true
     * it lists the shown entries as active items plus any plan not saved yet; with it false it
     * lists only saved entries marked hidden, as inactive items. Every item gets a select button
     * either way, since the first factory argument is always true. Example: plans calendar, task,
     * event and saved entries whose codes are task (shown) and calendar (hidden) give task then
     * event when true, and calendar alone when false.
     */
    void updateList(boolean showSelectButton, SkyMobileSetting skyMobileSetting) {
        DashboardDataListBuilder builder = new DashboardDataListBuilder();
        // Queried again on each call, so the items built here use the group data current at this
        // point, while addItem keeps the value loaded in the constructor.
        DispGroupData groupData = groupDao.queryMyDispGroupData(did);

        // Saved entries for this domain in the order the user left them; each carries a type and a
        // shown flag.
        List<DashBoardItemData> itemDataList = DashBoardItemPreferenceUtil.getDashBoardItemData(did);
        // A new mutable list on each call; the loop below removes matched codes from it, leaving
        // only plans that have no saved entry.
        List<String> domainPlans = initDomainPlans(skyMobileSetting);

        // Nothing saved: in the shown mode every plan becomes a shown, active item in plan order;
        // in the hidden mode the list stays empty, since no entry can be marked hidden yet.
        if(itemDataList.isEmpty()){
            if(showSelectButton) {
                initDashBoardItemData(domainPlans, itemDataList);
                initDashBoardItems(itemDataList, builder, groupData);
            }
        } else {
            /*
             * Stored items keep their saved order.
             * Plans that are not stored yet are appended to the end.
             */
            for (DashBoardItemData itemData : itemDataList) {
                // Saved types APPROVALS and BPM are both treated as WORKFLOW so they match the
                // workflow plan code; the entry object is changed in place before its code is
                // read.
                if(itemData.getType() == DashboardItem.Type.APPROVALS || itemData.getType() == DashboardItem.Type.BPM) {
                    itemData.setType(DashboardItem.Type.WORKFLOW);
                }
                // The type's string form must equal a plan code exactly for the entry to be used,
                // so a saved entry whose app is no longer among the plans produces no item.
                String appCode = itemData.type.toString();
                if(domainPlans.contains(appCode)){
                    // Removing the matched code means a later saved entry of the same type finds
                    // no match when the code appears once in the plans, and whatever remains after
                    // the loop is the set of plans with no saved entry.
                    domainPlans.remove(appCode);
                    // Every case follows one pattern: shown entries are built only in the shown
                    // mode and hidden entries only in the hidden mode, and the mode also sets the
                    // active flag, so each matched entry with a case here appears in just one of
                    // the two lists.
                    switch (itemData.type) {
                        case TASK:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardTaskItemFactory(activity, dashboardData, true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardTaskItemFactory(activity, dashboardData, true, false).create());
                            }

                            break;
                        case EVENT:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardEventItemFactory(activity, dashboardData, true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardEventItemFactory(activity, dashboardData, true, false).create());
                            }
                            break;
                        case POLL:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardPollItemFactory(activity, dashboardData, true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardPollItemFactory(activity, dashboardData, true, false).create());
                            }
                            break;
                        case RFA:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardRfaItemFactory(true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardRfaItemFactory(true, false).create());
                            }
                            break;
                        case WORKFLOW:
                            if(showSelectButton && itemData.isShow) {
                                // The workflow, LVE, LVS, CCN and CKN factories also take the
                                // group data queried at the top of this method; the task, event
                                // and poll factories take the activity and dashboard data, and the
                                // rest take only the two flags.
                                builder.put(new DashboardBpmItemFactory(activity, dashboardData, groupData, true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardBpmItemFactory(activity, dashboardData, groupData, true, false).create());
                            }
                            break;
                        case LVE:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardLveItemFactory(activity, dashboardData, groupData, true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardLveItemFactory(activity, dashboardData, groupData, true, false).create());
                            }
                            break;
                        case LVS:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardLvsItemFactory(activity, dashboardData, groupData, true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardLvsItemFactory(activity, dashboardData, groupData, true, false).create());
                            }
                            break;
                        case CCN:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardCcnItemFactory(activity, dashboardData, groupData, true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardCcnItemFactory(activity, dashboardData, groupData, true, false).create());
                            }
                            break;
                        case CALENDAR:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardCalendarItemFactory(true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardCalendarItemFactory(true, false).create());
                            }
                            break;
                        case ORG:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardOrgItemFactory(true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardOrgItemFactory(true, false).create());
                            }
                            break;

                        case HRS:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardHrsItemFactory(true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardHrsItemFactory(true, false).create());
                            }
                            break;
                        case PAL:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardPalItemFactory(true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardPalItemFactory(true, false).create());
                            }
                            break;

                        case CKN:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardCknItemFactory(activity, dashboardData, groupData, true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardCknItemFactory(activity, dashboardData, groupData, true, false).create());
                            }
                            break;
                        case SFT:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardSftItemFactory(true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardSftItemFactory(true, false).create());
                            }
                            break;
                        case OTS:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardOtsItemFactory(true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardOtsItemFactory(true, false).create());
                            }
                            break;
                        case ERS:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardErsItemFactory(true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardErsItemFactory(true, false).create());
                            }
                            break;
                        case RMS:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardRmsItemFactory(true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardRmsItemFactory(true, false).create());
                            }
                            break;

                        case CRM:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardCrmItemFactory(true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardCrmItemFactory(true, false).create());
                            }
                            break;
                        case FCK:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardFckItemFactory(true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardFckItemFactory(true, false).create());
                            }
                            break;
                        case FPK:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardFpkItemFactory(true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardFpkItemFactory(true, false).create());
                            }
                            break;
                        case GBS:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardGbsItemFactory(true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardGbsItemFactory(true, false).create());
                            }
                            break;
                        case BDB:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardBdbItemFactory(true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardBdbItemFactory(true, false).create());
                            }
                            break;

                        case POT:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardPotItemFactory(true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardPotItemFactory(true, false).create());
                            }
                            break;
                        case SMN:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardSmnItemFactory(true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardSmnItemFactory(true, false).create());
                            }
                            break;
                        case TRN:
                            if(showSelectButton && itemData.isShow) {
                                builder.put(new DashboardTrnItemFactory(true, true).create());
                            } else if(!showSelectButton && !itemData.isShow) {
                                builder.put(new DashboardTrnItemFactory(true, false).create());
                            }
                            break;
                        // A type with no case here produces no item even when its code matched a
                        // plan, and that code is not appended later because it was already removed
                        // from domainPlans.
                        default:
                            break;
                    }
                }
            }
            /*
             * Plans left over have no stored entry yet, so they go after the stored ones.
             */
            if(showSelectButton && ! domainPlans.isEmpty()) {
                // Only in the shown mode: a plan with no saved entry has no hidden flag, so the
                // hidden mode leaves it out; these items follow the order initDomainPlans
                // produced.
                ArrayList<DashBoardItemData> newItemDatas = new ArrayList<DashBoardItemData>();
                initDashBoardItemData(domainPlans, newItemDatas);
                initDashBoardItems(newItemDatas, builder, groupData);
            }
        }
        // The adapter receives a new List<Object> holding the same item objects, so dataList and
        // the list handed to add are separate lists.
        dataList = builder.getList();
        List<Object> list_obj = new ArrayList<Object>();
        list_obj.addAll(dataList);

        // clear comes first so the new list replaces, rather than follows, the items currently in
        // the grid.
        clear();
        add(list_obj);
    }

    /**
     * Returns the app codes allowed on this dashboard, in the order unsaved items are appended:
     * calendar, task and event always; poll too when isMyShelf is false; and for a non-official
     * domain also workflow and then the user's codes saved as a JSON string array. Example: a
     * non-official domain with saved ["lve","crm"] gives calendar, task, event, poll, workflow,
     * lve, crm.
     */
    private List<String> initDomainPlans(SkyMobileSetting skyMobileSetting) {
        List<String> plans = new ArrayList<String>();
        plans.add("calendar");
        plans.add("task");
        plans.add("event");
        if(!isMyShelf) {
            // Reached only when isMyShelf is false; an official domain gets poll but neither
            // workflow nor the user app list.
            if(skyMobileSetting.isOfficialDomain(did)) {
                plans.add("poll");
            } else {
                plans.add("poll");
                plans.add("workflow");
                // Codes beyond the fixed ones come only from this saved string; when it is empty
                // nothing more is added.
                String userAppsPreStr = UserDefaultPreference.getUserApp(did);
                if (StringUtil.isNonEmpty(userAppsPreStr)) {
                    // The anonymous TypeReference subclass keeps the List<String> element type
                    // available to Jackson at run time so the JSON array is parsed into strings,
                    // and the result is then cast to List<String>.
                    TypeReference<List<String>> type = new TypeReference<List<String>>(){};
                    plans.addAll((List<String>) new JsonUtil().parseJson(userAppsPreStr, type));
                }
            }
        }
        return plans;
    }

    /**
     * Appends one item of the given type to the end of the adapter, with a select button and the
     * given active flag, without rebuilding the list or updating dataList. It uses the group data
     * loaded in the constructor. A type with no case here, such as DEFAULT, leaves the builder
     * empty and nothing is added.
     */
    public void addItem(boolean isActive,DashboardItem.Type type){
        DashboardDataListBuilder builder = new DashboardDataListBuilder();
        switch (type) {
            case TASK:
                builder.put(new DashboardTaskItemFactory(activity, dashboardData, true, isActive).create());
                break;
            case EVENT:
                builder.put(new DashboardEventItemFactory(activity, dashboardData, true, isActive).create());
                break;
            case POLL:
                builder.put(new DashboardPollItemFactory(activity, dashboardData, true, isActive).create());
                break;
            case RFA:
                builder.put(new DashboardRfaItemFactory(true, isActive).create());
                break;
            case WORKFLOW:
                builder.put(new DashboardBpmItemFactory(activity, dashboardData, groupData, true, isActive).create());
                break;
            case LVE:
                builder.put(new DashboardLveItemFactory(activity, dashboardData, groupData, true, isActive).create());
                break;
            case LVS:
                builder.put(new DashboardLvsItemFactory(activity, dashboardData, groupData, true, isActive).create());
                break;
            case CCN:
                builder.put(new DashboardCcnItemFactory(activity, dashboardData, groupData, true, isActive).create());
                break;
            case CALENDAR:
                builder.put(new DashboardCalendarItemFactory(true, isActive).create());
                break;
            case ORG:
                builder.put(new DashboardOrgItemFactory(true, isActive).create());
                break;

            case HRS:
                builder.put(new DashboardHrsItemFactory(true,isActive).create());
                break;
            case PAL:
                builder.put(new DashboardPalItemFactory(true,isActive).create());
                break;

            case CKN:
                builder.put(new DashboardCknItemFactory(activity, dashboardData, groupData, true, isActive).create());
                break;
            case SFT:
                builder.put(new DashboardSftItemFactory(true,isActive).create());
                break;
            case OTS:
                builder.put(new DashboardOtsItemFactory(true,isActive).create());
                break;
            case ERS:
                builder.put(new DashboardErsItemFactory(true,isActive).create());
                break;
            case RMS:
                builder.put(new DashboardRmsItemFactory(true,isActive).create());
                break;
            case CRM:
                builder.put(new DashboardCrmItemFactory(true,isActive).create());
                break;
            case FCK:
                builder.put(new DashboardFckItemFactory(true,isActive).create());
                break;
            case FPK:
                builder.put(new DashboardFpkItemFactory(true,isActive).create());
                break;
            case GBS:
                builder.put(new DashboardGbsItemFactory(true,isActive).create());
                break;
            case BDB:
                builder.put(new DashboardBdbItemFactory(true,isActive).create());
                break;
            case POT:
                builder.put(new DashboardPotItemFactory(true,isActive).create());
                break;
            case SMN:
                builder.put(new DashboardSmnItemFactory(true,isActive).create());
                break;
            case TRN:
                builder.put(new DashboardTrnItemFactory(true,isActive).create());
                break;
            default:
                break;
        }
       // Only one case runs, putting at most one item, so the first element is the whole result;
       // the size check covers the empty case.
       if(builder.getList().size() > 0) {
            add(builder.getList().get(0));
        }
    }

    /**
     * Turns plan codes into entry records, one per code and in the same order, each marked shown,
     * appending them to the caller's list. Codes with no branch here get type DEFAULT, which
     * initDashBoardItems then skips, so an unknown user app code yields no item; APPROVALS and BPM
     * are never produced.
     */
    private void initDashBoardItemData(List<String> domainPlans, List<DashBoardItemData> itemeDatas) {
        for (int i = 0; i < domainPlans.size(); i ++) {
            String planCode = domainPlans.get(i);
            DashBoardItemData itemeData = new DashBoardItemData();
            if ("calendar".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.CALENDAR);
            } else if ("task".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.TASK);
            } else if ("event".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.EVENT);
            } else if ("poll".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.POLL);
            } else if ("lve".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.LVE);
            } else if ("lvs".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.LVS);
            } else if ("ccn".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.CCN);
            } else if ("org".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.ORG);
            } else if ("hrs".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.HRS);
            } else if ("pal".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.PAL);
            } else if ("ckn".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.CKN);
            } else if ("sft".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.SFT);
            } else if ("ots".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.OTS);
            } else if ("ers".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.ERS);
            } else if ("rfa".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.RFA);
            }else if ("rms".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.RMS);
            }else if ("crm".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.CRM);
            }else if ("fck".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.FCK);
            }else if ("fpk".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.FPK);
            }else if ("gbs".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.GBS);
            }else if ("bdb".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.BDB);
            }else if ("pot".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.POT);
            }else if ("smn".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.SMN);
            } else if ("workflow".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.WORKFLOW);
            } else if ("trn".equals(planCode)) {
                itemeData.setType(DashboardItem.Type.TRN);
            }else {
                // Fallback for any unrecognised code, including a known code in another letter
                // case, since equals is case-sensitive.
                itemeData.setType(DashboardItem.Type.DEFAULT);
            }
            // Every generated entry is shown, so initDashBoardItems builds an item for each one
            // whose type has a case.
            itemeData.setShow(true);
            itemeDatas.add(itemeData);
        }
    }

    /**
     * Builds an active item with a select button for each shown entry, in list order, through the
     * same factories updateList uses; hidden entries and types with no case are skipped. groupData
     * comes in as a parameter so updateList can pass the value it just queried.
     */
    private void initDashBoardItems(List<DashBoardItemData> itemeDatas, DashboardDataListBuilder builder, DispGroupData groupData) {
        for (int i = 0; i < itemeDatas.size(); i ++) {
            DashBoardItemData itemData = itemeDatas.get(i);
            switch (itemData.type) {
                case TASK:
                    if(itemData.isShow) {
                        builder.put(new DashboardTaskItemFactory(activity, dashboardData, true, true).create());
                    }
                    break;
                case EVENT:
                    if(itemData.isShow) {
                        builder.put(new DashboardEventItemFactory(activity, dashboardData, true, true).create());
                    }
                    break;
                case POLL:
                    if(itemData.isShow) {
                        builder.put(new DashboardPollItemFactory(activity, dashboardData, true, true).create());
                    }
                    break;
                case RFA:
                    if(itemData.isShow) {
                        builder.put(new DashboardRfaItemFactory(true, true).create());
                    }
                    break;
                case WORKFLOW:
                    if(itemData.isShow) {
                        builder.put(new DashboardBpmItemFactory(activity, dashboardData, groupData, true, true).create());
                    }
                    break;
                case LVE:
                    if(itemData.isShow) {
                        builder.put(new DashboardLveItemFactory(activity, dashboardData, groupData, true, true).create());
                    }
                    break;
                case LVS:
                    if(itemData.isShow) {
                        builder.put(new DashboardLvsItemFactory(activity, dashboardData, groupData, true, true).create());
                    }
                    break;
                case CCN:
                    if(itemData.isShow) {
                        builder.put(new DashboardCcnItemFactory(activity, dashboardData, groupData, true, true).create());
                    }
                    break;
                case CALENDAR:
                    if(itemData.isShow) {
                        builder.put(new DashboardCalendarItemFactory(true, true).create());
                    }
                    break;
                case ORG:

                    if(itemData.isShow) {
                        builder.put(new DashboardOrgItemFactory(true, true).create());
                    }
                    break;
                case HRS:

                    if(itemData.isShow) {
                        builder.put(new DashboardHrsItemFactory(true, true).create());
                    }
                    break;
                case PAL:

                    if(itemData.isShow) {
                        builder.put(new DashboardPalItemFactory(true, true).create());
                    }
                    break;


                case CKN:
                    if(itemData.isShow) {
                        builder.put(new DashboardCknItemFactory(activity, dashboardData, groupData, true, true).create());
                    }
                    break;
                case SFT:

                    if(itemData.isShow) {
                        builder.put(new DashboardSftItemFactory(true, true).create());
                    }
                    break;
                case OTS:
                    if(itemData.isShow) {
                        builder.put(new DashboardOtsItemFactory(true, true).create());
                    }
                    break;
                case ERS:
                    if(itemData.isShow) {
                        builder.put(new DashboardErsItemFactory(true, true).create());
                    }
                    break;
                case RMS:
                    if(itemData.isShow) {
                        builder.put(new DashboardRmsItemFactory(true, true).create());
                    }
                    break;
                case CRM:
                    if(itemData.isShow) {
                        builder.put(new DashboardCrmItemFactory(true, true).create());
                    }
                    break;
                case FCK:
                    if(itemData.isShow) {
                        builder.put(new DashboardFckItemFactory(true, true).create());
                    }
                    break;
                case FPK:
                    if(itemData.isShow) {
                        builder.put(new DashboardFpkItemFactory(true, true).create());
                    }
                    break;
                case GBS:
                    if(itemData.isShow) {
                        builder.put(new DashboardGbsItemFactory(true, true).create());
                    }
                    break;
                case BDB:
                    if(itemData.isShow) {
                        builder.put(new DashboardBdbItemFactory(true, true).create());
                    }
                    break;
                case POT:
                    if(itemData.isShow) {
                        builder.put(new DashboardPotItemFactory(true, true).create());
                    }
                    break;
                case SMN:
                    if(itemData.isShow) {
                        builder.put(new DashboardSmnItemFactory(true, true).create());
                    }
                    break;
                case TRN:
                    if(itemData.isShow) {
                        builder.put(new DashboardTrnItemFactory(true, true).create());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Picks the view kind from the item's type: WALL items get a wall view and every other type a
     * basic view. A recycled view is reused only if its class matches that kind, and it is then
     * rebound with the item and the current dashboardData.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The adapter's items are filled through updateList and addItem, which add only
        // DashboardItem objects, so the cast holds for them.
        DashboardItem item = (DashboardItem) getItem(position);

        // The view kind is chosen when the view is created; a recycled view of the other kind is
        // dropped so a new one of the right kind is built.
        if (convertView != null) {
            switch(item.getItemType()) {
                case WALL:
                    if (!(convertView instanceof DashboardWallItemView_)) {
                        convertView = null;
                    }
                    break;
                default:
                    if (!(convertView instanceof DashboardBasicItemView_)) {
                        convertView = null;
                    }
                    break;
            }
        }
        if (convertView == null) {
            View view;
            switch(item.getItemType()) {
                case WALL:
                    view = DashboardWallItemView_.build(activity);
                    break;
                default:
                    // Only basic views get the drag listener, and only when first built; a
                    // recycled basic view keeps the listener it received then, so a later
                    // setDragItemSelectListener call reaches only views built afterwards.
                    view = DashboardBasicItemView_.build(activity);
                    ((DashboardBasicItemView) view).setDragItemSelectListener(dragItemSelectListener);
                    break;
            }
            convertView = view;
        }
        // Rebinding runs for reused and new views alike, so a recycled view shows this position's
        // item rather than the one it held before; a view that is not a DashboardItemView is
        // returned without being bound.
        if(convertView instanceof DashboardItemView) {
            ((DashboardItemView)convertView).update(item, dashboardData);
        }

        return convertView;

    }
}
