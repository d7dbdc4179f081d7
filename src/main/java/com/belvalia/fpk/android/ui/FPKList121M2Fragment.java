/*
 * Customises the phone-entry list. Rows use FPK121M1PhoneItemView in place of the generic item
 * view, and the empty state gets its own image and text. createShadowQueryBean builds a query that
 * matches phone entries whose contact name contains a given text.
 */
package com.belvalia.fpk.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdd.R;
import com.belvalia.fpk.android.data.ContactPhoneEbo;
import com.belvalia.fpk.android.data.ContactPhoneQueryBean;
import com.belvalia.fpk.android.data.ContactQueryBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.QueryOperEnum;

public class FPKList121M2Fragment extends FPKList121M2CoreFragment {

    @Override
    protected ArrayAdapter<ContactPhoneEbo> onCreateNewAdapter(
            Page<ContactPhoneEbo> page) {
        return new ArrayAdapter<ContactPhoneEbo>(getActivity(), 0, page.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ContactPhoneEbo item = getItem(position);
                // The cast holds because this adapter creates only FPK121M1PhoneItemView rows, so
                // any recycled view is one of them.
                FPK121M1PhoneItemView itemView = (FPK121M1PhoneItemView) convertView;
                
                if (null == itemView) {
                    itemView = FPK121M1PhoneItemView_.build(getActivity());
                }
    
                itemView.bindDataToUI(item);
                return itemView;
            }
        };
    }

    @Override
    protected int setEmptyViewImage() {
            // Drawable resource shown when the list has no entries; the text comes from
            // setEmptyViewTextInTools.
            return R.drawable.btn_fpk101m_default;
    }    
    
    @Override
    protected int setEmptyViewTextInTools(){
            return R.string.fpk_101m_1_empPageContent_phonebookMember;
    }
    
    @Override
    protected void createShadowQueryBean(Object name) {
        try {
            ContactPhoneQueryBean contactQueryBean = new ContactPhoneQueryBean(); 

            // filter phone entries by contact names containing the given text
            ContactQueryBean cqb = new ContactQueryBean();
            // For the name "Li", this sets contactName to "Li" with the Contain operator; a null
            // name throws here, and the exception is rethrown below wrapped in a RuntimeException.
            cqb.contactName = name.toString();
            cqb.contactNameOper = QueryOperEnum.Contain;             
            contactQueryBean.contactSqb = cqb;           
            
            // The finished bean is left in the fragment state as shadowQb instead of being
            // returned.
            getState().shadowQb = contactQueryBean;
            
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
