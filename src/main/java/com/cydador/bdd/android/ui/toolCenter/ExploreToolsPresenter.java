/*
 * Presenter for the explore-tools screen. bind stores the view, the did and whether the app is a
 * work type; init then sets the title, sets up quick start for work-type apps, and starts an async
 * fetch of every tool for that did. On success, the fetched tools are split into basic (type
 * Default) and optional lists, and the view is told to show the optional tab. The tab handlers
 * refresh the shown list and mark the tab, and in work-type apps they also set the quick-start
 * banner.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.ExploreToolsData;
import com.belvalia.bdd.api.android.data.GroupToolData;
import com.belvalia.bdd.api.android.data.InfoTypeEnum;
import com.belvalia.bdd.api.android.resource.BDD765MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LocaleEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.AppType;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ExploreToolsPresenter implements ToolStoreContract.Presenter {

    public static final Logger logger = LoggerFactory.getLogger(ExploreToolsPresenter.class);

    private ToolStoreContract.View view;

    private BDD765MRsc bdd765MRsc;
    private CoreApplication app;
    /**
     * Replaced by the fetched list; the two lists below are filled from it and handed out directly
     * by the getters.
     */
    private List<GroupToolData> toolDataList = new ArrayList<GroupToolData>();
    private List<GroupToolData> toolDataListForBasic = new ArrayList<GroupToolData>();
    private List<GroupToolData> toolDataListForOptional = new ArrayList<GroupToolData>();
    private boolean isWorkType = false;
    private String did;

    @Override
    public void bind(ToolStoreContract.View view, String did, Context context) {
        this.view = view;
        this.did = did;
        isWorkType = AppType.isWorkType(context);
        init();
    }

    public void init() {
        inject();
        // inject must run before this line because app is read here.
        view.setTitle(app.getString(R.string.bdd_735m_1_header_tools));
        if (isWorkType) {
            view.initQuickStart();
        }

        getToolDataList();
    }

    private void getToolDataList() {
        new GetToolListTask(app).execute();
    }

    private void classifyToolsDataList() {
        for (GroupToolData data : toolDataList) {
            // Type Default goes to the basic list; every other type goes to optional.
            switch (data.type) {
            case Default:
                toolDataListForBasic.add(data);
                break;
            default:
                toolDataListForOptional.add(data);
                break;
            }
        }
    }

    private void initToolList() {
        // After classification, the optional tab is the one shown first.
        view.onOptionalTabClicked();
    }

    private void inject() {
        app = CoreApplication_.getInstance();
        bdd765MRsc = RestRscHolder.getObjectMap(BDD765MRsc.class);
    }

    @Override
    public void onInfoItemClicked() {
        view.StartExploreToolInfoPage(InfoTypeEnum.InfoToolIntro.toString(app), Utils.getToolIntroUrl());
    }

    @Override
    public void onBasicTabClicked() {
        view.refreshToolDataList(getToolListForBasic());
        view.checkTab(R.id.tools_basic);
        if (isWorkType) {
            // The basic quick-start banner is shown only for the zh_TW locale and hidden
            // otherwise; in non-work-type apps it is left untouched.
            if (Utils.isCurrentLocal(app, LocaleEnum.zh_TW)) {
                view.setQuickStartVisibility(true);
                view.setQuickStart(R.drawable.img_tool_basic, R.string.bdd_765m_1_info_docBasicToolTitle);
            }
            else {
                view.setQuickStartVisibility(false);
            }
        }
    }

    @Override
    public void onOptionalTabClicked() {
        view.refreshToolDataList(getToolListForOptional());
        view.checkTab(R.id.tools_optional);
        if (isWorkType) {
            view.setQuickStartVisibility(true);
            view.setQuickStart(R.drawable.img_tool_advanced, R.string.bdd_765m_1_info_docAdvancedToolTitle);
        }
    }

    @Override
    public void onQuickStartClicked(int tabId) {
        // Any tab id other than tools_basic maps to the advanced-tool document.
        InfoTypeEnum ite = tabId == R.id.tools_basic ? InfoTypeEnum.DocsQuickStartBasicTool : InfoTypeEnum.DocsQuickStartAdvancedTool;
        view.openQuickStartpdf(Utils.getInfoTypeUrl(ite));
    }

    @Override
    public List<GroupToolData> getToolListForBasic() {
        return toolDataListForBasic;
    }

    @Override
    public List<GroupToolData> getToolListForOptional() {
        return toolDataListForOptional;
    }

    private class GetToolListTask extends AccAsyncTask<Void, Void, RestResult<ExploreToolsData>> {

        GetToolListTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<ExploreToolsData> doInBackground(Void... params) {
            // The fetch is scoped to the did given to bind.
            Ids ids = new Ids().did(did);
            return bdd765MRsc.exploreAllToolsSync(ids);
        }

        @Override
        protected void onPostExecute(RestResult<ExploreToolsData> result) {
            super.onPostExecute(result);
            // On failure the lists stay empty and no tab is selected.
            if (result.isSuccess()) {
                toolDataList = result.getEntity().tools;
                classifyToolsDataList();
                initToolList();
            }
            else {
                logger.error("maybe RestResult getEntity() is null");
            }
        }
    }
}
