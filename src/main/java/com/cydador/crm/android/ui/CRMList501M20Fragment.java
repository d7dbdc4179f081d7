/*
 * Replaces the adapter of CRMList501M20CoreFragment so each PhoneInfoEbo is drawn by a
 * CRM501M20temView instead of the generic item view.
 */
package com.cydador.crm.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cydador.crm.android.data.PhoneInfoEbo;
import com.ralvovo.ama.data.Page;

public class CRMList501M20Fragment
        extends CRMList501M20CoreFragment {

    @Override
    protected ArrayAdapter<PhoneInfoEbo> onCreateNewAdapter(final Page<PhoneInfoEbo> list) {
        return new ArrayAdapter<PhoneInfoEbo>(getActivity(), 0, list.getList()) {
            @Override
            public View getView(int position, View _view, ViewGroup viewGroup) {
                PhoneInfoEbo ebo = getItem(position);
                CRM501M20temView view = (CRM501M20temView) _view;
                // A recycled row is cast to CRM501M20temView, so every row this adapter recycles
                // must be that type. A new row is built only when none is offered.
                if (view == null) {
                    view = CRM501M20temView_.build(getActivity());
                }
                view.initView(ebo);
                return view;
            }
        };
    }
}
