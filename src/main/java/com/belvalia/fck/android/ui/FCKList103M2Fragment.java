/*
 * Renders the 103M list with FCK103M2ItemView rows and removes the floating action button once the
 * views are bound. It handles two kinds of tap. Selecting a row opens List110M2 with the row and,
 * when present, the current query bean. A category click reported by a row opens List111M2 with
 * only that row.
 */
package com.belvalia.fck.android.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.belvalia.fck.android.data.CashFlowStatEbo;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.widget.PromotedActionsButton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FCKList103M2Fragment extends FCKList103M2CoreFragment implements FCK103M2ItemView.OnCategoryClickListener {
    private static final Logger logger = LoggerFactory.getLogger(FCKList103M2Fragment.class);

    @Override
    protected void afterViews() {
        // Runs first, so the removal acts on the view as the parent set it up.
        super.afterViews();

        // When a button exists it is removed from the root view; the cast assumes the root is a
        // RelativeLayout and throws ClassCastException otherwise.
        PromotedActionsButton fab = this.getFloatingActionButton();
        if (null != fab) {
            RelativeLayout layout = (RelativeLayout) getView();
            layout.removeView(fab);
        }
    }

    @Override
    protected ArrayAdapter<CashFlowStatEbo> onCreateNewAdapter(Page<CashFlowStatEbo> data) {
        return new ArrayAdapter<CashFlowStatEbo>(getActivity(), 0, data.getList()) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                final CashFlowStatEbo ebo = getItem(position);
                // A recycled convertView is reused; the cast assumes only FCK102-style item views
                // of type FCK103M2ItemView built here are recycled.
                FCK103M2ItemView v = (FCK103M2ItemView) convertView;

                if (null == v) {
                    v = FCK103M2ItemView_.build(getActivity());
                }

                // Every row reports category clicks to this fragment, which receives the row in
                // onCategoryClick.
                v.setOnCategoryListener(FCKList103M2Fragment.this);

                // Rebinds on every call, so a recycled view shows the current row.
                v.bindDataToUI(ebo);

                return v;
            }
        };
    }

    @Override
    protected void onListItemSelect(CashFlowStatEbo ebo){
        Intent intent = new Intent();
        intent.putExtra("ARG_KEY_EBO", ebo);
        // The query bean is added only when it is not null, so the receiving page has to handle a
        // missing "queryebo" extra.
        if (null != this.getQueryBean()) {
            intent.putExtra("queryebo", this.getQueryBean());
        }
        // Request code 0; the row travels under ARG_KEY_EBO, just as it does for the category
        // path.
        getCgContext().goToNextPage(FCKList103M2Fragment.this
                , getAppMeta().getAppCode()
                , "List110M2"
                , intent
                , 0);
    }

    @Override
    public void onCategoryClick(CashFlowStatEbo ebo) {
        logger.debug("onCategoryClick()");

        Intent intent = new Intent();
        intent.putExtra("ARG_KEY_EBO", ebo);
        getCgContext().goToNextPage(this
                , getAppMeta().getAppCode()
                , "List111M2"
                , intent
                , 0);
    }
}
