/* Part of the backend stand-in: the member's rewards (bonus points, benefit cash and its payment token, coupons, e-tickets and their return) and their notice pages. */
package com.lorsara.salse.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.BiFunction;

import static com.lorsara.salse.stubs.backend.BackendStandIn.INVALID_USER;
import static com.lorsara.salse.stubs.backend.BackendStandIn.SUCCESS;
import static com.lorsara.salse.stubs.backend.BackendStandIn.envelope;
import static com.lorsara.salse.stubs.backend.Members.no;
import static com.lorsara.salse.stubs.backend.Members.string;

final class Rewards {
    /** The point ledger's expiry for points that never expire. */
    private static final String NO_EXPIRY = "9999-12-31";
    private static final String REFUSED = "13";

    private final BackendStandIn b;
    private final Random random = new Random();

    Rewards(BackendStandIn b) {
        this.b = b;
        b.serve("MemberPointList", r -> forMember(r, this::pointList));
        b.serve("MemberPointLogs", r -> forMember(r, this::pointLogs));
        b.serve("EC_BenefitList", r -> forMember(r, this::benefitList));
        b.serve("EC_BenefitDetail", r -> forMember(r, this::benefitDetail));
        b.serve("EC_BenefitToken", r -> forMember(r, this::benefitToken));
        b.serve("EC_CouponQuery", r -> forMember(r, this::couponQuery));
        b.serve("EC_EticketList", r -> forMember(r, this::eticketList));
        b.serve("EC_EticketDetail", r -> forMember(r, this::eticketDetail));
        b.serve("EC_EticketReturn", r -> forMember(r, this::eticketReturn));
        b.page("/web/MobileWebBonusNoticeUrl", r -> notice(r, "Bonus point rules", "rewardNotices", "points"));
        b.page("/web/MobileWebBenefitNoticeUrl", r -> notice(r, "Benefit cash rules", "rewardNotices", "benefit"));
        b.page("/web/MobileWebCouponNoticeUrl", r -> notice(r, "Coupon rules", "rewardNotices", "coupons"));
    }

    private JsonObject forMember(BackendStandIn.Request r, BiFunction<BackendStandIn.Request, String, JsonObject> f) {
        JsonObject member = r.member();
        return member == null ? envelope(INVALID_USER, "Please log in again.") : f.apply(r, no(member));
    }

    // ---- bonus points ----

    /** The member's point details, newest first, each with what its logs have used; a page of ten. */
    private JsonObject pointList(BackendStandIn.Request r, String memberNo) {
        List<JsonObject> details = new ArrayList<>();
        int total = 0, expiring = 0, pending = 0;
        for (JsonObject d : mine("pointDetails", memberNo)) {
            JsonObject detail = d.deepCopy();
            detail.remove("memberNo");
            int used = 0;
            for (JsonObject log : logsOf("pointLogs", "PointDetailId", string(d, "PointDetailId")))
                if (log.get("ChangePoint").getAsInt() < 0) used -= log.get("ChangePoint").getAsInt();
            int left = d.get("OriginalPoint").getAsInt() - used;
            boolean expired = !string(d, "ExpiredDate").isEmpty() && string(d, "ExpiredDate").substring(0, 10).compareTo(today("yyyy-MM-dd")) < 0;
            if (expired) detail.addProperty("Status", "E");
            if ("N".equals(string(d, "Status"))) pending += left;
            else if (!expired) {
                total += left;
                if (!string(d, "ExpiredDate").startsWith(NO_EXPIRY)) expiring += left;
            }
            detail.addProperty("UsedPoint", String.valueOf(used));
            detail.addProperty("Point", String.valueOf(left));
            details.add(detail);
        }
        details.sort((x, y) -> string(y, "CreateDate").compareTo(string(x, "CreateDate")));
        List<JsonObject> page = page(details, r.intField("page", 1), 10);
        JsonObject list = new JsonObject();
        list.addProperty("MemberId", memberNo);
        list.addProperty("TotalPoint", String.valueOf(total));
        list.addProperty("ExpiringPoint", String.valueOf(expiring));
        list.addProperty("TotalPendingPoint", String.valueOf(pending));
        // The app stops asking for pages once a page holds none.
        list.addProperty("DetailTotalCount", String.valueOf(page.size()));
        list.add("PointDetails", array(page));
        JsonObject o = envelope(SUCCESS, "");
        o.add("PointList", list);
        return o;
    }

    private JsonObject pointLogs(BackendStandIn.Request r, String memberNo) {
        JsonObject detail = find("pointDetails", memberNo, "PointDetailId", r.field("PointDetailId"));
        if (detail == null || !string(detail, "SellKey").equals(r.field("SellKey"))) return envelope(REFUSED, "No such point record.");
        JsonObject o = envelope(SUCCESS, "");
        o.add("PointLogs", array(logsOf("pointLogs", "PointDetailId", r.field("PointDetailId"))));
        return o;
    }

    // ---- benefit cash ----

    /** The member's benefit cash: the active balance, what is not active yet, and the details, ten a page. */
    private JsonObject benefitList(BackendStandIn.Request r, String memberNo) {
        List<JsonObject> details = new ArrayList<>();
        int balance = 0, inactive = 0;
        for (JsonObject d : mine("vcashDetails", memberNo)) {
            JsonObject detail = d.deepCopy();
            detail.remove("memberNo");
            int amount = 0, used = 0;
            for (JsonObject log : logsOf("vcashLogs", "vcashDetailId", string(d, "vcashDetailId"))) {
                amount += log.get("changeAmount").getAsInt();
                if (log.get("changeAmount").getAsInt() < 0) used -= log.get("changeAmount").getAsInt();
            }
            boolean active = string(d, "activeDate").compareTo(today("yyyy-MM-dd")) <= 0;
            if (active) balance += amount;
            else inactive += amount;
            detail.addProperty("amount", amount);
            detail.addProperty("usedAmount", used);
            detail.addProperty("displaySubTitle", active ? "Available" : "Not active yet");
            detail.addProperty("displayAmountColor", active ? "#333333" : "#A4A4A4");
            detail.addProperty("displayDate", string(d, "createDate").replace('-', '/'));
            detail.addProperty("displayActiveDate", string(d, "activeDate").replace('-', '/'));
            details.add(detail);
        }
        details.sort((x, y) -> string(y, "createDate").compareTo(string(x, "createDate")));
        JsonObject o = envelope(SUCCESS, "");
        o.addProperty("balance", balance);
        o.addProperty("inactiveBalance", inactive);
        o.addProperty("detailTotalCount", details.size());
        o.addProperty("detailTotalPage", (details.size() + 9) / 10);
        o.add("vcashDetails", array(page(details, r.intField("page", 1), 10)));
        return o;
    }

    private JsonObject benefitDetail(BackendStandIn.Request r, String memberNo) {
        if (find("vcashDetails", memberNo, "vcashDetailId", r.field("vcashDetailId")) == null)
            return envelope(REFUSED, "No such benefit record.");
        JsonArray logs = new JsonArray();
        for (JsonObject log : logsOf("vcashLogs", "vcashDetailId", r.field("vcashDetailId"))) {
            JsonObject shown = log.deepCopy();
            int amount = log.get("changeAmount").getAsInt();
            shown.addProperty("displayAmount", Math.abs(amount));
            shown.addProperty("displaySubTitle", amount < 0 ? "Used" : "Received");
            shown.addProperty("displayAmountColor", amount < 0 ? "#FF0000" : "#333333");
            shown.addProperty("displayDate", string(log, "changeDate").replace('-', '/'));
            logs.add(shown);
        }
        JsonObject o = envelope(SUCCESS, "");
        o.add("vcashLogs", logs);
        return o;
    }

    /** A new one-time token for paying with the balance in a store; it replaces the member's earlier one. */
    private JsonObject benefitToken(BackendStandIn.Request r, String memberNo) {
        int balance = benefitList(r, memberNo).get("balance").getAsInt();
        if (balance <= 0) return envelope(REFUSED, "No benefit cash to use.");
        String token = "VC" + String.format("%012d", (long) (random.nextDouble() * 1e12));
        tokens("vcashTokens").addProperty(memberNo, token);
        JsonObject o = envelope(SUCCESS, "");
        o.addProperty("token", token);
        o.addProperty("balance", balance);
        return o;
    }

    // ---- coupons ----

    /**
     * The member's coupons of one channel (UseChannel EC or STORE), a page of per_page: the ones still usable first,
     * then the used and expired ones. Coupons claimed on a product page are in the same list with their definition's
     * lower-case keys and a status (unused/used), so each field is read under either name.
     */
    private JsonObject couponQuery(BackendStandIn.Request r, String memberNo) {
        String now = today("yyyyMMddHHmmss");
        Map<String, List<JsonObject>> byChannel = new LinkedHashMap<>();
        byChannel.put("EC", new ArrayList<>());
        byChannel.put("STORE", new ArrayList<>());
        for (JsonObject c : mine("coupons", memberNo)) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("CouponId", either(c, "CouponId", "ecpHashId"));
            coupon.addProperty("Title", either(c, "Title", "title"));
            coupon.addProperty("Content", either(c, "Content", "content"));
            coupon.addProperty("StartDate", either(c, "StartDate", "startDate"));
            coupon.addProperty("EndDate", either(c, "EndDate", "endDate"));
            coupon.addProperty("Threashold", either(c, "Threashold", "threashold"));
            coupon.addProperty("DiscountType", either(c, "DiscountType", "discountType"));
            coupon.addProperty("Messaging", either(c, "Messaging", "content"));
            String channel = either(c, "UseChannel", "useChannel");
            coupon.addProperty("UseChannel", channel.isEmpty() ? "EC" : channel);
            for (String key : new String[]{"EcpId", "EcpDesc", "ActPicture", "ItemNo", "CouponRefUrl", "CouponToStoreProduct", "CouponToStoreDesc"})
                coupon.addProperty(key, string(c, key));
            boolean used = "Y".equals(string(c, "IsUsed")) || "used".equals(string(c, "status"));
            coupon.addProperty("IsUsed", used ? "Y" : "N");
            coupon.addProperty("IsActived", coupon.get("StartDate").getAsString().compareTo(now) <= 0 ? "Y" : "N");
            coupon.addProperty("IsExpired", coupon.get("EndDate").getAsString().compareTo(now) < 0 ? "Y" : "N");
            // A store coupon is shown at the till as a QR code of its number, while it can still be used.
            boolean usable = !used && "N".equals(coupon.get("IsExpired").getAsString());
            coupon.addProperty("CouponToStoreQRCode", usable && "STORE".equals(coupon.get("UseChannel").getAsString())
                    ? "STORE-" + memberNo + "-" + coupon.get("CouponId").getAsString() : "");
            byChannel.computeIfAbsent(coupon.get("UseChannel").getAsString(), k -> new ArrayList<>()).add(coupon);
        }
        int perPage = Math.max(1, r.intField("per_page", 10));
        JsonObject lists = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> e : byChannel.entrySet()) {
            List<JsonObject> all = e.getValue();
            all.sort((x, y) -> Boolean.compare(!usable(x), !usable(y)));
            String name = e.getKey().equals("EC") ? "EC" : "store";
            lists.add(name, array(e.getKey().equals(r.field("UseChannel")) ? page(all, r.intField("page", 1), perPage) : List.of()));
            lists.addProperty(name.equals("EC") ? "ecTotalPage" : "storeTotalPage", (all.size() + perPage - 1) / perPage);
        }
        JsonObject o = envelope(SUCCESS, "");
        o.add("banner", b.seed.get("couponBanner"));
        o.add("coupon", lists);
        return o;
    }

    private static boolean usable(JsonObject coupon) {
        return "N".equals(coupon.get("IsUsed").getAsString()) && "N".equals(coupon.get("IsExpired").getAsString());
    }

    // ---- e-tickets ----

    /** The member's e-ticket orders placed up to QueryDate (yyyy/MM/dd), newest first, [show] a page; each with its products' counts. */
    private JsonObject eticketList(BackendStandIn.Request r, String memberNo) {
        String upTo = r.field("QueryDate") == null ? today("yyyy/MM/dd") : r.field("QueryDate");
        Map<String, List<JsonObject>> orders = new LinkedHashMap<>();
        for (JsonObject t : tickets(memberNo, null, null))
            if (string(t, "orderDate").substring(0, 10).replace('-', '/').compareTo(upTo) <= 0)
                orders.computeIfAbsent(string(t, "orderId"), k -> new ArrayList<>()).add(t);
        List<JsonObject> list = new ArrayList<>();
        for (List<JsonObject> orderTickets : orders.values()) {
            Map<String, JsonObject> products = new LinkedHashMap<>();
            for (JsonObject t : orderTickets) {
                JsonObject p = products.computeIfAbsent(string(t, "productNo"), k -> product(t));
                String count = "status" + shownStatus(t);
                p.addProperty(count, String.valueOf(Integer.parseInt(p.get(count).getAsString()) + 1));
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", string(orderTickets.get(0), "orderId"));
            order.addProperty("orderDate", string(orderTickets.get(0), "orderDate"));
            order.add("eticketLists", array(new ArrayList<>(products.values())));
            list.add(order);
        }
        list.sort((x, y) -> string(y, "orderDate").compareTo(string(x, "orderDate")));
        int show = Math.max(1, r.intField("show", 10));
        JsonObject o = envelope(SUCCESS, "");
        o.add("eticketOrderLists", array(page(list, r.intField("page", 1), show)));
        o.addProperty("totalPage", (list.size() + show - 1) / show);
        return o;
    }

    private static JsonObject product(JsonObject t) {
        JsonObject p = new JsonObject();
        for (String key : new String[]{"orderId", "orderDate", "productNo", "productName", "productImage", "promoteStart", "promoteEnd", "martCode", "enableReturn"})
            p.addProperty(key, string(t, key));
        for (int i = 1; i <= 4; i++) p.addProperty("status" + i, "0");
        return p;
    }

    /** The tickets of one order (and product, when productNo isn't empty), grouped by status, with the counts. */
    private JsonObject eticketDetail(BackendStandIn.Request r, String memberNo) {
        List<JsonObject> tickets = tickets(memberNo, r.field("orderId"), r.field("productNo"));
        if (tickets.isEmpty()) return envelope(REFUSED, "No e-tickets in this order.");
        Map<String, JsonArray> byStatus = new LinkedHashMap<>();
        for (String s : new String[]{"1", "2", "3", "4"}) byStatus.put(s, new JsonArray());
        for (JsonObject t : tickets) {
            String status = shownStatus(t);
            JsonObject item = new JsonObject();
            item.addProperty("eticket_id", string(t, "id"));
            item.addProperty("eticket_member_id", memberNo);
            item.addProperty("eticket_order_id", string(t, "orderId"));
            item.addProperty("eticket_order_date", string(t, "orderDate"));
            item.addProperty("eticket_orderdetail_id", string(t, "orderDetailId"));
            item.addProperty("eticket_product_no", string(t, "productNo"));
            item.addProperty("eticket_product_name", string(t, "productName"));
            item.addProperty("eticket_product_promote_start_date", string(t, "promoteStart"));
            item.addProperty("eticket_product_promote_end_date", string(t, "promoteEnd"));
            item.addProperty("eticket_serial_no", string(t, "serialNo"));
            item.addProperty("eticket_serial_code", string(t, "serialCode"));
            item.addProperty("eticket_serial_status", status);
            item.addProperty("eticket_serial_status_updated_at", string(t, "statusUpdatedAt"));
            item.addProperty("orderdetail_totalprice", string(t, "price"));
            item.addProperty("orderdetail_enable_return", string(t, "enableReturn"));
            item.addProperty("order_payment_type", string(t, "paymentType"));
            item.addProperty("orderdetail_mart_code", string(t, "martCode"));
            item.addProperty("can_be_return", "1".equals(status) && !"N".equals(string(t, "enableReturn")));
            byStatus.get(status).add(item);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byStatus.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("eticket_serial_status", e.getKey());
            group.add("eticket_list", e.getValue());
            data.add(group);
        }
        JsonObject o = envelope(SUCCESS, "");
        o.add("Data", data);
        o.addProperty("AvailableNum", byStatus.get("1").size());
        o.addProperty("UsedNum", byStatus.get("2").size());
        o.addProperty("CanceledNum", byStatus.get("3").size());
        o.addProperty("ExpiredNum", byStatus.get("4").size());
        o.addProperty("order_payment_type", string(tickets.get(0), "paymentType"));
        o.addProperty("order_status", string(tickets.get(0), "orderStatus"));
        return o;
    }

    /**
     * Returns the tickets itemIds (comma-joined) of orderId: each must be the member's, unused and returnable; a
     * reason is needed, and for a payment refunded to a bank account (200, 300) the account too. They become returned.
     */
    private JsonObject eticketReturn(BackendStandIn.Request r, String memberNo) {
        List<JsonObject> order = tickets(memberNo, r.field("orderId"), null);
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : Arrays.asList(String.valueOf(r.field("itemIds")).split(",")))
            for (JsonObject t : order) if (string(t, "id").equals(id)) chosen.add(t);
        if (order.isEmpty() || chosen.isEmpty()) return envelope(REFUSED, "No such e-tickets in this order.");
        for (JsonObject t : chosen)
            if (!"1".equals(shownStatus(t)) || "N".equals(string(t, "enableReturn")))
                return envelope(REFUSED, "E-ticket " + string(t, "serialNo") + " can't be returned.");
        if (empty(r, "return_reason_code")) return envelope(REFUSED, "Please choose a reason.");
        String payment = string(order.get(0), "paymentType");
        if (("200".equals(payment) || "300".equals(payment))
                && (empty(r, "bank_bank_code") || empty(r, "account_no") || empty(r, "recipient_name")))
            return envelope(REFUSED, "Please give the bank account for the refund.");
        for (JsonObject t : chosen) {
            t.addProperty("status", "3");
            t.addProperty("statusUpdatedAt", today("yyyy-MM-dd HH:mm:ss"));
            t.addProperty("returnReason", r.field("return_reason_code"));
        }
        JsonObject o = envelope(SUCCESS, chosen.size() + " e-ticket(s) returned.");
        o.addProperty("result", "success");
        return o;
    }

    /** The member's tickets, of one order and product when given (an empty productNo: every product). */
    private List<JsonObject> tickets(String memberNo, String orderId, String productNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : mine("etickets", memberNo))
            if ((orderId == null || orderId.equals(string(t, "orderId")))
                    && (productNo == null || productNo.isEmpty() || productNo.equals(string(t, "productNo")))) out.add(t);
        return out;
    }

    /** 1 unused, 2 used, 3 returned, 4 expired: an unused ticket past its period's end has expired. */
    private String shownStatus(JsonObject t) {
        String status = string(t, "status");
        return "1".equals(status) && string(t, "promoteEnd").compareTo(today("yyyy-MM-dd")) < 0 ? "4" : status;
    }

    // ---- pages ----

    /** A notice page: the rules from the seed, and for the member that posts (or sends) userProfile, their name. */
    private String notice(BackendStandIn.Request r, String title, String key, String which) {
        JsonObject member = r.member();
        String greeting = member == null ? "" : "<p>For " + string(member, "Name") + "</p>";
        StringBuilder items = new StringBuilder();
        for (JsonElement rule : b.seed.getAsJsonObject(key).getAsJsonArray(which)) items.append("<li>").append(rule.getAsString()).append("</li>");
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + greeting + "<ul>" + items + "</ul></body></html>";
    }

    // ---- helpers ----

    private List<JsonObject> mine(String list, String memberNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.seed.getAsJsonArray(list))
            if (memberNo.equals(string(e.getAsJsonObject(), "memberNo"))) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String list, String memberNo, String key, String value) {
        for (JsonObject o : mine(list, memberNo)) if (string(o, key).equals(value)) return o;
        return null;
    }

    private List<JsonObject> logsOf(String list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.seed.getAsJsonArray(list))
            if (string(e.getAsJsonObject(), key).equals(value)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject tokens(String key) {
        if (!b.seed.has(key)) b.seed.add(key, new JsonObject());
        return b.seed.getAsJsonObject(key);
    }

    private static String either(JsonObject o, String key, String otherKey) {
        return o.has(key) ? string(o, key) : string(o, otherKey);
    }

    private static boolean empty(BackendStandIn.Request r, String field) {
        return r.field(field) == null || r.field(field).isEmpty();
    }

    private static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static String today(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
