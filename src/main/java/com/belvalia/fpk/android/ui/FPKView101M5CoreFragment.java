/*
 * Connects the generic view fragment for contacts to function 101M and its View101M5 page.
 * onCreate caches the metadata that the getters return. queryEntityBG loads the displayed entity
 * through a resource call chosen by the source page. executeOptionTaskBG handles the delete menu
 * option.
 */
package com.belvalia.fpk.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgViewFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fpk.R;
import com.belvalia.fpk.android.data.ContactEbo;
import com.belvalia.fpk.android.data.ContactQueryBean;
import com.belvalia.fpk.android.meta.FPKApp;
import com.belvalia.fpk.android.resource.FPK101MRsc;
import com.ralvovo.ama.data.Ids;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FPKView101M5CoreFragment extends CgViewFragment<ContactEbo, FPK101MRsc, ContactQueryBean> {
  private static Logger logger = LoggerFactory.getLogger(FPKView101M5CoreFragment.class);

  protected FPKApp appMeta;
  
  private CgFunction cgFunc;
  
  private CgPage viewPage;
  
  @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Reads appMeta, which must be set before onCreate runs.
      cgFunc = appMeta.getFunction("101M");
      viewPage = cgFunc.getPage("View101M5");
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
        // List101M2 and List111M2 each have their own resource call. Any other page id falls
        // through to the List101M2 call, so an unknown id still loads through
        // viewFromList101M2Sync.
        switch (getFromPageId()) {
        case "List101M2":
            return getRsc().viewFromList101M2Sync(keyEbo, ids).getEntity();
        case "List111M2":
            return getRsc().viewFromList111M2Sync(keyEbo, ids).getEntity();
        }
        return getRsc().viewFromList101M2Sync(keyEbo, ids).getEntity();
    }

    @Override
    protected ContactEbo executeOptionTaskBG(int optionItemId, ContactEbo ebo, Ids ids) {
        // Only option_delete triggers a resource call. The entity in its result is not kept, and
        // null is returned for every option.
        if(R.id.option_delete == optionItemId) {
            getRsc().deleteFromView101M5Sync(ebo,ids).getEntity();
        }
        return null;
    }
}
