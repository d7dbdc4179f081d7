/*
 * A labeled single-choice member picker over a list of LabelValueBeans supplied through
 * setLabelValueBeanDateSource. A tap copies that list, minus the entry whose value equals
 * removeEmpOid, and starts a selection screen by reflection with the current choice. The pick
 * returns in handleActivityResult. The current bean is kept as the text view's tag, its label as
 * the text, and its value as the widget's value. setValue with an Integer looks up the matching
 * bean and shows either the user name resolved from its userUid attribute or its label.
 */
package com.belvalia.codegen.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.codegen.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.interfaces.OnActivityResultIntf;
import com.belvalia.codegen.utils.CgUtils;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.adapter.TextWatcherAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CgMenuView extends LabeledWidget implements View.OnClickListener, OnActivityResultIntf {

    private TextView textView;

    private List<LabelValueBean<String, ?>> dataSource;
    
    /**
     * -1 means no entry is excluded from the picker list.
     */
    private int removeEmpOid = -1;

    public CgMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onStyleView(Context context, AttributeSet attrs) {
        super.onStyleView(context, attrs);
        this.setOnClickListener(this);

        // Relies on textView having already been set by onCreateContentView.
        this.textView.setHint(getResources().getString(R.string.abs_system_common_hint_choose)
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
                // Value, text and tag are reset together so the three stay consistent. The value
                // is cleared silently.
                CgMenuView.this.setValueSilently(null);
                CgMenuView.this.textView.setText("");
                CgMenuView.this.textView.setTag(null);
            }
        });

        textView.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (isRequired()) {
                    clear.setVisibility(View.GONE);
                } else if (s.length() > 0) {
                    clear.setVisibility(View.VISIBLE);
                } else {
                    clear.setVisibility(View.GONE);
                }
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {
        // Without a data source, a tap does nothing.
        if (dataSource == null) {
            return;
        }

        ArrayList<LabelValueBean<String, ?>> listValue = new ArrayList<LabelValueBean<String, ?>>();

        for (LabelValueBean<String, ?> labelValueBean : dataSource) {
            // With an exclusion set, each bean value is unboxed as an Integer. For example,
            // removeEmpOid 7 drops the bean whose value is 7.
            if (removeEmpOid != -1 && removeEmpOid == (Integer) labelValueBean.getValue()) {
                // 排除后 去掉对应的item
                continue;
            }
            listValue.add(labelValueBean);
        }
        

        // The context must implement CgContext. This cast sits outside the try block.
        String tenantId = ((CgContext) getContext()).getTenantId();

        ArrayList<LabelValueBean<String, ?>> selectedEmp = new ArrayList<LabelValueBean<String, ?>>();
        // The current pick, stored as the tag, is passed as a one-element preselection list. The
        // list is empty if nothing has been picked.
        Object tag = textView.getTag();
        if (tag != null && tag instanceof LabelValueBean<?, ?>) {
            selectedEmp.add((LabelValueBean<String, ?>) tag);
        }

        try {
            // The operate flag is raised before the launch and lowered again if reflection throws.
            this.setOperateFlag(true);
            
            Class cls = Class.forName("com.cydador.bdd.android.ui.BDD856AssignMembersSingleFragment");
            Method method = cls.getDeclaredMethod("startSelectMember", Activity.class, String.class,
                    String.class, ArrayList.class, ArrayList.class);
            // The context is passed as the Activity, followed by the tenant id, a title made of
            // "choose" plus the label, the filtered list and the current selection.
            method.invoke(null, getContext(), tenantId, getResources().getString(
                    R.string.abs_system_common_hint_choose)
                    + getLabel().toString(), listValue, selectedEmp);
        } catch (Exception e) {
            this.setOperateFlag(false);
            e.printStackTrace();
        }

    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
        // Only Integer values are matched against the data source. Any other value goes only to
        // the superclass.
        if (value != null && value instanceof Integer && dataSource != null) {
            for (LabelValueBean<String, ?> labelValueBean : dataSource) {
                // Beans are matched by value. The loop does not stop at a match, so each matching
                // bean rewrites the text and tag, and the last one wins.
                if (((Integer) value).intValue() != (Integer) labelValueBean.getValue()) {
                    continue;
                }
                String uid = this.getUserUid(labelValueBean);
                // Prefers the name that CgUtils.getUserName resolves from the uid. Falls back to
                // the bean's label when the uid or the resolved name is empty.
                if (!StringUtil.isEmpty(uid)) {
                    String name = CgUtils.getUserName(getContext(), ((CgContext) getContext()).getTenantId(), uid);
                    textView.setText(StringUtil.isEmpty(name) ? labelValueBean.getLabel(): name);
                } else {
                    textView.setText(labelValueBean.getLabel());
                }
                textView.setTag(labelValueBean);
            }
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful SELECT_ASSIGNEE result is handled. A missing bean in that result
        // clears the widget the same way the clear button does.
        if (requestCode == RequestCodeStore.SELECT_ASSIGNEE && resultCode == Activity.RESULT_OK && data != null) {

            LabelValueBean<String,?> labelValueBean = (LabelValueBean<String,?>) data.getSerializableExtra(("KEY_EXTRA_MEMBER"));
            if (labelValueBean != null) {
                this.textView.setText(labelValueBean.getLabel());
                this.textView.setTag(labelValueBean);
                this.setValueSilently(labelValueBean.getValue());
            } else {
                this.setValueSilently(null);
                CgMenuView.this.textView.setText("");
                CgMenuView.this.textView.setTag(null);
            }
        }
    }

    public void setLabelValueBeanDateSource(List<LabelValueBean<String, ?>> dataSource) {
        this.dataSource = dataSource;
    }
    
    public void setRemoveEmpOid(Integer empOid) {
        removeEmpOid = empOid;
    }

    @Override
    public String getValueDisplayText() {
        return textView != null ? textView.getText().toString() : null;
    }

    @Override
    protected boolean isInputWidget() {
        return true;
    }
    
    private String getUserUid(LabelValueBean<String,?> lvb) {
        // Assumes getExtraAttrs is non-null and that any userUid entry is a String.
        Object extraAttr = lvb.getExtraAttrs().get("userUid");
        return (extraAttr != null) ? (String) extraAttr : null;
    }
}
