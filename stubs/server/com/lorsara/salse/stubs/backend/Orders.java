/* Part of the backend stand-in: the order endpoints (orders, delivery, cancel, return, refund, proof, repair, reviews) and the return reasons and banks they use. */
package com.lorsara.salse.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.lorsara.salse.stubs.backend.BackendStandIn.INVALID_USER;
import static com.lorsara.salse.stubs.backend.BackendStandIn.SUCCESS;
import static com.lorsara.salse.stubs.backend.BackendStandIn.envelope;

final class Orders {
    private static final String REFUSED = "13";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final BackendStandIn b;
    /** Review images uploaded, by their id: their address. */
    private final JsonObject images = new JsonObject();

    Orders(BackendStandIn b) {
        this.b = b;
        datesFromToday();
        if (!b.seed.has("reviews")) b.seed.add("reviews", new JsonArray());
        b.seed.getAsJsonArray("reviews").addAll(b.seed.getAsJsonArray("orderReviews"));
        b.serve("EC_ReturnReason", this::returnReasons);
        b.serve("EC_BankInfo", this::banks);
        b.serve("EC_OrderList", this::list);
        b.serve("EC_OrderDetail", this::detail);
        b.serve("EC_LogisticInfo", this::logistic);
        b.serve("EC_OrderCancel", this::cancel);
        b.serve("EC_OrderReturn", this::orderReturn);
        b.serve("EC_OrderRefundInfo", this::refundInfo);
        b.serve("EC_ProveInfo", this::proveInfo);
        b.serve("EC_ApplyInvoiceInfo", this::applyProof);
        b.serve("EC_ProductRepairInfo", this::repairInfo);
        b.serve("GetReview", this::getReview);
        b.serve("UploadReviewImage", this::uploadImage);
        b.serve("CreateReview", this::createReview);
        b.serve("UpdateReview", this::updateReview);
        b.serve("DeleteReview", this::deleteReview);
        b.page("/web/EC_EinvoiceWebview", this::invoicePage);
        b.page("/web/EC_ProductDeliveryStatus", this::deliveryPage);
        b.page("/m/repair/vendor", this::vendorPage);
    }

    /** The seed gives each order its age in days ("daysAgo") and each later date as "+days" after the order: dated from today, so the month ranges hold. */
    private void datesFromToday() {
        long today = System.currentTimeMillis();
        for (JsonObject order : all("orders")) {
            long created = today - order.get("daysAgo").getAsLong() * DAY_MS;
            order.addProperty("created_at", time(created));
            order.addProperty("created_at_format", time(created));
            order.addProperty("order_payment_date", time(created + 3600_000));
            List<JsonObject> parts = new ArrayList<>(items(order));
            parts.add(order);
            for (JsonObject part : parts)
                for (Map.Entry<String, JsonElement> e : part.entrySet())
                    if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().matches("\\+\\d+"))
                        e.setValue(new com.google.gson.JsonPrimitive(time(created + Long.parseLong(e.getValue().getAsString().substring(1)) * DAY_MS)));
            // The pay code reads its last day as yyyy/MM/dd.
            if (order.has("order_payment_ccr_end_date"))
                order.addProperty("order_payment_ccr_end_date", order.get("order_payment_ccr_end_date").getAsString().replace('-', '/'));
        }
    }

    // ---- reasons and banks ----

    /** The return reasons, each with its details (the app keeps them a day). */
    private JsonObject returnReasons(BackendStandIn.Request r) {
        JsonObject o = envelope(SUCCESS, "");
        o.addProperty("Version", b.seed.get("returnReasonsVersion").getAsString());
        o.add("ReturnReason", b.seed.get("returnReasons"));
        return o;
    }

    /** The banks, each with its branches, for a refund by transfer. */
    private JsonObject banks(BackendStandIn.Request r) {
        JsonObject o = envelope(SUCCESS, "");
        o.addProperty("Version", b.seed.get("banksVersion").getAsString());
        o.add("Bank", b.seed.get("banks"));
        return o;
    }

    // ---- orders ----

    /** The member's orders of a month range (A: the last 6 months, B: 6 to 12 months ago, C: older), newest first, a page at a time. */
    private JsonObject list(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        Calendar six = Calendar.getInstance();
        six.add(Calendar.MONTH, -6);
        Calendar twelve = Calendar.getInstance();
        twelve.add(Calendar.MONTH, -12);
        String month = r.field("month") == null ? "A" : r.field("month");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders(member)) {
            Date created = parse(order.get("created_at").getAsString());
            boolean inRange = month.equals("A") ? created.after(six.getTime())
                    : month.equals("B") ? !created.after(six.getTime()) && created.after(twelve.getTime())
                    : !created.after(twelve.getTime());
            if (inRange) found.add(order);
        }
        found.sort((x, y) -> y.get("created_at").getAsString().compareTo(x.get("created_at").getAsString()));
        int size = r.intField("per_page", 10);
        int page = Math.max(1, r.intField("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject order = header(found.get(i));
            JsonArray detail = new JsonArray();
            for (JsonObject item : items(found.get(i))) {
                JsonObject row = item.deepCopy();
                row.add("status_name", item.get("orderdetail_status_name"));
                detail.add(row);
            }
            order.add("detail", detail);
            list.add(order);
        }
        JsonObject o = envelope(SUCCESS, "");
        o.add("list", list);
        o.addProperty("orderNumbers", String.valueOf(found.size()));
        return o;
    }

    /** One of the member's orders: its header, its items and the notes the cancel and return screens show. */
    private JsonObject detail(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        JsonObject order = order(member, r.field("orderId"));
        if (order == null) return envelope(REFUSED, "There is no such order.");
        JsonObject result = new JsonObject();
        result.add("orderHeader", header(order));
        result.add("orderDetails", order.get("items"));
        JsonObject o = envelope(SUCCESS, "");
        o.add("result", result);
        for (Map.Entry<String, JsonElement> note : b.seed.getAsJsonObject("orderNotes").entrySet()) o.add(note.getKey(), note.getValue());
        return o;
    }

    /** Where a carrier's parcels are tracked, and whether the app shows the link. */
    private JsonObject logistic(BackendStandIn.Request r) {
        for (JsonObject carrier : all("logistics"))
            if (carrier.get("name").getAsString().equals(r.field("DISTRIBUTOR"))) {
                JsonObject result = new JsonObject();
                result.add("DISTRIBUTOR_LINK", carrier.get("link"));
                result.add("DISTRIBUTOR_DISPLAY", carrier.get("display"));
                JsonObject o = envelope(SUCCESS, "");
                o.add("result", result);
                return o;
            }
        return envelope(REFUSED, "Unknown carrier.");
    }

    /**
     * Cancels an order that can still be cancelled. A paid order is refunded: by transfer to the account given
     * (bank_code, swift_code, account_no, recipient_name), otherwise the way it was paid; its refund is then pending.
     */
    private JsonObject cancel(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        JsonObject order = order(member, r.field("orderId"));
        if (order == null) return envelope(REFUSED, "There is no such order.");
        if (!"CANCEL".equals(header(order).get("order_show_cancel_or_return_type").getAsString()))
            return envelope(REFUSED, "This order can no longer be cancelled.");
        boolean paid = "1".equals(order.get("order_payment_staus").getAsString());
        String result = paid ? "Refund pending" : "Cancelled";
        order.addProperty("status", paid ? "refund" : "cancelled");
        order.addProperty("order_status", "999");
        order.addProperty("order_status_name", "Cancelled");
        order.addProperty("order_cancel_or_return_show_title", result);
        order.addProperty("order_show_cancel_or_return_type", "");
        for (JsonObject item : items(order)) {
            item.addProperty("orderdetail_status_name", "Cancelled");
            if (!paid) continue;
            item.addProperty("orderdetail_return_status", "refund");
            item.add("refundInfo", refund(order, item, r.field("bank_name"), r.field("subbank_name")));
        }
        if (r.field("bank_code") != null) order.add("refundAccount", account(r, "bank_code", "swift_code", "account_no", "recipient_name"));
        JsonObject o = envelope(SUCCESS, "Order " + order.get("order_id").getAsString() + " is cancelled."
                + (paid ? " The refund follows within 7 working days." : ""));
        o.addProperty("result", result);
        return o;
    }

    /** Records a return of the items given (itemIds) with its reason and pickup address; the refund is pending. */
    private JsonObject orderReturn(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        JsonObject order = order(member, r.field("orderId"));
        if (order == null) return envelope(REFUSED, "There is no such order.");
        if (!"RETURN".equals(header(order).get("order_show_cancel_or_return_type").getAsString()))
            return envelope(REFUSED, "This order can't be returned.");
        List<String> ids = List.of(String.valueOf(r.field("itemIds")).split(","));
        List<JsonObject> returned = new ArrayList<>();
        for (JsonObject item : items(order))
            if (ids.contains(item.get("orderdetail_id").getAsString())) {
                if (!"Y".equals(item.get("orderdetail_enable_return").getAsString()) || !item.get("orderdetail_return_status").getAsString().isEmpty())
                    return envelope(REFUSED, item.get("orderdetail_product_name").getAsString() + " can't be returned.");
                returned.add(item);
            }
        if (returned.isEmpty()) return envelope(REFUSED, "Please choose the items to return.");
        JsonObject application = account(r, "itemIds", "return_name", "return_mobile", "return_phone", "return_zip_code", "return_city",
                "return_district", "return_address", "return_reason_code", "return_reason_title", "return_reason_other", "payment_channel",
                "bank_bank_code", "bank_branch_code", "account_no", "recipient_name");
        application.addProperty("date", time(System.currentTimeMillis()));
        if (!order.has("returns")) order.add("returns", new JsonArray());
        order.getAsJsonArray("returns").add(application);
        for (JsonObject item : returned) {
            item.addProperty("orderdetail_return_status", "applied");
            item.addProperty("orderdetail_status_name", "Return applied");
            item.addProperty("orderdetail_enable_return", "N");
            item.add("refundInfo", refund(order, item, r.field("bank_name"), r.field("bank_branch_name")));
        }
        order.addProperty("status", "refund");
        order.addProperty("order_cancel_or_return_show_title", "Return applied");
        order.addProperty("order_show_cancel_or_return_type", "");
        JsonObject o = envelope(SUCCESS, "Your return of " + returned.size() + " item(s) is recorded: "
                + r.field("return_reason_title") + ". The carrier collects them from " + r.field("return_address") + ".");
        o.addProperty("result", "Return applied");
        return o;
    }

    /** How an item's money comes back, once it is cancelled or returned. */
    private JsonObject refundInfo(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        JsonObject item = item(order(member, r.field("orderId")), r.field("orderDetailId"));
        if (item == null || !item.has("refundInfo")) return envelope(REFUSED, "This item has no refund.");
        JsonObject o = envelope(SUCCESS, "");
        o.add("refundInfo", item.get("refundInfo"));
        return o;
    }

    /** An item's invoice, for a proof of purchase (invoiceStatus "2": one can be asked for). */
    private JsonObject proveInfo(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        JsonObject order = orderOfItem(member, r.field("orderDetailId"));
        if (order == null) return envelope(REFUSED, "There is no such item.");
        JsonObject item = item(order, r.field("orderDetailId"));
        JsonObject info = new JsonObject();
        info.add("date", order.get("created_at"));
        info.add("orderId", order.get("order_id"));
        info.add("invoiceDate", item.has("orderdetail_invoice_date") ? item.get("orderdetail_invoice_date") : null);
        info.add("invoiceNo", item.get("orderdetail_invoice_no"));
        info.addProperty("invoiceStatus", item.has("proof") ? "3" : string(item, "orderdetail_invoice_status"));
        info.add("productName", item.get("orderdetail_product_name"));
        info.add("count", item.get("orderdetail_qty"));
        info.add("amount", item.get("orderdetail_amount"));
        JsonObject o = envelope(SUCCESS, "");
        o.add("proveInfo", info);
        return o;
    }

    /** Records where the proof of purchase is mailed; an item gets one proof. */
    private JsonObject applyProof(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        JsonObject item = item(orderOfItem(member, r.field("orderDetailId")), r.field("orderDetailId"));
        if (item == null || !"2".equals(string(item, "orderdetail_invoice_status"))) return envelope(REFUSED, "A proof can't be asked for this item.");
        if (item.has("proof")) return envelope(REFUSED, "A proof of purchase is already on its way.");
        item.add("proof", account(r, "name", "zip", "county", "district", "address"));
        return envelope(SUCCESS, "The proof of purchase is mailed to " + r.field("name") + ", " + r.field("zip") + " "
                + r.field("county") + r.field("district") + r.field("address") + ".");
    }

    /** Who repairs an item: its supplier (supInfo and the supplier's page), or the stores. */
    private JsonObject repairInfo(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        JsonObject item = item(order(member, r.field("orderId")), r.field("orderDetailId"));
        if (item == null || !item.get("repairable").getAsBoolean()) return envelope(REFUSED, "This item has no repair service.");
        JsonObject o = envelope(SUCCESS, "");
        for (JsonObject supplier : all("suppliers"))
            if (supplier.get("id").getAsString().equals(string(item, "supplier"))) {
                JsonObject sup = new JsonObject();
                for (String key : new String[]{"name", "telephone", "fax", "address"}) sup.add(key, supplier.get(key));
                o.add("supInfo", sup);
                o.add("repairDesc", supplier.get("repairDesc"));
                o.addProperty("repairUrl", b.baseUrl() + supplier.get("repairUrl").getAsString() + "/" + supplier.get("id").getAsString());
                return o;
            }
        o.add("repairDesc", b.seed.get("storeRepairDesc"));
        return o;
    }

    // ---- reviews ----

    /** The member's review of an item (data null when there is none). */
    private JsonObject getReview(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        JsonObject o = envelope(SUCCESS, "");
        o.add("data", review(member, r.field("orderDetailId")));
        return o;
    }

    /** Keeps an uploaded review photo (the multipart "image" part) and answers its id and address. */
    private JsonObject uploadImage(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        if (orderOfItem(member, r.field("orderDetailId")) == null) return envelope(REFUSED, "There is no such item.");
        if (r.intField("image", 0) == 0) return envelope(REFUSED, "The photo is empty.");
        String id = "IMG" + (images.size() + 1);
        String url = b.baseUrl() + "/m/review/image/" + id + ".jpg";
        images.addProperty(id, url);
        JsonObject data = new JsonObject();
        data.addProperty("imageId", id);
        data.addProperty("imageUrl", url);
        JsonObject o = envelope(SUCCESS, "");
        o.add("data", data);
        return o;
    }

    /** A review of an item the member received (one per item); it is listed with the product's reviews. */
    private JsonObject createReview(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        String id = r.field("orderDetailId");
        JsonObject item = item(orderOfItem(member, id), id);
        if (item == null || !item.get("isDisplayEvaluate").getAsBoolean()) return envelope(REFUSED, "This item can't be reviewed.");
        if (review(member, id) != null) return envelope(REFUSED, "This item is already reviewed.");
        int stars = r.intField("starRating", 0);
        if (stars < 1 || stars > 5) return envelope(REFUSED, "Please give one to five stars.");
        JsonObject review = new JsonObject();
        review.addProperty("reviewId", "R" + id);
        review.addProperty("orderDetailId", id);
        review.add("martId", item.get("orderdetail_mart_code"));
        review.add("productNo", item.get("orderdetail_product_no"));
        review.add("memberNo", member.get("MemberNo"));
        review.add("memberId", member.get("MemberNo"));
        review.add("memberName", member.get("Name"));
        review.add("orderDetailSpec", item.get("orderdetail_spec"));
        review.addProperty("status", 1);
        review.addProperty("isEditable", true);
        review.addProperty("createdAt", time(System.currentTimeMillis()));
        review.addProperty("editDeadline", time(System.currentTimeMillis() + 30 * DAY_MS));
        review.addProperty("replyContent", "");
        fill(review, r, stars);
        b.seed.getAsJsonArray("reviews").add(review);
        return reviewAnswer(review, "Thank you for your review.");
    }

    private JsonObject updateReview(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        JsonObject review = review(member, r.field("orderDetailId"));
        if (review == null) return envelope(REFUSED, "There is no such review.");
        if (!review.get("isEditable").getAsBoolean()) return envelope(REFUSED, "This review can no longer be changed.");
        int stars = r.intField("starRating", 0);
        if (stars < 1 || stars > 5) return envelope(REFUSED, "Please give one to five stars.");
        fill(review, r, stars);
        return reviewAnswer(review, "Your review is changed.");
    }

    private JsonObject deleteReview(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        JsonObject review = review(member, r.field("orderDetailId"));
        if (review == null) return envelope(REFUSED, "There is no such review.");
        b.seed.getAsJsonArray("reviews").remove(review);
        return reviewAnswer(review, "Your review is deleted.");
    }

    /** The stars, text and photos (the "images" ids, repeated) a review form sends. */
    private void fill(JsonObject review, BackendStandIn.Request r, int stars) {
        review.addProperty("starRating", stars);
        review.addProperty("feedback", r.field("feedback") == null ? "" : r.field("feedback"));
        review.addProperty("updatedAt", time(System.currentTimeMillis()));
        JsonArray photos = new JsonArray();
        for (String id : r.values("images"))
            if (images.has(id) || id.isEmpty()) {
                JsonObject photo = new JsonObject();
                photo.addProperty("imageId", id);
                photo.add("imageUrl", images.get(id));
                photos.add(photo);
            }
        review.add("images", photos);
    }

    private static JsonObject reviewAnswer(JsonObject review, String desc) {
        JsonObject data = new JsonObject();
        data.add("reviewId", review.get("reviewId"));
        data.add("orderDetailId", review.get("orderDetailId"));
        JsonObject o = envelope(SUCCESS, desc);
        o.add("data", data);
        return o;
    }

    private JsonObject review(JsonObject member, String orderDetailId) {
        for (JsonObject review : all("reviews"))
            if (string(review, "orderDetailId").equals(orderDetailId) && string(review, "memberNo").equals(member.get("MemberNo").getAsString()))
                return review;
        return null;
    }

    // ---- pages ----

    /** The invoice of an order: /web/EC_EinvoiceWebview/<orderId>/<invoiceNo>. */
    private String invoicePage(BackendStandIn.Request r) {
        String[] path = r.path.split("/");
        JsonObject order = path.length > 4 ? order(r.member(), path[3]) : null;
        if (order == null) return html("Invoice", "<p>There is no such invoice.</p>");
        StringBuilder rows = new StringBuilder();
        int total = 0;
        for (JsonObject item : items(order))
            if (path[4].equals(string(item, "orderdetail_invoice_no"))) {
                rows.append("<tr><td>").append(string(item, "orderdetail_product_name")).append("</td><td>")
                        .append(string(item, "orderdetail_amount")).append("</td></tr>");
                total += item.get("orderdetail_amount").getAsInt();
            }
        return html("Invoice " + path[4], "<p>Order " + path[3] + "</p><table>" + rows + "</table><p>Total " + total + "</p>");
    }

    /** A store delivery's progress: /web/EC_ProductDeliveryStatus/<orderDetailId>. */
    private String deliveryPage(BackendStandIn.Request r) {
        String id = r.path.substring(r.path.lastIndexOf('/') + 1);
        for (JsonObject order : all("orders")) {
            JsonObject item = item(order, id);
            if (item != null)
                return html("Delivery of " + string(item, "orderdetail_product_name"), "<p>" + string(order, "order_receipt_storename")
                        + ": " + string(item, "orderdetail_status_name") + "</p><p>" + string(item, "orderdetail_logistic_company") + " "
                        + string(item, "orderdetail_logistic_number") + "</p>");
        }
        return html("Delivery", "<p>There is no such item.</p>");
    }

    /** A supplier's repair page, posted the member's userProfile: /m/repair/vendor/<supplierId>. */
    private String vendorPage(BackendStandIn.Request r) {
        String id = r.path.substring(r.path.lastIndexOf('/') + 1);
        JsonObject member = r.member();
        for (JsonObject supplier : all("suppliers"))
            if (supplier.get("id").getAsString().equals(id))
                return html(string(supplier, "name") + " repairs", "<p>" + string(supplier, "repairDesc") + "</p><p>"
                        + (member == null ? "Please log in." : "Repair request for " + string(member, "Name")) + "</p>");
        return html("Repairs", "<p>There is no such supplier.</p>");
    }

    private static String html(String title, String body) {
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    // ---- state helpers ----

    private List<JsonObject> all(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private List<JsonObject> orders(JsonObject member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : all("orders"))
            if (member != null && order.get("memberNo").getAsString().equals(member.get("MemberNo").getAsString())) out.add(order);
        return out;
    }

    private JsonObject order(JsonObject member, String orderId) {
        for (JsonObject order : orders(member)) if (order.get("order_id").getAsString().equals(orderId)) return order;
        return null;
    }

    private JsonObject orderOfItem(JsonObject member, String orderDetailId) {
        for (JsonObject order : orders(member)) if (item(order, orderDetailId) != null) return order;
        return null;
    }

    private static List<JsonObject> items(JsonObject order) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("items")) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject item(JsonObject order, String orderDetailId) {
        if (order == null) return null;
        for (JsonObject item : items(order)) if (item.get("orderdetail_id").getAsString().equals(orderDetailId)) return item;
        return null;
    }

    /** The order's header as the app reads it: the seed's defaults, then the order's own keys (its items and state left out). */
    private JsonObject header(JsonObject order) {
        JsonObject header = b.seed.getAsJsonObject("orderDefaults").deepCopy();
        for (Map.Entry<String, JsonElement> e : order.entrySet())
            if (!List.of("items", "memberNo", "status", "daysAgo", "returns", "refundAccount").contains(e.getKey())) header.add(e.getKey(), e.getValue());
        return header;
    }

    /** The refund of a cancelled or returned item: by transfer to the bank named, else back the way it was paid. */
    private JsonObject refund(JsonObject order, JsonObject item, String bank, String branch) {
        JsonObject info = new JsonObject();
        boolean transfer = bank != null && !bank.isEmpty();
        info.addProperty("method", transfer ? "Bank transfer" : "Back to " + string(order, "order_payment_type_name"));
        info.addProperty("date", time(System.currentTimeMillis() + 7 * DAY_MS).substring(0, 10));
        info.add("amount", item.get("orderdetail_amount"));
        info.addProperty("bank", transfer ? bank : "");
        info.addProperty("branch", transfer && branch != null ? branch : "");
        return info;
    }

    private static JsonObject account(BackendStandIn.Request r, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) if (r.field(key) != null) o.addProperty(key, r.field(key));
        return o;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time);
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
