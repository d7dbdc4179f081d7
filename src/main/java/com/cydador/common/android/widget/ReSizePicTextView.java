/*
 * Inflates a layout with a text label and an SVG icon view into this LinearLayout and fills them
 * from a name and an app key.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.ralvovo.ama.util.StringUtil;

public class ReSizePicTextView extends LinearLayout{

    Context context;
    BddSVGImageView imgIcon;
    TextView subject;

    public ReSizePicTextView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ReSizePicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void init() {
        // With this as the root and attach set to true, inflate returns this view, so the lookups
        // search the newly added children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.bdd_713m_core_svg, this, true);
        subject = (TextView) inflate.findViewById(R.id.tv_subject);
        imgIcon = (BddSVGImageView) inflate.findViewById(R.id.img_icon);
    }

    /**
     * Each argument is applied only when it is non-empty, so an empty name or key leaves the
     * previous text or icon in place. The icon source is built from the app key and the primary
     * color resource.
     */
    public void setData2CoreSvc(String name, String appKey) {
        if (StringUtil.isNonEmpty(name))
            subject.setText(name);

        if (StringUtil.isNonEmpty(appKey))
            BDDImageLoader.loadPhoto(imgIcon, AppIconSVGSource.fromColorRes(context, appKey, R.color.colorPrimary));
    }

}
