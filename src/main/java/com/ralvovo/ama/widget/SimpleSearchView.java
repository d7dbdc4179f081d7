/*
 * Search box that inflates simple_search_view, wraps its EditText and a clear button, and reports
 * to one OnSearchViewChangeListener. Typing reaches the listener through the text watcher with
 * isSubmit false, and the watcher also shows the clear button only while text is present. Pressing
 * Enter reaches the listener through the key listener with isSubmit true. The input type read in
 * onStyleView is kept so that setTextInputEnable can restore it after disabling input. In the
 * layout editor the constructor stops after inflating and leaves the fields null.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.TextWatcherImpl;
import com.ralvovo.ama.util.ViewHolder;

public class SimpleSearchView extends LinearLayout {


    EditText searchView;
    View clearButton;
    OnSearchViewChangeListener listener;
    int inputType;

    public void setOnSearchViewChangeListener(OnSearchViewChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Acts only on the key-down event, so one Enter press notifies once, and returns false so the
     * EditText still handles the key itself.
     */
    View.OnKeyListener detectEnter = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event != null) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (listener != null) {
                            listener.onSearchViewChanged(SimpleSearchView.this.getText(), true);
                        }
                    }
                }
            }
            return false;
        }
    };

    public SimpleSearchView(Context ctx) {
        this(ctx, null);
    }

    public SimpleSearchView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        LayoutInflater.from(ctx).inflate(R.layout.simple_search_view, this, true);

        // In editor preview searchView and clearButton stay null; only removeWatch, reloadWatch
        // and setTextInputEnable check for that.
        if (isInEditMode()) {
            return;
        }

        searchView = (EditText) ViewHolder.get(this, R.id.et_simple_search_view);
        clearButton = ViewHolder.get(this, R.id.cleanbtn_simple_search_view);
        // myEditTextWatch is a field initializer, which Java runs before this constructor body, so
        // it is already set here.
        searchView.addTextChangedListener(myEditTextWatch);
        searchView.setOnKeyListener(detectEnter);
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the watcher, which notifies the listener with empty
                // text and isSubmit false.
                if (searchView.getText().length() > 0) {
                    searchView.setText("");
                    clearButton.setVisibility(View.GONE);
                }
            }
        });

        onStyleView(ctx, this, attrs);
    }

    /**
     * Setting empty text goes through the watcher too, so the listener sees the cleared text
     * before the keyboard is hidden.
     */
    public void cleanSearchView() {
        searchView.setText("");
        hideSoftInput();
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }

    public void setHint(String hint) {
        searchView.setHint(hint);
    }

    public String getText() {
        return searchView.getText().toString();
    }

    protected void onStyleView(Context ctx, View view, AttributeSet attrs) {

        // Built from code with no attributes, the layout's input type is saved and the hint stays unset.
        if (attrs == null) {
            inputType = searchView.getInputType();
            return;
        }

        TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.SimpleSearchView);

        searchView.setHint(ta.getString(R.styleable.SimpleSearchView_hint));
        inputType = ta.getInt(R.styleable.SimpleSearchView_android_inputType, InputType.TYPE_CLASS_TEXT);
        searchView.setInputType(inputType);

        ta.recycle();
    }

    public void removeWatch() {
        if(searchView != null) {
            searchView.removeTextChangedListener(myEditTextWatch);
        }
    }

    /**
     * Removing first keeps the watcher from being added twice, which would deliver every change
     * twice.
     */
    public void reloadWatch() {
        if(searchView != null) {
            searchView.removeTextChangedListener(myEditTextWatch);
            searchView.addTextChangedListener(myEditTextWatch);
        }
    }

    public void invalidateInput() {

        // showSoftInput targets this field, which needs focus to receive the keyboard, hence
        // requestFocus comes first.
        searchView.requestFocus();
        // show keyboard
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchView, 0);
    }

    /**
     * Disabling sets TYPE_NULL and turns off touch focus so that tapping does not open the
     * keyboard; enabling restores the inputType saved by onStyleView.
     */
    public void setTextInputEnable(boolean enable){

        if(searchView != null) {
            if(enable) {
                searchView.setFocusableInTouchMode(true);
                searchView.setInputType(inputType);
            }else {
                searchView.setFocusableInTouchMode(false);
                searchView.setInputType(InputType.TYPE_NULL);
            }
        }
    }

    /**
     * Forwards the click listener to the EditText rather than to this layout, so taps on the text
     * field reach it.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        searchView.setOnClickListener(listener);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        searchView.setOnEditorActionListener(listener);
    }

    TextWatcher myEditTextWatch = new TextWatcherImpl() {

        @Override
        public void afterTextChanged(Editable s) {

            if (s != null) {

                // Example: text "ab" shows the clear button; deleting back to "" hides it again.
                int visibleFlag = StringUtil.isEmpty(s.toString()) ? View.GONE : View.VISIBLE;
                clearButton.setVisibility(visibleFlag);

                if (listener != null) {
                    listener.onSearchViewChanged(s, false);
                }
            }
        }

    };

    public interface OnSearchViewChangeListener{
        public void onSearchViewChanged(CharSequence s, boolean isSubmit);
    }

    /**
     * @return the searchView
     */
    public EditText getSearchView() {
        return searchView;
    }

    /**
     * @return the clearButton
     */
    public View getClearButton() {
        return clearButton;
    }
}
