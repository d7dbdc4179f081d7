/*
 * Screen that shows a group's applyFlowExpiryDays setting and lets admins edit it. afterViews sets
 * the title, loads the cached ClockCfg for tid through clockCfgDao and fills in the views. A tap
 * leads to setExpireDay, whose dialog checks the number and starts UpdateExpireDayMax. That task
 * sends the value to the server in the background and, only if the call succeeds and a config was
 * loaded, writes the value to the local cache and refreshes the text. tid, isAdmin, clockCfgDao
 * and the view fields are not set in this class and must be filled before afterViews.
 */
package com.belvalia.ccn.android.ui;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.ClockCfgUpdateApplyFlowExpiryDaysArgData;
import com.belvalia.ccn.android.resource.CCN103MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.cache.ClockCfg;
import com.cydador.bdd.android.data.cache.ClockCfgDao;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;

/**
 * onCreate adds nothing; all setup waits for afterViews, which needs the views bound.
 */
public class CCNPlayCardSystemSettingFragment extends AmaFragment implements ActivityRegistered {

    /**
     * 当前天数
     */
    private int updateExpireDay;
    // 是否管理员
    boolean isAdmin;
    /**
     * Used both for the local cache lookup and as the Ids sent with the update request.
     */
    String tid;

    /**
     * 管理员: 到期自动结案天数
     */
    protected TextView expireDayText;

    /**
     * 图标
     */
    protected View expireDayPic;

    /**
     * The row that holds the day text; for non-admins it is disabled, so taps on it are ignored.
     */
    protected LinearLayout expireDayLL;

    ClockCfgDao clockCfgDao;

    /**
     * Null until afterViews loads it, and still null if the lookup fails or finds nothing; in that
     * case the local write in onPostExecute is skipped.
     */
    private ClockCfg clockCfg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void afterViews() {
        initActionBar();
        try {
            // The group's cached config, whichever domain it was cached under (a group's tid is its
            // domain's did only in an org). On SQLException clockCfg stays null, and the day text is
            // then left unset.
            clockCfg = clockCfgDao.queryClockCfgByTid(tid);
        } catch (SQLException e) {
            // The failure is only logged; the screen still opens, with the day text unset.
            e.printStackTrace();
        }
        initUI(isAdmin);
    }

    private void initActionBar() {
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.ccn_101m_1_listItem_sysConfig);
        }
    }

    private void initUI(boolean isAdmin) {
        if(null != clockCfg) {
            // The number is concatenated to an empty string to give text; 30 shows as "30".
            expireDayText.setText("" + clockCfg.applyFlowExpiryDays);
        }
        // Non-admins still see the value, but the row is disabled and its icon hidden.
        if (!isAdmin) {
            expireDayLL.setEnabled(false);
            expireDayPic.setVisibility(View.GONE);
        } else {
            expireDayLL.setEnabled(true);
            expireDayPic.setVisibility(View.VISIBLE);
        }
    }

    private void updateUI(ClockCfg clockCfg) {
        if (clockCfg != null) {
            expireDayText.setText("" + clockCfg.applyFlowExpiryDays);
        }
    }

    protected void clickExpireDay() {
        setExpireDay();
    }

    protected void setExpireDay() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final EditText edittext = new EditText(getActivity());
        // Number keyboard: digits only, with no sign or decimal point.
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Prefilled with the current text, which is empty if clockCfg was not loaded.
        edittext.setText(expireDayText.getText());
        builder.setMessage(getContext().getString(R.string.ccn_101m_1_listItem_postClockAllowance));
        builder.setCustomTitle(null);
        builder.setView(edittext);

        builder.setPositiveButton(getString(R.string.abs_system_button_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = edittext.getText().toString();
                        // TextUtils.isDigitsOnly is true for an empty string, so emptiness needs
                        // its own check; either failure shows an error toast and sends nothing.
                        if (!TextUtils.isDigitsOnly(value) || StringUtil.isEmpty(value)) {
                            MessageUtil.showSystemErrorToastNoTrack(getActivity());
                            return;
                        } else if (value.length() > 5) {
                            // More than five digits closes the dialog silently with no request;
                            // the limit also keeps parseInt in int range, since the largest
                            // accepted value is 99999.
                            return;
                        }

                        UpdateExpireDayMax updateExpireDayMax = new UpdateExpireDayMax(
                                getActivity());
                        // Parses the checked string, so "07" becomes 7.
                        updateExpireDayMax.execute(Integer.parseInt(value));
                    }
                });

        builder.setNegativeButton(R.string.abs_system_button_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 什么都不做, 对话框后台自动关闭
                    }
                });
        builder.show();
    }

    /**
     * 更新事后补卡允许的最大值
     */
    private class UpdateExpireDayMax extends AccAsyncTask<Integer, Void, RestResult<Object>> {

        public UpdateExpireDayMax(Context ctx) {
            super(ctx);
        }

        @Override
        protected RestResult<Object> doInBackground(Integer... params) {
            Ids ids = new Ids().tid(tid);
            ClockCfgUpdateApplyFlowExpiryDaysArgData arg = new ClockCfgUpdateApplyFlowExpiryDaysArgData();
            arg.applyFlowExpiryDays = params[0];

            // Kept in the outer field so onPostExecute, on the main thread, writes the same number
            // to the cache.
            updateExpireDay = params[0];

            // A synchronous call is used because doInBackground already runs off the main thread;
            // tid travels in Ids and the day count in the argument.
            return RestRscHolder.getObjectMap(CCN103MRsc.class).updateApplyFlowExpiryDaysSync(arg, ids);

        }

        @Override
        protected void onPostExecute(RestResult<Object> result) {
            super.onPostExecute(result);
            // The cache changes only after the server reports success and only when a config was
            // loaded; otherwise the text keeps its old value.
            if (result.isSuccess() && clockCfg != null) {
                try {
                    clockCfg.applyFlowExpiryDays = updateExpireDay;
                    // On SQLException the text is not refreshed, although the server has already
                    // accepted the value.
                    clockCfgDao.update(clockCfg);
                    updateUI(clockCfg);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
