/*
 * Static helpers that connect generated page metadata (CgPage and its CgField list) to Android
 * views, plus thin wrappers over services looked up through AppServiceManager. Generated fragment
 * classes are found by reflection: a per-app string resource gives the base package, and the class
 * name is built from the app code and fragment type. The widget methods walk the page's fields and
 * match each one to a view by the field's view id. initWidget sets validation rules and option
 * lists, bindDataToUI copies bean properties into widgets and child grids, and collectDataFromUI
 * validates widgets and writes their values back into a bean. Several methods cast the Context to
 * CgContext, CgContextActivity or FragmentActivity, so callers must pass a Context of that kind.
 * Ext-enum options are loaded asynchronously, so those widgets get their options and values only
 * when the callback runs.
 */
package com.belvalia.codegen.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belvalia.codegen.R;
import com.belvalia.codegen.activity.CgContextActivity;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.fragment.CgBaseFragment;
import com.belvalia.codegen.fragment.CgCreateFragment;
import com.belvalia.codegen.fragment.CgGridFragment;
import com.belvalia.codegen.fragment.ValidationException;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgCheckBox;
import com.belvalia.codegen.widget.CgDateRangeView;
import com.belvalia.codegen.widget.CgExtEnum4RadioBtn;
import com.belvalia.codegen.widget.CgExtEnum4Spinner;
import com.belvalia.codegen.widget.CgFile;
import com.belvalia.codegen.widget.CgMemberSuggestView;
import com.belvalia.codegen.widget.CgMenuView;
import com.belvalia.codegen.widget.CgMoneyEdit;
import com.belvalia.codegen.widget.CgRadioButton;
import com.belvalia.codegen.widget.CgSpinner;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.codegen.widget.LabeledWidget;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.LetterAvatarSource;
import com.cydador.bdd.android.imageloader.source.UserOidPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.ExtEnumApiEbo;
import com.ralvovo.ama.data.ExtEnumType;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.L10NEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.LocaleEnum;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.PostalRegion;
import com.ralvovo.ama.data.Range;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SizeLimitType;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.data.Y6dRg;
import com.ralvovo.ama.http.LifecycleAwareApiCallback;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.name.DispNameRetriever;
import com.ralvovo.ama.service.AppServiceManager;
import com.ralvovo.ama.service.GeneralRscService;
import com.ralvovo.ama.service.GeneralRscServiceFactory;
import com.ralvovo.ama.service.MemberViewStarterService;
import com.ralvovo.ama.service.MoneyRetrieverFactory;
import com.ralvovo.ama.service.NameRetrieverFactory;
import com.ralvovo.ama.service.PaidLockUtilService;
import com.ralvovo.ama.service.PaidLockUtilServiceFactory;
import com.ralvovo.ama.service.PermissionCheckService;
import com.ralvovo.ama.service.SkyMobileSettingService;
import com.ralvovo.ama.service.SkyMobileSettingServiceFactory;
import com.ralvovo.ama.util.AmaErrorMessageUtil_;
import com.ralvovo.ama.util.FileUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CgUtils {
    
    /**
     * Resolves the class through findGeneratedClass and creates it with its no-arg constructor.
     * Returns null when neither candidate name exists, but any reflection failure during creation,
     * such as a missing public no-arg constructor, is rethrown as a RuntimeException instead of
     * being turned into null.
     */
    public static Fragment findGeneratedFragment(Context ctx, String appCode, String fragType){
        Class<? extends Fragment> clazz = findGeneratedClass(ctx, appCode, fragType);
        if (clazz != null) {
            try {
                return clazz.newInstance();
            } catch (Exception e){
                throw new RuntimeException(e);
            }
        }
        return null;
    }
    
    /**
     * Tries the plain name first and the "Core" name second, both upper-casing the app code. For
     * example, appCode "ers" with fragType "Create" tries "ERSCreateFragment_" and then
     * "ERSCreateCoreFragment_", both under the same base package.
     */
    public static Class<? extends Fragment> findGeneratedClass(Context ctx, String appCode, String fragType){
        String fragName = appCode.toUpperCase() + fragType +"Fragment_";
        String forCoreFragName = appCode.toUpperCase() + fragType +"CoreFragment_";
        Class<? extends Fragment> clazz = getClass(ctx, appCode, fragName);

        if (clazz == null) {
            clazz = getClass(ctx, appCode, forCoreFragName);
        }
        return clazz;
    }
    
    /**
     * Builds the fully qualified name as the base package + ".android.ui." + fragName. The base
     * package comes from a string resource named after the lower-cased app code, e.g.
     * "ers_base_package" for appCode "ERS". Returns null when either the resource or the class is
     * missing.
     */
    private static Class<? extends Fragment> getClass(Context ctx, String appCode, String fragName){
        try {
            int stringId = ctx.getResources().getIdentifier(appCode.toLowerCase()+"_base_package", "string", ctx.getPackageName());
            
            // getIdentifier returns 0 when no resource has that name, so an app without a
            // base-package resource simply has no generated fragments.
            if(stringId == 0){
                return null;
            }
            
            String basePackageName = ctx.getString(stringId);
            
            Class<? extends Fragment> clazz = (Class<? extends Fragment>) Class.forName(basePackageName + ".android.ui."+fragName);
            
            return clazz;
        } catch (ClassNotFoundException e){
            return null;
        }
    }
    
    /**
     * Prepares each CgWidget on the page before any data is bound: it sets the validation rules
     * and then fills in option lists or a currency, depending on the widget type. Fields whose
     * view is missing, or is not a CgWidget, are skipped. A null root view returns at once, but a
     * null page is not checked.
     */
    public static void initWidget(View cgView, CgPage page, FragmentManager fragMgr){
        if(cgView==null){
            return;
        }
        Context ctx = cgView.getContext();
        
        for(CgField cgField: page.getAllField()){
            View childView = cgView.findViewById(cgField.getCgViewId(ctx));
            
            if((childView instanceof CgWidget)==false){
                continue;
            }
            
            ((CgWidget)childView).setValidationRules(cgField.getValidationRules());
            
            // No bean or field is passed, so the async load only fills the options. The current
            // value is set later, when bindDataToUI calls loadExtEnum again with the bean.
            if(childView instanceof CgExtEnum4Spinner) {
                String appCode = page.getApp().getAppCode();
                CgExtEnum4Spinner extEnumSpinner = (CgExtEnum4Spinner)childView;
                loadExtEnum(ctx, appCode, extEnumSpinner.getExtEnumType(), extEnumSpinner, null, null);
            }else if(childView instanceof CgSpinner){
                // Only enum-typed fields get options here, namely every constant of the enum.
                // Other spinners get their options from the fieldDs map in bindDataToUI.
                Class<? extends Object> clazz = cgField.getRealTypeClass();
                if(clazz.isEnum()){
                    L10NEnum[] enums = BeanUtils.getAllEnumConstants(clazz);
                    ((CgSpinner) childView).setEnumDataSource(enums);
                }
            }else if(childView instanceof CgMemberSuggestView){
                CgMemberSuggestView memberSuggestView = (CgMemberSuggestView)childView;
                memberSuggestView.setFragmentManager(fragMgr);
                memberSuggestView.setCgField(cgField);
            }else if(childView instanceof CgCheckBox){
                // A checkbox field backed by Bitmap gets options only when its type parameter is
                // an enum. In that case the enum constants become the checkable items.
                if(cgField.getRealTypeClass().equals(Bitmap.class)){
                    Class<? extends Object> clazz = cgField.getRealTypeParameter();
                    if(clazz.isEnum()){
                        L10NEnum[] enums = BeanUtils.getAllEnumConstants(clazz);
                        ((CgCheckBox) childView).setEnumDataSource(enums);
                    }
                }
            }else if(childView instanceof CgMoneyEdit){
                // For app code "ers" (case-insensitive), a currency already chosen on the current
                // CgCreateFragment takes priority. The cast requires the Context to be a
                // CgContextActivity. The continue skips the tenant-currency fallback below, so the
                // widget's currency is set exactly once.
                if("ers".equalsIgnoreCase(page.getApp().getAppCode())) {
                    Fragment currentFragment = ((CgContextActivity) ctx).getCurrentFragment();
                    if(currentFragment instanceof CgCreateFragment) {
                        Currency currency = ((CgCreateFragment)currentFragment).currency;
                        if(currency != null){
                            ((CgMoneyEdit)childView).initCurrency(currency);
                            continue;
                        }
                    }
                }
                // Fallback used for all other app codes, for other fragments, or when no currency
                // was chosen: the tenant's currency from the money retriever service.
                Currency currency = invokeGetCurrency(ctx);
                ((CgMoneyEdit)childView).initCurrency(currency);
            }
        }
    }

    /**
     * Reads the tenant id from the Context, so the Context must implement CgContext. The money
     * retriever service then maps that tenant id to a Currency.
     */
    private static Currency invokeGetCurrency(Context ctx) {
        String tenandId = ((CgContext)ctx).getTenantId();
        return AppServiceManager.getService(MoneyRetrieverFactory.class).getMoneyRetrieverService(ctx).getCurrency(tenandId);
    }
    
    /**
     * Walks the page's UI fields in order and writes each value into dataObj. Grid child pages are
     * collected from their fragments, file widgets bind themselves to an AmaEbo, and other widgets
     * go through fillValue. The first visible widget that fails validation gets focus, shows an
     * error dialog and raises ValidationException. Fields earlier in the list have already been
     * written into dataObj by then, while later ones are left untouched. A null bean or view
     * returns without validating anything.
     */
    public static void collectDataFromUI(Object dataObj, View cgView, CgPage page, FragmentManager fragMgr) throws ValidationException {
        if (dataObj == null || cgView == null) {
            return;
        }
        
        Context ctx = cgView.getContext();
        List<CgField> uifieldList = page.getAllUiFields();
        
        // validate
        for(CgField cgField: uifieldList){
            Integer viewId = cgField.getCgViewId(ctx);
            
            // A child-page field is collected only when the child page is a Grid. Its rows come
            // from the CgGridFragment registered under the field's view id, not from a view, and
            // are stored as a List in the field's value property.
            if (cgField.getFieldType() == CgField.Type.ChildPage) {
                CgPage childPage = cgField.getChildPage();
                if (childPage.getPageType() == CgPage.Type.Grid) {//@grid
                    CgGridFragment gridFragment = (CgGridFragment) fragMgr.findFragmentById(viewId);
                    List value;
                    value = gridFragment.collectData();
                    BeanUtils.setProperty(dataObj, cgField.getValueClassField(), value);
                }
            }else if(cgField.allowCreateOrUpdate() && CgField.Type.TYPES_NO_VALUE.contains(cgField.getFieldType()) == false){
                Object widget = cgView.findViewById(viewId);

                if((widget instanceof CgWidget)==false){
                    continue;
                }
                
                // File widgets are never read through getValue. They bind themselves to the bean
                // when it is an AmaEbo, and a bean of any other type leaves a file widget ignored.
                if(widget instanceof CgFile){
                    if(dataObj instanceof AmaEbo){
                        ((CgFile) widget).bindEbo((AmaEbo) dataObj);
                    }
                }else{
                    CgWidget cgWidget = ((CgWidget)widget);

                    // Only visible widgets are validated. A widget hidden by shouldHideField (set
                    // to GONE in bindDataToUI) is still copied into the bean, but without
                    // validation.
                    if(cgWidget.getVisibility() == View.VISIBLE) {
                        if ( !cgWidget.validate() ) {
                            cgWidget.requestFocus();

                            AmaErrorMessageUtil_.getInstance_(ctx).showDialogNoMp4CgValidate(ctx, cgWidget.getFieldLabel(), cgWidget.getErrorMessage());
                            throw new ValidationException();
                        }
                        fillValue(dataObj, cgField, cgWidget);
                    } else {
                        fillValue(dataObj, cgField, cgWidget);
                    }
                }
            }
        }
    }

    /**
     * Query beans get range fields split into two properties. For example, valueClassField
     * "applyDate" writes the Range start to "applyDateFrom" and its end to "applyDateTo". Other
     * query fields also write a non-null query operator to "<field>Oper" before the value. Any
     * bean that is not a BaseQueryBean gets the widget value stored directly under the value
     * property name.
     */
    private static void fillValue(Object dataObj, CgField cgField, CgWidget cgWidget) {
        if(dataObj instanceof BaseQueryBean) {
            // Both tests must hold: the field code must end in "Rg" and the type must be one of
            // the six listed. So a field "amountRg" of type Money takes the plain branch. On the
            // range branch the widget's value must be a Range, or the cast fails.
            if(cgField.getRealFieldCode().endsWith("Rg") && (
                    cgField.getFieldType() == CgField.Type.Y6dRg || cgField.getFieldType() == CgField.Type.TimeRg || cgField.getFieldType() == CgField.Type.HhmmRg || cgField.getFieldType() == CgField.Type.Y6dDate || cgField.getFieldType() == CgField.Type.Time || cgField.getFieldType() == CgField.Type.Hhmm
                    )){
                BeanUtils.setProperty(dataObj, cgField.getValueClassField()+"From", ((Range)cgWidget.getValue()).getStart());
                BeanUtils.setProperty(dataObj, cgField.getValueClassField()+"To", ((Range)cgWidget.getValue()).getEnd());
            } else {
                if(cgField.getQueryOper()!=null) {
                    BeanUtils.setProperty(dataObj, cgField.getValueClassField()+"Oper", cgField.getQueryOper());
                }
                BeanUtils.setProperty(dataObj, cgField.getValueClassField(), cgWidget.getValue());
            }
        } else {
            BeanUtils.setProperty(dataObj, cgField.getValueClassField(), cgWidget.getValue());
        }
    }

    /**
     * For each value-bearing field, reads the display property, hides or shows the widget, and
     * then binds a value in the way that suits the widget type. In each branch, dirty monitoring
     * is enabled only after the value has been set. After the field loop, every Grid child page is
     * bound through its fragment. fieldDs supplies option lists keyed by field code for non-enum
     * spinners and menus.
     */
    public static void bindDataToUI(Object dataObj, Map<String, List<?>> fieldDs, View cgView, CgPage page, FragmentManager fragMgr) {
        if(dataObj==null || cgView==null){
            return;
        }
        
        Context ctx = cgView.getContext();
        List<CgField> fieldList = page.getAllField();
        
        for(CgField cgField: fieldList){
            if(CgField.Type.TYPES_NO_VALUE.contains(cgField.getFieldType())){
                continue;
            }
            
            View widget = cgView.findViewById(cgField.getCgViewId(ctx));

            if(widget==null || (widget instanceof CgWidget)==false){
                continue;
            }

            // The display property decides whether the field is hidden and is the value most
            // widgets show. Spinners, menus, ext-enum widgets and the member uid read the value
            // property instead.
            Object dispObj = BeanUtils.getProperty(dataObj, cgField.getDispClassField());

            // A hidden widget is set to GONE and gets no value, no dirty monitoring and no style
            // customization in this pass.
            boolean hideIt = shouldHideField(cgField, dispObj);
            
            if (hideIt) {
                widget.setVisibility(View.GONE);
            } else {
                widget.setVisibility(View.VISIBLE);

                if(widget instanceof CgExtEnum4Spinner) {
                    String appCode = page.getApp().getAppCode();
                    CgExtEnum4Spinner extEnumSpinner = (CgExtEnum4Spinner)widget;
                    // Passes the bean and field, so the async callback sets the stored value once
                    // the options arrive.
                    loadExtEnum(ctx, appCode, extEnumSpinner.getExtEnumType(), extEnumSpinner, dataObj, cgField);
                }else if(widget instanceof CgSpinner){
                    // A non-enum spinner whose option list is missing from fieldDs is skipped
                    // entirely by the continue. That field then gets no value, no dirty monitoring
                    // and no LabeledWidget styling.
                    if(cgField.getRealTypeClass().isEnum()==false){
                        List<?> list = fieldDs.get(cgField.getFieldCode());
                        
                        if(list==null){
                            continue;
                        }
                        
                        ((CgSpinner) widget).setLabelValueBeanDateSource((List<LabelValueBean<String, ?>>) list);
                    }
                    
                    Object value = BeanUtils.getProperty(dataObj, cgField.getValueClassField());
                    
                    ((CgSpinner) widget).setValue(value);
                    ((CgSpinner) widget).enableDirtyMonitoring();
                }else if(widget instanceof CgDateRangeView && dataObj instanceof BaseQueryBean){
                    Object start = BeanUtils.getProperty(dataObj, cgField.getValueClassField()+"From");
                    Object end = BeanUtils.getProperty(dataObj, cgField.getValueClassField()+"To");
                    Y6dRg dateRange = new Y6dRg((Date)start, (Date)end);
                    ((CgDateRangeView)widget).setValue(dateRange);
                    ((CgDateRangeView)widget).enableDirtyMonitoring();
                }else if(widget instanceof CgMemberSuggestView){
                    // The label comes from the display property: an Integer such as 42 becomes
                    // "42", and anything else is cast to String. The value is the member uid taken
                    // from the value property.
                    String memberDispName = "";
                    if(dispObj instanceof Integer){
                        memberDispName +=dispObj;
                    }else{
                        memberDispName = (String)dispObj;
                    }
                    
                    Object memberUid = BeanUtils.getProperty(dataObj, cgField.getValueClassField());
                    LabelValueBean<String, Object> valueBean = new LabelValueBean<String, Object>(memberDispName, memberUid);
                    
                    ((CgMemberSuggestView) widget).setValue(valueBean);
                    ((CgMemberSuggestView) widget).enableDirtyMonitoring();
                }else if(widget instanceof CgExtEnum4RadioBtn){
                    String appCode = page.getApp().getAppCode();
                    CgExtEnum4RadioBtn extEnumRadioBtn = (CgExtEnum4RadioBtn)widget;
                    loadExtEnum(ctx, appCode, extEnumRadioBtn.getExtEnumType(), extEnumRadioBtn, dataObj, cgField);
                }else if(widget instanceof CgRadioButton){
                    // Enum fields initialise the radio group with the enum class, and Boolean
                    // fields use the default initialiser. Other types skip initialisation before
                    // the display value is set.
                    Class<? extends Object> clazz = cgField.getRealTypeClass();
                    if(clazz.isEnum()){
                        ((CgRadioButton)widget).initCgRadioButton((Class<? extends L10NEnum>) clazz);
                    }else if(clazz == Boolean.class){
                        ((CgRadioButton)widget).initCgRadioButton();
                    }

                    ((CgRadioButton) widget).setValue(dispObj);
                    ((CgRadioButton) widget).enableDirtyMonitoring();
                }else if(widget instanceof CgFile){

                    // A user-image widget with no display value falls back to the first non-empty
                    // reference field name. For example, refFields ["", "photo"] reads property
                    // "photo". Only that one property is tried, even when its value is also null.
                    if(((CgFile)widget).isUserImage() && dispObj == null) {
                        List<String> refFields = cgField.getRefFields();
                        if (refFields != null && refFields.size() > 0) {

                            // the first non-empty reference field supplies the value
                            for (String s : refFields) {
                                if(StringUtil.isNonEmpty(s)){
                                    dispObj = BeanUtils.getProperty(dataObj, s);
                                    break;
                                }
                            }
                        }
                    }

                    ((CgFile) widget).setValue(dispObj);
                    ((CgFile) widget).enableDirtyMonitoring();
                }else if(widget instanceof CgMenuView){
                    // Like the spinner branch, but a null list from fieldDs is passed on rather
                    // than skipping the field.
                    if(cgField.getRealTypeClass().isEnum()==false){
                        List<?> list = fieldDs.get(cgField.getFieldCode());
                        ((CgMenuView) widget).setLabelValueBeanDateSource((List<LabelValueBean<String, ?>>) list);
                    }

                    Object value = BeanUtils.getProperty(dataObj, cgField.getValueClassField());

                    ((CgMenuView) widget).setValue(value);
                    ((CgMenuView) widget).enableDirtyMonitoring();
                    
                }else if(cgField.getFieldType() == CgField.Type.Money && "ers".equalsIgnoreCase(page.getApp().getAppCode())) {
                    if(dispObj!=null && dispObj instanceof Money) {
                        Money money = (Money) dispObj;
                        Currency currency = Currency.getInstance(money.getCurrencyCode());
                        dispObj = new Money(money.getDigitalValue(), currency);
                        if(widget instanceof CgMoneyEdit){
                            ((CgMoneyEdit)widget).initCurrency(currency);
                        }

                        ((CgWidget)widget).setValue(dispObj);
                        ((CgWidget)widget).enableDirtyMonitoring();
                    }
                } else{
                    // For user fields, the display value is replaced with a resolved display name
                    // when the Context is a CgContext and the value property is non-null. An
                    // Integer is passed as a long user oid, and any other value as its string
                    // form. Otherwise the original display value is shown.
                    if (cgField.isUserField()) {
                        DispNameRetriever nameRetriever = AppServiceManager.getService(NameRetrieverFactory.class).getDispNameRetriever(ctx);
                        if (ctx instanceof CgContext) {
                            Object value = BeanUtils.getProperty(dataObj, cgField.getValueClassField());
                            if (value != null) {
                                if (value instanceof Integer) {
                                    long userOid = ((Integer)value).longValue(); 
                                    dispObj = nameRetriever.obtainDisplayName(((CgContext)ctx).getTenantId(), userOid, "A1070");
                                } else {
                                    dispObj = nameRetriever.obtainDisplayName(((CgContext)ctx).getTenantId(), value.toString(), "A1070");
                                }
                            }
                        }
                    }
                    
                    ((CgWidget)widget).setValue(dispObj);
                    ((CgWidget)widget).enableDirtyMonitoring();
                }
                
                // A View page uses style 1 and a List page uses style 0. Other page types keep the
                // widget's own style.
                if(widget instanceof LabeledWidget){
                    if(page.getPageType() == CgPage.Type.View){
                        ((LabeledWidget)widget).customizeStyle(1);
                    }else if(page.getPageType() == CgPage.Type.List){
                        ((LabeledWidget)widget).customizeStyle(0);
                    }
                }
            }
        }
        
        // A grid fragment may not be attached yet when this runs. If bindDataToGrid finds no
        // fragment, it is retried once in a Runnable posted to the grid view. If the fragment is
        // still missing then, the grid is left unbound without any error. The locals are final so
        // the Runnable can capture them.
        List<CgField> childPageFieldList = page.getChildPageFields();
        for (CgField childPageField : childPageFieldList) {
            CgPage childPage = childPageField.getChildPage();
            if(childPage.getPageType() == CgPage.Type.Grid){
                final int viewId = childPageField.getCgViewId(ctx);
                final boolean hideIfEmpty = childPageField.hideIfEmpty();
                final View gridView = cgView.findViewById(viewId);
                final List<?> value = (List<?>) BeanUtils.getProperty(dataObj, childPageField.getDispClassField());
                boolean html = bindDataToGrid(fragMgr, viewId, value, fieldDs, hideIfEmpty, gridView, page);
                if (!html) {
                    cgView.findViewById(viewId).post(new Runnable() {
                        @Override
                        public void run() {
                            bindDataToGrid(fragMgr, viewId, value, fieldDs, hideIfEmpty, gridView, page);
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns true only when a CgGridFragment is registered under viewId, after binding the rows
     * and passing it the parent page. With hideIfEmpty set, the grid view's visibility follows the
     * fragment's isEmpty after binding.
     */
    private static boolean bindDataToGrid(FragmentManager fragMgr, int viewId, List<?> value, Map<String, List<?>> fieldDs, boolean hideIfEmpty, View gridView, CgPage page) {
        CgGridFragment gridFragment = (CgGridFragment) fragMgr.findFragmentById(viewId);
        if (gridFragment != null){
            gridFragment.bindDataToUI(value, fieldDs);
            gridFragment.setInPage(page);
            if(hideIfEmpty) {
                gridView.setVisibility(gridFragment.isEmpty() ? View.GONE : View.VISIBLE);
            }
            return true;
        }
        return false;
    }

    /**
     * Hides a field only when hideIfEmpty is set and the display value is empty. That means null,
     * a T3FileSet with no t3Files, or an object whose string form has length 0. For example, "" is
     * hidden, but " " and Integer 0 (string "0") are shown.
     */
    private static boolean shouldHideField(CgField cgField, Object dispObj) {
        boolean hideIt = false;
        if (cgField.hideIfEmpty()) {
            if (dispObj == null || dispObj.toString() == null) {
                hideIt = true;
                
            } else if (dispObj instanceof T3FileSet) {
                if (((T3FileSet) dispObj).t3Files.isEmpty()) {
                    hideIt = true;
                }
            } else if(dispObj.toString().length()==0){
                hideIt = true;
            }
        }
        return hideIt;
    }

    /**
     * Returns the page's CgWidget views in the order of page.getAllField, skipping missing or
     * non-CgWidget views. The fragment must already have its view and page, as neither is checked
     * for null.
     */
    public static List<CgWidget> getAllCgWidget(CgBaseFragment fragment){
        CgPage page = fragment.getCgPage();
        Activity ctx = fragment.getActivity();
        View cgView = fragment.getView();
        List<CgField> fieldList = page.getAllField();
        List<CgWidget> cgWidgetList = new LinkedList<CgWidget>();
        
        for(CgField cgField: fieldList){
            View widget = cgView.findViewById(cgField.getCgViewId(ctx));

            if(widget==null || (widget instanceof CgWidget)==false){
                continue;
            }
            
            cgWidgetList.add((CgWidget) widget);
        }
        
        return cgWidgetList;
    }

    /**
     * Builds a tiny letter-avatar URI from the name, with a null name treated as empty.
     */
    public static String genTinyLetterImageUrl(String name){
        LetterAvatarSource letterAvatarSource = new LetterAvatarSource("", StringUtil.nullToEmpty(name), ImageSizeEnum.Tiny);
        return letterAvatarSource.toUri();
    }

    /**
     * Registers the same receiver once for each action, each time with its own single-action
     * filter. A single unregisterReceiver call removes all of these registrations.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, String... actions) {
        for (String action : actions) {
            IntentFilter intentFilter = new IntentFilter(action);
            context.registerReceiver(receiver, intentFilter);
        }
    }
    
    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException. It is
     * caught and only printed, so this may be called more than once.
     */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        try
        {
            context.unregisterReceiver(receiver);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    @Deprecated
    public static String getUserName(Context context, String tenantId, long userOid) {
        DispNameRetriever nameRetriever = AppServiceManager.getService(NameRetrieverFactory.class).getDispNameRetriever(context);
        return nameRetriever.obtainDisplayName(tenantId, userOid, "A1070");
    }
    
    /**
     * 取得使用者的顯示名稱
     */
    public static String getUserName(Context context, String tenantId, String uid) {
        DispNameRetriever nameRetriever = AppServiceManager.getService(NameRetrieverFactory.class).getDispNameRetriever(context);
        return nameRetriever.obtainDisplayName(tenantId, uid, "A1135");
    }

    @Deprecated
    public static String getUserPhotoUrl(long userOid) {
        SkyMobileSettingService settings = AppServiceManager.getService(SkyMobileSettingServiceFactory.class).getSkyMobileSettingService();
        return new UserOidPhotoSource(userOid, settings.getCurrentDomainId(), ImageSizeEnum.Tiny).toUri();
    }
    
    /**
     * 取得使用者的照片位址
     */
    public static String getUserPhotoUrl(String uid) {
        SkyMobileSettingService settings = AppServiceManager.getService(SkyMobileSettingServiceFactory.class).getSkyMobileSettingService();
        return new UserPhotoSource(uid, settings.getCurrentDomainId(), ImageSizeEnum.Tiny).toUri();
    }
    
    /**
     * Hands the uid straight to the image loader, which loads the photo into the view. No URL is
     * built here.
     */
    public static void displayUserPhoto(String uid, ImageView imgPhoto) {
        BDDImageLoader.loadPhoto(imgPhoto, uid);
    }

    /**
     * 顯示流程圖
     * @param ctx App 的 Activity Context
     * @param tenantId The tenant ID to show.
     * @param processUid The process UID to show.
     */
    public static void startFlowLog(Context ctx, String tenantId, String processUid, String appCode) {
        // The starter class is looked up by name at run time, so this works only when that class
        // is in the app. The target method takes an Activity, so a non-Activity Context makes
        // invoke throw. That error, like a missing class or method, is caught and only printed.
        try {
            Class<?> c = Class.forName("com.cydador.acc.android.ui.Starter");
            c.getDeclaredMethod("startBDD779M2ProcessLog", android.app.Activity.class, String.class, String.class, String.class).invoke(null, ctx, tenantId, processUid, appCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reflectively converts a user oid to a uid. Method.invoke unboxes the Integer and widens it
     * to the long parameter. Any failure, including a null oid, is printed and returns null.
     */
    private static String getUidFromUserOid(Context context, Integer userOid) {
        try {
            Class<?> c = Class.forName("com.cydador.acc.android.ui.Starter");
            return (String) c.getDeclaredMethod("getUidFromUserOid", Context.class, long.class).invoke(null, context, userOid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Deprecated
    public static void startUserPhotoActivity(Context context, String tenantId, Integer userOid) {
        // Opens the user info view only when a uid was resolved. When the lookup fails, nothing
        // happens and no error is shown.
        String uid = getUidFromUserOid(context, userOid);
        if (StringUtil.isEmpty(uid) == false) {
            startUserInfoView(context, tenantId, uid);
        }
    }


    public static void startUserInfoView(Context context, String tenantId, String uid) {
        // Delegates to the member view starter service, which opens the user info screen for the
        // given tenant and uid.
        MemberViewStarterService memberViewStarterService = AppServiceManager.getService(MemberViewStarterService.class);
        memberViewStarterService.start(context, tenantId, uid);
    }

    /**
     * Requests the ext-enum type for the tenant asynchronously and fills the widget in onSuccess.
     * The Context must be both a CgContext, for the tenant id, and a FragmentActivity, for the
     * callback. A null result or entity leaves the widget unchanged. When ebo and field are both
     * non-null, the stored value is applied after the options, which supports the two-step use by
     * initWidget and bindDataToUI.
     */
    private static void loadExtEnum(final Context ctx,String appCode,String extEnumType, final Object extEnumWidget, final Object ebo, final CgField field) {
        Ids ids = new Ids();
        ids.tid( ((CgContext)ctx).getTenantId() );

        GeneralRscService service = AppServiceManager.getService(GeneralRscServiceFactory.class).newGeneralRsc(ctx);
        service.getExtEnumTypeFG(new LifecycleAwareApiCallback<ExtEnumType>((FragmentActivity)ctx) {
            @Override
            public void onSuccess(RestResult<ExtEnumType> sucObj) {
                if (sucObj != null && sucObj.getEntity() != null) {
                    // The device locale string is mapped through LocaleEnum.getEnum, and the
                    // result's name is the key into byLabelMap. A locale with no entry leaves
                    // extEnum null, so no options are set.
                    List<ExtEnumApiEbo> extEnum = sucObj.getEntity().byLabelMap.get(LocaleEnum.getEnum(ctx.getResources().getConfiguration().locale.toString()).toString());

                    if (extEnumWidget instanceof CgExtEnum4Spinner) {
                        if (extEnum != null && extEnum.size() > 0) {
                            // Options replace the spinner's list only while it has no value. A
                            // load that arrives after a value is set keeps the existing options
                            // but still applies the bean value below.
                            if (((CgExtEnum4Spinner) extEnumWidget).getValue() == null) {
                                ((CgExtEnum4Spinner) extEnumWidget).setExtEnumDataSource(extEnum);
                            }
                        }

                        if (ebo != null && field != null) {
                            Object value = BeanUtils.getProperty(ebo, field.getValueClassField());
                            ((CgExtEnum4Spinner) extEnumWidget).setValue(value);
                            ((CgExtEnum4Spinner) extEnumWidget).enableDirtyMonitoring();
                        }
                    } else if (extEnumWidget instanceof CgExtEnum4RadioBtn) {
                        if (extEnumWidget instanceof CgExtEnum4RadioBtn) {
                            if (extEnum != null && extEnum.size() > 0) {
                                ((CgExtEnum4RadioBtn) extEnumWidget).initCgRadioButton(extEnum);
                            }

                            if (ebo != null && field != null) {
                                Object value = BeanUtils.getProperty(ebo, field.getValueClassField());
                                ((CgExtEnum4RadioBtn) extEnumWidget).setValue(value);
                                ((CgExtEnum4RadioBtn) extEnumWidget).enableDirtyMonitoring();
                            }
                        }
                    }
                }
            }
        }, appCode, extEnumType, ids);
    }

    public static PaidLockUtilService getPaidLockService() {
        return AppServiceManager.getService(PaidLockUtilServiceFactory.class).getPaidLockUtilService();
    }

    /**
     * 檢查是否有鎖, 有則直接show locked dialog
     *
     * @return true: 有鎖
     */
    public static boolean isLocked(Context ctx, String did) {
        PaidLockUtilService paidLockUtilService = getPaidLockService();
        if (paidLockUtilService != null && paidLockUtilService.isLockedStateByDid(did)) {
            paidLockUtilService.showLockedDialog(ctx);
            return true;
        }

        return false;
    }

    private static SkyMobileSettingService getSkyMobileSettingService() {
        return AppServiceManager.getService(SkyMobileSettingServiceFactory.class).getSkyMobileSettingService();
    }

    /**
     * Both limit getters delegate to the current settings service for the given SizeLimitType, in
     * megabytes here and bytes below.
     */
    public static int getFileSizeLimitMB(SizeLimitType sizeLimitType) {
        return getSkyMobileSettingService().getFileSizeLimitMB(sizeLimitType);
    }

    public static long getFileSizeLimitBytes(SizeLimitType sizeLimitType) {
        return getSkyMobileSettingService().getFileSizeLimitBytes(sizeLimitType);
    }


    /**
     * With a non-null status, only app codes ers, lvs, lve, ccn, rfa and ots (case-sensitive) get
     * a status style. Any other code leaves the TextView as it is. A null status always gets the
     * default (blue) style. isDetail picks the detail-page style set over the list style set.
     */
    public static void setEformStatusStyle(Context ctx, String appCode, L10NEnum formStatus, TextView textView, boolean isDetail) {
        if(formStatus!=null) {
            if("ers".equals(appCode)) {
                textView.setTextAppearance(ctx, getEformStatusSytle(formStatus.toString(), isDetail));
            } else if("lvs".equals(appCode)) {
                textView.setTextAppearance(ctx, getEformStatusSytle(formStatus.toString(), isDetail));
            } else if("lve".equals(appCode)) {
                textView.setTextAppearance(ctx, getEformStatusSytle(formStatus.toString(), isDetail));
            } else if("ccn".equals(appCode)) {
                textView.setTextAppearance(ctx, getEformStatusSytle(formStatus.toString(), isDetail));
            } else if("rfa".equals(appCode)) {
                textView.setTextAppearance(ctx, getEformStatusSytle(formStatus.toString(), isDetail));
            } else if("ots".equals(appCode)) {
                textView.setTextAppearance(ctx, getEformStatusSytle(formStatus.toString(), isDetail));
            }

        } else {
            textView.setTextAppearance(ctx, getEformStatusSytle("", isDetail));
        }
    }

    /**
     * Maps a status name to a colour: Rejected is red, Approved is green, the three withdraw or
     * cancel states are dark, and Drafted or Init are yellow. Any other name, including "", is
     * blue. For example, "Withdrawn" with isDetail true gives cg_detail_value_status_dark.
     */
    private static int getEformStatusSytle(String formStatus, boolean isDetail){
        if("Rejected".equals(formStatus)){
            return isDetail ? R.style.cg_detail_value_status_red : R.style.eform_list_status_red ;
        }else if("Approved".equals(formStatus)){
            return isDetail ? R.style.cg_detail_value_status_green : R.style.eform_list_status_green ;
        }else if("Withdrawn".equals(formStatus) || "Cancelled".equals(formStatus) || "CancelledByApplicant".equals(formStatus)){
            return isDetail ? R.style.cg_detail_value_status_dark : R.style.eform_list_status_dark ;
        }else if("Drafted".equals(formStatus) || "Init".equals(formStatus)){
            return isDetail ? R.style.cg_detail_value_status_yellow : R.style.eform_list_status_yellow ;
        }

        return isDetail ? R.style.cg_detail_value_status_blue : R.style.eform_list_status_blue ;
    }

    public static void checkSum(String fileTypeCode, String sum, Ids ids, OkHttpApiCallback<Map<String, String>> callback){
        // The service is created with a null Context, and the result arrives asynchronously
        // through the callback.
        GeneralRscService service = AppServiceManager.getService(GeneralRscServiceFactory.class).newGeneralRsc(null);
        service.checkSumFG(fileTypeCode, sum, ids, callback);
    }

    public static void requestAddrRegions(String postalRegionCountryCode,String locale,Ids ids, OkHttpApiCallback<PostalRegion> callback){
        // Like checkSum: a service created without a Context, with the regions for the country
        // code and locale delivered to the callback.
        GeneralRscService service = AppServiceManager.getService(GeneralRscServiceFactory.class).newGeneralRsc(null);
        service.allAddrRegionsFG(postalRegionCountryCode,locale, ids, callback);
    }

    /**
     * Uses reflection so the link helper is optional at run time. Catching Throwable means a
     * missing class or a linkage error is only printed, and the text view is left as it was.
     */
    public static void applyLinks(TextView textView) {
        try {
            Class<?> c = Class.forName("com.ralvovo.ama.util.Views");
            c.getDeclaredMethod("applyLinks", TextView.class).invoke(null, textView);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    /**
     * Does nothing for a null activity or when no view has focus. The keyboard is hidden only when
     * the focused view has a window token.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if( activity != null ) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if(inputMethodManager.isActive() && activity.getCurrentFocus() != null ) {
                IBinder ibinder = activity.getCurrentFocus().getWindowToken();
                if(ibinder != null) {
                    inputMethodManager.hideSoftInputFromWindow(ibinder, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * Uploads one Uri and returns the resulting file infos. It returns null when the uri is null
     * or the temp copy cannot be saved. When the upload call is unsuccessful or has no entity, it
     * returns an empty list. uploadType must hold at least three entries, which are passed in
     * order as the three type arguments. The Context must be a CgContext to supply the tenant id.
     */
    public static List<UploadFileInfo> uploadFiles(Context context, Uri uri, String[] uploadType,boolean isTmpFile,String tmpFilePrefix) {
        List<UploadFileInfo> uploadFileInfos = null;
        if(uri != null){
            Ids ids = new Ids();
            ids.tid(((CgContext)context).getTenantId());

            GeneralRscService deviceUtilService = AppServiceManager.getService(GeneralRscServiceFactory.class).newGeneralRsc(context);

            uploadFileInfos = new ArrayList<>();

            if(isTmpFile) {
                // With isTmpFile, the content is first copied to a local temporary file named with
                // the given prefix, and that file's Uri is uploaded instead of the original.
                File tmpFile = FileUtil.saveUriToTmpFile(context, uri, tmpFilePrefix);
                if (tmpFile == null) {
                    return null;
                }

                RestResult<List<UploadFileInfo>> rsltUplFilesRr = deviceUtilService.uploadMultiFiles(Uri.fromFile(tmpFile), uploadType[0], uploadType[1], uploadType[2], null, ids);

                if (rsltUplFilesRr.isSuccess()) {
                    if (rsltUplFilesRr.getEntity() != null) {
                        uploadFileInfos.addAll(rsltUplFilesRr.getEntity());
                    }
                }
            } else {
                RestResult<List<UploadFileInfo>> rsltUplFilesRr = deviceUtilService.uploadMultiFiles(uri, uploadType[0], uploadType[1], uploadType[2], null, ids);

                if (rsltUplFilesRr.isSuccess()) {
                    if (rsltUplFilesRr.getEntity() != null) {
                        uploadFileInfos.addAll(rsltUplFilesRr.getEntity());
                    }
                }
            }
        }
        return uploadFileInfos;
    }

    public static void checkStoragePermissionWithAlert(Activity context, OnPermCheckCallback onPermCheckCallback) {
        // Delegates to the permission service, which checks storage permission, may show an alert,
        // and reports through the callback.
        PermissionCheckService permissionCheckService = AppServiceManager.getService(PermissionCheckService.class);
        permissionCheckService.checkStoragePermissionWithAlert(context, onPermCheckCallback);

    }
}
