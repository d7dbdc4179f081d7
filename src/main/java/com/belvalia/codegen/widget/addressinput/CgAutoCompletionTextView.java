/*
 * A labeled text field with a suggestion drop-down built from a list of regions or other items; it
 * opens the drop-down on focus and, on a pick, hands the chosen item to an
 * AddressItemClickListener. Its value is the plain text in the field.
 */
package com.belvalia.codegen.widget.addressinput;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.belvalia.codegen.R;
import com.belvalia.codegen.utils.CgUtils;
import com.belvalia.codegen.widget.LabeledWidget;
import com.ralvovo.ama.data.PostalRegion;

import java.util.AbstractList;
import java.util.List;

public class CgAutoCompletionTextView extends LabeledWidget {
    private AutoCompleteTextView autoCompleteTextView;

    public CgAutoCompletionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CgAutoCompletionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CgAutoCompletionTextView(Context context) {
        super(context);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
        autoCompleteTextView = (AutoCompleteTextView) inflater.inflate(R.layout.address_auto_input_view, parent, false);
        // Showing the drop-down on focus lists the suggestions before anything is typed.
        autoCompleteTextView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                if (focus && !autoCompleteTextView.isPopupShowing()) {
                    autoCompleteTextView.showDropDown();
                }
            }
        });

        return autoCompleteTextView;
    }

    public void setHint(String hint){
        this.autoCompleteTextView.setHint(hint);
    }

    /**
     * 给AutoCompleteTextView赋值
     */
    public <T> void setAutoSource(final AddressField addressField, final List<T> list,final AddressItemClickListener<T> listener){
        // A live view over list rather than a copy: PostalRegion items show their display name,
        // any other item its toString.
        final List<String> names = new AbstractList<String>() {
            @Override
            public int size() {
                return list.size();
            }

            @Override
            public String get(int i) {
                Object t = list.get(i);
                if (t instanceof PostalRegion)
                    return ((PostalRegion)t).getDispName();
                return t.toString();
            }
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                getContext(), android.R.layout.simple_list_item_1, names);
        autoCompleteTextView.setAdapter(adapter);
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Focus is cleared and the keyboard hidden before the listener runs; the cast
                // requires the context to be an Activity.
                clearFocus();
                CgUtils.hideSoftKeyboard((Activity)getContext());
                if(listener!=null){
                    // The adapter filters as the user types, so position counts within the
                    // filtered items, not within list; the chosen name is looked up in names to
                    // find the item's index. With duplicate display names the first match wins.
                    T  t = list.get(names.indexOf(parent.getItemAtPosition(position)));
                    listener.onItemClick(addressField,t);
                    setValueSilently(t);
                }
            }
        });
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
        // A null value reaches only the base class and leaves the text unchanged; a non-null value
        // must be a String.
        if(value!=null){
            autoCompleteTextView.setText((String) value);
        }
    }

    @Override
    public String getValue() {
        Editable editable = autoCompleteTextView.getText();
        // Never returns null: absent text yields an empty string.
        if(editable != null) {
            return editable.toString();
        }
        return "";
    }

    @Override
    protected boolean isInputWidget() {
        return true;
    }
}
