package com.ralvovo.ama.util;

import android.view.View;
import android.widget.Button;

import com.ralvovo.ama.data.DialogTypeEnum;

/**
 * A dialog built around a content view of type T, with a row of buttons below it.
 */
public interface AmaDialogHelperInterface<T extends View> {

    void initDialog(DialogTypeEnum.DialogType dialogType, T contentView, CharSequence title, CharSequence content);

    void initButtonListeners();

    void setButtonListeners(View.OnClickListener... listeners);

    void setButtonText(CharSequence... texts);

    T getContentView();

    Button getButton(int pos);

    int getButtonSize();
}
