/*
 * Connects the generic view fragment for contacts to function 102M and its View102M3 page, using
 * the 102M resource. onCreate caches the function and page that the getters return, and
 * queryEntityBG loads the entity for display.
 */
package com.belvalia.fpk.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fpk.android.data.ContactEbo;
import com.belvalia.fpk.android.data.ContactQueryBean;
import com.belvalia.fpk.android.meta.FPKApp;
import com.belvalia.fpk.android.resource.FPK102MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FPKView102M3CoreFragment extends CgViewFragment<ContactEbo, FPK102MRsc, ContactQueryBean> {
    private static Logger logger = LoggerFactory.getLogger(FPKView102M3CoreFragment.class);

    protected FPKApp appMeta;
	
	private CgFunction cgFunc;
	
	private CgPage viewPage;
	
	@Override
  	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // appMeta must already be set when onCreate runs; otherwise this call throws
	    // NullPointerException.
	    cgFunc = appMeta.getFunction("102M");
	    viewPage = cgFunc.getPage("View102M3");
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
	    return viewPage;
  	}

    @Override
    protected ContactEbo queryEntityBG(Ids ids) {
        ContactEbo keyEbo = getKeyEbo();
        // List102M2 is the only named case, and the fallback makes the same call, so every
        // non-null source page id loads through viewFromList102M2Sync. A null id still throws
        // NullPointerException from the String switch.
        switch (getFromPageId()) {
        case "List102M2":
            return getRsc().viewFromList102M2Sync(keyEbo, ids).getEntity();
        }
        return getRsc().viewFromList102M2Sync(keyEbo, ids).getEntity();
    }
}
