/*
 * Shapes the 511M bill-item list to this screen. Rows are drawn by BDBList511M2ItemView with this
 * fragment as their callback. The floating action button is removed once the views are ready.
 * Tapping a row opens page View500M17 for that item's bill. The pay action runs the pay option in
 * an OptionTask and reloads the list when the task finishes.
 */
package com.belvalia.bdb.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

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
import com.ralvovo.ama.widget.PromotedActionsButton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBList511M2Fragment extends BDBList511M2CoreFragment implements BDBList510M2ItemView.List510M2ItemCallback {
	private static final Logger logger = LoggerFactory.getLogger(BDBList511M2Fragment.class);
	private ArrayAdapter<BillItemEbo> mAdapter = null;
	/**
	 * Passed to every row as the second argument of initView; this class never changes it from
	 * true.
	 */
	private boolean mListEnable=true;

	@Override
	protected void afterViews() {
		super.afterViews();

		PromotedActionsButton pab =  getFloatingActionButton();
		if (null!=pab)
		{
			// The root view is assumed to be a RelativeLayout; the cast fails if it is not.
			RelativeLayout root = (RelativeLayout) this.getView();
			root.removeView(pab);  //将浮动按钮去掉
		}
	}

	@Override
	protected ArrayAdapter<BillItemEbo> onCreateNewAdapter(Page<BillItemEbo> page) {
		logger.debug("onCreateNewAdapter");
		mAdapter = new ArrayAdapter<BillItemEbo>(getActivity(), 0, page.getList()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				final BillItemEbo ebo = getItem(position);
				// A recycled view is cast directly to BDBList511M2ItemView_. The callback and data
				// are set again on every call, recycled or new, so a row never keeps an earlier
				// item.
				BDBList511M2ItemView itemView = (BDBList511M2ItemView_) convertView;
				if (convertView == null) {
					itemView = BDBList511M2ItemView_.build(getActivity());
				}
				itemView.setCallback(BDBList511M2Fragment.this);
				itemView.initView(ebo, mListEnable, getCgContext().getTenantId());
				return itemView;
			}
		};
		return mAdapter;
	}

	@Override
	protected void onListItemSelect(final BillItemEbo billItemEbo) {
		logger.debug("onListItemSelect");
		if(billItemEbo==null){
			return ;
		}

		// Only the encoded bill id is copied into a new BillEbo, which is passed to the next page
		// under the ARG_KEY_EBO extra.
		final BillEbo borrowEbo = new BillEbo();
		borrowEbo.billOidEnc = billItemEbo.billOidEnc;
		Intent intent = new Intent();
		intent.putExtra("ARG_KEY_EBO", borrowEbo);
		getCgContext().goToNextPage(this, getAppMeta().getAppCode(), "View500M17", intent, 0);
	}

	@Override
	public void onItemPayClick(BillItemEbo billItemEbo) {
		// A null item starts no task.
		if (null != billItemEbo) {
			OptionTask task = new OptionTask(BDBList511M2Fragment.this);
			executeTask(task, billItemEbo);
		}
	}

	private class OptionTask extends Task<BillItemEbo, Void, Void> {
		public OptionTask(Fragment fragment) {
			super(fragment);
		}

		@Override
		protected Void run(BillItemEbo... params) throws Throwable {
			logger.debug("task run");
			// The option ids carry the current tenant id into the pay call.
			final Ids option = new Ids().tid(getCgContext().getTenantId());
			executeOptionApiBG(R.id.option_pay, params[0], option);
			return null;
		}

		@Override
		protected void onPostExecute(Activity activity, View view, Void result) {
			super.onPostExecute(activity, view, result);
			logger.debug("task done");
			// Reloads after the pay call so the list shows the changed state.
			BDBList511M2Fragment.this.reload();
		}
	}
}
