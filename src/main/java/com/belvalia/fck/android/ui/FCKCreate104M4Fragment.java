/*
 * After the base binding, presets the category type of a new category from the CategoryQueryBean
 * passed in the fragment arguments. The type is written to both the category-type widget and the
 * entity so the two agree, and then the widget's change state is reset. Without a bean under
 * "ARG_KEY_EBO", the base-bound values are left as they are.
 */
package com.belvalia.fck.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.fck.android.data.CategoryEbo;
import com.belvalia.fck.android.data.CategoryQueryBean;
import com.belvalia.fck.android.data.CategoryTypeEnum;

import java.util.List;
import java.util.Map;

public class FCKCreate104M4Fragment extends FCKCreate104M4CoreFragment {
    @Override
    protected void bindDataToUI(CategoryEbo ebo, Map<String, List<?>> menuFieldDataSourceMap, View view) {
        super.bindDataToUI(ebo, menuFieldDataSourceMap, view);
        // getArguments() must be non-null here, since it is dereferenced directly.
        CategoryQueryBean bean = (CategoryQueryBean) getArguments().getSerializable("ARG_KEY_EBO");
        if (bean == null) {
            return;
        }
        CgWidget widget =(CgWidget) getView().findViewById(R.id.fck_create104m4_field_categorytype);

        // Preset the category type from the query: Expense if asked for, otherwise Income
        if(bean.categoryType!=null&&bean.categoryType==CategoryTypeEnum.Expense){
            widget.setValue(CategoryTypeEnum.Expense);
            getEbo().categoryType=CategoryTypeEnum.Expense;
        }else{
            widget.setValue(CategoryTypeEnum.Income);
            getEbo().categoryType=CategoryTypeEnum.Income;
        }
        widget.resetValueChange();
    }
}
