/*
 * Replaces how the core social info list draws rows: each row is a CRM501M40temView, reused when
 * the list passes one back and otherwise built with CRM501M40temView_.build, then filled from its
 * record by initView.
 */
package com.cydador.crm.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cydador.crm.android.data.SocialInfoEbo;
import com.ralvovo.ama.data.Page;

public class CRMList501M40Fragment extends CRMList501M40CoreFragment {

    @Override
    protected ArrayAdapter<SocialInfoEbo> onCreateNewAdapter(Page<SocialInfoEbo> result) {
        return new ArrayAdapter<SocialInfoEbo>(getActivity(), 0, result.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final SocialInfoEbo ebo = getItem(position);
                // The cast assumes every recycled view came from this getView.
                CRM501M40temView listItemRow = (CRM501M40temView)convertView;
                if(listItemRow == null) {
                    listItemRow = CRM501M40temView_.build(getActivity());
                }

                listItemRow.initView(ebo);

                return listItemRow;
            }
        };
    }
}
