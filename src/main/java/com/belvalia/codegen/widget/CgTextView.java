/*
 * Shows a widget value as text between optional prefix and suffix labels. The content frame's slot
 * receives a TextView from an overridable factory. The styling step applies the text, prefix,
 * suffix and maxLength attributes and routes prefix and suffix clicks to overridable hooks.
 * updateUIValue turns each supported value type into display text, for some types also replacing
 * the stored value, and then hides both labels whenever that text is empty.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.codegen.R;
import com.belvalia.codegen.activity.CgContextActivity;
import com.belvalia.codegen.context.CgContext;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.ExtEnum;
import com.ralvovo.ama.data.L10NEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.Name;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.PostalAddress;
import com.ralvovo.ama.service.AppServiceManager;
import com.ralvovo.ama.service.MoneyRetrieverFactory;
import com.ralvovo.ama.service.MoneyRetrieverService;
import com.ralvovo.ama.util.PhoneNumberFormatter;
import com.ralvovo.ama.util.StringUtil;

import java.text.NumberFormat;
import java.util.Currency;

public class CgTextView extends LabeledWidget {

  private TextView textView;

  private TextView prefixView;

  private TextView suffixView;

  public CgTextView(Context context) {
    super(context);
  }

  public CgTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CgTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected final View onCreateContentView(LayoutInflater layoutInflater, ViewGroup widgetContent) {
    // Inflated without attaching; the frame is returned and placing it is left to the caller.
    View rootView = layoutInflater.inflate(R.layout.cg_widget_textview_frame, widgetContent, false /* attachToRoot */);
    prefixView = (TextView) rootView.findViewById(R.id.prefix);
    suffixView = (TextView) rootView.findViewById(R.id.suffix);
    
    ViewGroup contentView = (ViewGroup)rootView.findViewById(R.id.content);
    // createTextView does not attach, so the addView below is what puts the TextView into the
    // content slot; an override must return a view that has no parent.
    textView = createTextView(layoutInflater, contentView);
    contentView.addView(textView);
    return rootView;
  }

  protected TextView createTextView(LayoutInflater layoutInflater, ViewGroup parent) {
    return (TextView) layoutInflater.inflate(R.layout.cg_widget_textview, parent, false /* attachToRoot */);
  }

  @Override
  protected void onStyleView(Context context, AttributeSet attrs) {
    super.onStyleView(context, attrs);
    TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CgTextView);
    String text = styledAttributes.getString(R.styleable.CgTextView_android_text);
    // Set before setMaxLength installs its filter, so android:text longer than maxLength is not
    // cut at this point.
    getTextView().setText(text);
    setPrefix(styledAttributes.getString(R.styleable.CgTextView_prefix));
    setSuffix(styledAttributes.getString(R.styleable.CgTextView_suffix));
    // -1 stands for an absent maxLength attribute, for which setMaxLength adds no filter.
    int maxLength = styledAttributes.getInt(R.styleable.CgTextView_maxLength, -1);
    setMaxLength(maxLength);
    styledAttributes.recycle();
    
    // These listeners exist only once this styling step has run; the hooks they call do nothing
    // unless a subclass overrides them.
    prefixView.setOnClickListener(new View.OnClickListener() {
      
      @Override
      public void onClick(View view) {
        onPrefixClick();
      }
    });
    
    suffixView.setOnClickListener(new View.OnClickListener() {
      
      @Override
      public void onClick(View view) {
        onSuffixClick();
      }
    });
  }
  
  public void setPrefix(String prefix) {
    prefixView.setText((prefix == null) ? "" : prefix );
  }
  
  public void setSuffix(String suffix) {
    suffixView.setText((suffix == null) ? "" : suffix );
  }

  @Override
  public String getValueDisplayText() {
    // Returns the on-screen text rather than the stored value, so a Phone yields its formatted
    // number and a LabelValueBean its label.
    return getTextView().getText().toString();
  }

  @Override
  public void setValue(Object value) {
    super.setValue(value);
  }

  @Override
  protected void updateUIValue(Object value) {
    // Branches are tested in order and the first match wins.
    String text;
    if (value == null) {
      text = "";
    } else if (value.getClass().isEnum()) {
      text = ((L10NEnum)value).toString(getContext());
    } else if (value instanceof LabelValueBean) {
      LabelValueBean b = (LabelValueBean)value;
      // The bean's inner value replaces the stored value via setValueSilently, which notifies the
      // listener without re-running updateUIValue; the label is what gets displayed.
      setValueSilently(b.getValue());
      text = (String)b.getLabel();
    } else if (value instanceof Phone) {
      PhoneNumberFormatter formatter = PhoneNumberFormatter.getInstance();
      text = formatter.format(value.toString());
    } else if (value instanceof Email) {
      setValueSilently(((Email) value).getValue());
      text = value.toString();
    } else if (value instanceof Name) {
      text = value.toString();
    } else if (value instanceof Money) {
      // The Money is rebuilt only for a CgContextActivity whose app code is not "ers": the digital
      // value is kept and the tenant's currency replaces the original. Only the local variable is
      // reassigned, so the stored value keeps its own currency.
      if ((getContext() instanceof CgContextActivity) && !"ers".equals(((CgContextActivity) getContext()).getAppCode())) {
        MoneyRetrieverFactory mrfService = AppServiceManager.getService(MoneyRetrieverFactory.class);
        MoneyRetrieverService retrieverService = mrfService.getMoneyRetrieverService(getContext());
        Currency currency = retrieverService.getCurrency(((CgContext)getContext()).getTenantId());
        value = new Money(((Money) value).getDigitalValue(), currency);
      }
      text = value.toString();
    } else if (value instanceof Float){
      // Default-locale formatting, so 1234.5f shows as 1,234.5 under US English and 1.234,5 under
      // German.
      NumberFormat format = NumberFormat.getInstance();
      text = format.format(value);
    } else if (value instanceof ExtEnum) {
      ExtEnum extEnum = (ExtEnum) value;
      text = extEnum.getItemLabel();
    } else if (value instanceof Bitmap) {
      Bitmap bitmap = (Bitmap)value;
      text = bitmap.prettyPrint(getContext());
    } else if (value instanceof PostalAddress) {
      text = ((PostalAddress) value).getFormattedString();
    } else if (value instanceof Boolean) {
      text = getContext().getString((Boolean) value ? R.string.bdd_system_common_btn_yes : R.string.bdd_system_common_btn_no);
    } else {
      text = value.toString();
    }

    // The text is set before syncTextFixState reads it back; a null value gives an empty string,
    // which hides the prefix and suffix.
    setDisplayText(text);
    syncTextFixState();
  }

  protected void setDisplayText(String text) {
    getTextView().setText(text);
  }
  
  protected void syncTextFixState() {
    CharSequence s = getTextView().getText();
    // GONE rather than INVISIBLE, so an empty value also frees the space the labels would take.
    if (StringUtil.isEmpty(s)) {
      hideTextFix();
    } else {
      showTextFix();
    }
  }
  
  private void showTextFix() {
    prefixView.setVisibility(View.VISIBLE);
    suffixView.setVisibility(View.VISIBLE);
  }
  
  private void hideTextFix() {
    prefixView.setVisibility(View.GONE);
    suffixView.setVisibility(View.GONE);
  }

  public TextView getTextView() {
    return textView;
  }

  @Override
  protected boolean isInputWidget() {
    return false;
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    if (enabled) {
      // A styleMode of -1 picks cg_detail_lable; any other value picks cg_detail_value.
      setStyle(styleMode != -1 ? R.style.cg_detail_value : R.style.cg_detail_lable, getTextView(),
              prefixView, suffixView);
      getTextView().setHintTextColor(getResources().getColor(R.color.textinput_title_hint_textColor));
    } else {
      int backupStyleMode = styleMode;

      // Disabling also forces read-only; the enabled branch does not touch the read-only flag.
      setStyle(R.style.cg_detail_disable, getTextView(), prefixView, suffixView);

      // a disabled text view is always read-only
      setReadOnly(true);
    }
  }

  private void setMaxLength(int maxLength) {
    if (maxLength != -1){
      // setFilters replaces any existing filters, and TextView applies them in later setText calls
      // too, so values displayed afterwards are cut to maxLength characters.
      textView.setFilters((new InputFilter[] { new InputFilter.LengthFilter(maxLength)}));
    }
  }

  @Override
  public void customizeStyle(int styleMode) {
    super.customizeStyle(styleMode);
    // Mode 0 selects the list value style and 1 the detail value style; other modes keep what the
    // base class applied.
    switch (styleMode) {
      case 0:
        setStyle(R.style.cg_list_value, getTextView(), prefixView, suffixView);
        break;
      case 1:
        setStyle(R.style.cg_detail_value, getTextView(), prefixView, suffixView);
        break;
      default:
        break;
    }
  }

  protected void onPrefixClick() {
  }
  
  protected void onSuffixClick() {
  }
}
