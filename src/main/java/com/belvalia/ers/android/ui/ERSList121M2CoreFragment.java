/*
 * Shows a paged list of expense records for function "121M" and runs batch approve or reject on
 * selected records. onCreate resolves the function and its list and query pages from appMeta, and
 * the getters expose them to the parent list fragment. queryListDataBG fetches pages through the
 * resource, and executeOptionApiBG sends the selected records' keys to the matching batch call.
 * Rows use the common eform list item view filled from the list page's fields.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgEformListItemCommonView;
import com.belvalia.codegen.widget.CgEformListItemCommonView_;
import com.belvalia.ers.R;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.belvalia.ers.android.meta.ERSApp;
import com.belvalia.ers.android.resource.ERS121MRsc;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.ArrayList;
import java.util.List;

public class ERSList121M2CoreFragment extends CgListFragment<ExpenseEbo, ERS121MRsc, ExpenseQueryBean> {

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    protected ERSApp appMeta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // appMeta must already be injected; the pages are resolved before super.onCreate so the
        // getters answer during the parent's setup.
        this.cgFunc = appMeta.getFunction("121M");
        this.listPage = cgFunc.getPage("List121M2");
        this.queryPage = cgFunc.getPage("Query121M1");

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
        return listPage;
    }

    @Override
    protected Page<ExpenseEbo> queryListDataBG(ExpenseQueryBean queryBean, Ids position) {
        // Blocks on the Sync call; the entity is cast unchecked, so a non-Page entity throws here.
        return (Page<ExpenseEbo>) this.getRsc().queryFromQuery121M1Sync(queryBean, position).getEntity();
    }

    @Override
    public void executeOptionApiBG(int opertionId, List<ExpenseEbo> ebos, Ids position) {
        // Keys are gathered in selection order; an empty selection yields an empty array, which is
        // still sent.
        List itemKeyList = new ArrayList();
        for (ExpenseEbo ebo : ebos) {
            itemKeyList.add(ebo.expenseId);
        }

        // The array store requires every expenseId to be a String, or ArrayStoreException is
        // thrown. Example: records with ids "A" and "B" give {"A","B"}.
        String[] batchKeyItems = (String[]) itemKeyList.toArray(new String[0]);

        // The two checks are independent; an operation id matching neither approve nor reject
        // sends no request.
        if (R.id.option_flowapprovebb == opertionId) {
            BatchArgData<String> batchArg = new BatchArgData<String>();
            batchArg.setBatchKeyItems(batchKeyItems);
            // The same key array and position go to the approve call; the result is not read.
            this.getRsc().flowApproveBbFromList121M2Sync(batchArg, position);
        }

        if (R.id.option_flowrejectbb == opertionId) {
            BatchArgData<String> batchArg = new BatchArgData<String>();
            batchArg.setBatchKeyItems(batchKeyItems);
            // Mirrors the approve branch with the reject call.
            this.getRsc().flowRejectBbFromList121M2Sync(batchArg, position);
        }
    }

    @Override
    protected ArrayAdapter<ExpenseEbo> onCreateNewAdapter(Page<ExpenseEbo> page) {
        // Resource id 0 is unused since getView supplies every row.
        return new ArrayAdapter<ExpenseEbo>(getActivity(), 0, page.getList()) {
            public View getView(final int position, View convertView,
                                ViewGroup parent) {

                ExpenseEbo tmpEbo = getItem(position);

                // convertView is either null or a view this adapter built earlier, so the cast
                // holds.
                CgEformListItemCommonView cgView = (CgEformListItemCommonView) convertView;

                if (cgView == null) {
                    // A new item view is built only when none can be reused.
                    cgView = CgEformListItemCommonView_.build(getActivity());
                }

                cgView.bindData(tmpEbo);
                // The record is rebound and the field values are refreshed on each call, so a
                // reused row shows only the current record.
                cgView.setPageFieldValue(listPage.getAllField(), tmpEbo);

                return cgView;
            }
        };
    }
}
