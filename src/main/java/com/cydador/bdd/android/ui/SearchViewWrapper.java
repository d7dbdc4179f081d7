/*
 * Wraps a layout's search_input EditText. The touch listener and hint set beforehand take effect
 * only when initialize runs.
 */
package com.cydador.bdd.android.ui;

import android.view.View;
import android.widget.EditText;

import com.belvalia.bdd.R;

public class SearchViewWrapper {

    private final EditText inputField;

    private View.OnTouchListener inputTouchListener;

    public void setInputTouchListener(View.OnTouchListener inputTouchListener) {
        this.inputTouchListener = inputTouchListener;
    }

    private int hintRes;

    public SearchViewWrapper(View view) {
        inputField = (EditText) view.findViewById(R.id.search_input);
    }

    /**
     * A null listener or a hint of 0 is skipped, leaving the field's own setting.
     */
    public void initialize() {
        if (inputTouchListener != null) {
            inputField.setOnTouchListener(inputTouchListener);
        }

        if (hintRes != 0) {
            inputField.setHint(hintRes);
        }
    }

    public void setInputHint(int hintRes) {
        this.hintRes = hintRes;
    }
}
