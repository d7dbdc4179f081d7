/*
 * Extends the contact create page so saving returns to the page that opened it, child grid pages
 * start without a blank row, and the name and company fields get the CAP_WORDS keyboard type once
 * data is bound.
 */
package com.belvalia.fpk.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.belvalia.bdb.android.ui.utils.BdbUtils;
import com.belvalia.bdd.R;
import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.widget.CgEditText;
import com.belvalia.fpk.android.data.ContactEbo;
import com.ralvovo.ama.util.KeyboardUtil;

import java.util.List;
import java.util.Map;

public class FPKCreate101M3Fragment extends FPKCreate101M3CoreFragment{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fromPageId = getFromPageId();
        // Points the save button's next page at the opener's page id and its next function code at
        // the one BdbUtils derives from that id; a page without a save button is left as it is.
        if(this.getCgPage().getSaveButton()!=null) {
            this.getCgPage().getSaveButton().setNextPageId(fromPageId);
            this.getCgPage().getSaveButton().setNextFunctionCode(BdbUtils.getFromFunctionCode(fromPageId));
        }
    }

    /**
     * A contact needs a phone or an e-mail, not both: the grids show no blank first row, which a grid
     * always validates (as crm's create page).
     */
    @Override
    protected void configChildPage(Fragment cgPageInContainer) {
        super.configChildPage(cgPageInContainer);
        // Only grid children are changed; any other child page keeps the configuration the base
        // class gave it.
        if (cgPageInContainer instanceof CgGridFragment) {
            ((CgGridFragment) cgPageInContainer).setNotShowDefaultItem();
        }
    }

    @Override
    protected void bindDataToUI(ContactEbo entity, Map<String, List<?>> extraDataMap, View createView) {
        super.bindDataToUI(entity, extraDataMap, createView);
        // Runs after super.bindDataToUI so the fields already hold their data; each field is
        // skipped if the layout lacks it or it has no inner EditText.
        CgEditText f1 = (CgEditText) createView.findViewById(R.id.fpk_create101m3_field_contactname);
        if (f1 != null && f1.getEditText() != null) {
            setKeyboardInputType(f1.getEditText());
        }
        CgEditText f2 = (CgEditText)  createView.findViewById(R.id.fpk_create101m3_field_contactcompany);
        if(f2 != null && f2.getEditText() != null){
            setKeyboardInputType(f2.getEditText());
        }
    }


    /**
     * Set the input type strategy per the fields' purpose
     */
    private void setKeyboardInputType(EditText note){
        KeyboardUtil.setKeyboardType(KeyboardUtil.KeyboardType.CAP_WORDS, note);
    }

}
