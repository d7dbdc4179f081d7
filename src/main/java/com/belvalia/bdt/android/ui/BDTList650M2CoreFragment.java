/*
 * Presents tasks of function 650M as a queryable list. onCreate fixes the List650M2 and Query650M1
 * pages before the parent initializes, queryListDataBG fetches results for the current
 * TaskQueryBean, onCreateNewAdapter binds each task into a CgListItemInnerView row, and
 * executeOptionApiBG performs the batch delete on checked tasks.
 */
package com.belvalia.bdt.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdt.R;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.bdt.android.data.TaskQueryBean;
import com.belvalia.bdt.android.meta.BDTApp;
import com.belvalia.bdt.android.resource.BDT650MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;

import java.util.ArrayList;
import java.util.List;

/**
 * List fragment for page List650M2 of function 650M.
 */
public class BDTList650M2CoreFragment extends CgListFragment< TaskEbo, BDT650MRsc, TaskQueryBean > {
    protected BDTApp appMeta;
    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both pages are resolved ahead of super.onCreate, so they are in place when the parent's
        // onCreate runs. appMeta must be set before this method starts.
        final String ctxName = "650M";

        // @formatter:off
        {   CgFunction cgFuncInMenu = appMeta.getFunction(ctxName);
                            cgFunc  = cgFuncInMenu; } 
        // @formatter:on

        // @formatter:off
        
            this.listPage = cgFunc.getPage( "List650M2" );
        
            this.queryPage = cgFunc.getPage( "Query650M1" );
        // @formatter:on

        super.onCreate(savedInstanceState);
    }

    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    @Override
    protected CgFunction getCgFunction() {
        return cgFunc;
    }

    @Override
    protected CgPage getQueryPage() {
        return queryPage;
    }

    @Override
    public CgPage getCgPage() {
        return listPage;
    }

    @Override
    protected Page<TaskEbo> queryListDataBG(TaskQueryBean queryBean, Ids ids ) {
    	// The query bean and ids go to the query endpoint, and the page entity is unwrapped from
    	// the RestResult.
    	RestResult<Page<TaskEbo>> api = getRsc().queryFromQuery650M1Sync(queryBean, ids);
        return api.getEntity();
    }

    @Override
    public void executeOptionApiBG(int optionId, List<TaskEbo> checkedDatas, Ids ids) {

		// Builds the key array from taskOid in checkedDatas order. For example, oids 2, 15 and 8
		// give [2, 15, 8], and an empty list gives an empty array.
		List<Integer> listBatchKeys = new ArrayList<>();
		for (TaskEbo checkedData : checkedDatas) {
			listBatchKeys.add(checkedData.taskOid);
		}

		Integer[] batchKeys = listBatchKeys.toArray(new Integer[0]);

        // Only option_deletebb results in a call. Any other option id does nothing further.
        if (R.id.option_deletebb == optionId) {
                BatchArgData<Integer> batchData = new BatchArgData<>();
        
                batchData.setBatchKeyItems(batchKeys);
        
                            getRsc().deleteBbFromList650M2Sync(batchData, ids);
        }

    }

    @Override
    protected ArrayAdapter< TaskEbo > onCreateNewAdapter(Page< TaskEbo > queryResponse) {
        // Resource id 0 goes unused for rows since getView creates them. The backing list is the
        // query page's list.
        return new ArrayAdapter< TaskEbo >(getActivity(), 0, queryResponse.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                TaskEbo ebo = (TaskEbo) getItem(position);

                // convertView is reused when present and just rebound. Otherwise a new
                // CgListItemInnerView for the list page is built.
                CgListItemInnerView<TaskEbo> itemView = (CgListItemInnerView<TaskEbo>) convertView;
                if (itemView == null) {
                    itemView = new CgListItemInnerView<>(getContext(), getCgPage());
                }

                itemView.bindDataToUi(ebo);

                return itemView;
            }
        };
    }

}
