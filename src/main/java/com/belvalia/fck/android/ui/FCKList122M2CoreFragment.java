/*
 * Lists the CashFlowEbo records returned by the 122M query by supplying metadata and data access
 * to the CgListFragment base. onCreate looks up function 122M and its List122M2 and Query122M1
 * pages from appMeta, so appMeta must already be set when it runs. The getters then hand these
 * back to the base. queryListDataBG loads a page through the resource, and onCreateNewAdapter
 * turns that page's list into rows drawn by metadata-driven item views.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.data.CashFlowQueryBean;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCK122MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class FCKList122M2CoreFragment extends
        CgListFragment<CashFlowEbo, FCK122MRsc, CashFlowQueryBean> {

    /**
     * Must be assigned before onCreate runs, because onCreate dereferences it on its first line.
     */
    protected FCKApp appMeta;

    private CgFunction cgFunc;

    private CgPage listPage;

    private CgPage queryPage;

    public void onCreate(final Bundle savedInstanceState) {
         this.cgFunc = this.appMeta.getFunction("122M");
        this.listPage = this.cgFunc.getPage("List122M2");
        this.queryPage = this.cgFunc.getPage("Query122M1");

        // Runs after the lookups, so the getters below already return the function and pages while
        // the base's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CgApp getAppMeta() {
        return this.appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
    }

    @Override
    protected CgPage getQueryPage() {
        return this.queryPage;
    }

    @Override
    public CgPage getCgPage() {
        return this.listPage;
    }

    @Override
    protected Page<CashFlowEbo> queryListDataBG(final CashFlowQueryBean searchBean, Ids exhausedItemIds) {
		// Calls the resource's synchronous Query122M1 query with the search bean and
		// exhausedItemIds as given, and returns the response entity as the page.
		return getRsc().queryFromQuery122M1Sync(searchBean, exhausedItemIds).getEntity();
    }

    @Override
    protected ArrayAdapter<CashFlowEbo> onCreateNewAdapter(
        final Page<CashFlowEbo> dataPage) {
        return new ArrayAdapter<CashFlowEbo>(getActivity(), 0,
            dataPage.getList()) {

                @Override
                public View getView(final int position,
                    final View convertView, final ViewGroup parent) {
                    final CashFlowEbo ebo = getItem(position);

                    // A non-null convertView is a row this adapter returned earlier, so it is
                    // reused and only rebound. New rows take their layout from the list page
                    // metadata.
                    CgListItemInnerView retView = (CgListItemInnerView) convertView;
                    if (null == retView) {
                        retView = new CgListItemInnerView(getContext(), getCgPage());
                    }

                    retView.bindDataToUi(ebo);

                    return retView;
                }
            };
    }

}
