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

public class BDD779MOTSApprovalItemView extends BDD779MApprovalItemView {

    private static final Logger logger = LoggerFactory.getLogger(BDD779MOTSApprovalItemView.class);

    public BDD779MOTSApprovalItemView(Context context) {
        super(context);
    }

    public BDD779MOTSApprovalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDD779MOTSApprovalItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected String getContent1(AmaEbo amaEbo) {
        if(amaEbo instanceof ProcessEbo)
            return ((ProcessEbo)amaEbo).eformCategoryL10n;
        if(amaEbo instanceof TodoEbo)
            return ((TodoEbo)amaEbo).eformCategoryL10n;
        return "";
    }

    @Override
    protected String getContent2(AmaEbo amaEbo) {
        if(amaEbo instanceof ProcessEbo)
            return ((ProcessEbo)amaEbo).eformDurationStr;
        if(amaEbo instanceof TodoEbo)
            return ((TodoEbo)amaEbo).eformDurationStr;
        return "";
    }

    @Override
    protected String getContent3(AmaEbo amaEbo) {
        if(amaEbo instanceof ProcessEbo)
            return ((ProcessEbo)amaEbo).timeDuration;
        if(amaEbo instanceof TodoEbo)
            return ((TodoEbo)amaEbo).timeDuration;
        return "";
    }

    @Override
    protected void fillApproveItem(AmaEbo amaEbo) {
        logger.debug("fillApproveItem");
        // The record is ignored; only the overtime label is applied.
        setType();
    }

    /**
     * Dereferences tv_type three times without a null check, so the view must be bound before this
     * runs.
     */
    protected void setType() {
        tv_type.setText(EformSourceAppEnum.Ots.toString(context));
        tv_type.setBackgroundResource(R.drawable.ic_bdd779m_overtimelabel);
        tv_type.setTextAppearance(context, R.style.lots);
    }
}
