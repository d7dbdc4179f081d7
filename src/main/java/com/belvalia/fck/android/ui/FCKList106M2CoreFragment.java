/*
 * Connects a list screen to the "106M" function's metadata. onCreate looks up the function, its
 * "List106M2" list page and its "Query106M1" query page from appMeta, then hands control to
 * CgListFragment, which reads them back through the getter overrides below. Queries go through the
 * resource's queryFromQuery106M1Sync call, and each CategoryEbo row is drawn in a
 * CgListItemInnerView built from the list page.
 */
package com.belvalia.fck.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.fck.android.data.CategoryEbo;
import com.belvalia.fck.android.data.CategoryQueryBean;
import com.belvalia.fck.android.meta.FCKApp;
import com.belvalia.fck.android.resource.FCK106MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

public class FCKList106M2CoreFragment extends CgListFragment<CategoryEbo, FCK106MRsc, CategoryQueryBean> {

    /**
     * Must be set before onCreate runs, because onCreate dereferences it at once;
     * FCKList106M2CoreFragment_ assigns it in init_ just before calling this onCreate.
     */
    protected FCKApp appMeta;

    private CgFunction cgFunc;
    private CgPage listPage;
    private CgPage queryPage;

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {
        // The lookups come before super.onCreate, so the getters already return these pages if the
        // base class asks for them while it is being created.
        cgFunc = appMeta.getFunction("106M");
        listPage = cgFunc.getPage("List106M2");
        queryPage = cgFunc.getPage("Query106M1");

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
    protected Page<CategoryEbo> queryListDataBG(CategoryQueryBean bean, Ids ids) {
        // ids is passed through unchanged, and the entity of the synchronous result is cast to a
        // page of categories.
        return (Page<CategoryEbo>) getRsc().queryFromQuery106M1Sync(bean, ids).getEntity();
    }

    @Override
    protected ArrayAdapter<CategoryEbo> onCreateNewAdapter(Page<CategoryEbo> body) {
        // Layout resource 0 is given because getView below builds each row view itself instead of
        // inflating one.
        return new ArrayAdapter<CategoryEbo>(getActivity(), 0, body.getList()) {
            @SuppressWarnings("unchecked")
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CategoryEbo ebo = (CategoryEbo) getItem(position);

                // A recycled row is reused and rebound with the new item. A new item view for the
                // list page is built only when no row is offered.
                CgListItemInnerView itemView = (CgListItemInnerView) convertView;
                if(itemView == null) {
                    itemView = new CgListItemInnerView<CategoryEbo>(getContext(), getCgPage());
                }
                itemView.bindDataToUi(ebo);
                return itemView;
            }
        };
    }
}
