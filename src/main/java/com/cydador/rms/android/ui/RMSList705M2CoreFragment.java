/*
 * Base list fragment for the rooms of function 705M. onCreate resolves the function and its list
 * and query pages from app metadata, and the framework getters return these stored values.
 * queryListDataBG fetches rooms through the 705M resource. Each row is drawn with a generic list
 * item view configured by the list page.
 */
package com.cydador.rms.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.cydador.rms.android.data.RoomEbo;
import com.cydador.rms.android.data.RoomQueryBean;
import com.cydador.rms.android.meta.RMSApp;
import com.cydador.rms.android.resource.RMS705MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;

@EFragment
public class RMSList705M2CoreFragment extends CgListFragment<RoomEbo, RMS705MRsc, RoomQueryBean> {
    /**
     * Must be injected before onCreate runs, because onCreate reads it first.
     */
    @App
    protected RMSApp appMeta;

    /**
     * Set in onCreate, so this getter and the page getters return null if called before then.
     */
    private CgFunction cgFunc;

    private CgPage listPage;
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState){
        // The pages are resolved before super.onCreate, so they are already set when the
        // superclass creation runs. A missing appMeta throws NullPointerException here.
        cgFunc = appMeta.getFunction("705M");
        listPage = cgFunc.getPage("List705M2");
        queryPage = cgFunc.getPage("Query705M1");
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
    protected CgPage getQueryPage() { return queryPage; }

    @Override
    public CgPage getCgPage() {
        return listPage;
    }

    @Override
    protected Page<RoomEbo> queryListDataBG(RoomQueryBean qBean, Ids ids) {
        RMS705MRsc rsc = this.getRsc();
        // The query bean is passed through unchanged, and the page is the entity of the response.
        return rsc.queryFromQuery705M1Sync(qBean, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<RoomEbo> onCreateNewAdapter(Page<RoomEbo> listData) {
        return new ArrayAdapter<RoomEbo>(this.getActivity(), 0, listData.getList()){
            @Override
            public View getView(int position, View contentView, ViewGroup parent) {
                final RoomEbo ebo = this.getItem(position);

                // A recycled row is reused; otherwise a new inner view is built for the list page
                // and bound to the room.
                CgListItemInnerView view = (CgListItemInnerView) contentView;
                if(view == null)
                    view = new CgListItemInnerView(this.getContext(), getCgPage());

                view.bindDataToUi(ebo);

                return view;
            }
        };
    }
}
