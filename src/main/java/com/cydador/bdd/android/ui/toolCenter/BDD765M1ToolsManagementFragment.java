/*
 * Shows the group's activated tools in a list whose rows combine each tool with the current group
 * data. Tool lists and group updates arrive through the ToolListPageCallbacks methods, which
 * getListener exposes as this fragment. updateToolList keeps only tools in state Enable or
 * Deprecated and hands them to the adapter, while updateGroupData swaps the group and redraws. The
 * adapter reuses row views of the right type and refills each one on every draw.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.belvalia.bdd.api.android.data.GroupToolData;
import com.belvalia.bdd.api.android.data.GroupToolStateEnum;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.data.DispGroupData;
import com.ralvovo.ama.ui.AmaFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Manage tab of the group tool store: the tools activated in the group (state Enable or
 * Deprecated, the states the store shows as activated), each with the user's role and, for owners
 * and admins, a manage button.
 */
public class BDD765M1ToolsManagementFragment extends AmaFragment<SingleFragmentActivity> implements ToolListPageCallbacks {

    protected DispGroupData groupData;

    protected ListView listView;

    protected View emptyView;

    private final ToolsAdapter adapter = new ToolsAdapter();

    /**
     * Runs once the list and empty view are bound; with the empty view set, the list shows it
     * whenever the adapter has zero rows.
     */
    protected void afterViews() {
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
    }

    public ToolListPageCallbacks getListener() {
        return this;
    }

    @Override
    public void updateToolList(List<GroupToolData> tools) {
        // A new list is built on each call, so a null argument clears the page instead of keeping
        // old rows. Example: three tools in states Enable, some other state and Deprecated give
        // two rows, in input order.
        List<GroupToolData> activatedTools = new ArrayList<>();
        if (tools != null) {
            for (GroupToolData tool : tools) {
                if (tool.groupToolState == GroupToolStateEnum.Enable || tool.groupToolState == GroupToolStateEnum.Deprecated) {
                    activatedTools.add(tool);
                }
            }
        }
        adapter.setTools(activatedTools);
    }

    @Override
    public void updateGroupData(DispGroupData dispGroupData) {
        this.groupData = dispGroupData;
        // Rows read groupData only when drawn, so this redraws them with the new group while the
        // tool list stays as it is.
        adapter.notifyDataSetChanged();
    }

    private class ToolsAdapter extends BaseAdapter {

        private final List<GroupToolData> tools = new ArrayList<>();

        /**
         * Copies the entries, so later changes to the caller's list don't alter the rows;
         * updateToolList always passes a non-null list.
         */
        void setTools(List<GroupToolData> list) {
            tools.clear();
            tools.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return tools.size();
        }

        @Override
        public GroupToolData getItem(int position) {
            return tools.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids change whenever setTools reorders or replaces
            // the rows.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused only when it is already this row type; setData runs on
            // every call, so a reused row never keeps another tool's data.
            BDD765MManageToolsItemView itemView = convertView instanceof BDD765MManageToolsItemView
                    ? (BDD765MManageToolsItemView) convertView
                    : BDD765MManageToolsItemView_.build(parent.getContext());
            itemView.setData(getItem(position), groupData);
            return itemView;
        }
    }
}
