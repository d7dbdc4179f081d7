/*
 * Update form built on the create form. After a successful save it hides the keyboard and sends
 * the saved entity, under RESULT_EBO, to the save button's next page with the entity-updated
 * result code. A field is editable only when its metadata allows update.
 */
package com.belvalia.codegen.fragment;

import android.content.Intent;

import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.meta.CgField;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.util.RequestCodeStore;

public abstract class CgUpdateFragment<EBO extends AmaEbo, RSC, QB extends BaseQueryBean>
    extends CgCreateFragment<EBO, RSC, QB> {

    @Override
    protected void onSaveEntitySuccess(EBO newEbo) {
        hideSoftKeyboard();

        CgContext ctx = getCgContext();
        // Without a context there is nowhere to navigate, so the result is dropped.
        if (ctx == null) { return; }

        Intent result = new Intent();
        result.putExtra("RESULT_EBO", newEbo);

        ctx.goToNextPage(this, getCgPage().getSaveButton().getNextPage(), result,
            RequestCodeStore.RESULT_ENTITY_UPDATED);
    }

    @Override
    protected boolean allowCreateOrUpdate(CgField cgField) {
        return cgField.isAllowUpdate();
    }

    @Override
    public boolean onBackPressed() {
        hideSoftKeyboard();
        return super.onBackPressed();
    }
}
