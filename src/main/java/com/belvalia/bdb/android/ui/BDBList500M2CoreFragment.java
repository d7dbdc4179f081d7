/*
 * Lists bills found through the "Query500M1" query page and shows them with the "List500M2" page
 * of the "500M" function. It also runs batch delete or complete actions on the bills the user
 * selects. The base list fragment passes the query bean to queryListDataBG, builds rows through
 * onCreateNewAdapter, and hands the selected items with the chosen option id to
 * executeOptionApiBG.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdb.R;
import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillQueryBean;
import com.belvalia.bdb.android.meta.BDBApp;
import com.belvalia.bdb.android.resource.BDB500MRsc;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.ArrayList;
import java.util.List;

public class BDBList500M2CoreFragment extends CgListFragment<BillEbo, BDB500MRsc, BillQueryBean> {
    private CgFunction cgFunc;

    protected BDBApp appMeta;

    private CgPage queryPage;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // appMeta must be set before this runs. The function and both pages are resolved before
        // super.onCreate so the base class can ask for them during its own setup.
        cgFunc = appMeta.getFunction("500M");
        listPage = cgFunc.getPage("List500M2");
        queryPage = cgFunc.getPage("Query500M1");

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
    protected Page<BillEbo> queryListDataBG(BillQueryBean bean, Ids ids) {
        // Runs the query for the bean and returns the page held in the response entity.
        return getRsc().queryFromQuery500M1Sync(bean, ids).getEntity();
    }

    @Override
    public void executeOptionApiBG(int optionId, List<BillEbo> items, Ids ids) {
        // The billOidEnc of each selected bill is collected in order. With two bills holding "a"
        // and "b" the array is {"a", "b"}, and an empty selection gives an empty array that is
        // still sent.
        List<String> bbOidEncArray = new ArrayList<>();
        for(BillEbo billEbo : items) {
            bbOidEncArray.add(billEbo.billOidEnc);
        }

        String[] bbOidEncArrayAry = bbOidEncArray.toArray(new String[0]);

        // The two checks are independent. An option id matching neither sends nothing, and no
        // result of either call is returned.
        if(R.id.option_deletebb == optionId) {
            BatchArgData<String> arg = new BatchArgData<>();
            arg.setEncKeyItems(bbOidEncArrayAry);
            getRsc().deleteBbFromList500M2Sync(arg, ids);
        }

        if(R.id.option_completebb == optionId) {
            BatchArgData<String> arg = new BatchArgData<>();
            arg.setEncKeyItems(bbOidEncArrayAry);
            getRsc().completeBbFromList500M2Sync(arg, ids);
        }
    }

    @Override
    protected ArrayAdapter<BillEbo> onCreateNewAdapter(Page<BillEbo> page) {
        // Layout id 0 is unused because getView builds its own metadata view. A recycled row is
        // rebound on every call, so it shows the current bill.
        ArrayAdapter<BillEbo> adapter = new ArrayAdapter<BillEbo>(
                getActivity()
        ,   0
        ,   page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BillEbo ebo = getItem(position);

                CgListItemInnerView view = (CgListItemInnerView) convertView;
                if (view == null) {
                    view = new CgListItemInnerView(getContext(), getCgPage());
                }

                view.bindDataToUi(ebo);
                return view;
            }
        };

        return adapter;
    }
}
