/*
 * Replaces the base 581M row views with item views that call back into this fragment when their
 * pay control is pressed, and opens a view page when a row is selected. A pay press starts
 * OptionTask, which sends the receive option for that item with the current tenant id. It then
 * reloads the list, so the rows shown come from a fresh query.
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
import com.belvalia.bdb.android.ui.views.BDBList510M2ItemView_;
import com.belvalia.codegen.utils.Task;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBList581M2Fragment extends BDBList581M2CoreFragment implements BDBList510M2ItemView.List510M2ItemCallback {
	private static final Logger logger = LoggerFactory.getLogger(BDBList581M2Fragment.class);

	@Override
	protected ArrayAdapter<BillItemEbo>  onCreateNewAdapter(Page<BillItemEbo> entities) {
		logger.debug("onCreateNewAdapter");
		return new ArrayAdapter<BillItemEbo>(getActivity(), 0, entities.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				BillItemEbo e = getItem(position);
				BDBList510M2ItemView v = (BDBList510M2ItemView_)convertView;

				if (convertView == null) {
					v = BDBList510M2ItemView_.build(getActivity());
				}

				v.initView(e, true, getCgContext().getTenantId());
				// The callback is set on every bind, so recycled views also report to this
				// fragment.
				v.setCallback(BDBList581M2Fragment.this);

				return v;
			}
		};
	}

	@Override
	protected void onListItemSelect(final BillItemEbo billItemEbo) {
		logger.debug("onListItemSelect");
		if (billItemEbo == null) {
			return;
		}
		// Only the encoded bill oid is copied into the new BillEbo handed to the view page.
		BillEbo billEbo = new BillEbo();
		billEbo.billOidEnc = billItemEbo.billOidEnc;
		Intent intent = new Intent();
		intent.putExtra("ARG_KEY_EBO", billEbo);
		getCgContext().goToNextPage(this, getAppMeta().getAppCode(), "View580M15", intent, 0);
	}

	@Override
	public boolean hasUpdatePermission() {
		// Always false, so this list never reports update permission.
		return false;
	}

	@Override
	public void onItemPayClick(BillItemEbo ebo) {
		// A null item starts no task.
		if(ebo != null) {
			OptionTask task = new OptionTask(this);
			logger.debug("execute task");
			executeTask(task, ebo);
		}
	}

	private class OptionTask extends Task<BillItemEbo, Void, Void> {
		public OptionTask(Fragment fw) {
			super(fw);
		}

		@Override
		protected Void run(BillItemEbo... params) throws Throwable {
			logger.debug("task run");
			Ids ids = new Ids()
				.tid(getCgContext().getTenantId());

			// params[0] is the item passed to executeTask; the base class turns option_receive
			// into the receive call.
			executeOptionApiBG(R.id.option_receive, params[0], ids);
			return null;
		}

		@Override
		protected void onPostExecute(Activity fw, View v, Void result) {
			super.onPostExecute(fw, v, result);
			logger.debug("task done");
			// Reloads once the task has finished, so the list reflects the received item.
			reload();
		}
	}
}
