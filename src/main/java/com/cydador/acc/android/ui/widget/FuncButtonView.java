/*
 * Icon-above-label button whose layout, ui_widget_func_button_view, is inflated by
 * AndroidAnnotations, which binds imageView and textView by id. Instances come from the generated
 * FuncButtonView_ builder, as the grid adapter uses it. setFuncImage hands an SVG source to the
 * image loader, and setFuncStr sets a centred label from a string resource id.
 */
package com.cydador.acc.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.ISVGSource;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(resName = "ui_widget_func_button_view") public class FuncButtonView extends LinearLayout {

    @ViewById BddSVGImageView imageView;

    @ViewById TextView textView;

    public FuncButtonView(Context context) {
        super(context);
    }

    public FuncButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFuncImage(ISVGSource isvgSource) {
        BDDImageLoader.loadPhoto(imageView, isvgSource);

    }

    /**
     * Takes a string resource id rather than text.
     */
    public void setFuncStr(int stringRes) {
        textView.setText(stringRes);
        textView.setGravity(Gravity.CENTER);
    }
}
