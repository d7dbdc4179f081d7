/*
 * Gives the CRMList501M10CoreFragment list an adapter that draws each EmailInfoEbo with a
 * CRM501M10temView and reuses recycled rows.
 */
package com.cydador.crm.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cydador.crm.android.data.EmailInfoEbo;
import com.ralvovo.ama.data.Page;

public class CRMList501M10Fragment
        extends CRMList501M10CoreFragment {

    protected ArrayAdapter<EmailInfoEbo> onCreateNewAdapter(final Page<EmailInfoEbo> list) {
        // Layout resource 0 is never used because getView is overridden. The page's list backs the
        // adapter.
        return new ArrayAdapter<EmailInfoEbo>(getActivity(), 0, list.getList()) {
            @Override
            public View getView(int position, View _view, ViewGroup viewGroup) {
                EmailInfoEbo ebo = getItem(position);
                CRM501M10temView view = (CRM501M10temView) _view;
                // A new row is built only when none is offered for recycling. initView always
                // refills the row with the current item.
                if (view == null) {
                    view = CRM501M10temView_.build(getActivity());
                }
                view.initView(ebo);
                return view;
            }
        };
    }
}
