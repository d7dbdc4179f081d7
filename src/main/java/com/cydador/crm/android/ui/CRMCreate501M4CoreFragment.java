/*
 * Create page for a contact. onCreate looks up function "501M" and its page "Create501M4" from
 * appMeta, and the getters hand these to the base create fragment. The base fragment calls
 * saveEntityBG and queryEntityBG through the resource returned by getRsc. appMeta must be set
 * before onCreate, since onCreate reads it directly.
 */
package com.cydador.crm.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.crm.android.data.ContactEbo;
import com.cydador.crm.android.data.ContactQueryBean;
import com.cydador.crm.android.meta.CRMApp;
import com.cydador.crm.android.resource.CRM501MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class CRMCreate501M4CoreFragment extends CgCreateFragment<ContactEbo, CRM501MRsc, ContactQueryBean> {

	protected CRMApp appMeta;

    private CgFunction cgFunc;
	private CgPage createPage;

    /**
     * The function and page are resolved once here. The getters return null if they are called
     * before onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cgFunc = appMeta.getFunction("501M");
        createPage = cgFunc.getPage("Create501M4");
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

    /**
     * Saves the new contact through the resource's synchronous call, passing the ids along
     * unchanged.
     */
    @Override
    protected RestResult<ContactEbo> saveEntityBG(ContactEbo createEbo, Ids ids) {
        return getRsc().saveFromCreate501M4Sync(createEbo, ids);
    }

    /**
     * Chooses how to seed the form from the page that opened this one. Coming from "List501M2",
     * the contact is built from a query with the given ids. Any other page gets a new empty
     * instance from createEboInstance.
     */
    @Override
    protected ContactEbo queryEntityBG(Ids compositeQueryIds) {
		String fromPageId = getFromPageId();
		switch (fromPageId) {
			case "List501M2":
				return getRsc().createFromQuery501M1Sync(compositeQueryIds).getEntity();
        }
        return createEboInstance();
    }
}
