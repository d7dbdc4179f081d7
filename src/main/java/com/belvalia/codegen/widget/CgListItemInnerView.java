/*
 * Inflates a page's list-item layout into a LinearLayout and fills it from one data object through
 * CgUtils.bindDataToUI. The page must be passed to the constructor, because initWidget reads its
 * layout id straight away.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.utils.CgUtils;

/**
 * 列表项内部视图：加载CgPage的列表项布局，
 * 并通过CgUtils.bindDataToUI 绑定数据到页面
 * 
 * @param <EBO> polo
 */
public class CgListItemInnerView<EBO> extends LinearLayout {

    
    private CgPage cgPage;

    public CgListItemInnerView(Context context, CgPage cgPage) {
        super(context);

        this.cgPage = cgPage;
        
        this.initWidget(context);
    }

    private void initWidget(Context context) {
        LayoutInflater.from(context).inflate(cgPage.getListItemLayoutResourceId(context), this);
    }

    public void bindDataToUi(EBO poloObject) {
        CgUtils.bindDataToUI(poloObject, null, this, cgPage, null);
    }
}
