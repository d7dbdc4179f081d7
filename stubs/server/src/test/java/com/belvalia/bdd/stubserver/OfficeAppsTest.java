// Stand-in for the app's server: the test of what fck's and fpk's records derive on read.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OfficeAppsTest {

    private StubServer server;
    private String root;
    private String ann;
    private final HttpClient client = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        server = StubServer.start(0, null);
        root = "http://127.0.0.1:" + server.port() + "/";
        String acc = "bdddweb/api/dweb/BDD771M/";
        call("POST", acc + "emailSignUp2", "{\"email\":\"ann@example.com\",\"password\":\"pw\"}");
        call("PUT", acc + "emailVerify2", "{\"email\":\"ann@example.com\",\"verifyCode\":\"" + server.verificationCode("ann@example.com") + "\"}");
        HttpRequest setup = HttpRequest.newBuilder(URI.create(root + acc + "setupProfile")).header("Content-Type", "multipart/form-data; boundary=xyz")
                .POST(HttpRequest.BodyPublishers.ofString("--xyz\r\nContent-Disposition: form-data; name=\"profileData\"\r\n\r\n"
                        + "{\"email\":\"ann@example.com\",\"password\":\"pw\",\"nickname\":\"Ann\"}\r\n--xyz--\r\n")).build();
        assertEquals(200, client.send(setup, HttpResponse.BodyHandlers.ofString()).statusCode());
        ann = call("POST", acc + "memberLogin", "{\"loginId\":\"ann@example.com\",\"password\":\"pw\"}").get("sessionId").asText();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonNode call(String method, String path, String json) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(root + path))
                .method(method, HttpRequest.BodyPublishers.ofString(json)).header("Content-Type", "application/json")
                .header("tenant_id", "11111111");
        if (ann != null) {
            b.header("session_id", ann);
        }
        HttpResponse<String> r = client.send(b.build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(r.body(), 200, r.statusCode());
        return StubServer.JSON.readTree(r.body());
    }

    /**
     * Two accounts, a category, an income (the income page's, FCK121M) and an expense (the expense
     * page's, FCK100M, which send no type) on the first and a transfer between them: the accounts
     * list with their sums and balances, the first's month balance the income of today's, a cash flow with
     * its account, category and its maker as its owner; a transfer to a user (FCK101M), its maker as who transfers.
     */
    @Test
    public void accountsSumTheirCashFlowsAndFlowsJoinTheirAccount() throws Exception {
        String fck = "fckdweb/api/dweb/";
        int wallet = call("POST", fck + "FCK105M/saveFromCreate105M4/", "{\"tblName\":\"FlowAccount\",\"name\":\"Wallet\","
                + "\"initValue\":{\"value\":100,\"currency\":\"USD\"}}").get("accountOid").asInt();
        int bank = call("POST", fck + "FCK105M/saveFromCreate105M4/", "{\"tblName\":\"FlowAccount\",\"name\":\"Bank\"}").get("accountOid").asInt();
        int food = call("POST", fck + "FCK104M/saveFromCreate104M4/", "{\"tblName\":\"Category\",\"name\":\"Food\","
                + "\"categoryType\":\"Expense\"}").get("categoryOid").asInt();
        String flow = fck + "FCK100M/saveFromCreate100M4/";
        call("POST", fck + "FCK121M/saveFromCreate121M4/", "{\"tblName\":\"CashFlow\",\"accountOid\":" + wallet + ",\"amount\":{\"value\":50},"
                + "\"recDate\":" + System.currentTimeMillis() + "}");
        call("POST", flow, "{\"tblName\":\"CashFlow\",\"accountOid\":" + wallet + ",\"categoryOid\":" + food
                + ",\"amount\":{\"value\":30}}");
        call("POST", fck + "FCK122M/saveFromCreate122M4/", "{\"tblName\":\"CashFlow\",\"type\":\"Transfer\",\"outAccountOid\":" + wallet
                + ",\"inAccountOid\":" + bank + ",\"amount\":{\"value\":20}}");

        JsonNode accounts = call("POST", fck + "FCK105M/queryFromQuery105M1/", "{}").get("list");
        assertEquals("100 + 50 - 30 - 20", 100, accounts.get(0).path("balance").path("value").asInt());
        assertEquals(20, accounts.get(0).path("transferOut").path("value").asInt());
        assertEquals("today's income; the others have no day of this month", 50, accounts.get(0).path("monthBalance").path("value").asInt());
        assertEquals(20, accounts.get(1).path("balance").path("value").asInt());
        JsonNode expense = call("POST", fck + "FCK100M/queryFromQuery100M1/", "{\"type\":\"Expense\"}").get("list").get(0);
        assertEquals("Wallet", expense.path("accountEbo").path("name").asText());
        assertEquals("Food", expense.path("categoryEbo").path("name").asText());
        assertEquals("Ann", expense.path("ownerUserMemberEbo").path("dispUserNickname").asText());
        call("POST", fck + "FCK101M/saveFromCreate101M4/", "{\"tblName\":\"CashFlow\",\"type\":\"Transfer\",\"transfereeUserOid\":2,\"amount\":{\"value\":5}}");
        JsonNode gift = call("POST", fck + "FCK101M/queryFromQuery101M1/", "{\"type\":\"Transfer\"}").get("list");
        assertEquals("the maker transfers", "Ann", gift.get(gift.size() - 1).path("transferUserMemberEbo").path("dispUserNickname").asText());
        assertFalse(expense.has("transferUserOid"));
    }

    /** A contact's list row shows its first phone number, else its first e-mail address; a contact with neither is refused. */
    @Test
    public void contactsShowTheirFirstPhoneElseEmail() throws Exception {
        String save = "fpkdweb/api/dweb/FPK101M/saveFromCreate101M3/";
        call("POST", save, "{\"tblName\":\"Contact\",\"contactName\":\"Lina\",\"contactPhoneList\":[{\"number\":{\"value\":\"+12015550123\"}}],"
                + "\"contactEmailList\":[{\"email\":{\"value\":\"lina@example.com\"}}]}");
        call("POST", save, "{\"tblName\":\"Contact\",\"contactName\":\"Omar\",\"contactEmailList\":[{\"email\":{\"value\":\"omar@example.com\"}}]}");
        JsonNode contacts = call("POST", "fpkdweb/api/dweb/FPK101M/queryFromQuery101M1/", "{}").get("list");
        assertEquals("+12015550123", contacts.get(0).path("fastContactInfo").asText());
        assertEquals("omar@example.com", contacts.get(1).path("fastContactInfo").asText());
        // one with neither, or with a blank row only, is refused
        HttpResponse<String> refused = client.send(HttpRequest.newBuilder(URI.create(root + save)).header("Content-Type", "application/json")
                .header("tenant_id", "11111111").header("session_id", ann).POST(HttpRequest.BodyPublishers.ofString(
                "{\"tblName\":\"Contact\",\"contactName\":\"Pia\",\"contactEmailList\":[{\"email\":{\"value\":\"\"}}]}")).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(refused.body(), 400, refused.statusCode());
        assertEquals(2, call("POST", "fpkdweb/api/dweb/FPK101M/queryFromQuery101M1/", "{}").get("list").size());
    }

    /**
     * An fpk contact's address reads as one text in the order of its country's address format (the
     * stand-in's US one: the street, then the city, state and postal code), a part left out with its comma;
     * one of a country with no format of its own in the generic one.
     */
    @Test
    public void contactsAddressReadsInItsCountrysFormat() throws Exception {
        String save = "fpkdweb/api/dweb/FPK101M/saveFromCreate101M3/";
        call("POST", save, "{\"tblName\":\"Contact\",\"contactName\":\"Lina\",\"contactPhoneList\":[{\"number\":{\"value\":\"+12015550123\"}}],\"contactAddress\":{\"country\":\"US\","
                + "\"streetAddress\":\"1 Main St\",\"locality\":\"Springfield\",\"adminArea\":\"Illinois\",\"postalCode\":\"62701\"}}");
        call("POST", save, "{\"tblName\":\"Contact\",\"contactName\":\"Omar\",\"contactPhoneList\":[{\"number\":{\"value\":\"+12015550123\"}}],\"contactAddress\":{\"country\":\"US\","
                + "\"locality\":\"Austin\",\"postalCode\":\"73301\"}}");
        call("POST", save, "{\"tblName\":\"Contact\",\"contactName\":\"Ola\",\"contactPhoneList\":[{\"number\":{\"value\":\"+12015550123\"}}],\"contactAddress\":{\"country\":\"NO\","
                + "\"streetAddress\":\"Storgata 1\",\"locality\":\"Oslo\",\"postalCode\":\"0155\"}}");
        JsonNode contacts = call("POST", "fpkdweb/api/dweb/FPK101M/queryFromQuery101M1/", "{}").get("list");
        assertEquals("1 Main St\nSpringfield, Illinois 62701", contacts.get(0).path("contactAddress").path("formattedString").asText());
        assertEquals("Austin 73301", contacts.get(1).path("contactAddress").path("formattedString").asText());
        assertEquals("Storgata 1\n0155 Oslo", contacts.get(2).path("contactAddress").path("formattedString").asText());
    }

    /**
     * Contacts picked in the phone's contacts: fpk's import stores each with a phone or e-mail as its create page
     * stores one (its phone and e-mail rows), and answers one with neither as not imported; crm's stores each.
     */
    @Test
    public void contactsImportedFromThePhone() throws Exception {
        JsonNode answer = call("POST", "fpkdweb/api/dweb/FPK101M/batchCreateFromMobile", "{\"dataList\":[{\"contactName\":\"Ola\","
                + "\"phoneStrList\":[{\"number\":\"+4722123456\",\"phoneType\":\"Mobile\"}],\"emailStrList\":[{\"email\":\"ola@example.com\","
                + "\"emailType\":\"Private\"}]},{\"contactName\":\"Nobody\"}]}").get("list");
        assertTrue(answer.get(0).get("isImportSucesses").asBoolean());
        assertFalse(answer.get(1).get("isImportSucesses").asBoolean());
        assertEquals(1, answer.get(1).get("importErrorMsg").size());
        JsonNode ola = call("POST", "fpkdweb/api/dweb/FPK101M/queryFromQuery101M1/", "{}").get("list");
        assertEquals(1, ola.size());
        assertEquals("+4722123456", ola.get(0).path("fastContactInfo").asText());
        assertEquals("ola@example.com", ola.get(0).path("contactEmailList").get(0).path("email").path("value").asText());
        call("POST", "crmdweb/api/dweb/CRM501M/batchCreateFromMobile", "{\"dataList\":[{\"ctcName\":{\"firstName\":\"Ola\",\"lastName\":\"Nordmann\"},"
                + "\"currCompany\":\"Fjord\",\"currPhone\":{\"value\":\"+4722123456\"}}]}");
        assertEquals("Fjord", call("POST", "crmdweb/api/dweb/CRM501M/queryFromQuery501M1/", "{\"crossQuery\":\"Nordmann\",\"crossQueryOper\":\"Contain\"}")
                .get("list").get(0).path("currCompany").asText());
    }

    /** A gbs event names its creator, who made it, with the creator's member name. */
    @Test
    public void eventsNameTheirCreator() throws Exception {
        JsonNode event = call("POST", "gbsdweb/api/dweb/GBS252M/saveFromCreate252M3/", "{\"tblName\":\"Event\",\"eventTopic\":\"Rice\"}");
        JsonNode read = call("GET", "gbsdweb/api/dweb/GBS252M/viewFromList252M2/" + event.get("eventOidEnc").asText() + "/", "");
        assertEquals(event.get("createUserOid").asInt(), read.get("createEventUserOid").asInt());
        assertEquals("Ann", read.get("createEventUserMemberEbo").get("dispUserNickname").asText());
    }

    /** fpk's phone and e-mail lists (FpkCalls): the contacts' rows with their contact; the search box's contactSqb picks the contacts. */
    @Test
    public void fpkListsTheContactsPhonesAndEmails() throws Exception {
        String save = "fpkdweb/api/dweb/FPK101M/saveFromCreate101M3/";
        call("POST", save, "{\"tblName\":\"Contact\",\"contactName\":\"Lina\",\"contactPhoneList\":[{\"number\":{\"value\":\"+12015550123\"}},"
                + "{\"number\":{\"value\":\"+12015550125\"}}],\"contactEmailList\":[{\"email\":{\"value\":\"lina@example.com\"}}]}");
        call("POST", save, "{\"tblName\":\"Contact\",\"contactName\":\"Omar\",\"contactPhoneList\":[{\"number\":{\"value\":\"+12015550124\"}}]}");
        JsonNode phones = call("POST", "fpkdweb/api/dweb/FPK121M/queryFromQuery121M1/", "{}").get("list");
        assertEquals(3, phones.size());
        assertEquals("Omar", phones.get(2).path("contactEbo").path("contactName").asText());
        assertEquals(phones.get(2).path("contactEbo").path("contactOid").asInt(), phones.get(2).path("contactOid").asInt());
        assertEquals(2, call("POST", "fpkdweb/api/dweb/FPK121M/queryFromQuery121M1/",
                "{\"contactSqb\":{\"contactName\":\"lin\",\"contactNameOper\":\"Contain\"}}").get("list").size());
        JsonNode emails = call("POST", "fpkdweb/api/dweb/FPK131M/queryFromQuery131M1/", "{}").get("list");
        assertEquals(1, emails.size());
        assertEquals("lina@example.com", emails.get(0).path("email").path("value").asText());
    }

    /** crm's search box looks in a contact's name and company (crossQuery, Contain); its maker owns a contact. */
    @Test
    public void crmSearchLooksInNameAndCompany() throws Exception {
        String crm = "crmdweb/api/dweb/CRM501M/";
        call("POST", crm + "saveFromCreate501M4/", "{\"tblName\":\"Contact\",\"ctcName\":{\"firstName\":\"Lina\",\"lastName\":\"Park\"}}");
        call("POST", crm + "saveFromCreate501M4/", "{\"tblName\":\"Contact\",\"ctcName\":{\"firstName\":\"Omar\"},\"currCompany\":\"Acme\"}");
        assertEquals(1, call("POST", crm + "queryFromQuery501M1/", "{\"crossQuery\":\"Park\",\"crossQueryOper\":\"Contain\"}").get("totalRecs").asInt());
        assertEquals("Omar", call("POST", crm + "queryFromQuery501M1/", "{\"crossQuery\":\"Acme\",\"crossQueryOper\":\"Contain\"}")
                .get("list").get(0).path("ctcName").path("firstName").asText());
        JsonNode lina = call("POST", crm + "queryFromQuery501M1/", "{}").get("list").get(0);
        assertEquals(lina.path("createUserOid").asInt(), lina.path("ownerUserOid").asInt());
        assertEquals("Ann", lina.path("ownerUserMemberEbo").path("dispUserNickname").asText());
    }

    /** A crm activity as its create page saves it: listed with its contact, its type, and its type's time and description. */
    @Test
    public void crmActivitiesJoinTheirContactAndTakeTheirTypesTime() throws Exception {
        String crm = "crmdweb/api/dweb/";
        int lina = call("POST", crm + "CRM501M/saveFromCreate501M4/", "{\"tblName\":\"Contact\",\"ctcName\":{\"firstName\":\"Lina\"}}").get("ctcOid").asInt();
        call("POST", crm + "CRM503M/saveFromCreate503M4/", "{\"tblName\":\"Activity\",\"ctcOid\":" + lina + ",\"mobileActType\":\"Call\","
                + "\"otherActTime\":4102444800000,\"otherActDesc\":\"Spring order\",\"taskTime\":1700000000000}");
        call("POST", crm + "CRM503M/saveFromCreate503M4/", "{\"tblName\":\"Activity\",\"ctcOid\":" + lina + ",\"mobileActType\":\"Task\","
                + "\"otherActTime\":4102444800000,\"taskTime\":1700000000000}");
        JsonNode acts = call("POST", crm + "CRM504M/queryFromQuery504M1/", "{\"ctcOid\":" + lina + "}").get("list");
        assertEquals("Lina", acts.get(0).path("contactEbo").path("ctcName").path("firstName").asText());
        assertEquals("Call", acts.get(0).path("actType").asText());
        assertEquals(4102444800000L, acts.get(0).path("actTime").asLong());
        assertEquals("Spring order", acts.get(0).path("description").asText());
        assertEquals(1700000000000L, acts.get(1).path("actTime").asLong());
        // CrmCalls: the call, yet to come, is upcoming (503M); the task, gone by, past (502M)
        assertEquals("Call", call("POST", crm + "CRM503M/queryFromQuery503M1/", "{}").get("list").get(0).path("actType").asText());
        assertEquals(1, call("POST", crm + "CRM503M/queryFromQuery503M1/", "{}").get("totalRecs").asInt());
        assertEquals("Task", call("POST", crm + "CRM502M/queryFromQuery502M1/", "{}").get("list").get(0).path("actType").asText());
        assertEquals(1, call("POST", crm + "CRM502M/queryFromQuery502M1/", "{}").get("totalRecs").asInt());
        // a query page's time range, the task's day (its first and last day at midnight): the task only
        JsonNode day = call("POST", crm + "CRM504M/queryFromQuery504M1/", "{\"actTimeRangeFrom\":1699920000000,\"actTimeRangeTo\":1699920000000}");
        assertEquals(1, day.get("totalRecs").asInt());
        assertEquals("Task", day.get("list").get(0).path("actType").asText());
        // the task's Complete task: Completed, and it offers Incomplete task instead; a call offers neither
        assertTrue(acts.get(1).path("btnDisplayMap").path("completeTask").asBoolean());
        assertEquals(false, acts.get(0).path("btnDisplayMap").path("completeTask").asBoolean(true));
        JsonNode done = call("PUT", crm + "CRM502M/completeTaskFromView502M3/" + acts.get(1).path("actOidEnc").asText() + "/", "{}");
        assertEquals("Completed", done.path("actState").asText());
        assertTrue(done.path("btnDisplayMap").path("incompleteTask").asBoolean());
        // an activity page's contact suggestions: the contacts by their name's text
        call("POST", crm + "CRM501M/saveFromCreate501M4/", "{\"tblName\":\"Contact\",\"ctcName\":{\"firstName\":\"Omar\",\"lastName\":\"Reyes\"}}");
        JsonNode named = call("GET", crm + "CRM502M/Create502M4/fk/contacts/suggest/Label?query=rey", "");
        assertEquals(1, named.size());
        assertEquals("Omar Reyes", named.get(0).path("label").asText());
    }

    @Test
    public void dayEntriesJoinTheirShiftTypeAndShift() throws Exception {
        String sft = "sftdweb/api/dweb/";
        int type = call("POST", sft + "SFT102M/saveFromCreate102M4/", "{\"tblName\":\"ShiftType\",\"name\":\"Opening\",\"shiftList\":["
                + "{\"shiftOid\":1,\"shiftName\":\"Dawn\"},{\"shiftOid\":2,\"shiftName\":\"Noon\"}]}").get("shiftTypeOid").asInt();
        call("POST", sft + "SFT101M/saveFromCreate101M4/", "{\"tblName\":\"DayEntry\",\"shiftTypeOid\":" + type + ",\"shiftOid\":2}");
        JsonNode entry = call("POST", sft + "SFT101M/queryFromQuery101M1/", "{}").get("list").get(0);
        assertEquals("Opening", entry.get("shiftTypeEbo").get("name").asText());
        assertEquals("Noon", entry.get("shiftEbo").get("shiftName").asText());
    }

    /** A shift type saved as sft's create page sends it: a row with no key or colour gets the next shiftOid (not deleted) and a colour not taken; the picked members become its member rows. */
    @Test
    public void savedShiftTypesGiveTheirRowsKeysColoursAndMembers() throws Exception {
        JsonNode type = call("POST", "sftdweb/api/dweb/SFT102M/saveFromCreate102M4/", "{\"tblName\":\"ShiftType\",\"name\":\"Opening\",\"memberUidList\":[\"lina\"],"
                + "\"shiftList\":[{\"shiftOid\":3,\"shiftName\":\"Dawn\",\"color\":{\"hexValue\":\"FFBD5FFF\"}},{\"shiftName\":\"Noon\"}]}");
        assertEquals(4, type.get("shiftList").get(1).get("shiftOid").asInt());
        assertEquals(false, type.get("shiftList").get(1).get("deleted").asBoolean(true));
        assertEquals("1DC575FF", type.get("shiftList").get(1).get("color").get("hexValue").asText());
        assertEquals("lina", type.get("shiftTypeMbrList").get(0).get("uid").asText());
    }

    /** Ann schedules herself on the Dawn shift on a day of the Opening type: the day's calendar lists her on it, its day entry has the shift's hours and her name, its day shift lists her, and the Off action takes her off. */
    @Test
    public void scheduleStoresAMembersDayEntries() throws Exception {
        String sft = "sftdweb/api/dweb/";
        String annUid = call("GET", "bdddweb/api/dweb/BDD750M/findMyUserIdInfo", "").get("uid").asText();
        int type = call("POST", sft + "SFT102M/saveFromCreate102M4/", "{\"tblName\":\"ShiftType\",\"name\":\"Opening\",\"shiftList\":"
                + "[{\"shiftOid\":1,\"shiftName\":\"Dawn\",\"range\":{\"start\":\"06:00\",\"end\":\"14:00\"}}],\"shiftTypeMbrList\":[{\"uid\":\"" + annUid + "\"}]}").get("shiftTypeOid").asInt();
        assertEquals(1, call("POST", sft + "SFT101M/listMemberShiftType", "{\"memberUid\":\"" + annUid + "\"}").size());
        assertEquals(type, call("POST", sft + "SFT101M/listAllShiftType", "").get(0).get("shiftList").get(0).get("shiftTypeOid").asInt());
        assertEquals(0, call("POST", sft + "SFT101M/listMemberShiftType", "{\"memberUid\":\"lina\"}").size());
        long day = new GregorianCalendar(2026, 11, 3, 9, 30).getTimeInMillis();
        String schedule = "{\"shiftTypeOid\":" + type + ",\"scheduleDataList\":[{\"shiftOid\":1,\"dateRange\":{\"start\":" + day + ",\"end\":" + day + "},"
                + "\"memberUidList\":[\"" + annUid + "\"],\"action\":\"%s\"}]}";
        call("POST", sft + "SFT101M/schedule", String.format(schedule, "On"));
        String month = "{\"shiftTypeOid\":" + type + ",\"dateRange\":{\"start\":" + new GregorianCalendar(2026, 11, 1, 9, 30).getTimeInMillis()
                + ",\"end\":" + new GregorianCalendar(2026, 11, 31, 9, 30).getTimeInMillis() + "}}";
        JsonNode days = call("POST", sft + "SFT101M/listCalendar", month);
        assertEquals(31, days.size());
        assertEquals(annUid, days.get(2).get("dayShiftList").get(0).get("memberUidList").get(0).asText());
        assertEquals("Dawn", days.get(2).get("dayShiftList").get(0).get("shiftName").asText());
        assertEquals(annUid, days.get(3).get("offMemberUidList").get(0).asText());
        JsonNode entry = call("POST", sft + "SFT101M/queryFromQuery101M1/", "{}").get("list").get(0);
        assertEquals("06:00", entry.path("range").path("start").asText());
        assertEquals("Ann", entry.path("userName").asText());
        // the day's Dawn is a day shift of its own (SFT104M), with Ann on it, which the calendar's day names
        JsonNode dayShift = call("POST", sft + "SFT104M/queryFromQuery104M1/", "{}").get("list").get(0);
        assertEquals(annUid, dayShift.path("memberUidList").get(0).asText());
        assertEquals("Dawn", dayShift.path("shiftEbo").path("shiftName").asText());
        assertEquals(dayShift.get("dayShiftOid"), days.get(2).get("dayShiftList").get(0).get("dayShiftOid"));
        // its view page may change its members for the group's owner and admins only
        String view = sft + "SFT104M/viewFromList104M2/" + dayShift.get("dayShiftOid").asText() + "/";
        assertEquals(false, call("GET", view, "").get("isAdmin").asBoolean(true));
        server.model.groupMembers.put("11111111", new HashMap<>(Map.of(server.accounts.find("ann@example.com").userOid, "Owner")));
        assertTrue(call("GET", view, "").get("isAdmin").asBoolean());
        // its picker, replacing its members with none, keeps it for an admin to select workers
        call("POST", sft + "SFT101M/schedule", String.format(schedule, "Replace").replace("\"" + annUid + "\"", ""));
        assertEquals(0, call("GET", view, "").get("memberCnt").asInt(-1));
        call("POST", sft + "SFT101M/schedule", String.format(schedule, "Off"));
        assertEquals(0, call("POST", sft + "SFT101M/listCalendar", month).get(2).get("dayShiftList").size());
        assertEquals(0, call("POST", sft + "SFT104M/queryFromQuery104M1/", "{}").get("totalRecs").asInt());
    }

    /** A bill's maker collects it, by uid (its list row names the collector), and may batch-delete it while open; its items are its reverse foreign-key list. */
    @Test
    public void billsNameTheirCollectorAndListTheirItems() throws Exception {
        String bdb = "bdbdweb/api/dweb/BDB500M/";
        Accounts.Account annAccount = server.accounts.find("ann@example.com");
        JsonNode bill = call("POST", bdb + "saveFromCreate500M4/", "{\"tblName\":\"Bill\",\"subject\":\"Dinner\",\"billItemList\":"
                + "[{\"tblName\":\"BillItem\",\"subject\":\"Food\",\"payUserOid\":" + annAccount.userOid + "}]}");
        JsonNode listed = call("POST", bdb + "queryFromQuery500M1/", "{}").get("list").get(0);
        assertEquals(annAccount.uid, listed.path("collectUserUid").asText());
        assertEquals("Ann", listed.path("billItemList").get(0).path("payUserName").asText());
        assertTrue(listed.path("btnDisplayMap").path("deleteBb").asBoolean()); // not yet Completed
        assertEquals("Food", call("GET", bdb + "List500M10/reverse/fk/billItems/" + bill.get("billOid").asText() + "/", "").get(0).path("subject").asText());
    }

    /**
     * A job title counts the employees that hold it (its view's empNum) and lists them (its reverse foreign-key
     * list); a work time slot's hours are its two slots', the second past midnight, its work days those of its
     * WorkDay types, its clock times from its first slot's start to its last slot's end; in a group without the Clock
     * app, whose pages hide them, they follow a moved slot, which its update's answer counts.
     */
    @Test
    public void jobTitlesListTheirEmployeesAndTimeSlotsSumTheirHours() throws Exception {
        String hrs = "hrsdweb/api/dweb/";
        JsonNode made = call("POST", hrs + "HRS760M/saveFromCreate760M3/", "{\"tblName\":\"JobTitle\",\"jobTitleName\":\"Clerk\"}");
        // in use, as its create page, which has no state, makes it
        assertEquals("Active", made.path("state").asText());
        String clerk = made.get("jobTitleOid").asText();
        call("POST", hrs + "HRS720M/saveFromCreate720M4/", "{\"tblName\":\"Employee\",\"name\":\"Lina\",\"jobTitleOid\":" + clerk + "}");
        call("POST", hrs + "HRS720M/saveFromCreate720M4/", "{\"tblName\":\"Employee\",\"name\":\"Omar\"}");
        assertEquals(1, call("GET", hrs + "HRS760M/viewFromList760M2/" + clerk + "/", "").path("empNum").asInt());
        JsonNode holders = call("GET", hrs + "HRS760M/List760M11/reverse/fk/employees/" + clerk + "/", "");
        assertEquals(1, holders.size());
        assertEquals("Lina", holders.get(0).path("name").asText());
        String slot = call("POST", hrs + "HRS780M/saveFromCreate780M4/", "{\"tblName\":\"CustWorkTimeSlot\",\"slot1Time\":{\"start\":\"08:00\",\"end\":\"12:00\"},"
                + "\"slot2Time\":{\"start\":\"22:30\",\"end\":\"02:00\"},\"mondayWorkType\":\"WorkDay\",\"tuesdayWorkType\":\"RestDay\","
                + "\"fridayWorkType\":\"WorkDay\"}").get("timeSlotOid").asText();
        JsonNode read = call("GET", hrs + "HRS780M/viewFromList780M2/" + slot + "/", "");
        assertEquals(7.5, read.path("workHours").asDouble(), 0);
        assertEquals("Monday,Friday", read.path("custWorkDay").asText());
        assertEquals("08:00", read.path("earliestSignInTime").path("formatValue").asText());
        assertEquals("02:00", read.path("latestSignOutTime").path("formatValue").asText());
        ((ObjectNode) read).putObject("slot2Time").put("start", "13:00").put("end", "18:00");
        JsonNode saved = call("PUT", hrs + "HRS780M/saveFromUpdate780M5/" + slot + "/", read.toString());
        assertEquals(9, saved.path("workHours").asDouble(), 0);
        assertEquals("18:00", saved.path("latestSignOutTime").path("formatValue").asText());
    }

    /** lve's employee list names each employee's deputies that its deputy page saved on the employee's leave record, with their users. */
    @Test
    public void lveEmployeesNameTheirDeputies() throws Exception {
        String lve = "lvedweb/api/dweb/";
        int annOid = call("GET", "bdddweb/api/dweb/BDD771M/getUserData", "").get("userOid").asInt();
        call("POST", lve + "LVE006M/saveFromCreate006M4/", "{\"tblName\":\"HrsEmployee\",\"name\":\"Ann\",\"empOid\":7,\"accountOid\":" + annOid + "}");
        call("POST", lve + "LVE006M/saveFromCreate006M4/", "{\"tblName\":\"HrsEmployee\",\"name\":\"Bob\",\"empOid\":8}");
        call("POST", lve + "LVE007M/saveFromCreate007M4/", "{\"tblName\":\"LveEmployee\",\"empOid\":8,\"deputy1stOid\":7}");
        JsonNode bob = call("POST", lve + "LVE006M/queryFromQuery006M1/", "{}").get("list").get(1);
        assertEquals(7, bob.path("deputy1stOid").asInt());
        assertEquals("Ann", bob.path("deputy1stName").asText());
        assertEquals(call("GET", "bdddweb/api/dweb/BDD771M/getUserData", "").get("uid").asText(), bob.path("deputy1stUid").asText());
    }

    /** A timesheet lists with its project and the hours of its rows summed. */
    @Test
    public void timesheetsJoinTheirProjectAndSumTheirHours() throws Exception {
        String bts = "btsdweb/api/dweb/";
        String prj = call("POST", bts + "BTS102M/saveFromCreate102M4/", "{\"tblName\":\"Project\",\"prjName\":\"Harbor\"}").get("prjOid").asText();
        call("POST", bts + "BTS101M/saveFromCreate101M4/", "{\"tblName\":\"Timesheet\",\"prjOid\":" + prj
                + ",\"timesheetDetailList\":[{\"workHours\":6},{\"workHours\":1.5}]}");
        JsonNode sheet = call("POST", bts + "BTS101M/queryFromQuery101M1/", "{}").get("list").get(0);
        assertEquals("Harbor", sheet.path("projectEbo").path("prjName").asText());
        assertEquals(7.5, sheet.path("totalHours").asDouble(), 0);
    }
}
