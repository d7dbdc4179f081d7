/*
 * Base fragment for generated pages described by CgPage metadata: it inflates the page layout,
 * attaches grid child pages, sets up widgets, and binds or collects entity data through CgUtils.
 * On creation it reads the EBO, Rsc and QB classes from the subclass's generic supertype, builds
 * the Rsc through its Context constructor, and restores or creates a serializable state that
 * onSaveInstanceState writes back. The host activity must implement CgContext, which supplies the
 * title, tenant id and permission checks. Tasks started through executeTask are cancelled when the
 * view is destroyed, and activity results go to the widget whose operate flag is set.
 */
package com.belvalia.codegen.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belvalia.codegen.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.interfaces.OnActivityResultIntf;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.utils.CgUtils;
import com.belvalia.codegen.utils.Task;
import com.belvalia.codegen.widget.CgWidget;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.service.AppServiceManager;
import com.ralvovo.ama.service.GeneralRscServiceFactory;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.ui.OnBackPressedListener;
import com.ralvovo.ama.util.FileUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.LoadingIndicatorDialog;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CgBaseFragment<EBO, Rsc, QB, ST extends Serializable> extends Fragment implements OnBackPressedListener, ActivityRegistered {
    public static final String ARG_KEY_EBO_LIST = "ARG_KEY_EBO_LIST";
    public static final String ARG_FROM_PAGE_ID = "ARG_FROM_PAGE_ID";
    public static final String ARG_QUERY_FIELDS = "ARG_QUERY_FIELDS";
    protected static final String RESULT_EBO_LIST = "RESULT_EBO_LIST";
    public static final String ARG_KEY_EBO = "ARG_KEY_EBO";
    protected static final String RESULT_EBO = "RESULT_EBO";
    public static final String IS_FROM_NOTIFICATION = "IS_FROM_NOTIFICATION";
    protected Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Per-page state saved under the "state" key; it stays null when onCreateNewState is not
     * overridden, and then nothing is saved.
     */
    private ST state;

    private Rsc rsc;
    /**
     * These three classes are filled by findTypeArguments from the first three type arguments; ST
     * is never captured as a Class.
     */
    private Class<Rsc> rscClass;
    private Class<QB> qbClass;
    private Class<EBO> eboClass;

    private String fromPageId;
    /**
     * Tasks registered by executeTask, kept only so onDestroyView can cancel them.
     */
    private List<Task> managedTasks = new ArrayList<>();

    protected static final String RESULT_PAGE_ID = "RESULT_PAGE_ID";
    protected static final String PARENT_PAGE_MENU = "menu";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before createRscInstance, which needs rscClass to be set.
        findTypeArguments(getClass());

        rsc = createRscInstance();

        if (getArguments() != null) {
            fromPageId = getArguments().getString(ARG_FROM_PAGE_ID, null);
        }

        // The null check keeps an existing state when the same instance is created again; the
        // saved bundle wins over a fresh state.
        if (state == null) {
            if (savedInstanceState != null && savedInstanceState.containsKey("state")) {
                state = (ST) savedInstanceState.getSerializable("state");
            }
            else {
                state = onCreateNewState();
            }
        }

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // The layout comes only from page metadata, so subclasses normally change the page by
        // overriding getCgPage rather than this method.
        CgPage cgPage = getCgPage();
        
        int layoutResourceId = cgPage.getLayoutResourceId(getActivity());
        
        View layout = inflater.inflate(layoutResourceId, container, false);
        return layout;
    }

    /**
     * Hook run after the user confirms the dialog from showDeleteDialog; empty by default.
     */
    protected void onConfirmDelete() {
    }

    /**
     * Hook called on each grid child fragment before it is added in initChildPage.
     */
    protected void configChildPage(Fragment f){

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Title first, then child pages, then widgets; initWidget is given the root view after
        // child fragments are queued.
        setActivityTitle();

        // Add child pages to views within their designated containers.
        initChildPage(view, savedInstanceState);

        CgPage cgPage = getCgPage();

        initWidget(view, cgPage);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (loadingDialog == null) {
            loadingDialog = new LoadingIndicatorDialog(getActivity());
            loadingDialog.setCancelable(isLoadingCancellable());
            loadingDialog.setCanceledOnTouchOutside(isLoadingCancellable());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Finds the widget that started the request, stores it in intf, passes it the result, then
        // clears its flag and the reference so the next result starts a new search.
        findOperateActivityResultWidget((ViewGroup) getView());
        if(intf!=null){
            ((OnActivityResultIntf)intf).handleActivityResult(requestCode, resultCode, data);
            intf.setOperateFlag(false);
            intf = null;
        }
    }

    /**
     * Clears the pending widget without delivering a result, using the same search as
     * onActivityResult.
     */
    public void resetOperateFlag(){
        findOperateActivityResultWidget((ViewGroup) getView());
        if(intf!=null){
            intf.setOperateFlag(false);
            intf = null;
        }
    }

    /**
     * Widget found by findOperateActivityResultWidget; null when no search matched.
     */
    private CgWidget intf;

    private void findOperateActivityResultWidget(ViewGroup group) {
        //可能存在多个intf 但是只有一个有此权限
        for (int i = 0; i < group.getChildCount(); i++) {
            View widget = group.getChildAt(i);
            boolean onActivityResultWidget = widget instanceof CgWidget;

            // A match needs a CgWidget that also implements OnActivityResultIntf and has its
            // operate flag set.
            if (onActivityResultWidget && widget instanceof OnActivityResultIntf && ((CgWidget)widget).isOperateFlag()){
                intf = (CgWidget) widget;
                return;
            }

            // Only non-widget containers are searched deeper, so views nested inside a CgWidget
            // are never visited.
            if(!onActivityResultWidget && widget instanceof ViewGroup)
                findOperateActivityResultWidget((ViewGroup)widget);
        }
    }

    private void initChildPage(View fragmentView, Bundle savedInstanceState) {
        // On restore the child FragmentManager brings back its own fragments, so adding them again
        // here is skipped.
        if (savedInstanceState != null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        FragmentTransaction fragmentTransaction = null;

        CgPage cgPage = getCgPage();
        for (CgField field:cgPage.getChildPageFields()) {
            CgPage childPage = field.getChildPage();
            // Only Grid-type child pages are embedded as fragments; other child page types are
            // left to the widget code.
            if (childPage.getPageType() != CgPage.Type.Grid) {
                continue;
            }

            int cgViewId = field.getCgViewId(getActivity());

            Fragment existingFragment = getChildFragmentManager().findFragmentById(cgViewId);
            // Guards against adding a second fragment into a container that already holds one.
            if (existingFragment != null) {
                // child page fragment was initialized
                continue;
            }

            Fragment childFragment = CgUtils.findGeneratedFragment(getActivity(), getAppMeta().getAppCode(), childPage.getPageId());

            configChildPage(childFragment);

            // initialize grid child page
            if (fragmentTransaction == null) {
                fragmentTransaction = getChildFragmentManager().beginTransaction();
            }
            fragmentTransaction.add(cgViewId, childFragment);
        }

        if (fragmentTransaction != null) {
            // Allowing state loss lets the commit go through even if it lands after the state has
            // been saved.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    protected void setActivityTitle() {
        CgPage cgPage = getCgPage();
        CgContext cgContext = getCgContext();
        cgContext.setPageTitle(cgPage.getTitleResource(getActivity()));
    }

    /**
     * Created once in onActivityCreated; show and dismiss do nothing until then or while the
     * activity is finishing.
     */
    private LoadingIndicatorDialog loadingDialog = null;

    public void showLoadingDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Every getCgContext cast in this class relies on this check made at attach time.
        if (activity instanceof CgContext == false) {
            throw new RuntimeException("activity should implements CgContext interface");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // cancel all requests
        for (AsyncTask task:managedTasks) {
            task.cancel(true);
        }
        managedTasks.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (state != null) {
            outState.putSerializable("state", state);
        }
    }

    /**
     * Used for both back-key and touch-outside cancelling of the loading dialog.
     */
    protected boolean isLoadingCancellable() {
        return true;
    }

    /**
     * Hook for app menu items identified by a long id; false means not handled.
     */
    public boolean onOptionsItemSelected(long appMenuId) {
       return false;
    }

    public <V> V findViewByField(CgField field) {
        int viewId = field.getCgViewId(getActivity());
        // The result is cast to whatever type the caller expects, so a wrong type fails only at
        // the caller's assignment.
        return (V) getView().findViewById(viewId);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Result kept in fields for a caller to read later; resultCode is 0 and resultData null until
     * setResult is called.
     */
    private int resultCode;
    private Intent resultData;
    public void setResult(int resultCode, Intent result) {
        this.resultCode = resultCode;
        this.resultData = result;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public Intent getResultData() {
        return this.resultData;
    }

    /**
     * Walks up the superclass chain until it reaches the first parameterized supertype, e.g. a
     * subclass declared as extending CgBaseFragment<Order, OrderRsc, OrderQB, NoState> stops at
     * once.
     */
    private void findTypeArguments(Type t) {
        if (t instanceof ParameterizedType) {
            fetchTypeArguments((ParameterizedType)t);
        }
        else {
            findTypeArguments(((Class)t).getGenericSuperclass());
        }
    }

    protected void fetchTypeArguments(ParameterizedType type) {
        Type[] typeArguments = type.getActualTypeArguments();
        // Positions follow the declared order EBO, Rsc, QB; a cast fails if an argument is itself
        // a type variable rather than a concrete class.
        eboClass = (Class<EBO>) typeArguments[0];
        rscClass = (Class<Rsc>) typeArguments[1];
        qbClass = (Class<QB>) typeArguments[2];
    }

    protected Rsc createRscInstance() {
        try {
            // The Rsc class needs a public constructor taking a Context; it gets the attached
            // activity, and any reflection failure becomes a RuntimeException.
            Constructor<Rsc> cons = rscClass.getConstructor(Context.class);
            return cons.newInstance(getActivity());
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    protected EBO createEboInstance() {
        try {
            // Needs a public no-argument constructor on the EBO class.
            return eboClass.newInstance();
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    protected Rsc getRsc() {
        return rsc;
    }

    protected QB createNewQueryBean() {
        try {
            // 加入預設PageReq
            QB bean = getQueryBeanClass().newInstance();
            ((BaseQueryBean)bean).getPageReq().setPageSize(20);
            ((BaseQueryBean)bean).getPageReq().setPageNumber(0);
            return bean;
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    protected CgContext getCgContext() {
        return (CgContext)getActivity();
    }

    public CgContext getCgContextPublic(){
        return (CgContext)getActivity();
    }

    protected ST getState() {
        return state;
    }

    protected boolean isEmptyForm() {
        View currentView = getView();
        // Without a view the form counts as empty; otherwise it is non-empty as soon as one
        // CgWidget field holds a non-null value.
        if (getView() == null) {
            return true;
        }

        CgPage cgPage = getCgPage();

        for (CgField field:cgPage.getAllField()) {
            View fieldView = currentView.findViewById(field.getCgViewId(getActivity()));
            if (fieldView instanceof CgWidget && ((CgWidget) fieldView).getValue() != null) {
                return false;
            }
        }
        return true;
    }

    protected void collectDataFromUI(Object data) throws ValidationException {
        CgUtils.collectDataFromUI(data, getView(), getCgPage(), getChildFragmentManager());
    }

    protected void initWidget(View rootView, CgPage cgPage) {
        CgUtils.initWidget(rootView, cgPage, getChildFragmentManager());
    }

    protected void bindDataToUI(EBO data, Map<String, List<?>> extendedObjMap, View rootView) {
        CgUtils.bindDataToUI(data, extendedObjMap, rootView, getCgPage(), getChildFragmentManager());
    }

    /**
     * Subclasses supply the app, page and function metadata that layout, child pages, title and
     * permission checks all read.
     */
    protected abstract CgApp getAppMeta();
    public abstract CgPage getCgPage();
    protected abstract CgFunction getCgFunction();

    /**
     * Default state for a first creation; override to return a Serializable such as NoState or a
     * richer type.
     */
    protected ST onCreateNewState() {
        return null;
    }

    protected Class<Rsc> getRscClass() {
        return rscClass;
    }

    public Class<QB> getQueryBeanClass() {
        return qbClass;
    }

    /**
     * Per-field hooks that default to allowing every field and passing every custom check.
     */
    protected boolean allowCreateOrUpdate(CgField field) {
        return true;
    }

    protected boolean customFieldValidation(CgField field, View view){
        return true;
    }

    public boolean hasUpdatePermission() {
        return getCgContext().hasUpdatePermission(getCgFunction());
    }

    public String getFromPageId() {
        return fromPageId;
    }

    protected <Params,Progress,Result> void executeTask(Task<Params,Progress,Result> task, Params... params){
        // Registering before starting ensures onDestroyView can cancel the task; the thread pool
        // executor lets several tasks run in parallel.
        managedTasks.add(task);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    //隐藏软键盘
    protected void hideSoftKeyboard() {
        if (getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when input is active and a focused view has a window token.
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            IBinder iBinder = getActivity().getCurrentFocus().getWindowToken();
            if (iBinder != null) {
                imm.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Subfolder of the app cache directory where downloaded reports are stored.
     */
    private static String report_path = "report_pdf";

    /**
     * Returns null by default, which makes doReportTask stop before any download; subclasses
     * supply the report token.
     */
    protected String getToken(CgButton cgButton,Ids header) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException{

        return null;
    }

    protected void doReportTask(CgButton cgButton) {
        CgContext cgContext = (CgContext) getActivity();
        Ids ids = new Ids();
        // The same Ids header, carrying the tenant id, is passed to getToken and sent with the
        // download.
        ids.tid(cgContext.getTenantId());
        try {
            String token = getToken(cgButton,ids);
            if(token == null){
                return;
            }
            File baseDir = FileUtil.getCacheDirectory(getActivity(), true);
            File reportDir = new File(baseDir, report_path);
            if (!reportDir.exists()) {
                // The folder is created on demand, and the download is made directly inside this
                // method.
                reportDir.mkdirs();
            }
            GeneralRscServiceFactory generalFac = AppServiceManager.getService(GeneralRscServiceFactory.class);
            File resultFile = generalFac.newGeneralRsc(getActivity()).downloadFileWithHeader(reportDir, getReportUrl(cgButton,token), ids);
            openReportFile(resultFile);
        }catch (Exception e){
            // Any failure, including reflection errors from getReportUrl, only dismisses the
            // loading dialog and logs the message at debug level.
            dismissLoadingDialog();
            logger.debug(e.getMessage());
        }
    }

    private String getReportUrl(CgButton cgButton, String token) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException{
        Rsc rsc = getRsc();
        CgContext cgContext = (CgContext)getActivity();
        // The Rsc method name is built from the button's field code with its first letter
        // upper-cased plus the page id, so field code print on page P01 looks up
        // getUrlFromPrintFromP01 with two String parameters.
        String methodName = "getUrlFrom"+ StringUtil.upperCaseFirstChar(cgButton.getFieldCode())+"From"+cgButton.getPage().getPageId();
        Method method = rsc.getClass().getMethod(methodName,String.class,String.class);
        // The token and tenant id are passed in that order.
        String url = (String)method.invoke(rsc,token,cgContext.getTenantId());

        return url;
    }


    protected void openReportFile(File file){
        // The loading dialog is closed before the file is handed to FileUtil to open.
        dismissLoadingDialog();
        FileUtil.openIt(getActivity(), file, file.getName());
    }

    protected void showFileUploadingErrorMessge() {
        if (getActivity()!= null) {
            Toast.makeText(getActivity(), getString(R.string.validation_image_upload), Toast.LENGTH_LONG).show();
        }
    }

    //删除
    protected void showDeleteDialog() {
        final DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(setDeleteDialogText()));
        // Button index 1 of the two-button dialog is relabelled as delete; clicking it closes the
        // dialog and then runs onConfirmDelete.
        Button button = dialogHelper.getButton(1);
        button.setText(R.string.abs_system_button_delete);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.dismiss();

                onConfirmDelete();
            }
        });
        dialogHelper.show();
    }

    /**
     * Returns a string resource id for the dialog message; override to change the wording.
     */
    protected int setDeleteDialogText(){
        return R.string.abs_system_confirm_delete;
    }


    /**
     * Empty Serializable type that subclasses keeping no state can use for ST.
     */
    protected static class NoState implements Serializable {}
}
