package com.belvalia.codegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.AppDriver;
import com.belvalia.bdd.AppRunner;
import com.belvalia.bdd.DomainTest;
import com.belvalia.ccn.android.data.PunchResultEnum;
import com.belvalia.ccn.android.data.PunchTypeEnum;
import com.belvalia.ccn.android.ui.CCNUpdate151M6CoreFragment;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.ui.AdvanceSearchControlView;
import com.belvalia.codegen.widget.CgDateTimePicker;
import com.belvalia.codegen.widget.CgEditText;
import com.belvalia.codegen.widget.CgFieldSet;
import com.belvalia.codegen.widget.CgFile;
import com.belvalia.codegen.widget.CgTextView;
import com.cydador.bdd.android.util.DialogHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.FileUtil;
import com.ralvovo.ama.widget.datepicker.CustomIntervalTimePicker;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The e-form apps' requests (APP-MAP §6: the LVE leave request and an ots overtime request):
 * Bob, a member of Ann's community, makes each in the app with dates picked in the date dialog and
 * a photo attached; each reaches Ann, the community's owner, who approves the leave from her list.
 * Bob clocks in and out (ccn) at the office WiFi of Ann's clock settings, and makes up a missed
 * clock-in from his monthly summary; on a shift of sft's schedule he clocks by his shift, with a break.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CgEformTest {

    private static CgFixture fixture;
    /** Ann's community: the group the requests are made in. */
    private static String did;

    @BeforeClass
    public static void startServer() throws Exception {
        fixture = new CgFixture();
        did = office("Acme");
    }

    @AfterClass
    public static void stopServer() {
        fixture.stop();
    }

    @Test
    public void leaveRequestMadeWithDatesAndAPhotoReachesTheApprover() throws Exception {
        fixture.call("ann@example.com", "POST", "lvedweb/api/dweb/LVE005M/saveFromCreate005M4/",
                "{\"tblName\":\"LeaveType\",\"leaveTypeName\":\"Annual\",\"state\":\"Enable\",\"leaveUnit\":\"Day\"}", did);
        // lvs's leave type codes are another app's: the leave type picker does not list them
        fixture.call("ann@example.com", "POST", "lvsdweb/api/dweb/LVS001M/saveFromCreate001M4/", "{\"tblName\":\"LeaveTypeCode\",\"leaveTypeName\":\"Sick\"}", did);
        Activity main = fixture.login("bob@example.com");
        DomainTest.openDrawerItem(main, com.belvalia.bdd.R.layout.bdd_758m_item_other_joined_domain, "Acme");
        FragmentActivity frame = CgFixture.openApp(main, did, "lve", 1);
        View listPage = CgFixture.page(frame).getView();
        AppDriver.tap(listPage.findViewById(R.id.option_create));
        FragmentActivity create = CgFixture.loaded(CgFixture.nextPage());

        // saved without a leave type, the page asks for one in words
        ShadowDialog.reset();
        CgFixture.option(create, R.id.option_save);
        AppDriver.messageDialog("the required leave type");
        assertTrue(AppDriver.tells("This field is required."));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(1, pickMenu(create, "lve_create101m4_field_leavetypeoid", "Annual"));
        pickDate(create, "lve_create101m4_field_leavefromdate", 2026, Calendar.DECEMBER, 21);
        pickDate(create, "lve_create101m4_field_leavetodate", 2026, Calendar.DECEMBER, 22);
        CgFixture.type(create, "lve_create101m4_field_applydays", "2");
        attachPhoto(create);
        // the attached photo shows on the page, a cell with height, and no upload spinner goes on under it
        GridView photos = AppDriver.first(widget(create, "images_zone"), GridView.class);
        CgFixture.onScreen(photos.getChildAt(0));
        View spinner = ((View) photos.getParent()).findViewById(R.id.uploading);
        assertTrue(spinner == null || !spinner.isShown());
        CgFixture.type(create, "remark_zone", "Family trip");
        CgFixture.option(create, R.id.option_save);
        AppDriver.waitUntil("saved", create::isFinishing);

        // Ann, the community's owner, saves it on its Update from her Employee leave requests, counted in days alone (no
        // hours), which shows its view again; she approves it from her approval list with a remark
        Activity annMain = fixture.login("ann@example.com");
        FragmentActivity employeeLeave = CgFixture.openApp(annMain, did, "lve", 4);
        CgFixture.tapRow(CgFixture.rows(CgFixture.page(employeeLeave).getView(), 1), 0);
        FragmentActivity his = CgFixture.nextPage();
        CgFixture.popupOption(his, R.id.option_update);
        AppDriver.waitUntil("the update page", () -> his.findViewById(R.id.lve_update003m5_field_applydays) != null);
        CgFixture.option(CgFixture.loaded(his), R.id.option_save);
        AppDriver.waitUntil("saved, its view again", () -> his.findViewById(R.id.lve_view003m3_field_applydays) != null);
        CgFixture.close(his);
        CgFixture.close(employeeLeave);
        FragmentActivity approvals = CgFixture.openApp(annMain, did, "lve", 0);
        ListView rows = CgFixture.rows(CgFixture.page(approvals).getView(), 1);
        // its row names Bob and the days he asked for
        AppDriver.waitUntil("Bob's 2 days", () -> CgFixture.text(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows), "Bob") != null
                && CgFixture.text(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows), "2 day(s)") != null);
        decide(rows, 0, R.id.option_approveleave, "lve_apidialog121m20_field_signremark", "Enjoy");
        JsonObject leave = fixture.call("bob@example.com", "POST", "lvedweb/api/dweb/LVE101M/queryFromQuery101M1/", "{}", did).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("Approved", leave.get("flowState").getAsString());
        assertEquals(fixture.call("ann@example.com", "GET", "bdddweb/api/dweb/BDD771M/getUserData", null, null).get("userOid"), leave.get("flowSignUserOid"));
        assertEquals(1, leave.getAsJsonObject("images").getAsJsonArray("t3Files").size());
        // the group's leave requests show the days he applied for
        FragmentActivity all = CgFixture.openApp(annMain, did, "lve", 5);
        CgFixture.tapRow(CgFixture.rows(CgFixture.page(all).getView(), 1), 0);
        View days = widget(CgFixture.nextPage(), "lve_view004m3_field_applydays");
        AppDriver.waitUntil("his 2 days", () -> CgFixture.text(days, "2") != null);

        // Ann names Bob's deputy from the group's employees (the back office's, each a user's and a leave employee too);
        // the deputies list then shows her as his
        String lve = "lvedweb/api/dweb/";
        for (String who : new String[] {"Ann", "Bob"}) {
            String oid = fixture.call(who.toLowerCase() + "@example.com", "GET", "bdddweb/api/dweb/BDD771M/getUserData", null, null).get("userOid").getAsString();
            fixture.call("ann@example.com", "POST", lve + "LVE006M/saveFromCreate006M4/", "{\"tblName\":\"HrsEmployee\",\"name\":\"" + who
                    + "\",\"empOid\":" + oid + ",\"empOidEnc\":\"e" + oid + "\",\"accountOid\":" + oid + "}", did);
            fixture.call("ann@example.com", "POST", lve + "LVE007M/saveFromCreate007M4/", "{\"tblName\":\"LveEmployee\",\"empEbo\":{\"name\":\""
                    + who + "\",\"empOid\":" + oid + "},\"empOid\":" + oid + ",\"empOidEnc\":\"e" + oid + "\"}", did);
        }
        FragmentActivity employees = CgFixture.openApp(annMain, did, "lve", 7);
        CgFixture.tapRow(CgFixture.rows(CgFixture.page(employees).getView(), 2), 1);
        FragmentActivity deputies = CgFixture.loaded(CgFixture.nextPage());
        CgFixture.pick(deputies, "lve_update007m5_field_deputy1stoid", "Ann");
        CgFixture.option(deputies, R.id.option_save);
        AppDriver.waitUntil("saved", deputies::isFinishing);
        CgFixture.backTo(employees, CgFixture.lastStarted, deputies);
        ListView listed = CgFixture.rows(CgFixture.page(employees).getView(), 2);
        AppDriver.waitUntil("Ann as Bob's deputy", () -> {
            View bob = listed.getAdapter().getView(listed.getHeaderViewsCount() + 1, null, listed);
            return CgFixture.text(bob, "Bob") != null && CgFixture.text(bob, "Ann") != null;
        });

        // Bob sees his request approved
        Activity bobMain = fixture.login("bob@example.com");
        FragmentActivity mine = CgFixture.openApp(bobMain, did, "lve", 1);
        CgFixture.tapRow(CgFixture.rows(CgFixture.page(mine).getView(), 1), 0);
        FragmentActivity mineView = CgFixture.nextPage();
        CgFixture.shows(mineView, "Approved");
        CgFixture.shows(mineView, "2026-12-21 ~ 2026-12-22");
        CgFixture.shows(mineView, "Annual");
        showsPhoto(mineView);
        // his served photo in the header (not the 24 px default photo shown while it loads) is laid out at a row's size, under 200 px each way
        ImageView applicant = mineView.findViewById(R.id.eform_header_user_photo);
        AppDriver.waitUntil("Bob's served photo at a row's size", () -> applicant.getDrawable() != null
                && applicant.getDrawable().getIntrinsicHeight() > 24 && !applicant.isLayoutRequested()
                && applicant.getHeight() > 0 && applicant.getHeight() < 200 && applicant.getWidth() < 200);
        // he comments on it from its page, once it has loaded (its comments too), which scrolls to his comment under the request
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        CgFixture.onScreen((TextView) mineView.findViewById(R.id.et_message)).setText("Thanks, Ann");
        View send = mineView.findViewById(R.id.btn_send);
        AppDriver.waitUntil("the Send button", send::isShown);
        AppDriver.tap(send);
        AppDriver.waitUntil("his comment on the screen", () -> CgFixture.text(mineView.findViewById(R.id.comment_zone), "Thanks, Ann") != null
                && CgFixture.text(mineView.findViewById(R.id.comment_zone), "Thanks, Ann").getGlobalVisibleRect(new Rect()));
        // and, from its header, the flow log: his request, then Ann's approval with her remark
        AppDriver.tap(mineView.findViewById(R.id.eform_header_status));
        Activity log = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ListView entries = log.findViewById(android.R.id.list);
        AppDriver.waitUntil("two log entries", () -> entries.getAdapter() != null
                && entries.getAdapter().getCount() - entries.getHeaderViewsCount() - entries.getFooterViewsCount() == 2);
        int last = entries.getHeaderViewsCount() + 1;
        assertNotNull(CgFixture.text(entries.getAdapter().getView(last, null, entries), "Enjoy"));
    }

    @Test
    public void overtimeRequestMadeWithItsDayAndAPhotoReachesTheApprover() throws Exception {
        Activity main = fixture.login("bob@example.com");
        FragmentActivity frame = CgFixture.openApp(main, did, "ots", 1);
        AppDriver.tap(CgFixture.onScreen(CgFixture.page(frame).getView().findViewById(R.id.option_create)));
        FragmentActivity create = CgFixture.loaded(CgFixture.nextPage());
        CgFixture.shows(create, "1:00");
        pickDate(create, "ots_create101m4_field_otstartdate", 2026, Calendar.DECEMBER, 23);
        // the end an hour after the start, whose time the page offers (the next full hour): on the 24th from a start at 23:00
        String startTime = String.valueOf(((CgTextView) create.findViewById(R.id.spinner_startTime)).getValue());
        LocalDate endDay = LocalDate.of(2026, 12, 23).atTime(LocalTime.parse(startTime)).plusHours(1).toLocalDate();
        AppDriver.waitUntil("the end moved with the start", () -> endDay.toString().equals(String.valueOf(
                ((CgDateTimePicker) widget(create, "ots_create101m4_field_otenddate")).getValue())));
        // an end before the start is refused with the page's warning
        pickDate(create, "ots_create101m4_field_otenddate", 2026, Calendar.DECEMBER, 22);
        AppDriver.waitUntil("the end-before-start warning", () -> AppDriver.tells("The end cannot be before the start."));
        ShadowDialog.getLatestDialog().dismiss();
        // a day later than that: 25 hours
        pickDate(create, "ots_create101m4_field_otenddate", endDay.getYear(), endDay.getMonthValue() - 1, endDay.getDayOfMonth() + 1);
        CgFixture.shows(create, "25:00");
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
        decideFirst(fixture.login("ann@example.com"), "ots", 2, R.id.option_rejectovertime, "ots_apidialog121m13_field_signremark", "Not this time");
        assertEquals("Rejected", fixture.call("bob@example.com", "POST", "otsdweb/api/dweb/OTS101M/queryFromQuery101M1/", "{}", did)
                .getAsJsonArray("list").get(0).getAsJsonObject().get("flowState").getAsString());
        requesterSees(fixture.login("bob@example.com"), "ots", 1, "Rejected", "25:00");
    }

    @Test
    public void expenseClaimWithTwoItemsIsSubmittedAndApproved() throws Exception {
        Activity main = fixture.login("bob@example.com");
        FragmentActivity frame = CgFixture.openApp(main, did, "ers", 1);
        AppDriver.tap(CgFixture.page(frame).getView().findViewById(R.id.option_create));
        FragmentActivity create = CgFixture.loaded(CgFixture.nextPage());
        // its total, which the page sums from the items and doesn't save, takes no input: a tap puts no cursor in it
        View total = ((CgEditText) widget(create, "ers_create102m4_field_totalamount")).getEditText();
        AppDriver.tap(create, total);
        assertFalse("the cursor in the total", total.isFocused());
        CgFixture.type(create, "ers_create102m4_field_subject", "Client visit");
        ViewGroup items = create.findViewById(R.id.item_list);
        AppDriver.tap(CgFixture.onScreen(create.findViewById(R.id.add_button)));
        assertEquals(2, items.getChildCount());
        String[] amounts = {"120", "35.5"};
        for (int i = 0; i < 2; i++) {
            View row = items.getChildAt(i);
            Spinner type = AppDriver.first(row.findViewById(R.id.ers_grid102m12_field_expensetype), Spinner.class);
            AppDriver.waitUntil("the expense types", () -> type.getAdapter() != null && type.getAdapter().getCount() > 2);
            AppDriver.tap(CgFixture.onScreen(type));
            ListView types = AppDriver.first(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
            types.performItemClick(types.getAdapter().getView(i + 1, null, types), i + 1, types.getItemIdAtPosition(i + 1)); // past its "select" entry
            if (i == 0) {
                // a big amount, left for another box and tapped again, shows as typed (not as 1.23456785E7)
                CgFixture.type(row, "ers_grid102m12_field_amount", "12345678.5");
                CgFixture.type(row, "ers_grid102m12_field_descr", "Train");
                EditText amount = AppDriver.first(row.findViewById(R.id.ers_grid102m12_field_amount), EditText.class);
                AppDriver.tap(create, amount);
                assertEquals("12345678.5", amount.getText().toString());
            }
            CgFixture.type(row, "ers_grid102m12_field_amount", amounts[i]);
            View range = row.findViewById(R.id.ers_grid102m12_field_daterange);
            pickDate(range.findViewById(R.id._start_date), 2026, Calendar.DECEMBER, 7 + i);
            pickDate(range.findViewById(R.id._end_date), 2026, Calendar.DECEMBER, 8 + i);
            CgFixture.type(row, "ers_grid102m12_field_descr", i == 0 ? "Train" : "Lunch");
        }
        attachPhoto(create);
        CgFixture.type(create, "remark_zone", "Receipts attached");
        saveAndSubmit(create);

        decideFirst(fixture.login("ann@example.com"), "ers", 3, R.id.option_approveexpense, "ers_apidialog121m20_field_signremark", "Fine");
        JsonObject claim = fixture.call("bob@example.com", "POST", "ersdweb/api/dweb/ERS102M/queryFromQuery102M1/", "{}", did)
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("Approved", claim.get("flowState").getAsString());
        assertEquals(2, claim.getAsJsonArray("expenseItemList").size());
        assertEquals("Lunch", claim.getAsJsonArray("expenseItemList").get(1).getAsJsonObject().get("descr").getAsString());
        // his claim's view shows its items, total and dates
        requesterSees(fixture.login("bob@example.com"), "ers", 1, "Approved", "$155.5", "2026-12-07~2026-12-09", "Lunch", "Transportation");
        // its Copy expense opens the copy's page with its total and items; saved, his list shows it beside the claim
        FragmentActivity mine = CgFixture.openApp(fixture.login("bob@example.com"), did, "ers", 1);
        CgFixture.tapRow(CgFixture.rows(CgFixture.page(mine).getView(), 1), 0);
        FragmentActivity view = CgFixture.nextPage();
        CgFixture.popupOption(view, R.id.option_copyexpense);
        AppDriver.waitUntil("the copy's page", () -> CgFixture.page(view).getClass().getSimpleName().startsWith("ERSUpdate102M6"));
        CgFixture.shows(CgFixture.loaded(view), "$155.5");
        CgFixture.shows(view, "Lunch");
        CgFixture.shows(view, "Transportation");
        // its currency, picked again in the currency list that its currency field opens, keeps its total as it was
        TextView copyTotal = ((CgEditText) widget(view, "ers_update102m6_field_totalamount")).getEditText();
        String before = copyTotal.getText().toString();
        CgTextView currency = (CgTextView) widget(view, "currency_name");
        String shown = currency.getTextView().getText().toString();
        AppDriver.tap(view, currency);
        Intent started = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        Activity currencies = AppDriver.open(started);
        ListView list = AppDriver.first(currencies.getWindow().getDecorView(), ListView.class);
        View[] picked = {null};
        AppDriver.waitUntil(shown + " in the currency list", () -> (picked[0] = AppDriver.row(list, shown)) != null);
        AppDriver.tap(picked[0]);
        CgFixture.backTo(view, started, currencies);
        assertEquals("the copy's total once its currency is picked again", before, CgFixture.onScreen(copyTotal).getText().toString());
        CgFixture.type(view, "ers_update102m6_field_subject", "Client visit, June");
        saveAndSubmit(view);
        CgFixture.backTo(mine, CgFixture.lastStarted, view);
        ListView claims = CgFixture.rows(CgFixture.page(mine).getView(), 2);
        assertNotNull(AppDriver.row(claims, "Client visit, June"));
    }

    @Test
    public void requestMadeWithAPhotoIsSubmittedAndApproved() throws Exception {
        Activity main = fixture.login("bob@example.com");
        FragmentActivity frame = CgFixture.openApp(main, did, "rfa", 0);
        FragmentActivity create = rfaRequest(frame, "New monitor", "A 27-inch one for the design desk");
        attachPhoto(create);
        CgFixture.type(create, "remark_zone", "Mine broke");
        saveAndSubmit(create);

        decideFirst(fixture.login("ann@example.com"), "rfa", 1, R.id.option_approverequest, "rfa_apidialog121m20_field_signremark", "Fine");
        JsonObject request = fixture.call("bob@example.com", "POST", "rfadweb/api/dweb/RFA102M/queryFromQuery102M1/", "{}", did)
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("Approved", request.get("flowState").getAsString());
        assertEquals(1, request.getAsJsonObject("images").getAsJsonArray("t3Files").size());
        requesterSees(fixture.login("bob@example.com"), "rfa", 0, "Approved", "General");
    }

    /**
     * A request whose approver Bob picks by hand (rfa's Create102M4 offers it), the approver picker closed with none picked,
     * is not saved on Submit: the page asks for an approver and stays, and his list shows no request.
     */
    @Test
    public void requestWithNoApproverPickedByHandIsNotSaved() throws Exception {
        String group = office("By hand");
        Activity main = fixture.login("bob@example.com");
        FragmentActivity frame = CgFixture.openApp(main, group, "rfa", 0);
        FragmentActivity create = rfaRequest(frame, "New chair", "Mine squeaks");
        ShadowDialog.reset();
        AppDriver.tap(create, create.findViewById(R.id.mannal_select));
        Dialog picker = CgFixture.shownDialog("the approver picker", d -> d.findViewById(R.id.member_suggest_list) != null);
        picker.onBackPressed();
        AppDriver.waitUntil("the picker closed", () -> !picker.isShowing());
        submit(create);
        assertTrue(AppDriver.toldOnceCallsEnded("Choose an approver."));
        assertFalse("the page closed as saved", create.isFinishing());
        CgFixture.close(create);
        CgFixture.close(frame);
        FragmentActivity mine = CgFixture.openApp(main, group, "rfa", 0);
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        CgFixture.rows(CgFixture.page(mine).getView(), 0);
    }

    /**
     * Decisions taken on a page of their own, which opens on the request as it stands and decides on its save, with the remark
     * typed on it in the request's flow log: rfa's Escalate (Update121M4), which Ann backs out of first, the request still
     * waiting; ots's Approve as manager (Update121M12), with the overtime's compensation type, which it offers no more once approved.
     */
    @Test
    public void escalatedAndApprovedOnTheirOwnPages() throws Exception {
        String group = office("Decisions");
        fixture.call("bob@example.com", "POST", "rfadweb/api/dweb/RFA102M/saveFromCreate102M4/", "{\"tblName\":\"Request\",\"eformSaveType\":\"Submit\","
                + "\"category\":{\"itemValue\":1},\"subject\":\"Chair\",\"requestContent\":\"A better chair\"}", group);
        fixture.call("bob@example.com", "POST", "otsdweb/api/dweb/OTS101M/saveFromCreate101M4/", "{\"tblName\":\"OvertimeReq\",\"compensationType\":\"OvertimePay\"}", group);
        Activity main = fixture.login("ann@example.com");
        FragmentActivity request = firstToDecide(main, group, "rfa", 1, R.id.option_escalaterequestextentry);
        CgFixture.shows(request, "A better chair");
        request.onBackPressed();
        AppDriver.waitUntil("back on the request", () -> !(CgFixture.page(request) instanceof CgUpdateFragment));
        assertEquals("Submitted", fixture.call("bob@example.com", "POST", "rfadweb/api/dweb/RFA102M/queryFromQuery102M1/", "{}", group)
                .getAsJsonArray("list").get(0).getAsJsonObject().get("flowState").getAsString());
        decisionPage(request, R.id.option_escalaterequestextentry);
        CgFixture.type(request, "rfa_update121m4_field_signremark", "Over my budget");
        CgFixture.option(request, R.id.option_save);
        CgFixture.shows(request, "Escalated");
        logEndsWith(request, 2, "Over my budget");

        FragmentActivity overtime = firstToDecide(main, group, "ots", 2, R.id.option_mgrapproveovertimeentry);
        CgFixture.shows(overtime, "Overtime pay");
        CgFixture.pick(overtime, "ots_update121m12_field_compensationtype", "Compensatory leave");
        CgFixture.type(overtime, "ots_update121m12_field_signremark", "Thanks for staying");
        CgFixture.option(overtime, R.id.option_save);
        CgFixture.shows(overtime, "Approved");
        CgFixture.shows(overtime, "Compensatory leave");
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        // its options: Share, and no manager's approval
        MenuItem[] more = {null};
        Menu menu = shadowOf(overtime).getOptionsMenu();
        AppDriver.waitUntil("More", () -> (more[0] = IntStream.range(0, menu.size()).mapToObj(menu::getItem)
                .filter(i -> "More".contentEquals(i.getTitle()) && i.isVisible()).findFirst().orElse(null)) != null);
        AppDriver.tap(AppDriver.barItem(overtime, more[0].getItemId()));
        AppDriver.waitUntil("options popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        GridView options = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(AppDriver.row(options, "Share"));
        assertNull(AppDriver.row(options, "Approve as manager"));
        AppDriver.tap(AppDriver.barItem(overtime, more[0].getItemId()));
        logEndsWith(overtime, 2, "Thanks for staying");
    }

    /** The approver opens the first request of her approval list and its option that opens a decision page. */
    private static FragmentActivity firstToDecide(Activity main, String group, String app, int menuIndex, int option) throws Exception {
        FragmentActivity approvals = CgFixture.openApp(main, group, app, menuIndex);
        CgFixture.tapRow(CgFixture.rows(CgFixture.page(approvals).getView(), 1), 0);
        FragmentActivity view = CgFixture.nextPage();
        decisionPage(view, option);
        return view;
    }

    /** Opens a view page's option whose page, in the view's place, decides on the request, and waits until it has loaded it. */
    private static void decisionPage(FragmentActivity view, int option) throws Exception {
        CgFixture.popupOption(view, option);
        AppDriver.waitUntil("the decision page", () -> CgFixture.page(view) instanceof CgUpdateFragment);
        CgFixture.loaded(view);
    }

    /** The request's flow log, opened from its view's header, holds so many entries, the last with this comment. */
    private static void logEndsWith(Activity view, int n, String comment) throws Exception {
        AppDriver.tap(view.findViewById(R.id.eform_header_status));
        Activity log = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ListView entries = log.findViewById(android.R.id.list);
        AppDriver.waitUntil(n + " log entries", () -> entries.getAdapter() != null
                && entries.getAdapter().getCount() - entries.getHeaderViewsCount() - entries.getFooterViewsCount() == n);
        assertNotNull(comment, CgFixture.text(entries.getAdapter().getView(entries.getHeaderViewsCount() + n - 1, null, entries), comment));
        CgFixture.close(log);
    }

    /** lve's and ots's Service settings (View001M3) show what Ann's update page (Update001M5) saves in them. */
    @Test
    public void serviceSettingsSavedAndShown() throws Exception {
        Activity main = fixture.login("ann@example.com");
        String[][] apps = {{"lve", "2", "lve_update001m5_field_leaveunit", "Half day"}, {"ots", "0", "ots_update001m5_field_otdurationtype", "One hour"}};
        for (String[] app : apps) {
            FragmentActivity settings = CgFixture.openApp(main, did, app[0], Integer.parseInt(app[1]));
            CgFixture.popupOption(settings, R.id.option_update);
            FragmentActivity update = CgFixture.loaded(CgFixture.nextPage());
            CgFixture.pick(update, app[2], app[3]);
            if (app[0].equals("ots")) {
                // its other settings, each required: with no compensation type ticked, the save is refused in words
                CgFixture.pick(update, "ots_update001m5_field_otreqpolicy", "Apply later");
                AppDriver.tap(CgFixture.onScreen(CgFixture.text(widget(update, "ots_update001m5_field_allowmgroverride"), "Yes")));
                ShadowDialog.reset();
                CgFixture.option(update, R.id.option_save);
                AppDriver.messageDialog("the required compensation type");
                assertTrue(AppDriver.tells("This field is required."));
                ShadowDialog.getLatestDialog().dismiss();
                for (String paid : new String[] {"Overtime pay", "Compensatory leave"}) {
                    AppDriver.tap(CgFixture.onScreen(CgFixture.text(widget(update, "ots_update001m5_field_compensationtype"), paid)));
                }
            }
            CgFixture.option(update, R.id.option_save);
            AppDriver.waitUntil("saved", update::isFinishing);
            CgFixture.backTo(settings, CgFixture.lastStarted, update);
            CgFixture.shows(settings, app[3]);
            for (int i = 0; app[0].equals("ots") && i < 2; i++) {
                // the settings show both types ticked
                View shown = CgFixture.text(widget(settings, "ots_view001m3_field_compensationtype"), i == 0 ? "Overtime pay" : "Compensatory leave");
                assertTrue("type " + i + " ticked", shown instanceof CheckBox && ((CheckBox) shown).isChecked());
            }
            CgFixture.close(settings);
        }
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
    }

    @Test
    public void leaveBalancesOpenFromTheDashboardRow() throws Exception {
        // the back office gives Bob 10 days of annual leave and 2 carried over
        String lvs = "lvsdweb/api/dweb/";
        String type = fixture.call("ann@example.com", "POST", lvs + "LVS001M/saveFromCreate001M4/",
                "{\"tblName\":\"LeaveTypeCode\",\"leaveTypeName\":\"Annual\"}", did).get("leaveOid").getAsString();
        fixture.call("ann@example.com", "POST", lvs + "LVS011M/saveFromCreate011M4/", "{\"tblName\":\"EmpLeaveBalance\",\"empOid\":"
                + fixture.call("bob@example.com", "GET", "bdddweb/api/dweb/BDD771M/getUserData", null, null).get("userOid")
                + ",\"leaveTypeOid\":" + type + ",\"leaveBalance\":10,\"carryOverBalance\":2,\"leaveDataUnit\":\"Day\"}", did);
        Activity main = fixture.login("bob@example.com");
        // as lvs's dashboard row opens it: My leave, its second page
        FragmentActivity frame = CgFixture.openApp(main, did, "lvs", 1, 1);
        assertEquals("LVSList011M1Fragment_", CgFixture.page(frame).getClass().getSimpleName());
        ListView list = CgFixture.rows(CgFixture.page(frame).getView(), 1);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Annual", ((TextView) row.findViewById(R.id.lvs_type_value)).getText().toString());
        assertEquals("12 days", ((TextView) row.findViewById(R.id.lvs_odd_value)).getText().toString());

        // he asks for a morning of it: its request page shows the type and what is left, and half a day once he picks the morning
        AppDriver.tap(CgFixture.onScreen(AppDriver.row(list, r -> r.findViewById(R.id.lvs_apply) != null).findViewById(R.id.lvs_apply)));
        FragmentActivity create = CgFixture.loaded(CgFixture.nextPage());
        CgFixture.shows(create, "Annual");
        CgFixture.shows(create, "12 days");
        CgFixture.shows(create, "1 day");
        // he picks once the page has settled: its updates run on a pool, and a late one would put "1 day" back
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        CgFixture.pick(create, "lvs_create012m1_field_custleavedayrange", "Morning");
        CgFixture.shows(create, "0.5 days");
        CgFixture.option(create, R.id.option_save);
        AppDriver.waitUntil("saved", create::isFinishing);
        JsonObject leave = fixture.call("bob@example.com", "POST", lvs + "LVS013M/queryFromQuery013M1/", "{}", did).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("Submitted", leave.get("flowState").getAsString());
        assertEquals(0.5, leave.get("totalDuration").getAsDouble(), 0);
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
    }

    @Test
    public void myLvsLeaveRequestsQueriedByLeaveTypeAndByState() throws Exception {
        // Bob asks for a day of Study leave and two of Family leave on his balances; Ann approves one Family day, he cancels
        // the Study day; Ann asks for a Study day of her own
        String lvs = "lvsdweb/api/dweb/";
        String bob = fixture.call("bob@example.com", "GET", "bdddweb/api/dweb/BDD771M/getUserData", null, null).get("userOid").getAsString();
        for (String type : new String[] {"Study", "Family"}) {
            String oid = fixture.call("ann@example.com", "POST", lvs + "LVS001M/saveFromCreate001M4/",
                    "{\"tblName\":\"LeaveTypeCode\",\"leaveTypeName\":\"" + type + "\"}", did).get("leaveOid").getAsString();
            fixture.call("ann@example.com", "POST", lvs + "LVS011M/saveFromCreate011M4/", "{\"tblName\":\"EmpLeaveBalance\",\"empOid\":" + bob
                    + ",\"leaveTypeOid\":" + oid + ",\"leaveBalance\":10,\"carryOverBalance\":2,\"leaveDataUnit\":\"Day\"}", did);
            if (type.equals("Study")) {
                fixture.call("ann@example.com", "POST", lvs + "LVS012M/saveFromCreate012M1/", "{\"tblName\":\"LeaveRequest\",\"leaveTypeOid\":" + oid
                        + ",\"totalDuration\":1,\"leaveDataUnit\":\"Day\"}", did);
            }
        }
        JsonObject approved = null;
        JsonObject cancelled = null;
        for (JsonElement balance : fixture.call("bob@example.com", "POST", lvs + "LVS011M/queryFromQuery011M2/", "{}", did).getAsJsonArray("list")) {
            String type = balance.getAsJsonObject().getAsJsonObject("leaveTypeEbo").get("leaveTypeName").getAsString();
            for (int i = type.equals("Family") ? 2 : type.equals("Study") ? 1 : 0; i > 0; i--) {
                // the new request the server gives on the balance, saved as its create page saves it
                JsonObject request = fixture.call("bob@example.com", "GET", lvs + "LVS012M/getLeaveReqByBalance/"
                        + balance.getAsJsonObject().get("empLveBlnOidEnc").getAsString(), null, did);
                JsonObject saved = fixture.call("bob@example.com", "POST", lvs + "LVS012M/saveFromCreate012M1/", request.toString(), did);
                approved = type.equals("Family") ? saved : approved;
                cancelled = type.equals("Study") ? saved : cancelled;
            }
        }
        fixture.call("ann@example.com", "PUT", lvs + "LVS218M/approveLeaveFromApiDialog218M20/" + approved.get("leaveReqIdEnc").getAsString() + "/", "{}", did);
        fixture.call("bob@example.com", "PUT", lvs + "LVS013M/cancelLeaveFromView013M2/" + cancelled.get("leaveReqIdEnc").getAsString() + "/", "{}", did);

        // My leave requests, from lvs's dashboard row: his own; its query page narrows them to the Study day, a row with its
        // length, and its search bar names the leave type picked
        Activity main = fixture.login("bob@example.com");
        FragmentActivity frame = CgFixture.openApp(main, did, "lvs", 1, 0);
        assertEquals("LVSList013M1CoreFragment_", CgFixture.page(frame).getClass().getSimpleName());
        View listPage = CgFixture.page(frame).getView();
        // his requests listed: the page has loaded the leave types too, which its query page takes as it opens
        AppDriver.waitUntil("his Study day listed", () -> shownIn(listPage.findViewById(R.id.pdr_list_view), "Study"));
        FragmentActivity query = CgFixture.queryPage(listPage);
        assertTrue(pickMenu(query, "lvs_query013m4_field_leavetypeoid", "Study") >= 2);
        CgFixture.query(frame, query);
        ListView rows = CgFixture.rows(listPage, 1);
        assertEquals("Study", ((TextView) AppDriver.first(listPage, AdvanceSearchControlView.class).findViewById(R.id.hint_text)).getText().toString());
        AppDriver.waitUntil("the Study row of 1 day", () -> AppDriver.row(rows, r -> CgFixture.text(r, "Study") != null
                && CgFixture.text(r, "1 day") != null) != null);
        // then to the approved Family day (not the one waiting), whose view shows its time: the office day, as Bob has no work time slot
        query = CgFixture.queryPage(listPage);
        pickMenu(query, "lvs_query013m4_field_leavetypeoid", "Family");
        CgFixture.pick(query, "lvs_query013m4_field_leavestate", "Approved");
        CgFixture.query(frame, query);
        CgFixture.tapRow(CgFixture.rows(listPage, 1), 0);
        FragmentActivity view = CgFixture.nextPage();
        CgFixture.shows(view, "Family");
        String time = approved.get("leaveTimeForUi").getAsString();
        assertTrue(time, time.endsWith(" 09:00 ~ 18:00"));
        CgFixture.shows(view, time);
        // its Share's Copy link makes a link that opens the request's view; its Export downloads a file of the request, which it opens
        CgFixture.popupOption(view, R.id.option_share);
        ListView choices = CgFixture.dialogList("the share choices");
        AppDriver.tap(AppDriver.row(choices, view.getString(R.string.bdd_system_common_btn_copyLink)));
        ClipboardManager clipboard = (ClipboardManager) view.getSystemService(Context.CLIPBOARD_SERVICE);
        AppDriver.open(new Intent(Intent.ACTION_VIEW, Uri.parse(clipboard.getPrimaryClip().getItemAt(0).getText().toString())));
        CgFixture.shows(CgFixture.nextPage(), time);
        CgFixture.popupOption(view, R.id.option_export013p1);
        File export = new File(FileUtil.getCacheDirectory(view), "report_pdf/export013P1.csv");
        AppDriver.waitUntil("the export's file", () -> {
            try {
                return Files.readString(export.toPath()).contains("leaveTimeForUi,\"" + time);
            } catch (IOException notYet) {
                return false;
            }
        });
        // the approved day is logged on his Family balance: Ann's balance change logs (510M) list it, the day less and the 11 days left
        Activity annMain = fixture.login("ann@example.com");
        FragmentActivity logs = CgFixture.openApp(annMain, did, "lvs", 1, 4);
        ListView logged = CgFixture.rows(CgFixture.page(logs).getView(), 1);
        View log = logged.getAdapter().getView(logged.getHeaderViewsCount(), null, logged);
        for (String shown : new String[] {"Family", "-1 day", "11 days"}) {
            assertNotNull(shown, CgFixture.text(log, shown));
        }
        // her My leave requests hold her own Study day; her Leave requests to approve Bob's Family day that waits, not the
        // approved one, nor the cancelled Study day or her own
        CgFixture.rows(CgFixture.page(CgFixture.openApp(annMain, did, "lvs", 1, 0)).getView(), 1);
        // (the community's requests that wait for her, of other tests too, as its Leave requests list them)
        int waiting = 0;
        for (JsonElement request : fixture.call("ann@example.com", "POST", lvs + "LVS019M/queryFromQuery019M1/", "{}", did).getAsJsonArray("list")) {
            waiting += request.getAsJsonObject().get("flowState").getAsString().equals("Submitted")
                    && request.getAsJsonObject().has("eformApproverOid") ? 1 : 0;
        }
        assertTrue(waiting >= 1);
        CgFixture.rows(CgFixture.page(CgFixture.openApp(annMain, did, "lvs", 0, 1)).getView(), waiting);
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
    }

    /**
     * lvs's query pages, for Ann, the group's admin: Leave requests (019M), queried by employee, Mira, list her request alone,
     * whose page names her department (hrs's), and, its leave type picked, Bob's request of that type (his 1 day); the balance change logs' (510M) leave type offers the
     * group's leave types.
     */
    @Test
    public void lvsLeaveRequestsAndBalanceLogsQueriedByLeaveType() throws Exception {
        // a group of Ann's own that Bob and Mira join, the latest, which her login opens; Bob's requests in it of a day of Jury
        // duty and of two of Moving day, and Mira's of a day of Moving day, as their create page submits them
        String office = office("Leave office");
        fixture.server.account("mira@example.com", CgFixture.PASSWORD, "Mira");
        fixture.call("mira@example.com", "PUT", "bdddweb/api/dweb/BDD753M/joinDomain", "{\"did\":\"" + office + "\"}", null);
        String lvs = "lvsdweb/api/dweb/";
        String bob = fixture.call("bob@example.com", "GET", "bdddweb/api/dweb/BDD771M/getUserData", null, null).get("userOid").getAsString();
        for (String type : new String[] {"Jury duty", "Moving day"}) {
            String oid = fixture.call("ann@example.com", "POST", lvs + "LVS001M/saveFromCreate001M4/",
                    "{\"tblName\":\"LeaveTypeCode\",\"leaveTypeName\":\"" + type + "\"}", office).get("leaveOid").getAsString();
            fixture.call("bob@example.com", "POST", lvs + "LVS012M/saveFromCreate012M1/", "{\"tblName\":\"LeaveRequest\",\"leaveTypeOid\":" + oid
                    + ",\"totalDuration\":" + (type.equals("Jury duty") ? 1 : 2) + ",\"leaveDataUnit\":\"Day\"}", office);
            if (type.equals("Moving day")) {
                fixture.call("mira@example.com", "POST", lvs + "LVS012M/saveFromCreate012M1/", "{\"tblName\":\"LeaveRequest\",\"leaveTypeOid\":" + oid
                        + ",\"totalDuration\":1,\"leaveDataUnit\":\"Day\"}", office);
                // and a day of it on his balance, which Ann approved: the balance change logs list it
                fixture.call("ann@example.com", "POST", lvs + "LVS011M/saveFromCreate011M4/", "{\"tblName\":\"EmpLeaveBalance\",\"empOid\":" + bob
                        + ",\"leaveTypeOid\":" + oid + ",\"leaveBalance\":10,\"leaveDataUnit\":\"Day\"}", office);
                String day = fixture.call("bob@example.com", "POST", lvs + "LVS012M/saveFromCreate012M1/", "{\"tblName\":\"LeaveRequest\",\"leaveTypeOid\":"
                        + oid + ",\"totalDuration\":1,\"leaveDataUnit\":\"Day\"}", office).get("leaveReqIdEnc").getAsString();
                fixture.call("ann@example.com", "PUT", lvs + "LVS218M/approveLeaveFromApiDialog218M20/" + day + "/", "{}", office);
            }
        }
        fixture.department(office, "Mira", "Movers");
        Activity main = fixture.login("ann@example.com");
        FragmentActivity requests = CgFixture.openApp(main, office, "lvs", 1, 3);
        View listPage = CgFixture.page(requests).getView();
        // Bob's three requests and Mira's listed: the page has loaded the leave types too, which its query page takes as it opens
        CgFixture.rows(listPage, 4);
        FragmentActivity query = CgFixture.queryPage(listPage);
        CgFixture.type(query, "lvs_query019m1_field_empebo_name", "Mira");
        CgFixture.query(requests, query);
        // her request's row and page name her department, as the back office's hrs keeps her, the page in its header too
        ListView herRow = CgFixture.rows(listPage, 1);
        AppDriver.waitUntil("Movers on her row", () -> AppDriver.row(herRow, r -> CgFixture.text(r.findViewById(R.id.dep), "Movers") != null) != null);
        CgFixture.tapRow(herRow, 0);
        FragmentActivity hers = CgFixture.nextPage();
        CgFixture.shows(hers, "Movers");
        AppDriver.waitUntil("[Movers] in its header", () -> CgFixture.text(hers.findViewById(R.id.eform_header_user_dep), "[Movers]") != null);
        CgFixture.close(hers);
        query = CgFixture.queryPage(listPage);
        CgFixture.type(query, "lvs_query019m1_field_empebo_name", "");
        pickMenu(query, "lvs_query019m1_field_leavetypeoid", "Jury duty");
        CgFixture.query(requests, query);
        ListView rows = CgFixture.rows(listPage, 1);
        AppDriver.waitUntil("the row of 1 day", () -> AppDriver.row(rows, "1 day") != null);
        CgFixture.close(requests);
        FragmentActivity logs = CgFixture.openApp(main, office, "lvs", 1, 4);
        View logsPage = CgFixture.page(logs).getView();
        // the log listed: the page has loaded its leave types
        CgFixture.rows(logsPage, 1);
        FragmentActivity logQuery = CgFixture.queryPage(logsPage);
        assertTrue(pickMenu(logQuery, "lvs_query510m1_field_leavetypeoid", "Moving day") >= 2);
        CgFixture.close(logQuery);
        CgFixture.close(logs);
    }

    @Test
    public void clockInAndOutFromTheClockPageShowThePunches() throws Exception {
        // Ann's group clocks all day at its office WiFi
        String ccn = "ccndweb/api/dweb/";
        JsonObject cfg = fixture.call("ann@example.com", "GET", ccn + "CCN101M/getConfig", null, did).getAsJsonObject("clockCfg");
        cfg.add("clockInTime", JsonParser.parseString("{\"start\":\"00:00\",\"end\":\"23:59\"}"));
        cfg.add("clockOutTime", JsonParser.parseString("{\"start\":\"00:00\",\"end\":\"23:59\"}"));
        fixture.call("ann@example.com", "PUT", ccn + "CCN103M/saveFromUpdate103M3/" + cfg.get("cfgOid").getAsString(), cfg.toString(), did);
        fixture.call("ann@example.com", "POST", ccn + "CCN103M/addWifiCfgByList", "{\"wifiCfgList\":[{\"wifiPoint\":\"AcmeOffice\"}]}", did);
        // Bob's phone: location on and allowed, the office WiFi in range
        CgFixture.wifiInRange("AcmeOffice", "aa:bb:cc:dd:ee:ff");

        Activity main = fixture.login("bob@example.com");
        // as ccn's dashboard row opens it: clocking
        FragmentActivity frame = CgFixture.openApp(main, did, "ccn", 1, 0);
        AppDriver.waitUntil("the clock page", () -> CgFixture.page(frame).getView().findViewById(com.belvalia.bdd.R.id.bt_doClocking) != null);
        Button clock = CgFixture.page(frame).getView().findViewById(com.belvalia.bdd.R.id.bt_doClocking);
        String signIn = frame.getString(com.belvalia.bdd.R.string.ccn_102m_1_btn_signIn);
        AppDriver.waitUntil("clock in at the office WiFi", () -> clock.isEnabled() && signIn.contentEquals(clock.getText()));
        AppDriver.tap(CgFixture.onScreen(clock));
        Dialog done = AppDriver.messageDialog("the punch");
        AppDriver.tap(((DialogHelper<?>) done).getButton(0));

        JsonObject punch = fixture.call("bob@example.com", "POST", ccn + "CCN102M/execute102M2FromMenu", "{}", did).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("AcmeOffice", punch.get("wifiPoint").getAsString());
        String time = frame.getString(com.belvalia.bdd.R.string.ccn_102m_1_status_signed) + " "
                + new SimpleDateFormat("HH:mm").format(new Date(punch.get("punchTime").getAsLong()));
        ListView punches = CgFixture.page(frame).getView().findViewById(com.belvalia.bdd.R.id.lv_clockList);
        AppDriver.waitUntil("the clock-in, " + time, () -> CgFixture.text(punches.getAdapter().getView(punches.getHeaderViewsCount(), null, punches), time) != null);

        // and clocks out at the end of his day
        String signOut = frame.getString(com.belvalia.bdd.R.string.ccn_102m_1_btn_signOut);
        AppDriver.waitUntil("clock out", () -> clock.isEnabled() && signOut.contentEquals(clock.getText()));
        AppDriver.tap(CgFixture.onScreen(clock));
        Dialog out = AppDriver.messageDialog("the clock-out");
        AppDriver.tap(((DialogHelper<?>) out).getButton(0));
        AppDriver.waitUntil("signed out", () -> !clock.isEnabled()
                && frame.getString(com.belvalia.bdd.R.string.ccn_102m_1_status_signed).contentEquals(clock.getText()));
        assertEquals("ClockOut", fixture.call("bob@example.com", "POST", ccn + "CCN102M/execute102M2FromMenu", "{}", did)
                .getAsJsonArray("list").get(1).getAsJsonObject().get("type").getAsString());
    }

    /**
     * Bob, on his shift of today (Ann's sft shift type Bakery, around the time of the test), clocks by his shift at the
     * office WiFi: he clocks in, starts and ends a break, and clocks out before the shift's end, which the page has him
     * confirm; the clock page shows each punch's time and the break's span.
     */
    @Test
    public void aShiftWorkerClocksInTakesABreakAndClocksOut() throws Exception {
        String ccn = "ccndweb/api/dweb/";
        String delta = fixture.joined("Delta");
        fixture.call("ann@example.com", "POST", ccn + "CCN103M/addWifiCfgByList", "{\"wifiCfgList\":[{\"wifiPoint\":\"DeltaOffice\"}]}", delta);
        String bob = fixture.server.login("bob@example.com", CgFixture.PASSWORD).get("uid").getAsString();
        // his shift today, from an hour before now (not before midnight) to an hour after: he clocks in late and out early
        LocalTime now = LocalTime.now().truncatedTo(ChronoUnit.MINUTES);
        JsonObject bakery = fixture.call("ann@example.com", "POST", "sftdweb/api/dweb/SFT102M/saveFromCreate102M4/", "{\"tblName\":\"ShiftType\","
                + "\"name\":\"Bakery\",\"memberUidList\":[\"" + bob + "\"],\"shiftList\":[{\"tblName\":\"Shift\",\"shiftName\":\"Day\","
                + "\"range\":{\"start\":\"" + (now.getHour() == 0 ? LocalTime.MIDNIGHT : now.minusHours(1)) + "\",\"end\":\"" + now.plusHours(1)
                + "\"}}]}", delta);
        long today = System.currentTimeMillis();
        fixture.call("ann@example.com", "POST", "sftdweb/api/dweb/SFT101M/schedule", "{\"shiftTypeOid\":" + bakery.get("shiftTypeOid") + ",\"scheduleDataList\":[{"
                + "\"shiftOid\":" + bakery.getAsJsonArray("shiftList").get(0).getAsJsonObject().get("shiftOid")
                + ",\"dateRange\":{\"start\":" + today + ",\"end\":" + today + "},\"memberUidList\":[\"" + bob + "\"],"
                + "\"action\":\"On\"}]}", delta);
        // Bob's phone: location on and allowed, the office WiFi in range
        CgFixture.wifiInRange("DeltaOffice", "aa:bb:cc:dd:ee:02");

        FragmentActivity frame = CgFixture.openApp(fixture.login("bob@example.com"), delta, "ccn", 1, 0);
        AppDriver.waitUntil("his shift's clock page", () -> CgFixture.page(frame).getView().findViewById(com.belvalia.bdd.R.id.bt_doClock) != null);
        View page = CgFixture.page(frame).getView();
        TextView clock = page.findViewById(com.belvalia.bdd.R.id.bt_doClock);
        TextView pause = page.findViewById(com.belvalia.bdd.R.id.bt_takeABreak);
        String[][] steps = {{"ccn_102m_1_btn_signIn", "clock"}, {"ccn_102m_2_btn_restSignIn", "pause"}, {"ccn_102m_2_btn_restSignOut", "pause"},
                {"ccn_102m_1_btn_signOut", "clock"}};
        for (String[] step : steps) {
            TextView button = step[1].equals("clock") ? clock : pause;
            String label = frame.getString(frame.getResources().getIdentifier(step[0], "string", frame.getPackageName()));
            AppDriver.waitUntil(label + " at the office WiFi", () -> button.isShown() && button.isEnabled() && label.contentEquals(button.getText()));
            ShadowDialog.reset();
            AppDriver.tap(CgFixture.onScreen(button));
            if (step[0].endsWith("signOut")) {
                // before the shift's end: he confirms the early clock-out
                AppDriver.tap(shownMessage("the early clock-out").getButton(1));
                ShadowDialog.reset();
            }
            AppDriver.tap(shownMessage(label + "'s punch").getButton(0));
        }
        AppDriver.waitUntil("clocked out", () -> !clock.isEnabled()
                && frame.getString(com.belvalia.bdd.R.string.ccn_102m_1_status_signed).contentEquals(clock.getText()));

        // the page reads back his punches: the clock in and out at their times, the break's span
        JsonObject shift = fixture.call("bob@example.com", "GET", ccn + "CCN102M/getCurrentShiftPunch", null, delta);
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
        String in = hhmm.format(new Date(shift.getAsJsonObject("clockInData").get("punchTime").getAsLong()));
        String out = hhmm.format(new Date(shift.getAsJsonObject("clockOutData").get("punchTime").getAsLong()));
        JsonObject pauseData = shift.getAsJsonArray("breakList").get(0).getAsJsonObject();
        String span = hhmm.format(new Date(pauseData.get("startTime").getAsLong())) + " ~ "
                + hhmm.format(new Date(pauseData.get("endTime").getAsLong()));
        String late = resultLabel(frame, "ComeLate") + " " + in;
        String early = resultLabel(frame, "GoBackEarly") + " " + out;
        AppDriver.waitUntil(late + ", " + early, () -> shownIn(page.findViewById(com.belvalia.bdd.R.id.rv_clockList), late)
                && shownIn(page.findViewById(com.belvalia.bdd.R.id.rv_clockList), early));
        AppDriver.waitUntil("the break " + span, () -> shownIn(page.findViewById(com.belvalia.bdd.R.id.rv_breakList), span));
        // Ann's Break records list his break alone, its span on its row; the row opens on its end
        FragmentActivity breaks = CgFixture.openApp(fixture.login("ann@example.com"), delta, "ccn", 16);
        ListView rows = CgFixture.rows(CgFixture.page(breaks).getView(), 1);
        AppDriver.waitUntil("Bob's break " + span, () -> shownIn(rows, span) && shownIn(rows, "Bob"));
        CgFixture.tapRow(rows, 0);
        FragmentActivity pauseView = CgFixture.nextPage();
        CgFixture.shows(pauseView, DateUtil.getFormatedTime(pauseView, new Date(pauseData.get("endTime").getAsLong()), 13));
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
    }

    /** The app's message dialog that the last tap showed. */
    private static DialogHelper<?> shownMessage(String what) throws Exception {
        return (DialogHelper<?>) CgFixture.shownDialog(what, d -> d instanceof DialogHelper);
    }

    /** Whether a row of the list shows this text, as a finger drags the list on the phone's screen. */
    private static boolean shownIn(ViewGroup list, String text) {
        return AppDriver.row(list, text) != null;
    }

    /** A punch result's words, as the app's enum gives them. */
    private static String resultLabel(Activity activity, String name) {
        return PunchResultEnum.valueOf(name).toString(activity);
    }

    /**
     * Ann's new community, Bob a member, that clocks every day: its clock-in opening and closing at midnight (today's due and
     * missed at any hour), its clock-out
     * not yet missed whatever the hour the test runs at, and its office WiFi point as given. Its did.
     */
    private static String everyDayClocking(String name, String wifiPoint) throws Exception {
        String ccn = "ccndweb/api/dweb/";
        String did = fixture.joined(name);
        JsonObject cfg = fixture.call("ann@example.com", "GET", ccn + "CCN101M/getConfig", null, did).getAsJsonObject("clockCfg");
        cfg.addProperty("weeklyWorkDay", "Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday");
        cfg.getAsJsonObject("clockInTime").addProperty("start", "00:00");
        cfg.getAsJsonObject("clockInTime").addProperty("end", "00:00");
        cfg.getAsJsonObject("clockOutTime").addProperty("end", "23:59");
        fixture.call("ann@example.com", "PUT", ccn + "CCN103M/saveFromUpdate103M3/" + cfg.get("cfgOid").getAsString(), cfg.toString(), did);
        fixture.call("ann@example.com", "POST", ccn + "CCN103M/addWifiCfgByList", "{\"wifiCfgList\":[" + wifiPoint + "]}", did);
        return did;
    }

    /**
     * Bob reads his monthly summary before he clocks in, today's clock-in already missed by the group's hours (its window
     * closing at midnight): clocked in then at the office WiFi, the clock page's button turns to Sign out.
     */
    @Test
    public void clockInAfterTheMonthlySummaryTurnsTheButtonToSignOut() throws Exception {
        String epsilon = everyDayClocking("Epsilon", "{\"wifiPoint\":\"EpsilonOffice\"}");
        CgFixture.wifiInRange("EpsilonOffice", "aa:bb:cc:dd:ee:05");

        Activity main = fixture.login("bob@example.com");
        FragmentActivity summary = CgFixture.openApp(main, epsilon, "ccn", 0);
        ListView day = CgFixture.page(summary).getView().findViewById(R.id.pdr_list_view);
        String makeUp = summary.getString(com.belvalia.bdd.R.string.ccn_102m_1_btn_compensatory);
        AppDriver.waitUntil("the missed clock-in", () -> day.getAdapter() != null && shownIn(day, makeUp));
        CgFixture.close(summary);
        FragmentActivity frame = CgFixture.openApp(main, epsilon, "ccn", 1, 0);
        AppDriver.waitUntil("the clock page", () -> CgFixture.page(frame).getView().findViewById(com.belvalia.bdd.R.id.bt_doClocking) != null);
        Button clock = CgFixture.page(frame).getView().findViewById(com.belvalia.bdd.R.id.bt_doClocking);
        String signIn = frame.getString(com.belvalia.bdd.R.string.ccn_102m_1_btn_signIn);
        AppDriver.waitUntil("clock in at the office WiFi", () -> clock.isEnabled() && signIn.contentEquals(clock.getText()));
        AppDriver.waitUntil("the clock button laid out", () -> clock.getHeight() > 0);
        AppDriver.tap(clock);
        AppDriver.tap(((DialogHelper<?>) AppDriver.messageDialog("the punch")).getButton(0));
        String signOut = frame.getString(com.belvalia.bdd.R.string.ccn_102m_1_btn_signOut);
        AppDriver.waitUntil("Sign out", () -> signOut.contentEquals(clock.getText()));
        // "Outside the clock-in area" opens the group's clocking methods: the office WiFi
        AppDriver.tap(CgFixture.page(frame).getView().findViewById(com.belvalia.bdd.R.id.tv_clockableArea));
        Activity methods = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        AppDriver.waitUntil("the office WiFi", () -> CgFixture.text(methods.getWindow().getDecorView(), "EpsilonOffice") != null);
        AppDriver.close(methods);
        CgFixture.close(frame);
    }

    @Test
    public void missedClockInIsMadeUpWithAPhotoAndApproved() throws Exception {
        // Ann's second community clocks every day, its clock-in closing at midnight: Bob has missed today's
        String ccn = "ccndweb/api/dweb/";
        String beta = everyDayClocking("Beta", "{\"wifiPoint\":\"BetaOffice\",\"wifiMac\":{\"value\":\"aa:bb:cc:dd:ee:01\"}}");

        // Bob's monthly summary shows today's missed clock-in; he makes it up
        FragmentActivity summary = CgFixture.openApp(fixture.login("bob@example.com"), beta, "ccn", 0);
        String makeUp = summary.getString(com.belvalia.bdd.R.string.ccn_102m_1_btn_compensatory);
        ListView day = CgFixture.page(summary).getView().findViewById(R.id.pdr_list_view);
        // the clock-in's row, by its type (in the day's last minute the clock-out is missed too)
        String clockIn = PunchTypeEnum.ClockIn.toString(summary);
        View[] missed = new View[1];
        AppDriver.waitUntil("the missed clock-in", () -> {
            View row = day.getAdapter() == null ? null : AppDriver.row(day, r -> r.findViewById(R.id.tv_clockName) != null
                    && ((TextView) r.findViewById(R.id.tv_clockName)).getText().toString().endsWith(clockIn) && CgFixture.text(r, makeUp) != null);
            missed[0] = row == null ? null : CgFixture.text(row, makeUp);
            return missed[0] != null;
        });
        AppDriver.tap(CgFixture.onScreen(missed[0]));
        FragmentActivity create = CgFixture.nextPage();
        // where he was: the office WiFi, picked from the group's clocking methods
        AppDriver.tap(CgFixture.onScreen(((CgEditText) widget(create, "ccn_create102m4_field_punchpoint")).getEditText()));
        Intent started = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        Activity picker = AppDriver.open(started);
        ListView methods = picker.findViewById(com.belvalia.bdd.R.id.lv_list);
        View[] office = new View[1];
        AppDriver.waitUntil("the office WiFi", () -> (office[0] = AppDriver.row(methods, "BetaOffice")) != null);
        AppDriver.tap(office[0]);
        AppDriver.tap(AppDriver.barItem(picker, com.belvalia.bdd.R.id.btn_done));
        CgFixture.backTo(create, started, picker);
        // when: 08:30 today, in the date and time dialog
        Calendar today = Calendar.getInstance();
        ShadowDialog.reset();
        AppDriver.tap(CgFixture.onScreen(widget(create, "ccn_create102m4_field_reqpunchtime")));
        AppDriver.waitUntil("the date and time dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.time_picker) != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        CustomIntervalTimePicker time = dialog.findViewById(R.id.time_picker);
        time.setCurrentHour(8);
        time.setCurrentMinute(30); // its minute wheel's "30"
        AppDriver.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        attachPhoto(create);
        // and a file, picked through its field
        View files = widget(create, "attfiles_zone");
        AppDriver.tap(create, files.findViewById(R.id.image));
        Intent chooser = shadowOf(create).getNextStartedActivity();
        File note = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "note.txt");
        Files.writeString(note.toPath(), "At the office");
        shadowOf(create).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(note)));
        AppDriver.waitUntil("the file listed", () -> AppDriver.first(files, GridView.class).getCount() == 1);
        CgFixture.type(create, "remark_zone", "Forgot my phone");
        CgFixture.option(create, R.id.option_save);
        AppDriver.waitUntil("saved", create::isFinishing);

        // Ann approves it from her punch requests to approve
        decideFirst(fixture.login("ann@example.com"), beta, "ccn", 5, R.id.option_approve, "ccn_apidialog121m24_field_signremark", "Fine");
        JsonObject punch = fixture.call("bob@example.com", "POST", ccn + "CCN111M/queryFromQuery111M1/", "{}", beta).getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("Approved", punch.get("flowState").getAsString());
        assertEquals("BetaOffice", punch.get("reqWifiPoint").getAsString());
        today.setTimeInMillis(punch.get("reqPunchTime").getAsLong());
        assertEquals("8:30", today.get(Calendar.HOUR_OF_DAY) + ":" + today.get(Calendar.MINUTE));
        assertEquals(1, punch.getAsJsonObject("images").getAsJsonArray("t3Files").size());

        // Bob sees it approved among his punch requests, and its flow log
        Activity bobMain = fixture.login("bob@example.com");
        FragmentActivity mine = CgFixture.openApp(bobMain, beta, "ccn", 1, 1);
        CgFixture.tapRow(CgFixture.rows(CgFixture.page(mine).getView(), 1), 0);
        FragmentActivity mineView = CgFixture.nextPage();
        CgFixture.shows(mineView, "Approved");
        // a make-up, at the office WiFi he picked
        CgFixture.shows(mineView, "Makeup");
        CgFixture.shows(mineView, "BetaOffice");
        AppDriver.tap(mineView.findViewById(R.id.eform_header_status));
        Activity log = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        ListView entries = log.findViewById(android.R.id.list);
        AppDriver.waitUntil("two log entries", () -> entries.getAdapter() != null
                && entries.getAdapter().getCount() - entries.getHeaderViewsCount() - entries.getFooterViewsCount() == 2);
        assertNotNull(CgFixture.text(entries.getAdapter().getView(entries.getHeaderViewsCount() + 1, null, entries), "Fine"));

        // Ann adjusts it from Employee punch records: her Admin logs' page of the change shows its photo, which a finger
        // previews, and its file
        Activity annMain = fixture.login("ann@example.com");
        FragmentActivity records = CgFixture.openApp(annMain, beta, "ccn", 13);
        CgFixture.tapRow(CgFixture.rows(CgFixture.page(records).getView(), 1), 0);
        FragmentActivity adjust = CgFixture.nextPage();
        CgFixture.popupOption(adjust, R.id.option_adminadjustentry);
        AppDriver.waitUntil("the adjust page", () -> CgFixture.page(adjust) instanceof CCNUpdate151M6CoreFragment);
        CgFixture.option(CgFixture.loaded(adjust), R.id.option_save);
        AppDriver.waitUntil("saved", adjust::isFinishing);
        FragmentActivity logs = CgFixture.openApp(annMain, beta, "ccn", 14);
        CgFixture.tapRow(CgFixture.rows(CgFixture.page(logs).getView(), 1), 0);
        FragmentActivity change = CgFixture.nextPage();
        View photos = widget(change, "ccn_view152m3_field_clockpunchreqebo_images");
        AppDriver.waitUntil("its photo", () -> photos.isShown() && AppDriver.first(photos, GridView.class).getChildCount() == 1);
        CgFixture.shows(change, "note.txt");
        AppDriver.showWhole(change, photos);
        AppDriver.tap(change, AppDriver.first(photos, GridView.class).getChildAt(0));
        AppDriver.next("com.cydador.common.android.widget.CustomPhotoViewActivity_");
    }

    /**
     * Bob appeals his late clock-in from his monthly summary (Appeal, asking for midnight): the punch stays late in his
     * summary, its appeal waiting for Ann, who rejects it; Bob resubmits it from My punch requests, back to her.
     */
    @Test
    public void aLateClockInAppealedIsRejectedAndResubmitted() throws Exception {
        String theta = everyDayClocking("Theta", "{\"wifiPoint\":\"ThetaOffice\"}");
        // his department, Bakers, as the back office's hrs keeps him
        fixture.department(theta, "Bob", "Bakers");
        // Bob's clock-in of today, from his phone: late, the clock-in closing at midnight
        fixture.call("bob@example.com", "POST", "ccndweb/api/dweb/CCN102M/saveFromCreate102M3",
                "{\"tblName\":\"ClockPunchReq\",\"type\":\"ClockIn\",\"place\":\"InOffice\"}", theta);
        Activity bobMain = fixture.login("bob@example.com");
        FragmentActivity summary = CgFixture.openApp(bobMain, theta, "ccn", 0);
        ListView days = CgFixture.page(summary).getView().findViewById(R.id.pdr_list_view);
        String appeal = summary.getString(com.belvalia.bdd.R.string.ccn_102m_1_btn_appeal);
        View[] late = {null};
        AppDriver.waitUntil("his clock-in's Appeal", () -> days.getAdapter() != null
                && (late[0] = AppDriver.row(days, appeal)) != null);
        AppDriver.tap(CgFixture.onScreen(CgFixture.text(late[0], appeal)));
        FragmentActivity page = CgFixture.loaded(CgFixture.nextPage());
        // on time, he says: at midnight, in the time dialog
        ShadowDialog.reset();
        AppDriver.tap(CgFixture.onScreen(widget(page, "ccn_update102m5_field_reqpunchtime")));
        AppDriver.waitUntil("the time dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.time_picker) != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CustomIntervalTimePicker) dialog.findViewById(R.id.time_picker)).setCurrentHour(0);
        ((CustomIntervalTimePicker) dialog.findViewById(R.id.time_picker)).setCurrentMinute(0);
        AppDriver.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        CgFixture.option(page, R.id.option_save);
        AppDriver.waitUntil("saved", page::isFinishing);
        CgFixture.close(summary);
        // his summary shows the clock-in late still, its appeal made
        FragmentActivity again = CgFixture.openApp(bobMain, theta, "ccn", 0);
        ListView after = CgFixture.page(again).getView().findViewById(R.id.pdr_list_view);
        String lateWords = " " + resultLabel(again, "ComeLate");
        AppDriver.waitUntil("his clock-in late", () -> after.getAdapter() != null && !shownIn(after, appeal)
                && AppDriver.row(after, r -> r.findViewById(R.id.tv_clockInTime) != null
                        && ((TextView) r.findViewById(R.id.tv_clockInTime)).getText().toString().endsWith(lateWords)) != null);
        CgFixture.close(again);
        decideFirst(fixture.login("ann@example.com"), theta, "ccn", 5, R.id.option_reject, "ccn_apidialog121m25_field_signremark", "On time?");
        // Bob resubmits it: it waits for Ann again
        FragmentActivity mine = CgFixture.openApp(fixture.login("bob@example.com"), theta, "ccn", 1, 1);
        CgFixture.tapRow(CgFixture.rows(CgFixture.page(mine).getView(), 1), 0);
        FragmentActivity request = CgFixture.nextPage();
        CgFixture.shows(request, "Rejected");
        CgFixture.popupOption(request, R.id.option_resubmit);
        CgFixture.shows(request, "Submitted");
        // its row names his department, and so does its view, in its header and its Department name
        ListView waiting = CgFixture.rows(CgFixture.page(CgFixture.openApp(fixture.login("ann@example.com"), theta, "ccn", 5)).getView(), 1);
        AppDriver.waitUntil("Bakers on his row", () -> AppDriver.row(waiting, r -> CgFixture.text(r.findViewById(R.id.dep), "Bakers") != null) != null);
        CgFixture.tapRow(waiting, 0);
        FragmentActivity his = CgFixture.nextPage();
        AppDriver.waitUntil("[Bakers] in its header", () -> CgFixture.text(his.findViewById(R.id.eform_header_user_dep), "[Bakers]") != null);
        View depName = widget(his, "ccn_view121m3_field_depname");
        AppDriver.waitUntil("Bakers as his Department name", () -> CgFixture.text(depName, "Bakers") != null);
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
    }

    /**
     * Ann adds Bob to her community's clock members (Employees, + > Add clock member), whom its list then shows. Bob clocks in
     * late: Group summaries and Employee summaries count him late, the row's view naming him, and Employee monthly summary
     * counts his late day, its view naming him.
     */
    @Test
    public void aClockMemberAddedIsCountedInTheSummaries() throws Exception {
        String eta = everyDayClocking("Eta", "{\"wifiPoint\":\"EtaOffice\"}");
        Activity main = fixture.login("ann@example.com");
        // her clock settings, which the app keeps, then Employees: nobody clocks yet
        FragmentActivity settings = CgFixture.openApp(main, eta, "ccn", 2);
        CgFixture.shows(settings, "Clocking methods");
        CgFixture.close(settings);
        FragmentActivity employees = CgFixture.openApp(main, eta, "ccn", 3);
        View list = CgFixture.page(employees).getView();
        CgFixture.rows(list, 0);
        CgFixture.menuOption(list, R.id.option_addclockmember);
        Intent started = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        Activity choose = AppDriver.open(started);
        ListView members = AppDriver.first(choose.getWindow().getDecorView(), ListView.class);
        View[] bob = {null};
        AppDriver.waitUntil("Bob to choose", () -> (bob[0] = AppDriver.row(members, "Bob")) != null);
        AppDriver.tap(bob[0].findViewById(R.id.view_container));
        AppDriver.tap(choose.getActionBar().getCustomView().findViewById(R.id.btn_invite));
        AppDriver.waitUntil("saved", choose::isFinishing);
        CgFixture.backTo(employees, started, choose);
        ListView clocking = CgFixture.rows(list, 1);
        AppDriver.waitUntil("Bob listed", () -> shownIn(clocking, "Bob"));
        CgFixture.close(employees);
        fixture.call("bob@example.com", "POST", "ccndweb/api/dweb/CCN102M/saveFromCreate102M3",
                "{\"tblName\":\"ClockPunchReq\",\"type\":\"ClockIn\",\"place\":\"InOffice\"}", eta);
        // the late row of Group summaries, Employee summaries and Employee monthly summary counts him, its view names him
        Object[][] summaries = {{8, -1, "Late count"}, {11, -1, "Late count"}, {0, 1, "Late"}};
        for (Object[] entry : summaries) {
            FragmentActivity frame = CgFixture.openApp(main, eta, "ccn", (int) entry[0], (int) entry[1]);
            ListView rows = CgFixture.page(frame).getView().findViewById(R.id.pdr_list_view);
            View[] counted = {null};
            AppDriver.waitUntil(entry[2] + " 1", () -> rows.getAdapter() != null && (counted[0] = AppDriver.row(rows,
                    row -> CgFixture.text(row, (String) entry[2]) != null && CgFixture.text(row, "1") != null)) != null);
            AppDriver.tap(counted[0]);
            CgFixture.shows(CgFixture.nextPage(), "Bob");
            CgFixture.close(frame);
        }
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
    }

    /**
     * Ann, her community's admin, adjusts the time of Bob's clock-in from Employee punch records (ccn)
     * to the hour's start; Admin logs lists her change, its row opening on the log's page with the punch
     * as it was and as she asked, and Bob's monthly summary shows his clock-in at the time she set. The punch's
     * page and the log's name his department (hrs's).
     */
    @Test
    public void aPunchTheAdminAdjustedShowsInAdminLogs() throws Exception {
        String gamma = fixture.joined("Gamma");
        // Bob's clock-in of today, from his phone
        fixture.call("bob@example.com", "POST", "ccndweb/api/dweb/CCN102M/saveFromCreate102M3",
                "{\"tblName\":\"ClockPunchReq\",\"type\":\"ClockIn\",\"place\":\"InOffice\"}", gamma);
        // his department, Bakers, as the back office's hrs keeps him
        fixture.department(gamma, "Bob", "Bakers");

        Activity main = fixture.login("ann@example.com");
        FragmentActivity records = CgFixture.openApp(main, gamma, "ccn", 13);
        CgFixture.tapRow(CgFixture.rows(CgFixture.page(records).getView(), 1), 0);
        FragmentActivity punch = CgFixture.nextPage();
        CgFixture.shows(punch, "Bob");
        CgFixture.shows(punch, "Bakers");
        CgFixture.popupOption(punch, R.id.option_adminadjustentry);
        // its adjust page, in its place
        AppDriver.waitUntil("the adjust page", () -> CgFixture.page(punch) instanceof CCNUpdate151M6CoreFragment);
        FragmentActivity adjust = CgFixture.loaded(punch);
        // to the hour's start, in the date and time dialog (no later than now)
        Calendar today = Calendar.getInstance();
        ShadowDialog.reset();
        AppDriver.tap(CgFixture.onScreen(widget(adjust, "ccn_update151m6_field_reqpunchtime")));
        AppDriver.waitUntil("the date and time dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.time_picker) != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        CustomIntervalTimePicker time = dialog.findViewById(R.id.time_picker);
        time.setCurrentHour(today.get(Calendar.HOUR_OF_DAY));
        time.setCurrentMinute(0);
        AppDriver.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        AppDriver.waitUntil("the time picked", () -> ((CgDateTimePicker) widget(adjust, "ccn_update151m6_field_reqpunchtime")).getValue() != null);
        CgFixture.option(adjust, R.id.option_save);
        AppDriver.waitUntil("saved", adjust::isFinishing);

        // Admin logs: her change, on its page
        FragmentActivity logs = CgFixture.openApp(main, gamma, "ccn", 14);
        ListView rows = CgFixture.rows(CgFixture.page(logs).getView(), 1);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        String asked = DateUtil.getFormatedTime(logs, today.getTime(), 13);
        AppDriver.waitUntil("Bob's punch, asked at " + asked, () -> CgFixture.text(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows), "Bob") != null
                && CgFixture.text(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows), asked) != null);
        CgFixture.tapRow(rows, 0);
        FragmentActivity log = CgFixture.nextPage();
        CgFixture.shows(log, asked);
        CgFixture.shows(log, "Bakers");
        CgFieldSet info = (CgFieldSet) widget(log, "ccn_view152m3_field_punchinfo");
        CgFieldSet why = (CgFieldSet) widget(log, "ccn_view152m3_field_modifydesc");
        AppDriver.waitUntil("the punch's rows", () -> info.getFrame().getChildCount() == 2);
        // its rows one under the other, the description's under its label
        assertEquals(LinearLayout.VERTICAL, info.getFrame().getOrientation());
        assertTrue(((ViewGroup.MarginLayoutParams) why.getFrame().getLayoutParams()).topMargin > 0);
        assertEquals("Bob", ((TextView) info.getFrame().findViewById(R.id.tv_userNmae)).getText().toString());
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        // Bob's monthly summary shows his clock-in at the time she set
        FragmentActivity summary = CgFixture.openApp(fixture.login("bob@example.com"), gamma, "ccn", 0);
        ListView days = CgFixture.page(summary).getView().findViewById(R.id.pdr_list_view);
        String at = new SimpleDateFormat("HH:mm").format(today.getTime()) + " ";
        AppDriver.waitUntil("his clock-in at " + at, () -> IntStream.range(0, days.getAdapter() == null ? 0 : days.getAdapter().getCount())
                .anyMatch(i -> startsWith(days.getAdapter().getView(i, null, days), at)));
    }

    /**
     * lve: Bob's deputies in Ann's community, Ann and Cleo, as its leave employees name them, show on his leave request's
     * create page as it first opens and on his request's view, when he logs in on the app Ann logged out of (his login's
     * sync caches his communities' members, as a first login does); Ann's View employee deputies (152M3) of him names them.
     */
    @Test
    public void leaveRequestPagesShowTheDeputies() throws Exception {
        String group = office("Deputy office");
        fixture.server.account("cleo@example.com", CgFixture.PASSWORD, "Cleo");
        fixture.call("cleo@example.com", "PUT", "bdddweb/api/dweb/BDD753M/joinDomain", "{\"did\":\"" + group + "\"}", null);
        String lve = "lvedweb/api/dweb/";
        String ann = fixture.call("ann@example.com", "GET", "bdddweb/api/dweb/BDD771M/getUserData", null, null).get("userOid").getAsString();
        String cleo = fixture.call("cleo@example.com", "GET", "bdddweb/api/dweb/BDD771M/getUserData", null, null).get("userOid").getAsString();
        String bob = fixture.call("bob@example.com", "GET", "bdddweb/api/dweb/BDD771M/getUserData", null, null).get("userOid").getAsString();
        // (keys of this group's own: another test's group holds Bob's leave employee as e{oid})
        for (String[] who : new String[][] {{"Ann", ann}, {"Bob", bob}, {"Cleo", cleo}}) {
            fixture.call("ann@example.com", "POST", lve + "LVE006M/saveFromCreate006M4/", "{\"tblName\":\"HrsEmployee\",\"name\":\"" + who[0]
                    + "\",\"empOid\":" + who[1] + ",\"empOidEnc\":\"d" + who[1] + "\",\"accountOid\":" + who[1] + "}", group);
        }
        fixture.call("ann@example.com", "POST", lve + "LVE007M/saveFromCreate007M4/", "{\"tblName\":\"LveEmployee\",\"empOid\":" + bob
                + ",\"empOidEnc\":\"d" + bob + "\",\"deputy1stOid\":" + ann + ",\"deputy2ndOid\":" + cleo + "}", group);
        fixture.call("bob@example.com", "POST", lve + "LVE101M/saveFromCreate101M4/", "{\"tblName\":\"LeaveReq\",\"content\":\"Trip\",\"applyDays\":1}", group);
        fixture.login("ann@example.com");
        // Bob's login logs Ann out first, by her My account's log-out
        FragmentActivity mine = CgFixture.openApp(fixture.login("bob@example.com"), group, "lve", 1);
        AppDriver.tap(CgFixture.page(mine).getView().findViewById(R.id.option_create));
        FragmentActivity create = CgFixture.loaded(CgFixture.nextPage());
        // below the page's fold on a phone: the page scrolls to them; the page binds its fields once
        View deputy = CgFixture.onScreen(widget(create, "lve_create101m4_field_empebo_deputy1stuid"));
        assertNotNull("Ann as his deputy", CgFixture.text(deputy, "Ann"));
        assertNotNull("Cleo as his second deputy", CgFixture.text(CgFixture.onScreen(widget(create, "lve_create101m4_field_empebo_deputy2nduid")), "Cleo"));
        CgFixture.close(create);
        CgFixture.tapRow(CgFixture.rows(CgFixture.page(mine).getView(), 1), 0);
        FragmentActivity view = CgFixture.nextPage();
        View viewed = widget(view, "lve_view101m3_field_empebo_deputy1stuid");
        AppDriver.waitUntil("Ann as his deputy", () -> CgFixture.text(viewed, "Ann") != null);
        View viewedSecond = widget(view, "lve_view101m3_field_empebo_deputy2nduid");
        AppDriver.waitUntil("Cleo as his second deputy", () -> CgFixture.text(viewedSecond, "Cleo") != null);
        // Ann's View employee deputies: Bob's row opens his page, which names both
        FragmentActivity employees = CgFixture.openApp(fixture.login("ann@example.com"), group, "lve", 12);
        AppDriver.tap(AppDriver.row(CgFixture.rows(CgFixture.page(employees).getView(), 3), "Bob"));
        FragmentActivity his = CgFixture.nextPage();
        for (String[] named : new String[][] {{"1st", "Ann"}, {"2nd", "Cleo"}}) {
            View shown = widget(his, "lve_view152m3_field_deputy" + named[0] + "empebo_name");
            AppDriver.waitUntil(named[1] + " on his page", () -> CgFixture.text(shown, named[1]) != null);
        }
    }

    /** A community of Ann's own on a paid plan, which Bob joins. */
    private static String office(String name) throws Exception {
        String group = fixture.joined(name);
        fixture.server.plan(group, "Premium");
        return group;
    }

    /** Whether a text under root starts with this. */
    private static boolean startsWith(View root, String start) {
        if (root instanceof TextView) {
            return ((TextView) root).getText().toString().startsWith(start);
        }
        return root instanceof ViewGroup && IntStream.range(0, ((ViewGroup) root).getChildCount())
                .anyMatch(i -> startsWith(((ViewGroup) root).getChildAt(i), start));
    }

    /**
     * The requester opens his first request from his list, sees its state and these texts and the photo he attached,
     * and from its header its flow log's two entries.
     */
    static void requesterSees(Activity main, String app, int menuIndex, String... shown) throws Exception {
        FragmentActivity mine = CgFixture.openApp(main, did, app, menuIndex);
        CgFixture.tapRow(CgFixture.rows(CgFixture.page(mine).getView(), 1), 0);
        FragmentActivity view = CgFixture.nextPage();
        for (String text : shown) {
            CgFixture.shows(view, text);
        }
        showsPhoto(view);
        AppDriver.tap(view.findViewById(R.id.eform_header_status));
        ListView entries = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_")).findViewById(android.R.id.list);
        AppDriver.waitUntil("two log entries", () -> entries.getAdapter() != null
                && entries.getAdapter().getCount() - entries.getHeaderViewsCount() - entries.getFooterViewsCount() == 2);
    }

    /** The approver opens the first request of her approval list and takes this action on it, with a remark in its dialog. */
    static void decideFirst(Activity main, String app, int menuIndex, int option, String remarkId, String remark) throws Exception {
        decideFirst(main, did, app, menuIndex, option, remarkId, remark);
    }

    static void decideFirst(Activity main, String group, String app, int menuIndex, int option, String remarkId, String remark) throws Exception {
        FragmentActivity approvals = CgFixture.openApp(main, group, app, menuIndex);
        // the options popup names its other actions in words
        String words = Map.of("ers", "Escalate", "rfa", "Escalate", "ots", "Approve as manager").get(app);
        decide(CgFixture.rows(CgFixture.page(approvals).getView(), 1), 0, option, words, remarkId, remark);
    }

    /** Opens row i's request, takes this action on it and confirms its dialog with a remark. */
    static void decide(ListView rows, int i, int option, String remarkId, String remark) throws Exception {
        decide(rows, i, option, null, remarkId, remark);
    }

    /** The same, where the options popup also shows another option's words (or null). */
    static void decide(ListView rows, int i, int option, String otherOption, String remarkId, String remark) throws Exception {
        CgFixture.tapRow(rows, i);
        FragmentActivity view = CgFixture.nextPage();
        CgFixture.popupOption(view, option);
        if (otherOption != null) {
            CgFixture.popupShows(otherOption);
        }
        Dialog dialog = AppDriver.messageDialog("the remark dialog");
        CgFixture.type(dialog.getWindow().getDecorView(), remarkId, remark);
        AppDriver.tap(((DialogHelper<?>) dialog).getButton(1));
        AppDriver.waitUntil("done", () -> !dialog.isShowing());
        ShadowDialog.reset();
    }

    /**
     * Taps a menu field and picks the entry that shows this label in the member-style picker; gives how many it listed. The field
     * has its choices once its page has loaded: a create page its record, a query page as it opens, from its list page once that
     * listed its rows.
     */
    static int pickMenu(FragmentActivity page, String widgetId, String label) throws Exception {
        AppDriver.tap(CgFixture.onScreen(widget(page, widgetId)));
        Intent started = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        Activity picker = AppDriver.open(started);
        ListView list = AppDriver.first(picker.getWindow().getDecorView(), ListView.class);
        // a row below the screen's edge too, which the user scrolls to
        View[] row = {null};
        AppDriver.waitUntil("\"" + label + "\" to pick", () -> (row[0] = AppDriver.row(list, label)) != null);
        AppDriver.tap(row[0].findViewById(R.id.view_container));
        int listed = list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
        AppDriver.tap(picker.getActionBar().getCustomView().findViewById(R.id.btn_invite));
        CgFixture.backTo(page, started, picker);
        return listed;
    }

    /** Saves a create page whose save asks submit or draft, and submits. */
    static void saveAndSubmit(FragmentActivity create) throws Exception {
        submit(create);
        AppDriver.waitUntil("saved", create::isFinishing);
    }

    /** Taps Save on a create page whose save asks submit or draft, and Submit. */
    static void submit(FragmentActivity create) throws Exception {
        ShadowDialog.reset();
        CgFixture.option(create, R.id.option_save);
        AppDriver.waitUntil("submit or draft", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.eform_submit) != null);
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.eform_submit));
    }

    /** Opens rfa's Create on its list page and fills a request: the first category, its subject and its content. */
    static FragmentActivity rfaRequest(FragmentActivity frame, String subject, String content) throws Exception {
        AppDriver.tap(CgFixture.onScreen(CgFixture.page(frame).getView().findViewById(R.id.option_create)));
        FragmentActivity create = CgFixture.loaded(CgFixture.nextPage());
        Spinner category = AppDriver.first(widget(create, "rfa_create102m4_field_category"), Spinner.class);
        AppDriver.waitUntil("the categories", () -> category.getAdapter() != null && category.getAdapter().getCount() > 0);
        category.setSelection(0);
        CgFixture.type(create, "rfa_create102m4_field_subject", subject);
        CgFixture.type(create, "rfa_create102m4_field_requestcontent", content);
        return create;
    }

    /** Taps a date field and picks the day in the date dialog it opens. */
    static void pickDate(FragmentActivity page, String widgetId, int year, int month, int day) throws Exception {
        pickDate(widget(page, widgetId), year, month, day);
    }

    static void pickDate(View field, int year, int month, int day) throws Exception {
        ShadowDialog.reset();
        AppDriver.tap(CgFixture.onScreen(field));
        AppDriver.waitUntil("the date dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.date_picker) != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, month, day);
        AppDriver.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        ShadowDialog.reset();
    }

    /** Taps the photo zone and picks a photo in the gallery it opens; waits until it is uploaded. */
    static void attachPhoto(FragmentActivity page) throws Exception {
        // the user let the app read his photos before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        AppDriver.tap(CgFixture.onScreen(widget(page, "images_zone").findViewById(R.id.image)));
        Intent gallery = AppDriver.next("com.ralvovo.ama.imgselector.MultiImageSelectorActivity");
        File photo = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "receipt.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        AppDriver.waitUntil("the photo uploaded", () -> AppDriver.first(widget(page, "images_zone"), GridView.class).getCount() == 1
                && !((CgFile) widget(page, "images_zone")).isUploadingImg());
    }

    /** A view page shows the one photo attached to its request. */
    static void showsPhoto(FragmentActivity view) throws Exception {
        View zone = widget(view, "images_zone");
        AppDriver.waitUntil("the photo shown", () -> zone.isShown() && AppDriver.first(zone, GridView.class).getCount() == 1);
    }

    static View widget(Activity page, String id) {
        View v = page.findViewById(page.getResources().getIdentifier(id, "id", page.getPackageName()));
        assertNotNull(id, v);
        return v;
    }
}
