/*
 * Lists contact phone entries for function "121M". onCreate resolves the list page "List121M2" and
 * the query page "Query121M1" from appMeta, queries run through the resource's Query121M1 method,
 * and each row is a CgListItemInnerView laid out by the list page. appMeta must be set before
 * onCreate runs.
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
import com.belvalia.fpk.android.data.ContactPhoneEbo;
import com.belvalia.fpk.android.data.ContactPhoneQueryBean;
import com.belvalia.fpk.android.meta.FPKApp;
import com.belvalia.fpk.android.resource.FPK121MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class FPKList121M2CoreFragment extends CgListFragment<ContactPhoneEbo, FPK121MRsc, ContactPhoneQueryBean> {
    /**
     * Must be assigned before onCreate, which calls getFunction on it immediately; if it is null
     * there, that call throws a NullPointerException.
     */
    protected FPKApp appMeta;

    private CgFunction cgFunc;
    private CgPage queryPage;
    private CgPage listPage;

    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("121M");
        listPage = cgFunc.getPage("List121M2");
        queryPage = cgFunc.getPage("Query121M1");
        
        // The pages are looked up first, so getCgFunction, getQueryPage and getCgPage already
        // return them when the base onCreate runs.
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
    protected CgPage getQueryPage(){
        return queryPage;
    }    

    public CgPage getCgPage(){
        return listPage;
    } 

    protected Page<ContactPhoneEbo> queryListDataBG(
            ContactPhoneQueryBean queryBean, Ids showEbo) {
        // The response entity is cast unchecked to a page of phone entries; another entity type
        // fails here with ClassCastException.
        Page<ContactPhoneEbo> page = (Page<ContactPhoneEbo>) getRsc().queryFromQuery121M1Sync(queryBean, showEbo).getEntity();
        
        return page;
    }

    @Override
    protected ArrayAdapter<ContactPhoneEbo> onCreateNewAdapter(
            Page<ContactPhoneEbo> page) {
        // Resource id 0 is never inflated, because getView supplies every row itself.
        return new ArrayAdapter<ContactPhoneEbo>(getActivity(), 0, page.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ContactPhoneEbo item = getItem(position);
                CgListItemInnerView itemView = (CgListItemInnerView)convertView;
                
               // A recycled row view is reused, and a new one for the list page is built only when
               // none is given; either way it is rebound to the current item.
               if(itemView==null){
                   itemView = new CgListItemInnerView(getContext(), getCgPage());
               }
                
               itemView.bindDataToUi(item);    
                
                return itemView;
            }
        };
    }
}
