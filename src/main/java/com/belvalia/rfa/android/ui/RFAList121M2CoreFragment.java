/*
 * Drives a list screen for the metadata function "121M": onCreate looks up that function and its
 * list and query pages from appMeta, and the getters hand them to the base list fragment. Rows are
 * fetched through the resource from getRsc() with the query bean. Each row is shown in a common
 * list item view filled from the list page's fields. The two batch options send the selected rows'
 * request ids for approval or rejection.
 */
package com.belvalia.rfa.android.ui;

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
import com.belvalia.rfa.R;
import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.rfa.android.data.RequestQueryBean;
import com.belvalia.rfa.android.meta.RFAApp;
import com.belvalia.rfa.android.resource.RFA121MRsc;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.ArrayList;
import java.util.List;

public class RFAList121M2CoreFragment extends CgListFragment<RequestEbo, RFA121MRsc, RequestQueryBean> {

    /**
     * Protected so RFAList121M2CoreFragment_ can assign it in init_ before onCreate dereferences
     * it; if it is still null there, onCreate throws a NullPointerException.
     */
    protected RFAApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lookups come before super.onCreate so the pages are set when the base class's
        // onCreate runs; until then the getters below return null.
        cgFunc = appMeta.getFunction("121M");
        listPage = cgFunc.getPage("List121M2");
        queryPage = cgFunc.getPage("Query121M1");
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
    protected Page<RequestEbo> queryListDataBG(RequestQueryBean payload, Ids opt) {
        // Returns only the entity of the synchronous response, the page of rows matching the query
        // bean.
        Page<RequestEbo> result = getRsc().queryFromQuery121M1Sync(payload, opt).getEntity();
        return result;
    }

    @Override
    public void executeOptionApiBG(int optionId, List<RequestEbo> selectedData, Ids opt) {
        // Ids are gathered in selection order; an empty selection gives an empty array, which is
        // still sent if an option matches.
        List<String> joList = new ArrayList<String>();
        for(RequestEbo ebo: selectedData) {
            joList.add(ebo.requestId);
        }

        String[] requestIds = joList.toArray(new String[]{});
        // The two checks are independent, and an optionId matching neither sends nothing; for
        // example, three selected rows with option_flowapprovebb send one approve batch holding
        // those three request ids.
        if (R.id.option_flowapprovebb == optionId) {
            BatchArgData<String> payload = new BatchArgData<String>();
            payload.setBatchKeyItems(requestIds);
            getRsc().flowApproveBbFromList121M2Sync(payload, opt);
        }
        if (R.id.option_flowrejectbb == optionId) {
            BatchArgData<String> payload = new BatchArgData<String>();
            payload.setBatchKeyItems(requestIds);
            getRsc().flowRejectBbFromList121M2Sync(payload, opt);
        }
    }

    @Override
    protected ArrayAdapter<RequestEbo> onCreateNewAdapter(Page<RequestEbo> list) {
        // Resource id 0 is never inflated because getView is overridden and builds its own row
        // view.
        return new ArrayAdapter<RequestEbo>(getActivity(), 0, list.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final RequestEbo item = getItem(position);
                // A recycled row is reused; a new row view is built only when none is passed in.
                CgEformListItemCommonView rtn = (CgEformListItemCommonView)convertView;
                if (null == rtn) {
                    rtn = CgEformListItemCommonView_.build(getActivity());
                }

                // Both binds run on every call because a recycled row still holds the previous
                // item's data.
                rtn.bindData(item);
                rtn.setPageFieldValue(listPage.getAllField(), item);

                return rtn;
            }
        };
    }
}
