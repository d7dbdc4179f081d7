/*
 * Builds the input widget for each address field: the street address gets a text area from its own
 * layout, and every other field gets an auto-completion view with a label and hint chosen by
 * field. Widgets are inflated without a parent, and CgAddressView adds them to its container.
 */
package com.belvalia.codegen.widget.addressinput;

import android.content.Context;
import android.view.LayoutInflater;

import com.belvalia.codegen.R;
import com.belvalia.codegen.widget.CgTextArea;
import com.belvalia.codegen.widget.CgWidget;

public class UiProvider {
    private Context context;
    private LayoutInflater inflater;

    public UiProvider(Context context) {
        this.context = context;
        // The inflater comes from the context given here, so every widget it builds uses that
        // context.
        inflater  = (LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public CgWidget getViewByAddressField(AddressField addressField){
        CgWidget interactableComponent;
        // This branch and the final else build the same kind of widget; only STREET_ADDRESS
        // differs.
        if(addressField == AddressField.ADMIN_AREA||addressField == AddressField.LOCALITY||addressField == AddressField.DEPENDENT_LOCALITY){
            interactableComponent = createEditComponent(addressField);
        }else if(addressField == AddressField.STREET_ADDRESS){
            interactableComponent = createAreaComponent();
        }else{
            interactableComponent = createEditComponent(addressField);
        }
        return interactableComponent;
    }

    private void setLabelAndHint(AddressField addressField, CgAutoCompletionTextView cgAutoCompletionTextView) {
        String label = "";
        String hint = "";
        // A field not listed here keeps an empty label and hint.
        switch (addressField){
            case STREET_ADDRESS:
                label = context.getString(R.string.abs_system_postalAddress_streetAddress);
                hint = context.getString(R.string.abs_system_postalAddress_hint_streetAddress);
                break;
            case COUNTRY:
                label = context.getString(R.string.abs_system_postalAddress_country);
                hint = context.getString(R.string.abs_system_postalAddress_hint_country);
                break;
            case ADMIN_AREA:
                label = context.getString(R.string.abs_system_postalAddress_adminArea);
                hint = context.getString(R.string.abs_system_postalAddress_hint_adminArea);
                break;
            case LOCALITY:
                label = context.getString(R.string.abs_system_postalAddress_locality);
                hint = context.getString(R.string.abs_system_postalAddress_hint_locality);
                break;
            case POSTAL_CODE:
                label = context.getString(R.string.abs_system_postalAddress_postalCode);
                hint = context.getString(R.string.abs_system_postalAddress_hint_postalCode);
                break;
            case DEPENDENT_LOCALITY:
                label = context.getString(R.string.abs_system_postalAddress_dependentLocality);
                hint = context.getString(R.string.abs_system_postalAddress_hint_dependentLocality);
                break;
            case RECIPIENT:
                label = context.getString(R.string.abs_system_postalAddress_recipient);
                hint = context.getString(R.string.abs_system_postalAddress_hint_recipient);
                break;
            case ORGANIZATION:
                label = context.getString(R.string.abs_system_postalAddress_organization);
                hint = context.getString(R.string.abs_system_postalAddress_hint_organization);
                break;
            case SORTING_CODE:
                label = context.getString(R.string.abs_system_postalAddress_sortingCode);
                hint = context.getString(R.string.abs_system_postalAddress_hint_sortingCode);
                break;
        }

        cgAutoCompletionTextView.setLabel(label);
        cgAutoCompletionTextView.setHint(hint);
    }

    private CgAutoCompletionTextView createEditComponent(AddressField addressField){
        // With no parent, the layout root's own layout parameters are not applied; the container
        // that adds the view supplies them.
        CgAutoCompletionTextView cgAutoCompletionTextView = (CgAutoCompletionTextView)inflater.inflate(R.layout.cg_auto_input_view, null, false);
        setLabelAndHint(addressField, cgAutoCompletionTextView);
        return cgAutoCompletionTextView;
    }

    private CgTextArea createAreaComponent() {
        // The street text area gets no label or hint from this class.
        return (CgTextArea)inflater.inflate(R.layout.address_area_view, null, false);
    }
}
