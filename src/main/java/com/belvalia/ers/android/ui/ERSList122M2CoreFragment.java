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
import com.belvalia.ers.R;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.belvalia.ers.android.meta.ERSApp;
import com.belvalia.ers.android.resource.ERS122MRsc;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.ArrayList;
import java.util.List;

/**The List page fragment
 * for the '122M' function.
 **/
public class ERSList122M2CoreFragment extends CgListFragment<ExpenseEbo, ERS122MRsc, ExpenseQueryBean> {

   /**
    * Set by the generated subclass before this class's onCreate body runs; it must be non-null by
    * then or the lookups below fail.
    */
   protected ERSApp appMeta;
   private CgFunction cgFunc;
   private CgPage listPage;
   private CgPage queryPage;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // These three lookups run before super.onCreate so the base class can already use
      // getCgFunction, getCgPage and getQueryPage during its own setup.
      this.cgFunc = this.appMeta.getFunction("122M");
      this.listPage = this.cgFunc.getPage("List122M2");
      this.queryPage = this.cgFunc.getPage("Query122M1");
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
      // Runs the query through the resource call for the query page and returns the response entity,
      // a page of expenses; it blocks, so it belongs off the UI thread.
      return getRsc().queryFromQuery122M1Sync(q, includes).getEntity();
   }

   /**
    * Runs the batch action of an option button.
    * @param optionId the option button resource id.
    * @param dataList the data list. The option button of detail page will pass
    *  one element data list.
    * @param includes the ids passed to the resource call.
    */
   @Override
   public void executeOptionApiBG(int optionId, List<ExpenseEbo> dataList, Ids includes) {
      // Collects one expense id per selected row in list order; an empty list gives an empty key
      // array.
      List<String> ids = new ArrayList<String>();
    
      for (ExpenseEbo ebo : dataList) {
         ids.add(ebo.expenseId);
      }
    
      String[] batchKeyItems = ids.toArray(new String[0]);
    
      // Only this option button triggers a resource call; any other option id is ignored and the
      // ids gathered above go unused.
      if (R.id.option_payexpensebb == optionId) {
         BatchArgData<String> batchArgData = new BatchArgData<String>();
         batchArgData.setBatchKeyItems(batchKeyItems);
         getRsc().payExpenseBbFromList122M2Sync(batchArgData, includes);
      }
   }

   @Override
   protected ArrayAdapter<ExpenseEbo> onCreateNewAdapter(Page<ExpenseEbo> dl) {
      // Resource id 0 is passed because getView builds its own row view and never inflates one
      // from a resource.
      ArrayAdapter<ExpenseEbo> aa = new ArrayAdapter<ExpenseEbo>(getActivity(), 0, dl.getList()) {
         @Override
         public View getView(int position, View convertView, ViewGroup parent) {
            ExpenseEbo item = getItem(position);
            // A recycled row is reused only after the cast; rows must all be this view type for
            // the cast to hold.
            CgEformListItemCommonView view = (CgEformListItemCommonView) convertView;
            if(view == null) {
               view = CgEformListItemCommonView_.build(getActivity());
            }
            // Binding runs on every call, recycled or new, so a reused row never keeps the
            // previous item's values.
            view.bindData(item);
            view.setPageFieldValue(listPage.getAllField(), item);
            return view;
         }
      };
      return aa;
   }

}
