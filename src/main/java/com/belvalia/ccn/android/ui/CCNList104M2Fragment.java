/*
 * Shows employees as a swipeable list and lets the user change them one at a time. afterViews
 * loads the clock configuration for the current domain and tenant, and only when one exists does
 * it wire the two floating buttons that open the add-member screen. A RESULT_OK from that screen
 * reloads the list. Page loads fill the shared list field, which the adapter reads directly. Each
 * row's swipe actions set currentPosition and start a task that sends a one-employee batch update;
 * on success, the task removes the employee from list or changes its location, then refreshes the
 * view.
 */
package com.belvalia.ccn.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.HrsEmployeeBatchUpdateCcnLocationArgData;
import com.belvalia.ccn.android.data.HrsEmployeeBatchUpdateCcnRequiredArgData;
import com.belvalia.ccn.android.data.HrsEmployeeEbo;
import com.belvalia.ccn.android.data.HrsEmployeeQueryBean;
import com.belvalia.ccn.android.data.LocationEnum;
import com.belvalia.ccn.android.data.UserLocationEnum;
import com.belvalia.ccn.android.resource.CCN104MRsc;
import com.belvalia.codegen.widget.CgListItemView;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.ClockCfg;
import com.cydador.bdd.android.data.cache.ClockCfgDao;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SwipeListAdapter;
import com.ralvovo.ama.widget.PromotedActionsButton;
import com.ralvovo.ama.widget.PromotedActionsMenu;

import org.androidannotations.annotations.Bean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CCNList104M2Fragment extends CCNList104M2CoreFragment {
    /**
     * Stays null when the lookup fails or finds nothing; the adapter, the remote-member button and
     * setLocationTask all read it.
     */
    private ClockCfg clockCfg = null;
    /**
     * Tenant id read once in afterViews and sent with the add-member arguments and with each
     * update request.
     */
    private String tid;
    @Bean
    protected SkyMobileSetting settings;
    @Bean (ClockCfgDao.class)
    protected ClockCfgDao clockCfgDao;
    @Bean
    protected BuddyAccountManager bam;
    /**
     * Index of the row whose swipe action started the last task; each task takes that row's
     * employee when it is created.
     */
    private int currentPosition = -1;
    /**
     * Rows shown by NeedPlayCardAdapter: replaced on a first page, appended on later pages, and
     * edited by the row tasks.
     */
    private List<HrsEmployeeEbo> list = new ArrayList<HrsEmployeeEbo>();

    @Override
    protected void afterViews() {
        super.afterViews();

        tid = getCgContext().getTenantId();
        pdrListView.setDivider(null);

        // A SQLException is only printed, leaving clockCfg null, which makes the method return
        // before any button is wired.
        try {
            clockCfg = clockCfgDao.queryClockCfgByDidAndTid(settings.getCurrentDomainId(), getCgContext().getTenantId());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if(clockCfg == null)
            return;

        PromotedActionsButton addRemote = (PromotedActionsButton) getView().findViewById(R.id.option_addremote);
        PromotedActionsButton addClockMember = (PromotedActionsButton) getView().findViewById(R.id.option_addclockmember);

        if(addRemote != null) {
            addRemote.setOnFabClickListener(new PromotedActionsMenu.PromoteButtonListener() {
                @Override
                public void onButtonClick(final int index) {
                    // Remote members can be added only when the configuration's limitLocation is
                    // OtherCity; otherwise a client error message is shown instead of opening the
                    // screen. The clicked index is not used.
                    if(clockCfg.limitLocation == LocationEnum.OtherCity) {
                        addMember(2);
                    } else {
                        ErrorMessageUtil_.getInstance_(getContext()).showMessageByClientErrorCode(getContext(), 630, null);
                    }

                }
            }, this.getFloatingOptionMenu());
        }

        if(addClockMember != null) {
            addClockMember.setOnFabClickListener(new PromotedActionsMenu.PromoteButtonListener() {
                @Override
                public void onButtonClick(final int index) {
                    // Clock members can be added whatever the location limit is.
                    addMember(1);
                }
            }, this.getFloatingOptionMenu());
        }
    }

    @Override
    protected boolean IsNeedPaddingTop() {
        return true;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK from the add-member screen triggers a reload; cancel and other codes
        // leave the list as it is.
        switch (resultCode) {
            case Activity.RESULT_OK:
                reload();
                break;
            case Activity.RESULT_CANCELED:
            default:
                break;
        }
    }

    /**
     * Opens the add-member screen.
     * @param addType 1 for clock members, 2 for remote members
     */
    protected void addMember(int addType) {
        // Example: addMember(2) starts the add-member fragment with tid, did and addTpye=2 under
        // request code 0, and onActivityResult reloads on RESULT_OK.
        Bundle args = new Bundle();
        args.putString("tid", tid);
        args.putString("did", settings.getCurrentDomainId());
        args.putInt("addTpye", addType);
        SingleFragmentActivity_.intent(getActivity()).fragmentClass(CCNAddRemoteFragment_.class.getCanonicalName()).args(args).startForResult(0);
    }

    @Override
    protected ArrayAdapter<HrsEmployeeEbo> onCreateNewAdapter(Page<HrsEmployeeEbo> data) {
        logger.debug("onCreateNewAdapter data=" + data.getList());

        // Clearing first means a new first page replaces the rows rather than adding to them.
        list.clear();
        list.addAll(data.getList());

        // The adapter holds no data of its own; getCount and getView read list, so list must be
        // updated before notifyDataSetChanged.
        NeedPlayCardAdapter adapter = new NeedPlayCardAdapter(getActivity());
        pdrListView.setCgArrayAdapter(adapter);

        // Row clicks are turned off; rows act only through their swipe actions.
        pdrListView.setOnItemClickListener(null);

        return adapter;
    }

    protected void updateLoadMoreListData(Page<HrsEmployeeEbo> data) {
        list.addAll(data.getList());
        this.notifyDataSetChanged();
    }

    @Override
    protected void onNextPageLoadingSuccess(final Page<HrsEmployeeEbo> data) {
        super.onNextPageLoadingSuccess(data);
        // The parent handles the page first, then the new rows are appended to list.
        updateLoadMoreListData(data);
    }

    @Override
    protected Page<HrsEmployeeEbo> queryListDataBG(HrsEmployeeQueryBean param, Ids ids) {
        CCN104MRsc rsc = getRsc();
        // A null query yields a null page without calling the server.
        if (param == null) {
            return null;
        }

        // The caller's query bean is changed in place: ccnRequired is always set to true before it
        // is sent.
        param.ccnRequired = true;

        RestResult<Page<HrsEmployeeEbo>> result;
        result = rsc.queryFromQuery104M1Sync(param, ids);

        return result.getEntity();
    }

    private CCNNeedSignMemberView.ItemViewCallback itemViewCallback = new CCNNeedSignMemberView.ItemViewCallback() {
        @Override
        public void onRemoveMemberClicked(int position, HrsEmployeeEbo ebo) {
            logger.debug("onRemoveMemberClicked");
            // currentPosition must be set before the task is built, because the task's field
            // initializer reads list.get(currentPosition) at construction; for example, a swipe on
            // row 3 makes the task hold list.get(3).
            currentPosition = position;
            new RemoveMemberTask(getActivity()).execute(ebo.uid);
            pdrListView.closeOpenedItems();
        }

        @Override
        public void onRemoveOuterClicked(int position, HrsEmployeeEbo ebo) {
            logger.debug("onRemoveOuterClicked");
            currentPosition = position;
            // This action sets the location to InOffice; the add action below sets OtherCity.
            new setLocationTask(getActivity(), UserLocationEnum.InOffice).execute(ebo.uid);
            pdrListView.closeOpenedItems();
        }

        @Override
        public void onAddOuterClicked(int position, HrsEmployeeEbo ebo) {
            logger.debug("onAddOuterClicked");
            currentPosition = position;
            new setLocationTask(getActivity(), UserLocationEnum.OtherCity).execute(ebo.uid);
            pdrListView.closeOpenedItems();
        }
    };

    private class RemoveMemberTask extends AccAsyncTask<String, Void, RestResult<Object>> {
        /**
         * Captured at construction, so the employee is fixed even if currentPosition or list
         * changes before the request ends.
         */
        private final HrsEmployeeEbo target = list.get(currentPosition);

        public RemoveMemberTask(Context context) {
            super(context);
        }

        @Override protected RestResult<Object> doInBackground(String... uids) {
            // The request carries the tenant id and only uids[0], with enable set to false; the
            // local list below shadows the fragment's list and holds just that uid.
            Ids ids = new Ids().tid(tid);

            HrsEmployeeBatchUpdateCcnRequiredArgData data = new HrsEmployeeBatchUpdateCcnRequiredArgData();
            data.enable = false;

            ArrayList<String> list = new ArrayList<String>();
            list.add(uids[0]);
            data.uidList = list;

            CCN104MRsc holder = RestRscHolder.getObjectMap(CCN104MRsc.class);

            RestResult<Object> result = holder.batchUpdateCcnRequiredSync(data, ids);

            return result;
        }

        @Override protected void onPostExecute(RestResult<Object> result) {
            super.onPostExecute(result);

            // On a failed result the list and view are left unchanged.
            if(result.isSuccess()) {
                // Removes the employee taken when the task was created, wherever it now is.
                list.remove(target);
                CCNList104M2Fragment.this.notifyDataSetChanged();
            }

        }
    }

    private class setLocationTask extends AccAsyncTask<String, Void, RestResult<Object>> {
        private UserLocationEnum location = null;
        /**
         * As in RemoveMemberTask, the employee is fixed from currentPosition when the task is
         * built.
         */
        private final HrsEmployeeEbo target = list.get(currentPosition);

        public setLocationTask(Context context, UserLocationEnum value) {
            super(context);
            location = value;
        }

        @Override protected RestResult<Object> doInBackground(String... uids) {
            Ids ids = new Ids().tid(tid);

            // Sends the chosen location for the single uid uids[0] within the tenant from tid.
            HrsEmployeeBatchUpdateCcnLocationArgData data = new HrsEmployeeBatchUpdateCcnLocationArgData();
            data.location = location;

            ArrayList<String> list = new ArrayList<String>();
            list.add(uids[0]);
            data.uidList = list;

            CCN104MRsc holder = RestRscHolder.getObjectMap(CCN104MRsc.class);

            RestResult<Object> result = holder.batchUpdateCcnLocationSync(data, ids);

            return result;
        }

        @Override protected void onPostExecute(RestResult<Object> result) {
            super.onPostExecute(result);

            if(result.isSuccess()) {
                // The row object itself is updated, so the refreshed view shows the new location
                // without a reload.
                target.ccnLocation = location;
                CCNList104M2Fragment.this.notifyDataSetChanged();

                // When the changed employee is the signed-in account, the cached clock
                // configuration gets the same location and is saved; a SQLException is only
                // printed, and the in-memory value stays changed.
                if(bam != null && bam.isSelf(target.uid)) {
                    if (clockCfg != null) {
                        clockCfg.ccnLocation = location;
                        try {
                            clockCfgDao.createOrUpdate(clockCfg);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }
    }

    private class NeedPlayCardAdapter extends SwipeListAdapter<HrsEmployeeEbo> {

        public NeedPlayCardAdapter(Context activity) {
            super(activity, -1);
        }

        @Override
        public int getCount() {
            // Counts the fragment's list, not items held by the adapter.
            return list.size();
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            CCNNeedSignMemberView memberView;
            // A recycled view is reused as a CCNNeedSignMemberView; a new one is built only when
            // none is given.
            if(view == null) {
                view = memberView = CCNNeedSignMemberView_.build(getActivity());
            } else {
                memberView = (CCNNeedSignMemberView) view;
            }

            if(memberView != null) {
                HrsEmployeeEbo ebo = list.get(position);
                if(ebo != null) {
                    // Passes the tenant id, the employee and its position, plus the location
                    // limit, or null when no configuration was loaded.
                    memberView.updateCCNNeedSignMember(getCgContext().getTenantId(), ebo, position,
                            clockCfg != null ? clockCfg.limitLocation : null);
                }

                // The shared callback is reattached on every bind, recycled views included.
                memberView.setItemViewCallback(itemViewCallback);
            }

            return view;
        }

        @Override
        public boolean canSwipeLeft(int position) {
            // Every row can be swiped left; the width it reveals comes from getLeftOffset.
            return true;
        }

        @Override
        public boolean canSwipeable(int position) {
            return true;
        }

        @Override
        public float getLeftOffset(View v) {
            logger.debug("getLeftOffset");
            // Only a CgListItemView wrapping a CCNNeedSignMemberView has an offset; any other view
            // gives 0.
            if(v instanceof CgListItemView) {
                CgListItemView itemView = (CgListItemView) v;

                if(itemView.getWrappedView() instanceof CCNNeedSignMemberView) {
                    return ((CCNNeedSignMemberView)(itemView.getWrappedView())).getSwipeLeftOffset();
                }
            }

            return 0;
        }

        @Override
        public float getRightOffset(View v) {
            // Right swipes reveal nothing.
            return 0;
        }

        @Override
        public void swipeLeft(int position) {
        }

        @Override
        public void swipeRight(int position) {
        }
    }
}
