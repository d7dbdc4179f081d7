/*
 * An approval row for expense items. It sets the expense type label, shows the form subject as the
 * first line and the formatted amount as the second, and always leaves the third line empty. The
 * currency comes from the amount itself when it has a code, and otherwise from moneyDataRetriever
 * for the item's tid.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.EformSourceAppEnum;
import com.belvalia.bpm.android.data.ProcessEbo;
import com.belvalia.bpm.android.data.TodoEbo;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.util.StringUtil;

import java.util.Currency;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD779MERSApprovalItemView extends BDD779MApprovalItemView {

    private final static Logger logger = LoggerFactory.getLogger(BDD779MERSApprovalItemView.class);

    public BDD779MERSApprovalItemView(Context context) {
        super(context);
    }

    public BDD779MERSApprovalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDD779MERSApprovalItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected String getContent1(AmaEbo item){

        if(item instanceof ProcessEbo){
            return ((ProcessEbo)item).eformSubject;
        } else if(item instanceof TodoEbo){
            return ((TodoEbo)item).eformSubject;
        } else
            return "";
    }

    @Override
    protected String getContent2(AmaEbo item){

        // Both item types pass eformAmount and tid to formatMoneyByCurrency; other items get an
        // empty line.
        if(item instanceof ProcessEbo){
            ProcessEbo processItem = (ProcessEbo)item;
            return formatMoneyByCurrency(processItem.eformAmount, processItem.tid);
        } else if(item instanceof TodoEbo){
            TodoEbo todo = (TodoEbo)item;
            return formatMoneyByCurrency(todo.eformAmount, todo.tid);
        } else
            return "";
    }

    @Override
    protected String getContent3(AmaEbo item){

        // initContentView still adds the third text view, which simply receives this empty text.
        return "";
    }

    @Override
    protected void fillApproveItem(AmaEbo item) {
        setType();
    }

    protected void setType() {
        tv_type.setText(EformSourceAppEnum.Ers.toString(context));
        tv_type.setBackgroundResource(R.drawable.ic_bdd779m_expenselabel);
        tv_type.setTextAppearance(context, R.style.lexp);
    }

    // Uses the amount's own currency if set, otherwise the tenant's currency
    private String formatMoneyByCurrency(Money money, String tid){
        logger.debug("formatMoneyByCurrency");

        // A missing amount gives an empty line rather than a formatted zero.
        if(money == null){
            return "";
        }

        if(!StringUtil.isEmpty(money.getCurrencyCode())){
            // Currency.getInstance throws IllegalArgumentException for a code it does not know as
            // an ISO 4217 code, and nothing here catches it.
            return new Money(money.getDigitalValue(), Currency.getInstance(money.getCurrencyCode())).toString();
        }

        // Builds a new Money from the same digital value with the fallback currency, so only the
        // currency used for formatting changes.
        return new Money(money.getDigitalValue(), moneyDataRetriever.getCurrency(tid)).toString();
    }
}
