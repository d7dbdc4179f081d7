package com.belvalia.codegen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.AppRunner;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Every app is reachable from its group with its menu (D1): the frame opens the app's menu from
 * webInfo and shows its first list page with the record the server holds for it (D2).
 */
@RunWith(AppRunner.class)
public class CgAppsTest {

    private static final String[] APPS = {"ccn", "hrs", "lvs", "lve", "ers", "pal", "fck", "bdb", "bts", "fpk", "ckn",
            "rfa", "ots", "sft", "org", "crm", "rms", "gbs"};

    /** ccn's clock-in page: a List page in the menu that shows the clock, not its records. */
    private static final String CLOCK_PAGE = "CCN102M";

    /**
     * Apps whose first list page is a page of their own, fed by other calls than the function's
     * query (ccn's employees, hrs's colleagues, lvs's leave overview, bts's timesheet of a day):
     * their menu page is opened only.
     */
    private static final java.util.Set<String> OWN_FIRST_PAGE = java.util.Set.of("ccn", "hrs", "lvs", "bts");

    private static CgFixture fixture;

    @BeforeClass
    public static void startServer() throws Exception {
        fixture = new CgFixture();
        aRecordForEachAppsFirstList();
    }

    @AfterClass
    public static void stopServer() {
        fixture.stop();
    }

    /** The function of the app's first list page in its menu, and that page's menu index. */
    private static final Map<String, String[]> FIRST_LIST = new HashMap<>();

    private static void aRecordForEachAppsFirstList() throws Exception {
        Map<String, String> tables = new HashMap<>();
        for (String line : Files.readAllLines(Path.of("stubs/server/src/main/resources/tables.txt"))) {
            String[] p = line.split(" ");
            if (p[0].equals("F")) {
                tables.put(p[1], p[2]);
            }
        }
        for (String app : APPS) {
            JsonArray menu = fixture.call("ann@example.com", "GET", app + "dweb/api/" + app + "utils/webInfo/" + app + "/Mobile", null,
                    fixture.tid).getAsJsonObject("menuTree").getAsJsonArray("menu");
            for (int i = 0; i < menu.size() && !FIRST_LIST.containsKey(app); i++) {
                JsonObject entry = menu.get(i).getAsJsonObject();
                String page = entry.get("menuUri").getAsString().split("/")[1];
                String function = entry.get("functionCode").getAsString();
                if (page.startsWith("List") && tables.containsKey(function) && !function.equals(CLOCK_PAGE)) {
                    FIRST_LIST.put(app, new String[] {function, String.valueOf(i)});
                    // as the function's create page saves it
                    fixture.record("ann@example.com", app, function, "Create" + page.substring(4),
                            "{\"tblName\":\"" + tables.get(function) + "\"}");
                }
            }
        }
    }

    /**
     * Ann opens each app from her group as its dashboard row does: the frame shows the app's menu
     * and its first list page with the record the server holds.
     */
    @Test
    public void everyAppOpensItsMenuAndFirstList() throws Exception {
        Activity main = fixture.login("ann@example.com");
        List<String> failed = new ArrayList<>();
        for (String app : APPS) {
            try {
                FragmentActivity frame = CgFixture.openApp(main, fixture.tid, app, Integer.parseInt(FIRST_LIST.get(app)[1]));
                try {
                    if (!OWN_FIRST_PAGE.contains(app)) {
                        CgFixture.rows(CgFixture.page(frame).getView(), 1);
                    }
                } finally {
                    CgFixture.close(frame);
                }
            } catch (Exception | AssertionError e) {
                failed.add(app + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
