/*
 * Shows EmployeeEbo rows, each drawn by an HRSList780M11ItemView, and lets the add-member option
 * open a member picker seeded with the rows already listed. afterViews hides the add-member button
 * and the divider and keeps the did and calListOid arguments that the picker call needs. A
 * successful pick comes back through onActivityResult and triggers reload, whose success
 * re-initialises optionUiHelper.
 */
package com.belvalia.hrs.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdd.R;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.widget.PromotedActionsButton;

import java.util.ArrayList;
import java.util.List;

public class HRSList731M11Fragment extends com.belvalia.hrs.android.ui.HRSList731M11CoreFragment {
    private String did;
    private Integer calListOid;

    @Override
    protected void afterViews() {
        super.afterViews();
        if (getView() != null) {
            PromotedActionsButton button = (PromotedActionsButton) getView().findViewById(R.id.option_addmember);
            if (button != null) {
                button.setVisibility(View.GONE);
            }
        }

        if (pdrListView != null) {
            pdrListView.setDivider(null); //去掉分割线
        }

        if (getArguments() != null) {
            did = getArguments().getString("did");
            // Bundle.getInt gives 0 when the key is absent, so calListOid becomes 0, not null,
            // whenever arguments exist.
            calListOid = getArguments().getInt("calListOid");
        }
    }

    @Override
    protected ArrayAdapter<EmployeeEbo> onCreateNewAdapter(Page<EmployeeEbo> newData) {
        // Resource id 0 is never inflated because getView is overridden; a recycled convertView is
        // rebound, and only a null one causes a new item view to be built.
        return new ArrayAdapter<EmployeeEbo>(getActivity()
                , 0
                , newData.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EmployeeEbo data = getItem(position);
                HRSList780M11ItemView itemView = (HRSList780M11ItemView) convertView;

                if (itemView == null) {
                    itemView = com.belvalia.hrs.android.ui.HRSList780M11ItemView_.build(getActivity());
                }

                itemView.bindDataToUI(data);

                return itemView;
            }
        };
    }

    @Override
    protected void onReloadSuccess(Page<EmployeeEbo> result) {
        super.onReloadSuccess(result);

        // Runs after the parent has handled the new page, so optionUiHelper sees the reloaded
        // state.
        updateOptionUiHelper();
    }

    protected void updateOptionUiHelper() {
        optionUiHelper.init(this);
    }

    @Override
    public boolean onOptionsItemSelected(long itemId) {
        if (itemId == R.id.option_addmember) {
            List<EmployeeEbo> originalDatas = new ArrayList<EmployeeEbo>();

            // With no state or no loaded page, the picker receives the empty list created above
            // instead of the current rows.
            if (getState() != null && ((CgListFragment.State) getState()).data != null)
                originalDatas = ((CgListFragment.State) getState()).data.getList();

            HrsUtils.goToCalendarsSelectMember(getActivity(), getCgContext().getTenantId(), did, originalDatas, calListOid);

            // Returning true marks the option as handled, so the parent's handler is skipped.
            return true;
        }

        return super.onOptionsItemSelected(itemId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks must pass: a cancelled picker, or a result for another request, leaves the
        // list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodeStore.SELECT_MEMBER) {
            reload(); //添加成功需要做刷新
        }
    }

}
