/*
 * Builds the wall feed entry for a link item on top of ServiceItemListView. The overrides name the
 * content layout, the service label text and background, and the service key. bindContent adds the
 * item's subject and a URL preview view.
 */
package com.cydador.lnk.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.lnk.android.data.LinkEbo;
import com.cydador.bdd.android.ui.ServiceItemListView;
import com.cydador.common.android.widget.UrlPreviewItemView;
import com.cydador.common.android.widget.UrlPreviewItemView_;

public class LinkWallItemView extends ServiceItemListView<LinkEbo> {

    TextView linkSubject;

    FrameLayout previewLayout;

    public LinkWallItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LinkWallItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkWallItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindContent() {
        // Base content is bound first, then the link-specific parts.
        super.bindContent();

        linkSubject.setText(currentData.subject);

        // A new preview view is built on every bind from the item's preview file, at index 0.
        UrlPreviewItemView instance = UrlPreviewItemView_.build(getContext());
        instance.initData(0, currentData.previewUrlFile);

        instance.hideClear();
        // Emptying the layout first makes a repeated bind replace the preview instead of stacking
        // a second one.
        previewLayout.removeAllViews();
        previewLayout.addView(instance);
    }

    @Override
    public int getContentLayout() {
        return R.layout.link_wall_item_view;
    }

    @Override
    public int getServiceNameID() {
        return R.string.bdd_system_common_svcName_sLink;
    }

    @Override
    public int getServiceNameBackground() {
        return R.drawable.ic_link_label;
    }

    @Override
    public TextView getContentTextView() {
        // This entry has no separate content text view, so null is returned.
        return null;
    }

    @Override
    public String getCurrentService() {
        return "lnk";
    }
}
