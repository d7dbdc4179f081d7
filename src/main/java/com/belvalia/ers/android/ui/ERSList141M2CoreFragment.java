/*
 * Backs the list page of function 141M. onCreate looks up the function and its list and query
 * pages from appMeta, and the getters hand them to CgListFragment. queryListDataBG fetches a page
 * of expenses through the resource. onCreateNewAdapter renders each row with a common item view,
 * filled from the list page's fields.
 */
package com.belvalia.ers.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgEformListItemCommonView;
import com.belvalia.codegen.widget.CgEformListItemCommonView_;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.belvalia.ers.android.meta.ERSApp;
import com.belvalia.ers.android.resource.ERS141MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

/**The List page fragment
 * for the '141M' function.
 **/
public class ERSList141M2CoreFragment extends CgListFragment<ExpenseEbo, ERS141MRsc, ExpenseQueryBean> {

   /**
    * Must be set before onCreate runs. ERSList141M2CoreFragment_.init_ assigns it, and onCreate
    * dereferences it at once.
    */
   protected ERSApp appMeta;
   private CgFunction cgFunc;
   private CgPage listPage;
   private CgPage queryPage;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      this.cgFunc = this.appMeta.getFunction("141M");
      this.listPage = this.cgFunc.getPage("List141M2");
      this.queryPage = this.cgFunc.getPage("Query141M1");
      // Called after the three fields are set, so any getter the parent calls from onCreate
      // already returns them.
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
   protected Page<ExpenseEbo> queryListDataBG(ExpenseQueryBean q, Ids includes) {
      // Blocking resource call for the query page; it belongs off the UI thread.
      return (Page<ExpenseEbo>) getRsc().queryFromQuery141M1Sync(q, includes).getEntity();
   }

   @Override
   protected ArrayAdapter<ExpenseEbo> onCreateNewAdapter(Page<ExpenseEbo> dl) {
      // Resource id 0 is never inflated, because getView is overridden. The adapter works on the
      // page's list.
      ArrayAdapter<ExpenseEbo> aa = new ArrayAdapter<ExpenseEbo>(getActivity(), 0, dl.getList()) {
         @Override
         public View getView(int position, View convertView, ViewGroup parent) {
            ExpenseEbo item = getItem(position);
            // A recycled row is reused as it is; a fresh item view is built only when none is
            // offered.
            CgEformListItemCommonView view = (CgEformListItemCommonView) convertView;
            if(view == null) {
               view = CgEformListItemCommonView_.build(getActivity());
            }
            view.bindData(item);
            // Binds the item, then fills every field of the list page from it each time the row is
            // shown.
            view.setPageFieldValue(listPage.getAllField(), item);
            return view;
         }
      };
      return aa;
   }

}
