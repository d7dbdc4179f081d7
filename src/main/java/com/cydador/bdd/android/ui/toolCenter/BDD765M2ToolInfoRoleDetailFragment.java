/*
 * Shows the details of one role within an app: a header with the app icon, the role name and the
 * role description, above a list of the mobile menus that role has. afterViews sets up the list,
 * attaches the header and the adapter, fills the header from the fragment arguments, then starts
 * GetListMobileMenusTask. That task asks for the menus matching appCode and roleCode off the main
 * thread and, on a usable result, rewrites the fragment's list field and notifies the adapter.
 * RoleAdapter reads that same list, so until the task returns only the header is visible. Each
 * menu becomes a WrapperData drawn by BDD765M2ToolInfoRoleDetailItemView.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.app.ActionBar;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.MenuData;
import com.belvalia.bdd.api.android.data.ToolListMobileMenusArgData;
import com.belvalia.bdd.api.android.resource.BDD765MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.PDRListView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EFragment(R.layout.tool_center_role_info_detail)
public class BDD765M2ToolInfoRoleDetailFragment extends AmaFragment<SingleFragmentActivity> {
    /**
     * Set from the fragment arguments; together with roleCode it selects which menus the request
     * returns, and a non-empty value also picks the header icon.
     */
    @FragmentArg
    protected String appCode;
    @FragmentArg
    protected T3File icon;
    @FragmentArg
    protected String roleCode;
    /**
     * Used both as the action bar title and as the header's role text.
     */
    @FragmentArg
    protected String roleName;
    @FragmentArg
    protected String roleInfo;
    @ViewById(R.id.listView)
    protected PDRListView mListView;

    private BddSVGImageView iconIv;
    private TextView memberRoleTv;
    private TextView memberRoleInfoTv;
    /**
     * Backing rows for RoleAdapter; it starts empty, so the list shows only the header until the
     * task fills it.
     */
    private List<WrapperData> list = new ArrayList<WrapperData>();
    private RoleAdapter adapter;

    @AfterViews
    protected void afterViews() {
        // getActionBar returns null when the hosting activity has no action bar, hence the check
        // before setting the title.
        ActionBar actionBar = this.getActivity().getActionBar();

        if (null != actionBar) {
            actionBar.setTitle(roleName);
        }

        // Load-more and pull-to-refresh are turned off because the rows come only from the single
        // request started at the end of this method.
        mListView.setEnableLoadMore(false);
        mListView.setPullRefreshEnable(false);

        // Inflated without a parent; the list view takes the header over through addHeaderView.
        View headerView = LayoutInflater.from(this.getActivity()).inflate(R.layout.tool_center_role_info_detail_header, null);
        iconIv = headerView.findViewById(R.id.icon);
        memberRoleTv = headerView.findViewById(R.id.member_role_text);
        memberRoleInfoTv = headerView.findViewById(R.id.member_role_info);
        // Header rows are counted by the list view, not by RoleAdapter, so the adapter's position
        // 0 is the first menu and never the header.
        mListView.addHeaderView(headerView);

        adapter = new RoleAdapter();
        mListView.setAdapter(adapter);

        // The header depends only on the arguments, so it is filled right away instead of waiting
        // for the request.
        refreshHeaderUI();

        // Started last so that adapter already exists when onPostExecute calls
        // notifyDataSetChanged on it.
        new GetListMobileMenusTask(getActivity()).execute();
    }

    /**
     * Loads the app icon only when appCode is non-empty and the fragment is still attached to an
     * activity; otherwise the icon view is left as its layout shows it. Both texts are set in
     * every case, so a null roleName or roleInfo shows as empty text.
     */
    protected void refreshHeaderUI() {
        if (StringUtil.isNonEmpty(appCode) && this.getActivity() != null) {
            BDDImageLoader.loadPhoto(iconIv, AppIconSVGSource.fromColorRes(this.getActivity(), appCode,
                    R.color.colorPrimary));
        }
        memberRoleTv.setText(roleName);
        memberRoleInfoTv.setText(roleInfo);
    }

    /**
     * Maps each WrapperData in the fragment's list to one row view; item ids are simply the
     * positions.
     */
    private class RoleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list != null ? list.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                // New rows come from the BDD765M2ToolInfoRoleDetailItemView_ factory; a recycled
                // convertView is cast back to the item view, which holds because this adapter
                // creates no other row type.
                convertView = BDD765M2ToolInfoRoleDetailItemView_.build(getActivity());
            }
            WrapperData data = (WrapperData) getItem(position);
            ((BDD765M2ToolInfoRoleDetailItemView) convertView).update(data);

            return convertView;
        }
    }

    /**
     * Row model holding a menu's name as title, its info as description and its folder; an empty
     * folder or description hides that part of the row.
     */
    public static class WrapperData {
        private String title;
        private String description;
        private String folder;

        WrapperData(String title, String description, String folder) {
            this.title = title;
            this.description = description;
            this.folder = folder;
        }

        public String getTitle() {
            return this.title;
        }

        public String getDescription() {
            return this.description;
        }

        public String getFolder() {
            return this.folder;
        }
    }

    /**
     * Runs the menu request in the background and copies its result into the fragment's list when
     * it completes.
     */
    private class GetListMobileMenusTask extends AccAsyncTask<Void, Void, RestResult<SkyListWrapper<MenuData>>> {

        GetListMobileMenusTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<SkyListWrapper<MenuData>> doInBackground(Void... params) {
            // The request carries the fragment's appCode and roleCode as they are when the task
            // runs; the second argument to listMobileMenusSync is passed as null.
            ToolListMobileMenusArgData mobileMenusArgData = new ToolListMobileMenusArgData();
            mobileMenusArgData.appCode = BDD765M2ToolInfoRoleDetailFragment.this.appCode;
            mobileMenusArgData.roleCode = BDD765M2ToolInfoRoleDetailFragment.this.roleCode;
            return RestRscHolder.getObjectMap(BDD765MRsc.class).listMobileMenusSync(mobileMenusArgData, null);
        }

        @Override
        protected void onPostExecute(RestResult<SkyListWrapper<MenuData>> result) {
            super.onPostExecute(result);
            // A null result or a null entity leaves the list untouched, so the screen keeps
            // showing just the header.
            if (result != null) {
                if (result.getEntity() != null) {
                    SkyListWrapper<MenuData> entity = result.getEntity();
                    if (entity == null) {
                        return;
                    }
                    List<MenuData> list = entity.getList();
                    // Cleared before refilling so the result replaces the rows instead of adding
                    // to them; for example three MenuData entries give exactly three rows below
                    // the header.
                    BDD765M2ToolInfoRoleDetailFragment.this.list.clear();
                    for (MenuData data : list) {
                        BDD765M2ToolInfoRoleDetailFragment.this.list.add(new WrapperData(data.name, data.info, data.folder));
                    }

                    // Needed after changing the shared list; without it the list view would keep
                    // drawing its old row count.
                    adapter.notifyDataSetChanged();

                }
            }

        }
    }
}
