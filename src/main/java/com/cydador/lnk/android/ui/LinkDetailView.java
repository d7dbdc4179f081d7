package com.cydador.lnk.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.lnk.android.data.LinkEbo;
import com.cydador.bdd.android.ui.ServiceItemDetailView;
import com.cydador.common.android.widget.UrlPreviewItemView;
import com.cydador.common.android.widget.UrlPreviewItemView_;

/**
 * Detail card for a link item; the shared frame comes from ServiceItemDetailView and this class
 * fills only the subject and the url preview.
 */
public class LinkDetailView extends ServiceItemDetailView<LinkEbo> {

    TextView linkSubject;

    FrameLayout previewLayout;

    public LinkDetailView(Context context) {
        super(context);
    }

    public LinkDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void bindContent() {
        super.bindContent();

        linkSubject.setText(currentData.subject);

        // A new preview view is built on each bind and the old one removed first, so binding again
        // never stacks previews.
        UrlPreviewItemView instance = UrlPreviewItemView_.build(getContext());
        instance.initData(0, currentData.previewUrlFile);

        // The clear control is hidden because the detail page is read-only.
        instance.hideClear();
        previewLayout.removeAllViews();
        previewLayout.addView(instance);
    }

    @Override
    public int getContentLayout() {
        return R.layout.link_item_detail_view;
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
        // The link has no generic content text view.
        return null;
    }

    @Override
    public String getCurrentService() {
        return "lnk";
    }
}
