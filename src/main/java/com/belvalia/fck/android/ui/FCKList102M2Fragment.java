/*
 * Lists CashFlowEbo rows as FCK102M2ItemView items. Tapping a row opens a page chosen by the row's
 * type. After a reload succeeds, the query control block is made visible.
 */
package com.belvalia.fck.android.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.fck.android.data.CashFlowEbo;
import com.belvalia.fck.android.data.CashFlowTypeEnum;
import com.ralvovo.ama.data.Page;

public class FCKList102M2Fragment extends FCKList102M2CoreFragment {
    @Override
    protected ArrayAdapter<CashFlowEbo> onCreateNewAdapter(final Page<CashFlowEbo> data) {
        return new ArrayAdapter<CashFlowEbo>(getActivity(), 0, data.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final CashFlowEbo ebo = getItem(position);
                // A recycled convertView is reused as is; the cast assumes the list only recycles
                // FCK102M2ItemView instances built by this adapter.
                FCK102M2ItemView v = (FCK102M2ItemView) convertView;

                if (null == v) {
                    v = FCK102M2ItemView_.build(getActivity());
                }

                // The listener is replaced on every bind, so a recycled view opens the page for
                // the row it now shows, not the row it first showed.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goToNextPage(ebo);
                    }
                });

                v.bindDataToUI(ebo);

                return v;
            }
        };
    }

    private void goToNextPage(CashFlowEbo ebo) {
        // A null row does nothing.
        if (null == ebo) {
            return;
        }

        String pageUrl;
        // Income goes to View121M3 and Expense to View100M3; any other type, null included, falls
        // through to View122M3.
        if (ebo.type == CashFlowTypeEnum.Income) {
            pageUrl = "View121M3";
        } else if (ebo.type == CashFlowTypeEnum.Expense) {
            pageUrl = "View100M3";
        } else {
            pageUrl = "View122M3";
        }

        Intent intent = new Intent();
        // Sends the whole row under ARG_KEY_EBO; this putExtra overload compiles only because
        // CashFlowEbo is Serializable or Parcelable.
        intent.putExtra("ARG_KEY_EBO", ebo);
        getCgContext().goToNextPage(this
                , getAppMeta().getAppCode()
                , pageUrl
                , intent
                , 0);
    }

    @Override
    protected void onReloadSuccess(Page<CashFlowEbo> ebo) {
        super.onReloadSuccess(ebo);
        // Relies on queryControlBlock having been bound in onViewChanged; it is null before the
        // view exists and after onDestroyView.
        queryControlBlock.setVisibility(View.VISIBLE);
    }
}
