package com.cydador.bdd.android.ui.toolCenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.belvalia.bdd.api.android.data.GroupToolData;
import com.belvalia.bdd.api.android.data.SkyAppTypeEnum;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.data.DispGroupData;
import com.ralvovo.ama.ui.AmaFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Basic tab of the group tool store: the tools of type Default, which every group has. A row opens
 * the tool's info page. The list is handed in by the store fragment, which may do so before this
 * page has a view; the adapter keeps it until the list view is bound.
 */
public class BDD765M1ToolsBasicFragment extends AmaFragment<SingleFragmentActivity> implements ToolListPageCallbacks {

    protected DispGroupData groupData;

    protected ListView listView;

    protected View emptyView;

    private final ToolsAdapter adapter = new ToolsAdapter();

    protected void afterViews() {
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
    }

    public ToolListPageCallbacks getListener() {
        return this;
    }

    @Override
    public void updateToolList(List<GroupToolData> tools) {
        List<GroupToolData> basicTools = new ArrayList<>();
        if (tools != null) {
            for (GroupToolData tool : tools) {
                if (tool.type == SkyAppTypeEnum.Default) {
                    basicTools.add(tool);
                }
            }
        }
        adapter.setTools(basicTools);
    }

    @Override
    public void updateGroupData(DispGroupData dispGroupData) {
        this.groupData = dispGroupData;
        adapter.notifyDataSetChanged();
    }

    private class ToolsAdapter extends BaseAdapter {

        private final List<GroupToolData> tools = new ArrayList<>();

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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BDD765MBasicToolsItemView itemView = convertView instanceof BDD765MBasicToolsItemView
                    ? (BDD765MBasicToolsItemView) convertView
                    : BDD765MBasicToolsItemView_.build(parent.getContext());
            itemView.setData(getItem(position), groupData);
            return itemView;
        }
    }
}
