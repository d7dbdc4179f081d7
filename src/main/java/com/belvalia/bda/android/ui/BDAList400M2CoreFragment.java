/*
 * Lists the albums of the "400M" function that match the criteria of the "Query400M1" page, and
 * deletes selected ones in a batch. onCreate resolves the function, list page and query page.
 * queryListDataBG sends the query bean to the resource and returns a Page of albums, and
 * onCreateNewAdapter renders one CgListItemInnerView per row. BDAList400M2CoreFragment_ assigns
 * appMeta in init_ before calling this onCreate.
 */
package com.belvalia.bda.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bda.R;
import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bda.android.data.AlbumQueryBean;
import com.belvalia.bda.android.meta.BDAApp;
import com.belvalia.bda.android.resource.BDA400MRsc;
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
public class BDAList400M2CoreFragment extends CgListFragment<AlbumEbo, BDA400MRsc, AlbumQueryBean> {
    protected BDAApp appMeta;

    private CgFunction cgFunc;

    private CgPage listPage;

    private CgPage queryPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These are set before super.onCreate, so getCgFunction, getCgPage and getQueryPage return
        // them if the base onCreate calls them.
        cgFunc = appMeta.getFunction("400M");

        listPage = cgFunc.getPage("List400M2");
        queryPage = cgFunc.getPage("Query400M1");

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
	protected Page<AlbumEbo> queryListDataBG(AlbumQueryBean qbo, Ids x) {
        // Returns the entity of the resource result as it is, so a null entity reaches the caller
        // unchanged.
        return getRsc().queryFromQuery400M1Sync(qbo, x).getEntity();
    }

    @Override
	public void executeOptionApiBG(int actionButtonRid, List<AlbumEbo> eboList,
                                   Ids x) {
        // Keys are gathered for every action id, but only option_deletebb sends them.
        List<Object> keyValues = new ArrayList<>();

        for (AlbumEbo ebo : eboList) {
            keyValues.add(ebo.albumOid);
        }

        Integer[] keyValueArr = keyValues.toArray(new Integer[0]);

        // For example, selecting albums with keys 4 and 9 sends a batch of {4, 9}. An empty
        // selection still sends an empty batch.
        if (R.id.option_deletebb == actionButtonRid) {
            BatchArgData<Integer> oebo = new BatchArgData<Integer>();

            oebo.setBatchKeyItems(keyValueArr);

            getRsc().deleteBbFromList400M2Sync(oebo, x);
        }
    }

    @Override
	protected ArrayAdapter<AlbumEbo> onCreateNewAdapter(Page<AlbumEbo> data) {
        // Resource 0 is never inflated, because getView creates its own rows. The adapter is
        // backed by the page's list.
        ArrayAdapter<AlbumEbo> adapter = new ArrayAdapter<AlbumEbo>(getActivity(), 0, data.getList()){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                AlbumEbo ebo = getItem(position);

                // Every recycled view was created below, so the cast holds. Binding on every call
                // keeps a reused row from showing stale data.
                CgListItemInnerView<AlbumEbo>  ret = (CgListItemInnerView<AlbumEbo>) convertView;

                if(ret == null){
                    ret = new CgListItemInnerView<AlbumEbo>(getContext(), getCgPage());
                }

                ret.bindDataToUi(ebo);

                return ret;
            }
        };
        return adapter;
    }
}
