/*
 * Narrows FCKList111M2CoreFragment to draw categories with FCK111M2ItemView rows. When an
 * ARG_KEY_EBO argument is present, it forces the query's category type to that record's type;
 * otherwise the same 111M query runs unchanged.
 */
package com.belvalia.fck.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.fck.android.data.CashFlowStatEbo;
import com.belvalia.fck.android.data.CategoryEbo;
import com.belvalia.fck.android.data.CategoryQueryBean;
import com.belvalia.fck.android.resource.FCK111MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FCKList111M2Fragment extends FCKList111M2CoreFragment {

    private static final Logger logger = LoggerFactory.getLogger(FCKList111M2Fragment.class);

    @Override
    protected ArrayAdapter<CategoryEbo> onCreateNewAdapter(
        final Page<CategoryEbo> dataPage) {
        return new ArrayAdapter<CategoryEbo>(getActivity(), 0,
            dataPage.getList()) {

                @Override
                public View getView(final int position,
                    final View convertView, final ViewGroup parent) {
                    final CategoryEbo ebo = getItem(position);

                    // Reuses a recycled row when one is given; otherwise it builds an
                    // FCK111M2ItemView for the host activity through FCK111M2ItemView_.build.
                    FCK111M2ItemView retView = (FCK111M2ItemView) convertView;
                    if (null == retView) {
                        retView = FCK111M2ItemView_.build(FCKList111M2Fragment.this.getActivity());
                    }
                    retView.bindDataToUI(ebo);

                    return retView;
                }
            };
    }

    @Override
    protected Page<CategoryEbo> queryListDataBG(final CategoryQueryBean searchBean, Ids exhausedItemIds) {
		logger.debug("queryListDataBG()");
		// Optional argument: a null here means no CashFlowStatEbo was passed, and the search bean
		// is queried as it arrived.
		final CashFlowStatEbo ebo = (CashFlowStatEbo) getArguments().getSerializable("ARG_KEY_EBO");
		final FCK111MRsc rsc = getRsc();

		// The search bean is changed in place, not copied, so the forced type stays on the same
		// bean object after this call.
		if(ebo != null){
			//override category type
			searchBean.type = ebo.type;
			return rsc.queryFromQuery111M1Sync(searchBean, exhausedItemIds).getEntity();
		}
		else{
			return rsc.queryFromQuery111M1Sync(searchBean, exhausedItemIds).getEntity();
		}
    }

}
