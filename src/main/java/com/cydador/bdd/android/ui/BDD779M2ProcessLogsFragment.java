/*
 * Shows the process log entries for one process instance as a pull-to-refresh list. afterViews
 * sets the title, configures the list, installs an empty adapter and starts the first load. Each
 * load, including the one started by a pull refresh, calls listProcessLogAsync with tid and
 * procInstId. The shared callback then replaces the adapter's contents and stops the refresh
 * indicator. This class never assigns procInstId, tid, appCode or mPdrListView, so they must be
 * set before afterViews runs.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import androidx.fragment.app.ListFragment;

import com.belvalia.bdd.api.android.data.ListProcessLogArgData;
import com.belvalia.bdd.api.android.resource.BDD782MRsc;
import com.belvalia.bpm.android.data.EformLogEbo;
import com.belvalia.lve.android.ui.views.EmbeddedServiceStatusLogView;
import com.belvalia.lve.android.ui.views.EmbeddedServiceStatusLogView_;
import com.cydador.acc.android.ui.LoadingEffectBridge;
import com.cydador.acc.android.ui.LoadingEffectSupport;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.LifecycleAwareApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.widget.PDRListView;

import java.util.ArrayList;
import java.util.List;

public class BDD779M2ProcessLogsFragment extends ListFragment {
   protected String procInstId;
   protected String tid;
   protected String appCode;

   protected PDRListView mPdrListView;

   /**
    * One callback is shared by every load; onSuccess replaces the whole list with the returned
    * page and does nothing if the result, its entity or the adapter is null.
    */
   private LifecycleAwareApiCallback callback = new LifecycleAwareApiCallback<Page<EformLogEbo>>(this) {
      @Override
      public void onSuccess(RestResult<Page<EformLogEbo>> ebo) {
         ListAdapter adapter = getListAdapter();
         if(ebo!=null && ebo.getEntity()!=null && adapter!=null) {
            @SuppressWarnings("unchecked")
            ArrayAdapter<EformLogEbo> aryAdt = (ArrayAdapter<EformLogEbo>)adapter;
            aryAdt.clear();
            aryAdt.addAll(ebo.getEntity().getList());
            aryAdt.notifyDataSetChanged();
         }
      }

      @Override
      public void onFinished() {
         super.onFinished();
         // Stops the indicator that loadData showed; the null check covers a view that has already
         // been cleared.
         if(mPdrListView!=null)
            mPdrListView.stopRefresh();
      }
   };
   
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Passing false leaves attaching the inflated view to the container to the fragment system.
      return inflater.inflate(com.belvalia.bdd.R.layout.progress_log_fragment, container, false);
   }

   protected void afterViews() {
      getActivity().getActionBar().setTitle(this.getString(com.belvalia.bdd.R.string.bdd_782m_0_header_processLog));
      // The custom loading effect is used only when the host activity implements
      // LoadingEffectSupport.
      if ((getActivity() instanceof LoadingEffectSupport)) {
         mPdrListView.setCustomProgressBar(new LoadingEffectBridge(this));
      }
      mPdrListView.setPullRefreshEnable(true);
      // Load-more is disabled, which is why onLoadMore below is empty.
      mPdrListView.setEnableLoadMore(false);
      mPdrListView.setPDRListViewListener(new PDRListView.IPDRListViewListener(){
            @Override
            public void onRefresh() {
               loadData();
            }
            @Override
            public void onLoadMore() {}
         });
      // The adapter is installed before loadData so that onSuccess finds a non-null adapter;
      // otherwise the result would be dropped.
      setListAdapter(new LogListAdapter(getActivity(), new ArrayList<EformLogEbo>()));
      loadData();
   }
   
   private void loadData() {
      if(mPdrListView!=null)
         mPdrListView.showRefresh();
      BDD782MRsc rsc = RestRscHolder.getObjectMap(BDD782MRsc.class);
      // tid is passed through Ids and procInstId through the request argument.
      Ids ids = new Ids().tid(tid);
      ListProcessLogArgData arg = new ListProcessLogArgData();
      arg.procInstId = procInstId;
      rsc.listProcessLogAsync(arg, ids, callback);
   }
   
   private class LogListAdapter extends ArrayAdapter<EformLogEbo> {
      public LogListAdapter(Context context, List<EformLogEbo> data) {
         // Resource id 0 is passed because getView builds its own row views.
         super(context, 0, data);
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         // Rows are reused when possible; the cast below assumes every recycled row was built here
         // as an EmbeddedServiceStatusLogView.
         if (convertView == null) {
            convertView = EmbeddedServiceStatusLogView_.build(getActivity());
         }
         ((EmbeddedServiceStatusLogView)convertView).initView(appCode, getItem(position));
         return convertView;
      }
   }
}
