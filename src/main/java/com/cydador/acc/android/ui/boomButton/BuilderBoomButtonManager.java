/*
 * Sets up a BoomMenuButton of service shortcuts and sends taps on its buttons to the app's create
 * screens. initBmbWithWhitePieceColor is the entry point. It stores the activity, adds the solid
 * service buttons and then one button per recognised dynamic app code, attaches the show and hide
 * listener, and appends one custom place position per button. A solid tap only records a service
 * code in selectedSvc and hands off to SelectTenantHelper, and startCreateTask later turns that
 * code into a create screen for a given tid. The file path goes on through startFileChooser and
 * createFms, which share TidForFms, and while the menu shows, a hint overlay and a cancel overlay
 * are laid over the window's root view.
 */
package com.cydador.acc.android.ui.boomButton;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.ACCCustom702M1Activity;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.acc.android.ui.NotificationDispatcherActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.SelectTenantHelper;
import com.cydador.acc.android.util.async.OpenInviteViaOtherAppTask;
import com.cydador.bda.android.ui.BDDCustom400CreateEditFragment;
import com.cydador.bdd.android.data.cache.AppIcon;
import com.cydador.bdd.android.data.cache.AppIconDao;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.ui.BDD737M1AddBuddiesActivity_;
import com.cydador.bdd.android.ui.BDD757MActionEnum;
import com.cydador.bdd.android.ui.BDDCustom712CreateGroupActivity_;
import com.cydador.bdd.android.ui.QuickEntryViewForPlusButton;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.PaidLockUtil;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.UserType;
import com.github.florent37.camerafragment.internal.utils.Utils;
import com.google.common.base.Strings;
import com.nightonke.boommenu.Animation.OrderEnum;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.OnBoomListener;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;
import com.nightonke.boommenu.Util;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.SystemService;

@EBean
@SuppressLint("InflateParams")
public class BuilderBoomButtonManager
{
    //Start - Boom Button Image Resource
    private static int imageResourceIndex = 0;
    /**
     * Like imageResourceIndex and menuTextIndex, this cursor is static, so every instance shares
     * it and it survives from one menu build to the next. Each solid builder advances all three
     * cursors by one, which keeps the icon, color and label of one button at the same array slot.
     */
    private static int imageResourceBgIndex = 0;
    private static int menuTextIndex = 0;
    /**
     * The three arrays run in parallel. Slot n of each belongs to the solid button whose listener
     * maps menu index n to service code 400 + n, so reordering one array without the others and
     * the switch in buildSolidBoomMenu pairs icons with the wrong action.
     */
    private static int[] imageResources = {
            R.drawable.btn_bdd752m_svcnote,
            R.drawable.btn_bdd752m_svctask,
            R.drawable.btn_bdd752m_svcevent,
            R.drawable.btn_bdd752m_svcalbum,
            R.drawable.btn_bdd752m_svcfile,
            R.drawable.btn_bdd752m_svcpoll};

    /**
     * Background color resource ids, read through getImageResourceBg in the same slot order as
     * imageResources.
     */
    private static int[] imageResourcesBg = {
            R.color.note_green,
            R.color.task_blue,
            R.color.event_orange,
            R.color.album_purple,
            R.color.file_yellow,
            R.color.poll_gray};

    /**
     * Label string resource ids, read through getMenuText in the same slot order as
     * imageResources.
     */
    private static int[] menuTextResource = {
            R.string.bdd_system_common_svcName_pNotes,
            R.string.bdd_system_common_svcName_pTasks,
            R.string.bdd_system_common_svcName_pEvents,
            R.string.bdd_system_common_svcName_pAlbums,
            R.string.bdd_system_common_svcName_pFiles,
            R.string.bdd_system_common_svcName_pPolls};
    //End -  Boom Button Image Resource

    private static final Long BOOM_DELAY = Long.valueOf(300);
    /**
     * Show and hide timings passed directly to the BoomMenuButton setters in
     * initBmbWithWhitePieceColor; the Long BOOM_DELAY above is unboxed when it is handed to
     * Handler.postDelayed.
     */
    private static final int SHOW_DURATION = 150;
    private static final int SHOW_DELAY = 20;
    private static final int HIDE_DURATION = 100;
    private static final int HIDE_DELAY = 20;
    /**
     * Button size in dp: buildDimensions use half of it as the circle radius and the full value as
     * the image rect side.
     */
    private static final int BOOM_BUTTON_RADIUS = 56;
    private static final int BOOM_BUTTON_TEXT_SIZE = 10;
    /**
     * Delay before reboom folds the menu after a quick-entry action has started its screen.
     */
    private static final int CLOSE_BOOM_DELAY_MILLIS = 250;
    /**
     * Thresholds in inches compared with the diagonal that calculateScreen returns when choosing
     * the hint layout.
     */
    private static final double SCREEN_SIZE_SMALL = 4.6;
    private static final double SCREEN_SIZE_NORMAL = 5;

    /**
     * ARGB string parsed by Color.parseColor for the menu's dim background.
     */
    private static final String DIM_ALPHA_STRING = "#F2000000";
    /**
     * App codes are always compared with equalsIgnoreCase, so input such as "CCN" or "Ccn" matches
     * as well.
     */
    private static final String CCN = "ccn";
    private static final String LVE = "lve";
    private static final String LVS = "lvs";
    private static final String RFA = "rfa";
    private static final String ERS = "ers";

    /**
     * Used only by isPassBDD757M1DomainInvitePage to read the current domain's email.
     */
    @Bean
    protected DomainDao domainDao;
    /**
     * Injected group DAO read by isPassBDD757M1DomainInvitePage; the overlay and goInvite use
     * GroupDao_.getInstance_ instead.
     */
    @Bean
    protected GroupDao groupDao;
    /**
     * Both settings fields share one type. setting serves official-domain checks and naming, while
     * settings supplies the current domain id inside the listeners.
     */
    @Bean
    protected SkyMobileSetting setting;
    @Bean
    protected SkyMobileSetting settings;
    /**
     * Application instance used for app-type checks and string lookups in the hint overlay.
     */
    @App
    protected CoreApplication mApp;
    /**
     * Checked before every dynamic button action; when it reports a basic-domain limit, a dialog
     * is shown and the action is dropped.
     */
    @Bean
    protected PaidLockUtil paidLockUtil;

    /**
     * Source of AppIcon rows for buildDynamicAppIconList.
     */
    @Bean
    protected AppIconDao appIconDao;

    @SystemService
    NotificationManager notificationManager;

    /**
     * Hint overlay inflated anew on each show and removed on hide; only the latest one is held.
     */
    private View boomHint;

    /**
     * Cancel overlay laid over the hint on each show; it has the same lifecycle as boomHint.
     */
    private View boomCancel;

    /**
     * Service code picked by the last solid button tap (400 to 405), or -1 before any tap. Nothing
     * in this class resets it, so a later startCreateTask repeats the last choice.
     */
    private int selectedSvc = -1;
    /**
     * Milliseconds between the start of the show and the inflation of the overlays.
     */
    private int boomBlurDelay = 200;

    /**
     * tid kept between startFileChooser and createFms; createFms does nothing while it is empty.
     */
    private String TidForFms="";

    /**
     * Public and mutable page ids read by the create*NotifyData methods each time they build, so a
     * change affects every later tap.
     */
    public String boomButtonLVENotiPageId = "BoomLVE101M4";
    public String boomButtonRFANotiPageId = "BoomRFA102M4";
    public String boomButtonERSNotiPageId = "BoomERS102M4";

    /**
     * Created when the bean is constructed, so it posts to that thread's Looper; every delayed tap
     * action and reboom runs through it.
     */
    private final Handler handler = new Handler();

    /**
     * Returns the slot under the static cursor and advances it, wrapping to 0 once the cursor
     * reaches the array length. After slots 0 through 5, the seventh call returns slot 0 again.
     */
    private static int getImageResource()
    {
        if(imageResourceIndex>=imageResources.length)
        {
            imageResourceIndex = 0 ;
        }
        return imageResources[imageResourceIndex++] ;
    }
    /**
     * Set by initBmbWithWhitePieceColor before any buildCustom method runs, because those methods
     * read the soft button bar height from it.
     */
    private Activity activity;

    /**
     * Same wrap-and-advance rule as getImageResource, over the background colors.
     */
    private static int getImageResourceBg()
    {
        if(imageResourceBgIndex>=imageResourcesBg.length)
        {
            imageResourceBgIndex = 0 ;
        }
        return imageResourcesBg[imageResourceBgIndex++] ;
    }

    /**
     * Same wrap-and-advance rule as getImageResource, over the labels.
     */
    private static int getMenuText()
    {
        if(menuTextIndex>=menuTextResource.length)
        {
            menuTextIndex = 0 ;
        }
        return menuTextResource[menuTextIndex++] ;
    }

    /**
     * Each call consumes the next slot of all three static cursors, so the order of calls decides
     * which icon, color and label a button gets. The radius is BOOM_BUTTON_RADIUS / 2 = 28 dp. At
     * a density of 3 that is about 84 px, and the image rect is 56 dp, about 168 px square.
     */
    private static TextOutsideCircleButton.Builder getTextOutsideCircleSolidButtonBuilder(Activity activity)
    {
        return new TextOutsideCircleButton.Builder()
                .highlightedColorRes(android.R.color.transparent)
                .normalImageRes(getImageResource())
                .normalColorRes(getImageResourceBg())
                .rotateText(false)
                .normalTextRes(getMenuText())
                .normalTextColorRes(R.color.white)
                .textSize(BOOM_BUTTON_TEXT_SIZE)
                .shadowColor(Color.parseColor("#48000000"))
                .shadowEffect(true)
                .shadowCornerRadius(4)
                .buttonRadius(Utils.convertDipToPixels(activity, BOOM_BUTTON_RADIUS/2))
                .imageRect(new Rect(0, 0, Utils.convertDipToPixels(activity, BOOM_BUTTON_RADIUS), Utils.convertDipToPixels(activity, BOOM_BUTTON_RADIUS)));
    }

    /**
     * Builds a dynamic-app button with no image: only the color and the localized display name
     * come from appIcon.
     */
    private static TextOutsideCircleButton.Builder getTextOutsideCircleFakeDynamicButtonBuilder(Activity activity, AppIcon appIcon)
    {
        // Fallback color for a code outside the five known ones; icons from
        // buildDynamicAppIconList always match one of them.
        int dynamicBackGroundColor = Color.parseColor("#FFFFFF");
        if(appIcon.appCode.equalsIgnoreCase(CCN)) {
            dynamicBackGroundColor =  Color.parseColor("#FF8680"); }
        else if(appIcon.appCode.equalsIgnoreCase(LVE)) {
            dynamicBackGroundColor =   Color.parseColor("#76A7EA"); }
        else if(appIcon.appCode.equalsIgnoreCase(LVS)) {
            dynamicBackGroundColor =   Color.parseColor("#FDB07D"); }
        else if(appIcon.appCode.equalsIgnoreCase(RFA)) {
            dynamicBackGroundColor =  Color.parseColor("#FFB871"); }
        else if(appIcon.appCode.equalsIgnoreCase(ERS)) {
            dynamicBackGroundColor = Color.parseColor("#84ccc9"); }
            // Same text, shadow and size settings as the solid builder, but with a color int
            // instead of a resource and no normal image.
            return new TextOutsideCircleButton.Builder()
                .highlightedColorRes(android.R.color.transparent)
                .normalColor(dynamicBackGroundColor)
                .rotateText(false)
                .normalText(appIcon.getLocaleDispName())
                .normalTextColorRes(R.color.white)
                .textSize(BOOM_BUTTON_TEXT_SIZE)
                .shadowColor(Color.parseColor("#48000000"))
                .shadowEffect(true)
                .shadowCornerRadius(4)
                .buttonRadius(Utils.convertDipToPixels(activity, BOOM_BUTTON_RADIUS/2))
                .imageRect(new Rect(0, 0, Utils.convertDipToPixels(activity, BOOM_BUTTON_RADIUS), Utils.convertDipToPixels(activity, BOOM_BUTTON_RADIUS)));
    }

    /**
     * Same as the builder above, with the image taken from the DynamicSvc entry whose appCode
     * matches appIcon's, ignoring case.
     */
    private static TextOutsideCircleButton.Builder getTextOutsideCircleDynamicButtonBuilder(Activity activity, AppIcon appIcon, ArrayList<ACCCustom702M1Activity.DynamicSvc> dynamicSvc)
    {
        Drawable dynamicServiceDrawable = null;
        int dynamicBackGroundColor = 0;
        // Scans the whole list, so when several entries share the code, the last one's bitmap
        // wins.
        for(int i=0; i<dynamicSvc.size(); i++)
        {
            if(appIcon.appCode.equalsIgnoreCase(dynamicSvc.get(i).appCode))
            {
                dynamicServiceDrawable = new BitmapDrawable(activity.getResources(), dynamicSvc.get(i).img);
            }
        }
        // Color is chosen by app code exactly as in the builder above; an unknown code leaves it
        // at 0.
        if(appIcon.appCode.equalsIgnoreCase(CCN)) {
            dynamicBackGroundColor =  Color.parseColor("#FF8680"); }
        else if(appIcon.appCode.equalsIgnoreCase(LVE)) {
            dynamicBackGroundColor =   Color.parseColor("#76A7EA"); }
        else if(appIcon.appCode.equalsIgnoreCase(LVS)) {
            dynamicBackGroundColor =   Color.parseColor("#FDB07D"); }
        else if(appIcon.appCode.equalsIgnoreCase(RFA)) {
            dynamicBackGroundColor =  Color.parseColor("#FFB871"); }
        else if(appIcon.appCode.equalsIgnoreCase(ERS)) {
            dynamicBackGroundColor = Color.parseColor("#84ccc9"); }
        TextOutsideCircleButton.Builder resultBuilder = new TextOutsideCircleButton.Builder()
                .highlightedColorRes(android.R.color.transparent)
                .normalColor(dynamicBackGroundColor)
                .rotateText(false)
                .normalText(appIcon.getLocaleDispName())
                .normalTextColorRes(R.color.white)
                .textSize(BOOM_BUTTON_TEXT_SIZE)
                .shadowColor(Color.parseColor("#48000000"))
                .shadowEffect(true)
                .shadowCornerRadius(4)
                .buttonRadius(Utils.convertDipToPixels(activity, BOOM_BUTTON_RADIUS/2))
                .imageRect(new Rect(0, 0, Utils.convertDipToPixels(activity, BOOM_BUTTON_RADIUS), Utils.convertDipToPixels(activity, BOOM_BUTTON_RADIUS)));
        // With no matching DynamicSvc, no image is set and the button shows only its color and
        // label.
        if(dynamicServiceDrawable!=null) {
            resultBuilder.normalImageDrawable(dynamicServiceDrawable);
        }
        return resultBuilder;
    }

    /**
     * Sets up the boom menu with the solid service buttons and the dynamic service buttons.
     *
     * @param bmb BoomButton
     * @param activity Activity hosting the boom menu.
     * @param did Domain ID used by the dynamic service buttons.
     */
    public void initBmbWithWhitePieceColor(BoomMenuButton bmb, final ACCCustom702M1Activity activity, String did, String tid, FrameLayout cancelView, ImageView boomPic, FrameLayout boomPopHintFrameLayout,
                                           TextView boomHint, List<String> appList, boolean addDynamicSvc, ArrayList<ACCCustom702M1Activity.DynamicSvc> dynamicSvc)
    {
        // Must come first: the buildCustom methods called below read this.activity.
        this.activity = activity;
        bmb.setShowDuration(SHOW_DURATION);
        bmb.setShowDelay(SHOW_DELAY);
        bmb.setHideDuration(HIDE_DURATION);
        bmb.setHideDelay(HIDE_DELAY);
        bmb.setOrderEnum(OrderEnum.DEFAULT);
        // Solid buttons are added first so they hold menu indexes 0 to 5, which the solid
        // listener's switch depends on. The dynamic methods then change the piece-place enum.
        buildSolidBoomMenu(activity, handler, bmb);
        // addDynamicSvc chooses builders that carry the DynamicSvc images; otherwise buttons for
        // the same codes are built without an image.
        if(addDynamicSvc) {
            buildDynamicBoomMenu(appList, activity, handler, did, bmb, dynamicSvc);
        }
        else{
            buildFakeDynamicBoomMenu(appList, activity, handler, did, bmb);
        }
        // The listener is set once per call; a second init on the same bmb replaces the earlier
        // listener.
        buildBoomMenuListener(handler, bmb, activity);
        // Runs after all builders are added. It appends to bmb's existing position list and clears
        // nothing, so each further call on the same bmb adds another set.
        buildCustomPositionForBoomMenu(appList, bmb);
        // Shadow and dim are set last and only affect the menu button itself; the boom buttons
        // keep their own shadow settings.
        bmb.setShadowEffect(false);
        bmb.setShadowRadius(0);
        bmb.setShadowColor(android.R.color.transparent);
        bmb.setDimColor(Color.parseColor(DIM_ALPHA_STRING));
    }

    /**
     * Appends place positions, one per button, in the order the builders were added: six for the
     * solid buttons plus one for each recognised dynamic app.
     */
    private void buildCustomPositionForBoomMenu(List<String> appList, BoomMenuButton bmb) {
        // Cell of 68 x 84 dp in pixels. h_0_5 and h_1_5 are 42 and 126 dp, the centres of the
        // first and second rows above the middle line.
        float w = Util.dp2px(68);
        float h = Util.dp2px(84);
        float h_0_5 = h / 2f;
        float h_1_5 = h * 1.5f;
        float hm = bmb.getButtonHorizontalMargin();
        // Half the vertical margin is the row gap. With a 16 dp margin, vm is 8, vm_0_5 is 4 and
        // vm_1_5 is 12 dp.
        float vm = bmb.getButtonVerticalMargin() / 2f;
        float vm_0_5 = vm / 2f;
        float vm_1_5 = vm * 1.5f;
        // Every point subtracts diffY, so each row moves 100 dp toward positive y. With the 16 dp
        // margin above, the top row lands at -126 - 12 + 100 = -38 dp, the second at 54 dp and a
        // third row at 146 dp, each then reduced by the soft button bar height.
        float diffY = -Util.dp2px(100);
        // A null appList gets the plain six-button grid.
        if (appList == null)
        {
            buildCustom6_1(bmb, w, h_0_5, h_1_5, hm, vm_0_5, vm_1_5, diffY);
        }
        else
        {
            // Queries the icons again rather than reusing the list built for the builders, so the
            // count here matches only if appIconDao returns the same rows.
            List<AppIcon> listDynamicBoom = buildDynamicAppIconList(appList);
            // An empty list also falls back to six. buildDynamicAppIconList never returns more
            // than five icons, so no branch covers a larger size.
            if (listDynamicBoom != null && listDynamicBoom.size() > 0)
            {
                if (listDynamicBoom.size() == 1)
                {
                    buildCustom7_1(bmb, w, h_0_5, h_1_5, hm, vm_0_5, vm_1_5, diffY);
                }
                else if (listDynamicBoom.size() == 2)
                {
                    buildCustom8_1(bmb, w, h_0_5, h_1_5, hm, vm_0_5, vm_1_5, diffY);
                }
                else if (listDynamicBoom.size() == 3)
                {
                    buildCustom9_1(bmb, w, h_0_5, h_1_5, hm, vm_0_5, vm_1_5, diffY);
                }
                else if (listDynamicBoom.size() == 4)
                {
                    // Four or five dynamic apps need four columns, so the cell width grows to 78
                    // dp. h is reset to the same 84 dp, which leaves h_0_5 and h_1_5 unchanged.
                    w = Util.dp2px(78);
                    h = Util.dp2px(84);
                    h_0_5 = h / 2f;
                    h_1_5 = h * 1.5f;
                    buildCustom10_1(bmb, w, h_0_5, h_1_5, hm, vm_0_5, vm_1_5, diffY);
                }
                else if (listDynamicBoom.size() == 5)
                {
                    w = Util.dp2px(78);
                    h = Util.dp2px(84);
                    h_0_5 = h / 2f;
                    h_1_5 = h * 1.5f;
                    buildCustom11_1(bmb, w, h_0_5, h_1_5, hm, vm_0_5, vm_1_5, diffY);
                }
            }
            else
            {
                buildCustom6_1(bmb, w, h_0_5, h_1_5, hm, vm_0_5, vm_1_5, diffY);
            }
        }
    }

    /**
     * Two rows of three: columns at -(w + hm), 0 and w + hm, and rows at -h_1_5 - vm_1_5 and
     * -h_0_5 - vm_0_5. The soft button bar height is read again for every point.
     */
    private void buildCustom6_1(BoomMenuButton bmb, float w, float h_0_5, float h_1_5, float hm, float vm_0_5, float vm_1_5, float diffY)
    {
        bmb.getCustomButtonPlacePositions().add(
                new PointF(-w - hm,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(0,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(w + hm,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(-w - hm,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(0,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(w + hm,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
    }

    /**
     * The six-point grid plus one point centred in a third row at h_0_5 + vm_0_5, for one dynamic
     * app.
     */
    private void buildCustom7_1(BoomMenuButton bmb, float w, float h_0_5, float h_1_5, float hm, float vm_0_5, float vm_1_5, float diffY)
    {
        bmb.getCustomButtonPlacePositions().add(
                new PointF(-w - hm,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(0,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(w + hm,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(-w - hm,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(0,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(w + hm,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(0,
                        h_0_5 + vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
    }

    /**
     * The six-point grid plus the left and centre points of the third row, for two dynamic apps.
     */
    private void buildCustom8_1(BoomMenuButton bmb, float w, float h_0_5, float h_1_5, float hm, float vm_0_5, float vm_1_5, float diffY)
    {
        bmb.getCustomButtonPlacePositions().add(
                new PointF(-w - hm,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(0,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(w + hm,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(-w - hm,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(0,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(w + hm,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(-w - hm,
                        h_0_5 + vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(0,
                        h_0_5 + vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
    }

    /**
     * Full three-by-three grid for three dynamic apps.
     */
    private void buildCustom9_1(BoomMenuButton bmb, float w, float h_0_5, float h_1_5, float hm, float vm_0_5, float vm_1_5, float diffY)
    {
        bmb.getCustomButtonPlacePositions().add(
                new PointF(-w - hm,
                        -h_1_5 - vm_1_5 - diffY -  UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(0,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(w + hm,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(-w - hm,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(0,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(w + hm,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(-w - hm,
                        h_0_5 + vm_0_5 - diffY -  UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(0,
                        h_0_5 + vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF(w + hm,
                        h_0_5 + vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
    }

    /**
     * Four columns at ±0.425 and ±1.25 times (w + hm). With w = 78 dp and hm = 8 dp, that puts
     * them at about ±36.6 dp and ±107.5 dp. Rows one and two hold four points each, and row three
     * holds the two left points, ten in all.
     */
    private void buildCustom10_1(BoomMenuButton bmb, float w, float h_0_5, float h_1_5, float hm, float vm_0_5, float vm_1_5, float diffY)
    {
        bmb.getCustomButtonPlacePositions().add(
                new PointF((-w - hm) * 1.25f,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF((-w - hm) * .425f,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF((w + hm) * .425f,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF((w + hm) * 1.25f,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF((-w - hm) * 1.25f,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF((-w - hm) * .425f,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF((w + hm) * .425f,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF((w + hm) * 1.25f,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF((-w - hm) * 1.25f,
                        h_0_5 + vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF( (-w - hm) * .425f,
                        h_0_5 + vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
    }

    /**
     * Same four-column grid with three points in the third row (left, inner left, inner right),
     * eleven in all, for five dynamic apps.
     */
    private void buildCustom11_1(BoomMenuButton bmb, float w, float h_0_5, float h_1_5, float hm, float vm_0_5, float vm_1_5, float diffY)
    {
        bmb.getCustomButtonPlacePositions().add(
                new PointF( (-w - hm) * 1.25f,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF( (-w - hm) * .425f ,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF( (w + hm) * .425f,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF( (w + hm) * 1.25f,
                        -h_1_5 - vm_1_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF( (-w - hm) * 1.25f,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF( (-w - hm) * .425f ,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF( (w + hm) * .425f ,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF( (w + hm) * 1.25f,
                        -h_0_5 - vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF( (-w - hm) * 1.25f,
                        h_0_5 + vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF( (-w - hm) * .425f ,
                        h_0_5 + vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
        bmb.getCustomButtonPlacePositions().add(
                new PointF( (w + hm) * .425f ,
                        h_0_5 + vm_0_5 - diffY - UiUtils.getSoftButtonsBarHeight(activity)));
    }

    /**
     * Handles only the show and hide events. Button taps go through the listeners set on each
     * builder, which is why onClicked and onBackgroundClick are empty.
     */
    private void buildBoomMenuListener(final Handler handler, final BoomMenuButton bmb, final Activity activity)
    {
        bmb.setOnBoomListener(new OnBoomListener() {
            @Override
            public void onClicked(int index, BoomButton boomButton) {
            }

            @Override
            public void onBackgroundClick() {
            }

            @Override
            public void onBoomWillHide() {
                // Reads the domain id at hide time only for the close data point.
                String did = settings.getCurrentDomainId();
                BddDataPoint.track105A(AbsCoreDataPoint.ActionEnum105A.ClosePlus, did );
                // Removes each overlay only while it is attached. The null checks cover a hide
                // before any show has inflated them, and the parent checks make a repeated hide do
                // nothing.
                if(boomHint!=null && boomHint.getParent() != null) {
                    ((ViewGroup)boomHint.getParent()).removeView(boomHint);
                }
                if(boomCancel!=null && boomCancel.getParent() != null) {
                    ((ViewGroup)boomCancel.getParent()).removeView(boomCancel);
                }
            }

            @Override
            public void onBoomDidHide() {
            }

            @Override
            public void onBoomWillShow() {
                // did is read once when the show starts. The delayed block below and its click
                // lambdas capture this value.
                String did = settings.getCurrentDomainId();
                BddDataPoint.track102A(AbsCoreDataPoint.FromEnum102A.MainScreenPlus, did);
                BddDataPoint.track105A(AbsCoreDataPoint.ActionEnum105A.Plus, did);
                // Buddy-type apps record one extra data point on top of the two shown for every
                // app.
                if(AppType.isBuddyType(mApp)) {
                    BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.Plus);
                }

                // Builds and adds the overlays boomBlurDelay ms after the show starts, not within
                // this callback.
                handler.postDelayed(() -> {
                    double screenSize = calculateScreen(activity);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    // Overlays are added to the decor view's root, not to the activity's content
                    // layout, so they cover the whole window.
                    ViewGroup contentArea = (ViewGroup) activity.getWindow().getDecorView().getRootView();
                    int[] pos = new int[2];
                    // pos[1] is the root's on-screen y. A negative top margin of that size pulls
                    // the overlay up to the screen top; for example, a root at y = 72 px gets a
                    // top margin of -72.
                    contentArea.getLocationOnScreen(pos);
                    int diffY = UiUtils.getSoftButtonsBarHeight(activity);
                    // The bottom margin leaves a strip twice the soft button bar height uncovered;
                    // the cancel overlay below uses the bar height once.
                    layoutParams.setMargins(0, -pos[1], 0, diffY*2);
                    QuickEntryViewForPlusButton qrcode,invite,createGroup,addBuddy;
                    // Only sizes above 5 inches get boom_button_hint. Every other size, exactly 5
                    // and anything up to 4.6 included, ends up with boom_button_hint_small,
                    // because the last two branches are identical.
                    if(screenSize>SCREEN_SIZE_NORMAL) {
                        boomHint = LayoutInflater.from(activity).inflate(R.layout.boom_button_hint, null);
                        invite = (QuickEntryViewForPlusButton) boomHint.findViewById(R.id.prompt_invite_member_layout);
                        createGroup = (QuickEntryViewForPlusButton) boomHint.findViewById(R.id.prompt_create_group_layout);
                        addBuddy = (QuickEntryViewForPlusButton) boomHint.findViewById(R.id.prompt_add_buddy_layout);
                        qrcode = (QuickEntryViewForPlusButton) boomHint.findViewById(R.id.prompt_scan_qr_code_layout);
                    }else if(screenSize<SCREEN_SIZE_NORMAL && screenSize>SCREEN_SIZE_SMALL){
                        boomHint = LayoutInflater.from(activity).inflate(R.layout.boom_button_hint_small, null);
                        invite = (QuickEntryViewForPlusButton) boomHint.findViewById(R.id.prompt_invite_member_layout);
                        createGroup = (QuickEntryViewForPlusButton) boomHint.findViewById(R.id.prompt_create_group_layout);
                        addBuddy = (QuickEntryViewForPlusButton) boomHint.findViewById(R.id.prompt_add_buddy_layout);
                        qrcode = (QuickEntryViewForPlusButton) boomHint.findViewById(R.id.prompt_scan_qr_code_layout);
                    }else{
                        boomHint = LayoutInflater.from(activity).inflate(R.layout.boom_button_hint_small, null);
                        invite = (QuickEntryViewForPlusButton) boomHint.findViewById(R.id.prompt_invite_member_layout);
                        createGroup = (QuickEntryViewForPlusButton) boomHint.findViewById(R.id.prompt_create_group_layout);
                        addBuddy = (QuickEntryViewForPlusButton) boomHint.findViewById(R.id.prompt_add_buddy_layout);
                        qrcode = (QuickEntryViewForPlusButton) boomHint.findViewById(R.id.prompt_scan_qr_code_layout);
                    }

                    // Fetches the group for did through GroupDao_.getInstance_. A group with
                    // exactly one member, in a domain that is not official, puts a red dot on the
                    // invite entry.
                    Group group = GroupDao_.getInstance_(activity).queryGroup(did);
                    if (group != null && group.getNumOfMembers() == 1 && !setting.isOfficialDomain(did)) {
                        invite.setReddot();
                    }

                    // In an official domain the invite entry is repurposed. Buddy-type apps get
                    // the create-community text and fragment; other apps get the join text,
                    // formatted with the domain naming, and the join-or-create fragment.
                    if(setting.isOfficialDomain(did)){
                        invite.setText(AppType.isBuddyType(mApp)? mApp.getString(R.string.bdd_758m_1_listItem_createDomainW) : mApp.getString(R.string.bdd_753m_1_header_joinDomain, setting.getDomainNamingByAppType()));
                        invite.setImage(R.drawable.ic_service_create_domain);
                        invite.setOnClickListener( v -> {
                            if(AppType.isBuddyType(mApp)) {
                                BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.CreateCommunity);
                                Starter.startBDDJoinCommunityFragment(mApp);
                            } else {
                                BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.JoinCreateWorkplace);
                                Starter.startBDD756MJoinOrCreateWorkplaceFragment(mApp);
                            }
                            // Every quick entry ends with closeBoomButton, so the menu folds 250
                            // ms after the target screen has been started.
                            closeBoomButton(handler, bmb);
                        });
                    }else {
                        // In other domains the invite entry goes through goInvite, which may show
                        // an error instead of an invite screen.
                        invite.setOnClickListener( v -> {
                            goInvite(did, activity);
                            closeBoomButton(handler, bmb);
                        });
                    }
                    createGroup.setOnClickListener( v -> {
                        BDDCustom712CreateGroupActivity_.intent(activity).start();
                        closeBoomButton(handler, bmb);
                    });
                    addBuddy.setOnClickListener( v -> {
                        BDD737M1AddBuddiesActivity_.intent(activity).start();
                        closeBoomButton(handler, bmb);
                    });
                    qrcode.setOnClickListener(  v -> {
                        Starter.startScanQRCodeForPromoted(activity);
                        closeBoomButton(handler, bmb);
                    });

                    // The hint is added before the cancel overlay, so the cancel view sits above
                    // it in the root's child order.
                    contentArea.addView(boomHint, layoutParams);
                    boomCancel = LayoutInflater.from(activity).inflate(R.layout.boom_button_cancel, null);
                    FrameLayout.LayoutParams layoutParamsCancel = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    // Same screen-top pull as the hint, but the bottom margin is the bar height
                    // alone, so the cancel overlay reaches lower than the hint.
                    layoutParamsCancel.setMargins(0, -pos[1], 0, diffY);
                    contentArea.addView(boomCancel, layoutParamsCancel);
                }, boomBlurDelay);
            }

            @Override
            public void onBoomDidShow() {
            }
        });
    }

    /**
     * Approximates the diagonal in inches from the pixel counts and the physical dpi on each axis.
     * For example, 1080 x 1920 px at 420 dpi on both axes gives sqrt(2.571² + 4.571²) ≈ 5.24, so
     * the full hint layout is used.
     */
    private double calculateScreen(Activity activity)
    {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        double x = Math.pow(dm.widthPixels/dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels/dm.ydpi, 2);

        return Math.sqrt(x+y);
    }

    /**
     * Posts reboom on the shared handler instead of calling it at once, giving the started screen
     * CLOSE_BOOM_DELAY_MILLIS before the menu folds.
     */
    private void closeBoomButton(Handler handler, BoomMenuButton bmb)
    {
        handler.postDelayed(bmb::reboom, CLOSE_BOOM_DELAY_MILLIS);
    }

    /**
     * Routes the invite entry by domain kind, user rights and app type; several combinations end
     * without opening anything.
     */
    private void goInvite(String did, Activity activity){
        boolean official;
        // A null did can never count as official.
        if(did!=null && did.equals(setting.getCurrentOfficialDidByAppType())){
            official = true;
        }else{
            official = false;
        }
        // In the official domain only buddy-type apps open the invite fragment; other app types do
        // nothing.
        if (official) {
            if(AppType.isBuddyType(activity)) {
                BddDataPoint.track110A(AbsCoreDataPoint.ActionEnum110A.InviteMember);
                Starter.startBDDCustom737M1InviteFragment(activity, true, AbsCoreDataPoint.FromEnum101A.InviteMembers);
            }
        }else{
            // The group is looked up by the current domain id from settings, not by the did
            // argument. With no group, nothing happens.
            Group group = GroupDao_.getInstance_(activity).queryGroup(setting.getCurrentDomainId());
            if (group != null) {
                boolean canInvite = UserType.identifyCanInvite(group.getWhoCanInvite(), group.getGroupUserType());
                //if cannot invite, show alert dialog
                if (!canInvite) {
                    // The user may not invite: client error 161 is shown, with
                    // getLowerDomainNamingByAppType() as its only argument, and nothing else runs.
                    ErrorMessageUtil_.getInstance_(activity).showMessageByClientErrorCode(activity,161, new String[]{setting.getLowerDomainNamingByAppType()});
                }else{
                    BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.InviteMember, AbsCoreDataPoint.FromEnum101A.None, did);
                    BDD757MActionEnum actionType = BDD757MActionEnum.Public;
                    AbsCoreDataPoint.FromEnum101A from = AbsCoreDataPoint.FromEnum101A.InviteMembers;
                    // Work-type apps either share through another app or open the 757M1 domain
                    // invite page, as isPassBDD757M1DomainInvitePage decides. Buddy-type apps
                    // always share directly, and an app of neither type stops after the data
                    // point.
                    if(AppType.isWorkType(activity)) {
                        if (isPassBDD757M1DomainInvitePage()) {
                            OpenInviteViaOtherAppTask openInviteViaOtherAppTask = new OpenInviteViaOtherAppTask(activity, actionType, from);
                            openInviteViaOtherAppTask.execute();
                        } else {
                            Starter.startBDD757M1DomainInvite(activity, did);
                        }
                    }else if(AppType.isBuddyType(activity)){
                        OpenInviteViaOtherAppTask openInviteViaOtherAppTask = new OpenInviteViaOtherAppTask(activity, actionType, from);
                        openInviteViaOtherAppTask.execute();
                    }
                }
            }
        }
    }

    /**
     * Returns true only when a group exists for the current domain and one of two things holds:
     * the domain has no email and the user cannot invite, or it has an email and the user is
     * neither owner nor admin. goInvite calls it only after canInvite was true, so when both
     * lookups return the same group the no-email case yields false and the invite page opens.
     */
    private boolean isPassBDD757M1DomainInvitePage(){
        String did = setting.getCurrentDomainId();
        Group group = groupDao.queryGroup(did);
        if (group != null) {
            if(domainDao.queryDomainByDid(did).domainEmail ==null) {
                //without a domain email, skip when the user cannot invite
                if (!UserType.identifyCanInvite(group.getWhoCanInvite(), group.getGroupUserType())) {
                    return true;
                }else{
                    return false;
                }
            } else {
                //with a domain email, skip when the user is not owner or admin
                if (!UserType.identifyOwnerAdmin(group.getGroupUserType())) {
                    return true;
                }
                else{
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Adds one solid builder per piece of the piece-place enum set on bmb at the time of the call.
     * That is before the dynamic methods change the enum, so the count comes from bmb's earlier
     * setup.
     */
    private void buildSolidBoomMenu(final ACCCustom702M1Activity activity, final Handler handler, final BoomMenuButton bmb) {
        for (int i = 0; i < bmb.getPiecePlaceEnum().pieceNumber(); i++) {

            bmb.addBuilder(getTextOutsideCircleSolidButtonBuilder(activity).listener(index -> {
                // The button may be missing from bmb at tap time; then the tap is ignored
                // entirely.
                if(bmb.getBoomButton(index)!=null) {
                    // Disables the tapped button for BOOM_DELAY (300 ms) so repeated taps don't
                    // queue more runs. The delayed block enables it again before starting the
                    // tenant step.
                    bmb.getBoomButton(index).setClickable(false);
                    handler.postDelayed( () -> {
                        String did = settings.getCurrentDomainId();
                        // Indexes 0 to 5 map to codes 400 to 405, each with its own data point.
                        // Any other index keeps the previous selectedSvc and still goes on to
                        // startForSvc.
                        switch (index) {
                            case 0:
                                selectedSvc=400;
                                BddDataPoint.track105A(AbsCoreDataPoint.ActionEnum105A.Notes, did);
                                break;
                            case 1:
                                selectedSvc=401;
                                BddDataPoint.track105A(AbsCoreDataPoint.ActionEnum105A.Tasks, did);
                                break;
                            case 2:
                                selectedSvc=402;
                                BddDataPoint.track105A(AbsCoreDataPoint.ActionEnum105A.Events, did);
                                break;
                            case 3:
                                selectedSvc=403;
                                BddDataPoint.track105A(AbsCoreDataPoint.ActionEnum105A.Albums, did);
                                break;
                            case 4:
                                selectedSvc=404;
                                BddDataPoint.track105A(AbsCoreDataPoint.ActionEnum105A.Files, did);
                                break;
                            case 5:
                                selectedSvc=405;
                                BddDataPoint.track105A(AbsCoreDataPoint.ActionEnum105A.Polls, did);
                                break;
                            default:
                                break;
                        }
                        if(bmb.getBoomButton(index)!=null){
                            bmb.getBoomButton(index).setClickable(true);
                        }
                        // Only the activity is passed on; the chosen service waits in selectedSvc
                        // until startCreateTask reads it.
                        SelectTenantHelper.startForSvc(activity);
                    }, BOOM_DELAY);
                }
            }));
        }
    }

    /**
     * Adds one image builder per recognised app icon after choosing a piece layout for 6 + n
     * pieces. n = 1, 2 and 3 pick DOT_7_1, DOT_8_1 and DOT_9_1, n = 4 or 5 pick Share, and n = 0
     * sets DOT_6_1.
     */
    private void buildDynamicBoomMenu(final List<String> appList, final ACCCustom702M1Activity activity, final Handler handler, final String did, final BoomMenuButton bmb, ArrayList<ACCCustom702M1Activity.DynamicSvc> dynamicSvc) {
        List<AppIcon> listDynamicBoom = buildDynamicAppIconList(appList);
        if(listDynamicBoom!=null) {
            if(listDynamicBoom.size()==1){
                bmb.setPiecePlaceEnum(PiecePlaceEnum.DOT_7_1);
            }else if(listDynamicBoom.size()==2){
                bmb.setPiecePlaceEnum(PiecePlaceEnum.DOT_8_1);
            }else if(listDynamicBoom.size()==3){
                bmb.setPiecePlaceEnum(PiecePlaceEnum.DOT_9_1);
            }else if(listDynamicBoom.size()==4){
                bmb.setPiecePlaceEnum(PiecePlaceEnum.Share);
            }else if(listDynamicBoom.size()==5){
                bmb.setPiecePlaceEnum(PiecePlaceEnum.Share);
            }else{
                bmb.setPiecePlaceEnum(PiecePlaceEnum.DOT_6_1);
            }
            // Builders go in the order of listDynamicBoom (CCN, LVE, LVS, ERS, RFA), which is also
            // the order of the positions buildCustomPositionForBoomMenu appends.
            for (int i = 0; i < listDynamicBoom.size(); i++) {
                // index in the listener is the button's position in the whole menu, counting the
                // solid buttons ahead of it; this copy is its position in listDynamicBoom. With
                // six solid buttons, the first dynamic button reports index 6 but reads
                // listDynamicBoom.get(0).
                final int dynamincBoomMenuIndex = i;
                bmb.addBuilder(getTextOutsideCircleDynamicButtonBuilder(activity, listDynamicBoom.get(i), dynamicSvc).listener(index -> {
                    if(bmb.getBoomButton(index)!=null) {
                        bmb.getBoomButton(index).setClickable(false);
                        handler.postDelayed(() -> {
                            // The paid-lock check comes before any routing. A locked tool only
                            // shows the dialog, with no data point and no saved service.
                            if (paidLockUtil.isBasicDomainSupportTools(did, listDynamicBoom.get(dynamincBoomMenuIndex).appCode)) {
                                paidLockUtil.showIsBasicDomainSupportToolDialog(activity);
                            } else if(listDynamicBoom.get(dynamincBoomMenuIndex).appCode.equalsIgnoreCase(LVE)) {
                                BddDataPoint.track105A(AbsCoreDataPoint.ActionEnum105A.Leave, did);
                                NotifyData notifyData = createLveNotifyData(did);
                                notifyData.addNotifParam("funcPageMobile", "lve/Create101M4");
                                Intent notificationDispatcherIntent = NotificationDispatcherActivity.getStartIntent(activity, notifyData.getDid(), 0L, notifyData);
                                // getStartIntent may return null; then nothing starts and the
                                // current service is not saved.
                                if (notificationDispatcherIntent != null) {
                                    // The current service is saved only once the intent exists,
                                    // and before the activity is started.
                                    ACCCustom702M1Activity.saveCurSvc(did, LVE);
                                    activity.startActivity(notificationDispatcherIntent);
                                }
                            }else if(listDynamicBoom.get(dynamincBoomMenuIndex).appCode.equalsIgnoreCase(RFA)) {
                                BddDataPoint.track105A(AbsCoreDataPoint.ActionEnum105A.Approvals, did);
                                NotifyData notifyData = createRfaNotifyData(did);
                                notifyData.addNotifParam("funcPageMobile", "rfa/Create102M4");
                                Intent notificationDispatcherIntent = NotificationDispatcherActivity.getStartIntent(activity, notifyData.getDid(), 0L, notifyData);
                                if (notificationDispatcherIntent != null) {
                                    ACCCustom702M1Activity.saveCurSvc(did,RFA);
                                    activity.startActivity(notificationDispatcherIntent);
                                }
                            }else if(listDynamicBoom.get(dynamincBoomMenuIndex).appCode.equalsIgnoreCase(ERS)) {
                                BddDataPoint.track105A(AbsCoreDataPoint.ActionEnum105A.Expenses, did);
                                NotifyData notifyData = createErsNotifyData(did);
                                notifyData.addNotifParam("funcPageMobile", "ers/Create102M4");
                                Intent notificationDispatcherIntent = NotificationDispatcherActivity.getStartIntent(activity, notifyData.getDid(), 0L, notifyData);
                                if (notificationDispatcherIntent != null) {
                                    ACCCustom702M1Activity.saveCurSvc(did,ERS);
                                    activity.startActivity(notificationDispatcherIntent);
                                }
                            }else{
                                // Codes other than the three above land here. CCN and LVS each
                                // record a data point first, and any other code goes straight to
                                // goStarter713.
                                if(listDynamicBoom.get(dynamincBoomMenuIndex).appCode.equalsIgnoreCase(CCN)) {
                                    BddDataPoint.track105A(AbsCoreDataPoint.ActionEnum105A.Attendance, did);
                                }
                                else if(listDynamicBoom.get(dynamincBoomMenuIndex).appCode.equalsIgnoreCase(LVS)) {
                                    BddDataPoint.track105A(AbsCoreDataPoint.ActionEnum105A.LeavePro, did);
                                }
                                goStarter713(did, activity, listDynamicBoom.get(dynamincBoomMenuIndex).appCode);
                            }
                            // Re-enabled after the action has been started, whichever branch ran.
                            if (bmb.getBoomButton(index) != null) {
                                bmb.getBoomButton(index).setClickable(true);
                            }
                        }, BOOM_DELAY);
                    }
                }));
            }
        }
    }

    /**
     * Same layout choice and click flow as buildDynamicBoomMenu, but the buttons come from the
     * builder without an image. The LVE, RFA and ERS branches record no data point, and of those
     * three only RFA and ERS save the current service before starting.
     */
    private void buildFakeDynamicBoomMenu(final List<String> appList, final ACCCustom702M1Activity activity, final Handler handler, final String did, final BoomMenuButton bmb) {
        List<AppIcon> listDynamicBoom = buildDynamicAppIconList(appList);
        if(listDynamicBoom!=null) {
            if(listDynamicBoom.size()==1){
                bmb.setPiecePlaceEnum(PiecePlaceEnum.DOT_7_1);
            }else if(listDynamicBoom.size()==2){
                bmb.setPiecePlaceEnum(PiecePlaceEnum.DOT_8_1);
            }else if(listDynamicBoom.size()==3){
                bmb.setPiecePlaceEnum(PiecePlaceEnum.DOT_9_1);
            }else if(listDynamicBoom.size()==4){
                bmb.setPiecePlaceEnum(PiecePlaceEnum.Share);
            }else if(listDynamicBoom.size()==5){
                bmb.setPiecePlaceEnum(PiecePlaceEnum.Share);
            }else{
                bmb.setPiecePlaceEnum(PiecePlaceEnum.DOT_6_1);
            }
            for (int i = 0; i < listDynamicBoom.size(); i++) {
                final int dynamicBoomMenuIndex = i;
                bmb.addBuilder(getTextOutsideCircleFakeDynamicButtonBuilder(activity, listDynamicBoom.get(i)).listener(index -> {
                    if(bmb.getBoomButton(index)!=null) {
                        bmb.getBoomButton(index).setClickable(false);
                        handler.postDelayed(() -> {
                            // Same paid-lock gate as the image variant: a locked tool only shows
                            // the dialog.
                            if (paidLockUtil.isBasicDomainSupportTools(did, listDynamicBoom.get(dynamicBoomMenuIndex).appCode)) {
                                paidLockUtil.showIsBasicDomainSupportToolDialog(activity);
                            } else if(listDynamicBoom.get(dynamicBoomMenuIndex).appCode.equalsIgnoreCase(LVE)) {
                                NotifyData notifyData = createLveNotifyData(did);
                                notifyData.addNotifParam("funcPageMobile", "lve/Create101M4");
                                Intent notificationDispatcherIntent = NotificationDispatcherActivity.getStartIntent(activity, notifyData.getDid(), 0L, notifyData);
                                if (notificationDispatcherIntent != null) {
                                    activity.startActivity(notificationDispatcherIntent);
                                }
                            }else if(listDynamicBoom.get(dynamicBoomMenuIndex).appCode.equalsIgnoreCase(RFA)) {
                                NotifyData notifyData = createRfaNotifyData(did);
                                notifyData.addNotifParam("funcPageMobile", "rfa/Create102M4");
                                Intent notificationDispatcherIntent = NotificationDispatcherActivity.getStartIntent(activity, notifyData.getDid(), 0L, notifyData);
                                if (notificationDispatcherIntent != null) {
                                    // Saved only when the dispatcher intent exists, as in the
                                    // image variant.
                                    ACCCustom702M1Activity.saveCurSvc(did,RFA);
                                    activity.startActivity(notificationDispatcherIntent);
                                }
                            }else if(listDynamicBoom.get(dynamicBoomMenuIndex).appCode.equalsIgnoreCase(ERS)) {
                                NotifyData notifyData = createErsNotifyData(did);
                                notifyData.addNotifParam("funcPageMobile", "ers/Create102M4");
                                Intent notificationDispatcherIntent = NotificationDispatcherActivity.getStartIntent(activity, notifyData.getDid(), 0L, notifyData);
                                if (notificationDispatcherIntent != null) {
                                    ACCCustom702M1Activity.saveCurSvc(did,ERS);
                                    activity.startActivity(notificationDispatcherIntent);
                                }
                            }else{
                                if(listDynamicBoom.get(dynamicBoomMenuIndex).appCode.equalsIgnoreCase(CCN)) {
                                    BddDataPoint.track105A(AbsCoreDataPoint.ActionEnum105A.Attendance, did);
                                }
                                else if(listDynamicBoom.get(dynamicBoomMenuIndex).appCode.equalsIgnoreCase(LVS)) {
                                    BddDataPoint.track105A(AbsCoreDataPoint.ActionEnum105A.LeavePro, did);
                                }
                                goStarter713(did, activity, listDynamicBoom.get(dynamicBoomMenuIndex).appCode);
                            }
                            if (bmb.getBoomButton(index) != null) {
                                bmb.getBoomButton(index).setClickable(true);
                            }
                        }, BOOM_DELAY);
                    }
                }));
            }
        }
    }

    /**
     * Saves the app code as the current service for did, then opens the 713 frame on its Other tab
     * for that code with the trailing flag false.
     */
    private void goStarter713(String did, ACCCustom702M1Activity activity, String appCode){
        ACCCustom702M1Activity.saveCurSvc(did, appCode);
        Starter713.startBDD713M1(activity, did, BDD713M1InGroupFrameActivity.Tab.Other, appCode, false);
    }

    /**
     * Turns the service code left by the last solid tap into a create screen for tid. For -1 or
     * any code outside 400 to 405, nothing happens. The three startActivityForResult-style calls
     * use request codes from RequestCodeStore, so the caller's result handling must match them.
     */
    public void startCreateTask(String tid, Activity activity) {
        if(selectedSvc!=-1){
            switch (selectedSvc){
                case 400:
                    Starter.startBDDCustom570M1(activity,tid,null, false, false, RequestCodeStore.CREATE_NOTE);
                    break;
                case 401:
                    Starter.startBDT650MCreate(null, RequestCodeStore.CREATE_TASK, tid, false, false, activity);
                    break;
                case 402:
                    Starter.startBDDCustom500M2CreateForActivityResult(activity,tid,RequestCodeStore.CREATE_EVENT,false);
                    break;
                case 403:
                    BDDCustom400CreateEditFragment.start(activity,null,tid, BDDCustom400CreateEditFragment.FunctionType.Create, true, false, false, true);
                    break;
                case 404:
                    // Files do not open a create screen directly: the file chooser runs first, and
                    // createFms finishes the step when its result arrives.
                    startFileChooser(activity,tid);
                    break;
                case 405:
                    Starter.startBDDCustom605M(tid,RequestCodeStore.CREATE_POLL,false, activity);
                    break;

            }
        }
    }

    /**
     * Second half of the file flow: it needs a result Intent with a data Uri and a TidForFms set
     * by startFileChooser's onAllowed. If any of these is missing, it does nothing.
     */
    public void createFms(Activity activity, Intent data, boolean isMyShelf){
        if (data != null && data.getData() != null && !Strings.isNullOrEmpty(TidForFms)) {
            Starter.startFMS100MCreate(activity, TidForFms, data.getData(), null,
                    null, isMyShelf, true);
        }
    }

    /**
     * Asks for storage access first. The chooser opens, and fmsTid is stored, only from onAllowed;
     * if access is refused, TidForFms keeps its old value.
     */
    public void startFileChooser(final  Activity activity, final String fmsTid)
    {

        PermissionCheckUtil.checkWithAlert(activity,
                new OnPermCheckCallback()
                {
                    @Override
                    public void onAllowed()
                    {

                        // Stored before the chooser starts so createFms can read it when the
                        // result returns to the activity.
                        TidForFms = fmsTid;

                        // GET_CONTENT for any MIME type limited to openable content, wrapped in a
                        // chooser and returned under GET_FILE_PATH.
                        Intent sIntent = new Intent();
                        sIntent.setAction(Intent.ACTION_GET_CONTENT);
                        sIntent.setType("*/*");
                        sIntent.addCategory(Intent.CATEGORY_OPENABLE);

                        activity.startActivityForResult(
                                Intent.createChooser(sIntent, activity.getString(R.string.fms_100m_4_filterHeader_choose)),
                                RequestCodeStore.GET_FILE_PATH);
                    }
                },
                PermissionType.ACCESS_STORAGE);
    }

    /**
     * Keeps only the five known app codes and loads an AppIcon for each from appIconDao. Input
     * order, letter case and unknown codes do not affect the result.
     */
    public List<AppIcon> buildDynamicAppIconList(List<String> listApp) {
        //in priority
        AppIcon ccnIcon, lveIcon, lvsIcon, rfaIcon, ersIcon;
        // One slot per code. A later input entry for the same code, in any letter case, overwrites
        // the earlier result, even with null.
        ccnIcon = lveIcon = lvsIcon = rfaIcon = ersIcon = null;
        List<AppIcon> result = new ArrayList<>();
        for(int i=0; i<listApp.size(); i++) {
            // Codes other than the five are skipped without any query.
            if (listApp.get(i).equalsIgnoreCase(CCN) ||
                    listApp.get(i).equalsIgnoreCase(LVS) ||
                    listApp.get(i).equalsIgnoreCase(LVE) ||
                    listApp.get(i).equalsIgnoreCase(RFA) ||
                    listApp.get(i).equalsIgnoreCase(ERS)) {
                try {
                    // The query may return null; that slot then stays null and the code is left
                    // out of the result.
                    AppIcon appIcon = appIconDao.query(listApp.get(i));
                    if(listApp.get(i).equalsIgnoreCase(CCN)){
                        ccnIcon = appIcon;
                    }else if(listApp.get(i).equalsIgnoreCase(LVE)){
                        lveIcon = appIcon;
                    }else if(listApp.get(i).equalsIgnoreCase(LVS)){
                        lvsIcon = appIcon;
                    }else if(listApp.get(i).equalsIgnoreCase(RFA)){
                        rfaIcon = appIcon;
                    }else if(listApp.get(i).equalsIgnoreCase(ERS)){
                        ersIcon = appIcon;
                    }
                } catch (SQLException e) {
                    // On SQLException the trace is printed and that code's slot keeps any value an
                    // earlier entry gave it.
                    e.printStackTrace();
                }
            }
        }
        // The output order is fixed at CCN, LVE, LVS, ERS, RFA regardless of input order, so the
        // list holds 0 to 5 icons. For example, ["rfa", "x", "CCN"] yields [CCN icon, RFA icon].
        if(ccnIcon!=null){
            result.add(ccnIcon);
        }
        if(lveIcon!=null){
            result.add(lveIcon);
        }
        if(lvsIcon!=null){
            result.add(lvsIcon);
        }
        if(ersIcon!=null){
            result.add(ersIcon);
        }
        if(rfaIcon!=null){
            result.add(rfaIcon);
        }
        return result;
    }

    /**
     * The tid argument receives a domain id from the click handlers. The NotifyData gets the Event
     * type, the fixed app code and the current value of the public page id field.
     */
    private NotifyData createLveNotifyData(String tid){
        return new BuilderBoomButtonManager.BoomButtonFakeNotifyDataBuilder()
                .type()
                .tid(tid)
                .appCode("lve")
                .pageId(boomButtonLVENotiPageId)
                .build();
    }

    /**
     * Same shape as createLveNotifyData, with the RFA code and page id.
     */
    private NotifyData createRfaNotifyData(String tid){
        return new BuilderBoomButtonManager.BoomButtonFakeNotifyDataBuilder()
                .type()
                .tid(tid)
                .appCode("rfa")
                .pageId(boomButtonRFANotiPageId)
                .build();
    }

    /**
     * Same shape as createLveNotifyData, with the ERS code and page id.
     */
    private NotifyData createErsNotifyData(String tid){
        return new BuilderBoomButtonManager.BoomButtonFakeNotifyDataBuilder()
                .type()
                .tid(tid)
                .appCode("ers")
                .pageId(boomButtonERSNotiPageId)
                .build();
    }

    /**
     * Fluent builder for the dispatcher's NotifyData: each setter stores one value and returns the
     * same builder. Any value never set stays null in the built result.
     */
    class BoomButtonFakeNotifyDataBuilder
    {
        private NotifyData.NotifTypeEnum type;
        private String tid;
        private String appCode;
        private String pageId;

        /**
         * Makes a new NotifyData on each call and copies all four fields, so calling build twice
         * gives two separate objects.
         */
        public NotifyData build()
        {
            NotifyData result = new NotifyData();
            result.setType(type);
            result.setTid(tid);
            result.setAppCode(appCode);
            result.setPageId(pageId);
            return result;
        }

        /**
         * Takes no argument and always sets the Event type.
         */
        public BuilderBoomButtonManager.BoomButtonFakeNotifyDataBuilder type()
        {
            this.type = NotifyData.NotifTypeEnum.Event;
            return this;
        }

        public BuilderBoomButtonManager.BoomButtonFakeNotifyDataBuilder tid(String tid)
        {
            this.tid = tid;
            return this;
        }

        public BuilderBoomButtonManager.BoomButtonFakeNotifyDataBuilder appCode(String appCode)
        {
            this.appCode = appCode;
            return this;
        }

        public BuilderBoomButtonManager.BoomButtonFakeNotifyDataBuilder pageId(String pageId)
        {
            this.pageId = pageId;
            return this;
        }
    }
}
