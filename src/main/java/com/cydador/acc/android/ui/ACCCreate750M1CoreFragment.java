/*
 * Create form for a MemberReqEbo that can be prefilled from an existing record. onCreate resolves
 * the "750M" function and its "Create750M1" page. saveEntityBG passes the entity to the resource's
 * synchronous save. queryEntityByCustomQueryBG runs the menu query with a new query bean and
 * returns the first row of the resulting page, or null when there is none.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.acc.android.data.MemberReqEbo;
import com.cydador.acc.android.data.MemberReqQueryBean;
import com.cydador.acc.android.meta.ACCApp;
import com.cydador.acc.android.resource.ACC750MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;

public class ACCCreate750M1CoreFragment extends CgCreateFragment<MemberReqEbo, ACC750MRsc, MemberReqQueryBean> {

    protected ACCApp appMeta;

    private CgFunction cgFunc;

    private CgPage createPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = this.appMeta.getFunction("750M");
        createPage = cgFunc.getPage("Create750M1");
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
    public CgPage getCgPage() {
        return createPage;
    }

    @Override
    protected RestResult<MemberReqEbo> saveEntityBG(MemberReqEbo entity, Ids ids) {
        return ((ACC750MRsc) getRsc()).saveFromCreate750M1Sync(entity, ids);
    }

    @Override
    protected MemberReqEbo queryEntityByCustomQueryBG(Ids ids) {
        // The query bean is passed on with no fields set by this method.
        MemberReqQueryBean queryBean = new MemberReqQueryBean();
        RestResult<Page<MemberReqEbo>> result = ((ACC750MRsc) getRsc()).execute750M1FromMenuSync(queryBean, ids);
        // For example, a page of three rows returns the row at index 0, and the other two are
        // dropped.
        Page<MemberReqEbo> page = result.getEntity();
        // Only the first row is used. An empty list or a null entity yields no prefill entity.
        if (page == null || page.getList() == null || page.getList().isEmpty()) {
            return null;
        }
        MemberReqEbo memberReqEbo = page.getList().get(0);
        return memberReqEbo;
    }

}
