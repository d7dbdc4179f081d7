/*
 * Provides a card view that inflates the leading_page_card layout and holds references to its
 * title, info and icon views. Each setter writes straight into one of those child views. The
 * setters expect the inflated layout to contain the title, info and img ids, because a missing
 * view leaves its field null. Text can be given either as a CharSequence or as a string resource
 * id.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LeadingPageCard extends LinearLayout {
    private static final Logger logger = LoggerFactory.getLogger(LeadingPageCard.class);

    private TextView titleTv;
    private TextView infoTv;
    private ImageView img;

    public LeadingPageCard(Context context) {
        super(context);

        init(context, null);
    }

    public LeadingPageCard(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public LeadingPageCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        initWidget(context);
    }

    private void initWidget(Context context) {
        // The layout is attached to this card, so the lookups below search the card's own tree.
        final View view = inflate(context, R.layout.leading_page_card, this);

        if(view != null) {
            onViewCreated(view);
        }
    }

    private void onViewCreated(View v) {
        titleTv = (TextView) v.findViewById(R.id.title);
        infoTv = (TextView) v.findViewById(R.id.info);
        img = (ImageView) v.findViewById(R.id.img);
    }

    public void setTitle(CharSequence title) {
        titleTv.setText(title);
    }

    public void setTitle(int resId) {
        titleTv.setText(resId);
    }

    public void setInfo(CharSequence info) {
        infoTv.setText(info);
    }

    public void setInfo(int resId) {
        infoTv.setText(resId);
    }

    public void setIcon(int resId) {
        img.setImageResource(resId);
    }
}
