/*
 * Shows project entries for function 102M on top of the generic list fragment. onCreate reads the
 * function with its List102M2 and Query102M1 page metadata from appMeta, and the getters return
 * these to the parent. queryListDataBG runs the resource's synchronous query to get one page of
 * results. onCreateNewAdapter renders that page through row views built from the list page
 * metadata.
 */
package com.belvalia.bts.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bts.android.data.ProjectEbo;
import com.belvalia.bts.android.data.ProjectQueryBean;
import com.belvalia.bts.android.meta.BTSApp;
import com.belvalia.bts.android.resource.BTS102MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class BTSList102M2CoreFragment extends CgListFragment<ProjectEbo, BTS102MRsc, ProjectQueryBean> {


    /**
     * Read in onCreate before the parent's onCreate, so it has to be assigned before this class's
     * onCreate runs.
     */
    protected BTSApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dereferences appMeta before super.onCreate, so a null appMeta fails here.
        cgFunc = appMeta.getFunction("102M");
        this.listPage = cgFunc.getPage("List102M2");   // Get the List metadata
        this.queryPage = cgFunc.getPage("Query102M1"); // Get the Query metadata.
        // The function and pages are stored before the parent's onCreate, so the getters already
        // return them during it.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return this.cgFunc;
    }

    @Override
    protected CgPage getQueryPage() {
        return queryPage;
    }

    @Override
    public CgPage getCgPage() {
        return this.listPage;
    }

    @Override
    protected Page<ProjectEbo> queryListDataBG(ProjectQueryBean queryBean, Ids requiredFields) {
        // Calls the synchronous Query102M1 query with the criteria and required field ids, and
        // returns the Page from the response's entity.
        return getRsc().queryFromQuery102M1Sync(queryBean, requiredFields).getEntity();
    }

    /**
     * Layout resource 0 is passed because getView below builds every row itself and never inflates
     * that resource.
     */
    @Override
    protected ArrayAdapter<ProjectEbo> onCreateNewAdapter(Page<ProjectEbo> resultPage) {
                // Return new ArrayAdapter for your list.
        return new ArrayAdapter<ProjectEbo>(getActivity(), 0, resultPage.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ProjectEbo obj = getItem(position);

                // Create a single item CgListItemInnerView for the List metadata
                CgListItemInnerView viewContainer = (CgListItemInnerView) convertView;
                // A recycled row is reused; the cast holds for any row this getView returned.
                // Otherwise a row is built from the list page metadata.
                if (viewContainer==null){
                    viewContainer = new CgListItemInnerView(getContext(), getCgPage());
                }

                // Show your object in CgListItemInnerView.
                viewContainer.bindDataToUi(obj);

                // Binding happens on every call, so a reused row always shows the project at this
                // position.
                return viewContainer;
            }

        };
    }

}
