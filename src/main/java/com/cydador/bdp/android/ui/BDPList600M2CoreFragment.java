/*
 * Searchable list of PollEbo records. onCreate resolves the "600M" function with its "List600M2"
 * list page and "Query600M1" query page, all before super.onCreate so the parent has them ready.
 * queryListDataBG runs the query bean and ids through the resource's queryFromQuery600M1Sync and
 * returns the page of results. onCreateNewAdapter renders each poll with a recycled
 * CgListItemInnerView laid out by the list page.
 */
package com.cydador.bdp.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.data.PollQueryBean;
import com.cydador.bdp.android.meta.BDPApp;
import com.cydador.bdp.android.resource.BDP600MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import org.androidannotations.annotations.App;

public class BDPList600M2CoreFragment extends CgListFragment<PollEbo, BDP600MRsc, PollQueryBean> {
    
    @App
    protected BDPApp appMeta;
    
    private CgFunction cgFunc;
    
    private CgPage listPage;
    
    private CgPage queryPage;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("600M");
        listPage = cgFunc.getPage("List600M2");
        // The query page is what getQueryPage hands the parent for building the search form.
        queryPage = cgFunc.getPage("Query600M1");
        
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
        return this.queryPage;
    }
    
    @Override
    public CgPage getCgPage() {
        return this.listPage;
    }
    
    @Override
    protected Page<PollEbo> queryListDataBG(PollQueryBean query, Ids iv) {
        // Returns the RestResult's entity directly as a Page, whose list backs the adapter created
        // below.
        return getRsc().queryFromQuery600M1Sync(query, iv).getEntity();
    }
    
    @Override
    protected ArrayAdapter<PollEbo> onCreateNewAdapter(Page<PollEbo> page) {
        // Layout id 0 is never inflated, because getView builds every row itself.
        return new ArrayAdapter<PollEbo>(getActivity(), 0, page.getList()) {
            public View getView(int position, View convertView, ViewGroup parent) {
                PollEbo ebo = this.getItem(position);
                // Any recycled view was created by this getView, so the cast holds. A null
                // convertView means a new row is built for the list page.
                CgListItemInnerView v = (CgListItemInnerView) convertView;
                if (v == null) {
                    v = new CgListItemInnerView<PollEbo>(this.getContext(), getCgPage());
                }
                
                // Rebinds every time, since a recycled view still holds the previous row's data.
                v.bindDataToUi(ebo);

                return v;
            }
        };
    }
    
}
