/*
 * List of OptionEbo rows that belong to one PollEbo. onCreate resolves the "Option4BDP600M"
 * function and its "List600M11" page, and reads the owning poll from the "ARG_KEY_EBO" argument.
 * It does all of this before calling super.onCreate, so the parent sees these values from the
 * start. queryChildListDataBG fetches the options for that poll through the resource, and
 * onCreateNewAdapter renders each row with a recycled CgListItemInnerView built from the list
 * page.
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
import com.cydador.bdp.android.data.OptionEbo;
import com.cydador.bdp.android.data.OptionQueryBean;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.meta.BDPApp;
import com.cydador.bdp.android.resource.BDPOption4BDP600MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

import org.androidannotations.annotations.App;

public class BDPList600M11CoreFragment extends CgListFragment<OptionEbo, BDPOption4BDP600MRsc, OptionQueryBean> {
    
    @App
    protected BDPApp appMeta;
    
    private CgFunction cgFunc;
    
    private CgPage listPage;
    
    private PollEbo keyEbo;
    
    private CgPage queryPage;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("Option4BDP600M");
        listPage = cgFunc.getPage("List600M11");
        // getArguments() must be non-null, or this line throws NullPointerException. If the key is
        // absent, keyEbo is null and that null is passed on to the resource query.
        keyEbo = (PollEbo) this.getArguments().getSerializable("ARG_KEY_EBO");
        
        // Called last, so the function, page and key entity are all set before any parent logic
        // runs.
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
    protected List<OptionEbo> queryChildListDataBG(Ids query) {
        // Sends the owning poll and the query ids together, then unwraps the RestResult's entity
        // as the row list.
        return getRsc().listOption4List600M11Sync(keyEbo, query).getEntity();
    }
    
    @Override
    protected ArrayAdapter<OptionEbo> onCreateNewAdapter(Page<OptionEbo> page) {
        // The layout id 0 is never inflated, because getView is overridden and builds every row
        // itself.
        return new ArrayAdapter<OptionEbo>(getActivity(), 0, page.getList()) {
            public View getView(int position, View convertView, ViewGroup parent) {
                OptionEbo ebo = this.getItem(position);
                
                // Recycled views can only have come from this getView, so the cast holds. A null
                // convertView means a fresh row is built for the list page.
                CgListItemInnerView v = (CgListItemInnerView) convertView;
                if (v == null) {
                    v = new CgListItemInnerView<OptionEbo>(this.getContext(), getCgPage());
                }
                
                
                // Rebinds on every call, because a recycled view still shows the previous item's
                // data.
                v.bindDataToUi(ebo);
                return v;
            }
        };
    }
    
}
