/* Part of the backend stand-in: customer service (complaint types and cases with their answers), the notification
 * centre (push and product push messages, emails, text messages), and their pages. */
package com.lorsara.salse.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.lorsara.salse.stubs.backend.BackendStandIn.INVALID_USER;
import static com.lorsara.salse.stubs.backend.BackendStandIn.SUCCESS;
import static com.lorsara.salse.stubs.backend.BackendStandIn.envelope;

final class Services {
    private static final String REFUSED = "13";
    private static final String LOG_IN_AGAIN = "Please log in again.";
    /** Rows of a notification list page (the app asks by page alone). */
    private static final int PAGE_SIZE = 10;

    private final BackendStandIn b;

    Services(BackendStandIn b) {
        this.b = b;
        b.serve("EC_MemberComplainTypes", this::complaintTypes);
        b.serve("EC_MemberComplainNew", this::newComplaint);
        b.serve("EC_MemberComplainList", this::complaintList);
        b.serve("EC_MemberComplainDetail", this::complaintDetail);
        b.serve("EC_PushMsgList", r -> messageList(r, "messages", "push"));
        b.serve("EC_PrdPushMsgList", r -> messageList(r, "messages", "product"));
        b.serve("EC_MemberEmailList", r -> messageList(r, "emails", null));
        b.serve("EC_MemberSmsList", r -> messageList(r, "textMessages", null));
        b.serve("EC_PushMsgUpdate", r -> updateMessage(r, "messages"));
        b.serve("EC_MemberEmailDelete", r -> updateMessage(r, "emails"));
    }

    // ---- customer service ----

    /** The member form's types (type "member"), else an order question's. */
    private JsonObject complaintTypes(BackendStandIn.Request r) {
        JsonObject o = envelope(SUCCESS, "");
        o.add("ComplainTypes", types(r).deepCopy());
        return o;
    }

    private JsonArray types(BackendStandIn.Request r) {
        return b.seed.getAsJsonObject("complaintTypes").getAsJsonArray("member".equals(r.field("type")) ? "member" : "order");
    }

    /** Records a case of the member's: a known detail code of the type and a text are needed. */
    private JsonObject newComplaint(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, LOG_IN_AGAIN);
        String detailName = null;
        for (String list : new String[]{"member", "order"})
            for (JsonElement t : b.seed.getAsJsonObject("complaintTypes").getAsJsonArray(list)) {
                JsonObject type = t.getAsJsonObject();
                if (!type.get("ComplainType_Code").getAsString().equals(r.field("ComplainType_Code"))) continue;
                for (JsonElement d : type.getAsJsonArray("ComplainTypeInfoDetail"))
                    if (d.getAsJsonObject().get("ComplainTypeDetail_Code").getAsString().equals(r.field("ComplainTypeDetail_Code")))
                        detailName = d.getAsJsonObject().get("ComplainTypeDetail_Desc").getAsString();
            }
        if (detailName == null) return envelope(REFUSED, "Please choose the type of your question.");
        String text = r.field("Complain");
        if (text == null || text.isBlank()) return envelope(REFUSED, "Please write your question.");
        JsonArray all = b.seed.getAsJsonArray("complaints");
        JsonObject c = new JsonObject();
        synchronized (all) {
            c.addProperty("complainId", String.format(Locale.US, "C%04d", all.size() + 1));
            c.addProperty("memberNo", member.get("MemberNo").getAsString());
            c.addProperty("complainTypeName", detailName);
            c.addProperty("complainComplain", text);
            c.addProperty("complainInsDate", now());
            c.addProperty("orderNo", r.field("OrderNo") == null ? "" : r.field("OrderNo"));
            c.addProperty("itemName", r.field("product_short_name") == null ? "" : r.field("product_short_name"));
            c.addProperty("name", r.field("Name"));
            c.addProperty("mobile", r.field("Mobile"));
            c.addProperty("email", r.field("Email"));
            c.add("answers", new JsonArray());
            all.add(c);
        }
        return envelope(SUCCESS, "Your question is recorded as case " + c.get("complainId").getAsString() + ". We will answer soon.");
    }

    /** The member's cases, newest first, a page at a time. */
    private JsonObject complaintList(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, LOG_IN_AGAIN);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : b.seed.getAsJsonArray("complaints")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("memberNo").getAsString().equals(member.get("MemberNo").getAsString())) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"complainId", "complainTypeName", "complainComplain", "complainInsDate"}) row.add(key, c.get(key));
            mine.add(0, row);
        }
        JsonObject list = new JsonObject();
        pageOf(list, "complainListInfo", mine, r);
        JsonObject o = envelope(SUCCESS, "");
        o.add("complainList", list);
        return o;
    }

    /** One case of the member's (Complain_Id) with its answers. */
    private JsonObject complaintDetail(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, LOG_IN_AGAIN);
        for (JsonElement e : b.seed.getAsJsonArray("complaints")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("complainId").getAsString().equals(r.field("Complain_Id"))
                    || !c.get("memberNo").getAsString().equals(member.get("MemberNo").getAsString())) continue;
            JsonObject detail = new JsonObject();
            detail.add("Complain_Id", c.get("complainId"));
            detail.add("Complain_Ins_Date", c.get("complainInsDate"));
            detail.add("Complain_OrderNo", c.get("orderNo"));
            detail.add("Complain_ItemName", c.get("itemName"));
            detail.add("Complain_Complain", c.get("complainComplain"));
            detail.add("ComplainDetailListInfo", c.get("answers").deepCopy());
            JsonObject o = envelope(SUCCESS, "");
            o.add("ComplainDetail", detail);
            return o;
        }
        return envelope(REFUSED, "This case is not found.");
    }

    // ---- notification centre ----

    /** A page of the member's messages in [list] (of [kind], "push" when unmarked), newest first; a push's content link made absolute. */
    private JsonObject messageList(BackendStandIn.Request r, String list, String kind) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, LOG_IN_AGAIN);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : messages(list, member)) {
            if (kind != null && !kind.equals(m.has("kind") ? m.get("kind").getAsString() : "push")) continue;
            JsonObject row = m.deepCopy();
            if (row.has("content") && row.get("content").getAsString().startsWith("/"))
                row.addProperty("content", b.baseUrl() + row.get("content").getAsString());
            row.remove("body");
            mine.add(row);
        }
        mine.sort((x, y) -> y.get("createDate").getAsString().compareTo(x.get("createDate").getAsString()));
        JsonObject page = new JsonObject();
        pageOf(page, "messages", mine, r);
        JsonObject o = envelope(SUCCESS, "");
        o.add("messageList", page);
        return o;
    }

    /** Marks a message of the member's read (Type "read"), or deletes it ("delete"; an email's delete sends Type ""). */
    private JsonObject updateMessage(BackendStandIn.Request r, String list) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, LOG_IN_AGAIN);
        String type = r.field("Type") == null ? "" : r.field("Type");
        for (JsonObject m : messages(list, member)) {
            if (!m.get("messageId").getAsString().equals(r.field("MessageId"))) continue;
            if (type.equals("read")) {
                if (m.get("readDate").getAsString().isEmpty()) m.addProperty("readDate", now());
                return envelope(SUCCESS, "");
            }
            if (type.equals("delete") || list.equals("emails")) {
                JsonArray all = b.seed.getAsJsonArray(list);
                synchronized (all) { all.remove(m); }
                return envelope(SUCCESS, "The message is deleted.");
            }
            return envelope(REFUSED, "Unknown update: " + type);
        }
        return envelope(REFUSED, "This message is not found.");
    }

    private List<JsonObject> messages(String list, JsonObject member) {
        List<JsonObject> mine = new ArrayList<>();
        JsonArray all = b.seed.getAsJsonArray(list);
        synchronized (all) {
            for (JsonElement e : all)
                if (e.getAsJsonObject().get("memberNo").getAsString().equals(member.get("MemberNo").getAsString())) mine.add(e.getAsJsonObject());
        }
        return mine;
    }

    // ---- helpers ----

    private static void pageOf(JsonObject o, String listName, List<JsonObject> all, BackendStandIn.Request r) {
        int page = Math.max(1, r.intField("page", 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) rows.add(all.get(i));
        o.add(listName, rows);
        o.addProperty("totalPage", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
