/*
 * Shows the detail page for one tool identified by appCode. Once injection is done the current
 * domain id is stored, and after views are bound the action bar title is set and the tool info is
 * requested from the REST resource. A successful result is kept in toolData and handed to one init
 * method per section: icon, user guide, name, guide link, support badges, description, preview
 * images and the role list. Click handlers open a how-to-enable dialog or a role explanation
 * dialog, open the user guide URL, launch another app, or open a role detail screen.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupToolData;
import com.belvalia.bdd.api.android.data.GroupToolRoleData;
import com.belvalia.bdd.api.android.data.SkyAppTypeEnum;
import com.belvalia.bdd.api.android.data.SupportBrandTypeEnum;
import com.belvalia.bdd.api.android.data.ToolGetSimpleToolInfoArgData;
import com.belvalia.bdd.api.android.resource.BDD765MRsc;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.AppIconSVGUrlSource;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.LaunchOtherAppUtil;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.common.android.widget.ImagesPreviewLayout;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Id: BDD765M.2
 * Name: Applications - Explore Tool Info - View
 */
public class BDD765M2ExploreToolInfoFragment extends AmaFragment<SingleFragmentActivity>{

    /**
     * Role code of the placeholder entry; clicks on a role with this code are ignored in
     * initRoleInfoList.
     */
    private static final String NO_ROLE_CODE = "NO_ROLE";
    private static final Logger logger = LoggerFactory.getLogger(BDD765M2ExploreToolInfoFragment.class);

    /**
     * Code of the tool to show; it is the lookup key in getToolInfo and is passed on when opening
     * role details.
     */
    protected String appCode;

    protected BddSVGImageView icon;
    protected TextView appName;
    protected View guide;
    protected LinearLayout supportType_belvalia;
    protected LinearLayout supportType_workdo;
    protected TextView description;
    protected ImagesPreviewLayout previewLayout;
    protected LinearLayout roleInfoList;
    /**
     * Role section views that are made visible only for non-Default tool types; the list is
     * assigned during view binding and is null before it.
     */
    protected List<View> rolesInfoBlock;
    /**
     * Separator and row of the user guide, shown or hidden together depending on whether the tool
     * has a guide path.
     */
    protected List<View> userGuideViews;
    protected SkyMobileSetting setting;
    protected DisplayUtil displayUtil;
    /**
     * Current domain id, captured in afterInject and sent as the Ids scope of the info request.
     */
    private String did;
    /**
     * Last loaded tool; stays null until bindData receives a non-null entity.
     */
    private GroupToolData toolData;

    protected void onDownloadClicked() {
        LaunchOtherAppUtil launcher = new LaunchOtherAppUtil(getActivity());
        launcher.goOtherApp();
    }

    protected void onGuideClicked(){
        showEnableToolGuideDialog();
    }

    protected void onUserGuideClick() {
        // Does nothing before a tool is loaded; with no path it only logs at debug level,
        // otherwise it hands the URI to an ACTION_VIEW activity.
        if (toolData != null) {
            if (toolData.userGuidePath != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(toolData.userGuidePath)));
            } else {
                logger.debug(String.format("[onUserGuideClick] [%s] click user guide not working: toolData.userGuidePath is null", toolData.appCode));
            }
        }
    }

    protected void onRolesHeaderInfoClick() {
        DialogHelper dialogHelper = new DialogHelper(getActivity(), LayoutInflater.from(getActivity()).inflate(R.layout.dialog_no_button_with_title_with_close_button, null));
        View view = dialogHelper.getContentView();
        TextView header = (TextView) view.findViewById(R.id.dialog_no_button_title);
        TextView body = (TextView) view.findViewById(R.id.dialog_no_button_content);
        View close = view.findViewById(R.id.dialog_no_button_close_button);

        header.setText(getString(R.string.bdd_765m_1_ppHeader_toolRole));
        // The content string takes the domain naming from settings as its format argument.
        body.setText(getString(R.string.bdd_765m_1_ppContent_toolRole, setting.getLowerDomainNamingByAppType()));

        close.setOnClickListener((v) -> dialogHelper.dismiss());

        dialogHelper.show();
    }

    protected void afterInject() {
        // Reads from setting, so it must run after setting has been assigned.
        this.did = setting.getCurrentDomainId();
    }

    protected void afterViews() {
        initTitle();
        getToolInfo();
    }

    protected void initTitle() {
        Activity act = this.getActivity();
        if (act != null) {
            ActionBar actionBar = act.getActionBar();
            if (actionBar != null) {
                actionBar.setTitle(this.getString(R.string.bdd_735m_1_header_tools));
            }
        }
    }

    /**
     * Builds the request from appCode and did and waits for the result on the calling thread; an
     * unsuccessful result is dropped with no UI change.
     */
    protected void getToolInfo() {
        ToolGetSimpleToolInfoArgData argData = new ToolGetSimpleToolInfoArgData();
        argData.appCode = this.appCode;

        Ids ids = new Ids().did(this.did);
        RestResult<GroupToolData> toolInfoResult = RestRscHolder.getObjectMap(BDD765MRsc.class).getSimpleToolInfoSync(argData, ids);
        if (toolInfoResult.isSuccess()) {
            bindData(toolInfoResult);
        }
    }

    /**
     * Render page.
     */
    protected void bindData(RestResult<GroupToolData> result) {

        // A null result or entity leaves both toolData and the page unchanged.
        if (result == null || result.getEntity() == null) {
            return;
        }

        toolData = result.getEntity();

        bindDataToUI(result.getEntity());
    }

    void bindDataToUI(GroupToolData entity) {
        // A missing svgIcon or empty url becomes an empty string, which initIcon then skips.
        String svgIcon=  entity.svgIcon != null && !StringUtil.isEmpty(entity.svgIcon.url) ? entity.svgIcon.url : "";
        initIcon(svgIcon);
        initUserGuide(entity.userGuidePath);
        initName(entity.name);
        initGuide(entity.type);
        initSupportType(entity.supportBrand);
        initDescription(entity.description);
        initPreviewImages(entity.appPhotos);
        initRoleInfoList(entity.type, entity.allRoleInfos);
    }

    private void initUserGuide(String userGuidePath) {
        // Only a null path hides the guide views; an empty path still shows them.
        boolean hasUserGuide = userGuidePath != null;
        for (View view : this.userGuideViews) {
            view.setVisibility(hasUserGuide ? View.VISIBLE : View.GONE);
        }
    }

    private void initIcon(String iconUrl) {
        // Without a url or an attached activity the icon view keeps whatever it already shows.
        if (StringUtil.isNonEmpty(iconUrl) && getActivity() != null) {
            BDDImageLoader.loadPhoto(icon, AppIconSVGUrlSource.fromColorRes(getActivity(), iconUrl, R.color.colorPrimary));
        }
    }

    private void initName(String name) {
        appName.setText(name);
    }

    private void initGuide(SkyAppTypeEnum type) {
        // Hidden only for Default tools; a null type does not equal Default, so the guide is
        // shown.
        guide.setVisibility(SkyAppTypeEnum.Default.equals(type) ? View.GONE : View.VISIBLE);
    }

    private void showEnableToolGuideDialog() {
        DialogHelper mPopupWindow = new DialogHelper(getActivity(), LayoutInflater.from(getActivity()).inflate(R.layout.group_id_help_dialog, null));
        View view = mPopupWindow.getContentView();
        TextView title = (TextView) view.findViewById(R.id.help_page_title);
        TextView content = (TextView) view.findViewById(R.id.help_page_content);
        ImageView pic = (ImageView) view.findViewById(R.id.help_page_pic);
        View close = view.findViewById(R.id.close_dialog2);

        title.setText(getString(R.string.bdd_765m_2_ppHeader_howToEnable));
        content.setText(getString(R.string.bdd_765m_2_ppContent_howToEnable));
        pic.setBackgroundResource(R.drawable.img_how_to_active);

        close.setOnClickListener((v) -> mPopupWindow.dismiss());

        mPopupWindow.show();
    }

    private void initSupportType(SupportBrandTypeEnum supportBrand) {
        // Both badges are reset first so a null or unmatched brand shows neither; All shows both,
        // each single brand shows its own.
        supportType_belvalia.setVisibility(View.GONE);
        supportType_workdo.setVisibility(View.GONE);

        if (supportBrand == null)
            return;
        switch (supportBrand) {

            case All:
                supportType_belvalia.setVisibility(View.VISIBLE);
                supportType_workdo.setVisibility(View.VISIBLE);
                break;
            case BelvaLia:
                supportType_belvalia.setVisibility(View.VISIBLE);
                break;
            case WorkDo:
                supportType_workdo.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initDescription(String description) {
        this.description.setText(description);
    }

    private void initPreviewImages(T3FileSet appPhotos) {
        // A null set or null file list hides the preview; an empty list is still passed to
        // addImages and the layout stays visible.
        if (appPhotos != null && appPhotos.t3Files != null) {
            this.previewLayout.addImages(new ArrayList<>(appPhotos.t3Files));
        } else {
            this.previewLayout.setVisibility(View.GONE);
        }
    }

    private void initRoleInfoList(SkyAppTypeEnum type, List<GroupToolRoleData> roles) {
        // For Default types the role blocks keep their layout visibility, but the rows below are
        // still added.
        if (!SkyAppTypeEnum.Default.equals(type)) {
            for (View view : this.rolesInfoBlock) {
                view.setVisibility(View.VISIBLE);
            }
        }

        // Each role adds a row plus, except after the last, a full-width 1dp divider: three roles
        // give row, divider, row, divider, row, five children. Rows are appended, so binding a
        // second time would add them again.
        for (int i = 0; i < roles.size(); i++) {
            int lastIndex = roles.size() - 1;
            GroupToolRoleData role = roles.get(i);
            View view = RoleInfoListItemViewCreator.create(LayoutInflater.from(getActivity()), role, false);
            view.setOnClickListener((v) -> {
                if (isNoRoleInfo(role)) {
                    return;
                }

                // toolData is set here because the roles come from the entity stored by bindData
                // before this list was built.
                Starter.startBDD765M2ToolInfoRoleDetail(getActivity(), this.appCode, this.toolData.icon,
                    role.roleCode, role.roleName, role.roleInfo);
            });
            roleInfoList.addView(view);
            if (i < lastIndex) {
                //add divider;
                ImageView divider = new ImageView(getActivity());
                // The divider drawable gets 16dp converted to pixels, while the ImageView itself
                // is 1dp tall.
                divider.setImageDrawable(UiUtils.getListViewDivider((int) this.displayUtil.getPxFromDp(16)));
                divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) this.displayUtil.getPxFromDp(1)));
                roleInfoList.addView(divider);
            }
        }
    }

    private boolean isNoRoleInfo(GroupToolRoleData role) {
        // Only a non-null role whose code equals NO_ROLE_CODE counts as the placeholder.
        return role != null && NO_ROLE_CODE.equals(role.roleCode);
    }
}
