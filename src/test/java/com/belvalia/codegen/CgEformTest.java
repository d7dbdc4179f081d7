package com.belvalia.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.AppDriver;
import com.belvalia.bdd.AppRunner;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The e-form apps' requests (APP-MAP §6: the LVE leave request and an ots overtime request):
 * Bob, a member of Ann's community, makes each in the app with dates picked in the date dialog and
 * a photo attached; each reaches Ann, the community's owner, who approves the leave from her list.
 */
@RunWith(AppRunner.class)
public class CgEformTest {

    private static CgFixture fixture;
    /** Ann's community: the group the requests are made in. */
    private static String did;

    @BeforeClass
    public static void startServer() throws Exception {
        fixture = new CgFixture();
        did = fixture.call("ann@example.com", "PUT", "bdddweb/api/dweb/BDD759M/createOrg",
                "{\"domainEbo\":{\"domainName\":\"Acme\"},\"autoAccept\":\"Always\"}", null).getAsJsonObject("domainEbo").get("did").getAsString();
        fixture.call("bob@example.com", "PUT", "bdddweb/api/dweb/BDD753M/joinDomain", "{\"did\":\"" + did + "\"}", null);
        fixture.server.plan(did, "Premium");
    }

    @AfterClass
    public static void stopServer() {
        fixture.stop();
    }

    @Test
    public void leaveRequestMadeWithDatesAndAPhotoReachesTheApprover() throws Exception {
        fixture.call("ann@example.com", "POST", "lvedweb/api/dweb/LVE005M/saveFromCreate005M4/",
                "{\"tblName\":\"LeaveType\",\"leaveTypeName\":\"Annual\",\"state\":\"Enable\",\"leaveUnit\":\"Day\"}", did);
        Activity main = fixture.login("bob@example.com");
        com.belvalia.bdd.DomainTest.openDrawerItem(main, com.belvalia.bdd.R.layout.bdd_758m_item_other_joined_domain, "Acme");
        FragmentActivity frame = CgFixture.openApp(main, did, "lve", 1);
        View listPage = CgFixture.page(frame).getView();
        listPage.findViewById(R.id.option_create).performClick();
        FragmentActivity create = CgFixture.nextPage();

        pickMenu(create, "lve_create101m4_field_leavetypeoid", "Annual");
        pickDate(create, "lve_create101m4_field_leavefromdate", 2026, Calendar.DECEMBER, 21);
        pickDate(create, "lve_create101m4_field_leavetodate", 2026, Calendar.DECEMBER, 22);
        CgFixture.type(create, "lve_create101m4_field_applydays", "2");
        attachPhoto(create);
        CgFixture.type(create, "remark_zone", "Family trip");
        CgFixture.option(create, R.id.option_save);
        AppDriver.waitUntil("saved", create::isFinishing);

        // Ann, the community's owner, approves it from her approval list with a remark
        Activity annMain = fixture.login("ann@example.com");
        FragmentActivity approvals = CgFixture.openApp(annMain, did, "lve", 0);
        ListView rows = CgFixture.rows(CgFixture.page(approvals).getView(), 1);
        CgFixture.tapRow(rows, 0);
        FragmentActivity view = CgFixture.nextPage();
        CgFixture.popupOption(view, R.id.option_approveleave);
        Dialog dialog = AppDriver.messageDialog("the approval dialog");
        CgFixture.type(dialog.getWindow().getDecorView(), "lve_apidialog121m20_field_signremark", "Enjoy");
        ((com.cydador.bdd.android.util.DialogHelper<?>) dialog).getButton(1).performClick();
        AppDriver.waitUntil("approved", () -> !dialog.isShowing());
        JsonObject leave = fixture.call("bob@example.com", "POST", "lvedweb/api/dweb/LVE101M/queryFromQuery101M1/", "{}", did).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("Approved", leave.get("flowState").getAsString());
        assertEquals(1, leave.getAsJsonObject("images").getAsJsonArray("t3Files").size());

        // Bob sees his request approved
        Activity bobMain = fixture.login("bob@example.com");
        FragmentActivity mine = CgFixture.openApp(bobMain, did, "lve", 1);
        CgFixture.tapRow(CgFixture.rows(CgFixture.page(mine).getView(), 1), 0);
        CgFixture.shows(CgFixture.nextPage(), "Approved");
    }

    @Test
    public void overtimeRequestMadeWithItsDayAndAPhotoReachesTheApprover() throws Exception {
        Activity main = fixture.login("bob@example.com");
        FragmentActivity frame = CgFixture.openApp(main, did, "ots", 1);
        CgFixture.page(frame).getView().findViewById(R.id.option_create).performClick();
        FragmentActivity create = CgFixture.nextPage();
        CgFixture.shows(create, "1:00");
        pickDate(create, "ots_create101m4_field_otstartdate", 2026, Calendar.DECEMBER, 23);
        AppDriver.waitUntil("the end moved with the start", () -> "2026-12-23".equals(String.valueOf(
                ((com.belvalia.codegen.widget.CgDateTimePicker) widget(create, "ots_create101m4_field_otenddate")).getValue())));
        AppDriver.first(widget(create, "ots_create101m4_field_compensationtype"), Spinner.class).setSelection(1);
        attachPhoto(create);
        CgFixture.type(create, "remark_zone", "Release night");
        CgFixture.option(create, R.id.option_save);
        AppDriver.waitUntil("saved", create::isFinishing);

        JsonObject overtime = fixture.call("ann@example.com", "POST", "otsdweb/api/dweb/OTS121M/queryFromQuery121M1/", "{}", did)
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("Submitted", overtime.get("flowState").getAsString());
        assertEquals("Ann", overtime.get("eformApproverName").getAsString());
        assertEquals("Release night", overtime.get("content").getAsString());

        // Ann rejects it from her approval list with a remark
        rejectFirst(fixture.login("ann@example.com"), "ots", 2, R.id.option_rejectovertime, "ots_apidialog121m13_field_signremark");
        assertEquals("Rejected", fixture.call("bob@example.com", "POST", "otsdweb/api/dweb/OTS101M/queryFromQuery101M1/", "{}", did)
                .getAsJsonArray("list").get(0).getAsJsonObject().get("flowState").getAsString());
    }

    @Test
    public void leaveBalancesOpenFromTheDashboardRow() throws Exception {
        Activity main = fixture.login("bob@example.com");
        // as lvs's dashboard row opens it: My leave, its second page
        com.cydador.bdd.android.starter.Starter713.startBDD713M1WithMenuUri(main, did, "lvs", false, 1, 1, null);
        FragmentActivity frame = (FragmentActivity) AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        AppDriver.waitUntil("the balances page", () -> CgFixture.page(frame) != null && CgFixture.page(frame).getView() != null);
        assertEquals("LVSList011M1Fragment_", CgFixture.page(frame).getClass().getSimpleName());
        CgFixture.rows(CgFixture.page(frame).getView(), 0);
    }

    /** The approver opens the first request of her approval list and rejects it with a remark in the dialog. */
    static void rejectFirst(Activity main, String app, int menuIndex, int option, String remarkId) throws Exception {
        FragmentActivity approvals = CgFixture.openApp(main, did, app, menuIndex);
        CgFixture.tapRow(CgFixture.rows(CgFixture.page(approvals).getView(), 1), 0);
        FragmentActivity view = CgFixture.nextPage();
        CgFixture.popupOption(view, option);
        Dialog dialog = AppDriver.messageDialog("the reject dialog");
        CgFixture.type(dialog.getWindow().getDecorView(), remarkId, "Not this time");
        ((com.cydador.bdd.android.util.DialogHelper<?>) dialog).getButton(1).performClick();
        AppDriver.waitUntil("rejected", () -> !dialog.isShowing());
    }

    /** Taps a menu field and picks the entry that shows this label in the member-style picker. */
    static void pickMenu(FragmentActivity page, String widgetId, String label) throws Exception {
        View field = widget(page, widgetId);
        AppDriver.waitUntil(widgetId + "'s choices", () -> {
            field.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent started = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        Activity picker = AppDriver.open(started);
        AppDriver.waitUntil("\"" + label + "\" to pick", () -> CgFixture.text(picker.getWindow().getDecorView(), label) != null);
        ListView list = AppDriver.first(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (CgFixture.text(row, label) != null) {
                row.findViewById(R.id.view_container).performClick();
            }
        }
        picker.getActionBar().getCustomView().findViewById(R.id.btn_invite).performClick();
        CgFixture.backTo(page, started, picker);
    }

    /** Taps a date field and picks the day in the date dialog it opens. */
    static void pickDate(FragmentActivity page, String widgetId, int year, int month, int day) throws Exception {
        ShadowDialog.reset();
        widget(page, widgetId).performClick();
        AppDriver.waitUntil("the date dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.date_picker) != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, month, day);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowDialog.reset();
    }

    /** Taps the photo zone and picks a photo in the gallery it opens; waits until it is uploaded. */
    static void attachPhoto(FragmentActivity page) throws Exception {
        // the user let the app read his photos before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        ((View) widget(page, "images_zone").findViewById(R.id.image).getParent().getParent()).performClick();
        Intent gallery = AppDriver.next("com.ralvovo.ama.imgselector.MultiImageSelectorActivity");
        File photo = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "receipt.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        AppDriver.waitUntil("the photo uploaded", () -> AppDriver.first(widget(page, "images_zone"), android.widget.GridView.class).getCount() == 1
                && !((com.belvalia.codegen.widget.CgFile) widget(page, "images_zone")).isUploadingImg());
    }

    static View widget(Activity page, String id) {
        View v = page.findViewById(page.getResources().getIdentifier(id, "id", page.getPackageName()));
        assertNotNull(id, v);
        return v;
    }
}
