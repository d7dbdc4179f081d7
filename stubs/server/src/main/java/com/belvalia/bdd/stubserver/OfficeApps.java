// Stand-in for the app's server: what the back end of fck and fpk joins and computes on their records.
package com.belvalia.bdd.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fields of fck's and fpk's records that their back end derives on read from the stored
 * records, which their list rows and view pages read:
 * <ul>
 * <li>fck's flow account (FlowAccount): its income, expense, transfers in (transfer) and out
 * (transferOut) summed from the account's cash flows, and its balance, the initial value plus
 * what came in less what went out, each as Money {value, currency}, and its monthBalance, what came
 * in less what went out on the days (recDate) of this month;</li>
 * <li>fck's cash flow stats (CashFlowStat), see stats;</li>
 * <li>fck's cash flow (CashFlow): its account (accountEbo) and category (categoryEbo), the records
 * that its accountOid and categoryOid name, a transfer's accounts (outAccountEbo, inAccountEbo) of its
 * outAccountOid and inAccountOid, and its owner as crm's contact's (below), and a transfer's
 * transferring user (transferUserOid, transferUserMemberEbo) the same way, its maker until another is set;</li>
 * <li>fpk's contact (Contact): fastContactInfo, the first phone number, else the first e-mail
 * address, of its phone and e-mail rows; and its address's formattedString, the address's parts in the
 * order of its country's address format (the postal regions' addrFormat, AddressCalls);</li>
 * <li>gbs's event (Event): its creator (createEventUserOid, the user who made it) with the creator's
 * member name (createEventUserMemberEbo), as crm's contact has its owner;</li>
 * <li>crm's contact (Contact): crossQuery, the text that its list's search box looks in (the
 * query's crossQuery, Contain): its name, title, company, phone and e-mail; and its owner
 * (ownerUserOid, the user who made it until another is set) with the owner's member name
 * (ownerUserMemberEbo);</li>
 * <li>crm's activity (Activity): its contact (contactEbo), the record that its ctcOid names; its
 * type (actType), the mobile type it was made with (mobileActType); and its time (actTime) and, for
 * a type of neither appointment nor task, its description: the appointment's, the task's or the
 * other activity's time and description that the create page filled for that type; its view's
 * Complete task and Incomplete task (btnDisplayMap completeTask, incompleteTask) for a task not yet
 * Completed or one that is.</li>
 * <li>rms's room booking (RoomBookingReq): its room (roomEbo), the record that its roomOid names;</li>
 * <li>hrs's employee (Employee): its department (departmentEbo) and the department's name (deptName), its deputies
 * (deputy1stEbo, deputy2ndEbo, the employees its deputy1stOid and deputy2ndOid name), and its displayPhoto: its
 * photo, else its account's photo; an employee import request (EmpImpReq) is saved Pending (reqState) with its
 * uploaded file's name (reqFileName), its counts empty until it is imported;
 * hrs's department (Department): its employees (employeeList) and how many work in it and the
 * departments under it (empNumIncChild), and the names of its work time slot and calendar (timeSlotName,
 * calListName, of its timeSlotOid and calListOid), and its manager (managerEbo, the employee its managerOid names) and his
 * name (managerNameForUi); hrs's job title (JobTitle): the employees that hold it
 * (employeeList, by their jobTitleOid) and how many they are (empNum); hrs's work time slot
 * (CustWorkTimeSlot): its workHours, the hours of its two slots (slot1Time, slot2Time {start, end}, HH:mm,
 * an end before its start on the next day), its work days (custWorkDay), whether its group has the Clock app
 * (withCcn: ccn among the group's apps, its appCodeList), whose clock times its pages then show and set, and its
 * clock times (see timeSlot); a work time slot and a calendar (CalendarList): the employees and departments it is
 * given to (employeeList, departmentList, by their timeSlotOid or calListOid);</li>
 * <li>lve's employee (HrsEmployee, hrs's as lve keeps it): its deputies (deputy1stOid, deputy2ndOid), which
 * lve's deputy page saves on the employee's leave record (LveEmployee of its empOid), each with the deputy's
 * user (deputy1stUid, of the deputy employee's accountOid) and name (deputy1stName); an employee's leave record
 * (LveEmployee): its deputies (deputy1stEmpEbo, deputy2ndEmpEbo, the lve employees its deputy1stOid and deputy2ndOid name);</li>
 * <li>sft's day entry (DayEntry): its shift type (shiftTypeEbo), the record that its shiftTypeOid
 * names, and its shift (shiftEbo), the row of that type's shiftList that its shiftOid names.</li>
 * <li>bdb's bill (Bill) and its items (billItemList, BillItem): the bill's collector, its maker
 * until another is set (collectUserOid), with the collector's uid and name (collectUserUid,
 * collectUserName, collectUserMemberEbo), which its items share; an item's payer's uid and name (payUserUid,
 * payUserName, payUserMemberEbo) from its payUserOid; the list's batch delete and complete (btnDisplayMap deleteBb,
 * completeBb) apply to a bill not yet Completed.</li>
 * <li>bts's timesheet (Timesheet): its project (projectEbo), the record that its prjOid names, and
 * its totalHours, the work hours of its detail rows (timesheetDetailList) summed.</li>
 * </ul>
 */
final class OfficeApps {

    static final String ACCOUNTS = "fckdweb/FlowAccount";
    static final String FLOWS = "fckdweb/CashFlow";
    static final String CATEGORIES = "fckdweb/Category";
    static final String CONTACTS = "fpkdweb/Contact";
    static final String CRM_CONTACTS = "crmdweb/Contact";
    static final String CRM_ACTIVITIES = "crmdweb/Activity";
    static final String BOOKINGS = "rmsdweb/RoomBookingReq";
    static final String ROOMS = "rmsdweb/Room";
    static final String EMPLOYEES = "hrsdweb/Employee";
    static final String DEPARTMENTS = "hrsdweb/Department";
    static final String JOB_TITLES = "hrsdweb/JobTitle";
    static final String TIME_SLOTS = "hrsdweb/CustWorkTimeSlot";
    static final String CALENDARS = "hrsdweb/CalendarList";
    static final String IMPORTS = "hrsdweb/EmpImpReq";
    static final String LVE_EMPLOYEES = "lvedweb/HrsEmployee";
    static final String DAY_ENTRIES = "sftdweb/DayEntry";
    static final String SHIFT_TYPES = "sftdweb/ShiftType";
    static final String BILLS = "bdbdweb/Bill";
    static final String BILL_ITEMS = "bdbdweb/BillItem";
    static final String TIMESHEETS = "btsdweb/Timesheet";
    static final String PROJECTS = "btsdweb/Project";

    /** An address format's fields (%A ...) and the PostalAddress parts that fill them. */
    private static final Map<String, String> ADDRESS_PARTS = Map.of("A", "streetAddress", "D", "dependentLocality",
            "C", "locality", "S", "adminArea", "Z", "postalCode");
    private static final Pattern ADDRESS_FIELD = Pattern.compile("%(.)");

    private final Records records;
    private final Accounts accounts;
    private final Model model;
    private final Map<String, ObjectNode> postalRegions;

    OfficeApps(StubServer server) {
        this.records = server.records;
        this.accounts = server.accounts;
        this.model = server.model;
        this.postalRegions = server.model.postalRegions;
        records.onRead.add(this::derive);
        // a calendar or job title that hrs's create page makes (it has no state field) is in use (StateEnum Active,
        // its first state) until it is deactivated
        records.onSave.add((bucket, row) -> {
            if ((bucket.equals(CALENDARS) || bucket.equals(JOB_TITLES)) && !row.hasNonNull("state")) {
                row.put("state", "Active");
            }
        });
        // an hrs employee import request, just queued (AsyncStateFsm Pending, its first state), is named by its uploaded file
        records.onSave.add((bucket, row) -> {
            if (bucket.equals(IMPORTS) && !row.hasNonNull("reqState")) {
                row.put("reqState", "Pending");
                row.set("reqFileName", row.path("reqFile").get("fileName"));
            }
        });
        // an fpk contact is reached by a phone or an e-mail: one with neither is refused, as the import refuses it
        records.onSave.add((bucket, row) -> {
            if (bucket.equals(CONTACTS)) {
                ObjectNode contact = row.deepCopy();
                fastContactInfo(contact);
                if (!contact.has("fastContactInfo")) {
                    throw ApiError.badRequest("No phone number or e-mail address");
                }
            }
        });
    }

    private void derive(String bucket, ObjectNode row) {
        switch (bucket) {
            case ACCOUNTS:
                account(row);
                break;
            case FLOWS:
                join(row, "accountOid", ACCOUNTS, "accountEbo");
                join(row, "outAccountOid", ACCOUNTS, "outAccountEbo", "accountOid");
                join(row, "inAccountOid", ACCOUNTS, "inAccountEbo", "accountOid");
                join(row, "categoryOid", CATEGORIES, "categoryEbo");
                owner(row, "ownerUser");
                if (row.path("type").asText().equals("Transfer")) {
                    owner(row, "transferUser");
                }
                break;
            case CONTACTS:
                fastContactInfo(row);
                formattedAddress(row);
                break;
            case GbsCalls.EVENTS:
                owner(row, "createEventUser");
                break;
            case CRM_CONTACTS:
                crossQuery(row);
                owner(row, "ownerUser");
                break;
            case CRM_ACTIVITIES:
                join(row, "ctcOid", CRM_CONTACTS, "contactEbo");
                activity(row);
                break;
            case BOOKINGS:
                join(row, "roomOid", ROOMS, "roomEbo");
                break;
            case EMPLOYEES:
                join(row, "depOid", DEPARTMENTS, "departmentEbo");
                row.put("deptName", row.path("departmentEbo").path("name").asText(null));
                // its deputies and dotted-line manager, each an employee of the group
                for (String fk : new String[] {"deputy1st", "deputy2nd", "dottedLineMgr"}) {
                    row.remove(fk + "Ebo");
                    join(row, fk + "Oid", EMPLOYEES, fk + "Ebo", "empOid");
                }
                Accounts.Account user = accounts.account(row.path("accountOid").asInt());
                if (row.path("photo").isObject()) {
                    row.set("displayPhoto", row.get("photo"));
                } else if (user != null && user.photoUrl != null) {
                    row.putObject("displayPhoto").put("url", user.photoUrl);
                }
                break;
            case DAY_ENTRIES:
                join(row, "shiftTypeOid", SHIFT_TYPES, "shiftTypeEbo");
                for (JsonNode shift : row.path("shiftTypeEbo").path("shiftList")) {
                    if (shift.path("shiftOid").asInt(-1) == row.path("shiftOid").asInt()) {
                        row.set("shiftEbo", shift);
                    }
                }
                break;
            case DEPARTMENTS:
                ArrayNode employees = row.putArray("employeeList");
                for (ObjectNode emp : records.all(EMPLOYEES)) {
                    if (emp.path("depOid").asInt(-1) == row.path("depOid").asInt()) {
                        employees.add(emp);
                    }
                }
                row.put("empNumIncChild", employeesUnder(row.path("depOid").asInt()));
                row.put("timeSlotName", name(TIME_SLOTS, "timeSlotOid", row, "name"));
                row.put("calListName", name(CALENDARS, "calListOid", row, "title"));
                row.remove("managerEbo");
                join(row, "managerOid", EMPLOYEES, "managerEbo", "empOid");
                row.put("managerNameForUi", row.path("managerEbo").path("name").asText(null));
                break;
            case JOB_TITLES:
                ArrayNode holders = row.putArray("employeeList");
                for (ObjectNode emp : records.all(EMPLOYEES)) {
                    if (emp.path("jobTitleOid").asInt(-1) == row.path("jobTitleOid").asInt()) {
                        holders.add(emp);
                    }
                }
                row.put("empNum", holders.size());
                break;
            case TIME_SLOTS:
                row.put("workHours", (minutes(row.path("slot1Time")) + minutes(row.path("slot2Time"))) / 60f);
                ObjectNode group = model.groups.get(row.path("tid").asText());
                row.put("withCcn", group != null && ToolStoreCalls.enabled(group, "ccn"));
                timeSlot(row);
                givenTo(row, "timeSlotOid");
                break;
            case CALENDARS:
                givenTo(row, "calListOid");
                break;
            case LVE_EMPLOYEES:
                deputies(row);
                break;
            case "lvedweb/LveEmployee":
                for (String fk : new String[] {"deputy1st", "deputy2nd"}) {
                    row.remove(fk + "EmpEbo");
                    join(row, fk + "Oid", LVE_EMPLOYEES, fk + "EmpEbo", "empOid");
                }
                break;
            case BILLS:
                bill(row);
                break;
            case BILL_ITEMS:
                user(row, "payUser");
                break;
            case TIMESHEETS:
                join(row, "prjOid", PROJECTS, "projectEbo");
                BigDecimal hours = BigDecimal.ZERO;
                for (JsonNode detail : row.path("timesheetDetailList")) {
                    hours = detail.hasNonNull("workHours") ? hours.add(detail.get("workHours").decimalValue()) : hours;
                }
                row.put("totalHours", hours);
                break;
            default:
                break;
        }
    }

    /** Sums the account's cash flows by their type (CashFlowTypeEnum); a transfer names both accounts. */
    private void account(ObjectNode account) {
        int oid = account.path("accountOid").asInt();
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal expense = BigDecimal.ZERO;
        BigDecimal in = BigDecimal.ZERO;
        BigDecimal out = BigDecimal.ZERO;
        BigDecimal month = BigDecimal.ZERO;
        for (ObjectNode flow : records.all(FLOWS)) {
            BigDecimal amount = money(flow.get("amount"));
            BigDecimal before = income.subtract(expense).add(in).subtract(out);
            boolean own = flow.path("accountOid").asInt(-1) == oid;
            switch (flow.path("type").asText()) {
                case "Income":
                    income = own ? income.add(amount) : income;
                    break;
                case "Expense":
                    expense = own ? expense.add(amount) : expense;
                    break;
                case "TransferIn":
                    in = own ? in.add(amount) : in;
                    break;
                case "TransferOut":
                    out = own ? out.add(amount) : out;
                    break;
                case "Transfer":
                    in = flow.path("inAccountOid").asInt(-1) == oid ? in.add(amount) : in;
                    out = flow.path("outAccountOid").asInt(-1) == oid ? out.add(amount) : out;
                    break;
                default:
                    break;
            }
            if (YearMonth.from(Instant.ofEpochMilli(flow.path("recDate").asLong()).atZone(ZoneId.systemDefault())).equals(YearMonth.now())) {
                month = month.add(income.subtract(expense).add(in).subtract(out)).subtract(before);
            }
        }
        BigDecimal balance = money(account.get("initValue")).add(income).subtract(expense).add(in).subtract(out);
        String currency = account.path("initValue").path("currency").asText(null);
        account.set("income", money(income, currency));
        account.set("expense", money(expense, currency));
        account.set("transfer", money(in, currency));
        account.set("transferOut", money(out, currency));
        account.set("balance", money(balance, currency));
        account.set("monthBalance", money(month, currency));
    }

    /**
     * fck's cash flow stats (CashFlowStat): the flows summed by their type (CashFlowTypeEnum, in its order), each
     * type's total amount (Money {value, currency}) and count (recCnt), keyed by the type (typeEnc).
     */
    static List<ObjectNode> stats(JsonNode flows) {
        List<ObjectNode> stats = new ArrayList<>();
        for (String type : new String[] {"Income", "Expense", "Transfer", "TransferOut", "TransferIn"}) {
            BigDecimal sum = BigDecimal.ZERO;
            String currency = null;
            int count = 0;
            for (JsonNode flow : flows) {
                if (flow.path("type").asText().equals(type)) {
                    sum = sum.add(money(flow.get("amount")));
                    currency = currency != null ? currency : flow.path("amount").path("currency").asText(null);
                    count++;
                }
            }
            if (count > 0) {
                ObjectNode stat = StubServer.JSON.createObjectNode().put("tblName", "CashFlowStat").put("type", type).put("typeEnc", type);
                stat.put("recCnt", count).set("amount", money(sum, currency));
                stats.add(stat);
            }
        }
        return stats;
    }

    /**
     * A work time slot's work days, custWorkDay: the days whose weekday type ({day}WorkType) is WorkDay, as
     * the WeekEnum names of a Bitmap ("Monday,Tuesday"); and its clock times (each an Hhmm, {formatValue}), which
     * follow its slots (the earliest sign-in and the flexible start and end at its first slot's start, the latest
     * sign-out at its last slot's end), but for those that its update page set where the group has the Clock app
     * (withCcn), whose pages show them.
     */
    private static void timeSlot(ObjectNode slot) {
        StringBuilder days = new StringBuilder();
        for (String day : new String[] {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"}) {
            if (slot.path(day.toLowerCase(Locale.ROOT) + "WorkType").asText().equals("WorkDay")) {
                days.append(days.length() > 0 ? "," : "").append(day);
            }
        }
        slot.put("custWorkDay", days.toString());
        JsonNode last = slot.path(slot.hasNonNull("slot2Time") ? "slot2Time" : "slot1Time");
        for (String time : new String[] {"earliestSignInTime", "flexWorkStartTime", "flexWorkEndTime", "latestSignOutTime"}) {
            JsonNode at = time.equals("latestSignOutTime") ? last.get("end") : slot.path("slot1Time").get("start");
            if ((!slot.path("withCcn").asBoolean() || !slot.hasNonNull(time)) && at != null) {
                slot.putObject(time).set("formatValue", at);
            }
        }
    }

    /** The hrs employees and departments whose field (timeSlotOid, calListOid) names the record's key, as employeeList and departmentList. */
    private void givenTo(ObjectNode row, String field) {
        String[][] lists = {{EMPLOYEES, "employeeList"}, {DEPARTMENTS, "departmentList"}};
        for (String[] list : lists) {
            ArrayNode given = row.putArray(list[1]);
            for (ObjectNode other : records.all(list[0])) {
                if (other.path(field).asInt(-1) == row.path(field).asInt() && Records.ofTenant(other, row.path("tid").asText(null))) {
                    given.add(other);
                }
            }
        }
    }

    /** The name (the field nameField) of the record of bucket whose key field the row names, or null. */
    private String name(String bucket, String keyField, ObjectNode row, String nameField) {
        for (ObjectNode other : records.all(bucket)) {
            if (row.hasNonNull(keyField) && other.path(keyField).asInt(-1) == row.get(keyField).asInt()) {
                return other.path(nameField).asText(null);
            }
        }
        return null;
    }

    /** An lve employee's deputies, as its leave record (LveEmployee) names them, with each deputy's user and name. */
    private void deputies(ObjectNode employee) {
        for (ObjectNode leave : records.all("lvedweb/LveEmployee")) {
            if (leave.path("empOid").asInt(-1) != employee.path("empOid").asInt() || !Records.ofTenant(leave, employee.path("tid").asText(null))) {
                continue;
            }
            for (String which : new String[] {"deputy1st", "deputy2nd"}) {
                employee.set(which + "Oid", leave.get(which + "Oid"));
                for (ObjectNode deputy : records.all(LVE_EMPLOYEES)) {
                    if (leave.hasNonNull(which + "Oid") && deputy.path("empOid").asInt(-1) == leave.get(which + "Oid").asInt()) {
                        Accounts.Account user = accounts.account(deputy.path("accountOid").asInt());
                        employee.put(which + "Uid", user == null ? null : user.uid);
                        employee.set(which + "Name", deputy.get("name"));
                    }
                }
            }
        }
    }

    /** The minutes from a slot's start to its end ({start, end} as HH:mm), the end on the next day when before the start; none for no slot. */
    private static int minutes(JsonNode slot) {
        if (!slot.hasNonNull("start") || !slot.hasNonNull("end")) {
            return 0;
        }
        int start = LocalTime.parse(slot.get("start").asText()).toSecondOfDay() / 60;
        int end = LocalTime.parse(slot.get("end").asText()).toSecondOfDay() / 60;
        return end >= start ? end - start : end + 24 * 60 - start;
    }

    /** The employees of a department and of the departments under it. */
    private int employeesUnder(int depOid) {
        int count = 0;
        for (ObjectNode emp : records.all(EMPLOYEES)) {
            count += emp.path("depOid").asInt(-1) == depOid ? 1 : 0;
        }
        for (ObjectNode dep : records.all(DEPARTMENTS)) {
            count += dep.path("parentDepOid").asInt(-1) == depOid ? employeesUnder(dep.path("depOid").asInt()) : 0;
        }
        return count;
    }

    private static BigDecimal money(JsonNode money) {
        return money != null && money.hasNonNull("value") ? money.get("value").decimalValue() : BigDecimal.ZERO;
    }

    private static ObjectNode money(BigDecimal value, String currency) {
        ObjectNode money = StubServer.JSON.createObjectNode();
        money.put("value", value);
        if (currency != null) {
            money.put("currency", currency);
        }
        return money;
    }

    /** Puts the record of the table whose key the field holds under the named field. */
    private void join(ObjectNode row, String keyField, String bucket, String into) {
        join(row, keyField, bucket, into, keyField);
    }

    /** Puts the record of the table whose key (otherKey) the row's field holds under the named field. */
    private void join(ObjectNode row, String keyField, String bucket, String into, String otherKey) {
        JsonNode key = row.get(keyField);
        if (key == null || key.isNull()) {
            return;
        }
        for (ObjectNode other : records.all(bucket)) {
            if (key.asText().equals(other.path(otherKey).asText())) {
                row.set(into, other.deepCopy());
                return;
            }
        }
    }

    private static void fastContactInfo(ObjectNode contact) {
        for (JsonNode phone : contact.path("contactPhoneList")) {
            if (!phone.path("number").path("value").asText().isEmpty()) {
                contact.put("fastContactInfo", phone.path("number").path("value").asText());
                return;
            }
        }
        for (JsonNode email : contact.path("contactEmailList")) {
            if (!email.path("email").path("value").asText().isEmpty()) {
                contact.put("fastContactInfo", email.path("email").path("value").asText());
                return;
            }
        }
    }

    /**
     * The contact's address (contactAddress) as one text: line by line of its country's address format
     * (%n a new line), each field's part, a field's leading text kept only after a part on its line.
     */
    private void formattedAddress(ObjectNode contact) {
        JsonNode address = contact.path("contactAddress");
        if (!address.isObject()) {
            return;
        }
        ObjectNode regions = AddressCalls.regions(postalRegions, address.path("country").asText());
        StringBuilder text = new StringBuilder();
        for (String format : regions.path("addrFormat").asText().split("%n")) {
            StringBuilder line = new StringBuilder();
            Matcher field = ADDRESS_FIELD.matcher(format);
            for (int end = 0; field.find(); end = field.end()) {
                String part = address.path(ADDRESS_PARTS.getOrDefault(field.group(1), "")).asText("");
                if (!part.isEmpty()) {
                    line.append(line.length() > 0 ? format.substring(end, field.start()) : "").append(part);
                }
            }
            if (line.length() > 0) {
                text.append(text.length() > 0 ? "\n" : "").append(line);
            }
        }
        ((ObjectNode) address).put("formattedString", text.toString());
    }

    private void bill(ObjectNode bill) {
        if (!bill.hasNonNull("collectUserOid") && bill.hasNonNull("createUserOid")) {
            bill.set("collectUserOid", bill.get("createUserOid"));
        }
        user(bill, "collectUser");
        boolean open = !bill.path("billStatus").asText().equals("Completed");
        bill.putObject("btnDisplayMap").put("deleteBb", open).put("completeBb", open);
        for (JsonNode item : bill.path("billItemList")) {
            ((ObjectNode) item).set("collectUserOid", bill.get("collectUserOid"));
            user((ObjectNode) item, "collectUser");
            user((ObjectNode) item, "payUser");
        }
    }

    /** The uid and name of the account that the record's {role}Oid names, as {role}Uid and {role}Name, and its member name ({role}MemberEbo). */
    private void user(ObjectNode row, String role) {
        Accounts.Account user = accounts.account(row.path(role + "Oid").asInt());
        if (user != null) {
            row.put(role + "Uid", user.uid);
            row.put(role + "Name", user.nickname);
            row.putObject(role + "MemberEbo").put("dispUserNickname", user.nickname);
        }
    }

    private static void crossQuery(ObjectNode contact) {
        StringBuilder text = new StringBuilder();
        JsonNode name = contact.path("ctcName");
        for (String part : new String[] {name.path("firstName").asText(), name.path("lastName").asText(),
                contact.path("currTitle").asText(), contact.path("currCompany").asText(),
                contact.path("currPhone").path("value").asText(), contact.path("currEmail").asText()}) {
            text.append(part).append(' ');
        }
        contact.put("crossQuery", text.toString().trim());
    }

    /** An activity's type, time and description from the fields its create page fills for its mobile type. */
    private static void activity(ObjectNode act) {
        if (!act.hasNonNull("mobileActType")) {
            return;
        }
        String type = act.get("mobileActType").asText();
        act.put("actType", type);
        String time = type.equals("Appointment") ? "appointmentTime" : type.equals("Task") ? "taskTime" : "otherActTime";
        act.set("actTime", act.get(time));
        if (time.equals("otherActTime")) {
            act.set("description", act.get("otherActDesc"));
        }
        boolean done = act.path("actState").asText().equals("Completed");
        ObjectNode buttons = act.path("btnDisplayMap").isObject() ? (ObjectNode) act.get("btnDisplayMap") : act.putObject("btnDisplayMap");
        buttons.put("completeTask", type.equals("Task") && !done).put("incompleteTask", type.equals("Task") && done);
    }

    /** The user of a role ({role}Oid, the user who made the record until another is set) with the user's member name ({role}MemberEbo). */
    private void owner(ObjectNode row, String role) {
        if (!row.hasNonNull(role + "Oid") && row.hasNonNull("createUserOid")) {
            row.set(role + "Oid", row.get("createUserOid"));
        }
        Accounts.Account owner = accounts.account(row.path(role + "Oid").asInt());
        if (owner != null) {
            row.putObject(role + "MemberEbo").put("dispUserNickname", owner.nickname);
        }
    }
}
