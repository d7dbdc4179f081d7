/*
 * Customises the 582M2 bill item list. Rows are BDBList511M2ItemView views that report pay clicks
 * back to this fragment. Selecting a row opens page "View580M17" for that item's bill. A pay click
 * runs OptionTask, which calls the pay API in the background and then reloads the list.
 * hasUpdatePermission is fixed at false.
 */
package com.belvalia.bdb.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.belvalia.bdb.R;
import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.ui.views.BDBList510M2ItemView;
import com.belvalia.bdb.android.ui.views.BDBList511M2ItemView;
import com.belvalia.bdb.android.ui.views.BDBList511M2ItemView_;
import com.belvalia.codegen.utils.Task;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBList582M2Fragment extends BDBList582M2CoreFragment implements BDBList510M2ItemView.List510M2ItemCallback {
  private static final Logger logger = LoggerFactory.getLogger(BDBList582M2Fragment.class);

  @Override
  protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> page) {
    logger.debug("onCreateNewAdapter");
    return new ArrayAdapter<BillItemEbo>(getActivity(), 0, page.getList()) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        final BillItemEbo ebo = getItem(position);

        // A non-null convertView is treated as a row this adapter built earlier; when it is null,
        // a fresh view is built instead.
        BDBList511M2ItemView itemView = (BDBList511M2ItemView_)convertView;
        if(null==convertView) {
          itemView = BDBList511M2ItemView_.build(getActivity());
        }
        // Every call rebinds the item, tenant id and callback, because a recycled view still holds
        // the previous row's item.
        itemView.initView(ebo,true,getCgContext().getTenantId());
        itemView.setCallback(BDBList582M2Fragment.this);
        return itemView;
      }
    };
  }

  @Override
  protected void onListItemSelect(BillItemEbo selectedItem) {
    logger.debug("onListItemSelect");
    // A null selection is ignored.
    if(null==selectedItem) return;
    // Only the encoded bill id is copied into a new BillEbo, which is passed under "ARG_KEY_EBO"
    // to the next page.
    BillEbo bill = new BillEbo();
    bill.billOidEnc = selectedItem.billOidEnc;
    Intent intent = new Intent();
    intent.putExtra("ARG_KEY_EBO", bill);
    getCgContext().goToNextPage(this,getAppMeta().getAppCode(),"View580M17",intent,0);
  }

  @Override
  public void onItemPayClick(BillItemEbo ebo) {
    // A null item starts no task.
    if(null!=ebo) {
      OptionTask task = new OptionTask(this);
      logger.debug("execute task");
      executeTask(task, ebo);
    }
  }

  @Override
  public boolean hasUpdatePermission() {
    return false;
  }

  private class OptionTask extends Task<BillItemEbo, Void, Void> {

    public OptionTask(Fragment invoker) {
      super(invoker);
    }

    @Override
    protected Void run(BillItemEbo... eboTarget) throws Throwable {
      logger.debug("task run");
      // The options carry only the tenant id. Only the first argument is paid, so the task is
      // started with a single item.
      Ids queryOptions = new Ids().tid(getCgContext().getTenantId());

      // Goes through the same option path as the pay option id, which ends in the resource's
      // List582M2 pay call.
      executeOptionApiBG(R.id.option_pay,eboTarget[0], queryOptions);

      return null;
    }

    @Override
    protected void onPostExecute(Activity a, View v, Void result) {
      super.onPostExecute(a, v, result);
      logger.debug("task done");
      // Re-queries the list once the pay call has returned.
      reload();
    }
  }
}
