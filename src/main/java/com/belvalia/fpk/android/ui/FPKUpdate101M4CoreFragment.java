/*
 * Connects the generic update fragment for contacts to function 101M and its Update101M4 page.
 * onCreate caches that metadata for the getters. saveEntityBG sends the edited entity through the
 * resource's save call. queryEntityBG loads the entity with a resource call chosen by the page the
 * user came from.
 */
package com.belvalia.fpk.android.ui;

import android.os.Bundle;

import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.fpk.android.data.ContactEbo;
import com.belvalia.fpk.android.data.ContactQueryBean;
import com.belvalia.fpk.android.meta.FPKApp;
import com.belvalia.fpk.android.resource.FPK101MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class FPKUpdate101M4CoreFragment extends CgUpdateFragment<ContactEbo, FPK101MRsc, ContactQueryBean> {
  protected FPKApp appMeta;
  
  private CgFunction cgFunc;

  private CgPage createPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // appMeta must be set before onCreate, and the page found here is the one getCgPage returns.
      cgFunc = appMeta.getFunction("101M");
      createPage = cgFunc.getPage("Update101M4");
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
  protected RestResult<ContactEbo> saveEntityBG(ContactEbo ebo, Ids ids) {
      return getRsc().saveFromUpdate101M4Sync(ebo, ids);
  }

  @Override
  protected ContactEbo queryEntityBG(Ids ids) {
      ContactEbo keyEbo = getKeyEbo();

      // Only List101M2 and View101M5 are mapped; any other source page id leaves the switch and
      // null is returned. A null page id throws NullPointerException, because a Java switch on a
      // String calls hashCode on it.
      switch (getFromPageId()) {
      case "List101M2":
          return getRsc().updateFromList101M2Sync(keyEbo, ids).getEntity();
      case "View101M5":
          return getRsc().updateFromView101M5Sync(keyEbo, ids).getEntity();
      }

      return null;
  }
}
