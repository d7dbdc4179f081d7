/*
 * Base fragment for a page that displays one entity. It takes a key entity from the fragment
 * arguments and hides the root view until data is ready. A DataLoadingTask then queries the entity
 * and its field data sources, stores them in PageState and binds them to the UI. After each load
 * the action bar options popup is rebuilt from the page menu resource and filtered by the entity's
 * button display map. Option selections route to navigation, the delete dialog, a sharing helper,
 * report export or an OptionTask. Pages flagged as eforms also get a header, file, image and
 * remark zones, an approver and state zone, and a child comment fragment, each gated by the bit
 * flags that disableEformModule returns.
 */
package com.belvalia.codegen.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvalia.codegen.R;
import com.belvalia.codegen.activity.CgContextActivity;
import com.belvalia.codegen.interfaces.CommonInfoIntf;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.utils.BeanUtils;
import com.belvalia.codegen.utils.CgUtils;
import com.belvalia.codegen.utils.Task;
import com.belvalia.codegen.widget.CgFieldSet;
import com.belvalia.codegen.widget.CgFile;
import com.belvalia.codegen.widget.CgTextArea;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.OptionsPopup;
import com.cydador.bdd.android.ui.CommentFragmentIntf;
import com.cydador.bdd.android.ui.OnCommentListener;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.CommentArgs;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.L10NEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TokenEbo;
import com.ralvovo.ama.service.AppServiceManager;
import com.ralvovo.ama.service.CogenAppUtilServiceFactory;
import com.ralvovo.ama.service.ShareLinkUtilInterface;
import com.ralvovo.ama.ui.CommentMoreChangeListener;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.PackageUtils;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.NewPullDownRefreshView;
import com.solrotor.abs.android.data.EformStateFsm;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Use this Fragment class then doing ACTION_VIEW
 *
 * @param <EBO> The query return value of the entity bean object class
 * @param <RSC> Use Rsc if need to query the entity bean with parameters
 */
public abstract class CgViewFragment<EBO, RSC, QB extends BaseQueryBean> extends CgBaseFragment<EBO, RSC, QB, CgViewFragment.PageState<EBO>>
        implements OnCommentListener, CommentMoreChangeListener {

    /**
     * View tagged "floating_option", looked up once the view is created; it stays null if the
     * layout has no view with that tag.
     */
    protected View faOptView;
    /**
     * Read from the IS_FROM_NOTIFICATION argument, which defaults to false; when true,
     * onViewCreated does not show the key entity as a placeholder before loading.
     */
    private boolean isFromNotification;
    /**
     * Key entity from the arguments; DataLoadingTask overwrites it when there is no from-page id,
     * and it is the entity handed to option tasks and to next pages.
     */
    private EBO keyEbo;
    /**
     * Action bar "More" item; it exists only when supportsActionBarOption() held while the menu
     * was created, and it is visible only while the popup holds at least one option.
     */
    protected MenuItem moreOption;
    /**
     * Toggle flag for the popup; the popup's dismiss listener resets it, so a dismissal by
     * touching outside does not leave the next tap trying to dismiss again.
     */
    private boolean optionsPopupShowing;
    /**
     * Comment wrapper view, found in initCommentView; it is null until then, and the scroll and
     * comment callbacks below use it.
     */
    private View comment_wrapper;
    protected CgOptionUiHelper cgOptionUiHelper = new CgOptionUiHelper(); //put option of bottom
    /**
     * Rebuilt by initActionBarOptions after every successful load and emptied by
     * executeDataLoadingTask before each reload.
     */
    public OptionsPopup optionsPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (null != getArguments()) {
            // ARG_KEY_EBO takes precedence; RESULT_EBO is the fallback when the first key is
            // missing. Either value must be an instance of EBO, because the cast is unchecked.
            keyEbo = (EBO)getArguments().getSerializable("ARG_KEY_EBO");

            if (null == keyEbo) {
                keyEbo = (EBO)getArguments().getSerializable("RESULT_EBO");
            }

            isFromNotification = getArguments().getBoolean("IS_FROM_NOTIFICATION");
        }
    }

    @Override
    protected PageState<EBO> onCreateNewState() {
        // Returns an empty PageState in which the entity, the default entity and the field data
        // sources all start as null.
        return new PageState<>();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs only page metadata and layout views, so it can run before any entity has loaded;
        // the click handlers read the entity later, at click time.
        initChildPageButton(view);

        cgOptionUiHelper.init(this);

        if (getView() != null) {
            // Made visible again in onDataLoadingSuccess, so a half-bound page is never shown.
            getView().setVisibility(View.INVISIBLE); // hide content until ebo and dataSource ready
        }

        faOptView = view.findViewWithTag("floating_option");

        // Any result already recorded on the fragment is applied to the state first; the return
        // value is ignored here, because the posted runnable below decides whether to reload.
        handleResult(getResultCode(), getResultData());

        // Runs after the current layout pass. A cached entity is reused without a query unless it
        // came back as RESULT_ENTITY_UPDATED on a View page. In that case, or when there is no
        // cached entity, the key entity may be shown first and a reload starts. For example, an
        // update returned to a View page skips the first branch, shows keyEbo and then queries
        // again.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (getState().eboToOperate != null && (getResultCode() != RequestCodeStore.RESULT_ENTITY_UPDATED || getCgPage().getPageType() != CgPage.Type.View)) {
                    onDataLoadingSuccess(getState().eboToOperate, getState().fieldDs);
                } else {
                    // Placeholder display with null field data; the loading task replaces it with
                    // the queried entity and its data sources.
                    if (keyEbo != null && !isFromNotification
                            && getCgPage().getPageType() == CgPage.Type.View) {
                        onDataLoadingSuccess(keyEbo, null);
                    }
                    executeDataLoadingTask();
                }
            }
        });

        // Pull-to-refresh is wired only if the layout holds a NewPullDownRefreshView.
        initRefreshFunction();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Keeps the "More" item in step with the popup each time the menu is invalidated.
        if (moreOption != null && optionsPopup != null) {
            // If View has one option at least then display it
            int size = optionsPopup.getSize();
            moreOption.setVisible(size > 0);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if (supportsActionBarOption()) {
            // Added hidden; the visibility check below, or initActionBarOptions after a load,
            // reveals it.
            moreOption = menu.add("More");
            moreOption.setVisible(false)
                    .setIcon(R.drawable.ic_more_light_24)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            if (optionsPopup != null) {
                moreOption.setVisible(optionsPopup.getSize() > 0);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // When the popup is in use, any item toggles the popup whatever its id. This method is
        // final, so subclasses hook into the long-id overload instead.
        if (supportsActionBarOption() && optionsPopup != null) {
            if (optionsPopupShowing) {
                optionsPopup.dismiss();
                optionsPopupShowing = false;
            } else {
                optionsPopup.show(getView());
                optionsPopupShowing = true;
            }

            return true;
        }

        // Without a popup, the menu item id goes through the same dispatch that popup selections
        // use.
        return onOptionsItemSelected(item.getItemId());
    }

    @Override
    public boolean onOptionsItemSelected(long itemId) {
        // Fixed ids are handled first: update, then delete, then share. Any other id is matched
        // against the page buttons.
        if (itemId == R.id.option_update) {
            Intent intent = new Intent();
            // The entity passed under ARG_KEY_EBO must be Serializable, or this cast throws
            // ClassCastException.
            intent.putExtra("ARG_KEY_EBO", (Serializable)getKeyEbo());

            String pageId = getCgPage().getUpdateButton().getNextPage().getPageId();
            getCgContext().goToNextPage(this, getAppMeta().getAppCode(), pageId, intent, 0);
            return true;
        } else if (itemId == R.id.option_delete) {
            showDeleteDialog();
            return true;
        } else if (itemId == R.id.option_share) {
            // Sharing applies only to eform View pages whose entity implements CommonInfoIntf. The
            // helper is found by reflection through its static getInstance_(Context). Any failure
            // is printed and swallowed, and the selection still counts as handled.
            if (getCgPage().isEform() && getCgPage().getPageType() == CgPage.Type.View && getEbo() instanceof CommonInfoIntf) {
                CommonInfoIntf ebo = (CommonInfoIntf)getEbo();
                try{
                    Class clazz = Class.forName("com.ralvovo.ama.util.ShareLinkUtil_");
                    ShareLinkUtilInterface shareLinkUtilInterface = (ShareLinkUtilInterface)clazz.getDeclaredMethod("getInstance_",
                            new Class[]{Context.class}).invoke(null, getActivity());
                    Ids ids = new Ids().tid(getCgContext().getTenantId());
                    shareLinkUtilInterface.shareLink(getActivity(), ids, ebo.getItemId(), getAppMeta().getAppCode(), ShareLinkUtilInterface.LinkType.ObjectLink);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        } else {
            // Buttons are scanned in page order, and only those whose option id matches are
            // examined. If a matching button is handled by none of its branches, the scan goes on,
            // and the method returns false once no button handles the id.
            for (CgButton button : getCgPage().getButtons()) {
                if (button.getOptionId(getActivity()) != itemId) {
                    continue;
                }

                // Export buttons show the loading dialog and start the report task directly; none
                // of the navigation branches below are tried for them.
                if (button.getFieldCode().startsWith("export")) {
                    this.showLoadingDialog();
                    this.doReportTask(button);
                    return true;
                } else if (button.getFieldCode().startsWith("create") || button.getFieldCode().startsWith("copy")) {
                    // Create and copy actions are consumed without any action while CgUtils
                    // reports the tenant as locked.
                    if (CgUtils.isLocked(getActivity(), getCgContext().getTenantId())) {
                        return true;
                    }
                }

                // Branch order matters. An API dialog button navigates even if it also has an API,
                // and an API button runs an OptionTask even if it also has a next page id.
                if (button.isConnectToApiDialog()) {
                    Intent intent = new Intent();
                    intent.putExtra("ARG_KEY_EBO", (Serializable)getKeyEbo());
                    getCgContext().goToNextPage(this, getAppMeta().getAppCode(), button, intent, 0);
                    return true;
                } else if (button.hasApi()) {
                    executeTask(new OptionTask(this, button));
                    return true;
                } else if (button.getNextPageId() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("ARG_KEY_EBO", (Serializable)getKeyEbo());
                    if (button.getQueryFields() != null) {
                        // Query field names go to the next page only when the button defines them.
                        intent.putStringArrayListExtra("ARG_QUERY_FIELDS", button.getQueryFields());
                    }
                    getCgContext().goToNextPage(this, getAppMeta().getAppCode(), button, intent, 0);
                    return true;
                } else if (handleCustomOption(button)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Passes an update or creation result to the host activity before the popup check, so the
        // previous page sees it even when this back press only closes the popup.
        if (getActivity() != null) {
            if (getResultCode() == RequestCodeStore.RESULT_ENTITY_UPDATED || getResultCode() == RequestCodeStore.RESULT_ENTITY_CREATED) {
                getActivity().setResult(getResultCode(), getResultData());
            }
        }

        // An open popup consumes the back press; returning false leaves back handling to the
        // caller.
        if (optionsPopup != null && optionsPopup.isShowing()) {
            optionsPopup.dismiss();
            return true;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A reload happens only for RESULT_ENTITY_UPDATED that carries data; every other result
        // leaves the page as it is.
        if (handleResult(resultCode, data)) {
            executeDataLoadingTask();
        }
    }

    protected boolean handleResult(int resultCode, Intent data) {
        // Only RESULT_ENTITY_UPDATED changes the state. With data, the cached entity becomes its
        // RESULT_EBO extra and the method returns true. Without data, the cache is cleared and the
        // method returns false, so onViewCreated then reloads. Any other result code returns false
        // and leaves the state untouched.
        if (resultCode == RequestCodeStore.RESULT_ENTITY_UPDATED) {
            PageState<EBO> state = getState();

            if (data != null) {
                state.eboToOperate = (EBO)data.getSerializableExtra("RESULT_EBO");
                return true;
            } else {
                state.eboToOperate = null;
            }
        }

        return false;
    }

    protected boolean supportsActionBarOption() {
        // Both conditions are needed: an accessible action bar and a page menu resource id greater
        // than zero.
        return getCgContext().isActionBarAccessible() && getCgPage().getMenuResource(getActivity()) > 0;
    }

    protected final EBO getKeyEbo() {
        return keyEbo;
    }

    /**
     * Returns the entity bound most recently, not the key entity; it is null before the first load
     * or after clearEbo.
     */
    protected EBO getEbo() {
        return getState().eboToOperate;
    }

    protected void clearEbo() {
        getState().eboToOperate = null;
    }

    protected void restoreDefaultValue() {
        PageState<EBO> state = getState();
        // The entity being edited is replaced by the BeanUtils.cloneBean result of the stored
        // default entity and then rebound with the field data sources already held in state.
        state.eboToOperate = BeanUtils.cloneBean(state.defaultValueEbo);
        bindDataToUI(state.eboToOperate, state.fieldDs, getView());
    }

    protected void onDataLoadingSuccess(EBO ebo, Map<String, List<?>> fieldDs) {
        // A task can finish after the view is destroyed; in that case nothing is stored or bound.
        if (getView() == null) {
            return;
        }

        getView().setVisibility(View.VISIBLE);
        // The state must be updated before binding, because the eform helpers called from
        // bindDataToUI read the entity back through getEbo().
        assembleStateData(ebo, fieldDs);
        bindDataToUI(ebo, fieldDs, getView());
        // Options come last because they depend on the btnDisplayMap of the entity that was just
        // loaded.
        initOptions();
    }

    protected void assembleStateData(EBO ebo, Map<String, List<?>> fieldDs) {
        PageState<EBO> state = getState();
        state.eboToOperate = ebo;
        state.fieldDs = fieldDs;
    }

    private void initChildPageButton(View view) {
        final FragmentActivity activity = getActivity();
        List<CgField> fields = getCgPage().getChildPageFields();
        for (int i = 0; i < fields.size(); i++) {
            final CgField field = fields.get(i);
            // Only child pages of List type get a click handler; every other child page type is
            // skipped.
            if (field.getChildPage().getPageType() != CgPage.Type.List) {
                continue;
            }

            // The layout must contain a view with the id of each such field, or findViewById
            // returns null here.
            int cgViewId = field.getCgViewId(activity);
            view.findViewById(cgViewId).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();

                    // Relation child pages receive the key entity. Other types receive the list
                    // stored in the current entity's property named by the field's value class
                    // field, read when the click happens.
                    if (field.getChildPageType() == ChildPageType.Relation) {
                        intent.putExtra("ARG_KEY_EBO", (Serializable)getKeyEbo());
                    } else {
                        intent.putExtra("RESULT_EBO_LIST",
                                (Serializable)(List)BeanUtils.getProperty(getEbo(), field.getValueClassField()));
                    }

                    onChildPageButtonSelect(intent, field.getFieldCode());
                }
            });
        }
    }

    /**
     * Hook for subclasses; by default it navigates by field code and passes the intent built by
     * the click handler.
     */
    protected void onChildPageButtonSelect(Intent intent, String fieldCode) {
        getCgContext().goToNextPage(this, getAppMeta().getAppCode(), fieldCode, intent, 0);
    }

    protected void initOptions() {
        // When the action bar popup is available, it replaces the bottom option area, which is
        // then hidden.
        if (supportsActionBarOption()) {
            initActionBarOptions();
            cgOptionUiHelper.setVisibility(View.GONE);
        }
    }

    protected void initActionBarOptions() {
        if (!supportsActionBarOption()) {
            return;
        }

        FragmentActivity activity = getActivity();
        // Built afresh from the page menu resource after each load, so options removed for an
        // earlier entity come back when they are allowed again.
        optionsPopup = new OptionsPopup(activity, getCgPage().getMenuResource(activity));
        if (getEbo() != null) {
            // The entity must be an AmaEbo. Each button display entry whose value is false removes
            // the option with that key, and true entries leave the menu as it is.
            for (Map.Entry<String, Boolean> entry : ((AmaEbo)getEbo()).btnDisplayMap.entrySet()) {
                if (!entry.getValue()) {
                    String key = entry.getKey();
                    optionsPopup.removeOption(key);
                }
            }
        }
        optionsPopup.setOptionsListener(new OptionsPopup.OptionsListener() {

            @Override
            public void onOptionsItemSelected(long itemId) {
                // Popup selections go straight to the long-id dispatch, which bypasses the toggle
                // in the final MenuItem overload.
                CgViewFragment.this.onOptionsItemSelected(itemId);
            }
        });
        optionsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                optionsPopupShowing = false;
            }
        });

        // invalidateOptionsMenu makes onPrepareOptionsMenu run again, so the visibility set here
        // is applied to the shown menu.
        if (moreOption != null) {
            moreOption.setVisible(optionsPopup.getSize() > 0);
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    protected void executeDataLoadingTask() {
        // Clears the previous entity's options while the reload runs, so no stale action can be
        // chosen in between.
        if (moreOption != null && optionsPopup != null) {
            optionsPopup.revomeAll();
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        }
        // The task reports back through onDataLoadingSuccess on success; on cancellation it only
        // dismisses the dialog and stops the refresh indicator.
        executeTask(new DataLoadingTask(this));
    }

    protected EBO queryEntityBG(Ids ids) {
        // Default used when a from-page id is set; it logs an error and returns a new instance
        // from createEboInstance(). The query name in the log message does not match this method's
        // parameter.
        logger.error("you have to override \"protected EBO queryEntityBG(EBO keyEbo)\"");
        return createEboInstance();
    }

    protected EBO queryEntityByCustomQueryBG(Ids ids) {
        // Used by DataLoadingTask when there is no from-page id; the entity it returns also
        // becomes the new key entity.
        logger.error("you have to override \"protected EBO queryEntityByCustomQueryBG()\"");
        return createEboInstance();
    }

    protected EBO executeOptionTaskBG(int optionId, EBO keyEbo, Ids ids) {
        // Called by OptionTask with the option id fixed when the task was built; the entity it
        // returns is sent to the next page as RESULT_EBO.
        logger.error("you have to override executeOptionTaskBG()");
        return createEboInstance();
    }

    protected Map<String, List<?>> queryMenuFieldDataSource() throws Exception {
        // The default is an empty map rather than null, so subclasses without field data sources
        // still bind a non-null map.
        return new HashMap<String, List<?>>();
    }

    @Override
    protected void onConfirmDelete() {
        // Runs the page's delete button as an OptionTask; because its option id equals
        // option_delete, the result code becomes RESULT_ENTITY_DELETED.
        executeTask(new OptionTask(this, getCgPage().getDeleteButton()));
    }

    protected void onDeleteSuccessGoToNextPage(Fragment fragment, CgPage nextPage, Intent intent, int resultCode) {
        // Hook called after every OptionTask, not only after a delete; the result code tells
        // callers which action ran.
        getCgContext().goToNextPage(fragment, nextPage, intent, resultCode);
    }

    @Override
    protected void bindDataToUI(EBO ebo, Map<String, List<?>> fieldDs, View rootView) {
        // The base binding runs first, and the eform additions then layer on top of the bound
        // fields.
        super.bindDataToUI(ebo, fieldDs, rootView);
        // handle eform
        initEformHeader();
        initEformModule();
    }

    private void initEformHeader() {
        // The header applies only to eform View pages whose entity implements CommonInfoIntf. The
        // log link is added only for non-draft forms whose LOG bit is clear; for example, 0x02
        // from disableEformModule() hides it.
        if (getCgPage().isEform() && getCgPage().getPageType() == CgPage.Type.View && getEbo() instanceof CommonInfoIntf) {
            final CommonInfoIntf commonInfoIntf = (CommonInfoIntf)getEbo();
            initEformHeaderUserInfo(commonInfoIntf);
            initEformHeaderStatus(commonInfoIntf.getFlowState());
            initEformHeaderApplyTime(commonInfoIntf.getFlowApplyTime());
            initEformHeaderSnId(commonInfoIntf.getBusinessKey());
            if (!isDraft(commonInfoIntf) && (disableEformModule() & Eform.LOG) == 0) {
                initEformHeaderLog(commonInfoIntf.getFlowId(), commonInfoIntf.getTid(), commonInfoIntf.getAppCode());
            }
        }
    }

    private void initEformHeaderUserInfo(final CommonInfoIntf commonInfoIntf) {

        String name = null;
        String url = null;

        // The user uid wins over the oid. The oid is passed as its int value widened to long, and
        // with neither id present the header user fields are left untouched.
        if (commonInfoIntf.getFlowApplyUserUid() != null) {
            name = CgUtils.getUserName(getActivity(), commonInfoIntf.getTid(), commonInfoIntf.getFlowApplyUserUid());
            url = CgUtils.getUserPhotoUrl(commonInfoIntf.getFlowApplyUserUid());
        } else if (commonInfoIntf.getFlowApplyUserOid() != null) {
            name = CgUtils.getUserName(getActivity(), commonInfoIntf.getTid(),
                    (long) commonInfoIntf.getFlowApplyUserOid().intValue());
            url = CgUtils.getUserPhotoUrl((long) commonInfoIntf.getFlowApplyUserOid().intValue());
        } else {
            return;
        }

        View nameView = getView().findViewById(R.id.eform_header_user_name);
        if (nameView != null) {
            ((TextView)nameView).setText(StringUtil.isNonEmpty(name) ? name : "");
        }

        View depView = getView().findViewById(R.id.eform_header_user_dep);
        if (depView != null) {
            String depName = commonInfoIntf.getDepName();
            ((TextView)depView).setText(StringUtil.isNonEmpty(depName) ? StringUtil.decorateSubTitle(depName) : "");
        }

        View nameViewHidden = getView().findViewById(R.id.eform_header_user_name);
        if (nameViewHidden != null) {
            ((TextView)nameViewHidden).setText(StringUtil.isNonEmpty(name) ? name : "");
        }

        View photoView = getView().findViewById(R.id.eform_header_user_photo);
        if (photoView != null) {
            // A photo is loaded only for a non-empty URL; the click handler below is set either
            // way.
            if (StringUtil.isNonEmpty(url)) {
                CgUtils.displayUserPhoto(url, (ImageView)photoView);
            }
            // A uid opens the user info view and an oid opens the user photo activity; the same
            // precedence as for the name applies.
            if (commonInfoIntf.getFlowApplyUserUid() != null) {
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CgUtils.startUserInfoView(getActivity(), commonInfoIntf.getTid(),
                                commonInfoIntf.getFlowApplyUserUid());
                    }
                });
            } else if (commonInfoIntf.getFlowApplyUserOid() != null) {
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CgUtils.startUserPhotoActivity(getActivity(), commonInfoIntf.getTid(),
                                commonInfoIntf.getFlowApplyUserOid());
                    }
                });
            }
        }

    }

    private void initEformHeaderStatus(L10NEnum status) {
        View statusView = getView().findViewById(R.id.eform_header_status);
        // Needs both the view and a status; the text is the localized enum and the styling comes
        // from CgUtils with its flag set to false.
        if (statusView != null && status != null) {
            TextView textView = (TextView)statusView;
            textView.setText(status.toString(getActivity()));
            CgUtils.setEformStatusStyle(getActivity(), getAppMeta().getAppCode(), status, textView, false);
        }
    }

    private void initEformHeaderApplyTime(Date time) {
        if (time != null) {
            View timeView = getView().findViewById(R.id.eform_header_apply_time);
            if (timeView != null) {
                ((TextView)timeView).setText(DateUtil.getFormatedTime(getActivity(), time, DateUtil.TIME_FORMAT_2));
            }
        }
    }

    private void initEformHeaderLog(final String flowId, final String tid, final String appCode) {
        // An empty flow id leaves the log indicator in its layout state. Otherwise the indicator
        // is shown and the whole header zone becomes clickable to open the flow log.
        if (StringUtil.isNonEmpty(flowId)) {
            View logView = getView().findViewById(R.id.eform_header_log);
            View logArea = getView().findViewById(R.id.eform_header_zone);

            if (logView != null) {
                logView.setVisibility(View.VISIBLE);
            }

            if (logArea != null) {
                logArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CgUtils.startFlowLog(getActivity(), flowId, tid, appCode);
                    }
                });
            }

        }
    }

    private void initEformHeaderSnId(String snId) {
        View snView = getView().findViewById(R.id.eform_header_snid);
        // An empty key leaves the layout text unchanged.
        if (snView != null && StringUtil.isNonEmpty(snId)) {
            TextView textView = (TextView)snView;
            textView.setText(snId);
        }
    }

    private void initEformModule() {
        // Unlike the header, these modules also run on non-View eform pages, as long as the entity
        // implements CommonInfoIntf.
        if (getCgPage().isEform() && getEbo() instanceof CommonInfoIntf) {
            CommonInfoIntf eformEbo = (CommonInfoIntf)getEbo();
            initCommonEformModule(eformEbo);
            initSpecialEformModule(eformEbo);
        }
    }

    private void initCommonEformModule(CommonInfoIntf ebo) {
        int disableEformModule = disableEformModule();
        // 0 enables every zone. A positive value skips each zone whose bit is set; for example,
        // 0x14 (FILE | REMARK) shows only the image zone. A negative value falls through to the
        // branch that enables everything.
        if (disableEformModule > 0) {
            if (((disableEformModule & Eform.FILE) == 0)) {
                initFileZone(ebo.getFiles());
            }
            if (((disableEformModule & Eform.IMAGE) == 0)) {
                initImageZone(ebo.getSvcPhotos());
            }
            if (((disableEformModule & Eform.REMARK) == 0)) {
                initRemarkZone(ebo.getContent());
            }
        } else {
            initFileZone(ebo.getFiles());
            initImageZone(ebo.getSvcPhotos());
            initRemarkZone(ebo.getContent());
        }
    }

    protected void initSpecialEformModule(CommonInfoIntf commonInfoIntf) {
        int disableEformModule = disableEformModule();
        if (disableEformModule > 0) {
            // Comments need a non-draft form and a clear COMMENT bit. The approver zone needs a
            // clear APPROVER bit, and the state zone is initialised under any flags.
            if (!isDraft(commonInfoIntf) && (disableEformModule & Eform.COMMENT) == 0) {
                CommentArgs args = new CommentArgs();
                args.appCode = commonInfoIntf.getAppCode();
                args.itemId = commonInfoIntf.getItemId();
                args.tid = commonInfoIntf.getTid();
                initCommentView(args);
            }
            if ((disableEformModule & Eform.APPROVER) == 0) {
                initApproverNameZone(getEformApproverName(commonInfoIntf));
            }
            initEformStateZone(commonInfoIntf.getFlowState());
        } else {
            if (!isDraft(commonInfoIntf)) {
                CommentArgs args = new CommentArgs();
                args.appCode = commonInfoIntf.getAppCode();
                args.itemId = commonInfoIntf.getItemId();
                args.tid = commonInfoIntf.getTid();
                initCommentView(args);
            }
            initApproverNameZone(getEformApproverName(commonInfoIntf));
            initEformStateZone(commonInfoIntf.getFlowState());
        }
    }

    protected String getEformApproverName(CommonInfoIntf commonInfoIntf) {
        // A name looked up by approver uid is preferred; without a uid, the name stored on the
        // entity is used.
        return !StringUtil.isEmpty(commonInfoIntf.getEformApproverUid()) ? CgUtils.getUserName(getContext(), commonInfoIntf.getTid(), commonInfoIntf.getEformApproverUid())
                : commonInfoIntf.getEformApproverName();
    }

    private boolean isDraft(CommonInfoIntf commonInfoIntf) {
        boolean isDraft = false;
        // The app version name must have at least two numeric dot-separated parts, or parsing
        // throws. For "1.7.3" with app code "ers", 1 < 2 and 7 < 8, so the draft test reads the
        // saveType property. For "1.9.0" or "2.0", the state machine value is compared with
        // Drafted.
        String versionName = PackageUtils.getVersionName(getActivity());
        String[] split = versionName.split("\\.");
        if (Integer.valueOf(split[0]) < 2 && Integer.valueOf(split[1]) < 8 && "ers".equals(commonInfoIntf.getAppCode())) {
            Object savetyype =  BeanUtils.getProperty(getEbo(), "saveType");
            isDraft = (savetyype != null && "Draft".equals(savetyype.toString()));
        } else {
            isDraft = commonInfoIntf.getEformStateFsm() == EformStateFsm.Drafted;
        }

        return isDraft;
    }

    private void initFileZone(T3FileSet files) {
        if (getEformFileView() != null) {
            // A read-only zone is shown only when there is at least one file. An editable zone is
            // always shown, even when empty, and starts dirty monitoring so later user changes are
            // tracked.
            if (getEformFileView().isReadOnly()) {
                if (files != null && files.t3Files != null && files.t3Files.size() > 0) {
                    getEformFileView().setVisibility(View.VISIBLE);
                    getEformFileView().setValue(files);
                }
            } else {
                getEformFileView().setVisibility(View.VISIBLE);
                getEformFileView().setValue(files);
                getEformFileView().enableDirtyMonitoring();
            }
        }
    }

    protected CgFile getEformFileView() {
        // Returns null when the layout has no attfiles_zone or that view is not a CgFile; every
        // caller checks for null.
        View fileZone = getView().findViewById(R.id.attfiles_zone);
        if (fileZone instanceof CgFile) {
            return (CgFile)fileZone;
        } else {
            return null;
        }
    }

    private void initImageZone(T3FileSet photos) {
        if (getEformImageView() != null) {
            // Uses the same read-only and editable rules as the file zone, applied to the service
            // photos.
            if (getEformImageView().isReadOnly()) {
                if (photos != null && photos.t3Files != null && photos.t3Files.size() > 0) {
                    getEformImageView().setVisibility(View.VISIBLE);
                    getEformImageView().setValue(photos);
                }
            } else {
                getEformImageView().setVisibility(View.VISIBLE);
                getEformImageView().setValue(photos);
                getEformImageView().enableDirtyMonitoring();
            }
        }
    }

    protected CgFile getEformImageView() {
        // Returns null when images_zone is missing or is not a CgFile.
        View photoZone = getView().findViewById(R.id.images_zone);
        if (null != photoZone && photoZone instanceof CgFile) {
            return (CgFile)photoZone;
        }
        return null;
    }

    private void initRemarkZone(String remark) {
        if (getEformRemarkView() != null) {
            // A read-only remark is shown only when it is non-empty. On View pages it gets style
            // 1, and links are applied after the value is set so that they act on the final text.
            if (getEformRemarkView().isReadOnly()) {
                if (StringUtil.isNonEmpty(remark)) {
                    if (getCgPage().getPageType() == CgPage.Type.View) {
                        getEformRemarkView().customizeStyle(1);
                    }
                    getEformRemarkView().setVisibility(View.VISIBLE);
                    getEformRemarkView().setValue(remark);
                    CgUtils.applyLinks(getEformRemarkView().getTextView());
                }
            } else {
                getEformRemarkView().setVisibility(View.VISIBLE);
                getEformRemarkView().setValue(remark);
                getEformRemarkView().enableDirtyMonitoring();
            }
        }
    }

    protected CgTextArea getEformRemarkView() {
        // Returns null when remark_zone is missing or is not a CgTextArea.
        View remarkZone = getView().findViewById(R.id.remark_zone);
        if (remarkZone != null && remarkZone instanceof CgTextArea) {
            return (CgTextArea)remarkZone;
        }
        return null;
    }

    private void initEformStateZone(L10NEnum flowState) {
        if (flowState != null) {
            View eformState = getView().findViewById(R.id.eform_state);
            // The view must be a CgTextView; the localized state is styled by CgUtils with its
            // flag set to true.
            if (eformState instanceof CgTextView) {
                eformState.setVisibility(View.VISIBLE);
                ((CgTextView)eformState).setValue(flowState.toString(getActivity()));
                CgUtils.setEformStatusStyle(getActivity(), getAppMeta().getAppCode(), flowState, ((CgTextView)eformState).getTextView(), true);
            }
        }
    }

    private Fragment invokeCommentModule(CommentArgs args) {
        try {
            // The comment fragment factory is loaded by reflection and called with the args and
            // false. Any failure is printed and yields null, so no comment view is added.
            Class clazz = Class.forName("com.cydador.bdd.android.util.CommentFragmentUtils");
            return (Fragment)clazz.getDeclaredMethod("getCommentFragment",
                    new Class[]{CommentArgs.class, boolean.class}).invoke(null, args, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initApproverNameZone(String approverName) {
        if (StringUtil.isNonEmpty(approverName)) {
            View approveNameView = getView().findViewById(R.id.approver_name);

            if (approveNameView instanceof CgTextView) {
                // Style 1 is applied only on View pages, matching the remark zone.
                if (getCgPage().getPageType() == CgPage.Type.View) {
                    ((CgTextView)approveNameView).customizeStyle(1);
                }
                approveNameView.setVisibility(View.VISIBLE);
                ((CgTextView)approveNameView).setValue(approverName);
            }
        }
    }

    protected void initCommentView(CommentArgs args) {
        View commentZone = getView().findViewById(R.id.comment_zone);
        // The wrapper is looked up before the null check, so the comment callbacks can still reach
        // it when there is no comment zone.
        comment_wrapper = getView().findViewById(R.id.comment_wrapper);
        if (commentZone == null) {
            return;
        }
        Fragment commentFragment = invokeCommentModule(args);
        if (null != commentFragment) {
            // commitAllowingStateLoss lets the add go through even if the fragment state was
            // already saved.
            getChildFragmentManager().beginTransaction().add(R.id.comment_zone, commentFragment).commitAllowingStateLoss();
            if (commentFragment instanceof CommentFragmentIntf) {
                ((CommentFragmentIntf) commentFragment).setListener((OnCommentListener) this);
                ((CommentFragmentIntf) commentFragment).setListener((CommentMoreChangeListener)this);
            }
        }
    }

    public View getScrollBody() {
        return getView().findViewById(R.id.scroll_zone);
    }

    public void scrollToBottom() {
        // The scroll body must be a NestedScrollView, or the cast throws.
        final NestedScrollView scrollView = (NestedScrollView)getScrollBody();

        if (scrollView != null) {
            // Posting waits for the next layout pass, so the wrapper's bottom already includes
            // newly added comment content.
            scrollView.post(new Runnable() {

                @Override
                public void run() {
                    scrollView.scrollTo(0, comment_wrapper.getBottom());
                }
            });
        }
    }

    private View getRefreshDetailView() {
        return getView().findViewById(R.id.refresh_detail_layout);
    }

    private void initRefreshFunction() {
        View refreshLayout = getRefreshDetailView();
        // A pull-to-refresh gesture reloads the whole page through the same path as a returned
        // update.
        if (refreshLayout instanceof NewPullDownRefreshView) {
            ((NewPullDownRefreshView) refreshLayout).setINewPDRListener(new NewPullDownRefreshView.INewPDRListener() {
                @Override
                public void onRefresh() {
                    executeDataLoadingTask();
                }
            });
        }
    }

    @Override
    public void onDeleteComment(Boolean isDeleteAll) {

    }

    @Override
    public void onCreateComment(int commentCount) {
        // After a comment is posted, the page scrolls to the bottom of the comment wrapper.
        scrollToBottom();
    }

    @Override
    public void doSthWhenMoreVisibilityChanged(boolean isVisibility) {
        // The wrapper must be a CgFieldSet. Its label is hidden while the "more" control is
        // visible and shown again when that control hides.
        if (null != comment_wrapper) {
            ((CgFieldSet)comment_wrapper).setLabelVisible(!isVisibility);
        }
    }

    @Override
    public void refreshCommentDone(int commentCount) {
        // A count of zero or less removes the wrapper from the layout entirely.
        if (commentCount > 0) {
            comment_wrapper.setVisibility(View.VISIBLE);
        } else {
            comment_wrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the soft keyboard when leaving the page, but only on CgContextActivity hosts.
        if (getActivity() instanceof CgContextActivity) {
            ((CgContextActivity)getActivity()).setKeyboardVisibility(false);
        }
    }

    @Override
    protected String getToken(CgButton cgButton, Ids ids) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        RSC rsc = getRsc();
        // The method name is built from the button and its page; for example, field code "approve"
        // on page "P1" gives "query4ApproveFromP1Sync". It is looked up with the entity's runtime
        // class and Ids, and any reflection error reaches the caller.
        String methodName = "query4" + StringUtil.upperCaseFirstChar(cgButton.getFieldCode())
                + "From" + cgButton.getPage().getPageId() + "Sync";
        RestResult result = (RestResult) rsc.getClass().getMethod(methodName, new Class[]{getEbo().getClass(), Ids.class})
                .invoke(rsc, new Object[]{getEbo(), ids});
        TokenEbo tokenEbo = (TokenEbo) result.getEntity();
        // A null entity in the result yields a null token rather than an exception.
        return tokenEbo!=null?tokenEbo.getToken():null;
    }

    private boolean isOtherTab() {
        // Decides whether DataLoadingTask shows the loading dialog before it runs.
        return AppServiceManager.getService(CogenAppUtilServiceFactory.class).getCogenAppUtilService().is713ActivityOtherTab(getActivity());
    }

    /**
     * Holds the entity being shown, a default entity for restoreDefaultValue and the field data
     * sources. Because it implements Serializable, anything stored in it must be serializable
     * whenever the state is serialized.
     */
    static class PageState<E> implements Serializable {

        E eboToOperate;
        E defaultValueEbo;
        Map<String, List<?>> fieldDs;
    }

    /**
     * Bit flags that a subclass ORs together in disableEformModule to turn individual eform
     * modules off.
     */
    protected static class Eform {
        public static final int COMMENT = 0x01;
        public static final int LOG = 0x02;
        public static final int FILE = 0x04;
        public static final int IMAGE = 0x08;
        public static final int REMARK = 0x10;
        public static final int DRAFT = 0x20;
        public static final int APPROVER = 0x40;
        public static final int STATE = 0x80;
    }

    private class DataLoadingTask extends Task<Void, Void, Void> {

        /**
         * Filled by run and handed to onDataLoadingSuccess from onPostExecute.
         */
        private EBO ebo;
        private Map<String, List<?>> fieldDs;

        public DataLoadingTask(Fragment fragment) {
            super(fragment);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog appears only when isOtherTab() holds; dismissing it in both completion
            // paths is harmless when it was never shown.
            if (isOtherTab()) {
                showLoadingDialog();
            }
        }

        @Override
        protected Void run(Void... params) throws Throwable {
            String tenantId = getCgContext().getTenantId();

            // With no tenant id, both results stay null, so onDataLoadingSuccess shows the view
            // and stores an empty state.
            if (StringUtil.isEmpty(tenantId)) {
                return null;
            }

            Ids ids = new Ids().tid(tenantId);

            // A page reached from another page queries by key. Otherwise the custom query's result
            // also replaces keyEbo, so later option tasks and next pages use it.
            if (getFromPageId() != null) {
                ebo = queryEntityBG(ids);
            } else {
                ebo = keyEbo = queryEntityByCustomQueryBG(ids);
            }

            // The field data sources are queried after the entity; an exception from either query
            // goes to onCancelled.
            fieldDs = queryMenuFieldDataSource();

            return null;
        }

        @Override
        protected void onCancelled(Activity activity, View view, Throwable throwable) {
            super.onCancelled(activity, view, throwable);
            dismissLoadingDialog();
            // getRefreshDetailView dereferences getView(), so it is called only while the view
            // still exists.
            View refreshLayout = getView() != null ? getRefreshDetailView() : null;
            if (refreshLayout instanceof NewPullDownRefreshView) {
                ((NewPullDownRefreshView) refreshLayout).stopRefresh();
            }
        }

        @Override
        protected void onPostExecute(Activity activity, View view, Void result) {
            super.onPostExecute(activity, view, result);
            // The data is bound before the dialog is dismissed and the pull-to-refresh indicator
            // is stopped.
            onDataLoadingSuccess(ebo, fieldDs);
            dismissLoadingDialog();
            View refreshLayout = getRefreshDetailView();
            if (null != refreshLayout && refreshLayout instanceof NewPullDownRefreshView) {
                ((NewPullDownRefreshView) refreshLayout).stopRefresh();
            }
        }
    }

    private class OptionTask extends Task<Void, Void, EBO> {

        /**
         * The option id is fixed from the button when the task is built; onPostExecute compares it
         * with option_delete.
         */
        private final int optionId;
        private final CgButton button;

        public OptionTask(Fragment fragment, CgButton button) {
            super(fragment);
            this.button = button;
            optionId = button.getOptionId(fragment.getActivity());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading effect is stopped in both onCancelled and onPostExecute.
            getCgContext().startLoadingEffect(CgViewFragment.this);
        }

        @Override
        protected EBO run(Void... params) throws Throwable {
            Ids ids = new Ids().tid(getCgContext().getTenantId());

            // Uses the key entity, not the displayed one, together with the current tenant id.
            return executeOptionTaskBG(optionId, getKeyEbo(), ids);
        }

        @Override
        protected void onCancelled(Activity activity, View view, Throwable throwable) {
            super.onCancelled(activity, view, throwable);
            getCgContext().stopLoadingEffect(CgViewFragment.this);
        }

        @Override
        protected void onPostExecute(Activity activity, View view, EBO delEbo) {
            super.onPostExecute(activity, view, delEbo);

            getCgContext().stopLoadingEffect(CgViewFragment.this);

            Intent intent = new Intent();
            // The entity returned by executeOptionTaskBG goes back as RESULT_EBO. The code is
            // RESULT_ENTITY_UPDATED unless this was the delete option, which gives
            // RESULT_ENTITY_DELETED, and navigation goes to the button's next page.
            intent.putExtra("RESULT_EBO", (Serializable)delEbo);

            int resultCode = RequestCodeStore.RESULT_ENTITY_UPDATED;

            if (optionId == R.id.option_delete) {
                resultCode = RequestCodeStore.RESULT_ENTITY_DELETED;
            }

            onDeleteSuccessGoToNextPage(getFragment(), button.getNextPage(), intent, resultCode);
        }
    }

    protected int disableEformModule() {
        // 0 means no module is disabled, so every eform zone, the comment view and the log are
        // initialised.
        return 0;
    }

    protected boolean handleCustomOption(CgButton button) {
        // Last branch in the button dispatch; returning true marks the button as handled and ends
        // the scan.
        return false;
    }
}
