/*
 * Shared base for the my-info text editors. It takes a title, initial content and maximum length
 * as fragment arguments and shows them in an EditText with a live "length/max" counter. Pressing
 * done calls the subclass's callingUpdateApi. Subclasses supply the hint and the server update,
 * and report back through EXTRAS_TYPE and EXTRAS_CONTENT.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.DeviceUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

public abstract class BDD701MMyInfoEditFragment extends AmaFragment<SingleFragmentActivity> {
    /**
     * Intent extra keys that subclasses use when returning the edited type and text to the calling
     * activity.
     */
    public static final String EXTRAS_TYPE = "extras_type";
    public static final String EXTRAS_CONTENT = "extras_content";

    @FragmentArg
    protected int maxLen;
    @FragmentArg
    protected String title;
    @FragmentArg
    protected String content;

    @ViewById(R.id.counter_tv)
    protected TextView counterTv;

    @ViewById(R.id.content_et)
    protected EditText contentEt;

    /**
     * Runs once the views are bound: the title and keyboard are set up first, then the text,
     * filter and counter.
     */
    @AfterViews
    protected void afterViews() {
        setupActionBar();
        setupKeyboard();
        setupViews();
    }

    private void setupActionBar() {
        DoBarHelper.setTitle(this, title);
    }

    private void setupKeyboard() {
        DeviceUtil.setSoftKeyboardHideable(contentEt, getActivity());
    }

    private void setupViews() {
        // The filter is set after this text, so it does not trim the initial content.
        contentEt.setText(content);
        contentEt.setHint(getHint());
        // Rejects typed input beyond maxLen characters.
        contentEt.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLen)});
        contentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                    int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the counter after every edit.
                setLength(s.length());
            }
        });

        // Shows the starting count, since the watcher reacts only to later edits.
        setLength(content.length());
    }

    private void setLength(int len) {
        // For example, 12 characters with maxLen 140 gives "12/140".
        String ctr = String.format("%1$s/%2$s", len, maxLen);
        counterTv.setText(ctr);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.bdd_701m_my_info_edit, container, false);
    }
    
    protected abstract String getHint();
    
    public enum Type {
        ABOUT_ME, PROFESSIONAL
    }

    @OptionsItem({R.id.done})
    protected void onDoneButtonClicked() {
        // Each press delegates straight to the subclass's server update.
        callingUpdateApi();
    }
    
    protected abstract void callingUpdateApi();
}
