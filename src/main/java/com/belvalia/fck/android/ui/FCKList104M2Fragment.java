/*
 * Specializes the category list: rows use FCK104M2ItemView instead of the generic item view. The
 * create option opens the next page configured on the query page's create button, passing the
 * current query bean under "ARG_KEY_EBO".
 */
package com.belvalia.fck.android.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.codegen.R;
import com.belvalia.fck.android.data.CategoryEbo;
import com.belvalia.fck.android.data.CategoryQueryBean;
import com.ralvovo.ama.data.Page;

public class FCKList104M2Fragment extends FCKList104M2CoreFragment {

	@Override
    protected ArrayAdapter<CategoryEbo> onCreateNewAdapter(Page<CategoryEbo> result) {
        return new ArrayAdapter<CategoryEbo>(getActivity(), 0, result.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CategoryEbo ebo = getItem(position);
                // The cast holds because every row this getView returns is an FCK104M2ItemView;
                // null means no row is available for reuse.
                FCK104M2ItemView view = (FCK104M2ItemView) convertView;

                if(view == null) {
                	view = FCK104M2ItemView_.build(getActivity());
        		}

                view.bindDataToUI(ebo);

        		return view;
            }
        };
    }

	@Override
	public boolean onOptionsItemSelected(long itemId) {
		// Only option_create is handled here; every other id falls through to the base class.
		if(itemId == R.id.option_create) {
			CategoryQueryBean queryBean = getQueryBean();
			Intent goToNext = new Intent();

			goToNext.putExtra("ARG_KEY_EBO", queryBean);

			// The target page is read from metadata: query page, then its create button, then that
			// button's next page.
			String nextMPageId = getQueryPage().getCreateButton().getNextPage().getPageId();

			getCgContext().goToNextPage(this, getAppMeta().getAppCode(), nextMPageId, goToNext, 0);

			// Returning true reports the item as handled, so the base class does not process it
			// too.
			return true;
		}

		return super.onOptionsItemSelected(itemId);
	}
}
