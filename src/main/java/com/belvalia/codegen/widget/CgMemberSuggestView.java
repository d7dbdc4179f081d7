/*
 * A labeled input that lets the user pick one member and shows the chosen name. A tap opens a
 * MemberSuggestFragment dialog when the field type is Suggest or the page is an eform. Otherwise
 * it starts a member picker through reflection. The picker's result comes back through
 * handleActivityResult as a DisplayUser and becomes a LabelValueBean of name and user oid.
 * updateUIValue splits such a bean into the stored value and the shown text. setCgField or
 * setCgPage decides which path a tap takes. setFragmentManager is needed before a dialog can be
 * shown.
 */
package com.belvalia.codegen.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.belvalia.codegen.R;
import com.belvalia.codegen.activity.CgContextActivity;
import com.belvalia.codegen.fragment.MemberSuggestFragment;
import com.belvalia.codegen.fragment.MemberSuggestFragment_;
import com.belvalia.codegen.interfaces.OnActivityResultIntf;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgPage;
import com.cydador.bdd.android.util.DisplayUser;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.widget.adapter.TextWatcherAdapter;

import java.lang.reflect.Method;

public class CgMemberSuggestView extends LabeledWidget implements View.OnClickListener, OnActivityResultIntf {

    private CgField cgField;

    private CgPage cgPage;

    private FragmentManager fragmentManager;

    private TextView textView;
    
    private DisplayUser displayUser;
    
    /**
     * Read from the extraInfo styled attribute and handed to the suggest dialog unchanged.
     */
    private String extraInfo;
    
    public CgMemberSuggestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onStyleView(Context context, AttributeSet attrs) {
        super.onStyleView(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.CgMemberSuggestView);
        this.extraInfo = ta.getString(R.styleable.CgMemberSuggestView_extraInfo);
        ta.recycle();
        
        // A read-only widget gets no popup icon and no click listener, so tapping it does nothing.
        if (isReadOnly()) {
            this.setDisplayPopupIcon(false);
        } else {
            this.setDisplayPopupIcon(true);
            this.setOnClickListener(this);
        }
        // Relies on textView having already been set by onCreateContentView. The hint is the
        // "choose" string followed by the label.
        this.setInputHint(getResources().getString(R.string.abs_system_common_hint_choose)
                + getLabel().toString());
    }

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(R.layout.cg_widget_member_suggest, root, false);
        
        textView = (TextView) view.findViewById(R.id.text);
        final ImageView clear = (ImageView) view.findViewById(R.id.clear);
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears through setValue(null), not the silent setter, so the empty text reaches
                // updateUIValue.
                CgMemberSuggestView.this.setValue(null);
            }
        });
        
        textView.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // A required field never shows the clear button. Other fields show it only while
                // some text is present.
                if (isRequired()) {
                    clear.setVisibility(View.GONE);
                } else if (s.length() > 0){
                    clear.setVisibility(View.VISIBLE);
                }else{
                    clear.setVisibility(View.GONE);
                }
            }
        });
        
        return view;
    }
    
    @Override
    protected void updateUIValue(Object value) {
        String text = "";
        if (value != null) {
            if (value instanceof LabelValueBean) {
                // Unchecked cast: any LabelValueBean is assumed to carry a String label and an
                // Integer value.
                LabelValueBean<String,Integer> lvb = (LabelValueBean<String,Integer>)value;
                
                // Only the oid is stored as the widget's value. For example, the bean ("Ann", 42)
                // stores 42 and shows "Ann".
                this.setValueSilently(lvb.getValue()); // 数值 userOid
                
                text = lvb.getLabel(); // 显示 userName
            } else {
                text = value.toString();
            }
        }

        textView.setText(text);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setCgField(CgField cgField) {
        this.cgField = cgField;
    }
    
    public void setCgPage(CgPage cgPage) {
        this.cgPage = cgPage;
    }

    private boolean isSuggest() {
        // True if either condition holds. A Suggest-type field takes the dialog path even without
        // a page.
        return (this.cgField != null && this.cgField.getFieldType() == CgField.Type.Suggest) ||
               (this.cgPage != null && this.cgPage.isEform());
    }
    
    private CgPage getCgPage() {
        // The field's own page takes precedence over a page set through setCgPage.
        if (this.cgField != null) {
            return this.cgField.getPage();
        }
        return this.cgPage;
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public void onClick(View v) {
        // Suggest 字段或 eform 页面时打开搜索对话框，否则跳转到选择成员页面
        if (this.isSuggest()) {
            this.loadSuggestDialog();
        } else {
            // A context that is not a CgContextActivity gets no picker, and the tap is ignored.
            if (this.getContext() instanceof CgContextActivity) {

                try {
                    // The operate flag is set before the picker launches and cleared in the catch
                    // block, so a failed launch does not leave it set.
                    this.setOperateFlag(true);
                    
                    Class cls = Class.forName("com.cydador.bdd.android.util.SelectMember");
                    Method method = cls.getDeclaredMethod("startSelected", Activity.class, String.class, String.class);
                    // Static call with the activity, its tenant id, and the uid of the previously
                    // picked member, or null if there is none.
                    method.invoke(null, (CgContextActivity) this.getContext(), ((CgContextActivity)this.getContext()).getTenantId(), 
                            (displayUser != null) ? displayUser.getUid() : null);
                } catch (Exception e) {
                    this.setOperateFlag(false);
                    e.printStackTrace();
                }

            }
        }
    }

    protected void loadSuggestDialog() {
        // The dialog gets this view as its target and is shown under the tag "suggest" through
        // fragmentManager.
        final MemberSuggestFragment dialog = MemberSuggestFragment_.builder().build();
        dialog.setCgPage(this.getCgPage());
        dialog.setTargetView(this);
        dialog.setExtraInfo(extraInfo);
        dialog.show(fragmentManager, "suggest");
    }
    
    private void setInputHint(String hint) {
        this.textView.setHint(hint);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Any request and result code is accepted. A result without the member extra leaves
            // the value as it was.
            displayUser = (DisplayUser) data.getSerializableExtra("KEY_EXTRA_MEMBER");
            if (displayUser != null) {
                // The oid goes through string concatenation into an Integer. For example, oid 42
                // becomes "42" and then 42.
                setValue(new LabelValueBean<String, Integer>(displayUser.getName(), Integer.valueOf(displayUser
                        .getUserOid() + "")));
            }
        }
    }

    @Override
    public String getValueDisplayText() {
        // Returns the shown name, not the stored oid. Returns null before the content view exists.
        return textView != null ? textView.getText().toString() : null;
    }

    @Override
    protected boolean isInputWidget() {
        return true;
    }
}
