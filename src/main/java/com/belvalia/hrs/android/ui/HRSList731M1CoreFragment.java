/*
 * A list fragment that shows CalendarListEbo rows for function "731M". In onCreate it reads the
 * function and its list and query pages from appMeta, then hands over to CgListFragment, which
 * reads them back through the getters. Rows are fetched on a background path by queryListDataBG
 * from the HRS731MRsc query for page "Query731M5". Each row is drawn by a CgListItemInnerView laid
 * out from the list page.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.hrs.android.data.CalendarListEbo;
import com.belvalia.hrs.android.data.CalendarListQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS731MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import org.androidannotations.annotations.EFragment;

/**
 * Desp: For 731M1
 * 
 */
@EFragment
public class HRSList731M1CoreFragment extends CgListFragment<CalendarListEbo, HRS731MRsc, CalendarListQueryBean> {
    /**
     * CgFunction
     */
    private CgFunction cgFunc;

    /**
     * List Page
     */
    private CgPage listPage;

    /**
     * Carries no injection annotation here; the subclass sets it in init_ before this class's
     * onCreate runs, and onCreate dereferences it without a null check.
     */
    protected HRSApp appMeta;

    /**
     * Query Page
     */
    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	HRSApp ap = appMeta;
        // A function that appMeta does not have would make the getPage calls below fail.
        cgFunc = ap.getFunction("731M");

        /* Setup page metadata.
         */
        listPage = cgFunc.getPage("List731M1");
        // The list page sets how rows are drawn, and the query page is returned to the base class
        // by getQueryPage.
        queryPage = cgFunc.getPage("Query731M5");

        // The superclass runs last, so getCgFunction, getCgPage and getQueryPage already return
        // set values when it calls them.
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
    protected Page<CalendarListEbo> queryListDataBG(CalendarListQueryBean queryBean, Ids ids) {
        HRS731MRsc rsc = getRsc();
        // The response entity is cast to a raw Page, so its element type is not checked here.
        Page<CalendarListEbo> result = (Page) rsc.queryFromQuery731M5Sync(queryBean, ids).getEntity();

        return result;
    }

    @Override
    protected ArrayAdapter<CalendarListEbo> onCreateNewAdapter(Page<CalendarListEbo> entity) {
        // A layout resource of 0 works because getView builds its own views and never uses the
        // adapter's default inflation.
        return new ArrayAdapter<CalendarListEbo>(getActivity(), 0, entity.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CalendarListEbo item = getItem(position);

                // A recycled row is reused and only rebound; a new inner view is made only when
                // the list has none to recycle.
                CgListItemInnerView innerView = (CgListItemInnerView)convertView;
                if(innerView == null)
                    innerView = new CgListItemInnerView(getContext(), getCgPage());

                innerView.bindDataToUi(item);
                return innerView;
            }
        };
    }
}
