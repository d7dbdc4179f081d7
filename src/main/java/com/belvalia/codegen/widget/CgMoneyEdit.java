/*
 * A money input built on CgEditText that keeps the widget's value as a Money in the configured
 * currency, with at most two decimals. While the box has focus it shows the raw number for
 * editing. On losing focus it shows the Money-formatted value. The watcher is enabled on focus
 * gain and disabled on focus loss. Each text change passes through onTextChange, which trims extra
 * decimals, fixes a lone dot and leading zeros, then parses the cleaned text into Money and
 * reports it to an optional ValueChangeCallback. toMoney uses the currency field, which
 * initCurrency sets.
 */
package com.belvalia.codegen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belvalia.codegen.R;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.util.StringUtil;

import java.math.BigDecimal;
import java.util.Currency;

public class CgMoneyEdit extends CgEditText {
    private Currency currency;
    private ValueChangeCallback valueChangeCallback;

    public interface ValueChangeCallback {
        void valueChanged(String value);
    }

    public CgMoneyEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 保留2位小数
    private final int digits = 2;

    @Override
    protected void onStyleView(Context context, AttributeSet attrs) {
        // before the read-only of the layout, which its key listener would undo (making the box focusable again)
        this.setKeyboardType(KeyboardType.UnsignedFloat);
        super.onStyleView(context, attrs);
        
        this.getEditText().setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The value is read before the text is replaced, so both branches below work from
                // the stored amount.
                Object value = CgMoneyEdit.this.getValue();

                if (hasFocus) {
                    if (value != null && value instanceof Money) {
                        double digitalValue = ((Money) value).getDouble();
                        // Zero shows an empty box, and a whole number shows no decimals. For
                        // example, 12.0 shows "12" and 12.5 shows "12.5".
                        if (digitalValue == 0) {
                            CgMoneyEdit.this.getEditText().setText("");
                        } else if (Math.round(digitalValue) - digitalValue == 0 ){
                            CgMoneyEdit.this.getEditText().setText(String.valueOf((long) digitalValue));
                        } else {
                            CgMoneyEdit.this.getEditText().setText(BigDecimal.valueOf(digitalValue).toPlainString());
                        }
                    } else {
                        CgMoneyEdit.this.getEditText().setText("");
                    }

                    // After 50 ms the cursor moves to the end of whatever text is in the box then.
                    CgMoneyEdit.this.getEditText().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            CgMoneyEdit.this.getEditText().setSelection(CgMoneyEdit.this.getEditText().getText().length());                          
                        }}, 50);

                    if(watcher != null){
                        watcher.enable();
                    }
                } else {
                    if(watcher != null){
                        watcher.disable();
                    }

                    // The watcher is already off here. The value read at focus change is stored
                    // back before the formatted text replaces the raw input.
                    CgMoneyEdit.this.setValueSilently(value);

                    if (value == null) {
                        CgMoneyEdit.this.getEditText().setText("");
                    } else if (value instanceof Money) {
                        CgMoneyEdit.this.getEditText().setText(((Money) value).formatString());
                    } else {
                        CgMoneyEdit.this.getEditText().setText(value.toString());
                    }
                }

            }
        });

    }

    /**
     * 设置货币，并用它更新Hint值和当前的金额
     */
    public void initCurrency(Currency currency) {
        this.currency = currency;
        // The hint becomes zero formatted in the given currency.
        Money mo = new Money(new BigDecimal(0), currency);
        this.getEditText().setHint(mo.formatString());

        Object value = this.getValue();
        // An existing Money keeps its number but is rebuilt in the new currency.
        if (value != null && value instanceof Money) {
            this.setValue(new Money(((Money) value).getDigitalValue(), currency));
        }

    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // The hint colour is reset only when enabling. Disabling leaves it as it is.
            this.getTextView().setHintTextColor(getResources().getColor(R.color.i1_textColor));
        }
    }

    private String getEditableText(String inputText) {
        if (StringUtil.isNonEmpty(inputText)) {
            // Commas become dots, then everything except digits and dots is removed. For example,
            // "12,50" becomes "12.50".
            return inputText.toString().replace(",", ".").replaceAll("[^\\d.]+", "");
        } else {
            return "";
        }
    }

    @Override
    protected void onTextChange(String inputText) {
        // Cuts the input to two decimals. For example, "3.456" has its dot at index 1, and 5 - 1 -
        // 1 = 3 > 2, so it becomes "3.45".
        if (inputText.contains(".") && inputText.length() - 1 - inputText.indexOf(".") > digits) {
            inputText = inputText.subSequence(0, inputText.indexOf(".") + digits + 1).toString();
            this.getEditText().setText(inputText);
            this.getEditText().setSelection(inputText.length());
        }

        // A lone "." becomes "0." with the cursor after it.
        if (inputText.trim().substring(0).equals(".")) {
            inputText = "0" + inputText;
            this.getEditText().setText(inputText);
            this.getEditText().setSelection(2);
        }

        // A leading zero not followed by a dot collapses the text to "0" and returns without
        // storing a value. For example, "05" becomes "0".
        if (inputText.startsWith("0")
                && inputText.trim().length() > 1
                && !inputText.substring(1, 2).equals(".")) {
            this.getEditText().setText(inputText.subSequence(0, 1));
            this.getEditText().setSelection(1);
            return;
        }

        // Parses the box's current text, not inputText, so the corrections above are included.
        String value = getEditableText(this.getEditText().getText().toString());
        this.setValueSilently(toMoney(value));
        if (valueChangeCallback != null) {
            valueChangeCallback.valueChanged(value);
        }
    }

    private Money toMoney(String value) {
        try {
            // Empty text gives null. Unparsable text also gives null, because the exception is
            // swallowed.
            if (value.length() == 0) {
                return null;
            }

            return new Money(new BigDecimal(value), currency);
        } catch (Throwable e) {
        }

        return null;
    }

    @Override
    protected void setInputHint(String hint) {
        // override的目的是：不显示系统默认的hint
    }

    public void setValueChangeCallback(ValueChangeCallback valueChangeCallback) {
        this.valueChangeCallback = valueChangeCallback;
    }
}
