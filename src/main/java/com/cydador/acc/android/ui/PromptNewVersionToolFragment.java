/*
 * Fragment that fills a TextView with a prompt built from an app's localized display name and the
 * latest app version. initViews hides the bottom tab when hosted by BDD713M1InGroupFrameActivity,
 * reads the name for appCode from appIconDao, then asks BDD898MRsc for the version status through
 * a cache-first callback. Both the cached and the fresh result go to updateText, so appCode,
 * appIconDao and text must be set before initViews runs.
 */
package com.cydador.acc.android.ui;

import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.AppVersionStatusData;
import com.belvalia.bdd.api.android.resource.BDD898MRsc;
import com.cydador.bdd.android.data.cache.AppIconDao;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;

import java.sql.SQLException;

public class PromptNewVersionToolFragment extends AmaFragment<BDD713M1InGroupFrameActivity>
{
    protected String appCode;

    protected AppIconDao appIconDao;

    private String appLocaleDispName;

    protected TextView text;

    protected void initViews()
    {
        if (this.getActivity() instanceof BDD713M1InGroupFrameActivity)
        {
            this.getActivityInstance().setBottomTabVisible(false);
        }

        try
        {
            // On SQLException the name stays null and the formatted prompt shows "null" in its
            // place.
            appLocaleDispName = appIconDao.getLocaleDispName(appCode);
        } catch (SQLException e)
        {
            e.printStackTrace();
        }

        BDD898MRsc bdd898mRsc = RestRscHolder.getObjectMap(BDD898MRsc.class);
        // The cached result and then the fresh result may each update the text, and the later call
        // overwrites the earlier one.
        bdd898mRsc.checkVersionStatusAsync(null, new CacheFirstApiCallback<AppVersionStatusData>(this)
        {
            @Override
            public void onCacheFound(RestResult<AppVersionStatusData> result)
            {
                updateText(result.getEntity());
            }

            @Override
            public void onSuccess(RestResult<AppVersionStatusData> result)
            {
                updateText(result.getEntity());
            }
        });
    }

    protected void updateText(AppVersionStatusData result)
    {
        // A result without an entity leaves the current text unchanged.
        if (result == null)
            return;
        String latestAppVersion = result.latestAppVersion;
        this.text.setText(getString(R.string.bdd_system_common_ppContent_newVersionTool, appLocaleDispName, latestAppVersion));
    }
}
