/*
 * Shows a row of one-character EditText boxes for a verification code and moves focus between them
 * as the user types or deletes. afterViews must run once container is set: it collects each child
 * of container into codeArray, tags each box with its index and attaches the one shared
 * InputController as text watcher, focus listener and key listener. The controller tracks the last
 * focused box, advances focus when a box holds one character, steps back on delete in an empty box
 * and reports each change to codeChangedCallback. The other public methods read, fill, clear or
 * lock the boxes through codeArray.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhoneVCodeView extends FrameLayout {

    private static final Logger logger = LoggerFactory.getLogger(PhoneVCodeView.class);

    protected ViewGroup container;

    protected InputMethodManager imm;

    /**
     * Boxes in layout order; the tag of codeArray[i] is i, which the controller uses to find a
     * box's neighbours.
     */
    private EditText[] codeArray;

    private InputController inputController = new InputController();

    private Callback<Editable> codeChangedCallback;

    public PhoneVCodeView(Context context) {
        super(context);
    }

    public PhoneVCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneVCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCodeChangedCallback(Callback<Editable> codeChangedCallback) {
        this.codeChangedCallback = codeChangedCallback;
    }

    public EditText[] getCodeArray() {
        return codeArray;
    }

    /**
     * Every child of container is cast to EditText, so the container must hold only EditText
     * children.
     */
    protected void afterViews() {
        codeArray = new EditText[container.getChildCount()];

        int childCount = container.getChildCount();

        for (int i = 0; i < childCount; i++) {
            EditText codeEditText = (EditText)container.getChildAt(i);
            codeEditText.setTag(i);
            codeEditText.addTextChangedListener(inputController);
            codeEditText.setOnFocusChangeListener(inputController);
            codeEditText.setOnKeyListener(inputController);
            codeArray[i] = codeEditText;
        }

        codeArray[0].requestFocus();

        // Posted so the keyboard request runs after the current work on the UI thread, once the
        // first box has focus; SHOW_FORCED opens it even without a direct user tap.
        codeArray[0].post(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(codeArray[0], InputMethodManager.SHOW_FORCED);
            }
        });
    }

    /**
     * Joins the boxes' text in order; empty boxes add nothing, so the result is shorter than the
     * box count until all are filled.
     */
    public String getCode() {
        String code = "";
        for (EditText e : codeArray) {
            code += e.getText().toString();
        }
        return code;
    }

    /**
     * Only a code whose length equals the box count is applied, one character per box; with 6
     * boxes, "123456" puts "3" in box 2. Any other length is logged and the boxes are left as they
     * were.
     */
    public void setCode(String code) {
        if (code.length() == codeArray.length) {
            for (int i = 0; i < codeArray.length; i++) {
                codeArray[i].setText(code.substring(i, i + 1));
            }
            return;
        }

        logger.debug("expected code length is " + codeArray.length + " but we get " + code.length());
    }

    public boolean isAllFill() {
        return getFirstEmptyIndex() == -1;
    }

    public int getFirstEmptyIndex() {
        for (int i = 0; i < codeArray.length; i++) {
            if (StringUtil.isEmpty(codeArray[i].getText())) {
                return i;
            }
        }

        return -1;
    }

    public int getFirstNonEmptyIndex() {
        for (int i = 0; i < codeArray.length; i++) {
            if (!StringUtil.isEmpty(codeArray[i].getText())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * With valid false, every box loses the controller, is disabled and can't take focus; with
     * true, the controller is attached again and the first box gets focus and the keyboard.
     */
    public void invalidateInputVerificationCode(boolean valid) {
        for (EditText e : codeArray) {
            if (valid) {
                e.addTextChangedListener(inputController);
            }
            else {
                e.removeTextChangedListener(inputController);
            }

            e.setOnFocusChangeListener(valid ? inputController : null);
            e.setOnKeyListener(valid ? inputController : null);
            e.setEnabled(valid);
            e.setFocusable(valid);
            e.setFocusableInTouchMode(valid);
        }
        if (valid) {
            codeArray[0].requestFocus();
            imm.showSoftInput(codeArray[0], InputMethodManager.SHOW_FORCED);
        }
    }

    public void clear() {
        // Empties the boxes from the last one back to the first, then returns focus to the first
        // box.
        for (int i = codeArray.length - 1; i > -1 ; i--) {
            codeArray[i].setText(null);
        }
        codeArray[0].requestFocus();
    }

    private class InputController implements TextWatcher, View.OnFocusChangeListener, View.OnKeyListener {
        /**
         * The box that last gained or lost focus, set by onFocusChange; text and key handling act
         * on this box rather than on the view that raised the event.
         */
        private EditText controlTarget;

        @Override
        public void afterTextChanged(Editable editable) {
            // A box that reaches one character moves focus on to the next box by its tag; the
            // callback still runs for every edit, deletions included.
            if (controlTarget.length() == 1) {
                int cursor = (Integer)controlTarget.getTag();
                logger.debug("code changed at " + cursor);
                moveToNext(cursor);
            }

            if (codeChangedCallback != null) {
                codeChangedCallback.call(editable);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            controlTarget = (EditText)v;
        }

        private void moveToNext(int cursor) {
            if (cursor < codeArray.length - 1) {
                codeArray[cursor + 1].requestFocus();
            }
        }

        private void moveToPrev(int cursor) {
            if (cursor != 0) {
                codeArray[cursor - 1].requestFocus();
            }
        }

        /**
         * On key down, delete in an empty box moves back one box and otherwise empties the current
         * box; a digit typed into a full box clears it first, so the new digit replaces the old
         * one. Returning false lets the box handle the key as usual.
         */
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DEL:
                        int cursor = (Integer)controlTarget.getTag();

                        if (controlTarget.length() == 0) {
                            moveToPrev(cursor);
                        }
                        else {
                            controlTarget.getText().clear();
                        }
                        break;
                    case KeyEvent.KEYCODE_0:
                    case KeyEvent.KEYCODE_1:
                    case KeyEvent.KEYCODE_2:
                    case KeyEvent.KEYCODE_3:
                    case KeyEvent.KEYCODE_4:
                    case KeyEvent.KEYCODE_5:
                    case KeyEvent.KEYCODE_6:
                    case KeyEvent.KEYCODE_7:
                    case KeyEvent.KEYCODE_8:
                    case KeyEvent.KEYCODE_9:
                        if (controlTarget.length() == 1) {
                            controlTarget.getText().clear();
                        }
                        break;
                }
            }

            return false;
        }
    }
}
