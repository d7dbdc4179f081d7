/*
 * A search bar built from an inflated layout holding a text field, a clear button and an action
 * button, with its children optionally clipped to rounded corners. Text edits go through one of
 * two text watchers: the default one debounces bursts of typing on a Timer and reports through
 * invoke, and the simple one reports every change at once. The Enter key and the action button
 * reach the same Listener, and Enter reports with done set to true. The constructor inflates the
 * layout before initViews looks up the children, and bindListeners runs after the attribute values
 * are applied.
 */
package com.ralvovo.ama.widget;

import android.app.Service;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvalia.coreui.R;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.adapter.TextWatcherAdapter;
import com.ralvovo.ama.widget.util.ViewInterceptor;

import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IconSearchView extends FrameLayout {
    public static final long DEFAULT_TEXT_CHANGED_DELAY = 500L;
    public static final float DEFAULT_RADIUS = 0;
    /**
     * When true, the debounced watcher ignores a change whose string equals tempString, such as
     * setText with the current text.
     */
    private boolean onlyTextChangedValidate = false;
    private Path path = new Path();
    private RectF rect = new RectF();
    private float cornerRadius = DEFAULT_RADIUS;
    private long textChangedDelay = DEFAULT_TEXT_CHANGED_DELAY;
    /**
     * Last string seen by the debounced watcher. It is compared only when onlyTextChangedValidate
     * is set.
     */
    private String tempString = "";
    public static class SimpleListener implements Listener {

        @Override
        public void onSearchInputChanged(CharSequence charSequence, boolean done) {

        }

        @Override
        public void onActionButtonClicked() {

        }
    }

    public interface Listener {

        void onSearchInputChanged(CharSequence charSequence, boolean done);

        void onActionButtonClicked();
    }

    private Listener listener;
    private View cleanBtn;
    private TextView actionBtn;
    private EditText searchInput;
    private Logger logger = LoggerFactory.getLogger(IconSearchView.class);
    private SearchInputOnTextChangedWatcher watcher;
    private SimpleOnTextChangedWatcher simpleWatcher;

    private TextWatcherAdapter currentWatcher;
    /**
     * Window in milliseconds within which a focus loss counts as too soon after the recorded focus
     * gain.
     */
    private final int minDelta = 600;
    private long focusTime = 0;
    private View focusTarget = null;
    /**
     * A gain resets focusTime and focusTarget only when more than minDelta ms have passed since
     * the last recorded gain, so quick refocusing does not extend the window. The first gain
     * always records, because focusTime starts at 0. Example: a gain at t=1000 and a loss at
     * t=1400 give delta 400 ≤ 600, so focus is requested back on the next frame.
     */
    View.OnFocusChangeListener onFocusChangeListener = (view, hasFocus) -> {
        long now = System.currentTimeMillis();
        long delta = now - focusTime;
        logger.debug("hasFocus= "+ hasFocus + (hasFocus ? "" : "  delta= " + delta));
        if(hasFocus) {
            if(delta > minDelta) {
                focusTime = now;
                focusTarget = view;
            }
            toggleActionButton(true);
        }else if(delta <= minDelta && view == focusTarget) {
            // focus lost too soon after being gained: take it back
            view.post(() -> focusTarget.requestFocus());
        }
    };

    public IconSearchView(Context context) {
        this(context, null);
    }

    public TextView getActionButton() {
        return actionBtn;
    }

    public void setOnlyTextChangedValidate(boolean onlyTextChangedValidate) {
        this.onlyTextChangedValidate = onlyTextChangedValidate;
    }

    /**
     * Must run after inflation, or the lookups return null and the setters throw. Both watchers
     * are created here, but only one is attached, in bindListeners.
     */
    private void initViews() {
        searchInput = (EditText) findViewById(R.id.search_input);
        cleanBtn = findViewById(R.id.clean_button);
        actionBtn = (TextView) findViewById(R.id.action_button);
        watcher = new SearchInputOnTextChangedWatcher();
        simpleWatcher = new SimpleOnTextChangedWatcher();
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        searchInput.setOnFocusChangeListener(onFocusChangeListener);
    }

    public IconSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), getLayoutId(), this);
        initViews();

        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.IconSearchView,
                0, 0);

        try {
            String hint = StringUtil.nullToEmpty(a.getString(R.styleable.IconSearchView_android_hint)).trim();
            setHint(hint);

            int inputType = a.getInt(R.styleable.IconSearchView_android_inputType,
                    InputType.TYPE_CLASS_TEXT);
            setInputType(inputType);

            boolean isToggle = a.getBoolean(R.styleable.IconSearchView_toggleActionButton, false);
            toggleActionButton(isToggle);
            String actionButtonText = a.getString(R.styleable.IconSearchView_actionButtonText);
            if (StringUtil.isNonEmpty(actionButtonText)) {
                setActionButtonText(actionButtonText);
            }
            // A missing radius yields -1, which the check below maps to DEFAULT_RADIUS (0), and
            // that turns clipping off.
            this.cornerRadius = a.getDimension(R.styleable.IconSearchView_radius, -1);

            if(cornerRadius < 0) {
                cornerRadius = DEFAULT_RADIUS;
            }
        } finally {
            a.recycle();
        }

        bindListeners();
    }

    /**
     * Rebuilds the clip path for the new bounds. With radius 0 the path is never built, and
     * dispatchDraw does not use it.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(cornerRadius > 0) {
            path.reset();
            rect.set(0, 0, w, h);
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            path.close();
        }
    }

    /**
     * save and restoreToCount keep the rounded clip from affecting later drawing on the same
     * canvas.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if(cornerRadius > 0) {
            int save = canvas.save();
            canvas.clipPath(path);
            super.dispatchDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.dispatchDraw(canvas);
        }
    }

    /**
     * The debounced watcher is the default one. It is recorded in currentWatcher so
     * cleanWithoutNotifying can detach whichever watcher is active.
     */
    private void bindListeners() {
        this.listener = null;
        searchInput.addTextChangedListener(watcher);
        currentWatcher = watcher;
        searchInput.setOnKeyListener(new SearchInputOnKeyListener());
        cleanBtn.setOnClickListener(new CleanButtonOnClickedListener());
        actionBtn.setOnClickListener(new ActionButtonOnClickedListener());
        setOnTouchListener(new ViewInterceptor(true));
    }

    public EditText getSearchInputView() {
        return searchInput;
    }

    /**
     * View.setEnabled does not cascade to children, so each child is set explicitly.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        searchInput.setEnabled(enabled);
        cleanBtn.setEnabled(enabled);
        actionBtn.setEnabled(enabled);
    }

    public void setUiEnabled(boolean searchInputEnabled, boolean cleanBtnEnabled, boolean actionBtnEnabled) {
        searchInput.setEnabled(searchInputEnabled);
        cleanBtn.setEnabled(cleanBtnEnabled);
        actionBtn.setEnabled(actionBtnEnabled);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSearchInputOnClickListener(OnClickListener l) {
        searchInput.setOnClickListener(l);
    }

    public void setSearchInputOnTouchListener(OnTouchListener l) {
        searchInput.setOnTouchListener(l);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        searchInput.setOnEditorActionListener(l);
    }

    /**
     * Swaps the debounced watcher for the immediate one. After this, preventTextChangedListener
     * still touches only the debounced watcher.
     */
    public void attachSimpleWatcher() {
        searchInput.removeTextChangedListener(watcher);
        searchInput.addTextChangedListener(simpleWatcher);
        currentWatcher = simpleWatcher;
    }

    public void setActionButtonOnClickListener(OnClickListener listener) {
        actionBtn.setOnClickListener(listener);
    }

    public void setHint(String hint) {
        searchInput.setHint(hint);
    }

    public void setInputType(int inputType) {
        searchInput.setInputType(inputType);
    }

    public String getSearchInputText() {
        return searchInput.getText().toString();
    }

    public void setSearchInputText(String text) {
        searchInput.setText(text);
    }

    public void setActionButtonText(String text) {
        actionBtn.setText(text);
    }

    public void setTextChangedDelay(long n) {
        this.textChangedDelay = n;
    }

    public void toggleActionButton(boolean isToggle) {
        actionBtn.setVisibility(isToggle ? View.VISIBLE : View.GONE);
    }

    /**
     * setText("") fires the attached watcher, so the listener later hears an empty string. The
     * early return on empty text avoids a redundant notification.
     */
    public void clean() {
        if (searchInput.getText().length() == 0) {
            return;
        }

        searchInput.setText("");
        cleanBtn.setVisibility(View.GONE);
    }

    public String getActionButtonText() {
        return actionBtn.getText().toString();
    }

    public void cleanWithNotifying() {
        if (searchInput.getText().length() == 0) {
            return;
        }

        searchInput.setText("");
        cleanBtn.setVisibility(View.GONE);
    }

    /**
     * Detaches the active watcher around setText so that no callback fires. It also cancels a
     * pending debounced task, so text typed just before the clear is not delivered afterwards.
     */
    public void cleanWithoutNotifying() {
        if (searchInput.getText().length() == 0) {
            return;
        }

        searchInput.removeTextChangedListener(currentWatcher);
        if (watcher.task != null) {
            watcher.task.cancel();
        }
        searchInput.setText("");
        searchInput.addTextChangedListener(currentWatcher);
        cleanBtn.setVisibility(View.GONE);
    }

    /**
     * When the button shows the cancel label (compared ignoring case), the bar resets: the text is
     * cleared through clean, the keyboard is hidden, focus is dropped and the button is hidden.
     * The listener callback runs in either case.
     */
    public void doAction() {
        if (actionBtn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.abs_system_button_cancel))) {
            clean();
            hideSoftInput();
            searchInput.clearFocus();
            toggleActionButton(false);
        }
        if (listener != null) {
            listener.onActionButtonClicked();
        }
    }

    public void setSelectToLast() {
        searchInput.setSelection(searchInput.getText().toString().length());
    }

    /**
     * Focus is requested first so the keyboard attaches to the field. SHOW_FORCED keeps the
     * keyboard up until it is hidden explicitly.
     */
    public void showSoftInput() {
        searchInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(searchInput, InputMethodManager.SHOW_FORCED);
        }
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
    }

    // When true, the debounced text watcher stays detached.
    public void preventTextChangedListener(boolean keepCurrentListener) {
        searchInput.removeTextChangedListener(watcher);

        if (!keepCurrentListener) {
            searchInput.addTextChangedListener(watcher);
        }
    }

    /**
     * TYPE_NULL together with no touch focus stops typing and the keyboard. Enabling resets the
     * input type to plain text, which replaces any inputType set from attributes.
     */
    public void setTextInputEnable(boolean isEnable) {
        if (searchInput != null) {
            if (isEnable) {
                searchInput.setFocusableInTouchMode(true);
                searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                searchInput.setFocusableInTouchMode(false);
                searchInput.setInputType(InputType.TYPE_NULL);
            }
        }
    }

    public void finishSearch() {
        cleanWithNotifying();
        toggleActionButton(false);
        searchInput.clearFocus();
    }

    /**
     * Called on the Timer thread for delayed text, so the view work is posted to the UI thread.
     * The clear button shows only for non-empty text.
     */
    protected void invoke(final String text) {
        post(() -> {
            int state = StringUtil.isEmpty(text) ? View.GONE : View.VISIBLE;
            cleanBtn.setVisibility(state);
            if (listener != null) {
                listener.onSearchInputChanged(text, false);
            }
        });
    }

    /**
     * An override must return a layout that still contains search_input, clean_button and
     * action_button with compatible view types.
     */
    protected int getLayoutId() {
        return R.layout.icon_search_view;
    }

    protected void showCleanBtnState() {
        cleanBtn.setVisibility(VISIBLE);
    }

    private class CleanButtonOnClickedListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            clean();
        }

    }

    private class ActionButtonOnClickedListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            doAction();
        }
    }

    /**
     * Debounce: a change that arrives within textChangedDelay of the previous one cancels any
     * pending task and schedules delivery textChangedDelay later. A change after a quiet gap is
     * delivered at once, and so is the very first change, since last is 0. Example with a 500 ms
     * delay: edits at T, T+200 and T+400 deliver at T, then at T+900 with only the last text. An
     * edit at T+1000 is past T+400+500 and is delivered immediately.
     */
    private class SearchInputOnTextChangedWatcher extends TextWatcherAdapter {
        private long last = 0;
        private TimerTask task;
        /**
         * The tasks run on this Timer's background thread, not on the UI thread.
         */
        private Timer timer = new Timer();

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }
            final String text = s.toString();
            if(onlyTextChangedValidate && tempString.equals(text)) {
                return;
            }
            tempString = text;
            // elapsedRealtime is monotonic, so wall-clock changes cannot distort the interval
            // check.
            long now = SystemClock.elapsedRealtime();
            if (last != 0 && now < last + textChangedDelay) {
                if (task != null) {
                    task.cancel();
                }

                task = new TimerTask() {
                    @Override
                    public void run() {
                        IconSearchView.this.invoke(text);
                    }
                };

                timer.schedule(task, textChangedDelay);
                last = now;
            } else {
                last = now;
                IconSearchView.this.invoke(text);
            }
        }

    }

    /**
     * Reports each change synchronously on the UI thread and passes the live Editable rather than
     * a String copy.
     */
    private class SimpleOnTextChangedWatcher extends TextWatcherAdapter {
        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }

            final String text = s.toString();

            int state = StringUtil.isEmpty(text) ? View.GONE : View.VISIBLE;
            cleanBtn.setVisibility(state);
            if (listener != null) {
                listener.onSearchInputChanged(s, false);
            }
        }
    }

    /**
     * Enter on blank or whitespace-only text empties the field and returns false, so default key
     * handling continues. Otherwise the keyboard is hidden and the listener gets done=true; the
     * event is consumed only when a listener is set.
     */
    private class SearchInputOnKeyListener implements OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if ((event != null) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                // If the event is a key-down event on the "enter" button
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (searchInput.getText().toString().trim().isEmpty()) {
                        searchInput.setText("");
                        return false;
                    }
                    hideSoftInput();
                    if (listener != null) {
                        listener.onSearchInputChanged(searchInput.getText(), true);
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
