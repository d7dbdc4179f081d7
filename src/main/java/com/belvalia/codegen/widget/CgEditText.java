/*
 * Wraps an EditText so that what the user types becomes the widget's value, while values set from
 * code only change the text. Typing reaches afterTextChanged in TextChangeListener, which calls
 * onTextChange; that stores transformValue's result through setValueSilently. setValue and
 * setDisplayText switch the listener off around their own text changes, so that text is not read
 * back as input. A styled attribute sets the keyboard type, and the enter hint and tap-to-type
 * handler are added only while the widget is editable.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.codegen.R;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CgEditText extends CgTextView
{
  private static Logger log = LoggerFactory.getLogger(CgEditText.class);

  /**
   * Comes from onCreateTextWatcher in createTextView; a subclass may return null, and every use
   * below checks for it.
   */
  protected TextChangeListener watcher;

  public enum KeyboardType
  {
    General,

    UnsignedInteger,
    SignedInteger,
    UnsignedFloat,
    SignedFloat,

    Email,
    Phone,
  }

  public CgEditText(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  public CgEditText(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public CgEditText(Context context)
  {
    super(context);
  }

  @Override
  protected void onStyleView(Context context, AttributeSet attrs)
  {
    super.onStyleView(context, attrs);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CgEditText);

    // The attribute is an index into KeyboardType.values(): 0 is General, and a value outside 0 to
    // 6 throws ArrayIndexOutOfBoundsException.
    int kt = ta.getInt(R.styleable.CgEditText_keyboardType, 0);

    setKeyboardType(KeyboardType.values()[kt]);

    ta.recycle();

    initInputHint();
  }

  private void initInputHint()
  {
    if (!isReadOnly())
    {
      setInputHint(getResources().getString(R.string.abs_system_common_hint_enter) + getLabel().toString());
      // Tapping anywhere on the widget, not only on the text, focuses the EditText and raises the
      // soft keyboard.
      enlargeTouchArea();
    }
  }

  private void enlargeTouchArea()
  {
    setOnClickListener(new OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        getEditText().requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(getEditText(), 0);
      }
    });
  }

  public void setKeyboardType(KeyboardType type)
  {
    // General has no case, so the inflated layout's input type and key listener stay as they are.
    switch (type)
    {
      case Email:
        getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        break;

      case UnsignedInteger:
        // The flags are sign then decimal: UnsignedInteger rejects both minus and point, while
        // SignedFloat accepts both.
        getEditText().setKeyListener(new DigitsKeyListener(false, false));
        break;

      case SignedInteger:
        getEditText().setKeyListener(new DigitsKeyListener(true, false));
        break;

      case UnsignedFloat:
        getEditText().setKeyListener(new DigitsKeyListener(false, true));
        break;

      case SignedFloat:
        getEditText().setKeyListener(new DigitsKeyListener(true, true));
        break;

      case Phone:
        getEditText().setKeyListener(new DialerKeyListener());
        break;
    }

  }

  @Override
  protected TextView createTextView(LayoutInflater inflater, ViewGroup root)
  {
    this.watcher = onCreateTextWatcher();

    EditText editText = newEditText(inflater, root);

    if (watcher != null)
    {
      editText.addTextChangedListener(watcher);
      // What the user types is the value from the start, on a page that binds no record too (an ApiDialog's).
      watcher.enable();
    }

    return editText;
  }

  protected EditText newEditText(LayoutInflater inflater, ViewGroup root)
  {
    return (EditText) inflater.inflate(R.layout.cg_widget_edittext, root, false);
  }

  @Override
  public void setValue(Object value)
  {
    if (watcher != null)
    {
      // While the watcher is off, text changes made by super.setValue are not taken as typing and
      // do not overwrite the value being set.
      watcher.disable();
    }

    super.setValue(value);

    if (watcher != null)
    {
      watcher.enable();
    }
  }

  @Override
  protected void setDisplayText(String str)
  {
    if (watcher != null)
    {
      watcher.disable();
    }

    EditText e = getEditText();
    int oldPos = e.getSelectionStart();
    int oldLength = e.length();
    int newLength = str.length();

    // Keeps the cursor near its old place: longer text moves it one right, capped at the new
    // length, and shorter text moves it one left, floored at 0. For example, a cursor at 2 in 3
    // characters with new text of 4 characters ends at 3.
    int newPos;
    if (newLength > oldLength)
    {
      oldPos++;
      newPos = Math.min(oldPos, newLength);
    }
    else if (newLength < oldLength)
    {
      oldPos--;
      newPos = Math.max(0, oldPos);
    }
    else
    {
      newPos = oldPos;
    }


    e.setText(str);

    try
    {
      // Skips placing the cursor when the text is empty; any failure to place it is only logged.
      if (e.length() != 0)
        e.setSelection(newPos);
    }
    catch (Throwable t)
    {
      log.debug("fail to set selection, new str:" + str + ", current str = " + e.getText() + ", old position = " + e.getSelectionStart());
    }

    if (watcher != null)
    {
      watcher.enable();
    }
  }

  @Override
  public void setReadOnly(boolean readOnly)
  {
    super.setReadOnly(readOnly);

    if (readOnly)
    {
      // setFocusable(false) also clears touch-mode focusability, so making the field editable
      // again sets both.
      getEditText().setFocusable(false);
    }
    else
    {
      getEditText().setFocusable(true);
      getEditText().setFocusableInTouchMode(true);
    }

    // Adds the hint and tap handler only when the widget is editable.
    initInputHint();
  }

  @Override
  protected void onPrefixClick()
  {
    super.onPrefixClick();

    EditText editText = (EditText) getTextView();
    editText.requestFocus();
    // A prefix tap puts the cursor before the first character; a suffix tap puts it after the
    // last.
    editText.setSelection(0);
    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
  }

  @Override
  protected void onSuffixClick()
  {
    super.onSuffixClick();

    EditText editText = (EditText) getTextView();
    editText.requestFocus();
    editText.setSelection(editText.getText().length());
    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
  }

  public final EditText getEditText()
  {
    return (EditText) getTextView();
  }

  protected TextChangeListener onCreateTextWatcher()
  {
    return new TextChangeListener();
  }

  protected void onTextChange(String str)
  {
    // An empty field stores null rather than an empty string; other text goes through
    // transformValue, which returns it unchanged unless overridden.
    if (StringUtil.isEmpty(str))
    {
      setValueSilently(null);
    }
    else
    {
      setValueSilently(transformValue(str));
    }

    syncTextFixState();
  }

  protected Object transformValue(String str)
  {
    return str;
  }

  @Override
  protected boolean isInputWidget()
  {
    return true;
  }

  protected void setInputHint(String hint)
  {
    getEditText().setHint(hint);
  }

  protected class TextChangeListener
      implements TextWatcher
  {
    private boolean enable;

    public void disable()
    {
      enable = false;
    }

    public void enable()
    {
      enable = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
      // ignore
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
      // ignore
    }

    @Override
    public void afterTextChanged(Editable s)
    {
      // Only afterTextChanged acts, and only while the flag is on; the flag starts false until
      // createTextView enables it.
      if (enable)
      {
        onTextChange(s.toString());
      }
    }
  }
}
