/*
 * Turns each row of the 402M10 event-item grid into a quantity editor with a live subtotal.
 * bindDataToUI fills the quantity from userBuyQuantity and hides the description. It recomputes
 * the subtotal as quantity times price whenever the text changes, and it wires plus and minus
 * buttons that edit the text and so trigger that recomputation. collectDataFromGridItem later
 * parses the same text, checks it against maxQty, shows or hides the row's notice and writes the
 * result back to userBuyQuantity.
 */
package com.cydador.gbs.android.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.fragment.ValidationException;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.CgWidget;
import com.cydador.gbs.android.data.EventItemEbo;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.util.StringUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GBSGrid402M10Fragment extends GBSGrid402M10CoreFragment {

    private static final Logger logger = LoggerFactory.getLogger(GBSGrid402M10Fragment.class);
  

    /**
     * Holds the last subtotal computed. Every row this fragment binds shares it, and each bind or
     * text change overwrites it.
     */
    private Money money;

    @Override
    protected void bindDataToUI(EventItemEbo ebo, Map<String, List<?>> dataKey2ObjListMap, View view) {
        super.bindDataToUI(ebo, dataKey2ObjListMap, view);
        logger.debug("ebo="+ebo);
        final ImageView addButton = (ImageView) view.findViewById(R.id.img_add);
        final ImageView minusButton = (ImageView) view.findViewById(R.id.img_minus);
        final EditText edit_amount = (EditText) view.findViewById(R.id.edit_amount);
        final CgTextView cgtv_subtotal = (CgTextView) view.findViewById(R.id.gbs_grid402m10_field_subtotal);
        final CgWidget cgwidget_desc = (CgWidget) view.findViewById(R.id.gbs_grid402m10_field_itemdesc);
        // For example, a stored quantity of 3 with a price of 2.5 shows 3 and a subtotal of 7.5.
        // With no stored quantity, the field and the subtotal keep what super bound.
        if (ebo.userBuyQuantity != null) {
            edit_amount.setText(ebo.userBuyQuantity + "");
            double price = (double) ebo.userBuyQuantity.intValue() * ebo.price.getDouble();
            BigDecimal x = new BigDecimal(price);
            money = new Money(x, GBSUtils.getCurrency(getActivity()));
            cgtv_subtotal.setValue(money);
            cgtv_subtotal.resetValueChange();

        }

        cgwidget_desc.setVisibility(View.GONE);

        edit_amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Valid digits recompute the subtotal, and empty text resets it to zero. Text that
                // does not parse as an int leaves the previous subtotal on screen.
                if ((edit_amount.getText() != null) && !(edit_amount.getText().toString().equals(""))) {
                    try {
                        double price = (double) Integer.parseInt(edit_amount.getText().toString()) * ebo.price.getDouble();
                        BigDecimal x = new BigDecimal(price);
                        money = new Money(x, GBSUtils.getCurrency(getActivity()));
                        cgtv_subtotal.setValue(money);
                    } catch (Exception ex) {
                        //輸入非數字 
                    }

                }//end if
                else {

                    BigDecimal x = new BigDecimal(0);
                    money = new Money(x, GBSUtils.getCurrency(getActivity()));
                    cgtv_subtotal.setValue(money);
                }
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or unparseable text counts as 0, so a press on plus writes 1.
                int amount = 0;
                if ((edit_amount.getText() != null) && !(edit_amount.getText().toString().equals(""))) {
                    try {
                        amount = Integer.parseInt(edit_amount.getText().toString());
                    } catch (Exception ex) {
                    }

                }
                amount++;

                if (amount < 0) amount++;
                // Setting the text fires the TextWatcher above, which updates the subtotal.
                edit_amount.setText(amount + "");
            }
        });

        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int amount = 0;
                if ((edit_amount.getText() != null) && !(edit_amount.getText().toString().equals(""))) {
                    try {
                        amount = Integer.parseInt(edit_amount.getText().toString());
                    } catch (Exception c) {
                    }

                }
                amount--;
                // Keeps the count from going below zero: 0 becomes -1 and is raised back to 0,
                // while 4 simply becomes 3.
                if (amount < 0) amount++;
                edit_amount.setText(amount + "");
            }

        });

    }

    /**
     * Empty quantity or text that does not parse fails validation.
     */
    @Override
    protected void collectDataFromGridItem(EventItemEbo ebo, View view)
            throws ValidationException {


        super.collectDataFromGridItem(ebo, view);
        EditText edit_amount = (EditText) view.findViewById(R.id.edit_amount);
        TextView tv_notice = (TextView) view.findViewById(R.id.text_notice);
        int amount = 0;
        // Empty text throws without showing the notice; only the maxQty check explains itself to
        // the user.
        if (StringUtil.isEmpty(edit_amount.getText().toString())) {
            throw new ValidationException();
        }
        try {
            amount = Integer.parseInt(edit_amount.getText().toString());
        } catch (Exception ex) {
            logger.debug("input error");
            throw new ValidationException();
        }

        // With maxQty 5, an entry of 6 shows the limit message with 5 filled in and rejects the
        // row, while 5 passes. A null maxQty skips the upper limit.
        if (ebo.maxQty != null) {
            if (amount > ebo.maxQty) {
                tv_notice.setText(getString(R.string.gbs_system_msg_maxLimit, ebo.maxQty));
                tv_notice.setVisibility(View.VISIBLE);
                throw new ValidationException();
            }

        }
        // A valid row hides any notice left from an earlier failed attempt before its quantity is
        // stored.
        tv_notice.setVisibility(View.GONE);

        ebo.userBuyQuantity = amount;

    }
}
