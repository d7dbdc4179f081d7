/*
 * A labeled input for a person's name made of two text boxes, first and last name. The value is a
 * Name. setValue copies its parts into the boxes, and getValue builds a new Name from the boxes on
 * each call.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belvalia.codegen.R;
import com.ralvovo.ama.data.Name;
import com.ralvovo.ama.util.StringUtil;

public class CgNameEdit extends LabeledWidget {

    private EditText firstName;

    private EditText lastName;

    public CgNameEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CgNameEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CgNameEdit(Context context) {
        super(context);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(R.layout.cg_name_edit, root, false);

        this.firstName = (EditText) view.findViewById(R.id.first_name);
        this.lastName = (EditText) view.findViewById(R.id.last_name);

        return view;
    }

    @Override
    public void setValue(Object value) {
        // Non-Name values, null included, leave both boxes unchanged, so setValue(null) does not
        // clear them.
        if(value != null && value instanceof Name){
            this.firstName.setText(((Name)value).getFirstName());
            this.lastName.setText(((Name)value).getLastName());
        }
    }

    @Override
    public Object getValue() {
        // A fresh Name is returned on each call, so changing it does not affect the boxes.
        Name name = new Name();
        name.setFirstName(this.firstName.getText().toString());
        name.setLastName(this.lastName.getText().toString());
        // Returns null when StringUtil.isEmpty treats the built Name as empty.
        return StringUtil.isEmpty(name) ? null : name;
    }

    @Override
    protected boolean isInputWidget() {
        return true;
    }

}
