/*
 * An approval row for attendance-punch items. It sets the attendance type label and fills three
 * lines: the localized process name, the punch type derived from eformCategory, and the requested
 * punch time read from the eformExtraInfo JSON. Any missing or unparsable value gives an empty
 * line rather than an error.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.EformSourceAppEnum;
import com.belvalia.bpm.android.data.ProcessEbo;
import com.belvalia.bpm.android.data.TodoEbo;
import com.belvalia.ccn.android.data.PunchTypeEnum;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD779MCCNApprovalItemView extends BDD779MApprovalItemView {

    private final static Logger logger = LoggerFactory.getLogger(BDD779MCCNApprovalItemView.class);

    public BDD779MCCNApprovalItemView(Context context) {
        super(context);
    }

    public BDD779MCCNApprovalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDD779MCCNApprovalItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected String getContent1(AmaEbo item){
        if(item instanceof ProcessEbo){
            return ((ProcessEbo)item).procNameL10n;
        } else if(item instanceof TodoEbo){
            return ((TodoEbo)item).procNameL10n;
        } else
            return "";
    }

    @Override
    protected String getContent2(AmaEbo item){
        // Both item types pass eformCategory through setContent2; other items get an empty line.
        if(item instanceof ProcessEbo){
            return setContent2(((ProcessEbo)item).eformCategory);
        } else if(item instanceof TodoEbo){
            return setContent2(((TodoEbo)item).eformCategory);
        } else
            return "";
    }

    @Override
    protected String getContent3(AmaEbo item){
        if(item instanceof ProcessEbo){
            ProcessEbo process = (ProcessEbo)item;
            // Skips JSON parsing entirely when there is no extra info.
            if (StringUtil.isEmpty(process.eformExtraInfo))
                return "";
            else
                return setContent3(process.eformExtraInfo);
        } else if(item instanceof TodoEbo){
            TodoEbo todoItem = (TodoEbo)item;
            if (StringUtil.isEmpty(todoItem.eformExtraInfo))
                return "";
            else
                return setContent3(todoItem.eformExtraInfo);
        } else
            return "";
    }

    @Override
    protected void fillApproveItem(AmaEbo item) {
        // The item is not used; each bind only resets the type label.
        setType();
    }

    private String setContent2(String eformCategory){
        // The empty check runs first, so PunchTypeEnum.getEnum is never called with an empty
        // category.
        if(StringUtil.isEmpty(eformCategory)){
            return "";
        } else{
            return PunchTypeEnum.getEnum(eformCategory).toString(getContext());
        }
    }

    /**
     * Sets the label text, background drawable and text style together, so a reused row never
     * mixes the label styling of another row type.
     */
    protected void setType() {
        tv_type.setText(EformSourceAppEnum.Ccn.toString(context));
        tv_type.setBackgroundResource(R.drawable.ic_attendance_label);
        tv_type.setTextAppearance(context, R.style.lccn);
    }

    /**
     * Expects a JSON object whose "reqPunchTime" key holds a string. Malformed JSON or a missing
     * key throws JSONException, which is caught here and gives an empty line. A parse failure
     * inside getDateByString instead hands null on to getTimeFormated.
     */
    private String setContent3(String eformExtraInfo){
        try {
            logger.debug("eformExtraInfo1 : "+eformExtraInfo);
            JSONObject jsonObject = new JSONObject(eformExtraInfo);
            Date dateCardTime = getDateByString(jsonObject.getString("reqPunchTime"));
            return getTimeFormated(dateCardTime, 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The pattern needs the zone offset straight after the seconds with no space, in the RFC 822
     * form such as +0800. Any parse error is logged at debug level and gives null.
     */
    private Date getDateByString(String dateStr){

        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
        try {
            return sdf.parse(dateStr);
        } catch (Exception e) {
            logger.debug(""+e);
        }
        return null;
    }

}
