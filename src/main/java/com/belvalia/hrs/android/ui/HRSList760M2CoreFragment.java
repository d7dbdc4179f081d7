/*
 * Lists job titles from the "760M" function, with search criteria taken from the "Query760M1"
 * page. `onCreate` loads the function and both pages before the parent is created.
 * `queryListDataBG` runs the query off the main thread, and `executeOptionApiBG` sends the checked
 * rows for batch deletion. The adapter renders each row with a `CgListItemInnerView` built from
 * the list page.
 */
package com.belvalia.hrs.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgListItemInnerView;
import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.JobTitleEbo;
import com.belvalia.hrs.android.data.JobTitleQueryBean;
import com.belvalia.hrs.android.meta.HRSApp;
import com.belvalia.hrs.android.resource.HRS760MRsc;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EFragment;

@EFragment
public class HRSList760M2CoreFragment extends CgListFragment<JobTitleEbo, HRS760MRsc, JobTitleQueryBean> {

  @App
  protected HRSApp appMeta;

  private CgFunction cgFunc;

  private CgPage listPage;

  private CgPage queryPage;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Metadata is read before `super.onCreate`, so the parent can use it during creation.
    cgFunc = appMeta.getFunction("760M");
    listPage = cgFunc.getPage("List760M2");
    queryPage = cgFunc.getPage("Query760M1");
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
  protected Page<JobTitleEbo> queryListDataBG(JobTitleQueryBean queryBean, Ids lastQueriedDataIds) {
    // Sends the current query bean and the previously queried ids; a null entity is returned as
    // is.
    return getRsc().queryFromQuery760M1Sync(queryBean, lastQueriedDataIds).getEntity();
  }

  @Override
  public void executeOptionApiBG(int optionId, List<JobTitleEbo> checkedItems, Ids lastQueriedDataIds) {
    // Collects the encrypted keys in checked order; two checked rows produce a two-element array.
    List<String> ids = new ArrayList<>();
    for (JobTitleEbo e : checkedItems) {
      ids.add(e.jobTitleOidEnc);
    }
    String[] encKeys = ids.toArray(new String[0]);
    // Only the `deletebb` option calls the API, and any other option id does nothing. An empty
    // selection still sends an empty key array.
    if (R.id.option_deletebb == optionId) {
      BatchArgData<String> batchArgData = new BatchArgData<>();
      batchArgData.setEncKeyItems(encKeys);
      getRsc().deleteBbFromList760M2Sync(batchArgData, lastQueriedDataIds);
    }
  }

  @Override
  protected ArrayAdapter<JobTitleEbo> onCreateNewAdapter(Page<JobTitleEbo> result) {
    return new ArrayAdapter<JobTitleEbo>(getActivity(), 0, result.getList()) {
      public View getView(int position, View convertView, ViewGroup parent) {
        JobTitleEbo item = getItem(position);
        // A new item view is created only when there is no recycled one. Resource id 0 is never
        // inflated, because `getView` is overridden.
        CgListItemInnerView listItemUi = (CgListItemInnerView) convertView;
        if (listItemUi == null) {
          listItemUi = new CgListItemInnerView<JobTitleEbo>(getContext(), getCgPage());
        }
        listItemUi.bindDataToUi(item);
        return listItemUi;
      }
    };
  }

}
