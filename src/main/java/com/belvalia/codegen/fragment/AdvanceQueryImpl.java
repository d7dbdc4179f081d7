package com.belvalia.codegen.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgMemberSuggestView;
import com.belvalia.codegen.widget.CgWidget;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.L10NEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Query page with a form of several query fields. The fields start from the query bean the list
 * page passed in; the page's query option fills that bean from the fields and returns it to the
 * list page with result code 1004, together with a hint text built from the field values.
 */
public class AdvanceQueryImpl<EBO extends BaseQueryBean, RSC, QB extends EBO> implements QueryPageImpl<EBO, RSC, QB> {

    private final CgQueryFragment<EBO, RSC, QB> fragInstance;

    public AdvanceQueryImpl(CgQueryFragment<EBO, RSC, QB> fragInstance) {
        this.fragInstance = fragInstance;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // On recreation the widgets keep what the user had entered.
        if (savedInstanceState != null) {
            return;
        }

        QB queryBean = fragInstance.getQueryBean();
        if (queryBean != null) {
            Map<String, List<?>> fieldDs = fragInstance.getFieldDataSource();
            // The field data sources fill the menus and spinners before their values are set.
            fragInstance.bindDataToUI(queryBean, fieldDs != null ? fieldDs : new HashMap<String, List<?>>(), view);
        }

        // A member field's bean holds only the member's id; the label kept from the last search
        // is shown again.
        Map<String, LabelValueBean> keepSpecial = fragInstance.getKeepSpecial();
        if (keepSpecial != null) {
            CgPage page = fragInstance.getCgPage();
            for (Map.Entry<String, LabelValueBean> entry : keepSpecial.entrySet()) {
                CgField field = page.getField(entry.getKey());
                if (field == null || entry.getValue() == null) {
                    continue;
                }
                View widget = view.findViewById(field.getCgViewId(fragInstance.getActivity()));
                if (widget instanceof CgMemberSuggestView) {
                    ((CgMemberSuggestView) widget).setValue(entry.getValue());
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Activity activity = fragInstance.getActivity();
        if (activity == null) {
            return;
        }
        int menuResource = fragInstance.getCgPage().getMenuResource(activity);
        if (menuResource > 0) {
            inflater.inflate(menuResource, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Activity activity = fragInstance.getActivity();
        CgButton queryButton = fragInstance.getCgPage().getQueryButton();
        if (activity == null || queryButton == null || item.getItemId() != queryButton.getOptionId(activity)) {
            return false;
        }

        doSearch(queryButton);
        return true;
    }

    private void doSearch(CgButton queryButton) {
        View view = fragInstance.getView();
        if (view == null) {
            return;
        }

        QB queryBean = fragInstance.getQueryBean();
        if (queryBean == null) {
            queryBean = fragInstance.createNewQueryBean();
        }

        try {
            fragInstance.collectDataFromUI(queryBean);
        } catch (ValidationException e) {
            // the failed field has already been reported to the user
            return;
        }
        fragInstance.hideSoftKeyboard();

        Intent intent = new Intent();
        intent.putExtra(CgQueryFragment.RESULT_QUERY_BEAN, (Serializable) queryBean);
        intent.putExtra(CgQueryFragment.RESULT_SEARCH_HINT, buildSearchHint(view));
        intent.putExtra(CgQueryFragment.ARG_4_SPECIAL_WIDGE_KEEP_STATE, collectSpecialWidgetState(view));

        fragInstance.getCgContext().goToNextPage(fragInstance, fragInstance.getAppMeta().getAppCode(),
                queryButton.getNextPageId(), intent, RequestCodeStore.RESULT_QUERY);
    }

    /**
     * The shown values of the filled fields in page order, comma separated, e.g. "Ann,Sick
     * leave".
     */
    private String buildSearchHint(View view) {
        Activity activity = fragInstance.getActivity();
        StringBuilder hint = new StringBuilder();
        for (CgField field : fragInstance.getCgPage().getAllField()) {
            View widget = view.findViewById(field.getCgViewId(activity));
            if (!(widget instanceof CgWidget) || widget.getVisibility() != View.VISIBLE) {
                continue;
            }
            Object value = ((CgWidget) widget).getValue();
            if (value == null) {
                continue;
            }

            String text = ((CgWidget) widget).getValueDisplayText();
            if (StringUtil.isEmpty(text)) {
                text = (value instanceof L10NEnum) ? ((L10NEnum) value).toString(activity) : value.toString();
            }
            if (StringUtil.isEmpty(text)) {
                continue;
            }

            if (hint.length() > 0) {
                hint.append(",");
            }
            hint.append(text);
        }
        return hint.toString();
    }

    /**
     * Label and value of each member field that has a value, by field code.
     */
    private HashMap<String, LabelValueBean> collectSpecialWidgetState(View view) {
        Activity activity = fragInstance.getActivity();
        HashMap<String, LabelValueBean> special = new HashMap<>();
        for (CgField field : fragInstance.getCgPage().getAllField()) {
            View widget = view.findViewById(field.getCgViewId(activity));
            if (widget instanceof CgMemberSuggestView) {
                CgMemberSuggestView memberView = (CgMemberSuggestView) widget;
                if (memberView.getValue() != null) {
                    special.put(field.getFieldCode(), new LabelValueBean<String, Object>(memberView.getValueDisplayText(), memberView.getValue()));
                }
            }
        }
        return special;
    }
}
