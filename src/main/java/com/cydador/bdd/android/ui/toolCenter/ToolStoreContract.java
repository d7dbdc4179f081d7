/*
 * Contract between the explore-tools screen and its presenter. The presenter pushes the title, tab
 * state, quick-start banner and tool lists to View, and View forwards tab, info and quick-start
 * clicks to Presenter. In ExploreToolsPresenter, bind must come first because it stores the view
 * that every other method uses.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.content.Context;

import com.belvalia.bdd.api.android.data.GroupToolData;

import java.util.List;

interface ToolStoreContract {

    interface View {

        void bind();

        void onBasicTabClicked();

        void onOptionalTabClicked();

        void checkTab(int tabId);

        void setQuickStartVisibility(boolean visible);

        void openQuickStartpdf(String url);

        void setQuickStart(int imageId, int textId);

        void refreshToolDataList(List<GroupToolData> toolDataList);

        void initQuickStart();

        void setTitle(String title);

        void StartExploreToolInfoPage(String bookmarkTitle, String redirectUrl);
    }

    interface Presenter {

        void bind(View view, String did, Context context);

        void onInfoItemClicked();

        void onBasicTabClicked();

        void onOptionalTabClicked();

        /**
         * tabId is a view id; ExploreToolsPresenter treats tools_basic as basic and any other id
         * as advanced.
         */
        void onQuickStartClicked(int tabId);

        List<GroupToolData> getToolListForBasic();

        List<GroupToolData> getToolListForOptional();
    }
}
