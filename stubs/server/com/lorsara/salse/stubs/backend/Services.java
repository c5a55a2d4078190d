/* Part of the backend stand-in: customer service (the FAQ pages, complaint types and cases with their answers), the
 * chatbot's page, the notification centre (push and product push messages, emails, text messages) and the mini games,
 * with their pages. */
package com.lorsara.salse.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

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
        b.serve("EC_GameList", this::gameList);
        b.serve("EC_GameHistory", this::gameHistory);
        b.page("/web/MobileWebCustomerUrl", this::faq);
        b.page("/web/EC_MemberEmailDetail", this::email);
        b.page("/web/AiChatbotUrl", this::chatbot);
        b.page("/m/game/play", this::play);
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

    /** An email of the member's (MessageId), which reading marks read. */
    private String email(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return html("Email", "<p>" + LOG_IN_AGAIN + "</p>");
        for (JsonObject m : messages("emails", member)) {
            if (!m.get("messageId").getAsString().equals(r.field("MessageId"))) continue;
            if (m.get("readDate").getAsString().isEmpty()) m.addProperty("readDate", now());
            return html(m.get("title").getAsString(), "<p>" + m.get("body").getAsString() + "</p>");
        }
        return html("Email", "<p>This email is not found.</p>");
    }

    // ---- FAQ and chatbot pages ----

    /** The FAQ's questions, each a link to its answer ("/web/MobileWebCustomerUrl/<id>"). */
    private String faq(BackendStandIn.Request r) {
        String base = b.baseUrl() + "/web/MobileWebCustomerUrl";
        StringBuilder body = new StringBuilder();
        for (JsonElement e : b.seed.getAsJsonArray("faq")) {
            JsonObject q = e.getAsJsonObject();
            if (r.path.equals("/web/MobileWebCustomerUrl/" + q.get("id").getAsString()))
                return html(q.get("title").getAsString(), "<p>" + q.get("answer").getAsString() + "</p>");
            body.append("<p><a href=\"").append(base).append('/').append(q.get("id").getAsString()).append("\">")
                    .append(q.get("title").getAsString()).append("</a></p>");
        }
        JsonObject member = r.member();
        String hello = member != null ? "<p>Hello " + member.get("Name").getAsString() + ", how can we help?</p>" : "";
        return html("Customer service", hello + body);
    }

    /**
     * The chatbot: it reads the posted token's claims, and trusts them when the signature holds (HS256 with the
     * member's session token, or for a guest the device id); a guest is offered the login.
     */
    private String chatbot(BackendStandIn.Request r) {
        String[] parts = r.field("token") == null ? new String[0] : r.field("token").split("\\.");
        if (parts.length != 3) return html("Chat", "<p>The chat could not start.</p>");
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        String memberNo = claims.get("memberNo").getAsString();
        JsonObject member = null;
        for (JsonElement m : b.seed.getAsJsonArray("members"))
            if (m.getAsJsonObject().get("MemberNo").getAsString().equals(memberNo)) member = m.getAsJsonObject();
        String key = member != null ? member.get("Token").getAsString() : claims.get("deviceId").getAsString();
        if (!memberNo.isEmpty() && member == null || !sign(parts[0] + "." + parts[1], key).equals(parts[2])
                || claims.get("exp").getAsLong() * 1000 < System.currentTimeMillis())
            return html("Chat", "<p>The chat could not start.</p>");
        if (member == null)
            return html("Chat", "<p>Hello! Ask me anything about the shop.</p><p><a href=\"" + b.baseUrl() + "/m/login\">Log in</a> to ask about your orders.</p>");
        return html("Chat", "<p>Hello " + member.get("Name").getAsString() + " (" + memberNo + "), ask me about your orders.</p>");
    }

    private static String sign(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- mini games ----

    /** The games, each opened in the app's web screen that posts the member ("/m/PostView/<the game's page>"). */
    private JsonObject gameList(BackendStandIn.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : b.seed.getAsJsonArray("games")) {
            JsonObject game = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("name", game.get("title"));
            row.addProperty("image", "");
            String page = b.baseUrl() + "/m/game/play/" + game.get("gameId").getAsString();
            row.addProperty("url", b.baseUrl() + "/m/PostView/" + URLEncoder.encode(page, StandardCharsets.UTF_8));
            list.add(row);
        }
        JsonObject o = envelope(SUCCESS, "");
        o.add("gameList", list);
        return o;
    }

    /** A member's round of a game: it wins the game's points, and the round joins the member's history. */
    private String play(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return html("Game", "<p>Please log in to play.</p>");
        for (JsonElement e : b.seed.getAsJsonArray("games")) {
            JsonObject game = e.getAsJsonObject();
            if (!r.path.equals("/m/game/play/" + game.get("gameId").getAsString())) continue;
            JsonObject round = new JsonObject();
            round.addProperty("memberNo", member.get("MemberNo").getAsString());
            round.add("name", game.get("title"));
            round.addProperty("record", game.get("points").getAsInt() + " points");
            round.addProperty("time", now());
            JsonArray history = b.seed.getAsJsonArray("gameHistory");
            synchronized (history) { history.add(round); }
            if (member.has("Point")) member.addProperty("Point", member.get("Point").getAsInt() + game.get("points").getAsInt());
            return html(game.get("title").getAsString(), "<p>You won " + round.get("record").getAsString() + "!</p>");
        }
        return html("Game", "<p>This game is over.</p>");
    }

    /** The member's rounds, newest first, showNumber a page. */
    private JsonObject gameHistory(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, LOG_IN_AGAIN);
        List<JsonObject> mine = new ArrayList<>();
        JsonArray history = b.seed.getAsJsonArray("gameHistory");
        synchronized (history) {
            for (JsonElement e : history)
                if (e.getAsJsonObject().get("memberNo").getAsString().equals(member.get("MemberNo").getAsString())) mine.add(0, e.getAsJsonObject());
        }
        int size = Math.max(1, r.intField("showNumber", 10));
        int page = Math.max(1, r.intField("page", 1));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) records.add(mine.get(i));
        JsonObject h = new JsonObject();
        h.addProperty("totalPages", (mine.size() + size - 1) / size);
        h.add("records", records);
        JsonObject o = envelope(SUCCESS, "");
        o.add("gameHistory", h);
        return o;
    }

    // ---- helpers ----

    private static String html(String title, String body) {
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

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
