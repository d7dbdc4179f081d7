/*
 * List fragment for the ShiftTypeMbrEbo members of one ShiftTypeEbo key, using the "List102M11"
 * page of the "ShiftTypeMbr4SFT102M" function. The key comes from the fragment arguments at
 * creation and is passed with the paging cursor to the member listing call each time a batch is
 * loaded. Rows are rendered with reusable generic list item views.
 */
package com.belvalia.sft.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.sft.android.data.ShiftTypeEbo;
import com.belvalia.sft.android.data.ShiftTypeMbrEbo;
import com.belvalia.sft.android.data.ShiftTypeMbrQueryBean;
import com.belvalia.sft.android.meta.SFTApp;
import com.belvalia.sft.android.resource.SFTShiftTypeMbr4SFT102MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.List;

public class SFTList102M11CoreFragment extends CgListFragment<ShiftTypeMbrEbo, SFTShiftTypeMbr4SFT102MRsc, ShiftTypeMbrQueryBean> {
    protected SFTApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    /**
     * Parent record whose members are listed; it is read once in onCreate and reused for every
     * later batch.
     */
    private ShiftTypeEbo keyEbo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.cgFunc = appMeta.getFunction("ShiftTypeMbr4SFT102M");
        this.listPage = cgFunc.getPage("List102M11");

        // The arguments must be set before onCreate and must hold a ShiftTypeEbo under
        // "ARG_KEY_EBO"; the key is read before super.onCreate so it is already available while
        // the parent's onCreate runs.
        keyEbo = (ShiftTypeEbo)getArguments().getSerializable("ARG_KEY_EBO");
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
    protected List<ShiftTypeMbrEbo> queryChildListDataBG(Ids lastPageLastColumnIds) {
        SFTShiftTypeMbr4SFT102MRsc rsc = getRsc();
        // Returns a plain list rather than a page, taking only the key and the last batch's ids as
        // input.
        return (List) rsc.listShiftTypeMbr4List102M11Sync(keyEbo, lastPageLastColumnIds).getEntity();
    }

    @Override
    protected ArrayAdapter<ShiftTypeMbrEbo> onCreateNewAdapter(Page<ShiftTypeMbrEbo> page) {
        ArrayAdapter adapter = new ArrayAdapter<ShiftTypeMbrEbo>(getActivity(), 0, page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final ShiftTypeMbrEbo item = getItem(position);
                CgListItemInnerView view = (CgListItemInnerView)convertView;
                if (view == null){
                    view = new CgListItemInnerView<>(getContext(), SFTList102M11CoreFragment.this.getCgPage());
                }
                view.bindDataToUi(item);
                return view;
            }
        };
        return adapter;
    }
}
