/*
 * A compound LinearLayout that inflates an icon, a label and a red-dot image into itself. It can
 * then apply android:src and android:text given in XML. Construction runs init, which inflates and
 * binds the three children first and only then reads the attributes, because applying them needs
 * the children. showRedDot shows or removes only the dot.
 */
package com.cydador.bdd.android.ui.social;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.IRedDotView;

public class RosterTextView extends LinearLayout implements IRedDotView {

    public RosterTextView(Context context) {
        super(context);
        init(context, null);
    }

    public RosterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RosterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        initWidget(context);

        // Must follow initWidget: both setImageResource and setText act on children that are still
        // null before binding.
        initStyleAttr(context, attrs);
    }

    private void initWidget(Context context) {
        // With this as root the layout is attached to this view, and the returned view is the
        // root. findViewById on it therefore searches the newly added children.
        View view = View.inflate(context, R.layout.header_prompt_roster_view, this);
        if(view != null) {
            onViewCreated(view);
        }
    }

    private void onViewCreated(View view) {
        domainRosterRedDot = (ImageView)view.findViewById(R.id.iv_domain_roster_reddot);
        domainRosterIv = (ImageView)view.findViewById(R.id.iv_domain_roster);
        domainRosterTv = (TextView)view.findViewById(R.id.tv_domain_roster);
    }

    private void initStyleAttr(Context context, AttributeSet attrs) {
        // The one-argument constructor passes null attrs. In that case the lookups below normally
        // fall back to 0 and nothing is applied.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RosterTextView);
        if(ta != null) {
            int src = ta.getResourceId(R.styleable.RosterTextView_android_src, 0);
            // getResourceId gives 0 for a literal string such as android:text="Roster", since that
            // is no @string reference, so only resource ids are applied.
            int text = ta.getResourceId(R.styleable.RosterTextView_android_text, 0);

            if(src != 0) {
                domainRosterIv.setImageResource(src);
            }

            if(text != 0) {
                setText(text);
            }

            // Returns the array to the system pool; ta must not be read after this.
            ta.recycle();
        }
    }

    public void setText(CharSequence cs) {
        domainRosterTv.setText(cs);
    }

    public void setText(int resId) {
        domainRosterTv.setText(resId);
    }

    private ImageView domainRosterRedDot;
    private ImageView domainRosterIv;
    private TextView domainRosterTv;

    @Override
    public void showRedDot(boolean needToShow) {
        // GONE rather than INVISIBLE, so a hidden dot takes up no space in the row.
        domainRosterRedDot.setVisibility(needToShow ? View.VISIBLE : View.GONE);
    }

}
