/*
 * Shows a department's detail as a PDRListView with a header holding the department and rows
 * holding its employees. afterViews reads the arguments, registers a reload receiver and builds
 * the list; the base class's bindDataToUI then calls syncDataToUi, which fills the header and the
 * adapter. Tapping an employee row opens the employee page when the department's flags allow it,
 * and tapping a child department reopens this same page for that child. The add-member and
 * create-child menu options are handled here, and the department is reloaded on pull-to-refresh,
 * after members are selected, and when a returning page reports an employee update.
 */
package com.belvalia.hrs.android.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvalia.bdd.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.cydador.acc.android.util.DataBroadcastUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.PDRListView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HRSView750M4Fragment extends HRSView750M4CoreFragment implements HRSDepartmentDetailHeadView.DepartmentItemOnClickListener {

    /**
     * Header row above the employee list; it stays hidden until syncDataToUi has a department to
     * show.
     */
    protected HRSDepartmentDetailHeadView headView;

    private PDRListView pdrListView;

    private MemberListAdapter mAdapter;

    protected SkyMobileSetting settings;

    /**
     * Domain id that is passed on to member selection and to child department pages.
     */
    private String did;

    /**
     * This is a Boolean object, so it stays null when the fragment has no arguments, and the code
     * tests it for null before using its value.
     */
    private Boolean isFromRosterList;

    protected void afterViews() {
        if (getArguments() != null) {
            isFromRosterList = getArguments().getBoolean("isFromRosterList");
            did = getArguments().getString("did");
        }
        // When the arguments give no domain id, the current domain from settings is used instead.
        if (StringUtil.isEmpty(did)) {
            did = settings.getCurrentDomainId();
        }
        // onDestroy unregisters this receiver.
        DataBroadcastUtil.register(getActivity(), HRSUpdate750M5Fragment_.class, reloadReceiver);
        // initListView returns early when the fragment has no view, so the list is only set up if
        // afterViews runs after the view exists.
        initListView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View vw = view;
        // When the returning page reports an employee update, the result is reset to cancelled and
        // the reload is posted to the view, so the load starts after onViewCreated has returned.
        if (getResultCode() == RequestCodeStore.EMPLOYEE_UPDATED) {
            setResult(Activity.RESULT_CANCELED, new Intent());
            vw.post(new Runnable() {

                @Override
                public void run() {
                    executeDataLoadingTask();
                }
            });
        }
    }

    private void initListView() {
        if (getView() == null) {
            return;
        }
        pdrListView = (PDRListView) getView().findViewById(R.id.list_view);

        headView = HRSDepartmentDetailHeadView_.build(getActivity());
        headView.setOnDepartmentItemOnClickListener(this);
        headView.setVisibility(View.GONE);
        pdrListView.addHeaderView(headView);
        // An existing adapter, and the rows it holds, is kept if initListView runs again.
        if (mAdapter == null) {
            mAdapter = new MemberListAdapter();
        }
        // Pull-to-refresh reloads the department. Load-more does nothing and is also switched off
        // below.
        pdrListView.setPDRListViewListener(
            new PDRListView.IPDRListViewListener() {
                @Override
                public void onRefresh() {
                    executeDataLoadingTask();
                }
                @Override
                public void onLoadMore() { }
            }
        );
        // The progress bar is looked up in the activity's layout, not in the fragment's view.
        pdrListView.setCustomProgressBar((SmoothProgressBar) getActivity().findViewById(R.id.extra_722m2_bar));
        pdrListView.setEnableLoadMore(false);
        pdrListView.setAdapter(mAdapter);
    }

    /**
     * Adapter for the department's employees. It is also the click listener of every row, and
     * reads each row's employee from the view tag.
     */
    private class MemberListAdapter extends BaseAdapter implements View.OnClickListener{

        private List<EmployeeEbo> currentList = new ArrayList<EmployeeEbo>();

        private void initList(List<EmployeeEbo> newList) {
            // The given list is kept as is, not copied, and notifyDataSetChanged makes the list
            // view redraw from it.
            currentList = newList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return currentList.size();
        }

        @Override
        public Object getItem(int position) {
            return currentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The ids are only positions, so they change whenever the list changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, and the cast expects every row this adapter hands out to
            // be an HRS750DetailEmployeeItemView.
            HRS750DetailEmployeeItemView itemView = (HRS750DetailEmployeeItemView) convertView;
            EmployeeEbo rowData = (EmployeeEbo)getItem(position);
            if (itemView == null) {
                itemView = HRS750DetailEmployeeItemView_.build(getActivity());
            }
            // The listener and tag are set on every bind, because a recycled row still carries the
            // employee it showed before.
            itemView.setOnClickListener(this);
            itemView.setTag(rowData);
            // With 3 rows, position 0 gets FIRST_ONE, 1 gets OTHER and 2 gets LAST_ONE. In a
            // one-row list, 0 is also size - 1, but the first branch wins and the row is
            // FIRST_ONE.
            HRS750DetailEmployeeItemView.ItemPosition itemPosition = HRS750DetailEmployeeItemView.ItemPosition.OTHER;
            if (position == 0) {
                itemPosition = HRS750DetailEmployeeItemView.ItemPosition.FIRST_ONE;
            } else if (position == currentList.size() - 1){
                itemPosition = HRS750DetailEmployeeItemView.ItemPosition.LAST_ONE;
            }
            itemView.bindDataToUI(rowData, itemPosition, currentList.size());
            return itemView;
        }


        @Override
        public void onClick(View v) {
            EmployeeEbo item = (EmployeeEbo) v.getTag();
            DepartmentEbo d = getEbo();
            // Without a loaded department there are no permission flags to check, so the tap is
            // ignored.
            if (d == null) {
                return;
            }
            // The employee page opens only when the map holds true for canViewEmpDetail; a missing
            // entry or false blocks it.
            Boolean canViewEmpDetail = d.btnDisplayMap.get("canViewEmpDetail");
            if (canViewEmpDetail != null && canViewEmpDetail) {
                Intent intent = new Intent();
                intent.putExtra("ARG_KEY_EBO", item);
                getCgContext().goToNextPage(HRSView750M4Fragment.this, getAppMeta().getAppCode(), "View740M4", intent, 0);
            }
        }
    }

    @Override
    protected void bindDataToUI(DepartmentEbo ebo, Map<String, List<?>> dataMap, View mainView) {
        syncDataToUi(ebo);
    }

    protected void syncDataToUi(DepartmentEbo ebo){
        // Nothing is done when the fragment is detached or there is no entity to show.
        if (getActivity() == null || ebo == null) {
            return;
        }
        // Ends any running pull-to-refresh before the new data is shown.
        pdrListView.stopRefresh();
        headView.setVisibility(View.VISIBLE);
        headView.initView(ebo, getCgContext().getTenantId());
        // A null employee list leaves the previous rows in place.
        if (mAdapter != null && ebo.employeeList != null) {
            mAdapter.initList(ebo.employeeList);
        }
    }

    @Override
    public boolean onOptionsItemSelected(long itemId) {
        // Adding members needs a loaded department; without one, the base class handles the item.
        if (itemId == R.id.option_addmember) {
            if (getEbo() != null) {
                HrsUtils.goToDepartmentSelectMember(getActivity(), getCgContext().getTenantId(), did, getEbo());
            } else {
                return super.onOptionsItemSelected(itemId);
            }
            return true;
        } else if (itemId == R.id.option_createchild) {
            // Only when the page was opened from the roster list is create-child handled here. It
            // navigates for each page button whose option id matches, passing the key entity, the
            // button's query fields if it has any, and the roster flag. It returns true even if no
            // button matched.
            if (isFromRosterList != null && isFromRosterList) {
                for (CgButton button : getCgPage().getButtons()) {
                    if (button.getOptionId(getActivity()) == itemId) {
                        final Intent data = new Intent();
                        data.putExtra("ARG_KEY_EBO", getKeyEbo());
                        if (button.getQueryFields() != null) {
                            data.putStringArrayListExtra("ARG_QUERY_FIELDS", button.getQueryFields());
                        }
                        data.putExtra("isFromRosterList", true);
                        getCgContext().goToNextPage(this, getAppMeta().getAppCode(), button, data, 0);
                    }
                }
            } else {
                return super.onOptionsItemSelected(itemId);
            }
            return true;
        } else {
            return super.onOptionsItemSelected(itemId);
        }
    }


    protected Boolean isFromRosterList() {
        return isFromRosterList;
    }


    @Override
    protected DepartmentEbo getEbo() {
        return super.getEbo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering needs the activity, so it is skipped once the fragment is detached.
        if (getActivity() != null) {
            DataBroadcastUtil.unregister(getActivity(), reloadReceiver);
        }
    }

    private final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A broadcast only clears the cached entity; it does not start a load.
            clearEbo();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After members are picked, the calling page is told the entity changed, and the
        // department is reloaded.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodeStore.SELECT_MEMBER) {
            setResult(RequestCodeStore.RESULT_ENTITY_UPDATED, data);
            executeDataLoadingTask();
        }
    }

    @Override
    public void departItemOnClick(DepartmentEbo departmentEbo) {
        // The child department becomes the key entity of the new page, and the roster flag and
        // domain id are passed on so the child page works the same way.
        Intent intent = new Intent();
        intent.putExtra("ARG_KEY_EBO", departmentEbo);
        intent.putExtra("isFromRosterList", isFromRosterList);
        intent.putExtra("did", did);

        // The host activity is cast to CgContext, and the null check covers a fragment that is no
        // longer attached.
        CgContext cgContext = (CgContext) getActivity();
        if (cgContext == null)
            return;

        // The new-instance flag is switched on only for this navigation to the same page View750M4
        // and switched off right after, so it does not carry over to later navigations.
        cgContext.isNewInstance(true);
        cgContext.goToNextPage(this, "hrs", "View750M4", intent, 0);
        cgContext.isNewInstance(false);
    }


 }
