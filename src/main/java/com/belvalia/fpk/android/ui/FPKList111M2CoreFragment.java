/*
 * Lists contacts for function "111M". onCreate resolves the function's list and query pages from
 * appMeta, and queries run through the resource's Query111M1 method. The only handled option
 * deletes the selected contacts in one batch call, and each row is drawn by a CgListItemInnerView
 * laid out by the list page. appMeta must be assigned before onCreate, because onCreate
 * dereferences it immediately.
 */
package com.belvalia.fpk.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.fpk.R;
import com.belvalia.fpk.android.data.ContactEbo;
import com.belvalia.fpk.android.data.ContactQueryBean;
import com.belvalia.fpk.android.meta.FPKApp;
import com.belvalia.fpk.android.resource.FPK111MRsc;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.ArrayList;
import java.util.List;

public class FPKList111M2CoreFragment extends CgListFragment<ContactEbo, FPK111MRsc, ContactQueryBean> {
    /**
     * Must be set before onCreate; if it is null there, onCreate throws a NullPointerException at
     * its first line.
     */
    protected FPKApp appMeta;

    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("111M");
        listPage = cgFunc.getPage("List111M2");
        queryPage = cgFunc.getPage("Query111M1");
        
        // The pages are resolved before the base onCreate, so getCgFunction, getQueryPage and
        // getCgPage already return them when it runs.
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
    protected Page<ContactEbo> queryListDataBG(ContactQueryBean queryBean,
            Ids showEbo) {
        // The response entity is cast unchecked to a page of contacts; another entity type would
        // fail here with ClassCastException.
        Page<ContactEbo> page = (Page<ContactEbo>) getRsc().queryFromQuery111M1Sync(queryBean, showEbo).getEntity();
        
        return page;
    }

    @Override
    public void executeOptionApiBG(int optionId, List<ContactEbo> selectedItems, Ids showEboOid) {
        // Keys are gathered in selection order; an empty selection yields an empty array, which is
        // still sent if the option id matches.
        List<String> oidList = new ArrayList<String>();
        for (ContactEbo ebo : selectedItems) {
            oidList.add(ebo.contactOidEnc);
        }
        String[] oidArray = oidList.toArray(new String[0]);

        // Only this option id triggers a call, and any other id does nothing; for example, with
        // two selected contacts a two-element key array is sent in a single delete request.
        if (R.id.option_deletebb == optionId) {
            BatchArgData<String> batchArgData = new BatchArgData<String>();
            batchArgData.setEncKeyItems(oidArray);

            getRsc().deleteBbFromList111M2Sync(batchArgData, showEboOid);
        }
    }

    @Override
    protected ArrayAdapter<ContactEbo> onCreateNewAdapter(Page<ContactEbo> page) {
       // Layout resource id 0 is never inflated because getView builds every row itself.
       return new ArrayAdapter<ContactEbo>(getActivity(), 0, page.getList()) {

           @Override
           public View getView(int position, View convertView, ViewGroup parent) {
               ContactEbo item = getItem(position); 
               CgListItemInnerView itemView = (CgListItemInnerView)convertView;
               // A recycled row is reused and rebound; a new one is built only when the list
               // supplies none.
               if(itemView==null){
                   itemView = new CgListItemInnerView(getContext(), getCgPage());
               }
    
               itemView.bindDataToUi(item);
               return itemView;
           }
       };
    }
}
