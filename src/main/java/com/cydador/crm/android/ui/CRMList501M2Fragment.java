/*
 * Customizes the contact list. Rows use CRM501M2MyContactItemView instead of the generic item
 * view, the import option opens contact selection through Starter, and a successful result reloads
 * the list. afterViews extends the superclass's view-binding pass, and onActivityResult handles
 * what comes back from that selection.
 */
package com.cydador.crm.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.Starter;
import com.cydador.crm.android.data.ContactEbo;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.widget.PromotedActionsButton;
import com.ralvovo.ama.widget.PromotedActionsMenu;

public class CRMList501M2Fragment extends CRMList501M2CoreFragment {
    @Override
    protected ArrayAdapter<ContactEbo> onCreateNewAdapter(Page<ContactEbo> data) {
        return new ArrayAdapter<ContactEbo>(getActivity(), 0,
                data.getList()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ContactEbo item = this.getItem(position);
                // convertView is null or a row this adapter built earlier, so the cast holds.
                CRM501M2MyContactItemView itemView = (CRM501M2MyContactItemView) convertView;
                if (itemView == null) {
                    itemView = CRM501M2MyContactItemView_.build(getActivity());
                }
                // Rebinds every time, since a recycled row still shows its previous contact.
                itemView.bindDataToUI(item);
                return itemView;
            }
        };
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // The import button may be absent from the layout, hence the null check before wiring it.
        PromotedActionsButton ivAddNew = (PromotedActionsButton) getView().findViewById(R.id.option_import);
        
        if (ivAddNew != null) {
            ivAddNew.setOnFabClickListener(new PromotedActionsMenu.PromoteButtonListener() {
                @Override
                public void onButtonClick(int viewId) {
                    // Passes this fragment, the "crm" tag and the current tenant id to Starter.
                    Starter.startSelectContacts(CRMList501M2Fragment.this, "crm", getCgContext().getTenantId());
                }
            }, getFloatingOptionMenu());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only RESULT_OK reloads, so a cancelled selection leaves
        // the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            reload();
        }
    }
}
