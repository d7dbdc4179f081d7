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
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.AppDriver;
import com.belvalia.bdd.AppRunner;
import com.belvalia.codegen.fragment.CgUpdateFragment;
import com.belvalia.codegen.widget.CgFieldSet;
import com.belvalia.codegen.widget.CgFile;
import com.belvalia.codegen.widget.CgFileData;
import com.belvalia.codegen.widget.CgListItemView;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.LabeledWidget;
import com.belvalia.sft.android.ui.SFT102M12GridItemView;
import com.cydador.bdd.android.util.DialogHelper;
import com.haibin.calendarview.CalendarView;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.ralvovo.ama.widget.IconSearchView;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

/**
 * Ann keeps her group's books in the codegen apps from their dashboard rows: two records made in
 * the app's create page show in its list and open in its view page, one is edited and one deleted,
 * a required field left empty gets the page's message, and the list's search box narrows the list.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CgOfficeAppsTest {

    private static CgFixture fixture;

    @BeforeClass
    public static void startServer() throws Exception {
        fixture = new CgFixture();
    }

    /** Ann's main screen: Robolectric starts the app afresh for each test, so she logs in in each. */
    private static Activity main() throws Exception {
        return fixture.login("ann@example.com");
    }

    @AfterClass
    public static void stopServer() {
        fixture.stop();
    }

    /**
     * fpk in a community where Ann and Bob have each stored a contact: My contacts lists Ann's, Others' contacts Bob's,
     * each under its own words.
     */
    @Test
    public void fpkContactsListedByWhoMadeThem() throws Exception {
        String zeta = fixture.joined("Zeta");
        for (String[] made : new String[][] {{"ann", "Ada Plumber", "2015550131"}, {"bob", "Ben Baker", "2015550132"}}) {
            fixture.call(made[0] + "@example.com", "POST", "fpkdweb/api/dweb/FPK101M/saveFromCreate101M3/", "{\"tblName\":\"Contact\",\"contactName\":\""
                    + made[1] + "\",\"contactPhoneList\":[{\"tblName\":\"ContactPhone\",\"number\":{\"value\":\"" + made[2] + "\"}}]}", zeta);
        }
        Activity main = main();
        for (String[] list : new String[][] {{"2", "My contacts", "Ada Plumber"}, {"1", "Others' contacts", "Ben Baker"}}) {
            FragmentActivity frame = CgFixture.openApp(main, zeta, "fpk", Integer.parseInt(list[0]));
            CgFixture.shows(frame, list[1]);
            row(CgFixture.rows(CgFixture.page(frame).getView(), 1), list[2]);
            CgFixture.close(frame);
        }
    }

    @Test
    public void fpkContacts() throws Exception {
        Activity main = main();
        FragmentActivity frame = CgFixture.openApp(main, fixture.tid, "fpk", 0);
        View listPage = CgFixture.page(frame).getView();

        FragmentActivity create = create(listPage);
        refused(create);
        CgFixture.type(create, "fpk_create101m3_field_contactname", "Lina Park");
        // with neither a phone nor an e-mail, the server refuses her
        CgFixture.option(create, R.id.option_save);
        AppDriver.waitUntil("the refusal", () -> AppDriver.tells("No phone number or e-mail address"));
        assertFalse(create.isFinishing());
        addRow(create, "fpk_create101m3_field_grid101m13");
        pick(create, "fpk_grid101m13_field_phonetype", 1);
        CgFixture.type(create, "fpk_grid101m13_field_number", "2015550123");
        addRow(create, "fpk_create101m3_field_grid101m23");
        pick(create, "fpk_grid101m23_field_emailtype", 1);
        CgFixture.type(create, "fpk_grid101m23_field_email", "lina@example.com");
        // her address, in the boxes of the country the field offers, each named in words
        View address = CgEformTest.widget(create, "fpk_create101m3_field_contactaddress");
        AppDriver.waitUntil("the address boxes", () -> CgFixture.text(address, "City") != null);
        box(address, "Street address").setText("1 Main St");
        box(address, "City").setText("Springfield");
        box(address, "State or province").setText("Illinois");
        box(address, "Postal code").setText("62701");
        // her photo, picked in the gallery that a finger on the photo field opens
        photo(create, "fpk_create101m3_field_contactimage", ORANGE);
        save(frame, create);
        create = create(listPage);
        CgFixture.type(create, "fpk_create101m3_field_contactname", "Omar Reyes");
        addRow(create, "fpk_create101m3_field_grid101m13");
        pick(create, "fpk_grid101m13_field_phonetype", 1);
        CgFixture.type(create, "fpk_grid101m13_field_number", "2015550124");
        // no e-mail
        // his address in Norway, picked in the country list: its boxes are those of the generic format
        View abroad = CgEformTest.widget(create, "fpk_create101m3_field_contactaddress");
        AppDriver.waitUntil("the address boxes", () -> CgFixture.text(abroad, "City") != null);
        AppDriver.tap(CgFixture.onScreen(abroad.findViewById(R.id.country_picker)));
        Intent countries = AppDriver.next("com.ralvovo.ama.widget.CountryPicker.CountryPickerViewActivity_");
        Activity picker = AppDriver.open(countries);
        CgFixture.onScreen(AppDriver.first(picker.getWindow().getDecorView(), EditText.class)).setText("Norway");
        ListView norway = picker.findViewById(android.R.id.list);
        CgFixture.tapRow(norway, 0);
        CgFixture.backTo(create, countries, picker);
        // the country's name shows at once; its boxes only once its format is loaded (until then the US boxes, of the same
        // labels, show): the generic format's Postal code above its City
        ViewGroup boxes = abroad.findViewById(R.id.container);
        AppDriver.waitUntil("Norway's boxes", () -> CgFixture.text(abroad, "Norway") != null
                && boxes.indexOfChild(part(boxes, "Postal code")) < boxes.indexOfChild(part(boxes, "City")));
        box(abroad, "Street address").setText("Storgata 1");
        box(abroad, "Postal code").setText("0155");
        box(abroad, "City").setText("Oslo");
        save(frame, create);
        row(CgFixture.rows(listPage, 2), "+1 201-555-0124");
        // her row shows her photo, as the server keeps it
        showsPhoto(AppDriver.row(CgFixture.rows(listPage, 2), "Lina Park").findViewById(R.id.contact_list_item_photo));

        // The search box narrows the list to Lina, the bar over it counting its result; her view page shows her values, its
        // Update renames her.
        CgFixture.search(listPage, "Lina");
        ListView lina = CgFixture.rows(listPage, 1);
        TextView count = listPage.findViewById(R.id.search_result_size);
        assertTrue("the search's count", count.isShown() && count.getHeight() > 0 && "(1)".contentEquals(count.getText()));
        FragmentActivity view = open(lina, "Lina Park");
        CgFixture.shows(view, "lina@example.com");
        CgFixture.shows(view, "+1 201-555-0123");
        // her address as one text in her country's order, and when she was last updated
        CgFixture.shows(view, "1 Main St\nSpringfield, Illinois 62701");
        assertTrue(((CgTextView) CgEformTest.widget(view, "fpk_view101m5_field_updatetime"))
                .getValueDisplayText().matches("\\d{4}-\\d\\d-\\d\\d \\(\\w+\\) \\d\\d:\\d\\d"));
        // its address field got its country's postal regions: no network problem
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        update(frame, view, "fpk_update101m4_field_contactname", "Lina Chen");
        row(CgFixture.rows(listPage, 1), "Lina Chen");

        // Out of the search, Omar's view page shows his address in Norway's order; the list's Delete deletes him, his row
        // ticked by finger: its ○ turns ● in place, asking no new layout of the list (whose layout ticks each row again)
        endSearch(listPage);
        assertFalse("the search's block", listPage.findViewById(R.id.search_result_hint).isShown());
        assertFalse("the search's count", count.isShown());
        FragmentActivity omar = open(CgFixture.rows(listPage, 2), "Omar Reyes");
        CgFixture.shows(omar, "Storgata 1\n0155 Oslo");
        CgFixture.shows(omar, "+1 201-555-0124");
        CgFixture.close(omar);
        CgFixture.menuOption(listPage, R.id.option_deletebb);
        ListView picked = CgFixture.rows(listPage, 2);
        CgFixture.tapRow(picked, row(picked, "Omar Reyes"));
        assertFalse("the tick asks a new layout", picked.isLayoutRequested());
        assertNotNull(CgFixture.text(picked, "●"));
        AppDriver.tap(CgFixture.onScreen(listPage.findViewById(R.id.option_confirm)));
        CgFixture.rows(listPage, 1);
        CgFixture.close(frame);
        // its other lists of hers (menus 2 to 4: her contacts, phones, e-mails) list Lina, with her phone or e-mail
        String[] rows = {"+12015550123", "+1 201-555-0123", "lina@example.com"};
        for (int m = 2; m < 5; m++) {
            FragmentActivity list = CgFixture.openApp(main, fixture.tid, "fpk", m);
            ListView shown = CgFixture.rows(CgFixture.page(list).getView(), 1);
            row(shown, "Lina Chen");
            row(shown, rows[m - 2]);
            if (m == 2) {
                // a finger on her row's photo shows it in the previewer, as her page's read-only photo does
                AppDriver.tap(list, AppDriver.row(shown, "Lina Chen").findViewById(R.id.image));
                AppDriver.next("com.cydador.common.android.widget.CustomPhotoViewActivity_");
            }
            CgFixture.close(list);
        }
    }

    /** A finger on a page's photo field opens the gallery, where the user picks a photo of that colour; waits until it is uploaded. */
    static void photo(FragmentActivity page, String widgetId, int colour) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        CgFile field = (CgFile) CgEformTest.widget(page, widgetId);
        AppDriver.tap(page, field.findViewById(R.id.image));
        Intent gallery = AppDriver.next("com.ralvovo.ama.imgselector.MultiImageSelectorActivity");
        // 40 px square, a row's photo size, drawn larger on a page (this host draws a photo that it must shrink as clear pixels)
        BufferedImage picture = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics paint = picture.getGraphics();
        paint.setColor(new java.awt.Color(colour));
        paint.fillRect(0, 0, 40, 40);
        File photo = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "photo.png");
        ImageIO.write(picture, "png", photo);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        AppDriver.waitUntil("the photo uploaded", () -> !field.isUploadingImg()
                && ((CgFileData) field.getValue()).getNewPhotos().size() == 1);
    }

    static final int ORANGE = 0xFFF57C00;

    /** An image view shows the ORANGE photo that photo() picked (the server's copy of it), not a placeholder or a letter. */
    static void showsPhoto(ImageView image) throws Exception {
        AppDriver.waitUntil("the orange photo", () -> {
            Drawable drawn = image.isShown() ? image.getDrawable() : null;
            Bitmap shown = drawn instanceof BitmapDrawable ? ((BitmapDrawable) drawn).getBitmap()
                    : drawn instanceof RoundedDrawable ? ((RoundedDrawable) drawn).getSourceBitmap() : null;
            int centre = shown == null ? 0 : shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            // orange, give or take the picker's JPEG
            return shown != null && Color.red(centre) > 0xE0 && Math.abs(Color.green(centre) - 0x7C) < 0x10 && Color.blue(centre) < 0x20;
        });
    }

    /**
     * fpk's Import: Ann picks two of the phone's contacts, which the app reads from the device's contacts; the one
     * with a phone number and an e-mail address is imported, its result screen counts it and names the one with
     * neither, which is not; the list then finds Ola by her name, and her view deletes her.
     */
    @Test
    public void fpkImportsThePhonesContacts() throws Exception {
        // the device: its contacts, which the app may read
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        CgFixture.PhoneContacts.onDevice().add("Ola", "Nordmann", "+358 40 555 0172", "ola@example.com").add("Kari", "Nordmann", null, null);
        FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "fpk", 0);
        View listPage = CgFixture.page(frame).getView();
        CgFixture.menuOption(listPage, R.id.option_import);
        Intent started = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        Activity phone = AppDriver.open(started);
        AppDriver.waitUntil("the phone's contacts", () -> CgFixture.text(phone.getWindow().getDecorView(), "Select contacts") != null);
        ListView contacts = AppDriver.first(phone.getWindow().getDecorView(), ListView.class);
        AppDriver.waitUntil("Ola and Kari", () -> dump(contacts).contains("[Ola Nordmann]") && dump(contacts).contains("[Kari Nordmann]"));
        for (String name : new String[] {"Ola Nordmann", "Kari Nordmann"}) {
            AppDriver.tap(AppDriver.row(contacts, name).findViewById(R.id.view_container));
        }
        AppDriver.tap(phone.getActionBar().getCustomView().findViewById(R.id.btn_invite));
        AppDriver.waitUntil("imported", phone::isFinishing);
        Activity result = AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_"));
        CgFixture.shows(result, "1 contacts imported");
        CgFixture.shows(result, "1 contacts could not be imported");
        ListView refused = result.findViewById(R.id.list_view);
        assertEquals(1, refused.getAdapter().getCount() - refused.getHeaderViewsCount() - refused.getFooterViewsCount());
        assertNotNull(CgFixture.text(refused.getAdapter().getView(refused.getHeaderViewsCount(), null, refused), "Kari Nordmann"));
        assertNotNull(CgFixture.text(refused.getAdapter().getView(refused.getHeaderViewsCount(), null, refused), "No phone number or e-mail address"));
        CgFixture.close(result);
        CgFixture.backTo(frame, started, phone);
        CgFixture.search(listPage, "Nordmann");
        // her view shows her number with its country code; it deletes her again, as the group's other contacts were
        FragmentActivity ola = open(CgFixture.rows(listPage, 1), "Ola Nordmann");
        CgFixture.shows(ola, "+358 40 5550172");
        delete(frame, ola);
        CgFixture.rows(listPage, 0);
        CgFixture.close(frame);
    }

    /** The edit box of an address field's part, which its label names. */
    private static EditText box(View address, String label) {
        return CgFixture.onScreen(AppDriver.first(part(address, label), EditText.class));
    }

    /** The address field's part (its box with its label) that this label names. */
    private static View part(View address, String label) {
        View part = CgFixture.text(address, label);
        while (!(part instanceof LabeledWidget)) {
            part = (View) part.getParent();
        }
        return part;
    }

    private static String dump(View v) {
        StringBuilder sb = new StringBuilder();
        dump(v, sb, 0);
        return sb.toString();
    }

    private static void dump(View v, StringBuilder sb, int d) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            sb.append("[").append(((TextView) v).getText()).append("]");
        }
        if (v instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) v;
            for (int i = 0; a.getAdapter() != null && i < a.getAdapter().getCount(); i++) {
                sb.append("\n row ").append(i).append(": ");
                dump(((Adapter) a.getAdapter()).getView(i, null, a), sb, d + 1);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), sb, d + 1);
            }
        }
    }

    @Test
    public void crmContacts() throws Exception {
        Activity main = main();
        FragmentActivity frame = CgFixture.openApp(main, fixture.tid, "crm", 0);
        View listPage = CgFixture.page(frame).getView();

        FragmentActivity create = create(listPage);
        refused(create);
        name(create, "crm_create501m4_field_ctcname", "Lina", "Park");
        addRow(create, "crm_create501m4_field_grid501m60");
        pick(create, "crm_grid501m60_field_phonetype", 1);
        CgFixture.type(create, "crm_grid501m60_field_number", "2015550123");
        addRow(create, "crm_create501m4_field_grid501m50");
        pick(create, "crm_grid501m50_field_emailtype", 1);
        CgFixture.type(create, "crm_grid501m50_field_address", "lina@example.com");
        addRow(create, "crm_create501m4_field_grid501m80");
        pick(create, "crm_grid501m80_field_socialtype", 1);
        CgFixture.type(create, "crm_grid501m80_field_socialaccount", "lina.park");
        photo(create, "crm_create501m4_field_ctcphoto", ORANGE);
        save(frame, create);
        create = create(listPage);
        name(create, "crm_create501m4_field_ctcname", "Omar", "Reyes");
        CgFixture.type(create, "crm_create501m4_field_currcompany", "Acme");
        save(frame, create);
        row(CgFixture.rows(listPage, 2), "Lina Park");
        // her photo on her row and on her page
        showsPhoto(AppDriver.row(CgFixture.rows(listPage, 2), "Lina Park").findViewById(R.id.contact_header_view));

        CgFixture.search(listPage, "Omar");
        row(CgFixture.rows(listPage, 1), "Omar Reyes");
        endSearch(listPage);
        FragmentActivity view = open(CgFixture.rows(listPage, 2), "Lina Park");
        CgFixture.shows(view, "Lina Park");
        showsPhoto(CgEformTest.widget(view, "crm_view501m3_field_ctcphoto").findViewById(R.id.image));
        // her view's sections end with nothing written
        for (String end : new String[] {"profilelistend", "basicinfoend", "workinfoend", "othersinfoend"}) {
            assertEquals("", ((CgFieldSet) CgEformTest.widget(view, "crm_view501m3_field_" + end)).getLabel().getText().toString());
        }
        // her view's phone, e-mail and social account lists show her rows
        childList(view, "crm_view501m3_field_list501m20", "+1 201-555-0123");
        childList(view, "crm_view501m3_field_list501m10", "lina@example.com");
        childList(view, "crm_view501m3_field_list501m40", "lina.park");
        // her view's Add activity, twice: a call and a task; the upcoming activities list both
        CgFixture.close(activity(frame, view, 2, "otheract", "Asked about the spring order"));
        FragmentActivity upcoming = activity(frame, open(CgFixture.rows(listPage, 2), "Lina Park"), 5, "task", "Send the price list");
        ListView acts = CgFixture.rows(CgFixture.page(upcoming).getView(), 2);
        row(acts, "Lina Park");
        FragmentActivity act = open(acts, "Call");
        CgFixture.shows(act, "2030-03-04 10:00");
        CgFixture.shows(act, "Asked about the spring order");
        FragmentActivity call = act;
        // the call's Update, whose type shows, fixed: a new note
        CgFixture.popupOption(call, R.id.option_update);
        AppDriver.waitUntil("the update page", () -> CgFixture.page(call) instanceof CgUpdateFragment);
        Spinner type = AppDriver.first(CgEformTest.widget(CgFixture.loaded(call), "crm_update503m4_field_mobileacttype"), Spinner.class);
        assertNotNull(CgFixture.text(type.getAdapter().getView(type.getSelectedItemPosition(), null, type), "Call"));
        CgFixture.type(call, "crm_update503m4_field_otheractdesc", "Spring order confirmed");
        CgFixture.option(call, R.id.option_save);
        AppDriver.waitUntil("saved", () -> {
            if (ShadowDialog.getLatestDialog() instanceof DialogHelper && ShadowDialog.getLatestDialog().isShowing()) {
                CgFixture.tap(ShadowDialog.getLatestDialog(), "OK");
            }
            return call.isFinishing();
        });
        CgFixture.backTo(upcoming, CgFixture.lastStarted, act);
        act = open(CgFixture.rows(CgFixture.page(upcoming).getView(), 2), "Call");
        CgFixture.shows(act, "Spring order confirmed");
        CgFixture.close(act);
        // the list's query page narrows it to tasks; the task's Complete task completes it
        FragmentActivity query = CgFixture.queryPage(CgFixture.page(upcoming).getView());
        Intent started = CgFixture.lastStarted;
        pick(query, "crm_query503m1_field_mobileacttype", 5);
        CgFixture.option(query, R.id.option_query);
        AppDriver.waitUntil("query page closed", query::isFinishing);
        CgFixture.backTo(upcoming, started, query);
        act = open(CgFixture.rows(CgFixture.page(upcoming).getView(), 1), "Task");
        CgFixture.shows(act, "Send the price list");
        CgFixture.popupOption(act, R.id.option_completetask);
        CgFixture.shows(act, "Completed");
        CgFixture.close(act);
        CgFixture.close(upcoming);

        update(frame, open(CgFixture.rows(listPage, 2), "Lina Park"), "crm_update501m5_field_ctcname", "Lena");
        row(CgFixture.rows(listPage, 2), "Lena Park");
        // her view's Upcoming activities: the call and the task, under her new name
        FragmentActivity lena = open(CgFixture.rows(listPage, 2), "Lena Park");
        CgFixture.popupOption(lena, R.id.option_viewupcomingact);
        AppDriver.waitUntil("her activities", () -> CgFixture.page(lena).getClass().getSimpleName().startsWith("CRMList503M2"));
        ListView hers = CgFixture.rows(CgFixture.page(lena).getView(), 2);
        row(hers, "Lena Park");
        CgFixture.tapRow(hers, row(hers, "Call"));
        AppDriver.waitUntil("the activity", () -> CgFixture.page(lena).getClass().getSimpleName().startsWith("CRMView503M3"));
        CgFixture.shows(lena, "Spring order confirmed");
        // its Delete, confirmed: her list shows the task only
        CgFixture.popupOption(lena, R.id.option_delete);
        CgFixture.tap(AppDriver.messageDialog("the delete confirmation"), lena.getString(R.string.abs_system_button_delete));
        AppDriver.waitUntil("her list", () -> CgFixture.page(lena).getClass().getSimpleName().startsWith("CRMList503M2"));
        row(CgFixture.rows(CgFixture.page(lena).getView(), 1), "Task");
        CgFixture.close(lena);
        FragmentActivity omar = open(CgFixture.rows(listPage, 2), "Omar Reyes");
        CgFixture.shows(omar, "Acme");
        delete(frame, omar);
        CgFixture.rows(listPage, 1);
        // twelve guests imported from the phone's contacts, each with a mobile and an e-mail, and Zoe with a mobile only: her row,
        // reached down the list (which reuses the rows that scroll away), shows none of their e-mails
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        CgFixture.PhoneContacts book = CgFixture.PhoneContacts.onDevice();
        for (int i = 1; i <= 12; i++) {
            book.add("Guest", "No" + i, "+1 201-555-01" + (10 + i), "guest" + i + "@example.com");
        }
        book.add("Zoe", "Quinn", "+1 201-555-0199", null);
        CgFixture.menuOption(listPage, R.id.option_import);
        Intent picking = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        Activity phone = AppDriver.open(picking);
        ListView onPhone = AppDriver.first(phone.getWindow().getDecorView(), ListView.class);
        AppDriver.waitUntil("the phone's contacts", () -> onPhone.getAdapter() != null && AppDriver.row(onPhone, "Zoe Quinn") != null);
        for (int i = 1; i <= 13; i++) {
            AppDriver.tap(AppDriver.row(onPhone, i == 13 ? "Zoe Quinn" : "Guest No" + i).findViewById(R.id.view_container));
        }
        AppDriver.tap(phone.getActionBar().getCustomView().findViewById(R.id.btn_invite));
        AppDriver.waitUntil("imported", phone::isFinishing);
        CgFixture.close(AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_")));
        CgFixture.backTo(frame, picking, phone);
        CgFixture.close(frame);
        FragmentActivity contacts = CgFixture.openApp(main, fixture.tid, "crm", 0);
        View zoe = AppDriver.row(CgFixture.rows(CgFixture.page(contacts).getView(), 14), "Zoe Quinn");
        for (int i = 1; i <= 12; i++) {
            assertNull(CgFixture.text(zoe, "guest" + i + "@example.com"));
        }
        CgFixture.close(contacts);
        // the past activities (its second menu): a note logged for Lena on 1 June 2020 at 9:00, picked among the contact suggestions
        FragmentActivity past = CgFixture.openApp(main, fixture.tid, "crm", 1);
        FragmentActivity log = create(CgFixture.page(past).getView());
        refused(log);
        AppDriver.tap(CgFixture.onScreen(CgEformTest.widget(log, "crm_create502m4_field_ctcoid")));
        AppDriver.waitUntil("the suggestions", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.member_suggest_list) != null
                && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.member_suggest_list)).getAdapter() != null);
        ListView suggestions = ShadowDialog.getLatestDialog().findViewById(R.id.member_suggest_list);
        CgFixture.tapRow(suggestions, row(suggestions, "Lena Park"));
        pick(log, "crm_create502m4_field_mobileacttype", 1);
        pickTime(log, "crm_create502m4_field_otheracttime", 2020, Calendar.JUNE, 1, 9);
        CgFixture.type(log, "crm_create502m4_field_otheractdesc", "Met at the fair");
        save(past, log);
        ListView logged = CgFixture.rows(CgFixture.page(past).getView(), 1);
        row(logged, "Lena Park");
        row(logged, "2020-06-01");
        CgFixture.shows(open(logged, "Note"), "Met at the fair");
        // all activities (its fourth menu): the task and the note; its query page's time range, 2020 to 2030, holds both,
        // its type, Task, leaves the note out
        FragmentActivity allFrame = CgFixture.openApp(main, fixture.tid, "crm", 3);
        FragmentActivity range = CgFixture.queryPage(CgFixture.page(allFrame).getView());
        CgFixture.pick(range, "crm_query504m1_field_acttype", "Task");
        View span = CgEformTest.widget(range, "crm_query504m1_field_acttimerange");
        CgEformTest.pickDate(span.findViewById(R.id._start_date), 2020, Calendar.JANUARY, 1);
        CgEformTest.pickDate(span.findViewById(R.id._end_date), 2030, Calendar.DECEMBER, 31);
        CgFixture.query(allFrame, range);
        row(CgFixture.rows(CgFixture.page(allFrame).getView(), 1), "Task");
        CgFixture.close(allFrame);
        // its batch delete removes the note
        View all = CgFixture.page(CgFixture.openApp(main, fixture.tid, "crm", 3)).getView();
        row(CgFixture.rows(all, 2), "Task");
        CgFixture.menuOption(all, R.id.option_deletebb);
        CgFixture.tapRow(CgFixture.rows(all, 2), row(CgFixture.rows(all, 2), "Note"));
        AppDriver.tap(CgFixture.onScreen(all.findViewById(R.id.option_confirm)));
        row(CgFixture.rows(all, 1), "Task");
    }

    @Test
    public void fckAccountsAndCashFlows() throws Exception {
        FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "fck", 5);
        View listPage = CgFixture.page(frame).getView();

        FragmentActivity create = create(listPage);
        refused(create);
        CgFixture.type(create, "fck_create105m4_field_name", "Wallet");
        CgFixture.type(create, "fck_create105m4_field_initvalue", "100");
        save(frame, create);
        create = create(listPage);
        CgFixture.type(create, "fck_create105m4_field_name", "Bank");
        CgFixture.type(create, "fck_create105m4_field_initvalue", "250");
        save(frame, create);
        ListView list = CgFixture.rows(listPage, 2);
        row(list, "$250"); // Bank's balance, its initial value with no cash flow yet

        FragmentActivity view = open(list, "Wallet");
        CgFixture.shows(view, "$100");
        // its month balance: no cash flow yet this month
        AppDriver.waitUntil("the month balance", () -> CgFixture.text(CgEformTest.widget(view, "fck_view105m3_field_monthbalance"), "$0") != null);
        update(frame, view, "fck_update105m5_field_name", "Cash");
        row(CgFixture.rows(listPage, 2), "Cash");
        delete(frame, open(CgFixture.rows(listPage, 2), "Bank"));
        CgFixture.rows(listPage, 1);
        CgFixture.close(frame);

        // categories (104M): Food and Salary, the name required, the type picked in the type's spinner (Income 1, Expense 2); Food renamed
        FragmentActivity categories = CgFixture.openApp(main(), fixture.tid, "fck", 4);
        View categoryList = CgFixture.page(categories).getView();
        for (String[] type : new String[][] {{"Food", "2"}, {"Salary", "1"}}) {
            FragmentActivity category = create(categoryList);
            if (type[0].equals("Food")) {
                refused(category);
            }
            CgFixture.type(category, "fck_create104m4_field_name", type[0]);
            pick(category, "fck_create104m4_field_categorytype", Integer.parseInt(type[1]));
            save(categories, category);
        }
        FragmentActivity food = open(CgFixture.rows(categoryList, 2), "Food");
        CgFixture.shows(food, "Expense");
        update(categories, food, "fck_update104m4_field_name", "Meals");
        row(CgFixture.rows(categoryList, 2), "Meals");
        CgFixture.close(categories);

        // cash flows (100M): two spent from Cash on Meals, their date, account and category picked in the page's dialog and pickers
        FragmentActivity flows = CgFixture.openApp(main(), fixture.tid, "fck", 0);
        View flowList = CgFixture.page(flows).getView();
        for (String[] flow : new String[][] {{"12", "Lunch", "5"}, {"30", "Groceries", "6"}}) {
            CgFixture.menuOption(flowList, R.id.option_createexpense);
            FragmentActivity expense = CgFixture.loaded(CgFixture.nextPage());
            if (flow[0].equals("12")) {
                refused(expense);
            }
            CgEformTest.pickDate(expense, "fck_create100m4_field_recdate", 2026, 11, Integer.parseInt(flow[2]));
            CgEformTest.pickMenu(expense, "fck_create100m4_field_accountoid", "Cash");
            CgEformTest.pickMenu(expense, "fck_create100m4_field_categoryoid", "Meals");
            CgFixture.type(expense, "fck_create100m4_field_amount", flow[0]);
            CgFixture.type(expense, "fck_create100m4_field_note", flow[1]);
            save(flows, expense);
        }
        // and a salary paid into Cash today, on the list's New income
        CgFixture.menuOption(flowList, R.id.option_createincome);
        FragmentActivity income = CgFixture.loaded(CgFixture.nextPage());
        CgEformTest.pickMenu(income, "fck_create121m4_field_accountoid", "Cash");
        CgEformTest.pickMenu(income, "fck_create121m4_field_categoryoid", "Salary");
        CgFixture.type(income, "fck_create121m4_field_amount", "50");
        save(flows, income);
        row(CgFixture.rows(flowList, 3), "$30");
        // the query page narrows the list to the expenses (its search type's spinner), then to Lunch's day
        // (its date range's dialogs); Lunch's Update makes it $15, its Delete removes it
        FragmentActivity query = CgFixture.queryPage(flowList);
        pick(query, "fck_query100m1_field_searchtype", 2);
        CgFixture.query(flows, query);
        CgFixture.rows(flowList, 2);
        query = CgFixture.queryPage(flowList);
        View range = CgEformTest.widget(query, "fck_query100m1_field_recrange");
        CgEformTest.pickDate(range.findViewById(R.id._start_date), 2026, 11, 5);
        CgEformTest.pickDate(range.findViewById(R.id._end_date), 2026, 11, 5);
        CgFixture.query(flows, query);
        FragmentActivity lunch = open(CgFixture.rows(flowList, 1), "$12");
        CgFixture.shows(lunch, "Lunch");
        update(flows, lunch, "fck_update100m5_field_amount", "15");
        lunch = open(CgFixture.rows(flowList, 1), "$15");
        CgFixture.shows(lunch, "Meals");
        CgFixture.shows(lunch, "Cash");
        delete(flows, lunch);
        CgFixture.rows(flowList, 0);
        CgFixture.close(flows);
        // Cash's balance: 100 and what came in, less what is left spent
        FragmentActivity accounts = CgFixture.openApp(main(), fixture.tid, "fck", 5);
        row(CgFixture.rows(CgFixture.page(accounts).getView(), 1), "$120");
        CgFixture.close(accounts);
        // 101M: a gift of $40 (refused while empty), its type picked in the flow type's spinner (Income 1), made to $45 on its Update, deleted at the end
        FragmentActivity own = CgFixture.openApp(main(), fixture.tid, "fck", 1);
        View ownList = CgFixture.page(own).getView();
        FragmentActivity gift = create(ownList);
        refused(gift);
        CgEformTest.pickDate(gift, "fck_create101m4_field_recdate", 2026, 11, 8);
        pick(gift, "fck_create101m4_field_type", 1);
        CgFixture.type(gift, "fck_create101m4_field_amount", "40");
        CgFixture.type(gift, "fck_create101m4_field_note", "Gift");
        save(own, gift);
        gift = open(CgFixture.rows(ownList, 3), "$40");
        CgFixture.shows(gift, "Gift");
        FragmentActivity made = gift;
        AppDriver.waitUntil("Ann, who made it, as its owner", () -> CgFixture.text(CgEformTest.widget(made, "fck_view101m3_field_owneruseroid"), "Ann") != null);
        update(own, gift, "fck_update101m5_field_amount", "45");
        row(CgFixture.rows(ownList, 3), "$45");
        // a transfer of $20 on Meals to Ann, picked in the member picker: its view shows who moved it, to whom, and its category
        FragmentActivity transfer = create(ownList);
        pick(transfer, "fck_create101m4_field_type", 3);
        member(transfer, "fck_create101m4_field_transfereeuseroid", "Ann");
        CgEformTest.pickMenu(transfer, "fck_create101m4_field_categoryoid", "Meals");
        CgFixture.type(transfer, "fck_create101m4_field_amount", "20");
        save(own, transfer);
        FragmentActivity moved = open(CgFixture.rows(ownList, 4), "$20");
        for (String[] shown : new String[][] {{"type", "Transfer"}, {"transferuseroid", "Ann"}, {"transfereeuseroid", "Ann"}, {"categoryoid", "Meals"}}) {
            AppDriver.waitUntil(shown[1], () -> CgFixture.text(CgEformTest.widget(moved, "fck_view101m3_field_" + shown[0]), shown[1]) != null);
        }
        delete(own, moved);
        CgFixture.close(own);
        // 102M lists the accounts' cash flows (not 101M's, booked to none); its query page narrows them to the
        // incomes (its search type's spinner): the salary
        FragmentActivity all = CgFixture.openApp(main(), fixture.tid, "fck", 2);
        View allList = CgFixture.page(all).getView();
        row(CgFixture.rows(allList, 2), "$30");
        query = CgFixture.queryPage(allList);
        pick(query, "fck_query102m1_field_searchtype", 1);
        CgFixture.query(all, query);
        row(CgFixture.rows(allList, 1), "$50");
        CgFixture.close(all);
        own = CgFixture.openApp(main(), fixture.tid, "fck", 1);
        delete(own, open(CgFixture.rows(CgFixture.page(own).getView(), 3), "$45"));
        CgFixture.rows(CgFixture.page(own).getView(), 2);
        CgFixture.close(own);
        // 122M: $25 moved from Cash to a new Savings account, its row naming both
        accounts = CgFixture.openApp(main(), fixture.tid, "fck", 5);
        FragmentActivity savings = create(CgFixture.page(accounts).getView());
        CgFixture.type(savings, "fck_create105m4_field_name", "Savings");
        CgFixture.type(savings, "fck_create105m4_field_initvalue", "0");
        save(accounts, savings);
        FragmentActivity transfers = CgFixture.openApp(main(), fixture.tid, "fck", 10);
        FragmentActivity move = create(CgFixture.page(transfers).getView());
        CgEformTest.pickMenu(move, "fck_create122m4_field_outaccountoid", "Cash");
        CgEformTest.pickMenu(move, "fck_create122m4_field_inaccountoid", "Savings");
        CgFixture.type(move, "fck_create122m4_field_amount", "25");
        save(transfers, move);
        row(CgFixture.rows(CgFixture.page(transfers).getView(), 1), "Savings");
        row(CgFixture.rows(CgFixture.page(transfers).getView(), 1), "Cash");
        CgFixture.close(transfers);
        // 121M lists the incomes and expenses (not the transfer), each row naming its account and category
        FragmentActivity booked = CgFixture.openApp(main(), fixture.tid, "fck", 9);
        row(CgFixture.rows(CgFixture.page(booked).getView(), 2), "Salary");
        CgFixture.close(booked);
        // 103M's stats of 6 December: that day's expense, Groceries
        FragmentActivity stats = CgFixture.openApp(main(), fixture.tid, "fck", 3);
        query = CgFixture.queryPage(CgFixture.page(stats).getView());
        range = CgEformTest.widget(query, "fck_query103m1_field_recrange");
        CgEformTest.pickDate(range.findViewById(R.id._start_date), 2026, 11, 6);
        CgEformTest.pickDate(range.findViewById(R.id._end_date), 2026, 11, 6);
        CgFixture.query(stats, query);
        row(CgFixture.rows(CgFixture.page(stats).getView(), 1), "$30");
        CgFixture.close(stats);
        // Savings, named by the transfer, and Meals, by Groceries, are kept on delete, with the server's words
        delete(accounts, open(CgFixture.rows(CgFixture.page(accounts).getView(), 2), "Savings"));
        AppDriver.waitUntil("the refusal", () -> AppDriver.tells("Cash flows use this account"));
        CgFixture.rows(CgFixture.page(accounts).getView(), 2);
        CgFixture.close(accounts);
        categories = CgFixture.openApp(main(), fixture.tid, "fck", 4);
        delete(categories, open(CgFixture.rows(CgFixture.page(categories).getView(), 2), "Meals"));
        AppDriver.waitUntil("the refusal", () -> AppDriver.tells("Cash flows use this category"));
        CgFixture.close(categories);
    }

    /**
     * sft's shift types and shifts. Edit, delete and the required name of sft's shift types are
     * CgEditTest's and CgRecordTest's.
     */
    @Test
    public void sftShiftTypes() throws Exception {
        FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "sft", 2);
        View listPage = CgFixture.page(frame).getView();
        for (String[] type : new String[][] {{"Early", "Dawn", "5", "13"}, {"Evening", "Dusk", "14", "22"}}) {
            FragmentActivity create = create(listPage);
            CgFixture.type(create, "sft_create102m4_field_name", type[0]);
            CgFixture.type(create, "sft_grid102m22_field_shiftname", type[1]);
            CgFixture.timeRange(create, "sft_grid102m22_field_range", Integer.parseInt(type[2]), Integer.parseInt(type[3]));
            save(frame, create);
        }
        // each row counts the type's members: none yet
        row(CgFixture.rows(listPage, 2), "Number of members 0");
        CgFixture.search(listPage, "Evening");
        FragmentActivity view = open(CgFixture.rows(listPage, 1), "Evening");
        CgFixture.shows(view, "Dusk");
        CgFixture.shows(view, "14:00~22:00");
        // the server gave the new shift row the type's first colour, which its icon shows
        View icon = AppDriver.first(view.getWindow().getDecorView(), SFT102M12GridItemView.class).findViewById(R.id.type_icon);
        AppDriver.waitUntil("the shift's colour", () -> ((GradientDrawable) icon.getBackground()).getColor().getDefaultColor()
                == Color.parseColor("#FFBD5FFF"));
        // its Notify changed: the message typed in its dialog is sent, and the dialog closes
        CgFixture.popupOption(view, R.id.option_notifychanged);
        Dialog notice = AppDriver.messageDialog("the notify-changed dialog");
        CgFixture.type(notice.getWindow().getDecorView(), "sft_apidialog102m30_field_message", "Dusk starts at two");
        AppDriver.tap(((DialogHelper<?>) notice).getButton(1));
        AppDriver.waitUntil("sent", () -> !notice.isShowing());
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
        CgFixture.close(view);
        CgFixture.close(frame);
        // the shifts (103M): the types' two, Evening's Dusk opening on its view; two made in their own create page, an
        // empty one refused, one renamed, one deleted
        frame = CgFixture.openApp(main(), fixture.tid, "sft", 3);
        listPage = CgFixture.page(frame).getView();
        view = open(CgFixture.rows(listPage, 2), "14:00~22:00");
        CgFixture.shows(view, "Dusk");
        CgFixture.close(view);
        FragmentActivity create = create(listPage);
        refused(create);
        CgFixture.type(create, "sft_create103m4_field_shiftname", "Dawn");
        CgFixture.timeRange(create, "sft_create103m4_field_range", 6, 14);
        save(frame, create);
        create = create(listPage);
        CgFixture.type(create, "sft_create103m4_field_shiftname", "Dusk");
        CgFixture.timeRange(create, "sft_create103m4_field_range", 15, 23);
        save(frame, create);
        row(CgFixture.rows(listPage, 4), "15:00~23:00");
        CgFixture.search(listPage, "Dusk");
        view = open(CgFixture.rows(listPage, 2), "15:00~23:00");
        CgFixture.shows(view, "Dusk");
        update(frame, view, "sft_update103m5_field_shiftname", "Late Dusk");
        row(CgFixture.rows(listPage, 2), "Late Dusk");
        endSearch(listPage);
        delete(frame, open(CgFixture.rows(listPage, 4), "06:00~14:00"));
        CgFixture.rows(listPage, 3);
        CgFixture.close(frame);
    }

    /**
     * sft's day entries (101M) and day shifts (104M), as the back office's schedule call stores them:
     * listed with their shift type, shift and time; each query page narrows them to one shift
     * type's, picked in its picker.
     */
    @Test
    public void sftDayEntries() throws Exception {
        String ann = fixture.server.login("ann@example.com", CgFixture.PASSWORD).get("uid").getAsString();
        String[][] types = {{"Opening", "Dawn", "06:00", "14:00"}, {"Closing", "Dusk", "15:00", "23:00"}};
        int[] typeOids = new int[2];
        for (int t = 0; t < 2; t++) {
            typeOids[t] = fixture.record("ann@example.com", "sft", "SFT102M", "Create102M4", "{\"tblName\":\"ShiftType\",\"name\":\""
                    + types[t][0] + "\",\"shiftList\":[{\"tblName\":\"Shift\",\"shiftOid\":" + (t + 1) + ",\"shiftName\":\"" + types[t][1]
                    + "\",\"range\":{\"start\":\"" + types[t][2] + "\",\"end\":\"" + types[t][3] + "\"}}]}").get("shiftTypeOid").getAsInt();
        }
        for (int day = 1; day <= 3; day++) {
            int t = day == 3 ? 1 : 0;
            long date = new GregorianCalendar(2026, 11, day).getTimeInMillis();
            fixture.call("ann@example.com", "POST", "sftdweb/api/dweb/SFT101M/schedule", "{\"shiftTypeOid\":" + typeOids[t] + ",\"scheduleDataList\":[{\"shiftOid\":"
                    + (t + 1) + ",\"dateRange\":{\"start\":" + date + ",\"end\":" + date + "},\"memberUidList\":[\"" + ann + "\"],\"action\":\"On\"}]}", fixture.tid);
        }
        for (String function : new String[] {"101", "104"}) {
            FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "sft", function.equals("101") ? 1 : 4);
            View listPage = CgFixture.page(frame).getView();
            row(CgFixture.rows(listPage, 3), "Dawn");

            FragmentActivity query = CgFixture.queryPage(listPage);
            Intent started = CgFixture.lastStarted;
            // its shift type field opens the suggest dialog, which lists the types; Closing is tapped
            AppDriver.tap(CgFixture.onScreen(CgEformTest.widget(query, "sft_query" + function + "m1_field_shifttypeoid")));
            AppDriver.waitUntil("the suggestions", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.member_suggest_list) != null
                    && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.member_suggest_list)).getAdapter() != null);
            ListView suggestions = ShadowDialog.getLatestDialog().findViewById(R.id.member_suggest_list);
            CgFixture.tapRow(suggestions, row(suggestions, "Closing"));
            CgFixture.option(query, query.getResources().getIdentifier("option_query", "id", query.getPackageName()));
            AppDriver.waitUntil("query page closed", query::isFinishing);
            CgFixture.backTo(frame, started, query);
            FragmentActivity view = open(CgFixture.rows(listPage, 1), "Closing");
            CgFixture.shows(view, "Dusk");
            CgFixture.shows(view, function.equals("101") ? "15:00~23:00" : "Closing");
            assertNull(CgFixture.text(view.getWindow().getDecorView(), "[" + ann + "]")); // its members show as the member row's photos
            CgFixture.close(view);
            CgFixture.close(frame);
        }
        // Opening deleted in the shift types takes its days with it: the day entries and day shifts list Closing's one
        FragmentActivity shiftTypes = CgFixture.openApp(main(), fixture.tid, "sft", 2);
        CgFixture.search(CgFixture.page(shiftTypes).getView(), "Opening");
        delete(shiftTypes, open(CgFixture.rows(CgFixture.page(shiftTypes).getView(), 1), "Opening"));
        CgFixture.close(shiftTypes);
        for (int menu : new int[] {1, 4}) {
            FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "sft", menu);
            row(CgFixture.rows(CgFixture.page(frame).getView(), 1), "Dusk");
            CgFixture.close(frame);
        }
        assertFalse(AppDriver.toldOnceCallsEnded("(999)"));
    }

    /**
     * sft's schedule (Custom101M4), its dashboard row's page, on a shift type Ann makes in the app
     * with herself picked as its member: for all members, she opens its edit page (Custom101M5),
     * picks the 10th to the 12th of next month in its calendar, puts herself on the Dawn shift in
     * its member picker and saves; the schedule shows her on Dawn on the 11th, whose Like likes it
     * and whose row, tapped elsewhere, opens its day shift. The schedule opened again shows this month: a first flick
     * loads the next, whose 11th's Dawn, and its day shift's page, still read liked. The day entries and day shifts
     * list the three days.
     */
    @Test
    public void sftSchedule() throws Exception {
        // Ann makes the Bakery type and picks herself in its member picker
        FragmentActivity types = CgFixture.openApp(main(), fixture.tid, "sft", 2);
        FragmentActivity create = create(CgFixture.page(types).getView());
        CgFixture.type(create, "sft_create102m4_field_name", "Bakery");
        CgFixture.type(create, "sft_grid102m22_field_shiftname", "Dawn");
        CgFixture.timeRange(create, "sft_grid102m22_field_range", 6, 14);
        AppDriver.tap(CgFixture.onScreen(create.findViewById(R.id.goSelectMemberList)));
        pickMember(create, "Ann");
        save(types, create);
        CgFixture.close(types);
        FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "sft", 0);
        View schedule = CgFixture.page(frame).getView();
        AppDriver.waitUntil("the owner's edit option", () -> schedule.findViewById(R.id.option_edit).getVisibility() == View.VISIBLE);
        // the schedule shows Ann's own days (its member filter takes a tap once the type's members have loaded and it
        // names her); she turns the filter to all members
        // its shift-type filter lists the group's types: she picks Bakery
        AppDriver.waitUntil("the shift-type filter", () -> ((TextView) schedule.findViewById(R.id.shift_hint)).length() > 0);
        AppDriver.tap(schedule.findViewById(R.id.shift_hint));
        ListView shiftTypes = CgFixture.dialogList("the shift-type filter");
        CgFixture.tapRow(shiftTypes, row(shiftTypes, "Bakery"));
        AppDriver.waitUntil("the member filter on Ann", () -> ((TextView) schedule.findViewById(R.id.member_hint)).getText().toString().contains("Ann"));
        AppDriver.tap(schedule.findViewById(R.id.member_hint));
        ListView members = CgFixture.dialogList("the member filter");
        CgFixture.tapRow(members, row(members, frame.getString(R.string.abs_system_common_btn_allMembers)));
        AppDriver.tap(schedule.findViewById(R.id.option_edit));
        FragmentActivity edit = CgFixture.nextPage();
        Intent started = CgFixture.lastStarted;
        CalendarView month = edit.findViewById(R.id.calendar_view);
        // the page takes no tap while it loads a month's schedule, as its progress bar shows
        loaded(edit);
        // its member filter, on all members as the schedule's was, lists them again
        AppDriver.tap(edit.findViewById(R.id.member_hint));
        ListView editMembers = CgFixture.dialogList("the edit page's member filter");
        CgFixture.tapRow(editMembers, row(editMembers, frame.getString(R.string.abs_system_common_btn_allMembers)));
        loaded(edit);
        AppDriver.swipeLeft(month);
        // its schedule loads in the page's background task, whose progress bar may come and go
        // between two looks; the taps wait for that task to end
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) BackgroundExecutor.DEFAULT_EXECUTOR;
        AppDriver.waitUntil("the next month loaded", () -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty());
        loaded(edit);
        AppDriver.tapDay(month, 10);
        AppDriver.tapDay(month, 12);
        // the days' Dawn row opens the member picker, which lists the type's unscheduled members
        ListView shifts = CgFixture.rows(CgFixture.page(edit).getView(), 2);
        CgFixture.tapRow(shifts, row(shifts, "Dawn"));
        pickMember(edit, "Ann");
        CgFixture.option(edit, R.id.btn_save);
        AppDriver.waitUntil("saved", () -> edit.getString(R.string.abs_system_message_update_success).equals(ShadowToast.getTextOfLatestToast()));
        loaded(edit);
        edit.onBackPressed();
        AppDriver.waitUntil("edit page closed", edit::isFinishing);
        CgFixture.backTo(frame, started, edit);
        // back on the schedule, which turns to the edit page's month and reloads it in background tasks (one at once, one
        // half a second after the month changed) that may end in any order and show the day selected when each ended: the
        // day is tapped once they have ended
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppDriver.waitUntil("the schedule reloaded", () -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.tapDay(schedule.findViewById(R.id.calendar_view), 11);
        // a finger on the day's Dawn's Like likes it: the row reads Liked and counts the like
        View dawn = AppDriver.row(CgFixture.rows(schedule, 1), "Dawn");
        AppDriver.tap(frame, dawn.findViewById(R.id.tb_like));
        AppDriver.waitUntil("the like", () -> CgFixture.text(dawn, "Liked") != null
                && CgFixture.text(dawn, frame.getString(R.string.bdd_853m_1_singular_oneLike, 1)) != null);
        // a finger elsewhere on the row, on its Comment, opens its day shift (View104M3), of the Bakery type
        AppDriver.tap(frame, dawn.findViewById(R.id.tb_comment));
        FragmentActivity dayShift = CgFixture.nextPage();
        CgFixture.shows(dayShift, "Bakery");
        // as the group's owner she changes its members in its member picker: takes herself off it, then back on
        for (String count : new String[] {" (0)", " (1)"}) {
            AppDriver.tap(CgFixture.onScreen(dayShift.findViewById(R.id.member_horizontal_view)));
            pickMember(dayShift, "Ann");
            CgFixture.shows(dayShift, dayShift.getString(com.belvalia.sft.R.string.sft_view104m3_label_memberUidList) + count);
        }
        CgFixture.close(dayShift);
        CgFixture.close(frame);

        // the schedule opened again, on this month once loaded: a first flick to the next loads its rows, the 11th's
        // Dawn among them, which reads liked with its one like, as its day shift's page does
        FragmentActivity again = CgFixture.openApp(main(), fixture.tid, "sft", 0);
        View reopened = CgFixture.page(again).getView();
        AppDriver.waitUntil("the member filter on Ann", () -> ((TextView) reopened.findViewById(R.id.member_hint)).getText().toString().contains("Ann"));
        AppDriver.waitUntil("this month loaded", () -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty());
        loaded(again);
        CalendarView calendar = reopened.findViewById(R.id.calendar_view);
        AppDriver.swipeLeft(calendar);
        // the next month loads as the edited one did above: the day is tapped once its loads have ended
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppDriver.waitUntil("the next month loaded", () -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty());
        AppDriver.tapDay(calendar, 11);
        ListView dayRows = reopened.findViewById(R.id.pdr_list_view);
        AppDriver.waitUntil("the next month's rows", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return AppDriver.row(dayRows, "Dawn") != null;
        });
        String oneLike = again.getString(R.string.bdd_853m_1_singular_oneLike, 1);
        View liked = AppDriver.row(dayRows, "Dawn");
        assertNotNull("the Dawn row reads Liked", CgFixture.text(liked, "Liked"));
        assertNotNull("the Dawn row counts one like", CgFixture.text(liked, oneLike));
        AppDriver.tap(again, liked.findViewById(R.id.tb_comment));
        FragmentActivity likedShift = CgFixture.nextPage();
        CgFixture.shows(likedShift, "Bakery");
        assertNotNull("the day shift reads Liked", CgFixture.text(likedShift.getWindow().getDecorView(), "Liked"));
        assertNotNull("the day shift counts one like", CgFixture.text(likedShift.getWindow().getDecorView(), oneLike));
        CgFixture.close(likedShift);
        CgFixture.close(again);

        // the day entries and the day shifts list the three days
        for (int menu : new int[] {1, 4}) {
            FragmentActivity entries = CgFixture.openApp(main(), fixture.tid, "sft", menu);
            ListView list = CgFixture.page(entries).getView().findViewById(R.id.pdr_list_view);
            AppDriver.waitUntil("Ann's three Bakery days", () -> {
                int days = 0;
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                    days += CgFixture.text(list.getAdapter().getView(i, null, list), "Bakery") != null ? 1 : 0;
                }
                return days == 3;
            });
            row(list, "06:00~14:00");
            CgFixture.close(entries);
        }
    }

    /** Waits until the page's progress bar has gone, the main looper's clock running on. */
    private static void loaded(FragmentActivity page) throws Exception {
        AppDriver.waitUntil("loaded", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return page.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE;
        });
    }

    /**
     * bdb bills: one made with an item whose payer Ann picks in the group's member picker (the
     * group's members, which the app cached at login), and a second; the search box narrows the list, a
     * bill's Update renames it, the list's batch delete removes the other; the bill is viewed with its items,
     * and its item paid and received in the lists of bills to pay and payments to collect; BDB580M's view lists
     * the item with its payer, and the item's update page takes it back to unreceived.
     */
    @Test
    public void bdbBills() throws Exception {
        FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "bdb", 0);
        View listPage = CgFixture.page(frame).getView();
        FragmentActivity create = create(listPage);
        refused(create);
        CgFixture.type(create, "bdb_create500m4_field_total", "120");
        CgFixture.type(create, "bdb_create500m4_field_subject", "Team dinner");
        member(create, "bdb_grid500m11_field_payuseroid", "Ann");
        CgFixture.type(create, "bdb_grid500m11_field_subject", "Food");
        CgFixture.type(create, "bdb_grid500m11_field_subtotal", "120");
        save(frame, create);
        create = create(listPage);
        CgFixture.type(create, "bdb_create500m4_field_total", "30");
        CgFixture.type(create, "bdb_create500m4_field_subject", "Taxi");
        member(create, "bdb_grid500m11_field_payuseroid", "Ann");
        CgFixture.type(create, "bdb_grid500m11_field_subject", "Ride");
        CgFixture.type(create, "bdb_grid500m11_field_subtotal", "30");
        save(frame, create);
        // the search box narrows the list to the dinner, whose Update renames it; the list's batch delete removes the taxi
        CgFixture.search(listPage, "dinner");
        FragmentActivity view = open(CgFixture.rows(listPage, 1), "Team dinner");
        CgFixture.shows(view, "Team dinner");
        CgFixture.shows(view, "$120");
        CgFixture.shows(view, "Processing");
        update(frame, view, "bdb_update500m5_field_subject", "Team dinner, May");
        row(CgFixture.rows(listPage, 1), "Team dinner, May");
        endSearch(listPage);
        CgFixture.menuOption(listPage, R.id.option_deletebb);
        CgFixture.tapRow(CgFixture.rows(listPage, 2), row(CgFixture.rows(listPage, 2), "Taxi"));
        AppDriver.tap(CgFixture.onScreen(listPage.findViewById(R.id.option_confirm)));
        FragmentActivity bill = open(CgFixture.rows(listPage, 1), "Team dinner, May");
        CgFixture.shows(bill, "Team dinner, May");
        // its child page lists the bill's items, the payer by name
        AppDriver.tap(CgFixture.onScreen(bill.findViewById(R.id.bdb_view500m3_field_list500m10)));
        AppDriver.waitUntil("the bill's items", () -> CgFixture.page(bill).getClass().getSimpleName().startsWith("BDBList500M10"));
        ListView items = CgFixture.rows(CgFixture.page(bill).getView(), 1);
        row(items, "Food");
        row(items, "Ann");
        CgFixture.close(bill);
        CgFixture.close(frame);
        // her item: paid in her bills to pay (511M), then in her bills paid (513M); received in her
        // payments to collect (510M), then in her payments collected (512M)
        for (int[] lists : new int[][] {{2, 4}, {1, 3}}) {
            FragmentActivity due = CgFixture.openApp(main(), fixture.tid, "bdb", lists[0]);
            ListView dueItems = CgFixture.rows(CgFixture.page(due).getView(), 1);
            AppDriver.tap(AppDriver.row(dueItems, "Food").findViewById(R.id.pay));
            CgFixture.rows(CgFixture.page(due).getView(), 0);
            CgFixture.close(due);
            FragmentActivity done = CgFixture.openApp(main(), fixture.tid, "bdb", lists[1]);
            row(CgFixture.rows(CgFixture.page(done).getView(), 1), "Food");
            CgFixture.close(done);
        }
        // the menu's second payments collected (583M) lists it too, and opens its bill in BDB580M's view
        FragmentActivity collected = CgFixture.openApp(main(), fixture.tid, "bdb", 7);
        FragmentActivity collectedBill = open(CgFixture.rows(CgFixture.page(collected).getView(), 1), "Food");
        CgFixture.shows(collectedBill, "Team dinner, May");
        // its items (List580M16) name the payer; the item's update (Update580M12) sets it back to Unreceived, so the
        // menu's second payments to collect (581M) list it again
        AppDriver.tap(CgFixture.onScreen(collectedBill.findViewById(R.id.bdb_view580m15_field_list580m16)));
        AppDriver.waitUntil("the bill's items", () -> CgFixture.page(collectedBill).getClass().getSimpleName().startsWith("BDBList580M16"));
        ListView collectedItems = CgFixture.rows(CgFixture.page(collectedBill).getView(), 1);
        row(collectedItems, "Ann");
        CgFixture.tapRow(collectedItems, row(collectedItems, "Food"));
        AppDriver.waitUntil("the item's update", () -> CgFixture.page(collectedBill).getClass().getSimpleName().startsWith("BDBUpdate580M12"));
        CgFixture.pick(CgFixture.loaded(collectedBill), "bdb_update580m12_field_receivestatus", "Unreceived");
        CgFixture.option(collectedBill, R.id.option_save);
        AppDriver.waitUntil("saved", () -> CgFixture.page(collectedBill).getClass().getSimpleName().startsWith("BDBView580M15"));
        CgFixture.close(collectedBill);
        CgFixture.close(collected);
        FragmentActivity toCollect = CgFixture.openApp(main(), fixture.tid, "bdb", 5);
        row(CgFixture.rows(CgFixture.page(toCollect).getView(), 1), "Food");
        CgFixture.close(toCollect);
    }

    /**
     * bts timesheets: two entries of the list's day (its project required) on a project the back office
     * keeps, picked in the project picker (its search box narrows the projects), with a work row; the list shows their hours and the day's total,
     * the next day none. A tap on an entry opens its update page, a long press deletes it.
     */
    @Test
    public void btsTimesheet() throws Exception {
        // the domain's project, as the back office stores it; the project picker lists the current domain's
        for (String project : new String[] {"Harbor", "Bridge"}) {
            fixture.call("ann@example.com", "POST", "btsdweb/api/dweb/BTS102M/saveFromCreate102M4/",
                    "{\"tblName\":\"Project\",\"prjName\":\"" + project + "\",\"status\":\"Active\"}", "00000000");
        }
        FragmentActivity frame = CgFixture.openApp(main(), fixture.tid, "bts", 0);
        View listPage = CgFixture.page(frame).getView();
        for (String[] work : new String[][] {{"6", "Pier survey"}, {"2", "Crane check"}}) {
            FragmentActivity create = create(listPage);
            if (work[0].equals("6")) {
                refused(create);
            }
            AppDriver.tap(CgFixture.onScreen(AppDriver.first(create.findViewById(R.id.bts_create101m4_field_projectebo_prjname), EditText.class)));
            Intent pick = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentCgActivity_");
            FragmentActivity picker = (FragmentActivity) AppDriver.open(pick);
            // the picker's search box narrows its projects
            CgFixture.rows(picker.getWindow().getDecorView(), 2);
            CgFixture.search(picker.getWindow().getDecorView(), "harb");
            ListView projects = CgFixture.rows(picker.getWindow().getDecorView(), 1);
            CgFixture.tapRow(projects, row(projects, "Harbor"));
            AppDriver.waitUntil("picked", picker::isFinishing);
            shadowOf(create).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            CgFixture.shows(create, "Harbor");
            CgFixture.type(create, "bts_grid101m11_field_workhours", work[0]);
            CgFixture.type(create, "bts_grid101m11_field_content", work[1]);
            save(frame, create);
        }
        ListView list = CgFixture.rows(listPage, 2);
        row(list, "6.00");
        row(list, "2.00");
        CgFixture.shows(frame, "8.00" + frame.getString(R.string.abs_system_time_hour));
        // the day's query: the next day lists none, the day before again both
        AppDriver.tap(CgFixture.onScreen(listPage.findViewById(R.id.bt_nextDate)));
        CgFixture.rows(listPage, 0);
        AppDriver.tap(CgFixture.onScreen(listPage.findViewById(R.id.bt_previousDate)));
        list = CgFixture.rows(listPage, 2);
        // a tap on the crane check opens its page with its values
        AppDriver.tap(entry(list, "2.00"));
        FragmentActivity crane = CgFixture.nextPage();
        CgFixture.shows(crane, "Crane check");
        CgFixture.close(crane);
        // a tap on the entry opens its update page: 8 hours; a long press offers Delete, confirmed
        AppDriver.tap(entry(list, "6.00"));
        FragmentActivity update = CgFixture.nextPage();
        CgFixture.shows(update, "Pier survey");
        CgFixture.type(update, "bts_grid101m11_field_workhours", "8");
        save(frame, update);
        ListView updated = CgFixture.rows(listPage, 2);
        // the list reloads after the save: wait for the new hours (the old list has two rows too)
        AppDriver.waitUntil("the 8 hours' row", () -> {
            try {
                return row(updated, "8.00") >= 0;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        entry(updated, "8.00").performLongClick();
        ListView options = CgFixture.dialogList("the entry's options");
        CgFixture.tapRow(options, 0);
        CgFixture.tap(AppDriver.messageDialog("the delete confirmation"), frame.getString(R.string.abs_system_button_delete));
        row(CgFixture.rows(listPage, 1), "2.00");
        CgFixture.close(frame);
    }

    /**
     * gbs events: two all-day events with their days picked in the date dialog, an item row each (and
     * a cover photo); the list shows both, its search box narrows it, an event opens with its values
     * its Edit renames it (not with the topic emptied) and its Suspend suspends it; the other's Update opens its order form,
     * where Ann orders 3 boxes, which her orders page then shows with their total; changed there to 2, the event's view sums
     * and lists her order; the app's first page lists both as the group buys Ann joined, and the search box of the events
     * she started (403M) narrows them to one, whose view shows its quantities.
     */
    @Test
    public void gbsEvents() throws Exception {
        Activity main = main();
        FragmentActivity frame = CgFixture.openApp(main, fixture.tid, "gbs", 1);
        View listPage = CgFixture.page(frame).getView();
        FragmentActivity create = create(listPage);
        refused(create);
        photo(create, "gbs_create252m3_field_eventcover", Color.BLACK);
        event(create, 1, 5, "Spring tea", "Oolong");
        save(frame, create);
        create = create(listPage);
        event(create, 20, 22, "Rice harvest", "Jasmine rice");
        save(frame, create);
        // Spring tea's row, its cover cropped to an icon, fits the list on the phone
        fits(CgFixture.rows(listPage, 2), "Spring tea");

        CgFixture.search(listPage, "spring");
        FragmentActivity view = open(CgFixture.rows(listPage, 1), "Spring tea");
        CgFixture.shows(view, "Oolong");
        CgFixture.shows(view, "2027-03-01 (Mon) 00:00 ~ 2027-03-05 (Fri) 23:59");
        CgFixture.shows(view, "Event");
        assertNotNull("its min quantity", CgFixture.text(view.findViewById(R.id.gbs_view252m4_field_minqty), "1"));
        // who made it, Ann; its orders and quantities under their field sets' words, the quantities' end with none
        assertNotNull(CgFixture.text(CgEformTest.widget(view, "gbs_view252m4_field_createeventuseroid"), "Ann"));
        CgFixture.shows(view, "Orders");
        CgFixture.shows(view, "Quantities");
        assertEquals("", ((CgFieldSet) CgEformTest.widget(view, "gbs_view252m4_field_rangesetend")).getLabel().getText().toString());
        CgFixture.popupOption(view, R.id.option_edit);
        AppDriver.waitUntil("the edit page", () -> CgFixture.page(view) instanceof CgUpdateFragment);
        CgFixture.type(view, "gbs_update252m13_field_eventtopic", "");
        refused(view);
        CgFixture.type(view, "gbs_update252m13_field_eventtopic", "Spring tea, first flush");
        photo(view, "gbs_update252m13_field_eventcover", Color.RED);
        CgFixture.option(view, R.id.option_save);
        AppDriver.waitUntil("saved", view::isFinishing);
        CgFixture.backTo(frame, CgFixture.lastStarted, view);
        row(CgFixture.rows(listPage, 1), "Spring tea, first flush");
        // its Suspend: the page reloads the event, and the list shows it Suspended
        FragmentActivity again = open(CgFixture.rows(listPage, 1), "Spring tea, first flush");
        // its page shows the red cover picked on its edit page
        ImageView shownCover = CgEformTest.widget(again, "gbs_view252m4_field_eventcover").findViewById(R.id.image);
        AppDriver.waitUntil("the new cover", () -> shownCover.getDrawable() instanceof RoundedDrawable
                && Color.red(((RoundedDrawable) shownCover.getDrawable()).getSourceBitmap().getPixel(28, 28)) > 0xF0
                && Color.green(((RoundedDrawable) shownCover.getDrawable()).getSourceBitmap().getPixel(28, 28)) < 0x10);
        CgFixture.popupOption(again, R.id.option_dwebsuspendevent);
        // the options read Suspend event, Cancel event, Abort event
        CgFixture.popupShows("Suspend event", "Cancel event", "Abort event");
        AppDriver.waitUntil("suspended", () -> again.getIntent() != null && shadowOf(again).getResultCode() == 1002);
        again.finish();
        CgFixture.backTo(frame, CgFixture.lastStarted, again);
        row(CgFixture.rows(listPage, 1), "Suspended");
        endSearch(listPage);
        // Rice harvest's Update opens its order form, with its item: Ann orders more boxes than the item
        // allows (the row says so), then 3
        FragmentActivity rice = open(CgFixture.rows(listPage, 2), "Rice harvest");
        CgFixture.popupOption(rice, R.id.option_update);
        AppDriver.waitUntil("the order form", () -> CgFixture.page(rice).getClass().getSimpleName().startsWith("GBSUpdate402M3"));
        CgFixture.shows(rice, "Jasmine rice");
        CgFixture.loaded(rice);
        CgFixture.shows(rice, "2027-03-20 (Sat) 00:00");
        assertNotNull("who made it", CgFixture.text(CgEformTest.widget(rice, "gbs_update402m3_field_createeventuseroid"), "Ann"));
        CgFixture.type(rice, "edit_amount", "11");
        CgFixture.option(rice, R.id.option_save);
        CgFixture.shows(rice, "You can order up to 10.");
        CgFixture.type(rice, "edit_amount", "3");
        CgFixture.option(rice, R.id.option_save);
        // saved, the app opens the events list in the group's frame again; her orders (GBS402M's list) show the event with her order
        CgFixture.close(AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_")));
        FragmentActivity orders = CgFixture.openApp(main, fixture.tid, "gbs", 4);
        ListView ordered = CgFixture.rows(CgFixture.page(orders).getView(), 1);
        fits(ordered, "Rice harvest");
        FragmentActivity mine = open(ordered, "Rice harvest");
        CgFixture.shows(mine, "2027-03-20 (Sat) 00:00");
        CgFixture.shows(mine, "3");
        CgFixture.shows(mine, "$36.0");
        assertNotNull("who made it", CgFixture.text(CgEformTest.widget(mine, "gbs_view402m4_field_createeventuseroid"), "Ann"));
        // its Update opens her order again, one box less (its minus): the event's view sums them, and its order items list hers
        CgFixture.popupOption(mine, R.id.option_update);
        AppDriver.waitUntil("her order", () -> CgFixture.page(mine).getClass().getSimpleName().startsWith("GBSUpdate402M3"));
        CgFixture.loaded(mine);
        AppDriver.waitUntil("her 3 boxes", () -> ((EditText) mine.findViewById(R.id.edit_amount)).getText().toString().equals("3"));
        AppDriver.tap(CgFixture.onScreen(mine.findViewById(R.id.img_minus)));
        CgFixture.option(mine, R.id.option_save);
        FragmentActivity events = (FragmentActivity) AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        AppDriver.waitUntil("the events list", () -> CgFixture.page(events) != null && CgFixture.page(events).getView() != null);
        FragmentActivity summed = open(CgFixture.rows(CgFixture.page(events).getView(), 2), "Rice harvest");
        CgFixture.shows(summed, "$24");
        AppDriver.tap(CgFixture.onScreen(summed.findViewById(R.id.gbs_view252m4_field_list252m6)));
        AppDriver.waitUntil("its order items", () -> CgFixture.page(summed).getTag().equals("List252M6") && CgFixture.page(summed).getView() != null);
        row(CgFixture.rows(CgFixture.page(summed).getView(), 1), "Ann");
        for (Activity screen : new Activity[] {summed, events, mine, orders}) {
            CgFixture.close(screen);
        }
        CgFixture.close(rice);
        CgFixture.close(frame);

        View joined = CgFixture.page(CgFixture.openApp(main, fixture.tid, "gbs", 0)).getView();
        ListView list = CgFixture.rows(joined, 2);
        row(list, "Spring tea, first flush");
        row(list, "Rice harvest");
        // Bob starts an event in the group, which neither her events started (403M) nor joined or started (401M) list
        fixture.record("bob@example.com", "gbs", "GBS252M", "Create252M3", "{\"tblName\":\"Event\",\"eventTopic\":\"Plum wine\","
                + "\"startTime\":" + new GregorianCalendar(2027, Calendar.MARCH, 10).getTimeInMillis() + ",\"expiryTime\":"
                + new GregorianCalendar(2027, Calendar.MARCH, 12).getTimeInMillis() + "}");
        // the events she started (403M's list): its search narrows it; an event's view shows its quantities
        View started = CgFixture.page(CgFixture.openApp(main, fixture.tid, "gbs", 5)).getView();
        // Spring tea's row, its cover cropped to an icon, fits the list on the phone
        fits(CgFixture.rows(started, 2), "Spring tea, first flush");
        CgFixture.search(started, "rice");
        FragmentActivity initiated = open(CgFixture.rows(started, 1), "Rice harvest");
        CgFixture.shows(initiated, "Jasmine rice");
        assertNotNull("its max quantity", CgFixture.text(initiated.findViewById(R.id.gbs_view403m3_field_maxqty), "40"));
        // the group's events (401M's list) show their days as its item view formats them; its filter (Query401M1) narrows
        // them to the events she joined, Rice harvest, which she ordered in
        View groupEvents = CgFixture.page(CgFixture.openApp(main, fixture.tid, "gbs", 3)).getView();
        fits(CgFixture.rows(groupEvents, 2), "2027-03-01 00:00 ~ 2027-03-05 23:59");
        CgFixture.pickFilter(groupEvents, "Joined");
        row(CgFixture.rows(groupEvents, 1), "Rice harvest");
        // an event that runs from today to tomorrow, its days picked in the create page's date dialogs, where she orders a
        // jar: in her orders list (402M) its buy icon shows, and opens its order form
        FragmentActivity honey = CgFixture.openApp(main, fixture.tid, "gbs", 1);
        create = create(CgFixture.page(honey).getView());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        event(create, Calendar.getInstance(), tomorrow, "Acacia honey", "Honey jar");
        save(honey, create);
        FragmentActivity jar = open(CgFixture.rows(CgFixture.page(honey).getView(), 4), "Acacia honey");
        CgFixture.popupOption(jar, R.id.option_update);
        AppDriver.waitUntil("the order form", () -> CgFixture.page(jar).getClass().getSimpleName().startsWith("GBSUpdate402M3"));
        CgFixture.loaded(jar);
        CgFixture.type(jar, "edit_amount", "1");
        CgFixture.option(jar, R.id.option_save);
        CgFixture.close(AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_")));
        ListView buyable = CgFixture.rows(CgFixture.page(CgFixture.openApp(main, fixture.tid, "gbs", 4)).getView(), 2);
        assertEquals("no buy icon before its days", View.GONE,
                AppDriver.row(buyable, "Rice harvest").findViewById(R.id.img_buy).getVisibility());
        AppDriver.tap(AppDriver.row(buyable, "Acacia honey").findViewById(R.id.img_buy));
        FragmentActivity form = CgFixture.nextPage();
        CgFixture.loaded(form);
        CgFixture.shows(form, "Honey jar");
    }

    /** The row of a list page that shows this text, dragged into view, inside the list's check-indicator wrapper. */
    private static View entry(ListView list, String text) {
        return ((CgListItemView) AppDriver.row(list, text)).getWrappedView();
    }

    /** Fills an event's create page: its days in March 2027, topic, quantities and one item row. */
    private static void event(FragmentActivity create, int from, int to, String topic, String item) throws Exception {
        event(create, new GregorianCalendar(2027, Calendar.MARCH, from), new GregorianCalendar(2027, Calendar.MARCH, to), topic, item);
    }

    private static void event(FragmentActivity create, Calendar from, Calendar to, String topic, String item) throws Exception {
        CgEformTest.pickDate(create, "gbs_create252m3_field_startTime", from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DATE));
        CgEformTest.pickDate(create, "gbs_create252m3_field_expiryTime", to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DATE));
        CgFixture.shows(create, String.format("%tF", to));
        CgFixture.type(create, "gbs_create252m3_field_eventtopic", topic);
        CgFixture.type(create, "gbs_create252m3_field_eventdesc", "From the hills");
        CgFixture.type(create, "gbs_create252m3_field_minqty", "1");
        CgFixture.type(create, "gbs_create252m3_field_maxqty", "40");
        CgFixture.type(create, "gbs_grid252m12_field_itemname", item);
        CgFixture.type(create, "gbs_grid252m12_field_price", "12");
        CgFixture.type(create, "gbs_grid252m12_field_itemunit", "box");
        CgFixture.type(create, "gbs_grid252m12_field_maxqty", "10");
    }

    /** Taps a member field, picks the member in the group's member picker and confirms it. */
    private static void member(FragmentActivity page, String widgetId, String name) throws Exception {
        AppDriver.tap(CgFixture.onScreen(page.findViewById(page.getResources().getIdentifier(widgetId, "id", page.getPackageName()))));
        pickMember(page, name);
        CgFixture.shows(page, name);
    }

    /** In the member picker a page opened, taps the member's row (checks or unchecks them) and saves the pick: the page gets it. */
    private static void pickMember(Activity page, String name) throws Exception {
        Intent pick = AppDriver.next("com.cydador.acc.android.ui.SingleFragmentActivity_");
        Activity picker = AppDriver.open(pick);
        // the member's row in the picker's list (one already picked shows in the bar above it too)
        ListView list = AppDriver.first(picker.getWindow().getDecorView(), ListView.class);
        AppDriver.waitUntil(name + " to pick", () -> list.getAdapter() != null && dump(list).contains("[" + name + "]"));
        AppDriver.tap(CgFixture.text(AppDriver.row(list, name), name));
        AppDriver.tap(picker.findViewById(R.id.btn_invite));
        AppDriver.waitUntil("the pick saved", picker::isFinishing);
        shadowOf(page).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Types a name's first and last parts into a name field. */
    private static void name(Activity page, String widgetId, String first, String last) {
        View widget = page.findViewById(page.getResources().getIdentifier(widgetId, "id", page.getPackageName()));
        CgFixture.onScreen((EditText) widget.findViewById(R.id.first_name)).setText(first);
        CgFixture.onScreen((EditText) widget.findViewById(R.id.last_name)).setText(last);
    }

    /**
     * A contact's view's Add activity: of the type at index, on 4 March 2030 at 10:00 (its time
     * field and note named by field), saved; the app opens the upcoming activities, which it answers.
     */
    private static FragmentActivity activity(FragmentActivity frame, FragmentActivity view, int type, String field, String note) throws Exception {
        Intent started = CgFixture.lastStarted;
        CgFixture.popupOption(view, R.id.option_addmobileact);
        AppDriver.waitUntil("the activity page", () -> CgFixture.page(view).getClass().getSimpleName().startsWith("CRMCreate503M4"));
        CgFixture.loaded(view);
        pick(view, "crm_create503m4_field_mobileacttype", type);
        pickTime(view, "crm_create503m4_field_" + field + "time", 2030, Calendar.MARCH, 4, 10);
        CgFixture.type(view, "crm_create503m4_field_" + field + "desc", note);
        CgFixture.option(view, R.id.option_save);
        AppDriver.waitUntil("the activity saved", view::isFinishing);
        CgFixture.backTo(frame, started, view);
        FragmentActivity upcoming = (FragmentActivity) AppDriver.open(AppDriver.next("com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_"));
        AppDriver.waitUntil("the upcoming activities", () -> CgFixture.page(upcoming) != null && CgFixture.page(upcoming).getView() != null);
        return upcoming;
    }

    /** Taps a view page's child-list button: the list shows the text; Back returns to the view. */
    private static void childList(FragmentActivity view, String widgetId, String text) throws Exception {
        Fragment page = CgFixture.page(view);
        AppDriver.tap(CgFixture.onScreen(CgEformTest.widget(view, widgetId)));
        AppDriver.waitUntil("the child list", () -> CgFixture.page(view) != page);
        row(CgFixture.rows(CgFixture.page(view).getView(), 1), text);
        view.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a date-and-time field and sets the day and the hour (on the hour) in the dialog it opens. */
    private static void pickTime(FragmentActivity page, String widgetId, int year, int month, int day, int hour) throws Exception {
        AppDriver.tap(CgFixture.onScreen(CgEformTest.widget(page, widgetId)));
        AppDriver.waitUntil("the date dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.time_picker) != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, month, day);
        ((TimePicker) dialog.findViewById(R.id.time_picker)).setHour(hour);
        ((TimePicker) dialog.findViewById(R.id.time_picker)).setMinute(0);
        AppDriver.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the add button of a grid field (the grid page's own, under its rows). */
    private static void addRow(Activity page, String gridId) {
        ViewGroup grid = (ViewGroup) ((ViewGroup) page.findViewById(
                page.getResources().getIdentifier(gridId, "id", page.getPackageName()))).getChildAt(0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).getId() == R.id.add_button) {
                AppDriver.tap(CgFixture.onScreen(grid.getChildAt(i)));
                return;
            }
        }
        throw new AssertionError("no add button in " + gridId);
    }

    /** The search box's Cancel ends the search. */
    private static void endSearch(View listPage) {
        AppDriver.tap(CgFixture.text(AppDriver.first(listPage, IconSearchView.class), "Cancel"));
    }

    /** The view page's Update, a new value in one field, Save (confirmed where the page asks): the page closes. */
    private static void update(FragmentActivity frame, FragmentActivity view, String widgetId, String text) throws Exception {
        CgFixture.popupOption(view, R.id.option_update);
        AppDriver.waitUntil("the update page", () -> CgFixture.page(view) instanceof CgUpdateFragment);
        CgFixture.loaded(view);
        CgFixture.type(view, widgetId, text);
        CgFixture.option(view, R.id.option_save);
        AppDriver.waitUntil("saved", () -> {
            if (ShadowDialog.getLatestDialog() instanceof DialogHelper && ShadowDialog.getLatestDialog().isShowing()) {
                CgFixture.tap(ShadowDialog.getLatestDialog(), "OK");
            }
            return view.isFinishing();
        });
        CgFixture.backTo(frame, CgFixture.lastStarted, view);
    }

    /** The view page's Delete, confirmed: the page closes. */
    private static void delete(FragmentActivity frame, FragmentActivity view) throws Exception {
        CgFixture.popupOption(view, R.id.option_delete);
        CgFixture.tap(AppDriver.messageDialog("the delete confirmation"), view.getString(R.string.abs_system_button_delete));
        AppDriver.waitUntil("deleted", view::isFinishing);
        CgFixture.backTo(frame, CgFixture.lastStarted, view);
    }

    /** Taps the list's row that shows this text and answers the view page it opens. */
    private static FragmentActivity open(ListView list, String text) throws Exception {
        CgFixture.tapRow(list, row(list, text));
        return CgFixture.nextPage();
    }

    /** The list's row that shows this text, as a finger finds it, is shown whole in the list. */
    private static void fits(ListView list, String text) {
        View shown = AppDriver.row(list, text);
        assertNotNull("no row shows " + text, shown);
        assertTrue(text + ": " + shown.getHeight() + " px in a " + list.getHeight() + " px list", shown.getHeight() <= list.getHeight());
    }

    /** The index of the list's row that shows this text. */
    private static int row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount(); i++) {
            if (CgFixture.text(list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list), text) != null) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + text + ":" + dump(list));
    }

    /** The list page's create option opens the app's create page, which the user fills once its record has loaded. */
    private static FragmentActivity create(View listPage) throws Exception {
        View plus = listPage.findViewWithTag("floating_option");
        if (plus.getId() == R.id.option_create) {
            AppDriver.tap(CgFixture.onScreen(plus)); // the page's one option: the + itself
        } else {
            CgFixture.menuOption(listPage, R.id.option_create);
        }
        return CgFixture.loaded(CgFixture.nextPage());
    }

    /** Save with the required fields empty: the page's message, and the page stays. */
    private static void refused(FragmentActivity create) throws Exception {
        CgFixture.option(create, R.id.option_save);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue("required-field message", refused != null && refused.isShowing());
        refused.dismiss();
        assertTrue(!create.isFinishing());
    }

    private static void save(FragmentActivity frame, FragmentActivity create) throws Exception {
        CgFixture.option(create, R.id.option_save);
        AppDriver.waitUntil("saved", create::isFinishing);
        CgFixture.backTo(frame, CgFixture.lastStarted, create);
    }

    /** Picks the item at index of a spinner field. */
    private static void pick(Activity page, String widgetId, int index) {
        View widget = page.findViewById(page.getResources().getIdentifier(widgetId, "id", page.getPackageName()));
        Spinner spinner = CgFixture.onScreen(AppDriver.first(widget, Spinner.class));
        spinner.setSelection(index);
    }
}
