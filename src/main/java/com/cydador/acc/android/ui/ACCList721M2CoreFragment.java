package com.cydador.acc.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.cydador.acc.R;
import com.cydador.acc.android.data.AppEbo;
import com.cydador.acc.android.data.AppQueryBean;
import com.cydador.acc.android.meta.ACCApp;
import com.cydador.acc.android.resource.ACC721MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

/**
 * List screen for function 721M; it reads page List721M2 and queries with the Query721M1 criteria.
 */
public class ACCList721M2CoreFragment extends CgListFragment<AppEbo, ACC721MRsc, AppQueryBean> {
    protected ACCApp appMeta;
    private CgPage listPage;
    private CgPage queryPage;
    private CgFunction cgFunc;

    @Override
    public void onCreate(Bundle b) {
        // appMeta must already be injected here and the lookups must run before super.onCreate,
        // which may call the getters below.
        cgFunc = appMeta.getFunction("721M");
        listPage = cgFunc.getPage("List721M2");
        queryPage = cgFunc.getPage("Query721M1");
        super.onCreate(b);
    }

    /**
     * Get the app meta obj
     *
     * @return app meta obj
     */
    @Override
    protected CgApp getAppMeta() {
        return appMeta;
    }

    /**
     * Get the function meta obj
     *
     * @return function meta obj
     */
    @Override
    protected CgFunction getCgFunction() {
        return cgFunc;
    }

    /**
     * Get the query page meta obj
     *
     * @return page meta obj
     */
    @Override
    protected CgPage getQueryPage() {
        return queryPage;
    }

    /**
     * Get the page meta obj
     *
     * @return page meta obj
     */
    @Override
    public CgPage getCgPage() {
        return listPage;
    }

    /**
     * Query the list result data in background thread
     */
    @Override
    protected Page<AppEbo> queryListDataBG(AppQueryBean queryCriteria, Ids ids) {
        // Runs on a background thread and blocks until the entity page is returned.
        return getRsc().queryFromQuery721M1Sync(queryCriteria, ids).getEntity();
    }

    /**
     * Execute option api (button) action
     */
    @Override
    public void executeOptionApiBG(int optionId, AppEbo ebo, Ids sourceIds) {
        // Only option_add is handled; any other option id does nothing.
        if (R.id.option_add == optionId) {
            getRsc().addFromList721M2Sync(ebo, sourceIds);
        }
    }

    /**
     * Get the UI adapter that used to bind the list result data with the GUI
     */
    @Override
    protected ArrayAdapter<AppEbo> onCreateNewAdapter(Page<AppEbo> dataToBind) {
        return new ArrayAdapter<AppEbo>(getActivity(), 0, dataToBind.getList()){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                AppEbo ebo = getItem(position);
                // Reuses the recycled row when one is given; rows from other adapters would fail
                // this cast.
                CgListItemInnerView innerView = (CgListItemInnerView) convertView;
                if (innerView == null) {
                    // The ArrayAdapter is built with layout id 0, so every row has to be created
                    // here.
                    innerView = new CgListItemInnerView(getContext(), getCgPage());
                }
                innerView.bindDataToUi(ebo);

                return innerView;
            }
        };
    }
}
