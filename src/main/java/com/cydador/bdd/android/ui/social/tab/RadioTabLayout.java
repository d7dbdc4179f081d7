/*
 * A tab view that inflates radio_layout into itself, reads its label resource from the
 * tab_text_rsc attribute and draws itself as checked or unchecked. As a listener it checks itself
 * only when a broadcast's target equals the type given to setTenantType. redDot and text are not
 * assigned here and must be set before afterView, setCheck or setRedot use them.
 */
package com.cydador.bdd.android.ui.social.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.social.TenantTypeTabEnum;

public class RadioTabLayout extends LinearLayout implements OnRadioTabChangedListener {
    public View     redDot;
    public TextView text;
    public int      textRsc;

    private TenantTypeTabEnum myType;

    public void setTenantType(TenantTypeTabEnum _type) {
        myType = _type;
    }

    public RadioTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.radio_layout, this);
        initAttr(attrs);
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.RadioTabLayout);

        // Falls back to abs_system_common_empty when the attribute is absent. recycle releases the
        // TypedArray once the value is read.
        this.textRsc = a.getResourceId(R.styleable.RadioTabLayout_tab_text_rsc, R.string.abs_system_common_empty);
        a.recycle();
    }

    protected void afterView() {
        this.text.setText(textRsc);
    }

    @Override
    public void update(RadioTabMessage msg) {
        // myType stays null until setTenantType is called.
        this.setCheck(msg.targetCheckedTab == myType);
    }

    public void setCheck(boolean check) {
        // Resource 0 removes the background, so only a checked tab shows the indicator.
        this.setBackgroundResource(check ? R.drawable.img_tab_indicator : 0);
        int resourceId = check ? R.color.colorPrimary : R.color.tenant_tab_default;
        ColorStateList colorStateList = this.getResources().getColorStateList(resourceId);
        text.setTextColor(colorStateList);
    }

    public void setRedot(boolean visibility) {
        this.redDot.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
