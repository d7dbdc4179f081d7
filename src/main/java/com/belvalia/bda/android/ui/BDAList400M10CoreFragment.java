/*
 * Lists the photos of one album and runs a batch action on the rows the user selects. onCreate
 * resolves the "Photo4BDA400M" function and its "List400M10" page, and reads the owning album from
 * the fragment arguments. queryChildListDataBG then loads that album's photos, and
 * onCreateNewAdapter renders each one as a CgListItemInnerView. executeOptionApiBG turns the
 * selected rows into a batch of photo keys for the resource. The generated
 * BDAList400M10CoreFragment_ subclass sets appMeta in init_ before this onCreate runs.
 */
package com.belvalia.bda.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bda.R;
import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bda.android.data.PhotoEbo;
import com.belvalia.bda.android.data.PhotoQueryBean;
import com.belvalia.bda.android.meta.BDAApp;
import com.belvalia.bda.android.resource.BDAPhoto4BDA400MRsc;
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

//This is part of CgListFragment code auto-generation.
public class BDAList400M10CoreFragment extends CgListFragment<PhotoEbo, BDAPhoto4BDA400MRsc, PhotoQueryBean> {
    protected BDAApp appMeta;

    private CgFunction cgFunc;

    private CgPage listPage;

    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cgFunc = appMeta.getFunction("Photo4BDA400M");

        listPage = cgFunc.getPage("List400M10");

        // Bundle.getSerializable returns null when "ARG_KEY_EBO" is absent, which leaves keyEbo
        // null. A value of another type makes this cast throw ClassCastException.
        keyEbo = (AlbumEbo) getArguments().getSerializable("ARG_KEY_EBO");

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

    private AlbumEbo keyEbo;
    @Override
	protected List<PhotoEbo> queryChildListDataBG(Ids x) {
        // The album taken from the arguments is sent with every request as the parent key of the
        // photo list.
        return getRsc().listPhoto4List400M10Sync(keyEbo, x).getEntity();
    }

    @Override
	public void executeOptionApiBG(int actionButtonRid, List<PhotoEbo> eboList,
                                   Ids x) {
        // Keys are collected for every action id, but only option_createbb uses them. Any other id
        // returns without a resource call.
        List<Object> keyValues = new ArrayList<>();

        for (PhotoEbo ebo : eboList) {
            keyValues.add(ebo.photoOid);
        }

        // The array is sized from the list: three selected photos give a three-element array. An
        // empty selection gives an empty array that is still sent.
        Integer[] keyValueArr = keyValues.toArray(new Integer[0]);

        if (R.id.option_createbb == actionButtonRid) {
            BatchArgData<Integer> oebo = new BatchArgData<Integer>();

            oebo.setBatchKeyItems(keyValueArr);

            getRsc().createBbFromList400M10Sync(oebo, x);
        }
    }

    @Override
	protected ArrayAdapter<PhotoEbo> onCreateNewAdapter(Page<PhotoEbo> data) {
        // Layout resource 0 is never inflated, because getView builds its own rows. The adapter is
        // backed by the page's list.
        ArrayAdapter<PhotoEbo> adapter = new ArrayAdapter<PhotoEbo>(getActivity(), 0, data.getList()){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                PhotoEbo ebo = getItem(position);

                // Every recycled view was created by this method, so the cast holds. Binding on
                // each call keeps a reused row from showing the previous item.
                CgListItemInnerView<PhotoEbo>  ret = (CgListItemInnerView<PhotoEbo>) convertView;

                if(ret == null){
                    ret = new CgListItemInnerView<PhotoEbo>(getContext(), getCgPage());
                }

                ret.bindDataToUi(ebo);

                return ret;
            }
        };
        return adapter;
    }
}
