/*
 * List fragment for cash flow records of function 101M: onCreate resolves the function and its
 * List101M2 and Query101M1 pages from appMeta, and the getters hand them to CgListFragment.
 * FCK101MRsc supplies both the paged list and the category choices for the query menu, and each
 * row is a CgListItemInnerView laid out by the list page.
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
import com.belvalia.fck.android.resource.FCK101MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FCKList101M2CoreFragment extends CgListFragment<CashFlowEbo, FCK101MRsc, CashFlowQueryBean> {

    /**
     * Must be set before onCreate, which dereferences it at once.
     */
    protected FCKApp appMeta;

    private CgFunction cgFunc;

    private CgPage queryPage;
    private CgPage listPage;

    public void onCreate(Bundle storedInstanceState) {
        // The function and pages are resolved before super.onCreate, so the getters already return
        // them if the superclass calls them there.
        cgFunc = appMeta.getFunction("101M");

        listPage = cgFunc.getPage("List101M2");
        queryPage = cgFunc.getPage("Query101M1");

        super.onCreate(storedInstanceState);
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
    protected Page<CashFlowEbo> queryListDataBG(CashFlowQueryBean queryBo, Ids ids) {
        // Blocks until the resource answers, then unwraps the page from the response.
        return getRsc().queryFromQuery101M1Sync(queryBo, ids).getEntity();
    }

    @Override
    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        Map<String, List<?>> returnMap = new HashMap<String, List<?>>();

        // Choices are fetched for the current tenant and stored under categoryOid; any exception
        // from the call propagates, as the method declares.
        List<?> categoryList = getRsc().getCategoryList4Query101M1(new Ids().tid(getCgContext().getTenantId())).getEntity();
        returnMap.put("categoryOid", categoryList);

        return returnMap;
    }

    @Override
    protected ArrayAdapter<CashFlowEbo> onCreateNewAdapter(Page<CashFlowEbo> sr) {

        // Resource id 0 is unused since getView builds its own rows.
        return new ArrayAdapter<CashFlowEbo>(getActivity(), 0, sr.getList()) {
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                CashFlowEbo ebo = getItem(position);

                CgListItemInnerView<CashFlowEbo> listItemView = (CgListItemInnerView<CashFlowEbo>)convertView;
                // Recycled rows are rebound to the new record; new ones take their layout from the
                // list page.
                if (listItemView == null) {
                    listItemView = new CgListItemInnerView<CashFlowEbo>(getContext(), FCKList101M2CoreFragment.this.getCgPage());
                }
                listItemView.bindDataToUi(ebo);

                return listItemView;
            }
        };
    }
}
