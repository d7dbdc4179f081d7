package com.belvalia.codegen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.codegen.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.fragment.CgBaseFragment;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.ValidationRule;

import java.util.List;

/**
 * Base class for value widgets: holds the value, dirty state, read-only and required flags, and
 * validation rules.
 */
public abstract class CgWidget extends FrameLayout {

  private Object mValue;
  private boolean readOnly;
  private boolean dirty;
  private boolean required;
  protected boolean enable;
  private boolean operateFlag = false;
  private List<ValidationRule> validationRules;
  private ValidationRule violateRule;
  private OnValueChangeListener valueChangeListener;
  private FrameLayout widgetContent;
  private boolean dirtyMonitoring = false;

  public CgWidget(Context context) {
    super(context);
    initWidget(context, null);
  }

  public CgWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    initWidget(context, attrs);
  }

  public CgWidget(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initWidget(context, attrs);
  }

  private void initWidget(Context context, AttributeSet attrs) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Attached to this layout; subclasses inflate their content into widgetContent.
    widgetContent = (FrameLayout) inflater.inflate(R.layout.cg_widget, this, true /* attachToRoot */);
    parseAttrs(context, attrs);
    onCreateView(inflater, widgetContent);
    // Styling is skipped in layout preview mode and when no attributes exist, so views built in
    // code keep their defaults.
    if (!isInEditMode() && attrs != null) {
      onStyleView(getContext(), attrs);
    }
  }

  protected void parseAttrs(Context context, AttributeSet attrs){
  }

  protected void onStyleView(Context context, AttributeSet attrs) {
    TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CgWidget);

    /*
     * Only input widgets honour the "readOnly" attribute; all others are
     * always read-only.
     */
    if (isInputWidget()) {
      setReadOnly(styledAttributes.getBoolean(R.styleable.CgWidget_readOnly, false));
    } else {
      this.setReadOnly(true);
    }

    /*
     * The "enable" attribute is controlled by the page display mode while
     * page display mode is bind to page ebo flow.
     */
    if (context instanceof CgContext) {
      CgContext context2 = (CgContext) context;
      Fragment f = context2.getCurrentFragment();
      if (f != null && f instanceof CgBaseFragment) {
        CgBaseFragment f2 = (CgBaseFragment) f;
        CgPage.Type pageType = f2.getCgPage().getPageType();

        // Access mode defaults to 2; mode 0 disables the widget on create and query pages, and
        // update pages enable it only for mode 2. Other page types leave it unchanged.
        if (pageType == CgPage.Type.Create || pageType == CgPage.Type.Query) {
          this.setEnabled(styledAttributes.getInt(R.styleable.CgWidget_cgAccessMode, 2) != 0);
        } else if (pageType == CgPage.Type.Update) {
          this.setEnabled(styledAttributes.getInt(R.styleable.CgWidget_cgAccessMode, 2) == 2);
        }
      }
    }

    setRequired(styledAttributes.getBoolean(R.styleable.CgWidget_required, false));
    // A true hideLine selects the background without the line.
    setBottomLineVisibility(styledAttributes.getBoolean(R.styleable.CgWidget_hideLine, false));
    styledAttributes.recycle();
  }

  protected abstract void onCreateView(LayoutInflater layoutInflater, FrameLayout parent);

  protected abstract boolean isInputWidget();

  public abstract String getFieldLabel();

  protected void updateUIValue(Object value) {
  }

  /**
   * Order matters: the value is stored before updateUIValue runs, so subclasses that call
   * setValueSilently inside it can replace it; the listener then gets the value originally passed
   * in.
   */
  public void setValue(Object value) {
    Object old = this.mValue;
    setValueSilentlyWithoutCallback(value);
    updateUIValue(value);
    dispatchOnValueChange(old, value);
  }

  /**
   * Changes the stored value without refreshing the UI; it still notifies the listener.
   */
  protected final void setValueSilently(Object value) {
    Object old = this.mValue;
    setValueSilentlyWithoutCallback(value);
    dispatchOnValueChange(old, value);
  }

  private final void setValueSilentlyWithoutCallback(Object value) {
    // Dirty is tracked only after enableDirtyMonitoring. A null-to-null change stays clean, and
    // equality uses equals on the old value.
    if (dirtyMonitoring) {
      if (mValue == null) {
        dirty = (value == null) ? false : true;
      } else {
        dirty = !mValue.equals(value);
      }
    }
    this.mValue = value;
  }

  protected void setColor(final int colorId, TextView... views) {
    for (TextView v : views) {
      v.setTextColor(getResources().getColor(colorId));
    }
  }

  protected void setStyle(final int styleId, TextView... views) {
    for (TextView v : views) {
      v.setTextAppearance(getContext(), styleId);
    }
  }

  private void dispatchOnValueChange(Object old, Object value) {
    if (valueChangeListener != null) {
      valueChangeListener.onValueChange(old, value);
    }
  }

  public Object getValue() {
    return mValue;
  }

  /**
   * Returns the "value" of this widget as a human readable string.
   * <p>
   * Default getValueDisplayText() return value will be null.
   *
   * @return "value" of this widget as a human readable string.
   */
  public String getValueDisplayText() {
    return null;
  }

  public void setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
  }

  public boolean isReadOnly() {
    return readOnly;
  }

  public boolean isRequired() {
    return required;
  }

  public void setRequired(boolean required) {
    this.required = required;
  }

  /**
   * Valid only after a failed validate(); before that violateRule is null and this throws.
   */
  public String getErrorMessage() {
    return violateRule.getLocalizedMessage(getContext());
  }

  protected void setValidationFail(ValidationRule rule) {
    this.violateRule = rule;
  }

  /**
   * Set the OnValueChangeListener of this widget. There will be only
   * one listener for each of the widget.
   *
   * @param listener to be set.
   */
  public void setOnValueChangeListener(OnValueChangeListener listener) {
    this.valueChangeListener = listener;
  }

  public boolean isValueChanged() {
    return dirty;
  }

  public void resetValueChange() {
    dirty = false;
  }

  public void setValueChange() {
    dirty = true;
  }

  public void setValidationRules(List<ValidationRule> validationRules) {
    this.validationRules = validationRules;
  }

  /**
   * Validate against our value.
   *
   * @return true if validation success.
   */
  public boolean validate() {
    Object v = getValue();

    // An empty optional field always passes. A required field with a null value still goes to the
    // rules, so a rule must reject null.
    if (!isRequired() && v == null) {
      return true;
    }

    if (validationRules != null) {
      for (ValidationRule rule : validationRules) {
        // Stops at the first failing rule, which becomes the one reported by getErrorMessage.
        if (!rule.validate(v)) {
          setValidationFail(rule);
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Calling this function will start the dirty monitoring.
   */
  public void enableDirtyMonitoring() {
    dirtyMonitoring = true;
  }

  public ViewGroup getWidgetContent() {
    return widgetContent;
  }

  public void setBottomLineVisibility(boolean visibility) {
    this.widgetContent.setBackground(getResources().getDrawable(visibility ? R.drawable.cg_widget_background
            : R.drawable.cg_widget_background_with_line));
  }

  /**
   * Interface definition for a callback to be invoked when the value of widget is changed.
   *
   * @param <T> The type of value.
   */
  public interface OnValueChangeListener<T> {
    /**
     * This method will be invoked when a related CgWidget value is changed.
     *
     * @param old The old value
     * @param value The value to be replaced with.
     */
    void onValueChange(T old, T value);
  }

  public boolean isOperateFlag() {
    return operateFlag;
  }

  public void setOperateFlag(boolean operateFlag) {
    this.operateFlag = operateFlag;
  }
}
