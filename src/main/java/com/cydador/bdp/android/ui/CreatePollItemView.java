/*
 * Edits one poll option as a text row. initView puts the given OptionEbo's subject into the
 * EditText and attaches the touch listener. getItemEbo writes the edited text back into that same
 * object, or into a new one if none was bound. Touches on the field and delete clicks go to the
 * OnItemActionListener, tagged with the index set through setItemIndex. The constructor does no
 * setup, and optionSubject must be assigned before initView or getItemEbo is called.
 */
package com.cydador.bdp.android.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydador.bdp.android.data.OptionEbo;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreatePollItemView extends LinearLayout {
    private static final Logger logger = LoggerFactory.getLogger(CreatePollItemView.class);
    private OnItemActionListener onItemActionListener;
    private OptionEbo optionEbo;
    private int currentIndex;

    protected ImageView dragBtn;
    protected EditText optionSubject;

    public CreatePollItemView(Context context) {
        super(context);
    }

    private OnTouchListener itemTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // While the field has focus, this stops its parent from intercepting the gesture, so
            // touches stay with the text instead of moving the surrounding container.
            if (optionSubject.hasFocus()) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Only the finger-up action counts as a tap. Down and move events pass through without
            // notifying the listener.
            if (MotionEvent.ACTION_UP == event.getAction()) {
                logger.debug("list item " + currentIndex + " onClicked");
                if (onItemActionListener != null) {
                    onItemActionListener.onItemTouch(optionSubject, currentIndex);
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still handles focus and
            // cursor placement itself.
            return false;
        }
    };

    public void initView(OptionEbo optionEbo) {
        this.optionEbo = optionEbo;
        optionSubject.setOnTouchListener(itemTouchListener);
        if (optionEbo != null) {
            optionSubject.setText(optionEbo.subject);
        }
    }

    protected void deleteItemClick() {
        if (onItemActionListener != null) {
            onItemActionListener.onDeleteItemClick(currentIndex);
        }
    }

    /**
     * The bound object is reused, so this changes the OptionEbo passed to initView in place.
     */
    protected OptionEbo getItemEbo() {
        if (optionEbo == null) {
            optionEbo = new OptionEbo();
        }
        optionEbo.subject = optionSubject.getText().toString();
        return optionEbo;
    }

    protected String getOptionText() {
        // Returns an empty string when StringUtil reports the text as empty, and otherwise returns
        // the text unchanged.
        return StringUtil.isEmpty(optionSubject.getText().toString())?"":optionSubject.getText().toString();
    }

    protected ImageView getDragView() {
        return dragBtn;
    }

    protected void setItemIndex(int _currentIndex) {
        currentIndex = _currentIndex;
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.onItemActionListener = onItemActionListener;
    }

    public interface OnItemActionListener {
        void onDeleteItemClick(int currentIndex);

        void onItemTouch(View v, int currentIndex);
    }
}
