/*
 * Adapts the 101M2 contact list for an admin view. Rows are drawn with FPK101M2ItemView, the empty
 * state gets its own image and admin text, and a floating import button opens the contact picker.
 * Whenever a started activity returns RESULT_OK, the list is reloaded.
 */
package com.belvalia.fpk.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdd.R;
import com.belvalia.fpk.android.data.ContactEbo;
import com.cydador.acc.android.ui.Starter;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.widget.PromotedActionsButton;
import com.ralvovo.ama.widget.PromotedActionsMenu;

public class FPKList101M2Fragment extends FPKList101M2CoreFragment {
    @Override
    protected ArrayAdapter<ContactEbo> onCreateNewAdapter(Page<ContactEbo> pageData) {
        // Resource id 0 is harmless because getView builds every row itself.
        return new ArrayAdapter<ContactEbo>(getActivity(), 0, pageData.getList()) {
          @Override
          public View getView(int position, View convertView, ViewGroup parent) {
            ContactEbo item = getItem(position);
            // convertView is either null or a row this adapter built, so the cast holds and
            // recycled rows are only rebound.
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
        return R.string.fpk_101m_1_empPageContent_phonebookAdmin;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Floating button that opens the contact picker for importing
        PromotedActionsButton optionImportButton = (PromotedActionsButton)getView().findViewById(R.id.option_import);
        if (optionImportButton != null) {
            optionImportButton.setOnFabClickListener(new PromotedActionsMenu.PromoteButtonListener() {
                @Override
                public void onButtonClick(int order) {
                    // Passes the "fpk" tag and the current tenant id. The clicked order is
                    // ignored.
                    Starter.startSelectContacts(FPKList101M2Fragment.this, "fpk", getCgContext().getTenantId());
                }
            }, getFloatingOptionMenu());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child activity that finishes with RESULT_OK triggers
        // reload().
        if (resultCode == Activity.RESULT_OK) {
            reload();
        }
    }
}
