package com.cydador.bdd.android.ui.toolCenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.api.android.data.GroupToolData;
import com.belvalia.bdd.api.android.data.SkyAppTypeEnum;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.data.DispGroupData;
import com.ralvovo.ama.ui.AmaFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommend tab of the group tool store: every tool that is not a Default one, each with its state
 * button (install, activate, apply, request or manage). Install and activate results go back to
 * the store fragment, which is this page's target fragment, through ToolStoreCallbacks.
 */
public class BDD765M1ToolsRecommendFragment extends AmaFragment<SingleFragmentActivity> implements ToolListPageCallbacks {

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
        List<GroupToolData> recommendTools = new ArrayList<>();
        if (tools != null) {
            for (GroupToolData tool : tools) {
                if (tool.type != SkyAppTypeEnum.Default) {
                    recommendTools.add(tool);
                }
            }
        }
        adapter.setTools(recommendTools);
    }

    @Override
    public void updateGroupData(DispGroupData dispGroupData) {
        this.groupData = dispGroupData;
        adapter.notifyDataSetChanged();
    }

    /**
     * Null when the page was not opened from the store fragment; the item view then has no one to
     * report install or activate results to.
     */
    private ToolStoreCallbacks getToolStoreCallbacks() {
        Fragment target = getTargetFragment();
        return target instanceof ToolStoreCallbacks ? (ToolStoreCallbacks) target : null;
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
            BDD765MRecommendToolsItemView itemView = convertView instanceof BDD765MRecommendToolsItemView
                    ? (BDD765MRecommendToolsItemView) convertView
                    : BDD765MRecommendToolsItemView_.build(parent.getContext());
            itemView.setData(getItem(position), groupData);
            itemView.setCallBack(getToolStoreCallbacks());
            return itemView;
        }
    }
}
