package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.EformSourceAppEnum;
import com.belvalia.bpm.android.data.ProcessEbo;
import com.belvalia.bpm.android.data.TodoEbo;
import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD779MRFAApprovalItemView extends BDD779MApprovalItemView {
    private final static Logger logger = LoggerFactory.getLogger(BDD779MRFAApprovalItemView.class);

    public BDD779MRFAApprovalItemView(Context context) {
        super(context);
    }

    public BDD779MRFAApprovalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDD779MRFAApprovalItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected String getContent1(AmaEbo ebo) {
        if(ebo instanceof ProcessEbo) {
            return ((ProcessEbo)ebo).eformCategoryL10n;
        } else if (ebo instanceof TodoEbo) {
            return ((TodoEbo)ebo).eformCategoryL10n;
        }
        // Neither known item type matched, so the first line is left blank instead of null.
        return "";
    }

    @Override
    protected String getContent2(AmaEbo ebo) {
        if(ebo instanceof ProcessEbo) {
            return ((ProcessEbo)ebo).eformSubject;
        } else if (ebo instanceof TodoEbo) {
            return ((TodoEbo)ebo).eformSubject;
        }
        return "";
    }

    /**
     * The third content line is always blank for this item type.
     */
    @Override
    protected String getContent3(AmaEbo ebo) {
        return "";
    }

    @Override
    protected void fillApproveItem(AmaEbo ebo) {
        logger.debug("fillApproveItem");
        setType();
    }

    /**
     * Sets the label's text, background and text style together; tv_type must already be bound, or
     * this throws.
     */
    protected void setType(){
        tv_type.setText(EformSourceAppEnum.Rfa.toString(context));
        tv_type.setBackgroundResource(R.drawable.ic_rfa_label);
        tv_type.setTextAppearance(context, R.style.lrfa);
    }

}
