/*
 * Fills the Create102M4 form from a `ClockPunchReqEbo` passed in the fragment arguments. The punch
 * time is set to that day's work time, or to midnight of the punch date when there is none, and
 * the type field is filled and locked. When data is collected, the passed type and request ids are
 * copied back. A `ClockingMethodSelector` for the punch-point field is built in `bindDataToUI` and
 * used by the save, activity-result and menu handlers; after a save, navigation depends on the
 * page that opened this one.
 */
package com.belvalia.ccn.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.ui.ccn101m3.ClockingMethodSelector;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.fragment.ValidationException;
import com.belvalia.codegen.widget.CgDateTimePicker;
import com.belvalia.codegen.widget.CgEditText;
import com.belvalia.codegen.widget.CgTextView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.RequestCodeStore;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CCNCreate102M4Fragment extends CCNCreate102M4CoreFragment {

    /**
     * The entity passed in the arguments, or null when none was given; most of the form logic
     * branches on it.
     */
    private ClockPunchReqEbo clockEbo;
    protected ErrorMessageUtil errorMessageUtil;
    private ClockingMethodSelector punchPointPickerHandler;

    private static final Logger logger = LoggerFactory.getLogger(CCNCreate102M4Fragment.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // `get` returns null when the key is missing, which leaves the plain create behaviour.
        clockEbo = (ClockPunchReqEbo) args.get("ARG_KEY_EBO");

    }

    @Override
    protected void bindDataToUI(ClockPunchReqEbo ebo, Map<String, List<?>> refDataMap, View formUI) {
        if (clockEbo != null)
            ebo = clockEbo;
        super.bindDataToUI(ebo, refDataMap, formUI);
        // Without a form view, nothing further is bound and no picker handler is made.
        if (formUI == null) return;
        punchPointPickerHandler =
                new ClockingMethodSelector(this, (CgEditText) formUI.findViewById(R.id.ccn_create102m4_field_punchpoint), getCgContext().getTenantId());
        logger.debug("bindDataToUI clockEbo="+clockEbo);
        if (clockEbo == null)
            return;

        CgDateTimePicker dateTimePicker = (CgDateTimePicker) formUI.findViewById(R.id.ccn_create102m4_field_reqpunchtime);
        // The picker is set to time-only mode.
        dateTimePicker.setMode(CgDateTimePicker.MODE_TIME);
        if(clockEbo.punchDate != null && clockEbo.type != null) {
            // Only looked up when both date and type are known; otherwise the picker keeps
            // whatever the base binding set.
            Date date = CCNUtil.getTheDayWorkTime(getActivity(), getCgContext().getTenantId(), clockEbo.punchDate, clockEbo.type);
            if (date == null) {
                // no work time for that day: fall back to midnight of the punch date
                date = clockEbo.punchDate;
                // `date` is the same object as `clockEbo.punchDate`, so the held entity is changed
                // too. For example, 14:37:12 on the punch day becomes 00:00:00 that day, with
                // milliseconds untouched.
                date.setHours(0);
                date.setSeconds(0);
                date.setMinutes(0);
            }
            dateTimePicker.setValue(date);
        }

        CgTextView typeWidget = (CgTextView) formUI.findViewById(R.id.ccn_create102m4_field_type);
        if (clockEbo.type != null)
            typeWidget.setValue(clockEbo.type.toString(getActivity()));
        // The type field is disabled even when no type was passed.
        typeWidget.setEnabled(false);

        //最後統一reset value change
        resetValueChange(dateTimePicker, typeWidget);
    }

    @Override
    protected void collectDataFromUI(Object ebo) throws ValidationException {
        // Cast relies on the base collecting into a `ClockPunchReqEbo`.
        super.collectDataFromUI(ebo);
        ClockPunchReqEbo clock = (ClockPunchReqEbo) ebo;
        // keep the original type when the form left it empty
        if (clock.type == null && clockEbo != null && clockEbo.type != null)
            clock.type = clockEbo.type;

        // Whatever the form gave for these fields is overwritten by the passed entity's request
        // ids.
        if(clockEbo != null) {
            clock.reqOid = clockEbo.reqOid;
            clock.reqOidEnc = clockEbo.reqOidEnc;
        }
    }

    @Override
    protected void onSaveEntitySuccess(ClockPunchReqEbo newData) {
        hideSoftKeyboard();
        logger.debug(getFromPageId());
        // When detached, or coming from another page, the default success handling runs.
        // "List113M2" closes the activity, and "View113M3" moves to that page with
        // `RESULT_ENTITY_UPDATED`.
        if(getActivity() != null) {
            if(getFromPageId().equals("List113M2")) {
                getActivity().finish();
                return;
            } else if (getFromPageId().equals("View113M3")) {
                ((CgContext)getActivity()).goToNextPage(this, "ccn", "View113M3", null, RequestCodeStore.RESULT_ENTITY_UPDATED);
                return;
            }
        }
        super.onSaveEntitySuccess(newData);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker sees each result after the base fragment has handled it.
        punchPointPickerHandler.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected RestResult<ClockPunchReqEbo> saveEntityBG(ClockPunchReqEbo ebo, Ids ids)
    {
        // The picker gets the entity before the save request is built from it.
        punchPointPickerHandler.saveEntityBG(ebo);

        return super.saveEntityBG(ebo, ids);
    }

    @Override
    public boolean onOptionsItemSelected(long itemId) {
        // The picker handles the item first; true means it was consumed and the base is skipped.
        if (punchPointPickerHandler.onOptionsItemSelected(requireActivity(), itemId))
            return true;

        return super.onOptionsItemSelected(itemId);
    }
}
