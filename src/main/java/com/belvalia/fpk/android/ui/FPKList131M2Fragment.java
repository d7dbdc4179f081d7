/*
 * Variant of the 131M list that shows each ContactEmailEbo in an FPK131M1EmailItemView and
 * supplies the image and text for an empty list. It also turns a search keyword into a shadow
 * query bean whose nested contact condition matches the keyword against the contact name with the
 * Contain operator.
 */
package com.belvalia.fpk.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdd.R;
import com.belvalia.codegen.fragment.CgListFragment;
import com.belvalia.fpk.android.data.ContactEmailEbo;
import com.belvalia.fpk.android.data.ContactEmailQueryBean;
import com.belvalia.fpk.android.data.ContactQueryBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.QueryOperEnum;

public class FPKList131M2Fragment extends FPKList131M2CoreFragment {
    @Override
    protected ArrayAdapter<ContactEmailEbo> onCreateNewAdapter(final Page<ContactEmailEbo> page) {

        return new ArrayAdapter<ContactEmailEbo>(getActivity(),
                0,
                page.getList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ContactEmailEbo contactEmailEbo = getItem(position);

                // Only FPK131M1EmailItemView instances are returned here, so a recycled view casts
                // to it; null means a new one is built through FPK131M1EmailItemView_.build.
                FPK131M1EmailItemView itemView = (FPK131M1EmailItemView)convertView;

                if (itemView == null) {
                    itemView = FPK131M1EmailItemView_.build(getActivity());
                }

                itemView.bindDataToUI(contactEmailEbo);

                return itemView;
            }
        };
    }
    @Override
    protected int setEmptyViewImage() {
        // Drawable resource id shown when the list has no rows.
        return  R.drawable.btn_fpk101m_default;
    }

    @Override
    protected int setEmptyViewTextInTools() {
        // String resource id for the empty-list text.
        return  R.string.fpk_101m_1_empPageContent_phonebookMember;
    }

    @Override
    protected void createShadowQueryBean(final Object keyword) {
        // Example: keyword "Ann" gives a ContactEmailQueryBean whose contactSqb has contactName
        // "Ann" and operator Contain, and that bean replaces shadowQb in the CgListFragment state.
        try {
            ContactQueryBean contactQueryBean = new ContactQueryBean();
            ContactEmailQueryBean contactEmailQueryBean = new ContactEmailQueryBean();
            contactQueryBean.contactName = keyword.toString();
            contactQueryBean.contactNameOper = QueryOperEnum.Contain;
            contactEmailQueryBean.contactSqb = contactQueryBean;
            ((CgListFragment.State) getState()).shadowQb = contactEmailQueryBean;
        } catch(Exception e) {
            // A null keyword's NullPointerException or a failed cast of getState() is rethrown
            // wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
