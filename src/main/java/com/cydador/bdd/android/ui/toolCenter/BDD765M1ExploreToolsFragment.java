/*
 * Fragment side of the tool store for the current domain. Once the views are bound, afterViews
 * sets the list adapter, hides the quick-start banner and binds a new ExploreToolsPresenter to the
 * domain id from settings. User actions (tab clicks, quick start, help) are forwarded to that
 * presenter. The presenter then drives the screen back through the ToolStoreContract.View methods
 * to check a tab, show or fill the banner, set the title and replace the list.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvalia.bdd.api.android.data.GroupToolData;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Tool store list shown outside a group: every tool of the current domain, split by
 * ExploreToolsPresenter into an optional and a basic tab, with a quick-start banner for the work
 * app. A row opens the tool's info page.
 */
public class BDD765M1ExploreToolsFragment extends AmaFragment<SingleFragmentActivity> implements ToolStoreContract.View {

    /**
     * Assigned by the subclass in onCreate, before bind reads the current domain id from it.
     */
    protected SkyMobileSetting setting;

    protected RadioGroup radioGroup;
    protected ListView listView;
    protected View quickStart;
    protected ImageView quickStartImage;
    protected TextView quickStartText;

    /**
     * Null until bind runs from afterViews. Every forwarding method below calls through it.
     */
    private ToolStoreContract.Presenter presenter;

    private final ToolsAdapter adapter = new ToolsAdapter();

    protected void afterViews() {
        // The banner starts hidden, and bind comes last, so callbacks the presenter makes while
        // binding find the adapter and views ready.
        listView.setAdapter(adapter);
        quickStart.setVisibility(View.GONE);
        bind();
    }

    @Override
    public void bind() {
        presenter = new ExploreToolsPresenter();
        presenter.bind(this, setting.getCurrentDomainId(), getActivity());
    }

    void onItemInfoClicked() {
        presenter.onInfoItemClicked();
    }

    void onQuickStartClicked() {
        // Passes the id of the checked tab button. RadioGroup returns -1 when no button is
        // checked.
        presenter.onQuickStartClicked(radioGroup.getCheckedRadioButtonId());
    }

    @Override
    public void onBasicTabClicked() {
        presenter.onBasicTabClicked();
    }

    @Override
    public void onOptionalTabClicked() {
        presenter.onOptionalTabClicked();
    }

    @Override
    public void checkTab(int tabId) {
        // Tabs are switched by click listeners, so checking here does not call back into the
        // presenter.
        radioGroup.check(tabId);
    }

    @Override
    public void setQuickStartVisibility(boolean visible) {
        quickStart.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openQuickStartpdf(String url) {
        Starter.openPdfByInfoType(getActivity(), url);
    }

    @Override
    public void setQuickStart(int imageId, int textId) {
        quickStartImage.setImageResource(imageId);
        quickStartText.setText(textId);
    }

    @Override
    public void refreshToolDataList(List<GroupToolData> toolDataList) {
        adapter.setTools(toolDataList);
    }

    @Override
    public void initQuickStart() {
        // The listener is set only when the presenter calls this, so until then a tap on the
        // banner does nothing.
        quickStart.setOnClickListener(v -> onQuickStartClicked());
    }

    @Override
    public void setTitle(String title) {
        // getActivity is null once the fragment is detached, and getActionBar is null for themes
        // without an action bar. In either case the title is left as it was.
        if (getActivity() == null) {
            return;
        }
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void StartExploreToolInfoPage(String bookmarkTitle, String redirectUrl) {
        Starter.startWebViewFragment(getActivity(), bookmarkTitle, redirectUrl);
    }

    /**
     * Keeps its own list, so later changes to the list passed in do not show until setTools is
     * called again.
     */
    private class ToolsAdapter extends BaseAdapter {

        private final List<GroupToolData> tools = new ArrayList<>();

        void setTools(List<GroupToolData> list) {
            tools.clear();
            // A null list leaves the adapter empty, with zero rows.
            if (list != null) {
                tools.addAll(list);
            }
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
            // The row position doubles as its id, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when it is already a tool row. Otherwise it builds a new row for
            // this parent's context.
            BDD765MExploreToolsItemView itemView = convertView instanceof BDD765MExploreToolsItemView
                    ? (BDD765MExploreToolsItemView) convertView
                    : BDD765MExploreToolsItemView_.build(parent.getContext());
            itemView.setData(getItem(position));
            return itemView;
        }
    }
}
