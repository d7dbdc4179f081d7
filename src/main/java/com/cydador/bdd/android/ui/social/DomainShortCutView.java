/*
 * Shortcut tile with an icon and a caption, both chosen by resource id. The constructors read the
 * icon_rsc and descript_rsc attributes through init, falling back to a copy icon and the app name.
 * afterView applies both once the child views are bound. The domain settings caption is the one
 * case formatted with a runtime argument.
 */
package com.cydador.bdd.android.ui.social;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.SkyMobileSetting_;

public class DomainShortCutView extends LinearLayout {
    protected View image;
    protected TextView descript;
    private int imgRes;
    private int textRsc;

    public DomainShortCutView(Context context) {
        super(context);
        init(null);
    }

    public DomainShortCutView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only the XML constructors read attributes; with the Context-only constructor imgRes and
        // textRsc take the defaults.
        init(attrs);
    }

    public DomainShortCutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(attrs);
    }

    /**
     * With null attrs, obtainStyledAttributes returns no values, so both defaults are used.
     */
    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.DomainShortCutView);

        imgRes = a.getResourceId(R.styleable.DomainShortCutView_icon_rsc, R.drawable.ic_copy_light_14);
        textRsc = a.getResourceId(R.styleable.DomainShortCutView_descript_rsc, R.string.app_name);

        // The TypedArray must be recycled once read; the ids are already copied into fields.
        a.recycle();
    }

    protected void afterView(){
        // The icon is set as a background because the image field is a plain View.
        image.setBackgroundResource(imgRes);

        // The domain settings label is formatted with the app's domain naming.
        if(textRsc == R.string.bdd_754m_1_header_domainSettings) {
          descript.setText(getContext().getString(R.string.bdd_754m_1_header_domainSettings,
              SkyMobileSetting_.getInstance_(getContext()).getDomainNamingByAppType()));
        } else {
          // Any other id is shown as a plain string resource.
          descript.setText(textRsc);
        }
    }
}
