package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovo.ama.data.ExtEnum;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * One row of the extended-enum list: the item's label and name, and an edit button that base
 * enum items do not show.
 */
@EViewGroup(resName = "ext_enum_item_view")
public class ExtEnumItemView extends LinearLayout {

    @ViewById(resName = "ext_enum_item_label")
    protected TextView label;

    @ViewById(resName = "ext_enum_item_name")
    protected TextView name;

    @ViewById(resName = "ext_enum_item_edit")
    protected View edit;

    public ExtEnumItemView(Context context) {
        super(context);
    }

    public void bindData(ExtEnum extEnum) {
        label.setText(extEnum.getItemLabel());
        name.setText(extEnum.getItemName());
        edit.setVisibility(extEnum.isBaseEnum() ? View.GONE : View.VISIBLE);
    }

    public View getEdit() {
        return edit;
    }
}
