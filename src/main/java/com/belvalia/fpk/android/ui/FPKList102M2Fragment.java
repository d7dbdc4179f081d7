/*
 * Reuses the 102M contact list, and its data query, with FPK101M2ItemView rows and the same empty
 * image as the 101M2 screen, but member rather than admin text.
 */
package com.belvalia.fpk.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdd.R;
import com.belvalia.fpk.android.data.ContactEbo;
import com.ralvovo.ama.data.Page;

public class FPKList102M2Fragment extends FPKList102M2CoreFragment {
    @Override
    protected ArrayAdapter<ContactEbo> onCreateNewAdapter(Page<ContactEbo> pageData) {
        // Replaces the parent's CgListItemInnerView rows. convertView is null or a row built here,
        // so the cast holds.
        return new ArrayAdapter<ContactEbo>(getActivity(), 0, pageData.getList()) {
          @Override
          public View getView(int position, View convertView, ViewGroup parent) {
            ContactEbo item = getItem(position);
            FPK101M2ItemView ret = (FPK101M2ItemView) convertView;
            if (ret == null) {
                ret = FPK101M2ItemView_.build(getActivity());
            }
            ret.bindDataToUI(item);
            return ret;
          }
        };
    }

    @Override
    protected int setEmptyViewImage() {
        return R.drawable.btn_fpk101m_default;
    }

    @Override
    protected int setEmptyViewTextInTools() {
        return R.string.fpk_101m_1_empPageContent_phonebookMember;
    }
}
