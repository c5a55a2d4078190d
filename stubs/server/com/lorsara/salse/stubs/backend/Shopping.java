/*
 * Part of the backend stand-in: shopping. The product page (EC_MartDetail built from the catalogue's marts, their
 * facts and "martPages"; spec, description, share link and notes), reviews (SearchReview from "reviews"), a
 * product's coupons and their claims ("martCoupons", claims appended to "coupons"), credit-card instalments and
 * bank offers, the cart (lines, count and its web page) and favourites ("favorites"), all from the seed's state.
 */
package com.lorsara.salse.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorsara.salse.stubs.backend.BackendStandIn.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.lorsara.salse.stubs.backend.BackendStandIn.INVALID_USER;
import static com.lorsara.salse.stubs.backend.BackendStandIn.SUCCESS;
import static com.lorsara.salse.stubs.backend.BackendStandIn.envelope;

/**
 * Answers shop requests from the seed JSON held by the BackendStandIn: the constructor ensures a
 * "coupons" array exists, then registers each handler with b.serve for JSON answers wrapped by
 * envelope, or with b.page for HTML pages built by html. Many handlers first locate a mart through
 * find, which matches martId when one is sent and otherwise searches each mart's products for
 * productNo. Coupon claims and favourite additions and removals change the seed in place, while
 * carts live in b.carts keyed by the request's cart owner. addToCart checks every line before it
 * touches the cart, so one refused line leaves the cart unchanged.
 */
final class Shopping {
    private static final String REFUSED = "13";
    private static final String NO_SUCH_MART = "This product is not on sale any more.";

    private final BackendStandIn b;

    Shopping(BackendStandIn b) {
        this.b = b;
        if (!b.seed.has("coupons")) b.seed.add("coupons", new JsonArray());
        b.serve("EC_MartDetail", this::martDetail);
        b.serve("SearchReview", this::searchReview);
        b.serve("EC_MartSpec", this::spec);
        b.serve("EC_MartShareUrl", this::shareUrl);
        b.page("/api/EC_MartSpec", this::specPage);
        b.page("/web/EC_MartDesc", this::descPage);
        b.page("/web/EC_MartShoppingNote", r -> note(r, "Shopping notes"));
        b.page("/web/EC_MartDetailCycleFaq", r -> note(r, "Cycle purchase FAQ"));
        b.page("/web/EC_MartContractNote", r -> note(r, "Contract notes"));
        b.page("/m/contract", this::contractPage);
        b.page("/m/instalments", this::instalmentsPage);
        b.page("/m/bankoffers", this::bankOffersPage);
        b.serve("EC_CouponQueryMartId", this::coupons);
        b.serve("EC_CouponRegister", this::claimCoupon);
        b.serve("EC_MartCreditInstallmentInfo", this::instalments);
        b.serve("EC_ShopCartAddMartAndGetTotal", this::addToCart);
        b.page("/web/EC_CartWebview", this::cartPage);
        b.page("/m/cart", this::cartPage);
        b.serve("EC_MartFavoriteList", this::favourites);
        b.serve("EC_MartFavoriteNew", this::addFavourite);
        b.serve("EC_MartFavoriteDelete", this::removeFavourite);
        b.serve("EC_MartsList", this::martsList);
        b.serve("EC_NoListRecomend", this::recommendations);
    }

    // ---- the product page ----

    /** The mart of martId, or else the one holding productNo; an unknown one answers an error with an empty data. */
    private JsonObject martDetail(Request r) {
        JsonObject mart = find(r.field("martId"), r.field("productNo"));
        if (mart == null) {
            JsonObject o = envelope(REFUSED, NO_SUCH_MART);
            o.add("data", new JsonObject());
            return o;
        }
        JsonObject o = envelope(SUCCESS, "");
        o.add("data", detail(mart));
        o.addProperty("shareMsg", "Found on the shop:");
        return o;
    }

    private JsonObject find(String martId, String productNo) {
        for (JsonElement m : b.seed.getAsJsonArray("marts")) {
            JsonObject mart = m.getAsJsonObject();
            if (martId != null && !martId.isEmpty()) {
                if (mart.get("martId").getAsString().equals(martId)) return mart;
            } else if (productNo != null) {
                for (JsonElement p : products(mart))
                    if (p.getAsJsonObject().get("productNo").getAsString().equals(productNo)) return mart;
            }
        }
        return null;
    }

    private JsonObject pageOf(JsonObject mart) {
        JsonObject pages = b.seed.getAsJsonObject("martPages");
        String id = mart.get("martId").getAsString();
        return pages.has(id) ? pages.getAsJsonObject(id) : new JsonObject();
    }

    private JsonObject facts(JsonObject mart) {
        return b.seed.getAsJsonObject("martFacts").getAsJsonObject(mart.get("martId").getAsString());
    }

    /** The mart's products: its page's, or the one product of the listing, as many to buy as its stock allows (five at most). */
    private JsonArray products(JsonObject mart) {
        JsonObject page = pageOf(mart);
        if (page.has("products")) return page.getAsJsonArray("products");
        JsonObject product = new JsonObject();
        product.addProperty("productNo", mart.get("productNo").getAsString());
        product.addProperty("productName", mart.get("martName").getAsString());
        product.addProperty("maxPurchaseQty", mart.get("stockAvailable").getAsInt() > 0 ? 5 : 0);
        JsonArray products = new JsonArray();
        products.add(product);
        return products;
    }

    /** The product page's data: the listing's fields, its facts' ways of payment and shipping, and its page's extras. */
    private JsonObject detail(JsonObject mart) {
        JsonObject page = pageOf(mart), facts = facts(mart);
        JsonObject d = new JsonObject();
        for (String key : List.of("martId", "martName", "promotionText", "categoryLevel1", "categoryLevel3", "suggestedPrice",
                "price", "discountPrice", "finalPrice", "staffFinalPrice", "isCouponForEC", "isShippingFee", "isDiscountPrice", "isGifts"))
            d.add(key, mart.get(key));
        d.add("tags", mart.get("tags").deepCopy());
        d.add("employeePrice", mart.get("empFinalPrice"));
        for (int level = 1; level <= 3; level++)
            d.addProperty("categoryName" + level, categoryName(mart.get("categoryLevel" + level).getAsString()));
        d.addProperty("salesType", page.has("salesType") ? page.get("salesType").getAsInt() : mart.get("martSalesType").getAsInt());
        for (String key : List.of("startAt", "endAt", "preOrderStartAt", "preOrderEndAt", "expectedShipTime"))
            if (page.has(key)) d.add(key, page.get(key));
        d.add("products", products(mart).deepCopy());
        JsonArray images = new JsonArray();
        List<String> urls = new ArrayList<>();
        if (page.has("martImages")) page.getAsJsonArray("martImages").forEach(u -> urls.add(u.getAsString()));
        else urls.add(mart.get("imageUrl").getAsString());
        for (int i = 0; i < urls.size(); i++) {
            JsonObject image = new JsonObject();
            image.addProperty("imageUrl", whole(urls.get(i)));
            image.addProperty("imageAlt", mart.get("martName").getAsString());
            image.addProperty("seq", i + 1);
            images.add(image);
        }
        d.add("martImages", images);
        d.addProperty("features", page.has("features") ? page.get("features").getAsString() : "");
        JsonArray shipping = new JsonArray();
        for (JsonElement t : b.seed.getAsJsonArray("shipmentTypes"))
            if (facts.getAsJsonArray("shippingTypes").contains(t.getAsJsonObject().get("type"))) {
                JsonObject way = new JsonObject();
                way.addProperty("code", t.getAsJsonObject().get("type").getAsInt());
                way.add("value", t.getAsJsonObject().get("name"));
                shipping.add(way);
            }
        d.add("shippingType", shipping);
        JsonArray payment = new JsonArray();
        for (JsonElement t : facts.getAsJsonArray("paymentTypes"))
            payment.add(b.seed.getAsJsonObject("paymentWays").get(t.getAsString()).deepCopy());
        d.add("paymentType", payment);
        d.addProperty("isBonusUsed", 1);
        d.addProperty("buyType", page.has("buyType") ? page.get("buyType").getAsString() : "");
        d.addProperty("hasSpec", page.has("hasSpec") ? page.get("hasSpec").getAsString() : "HTML");
        JsonObject promotions = new JsonObject();
        promotions.add("additionalPurchase", page.has("additionalPurchase") ? page.get("additionalPurchase").deepCopy() : new JsonArray());
        promotions.add("gifts", new JsonArray());
        promotions.add("combinations", new JsonArray());
        d.add("promotions", promotions);
        if (page.has("b2cMartActivity")) d.addProperty("b2cMartActivity", whole(page.get("b2cMartActivity").getAsString()));
        d.addProperty("isShowFavorButton", "Y");
        return d;
    }

    private String categoryName(String id) {
        JsonArray level = b.seed.getAsJsonObject("categoryMenu").getAsJsonObject("Categories").getAsJsonArray("Channel");
        List<JsonArray> todo = new ArrayList<>(List.of(level));
        while (!todo.isEmpty()) {
            for (JsonElement c : todo.remove(0)) {
                JsonObject channel = c.getAsJsonObject();
                if (channel.get("Id").getAsString().equals(id)) return channel.get("Title").getAsString();
                if (channel.has("Channel")) todo.add(channel.getAsJsonArray("Channel"));
            }
        }
        return "";
    }

    /** A path of the stand-in made a whole address; an empty one stays empty. */
    private String whole(String path) {
        return path.startsWith("/") ? b.baseUrl() + path : path;
    }

    /** The spec's groups: the page's, or the brand and item number from the catalogue. */
    private JsonArray specOf(JsonObject mart) {
        JsonObject page = pageOf(mart);
        if (page.has("spec")) return page.getAsJsonArray("spec");
        JsonArray rows = new JsonArray();
        rows.add(row("Brand", facts(mart).get("brand").getAsString()));
        rows.add(row("Item no.", mart.get("productNo").getAsString()));
        JsonObject group = new JsonObject();
        group.addProperty("name", "General");
        group.add("data", rows);
        JsonArray spec = new JsonArray();
        spec.add(group);
        return spec;
    }

    private static JsonObject row(String code, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("code", code);
        row.addProperty("value", value);
        return row;
    }

    private JsonObject spec(Request r) {
        JsonObject mart = find(r.field("martId"), null);
        if (mart == null) return envelope(REFUSED, NO_SUCH_MART);
        JsonObject o = envelope(SUCCESS, "");
        o.add("spec", specOf(mart).deepCopy());
        return o;
    }

    /** The spec as a page (the product page's GET of the same address). */
    private String specPage(Request r) {
        JsonObject mart = find(r.field("martId"), null);
        if (mart == null) return html("Spec", "<p>" + NO_SUCH_MART + "</p>");
        StringBuilder s = new StringBuilder();
        for (JsonElement g : specOf(mart)) {
            s.append("<h2>").append(g.getAsJsonObject().get("name").getAsString()).append("</h2><table>");
            for (JsonElement row : g.getAsJsonObject().getAsJsonArray("data"))
                s.append("<tr><td>").append(row.getAsJsonObject().get("code").getAsString()).append("</td><td>")
                        .append(row.getAsJsonObject().get("value").getAsString()).append("</td></tr>");
            s.append("</table>");
        }
        return html(mart.get("martName").getAsString() + " spec", s.toString());
    }

    /** The description page: the mart's name, its page's text (or its promotion) and its features. */
    private String descPage(Request r) {
        JsonObject mart = find(r.field("martId"), null);
        if (mart == null) return html("Description", "<p>" + NO_SUCH_MART + "</p>");
        JsonObject page = pageOf(mart);
        String text = page.has("description") ? page.get("description").getAsString() : mart.get("promotionText").getAsString();
        return html(mart.get("martName").getAsString(), "<p>" + text + "</p>"
                + (page.has("features") ? "<p>" + page.get("features").getAsString() + "</p>" : ""));
    }

    /** A note page of a mart: how it ships and how it is paid for, or its cycle and contract terms. */
    private String note(Request r, String title) {
        JsonObject mart = find(r.field("martId"), null);
        if (mart == null) return html(title, "<p>" + NO_SUCH_MART + "</p>");
        JsonObject d = detail(mart);
        List<String> ships = new ArrayList<>(), pays = new ArrayList<>();
        d.getAsJsonArray("shippingType").forEach(w -> ships.add(w.getAsJsonObject().get("value").getAsString()));
        d.getAsJsonArray("paymentType").forEach(w -> pays.add(w.getAsJsonObject().get("value").getAsString()));
        return html(title, "<p>" + mart.get("martName").getAsString() + "</p><p>Shipping: " + String.join(", ", ships)
                + "</p><p>Payment: " + String.join(", ", pays) + "</p>");
    }

    /** The contract sale's page (a mart's b2cMartActivity): the mart and the recommend code it was opened with. */
    private String contractPage(Request r) {
        JsonObject mart = find(r.path.substring(r.path.lastIndexOf('/') + 1), null);
        if (mart == null) return html("Contract", "<p>" + NO_SUCH_MART + "</p>");
        String code = r.field("RecommandCode");
        return html("Contract: " + mart.get("martName").getAsString(), "<p>Apply for a contract with this phone.</p>"
                + (code != null ? "<p>Recommend code " + code + "</p>" : ""));
    }

    private JsonObject shareUrl(Request r) {
        JsonObject mart = find(r.field("martId"), null);
        if (mart == null) return envelope(REFUSED, NO_SUCH_MART);
        JsonObject o = envelope(SUCCESS, "");
        o.addProperty("shareUrl", b.baseUrl() + "/m/mart/" + mart.get("martId").getAsString() + "/" + mart.get("productNo").getAsString());
        return o;
    }

    /** A mart's reviews, newest first, a page at a time (pageSize 0: ten), with the average of all their stars. */
    private JsonObject searchReview(Request r) {
        String martId = r.field("martId") == null ? "" : r.field("martId");
        List<JsonObject> reviews = new ArrayList<>();
        double stars = 0;
        for (JsonElement e : b.seed.getAsJsonArray("reviews")) {
            JsonObject review = e.getAsJsonObject();
            if (!review.get("martId").getAsString().equals(martId)) continue;
            reviews.add(review);
            stars += review.get("starRating").getAsInt();
        }
        reviews.sort(Comparator.comparing((JsonObject v) -> v.get("createdAt").getAsString()).reversed());
        int size = r.intField("pageSize", 10) <= 0 ? 10 : r.intField("pageSize", 10);
        int index = Math.max(1, r.intField("pageIndex", 1));
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(reviews.size(), index * size); i++) {
            JsonObject review = reviews.get(i).deepCopy();
            review.remove("memberNo");
            for (JsonElement image : review.getAsJsonArray("images")) {
                JsonObject img = image.getAsJsonObject();
                img.addProperty("imageUrl", whole(img.get("imageUrl").getAsString()));
            }
            list.add(review);
        }
        JsonObject analytics = new JsonObject();
        analytics.addProperty("averageStarRating", reviews.isEmpty() ? 0 : Math.round(stars / reviews.size() * 10) / 10.0);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("pageIndex", index);
        pagination.addProperty("pageSize", size);
        pagination.addProperty("totalCount", reviews.size());
        JsonObject data = new JsonObject();
        data.add("data", list);
        data.add("analytics", analytics);
        data.add("pagination", pagination);
        JsonObject o = envelope(SUCCESS, "");
        o.add("data", data);
        return o;
    }

    // ---- coupons ----

    /** The coupons a mart can take: those of its top category or of all, whose threshold its price reaches or not. */
    private List<JsonObject> couponsOf(JsonObject mart) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : b.seed.getAsJsonArray("martCoupons")) {
            JsonObject coupon = c.getAsJsonObject();
            String category = coupon.get("categoryLevel1").getAsString();
            if (category.isEmpty() || category.equals(mart.get("categoryLevel1").getAsString())) out.add(coupon);
        }
        return out;
    }

    private boolean claimed(String memberNo, String ecpHashId) {
        for (JsonElement c : b.seed.getAsJsonArray("coupons")) {
            JsonObject coupon = c.getAsJsonObject();
            if (coupon.has("ecpHashId") && coupon.get("ecpHashId").getAsString().equals(ecpHashId)
                    && coupon.get("memberNo").getAsString().equals(memberNo)) return true;
        }
        return false;
    }

    /**
     * A mart's coupons with their button for this member: "use" once claimed, "empty" when none are left,
     * "no" when the price (Price) is below its threshold, else "enough" (to claim).
     */
    private JsonObject coupons(Request r) {
        JsonObject mart = find(r.field("MartId"), null);
        if (mart == null) return envelope(REFUSED, NO_SUCH_MART);
        JsonObject member = r.member();
        int price = r.intField("Price", mart.get("price").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject coupon : couponsOf(mart)) {
            JsonObject item = coupon.deepCopy();
            String id = coupon.get("ecpHashId").getAsString();
            item.remove("categoryLevel1");
            item.remove("quantity");
            item.addProperty("isAmountLimit", coupon.get("threashold").getAsInt() > 0 ? "Y" : "N");
            item.addProperty("buttonState", member != null && claimed(member.get("MemberNo").getAsString(), id) ? "use"
                    : coupon.get("quantity").getAsInt() <= 0 ? "empty"
                    : price < coupon.get("threashold").getAsInt() ? "no" : "enough");
            list.add(item);
        }
        JsonObject o = envelope(SUCCESS, "");
        o.add("couponList", list);
        return o;
    }

    /** Claims coupon ActivityId for the member: once per member, while some are left; one fewer is left. */
    private JsonObject claimCoupon(Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        String id = r.field("ActivityId");
        JsonObject coupon = null;
        for (JsonElement c : b.seed.getAsJsonArray("martCoupons"))
            if (c.getAsJsonObject().get("ecpHashId").getAsString().equals(id)) coupon = c.getAsJsonObject();
        if (coupon == null) return envelope(REFUSED, "There is no such coupon.");
        String memberNo = member.get("MemberNo").getAsString();
        if (claimed(memberNo, id)) return envelope(REFUSED, "You have claimed this coupon already.");
        if (coupon.get("quantity").getAsInt() <= 0) return envelope(REFUSED, "All these coupons have been claimed.");
        coupon.addProperty("quantity", coupon.get("quantity").getAsInt() - 1);
        JsonObject mine = new JsonObject();
        mine.addProperty("memberNo", memberNo);
        for (String key : List.of("ecpHashId", "title", "content", "discountType", "threashold", "startDate", "endDate"))
            mine.add(key, coupon.get(key));
        mine.addProperty("status", "unused");
        b.seed.getAsJsonArray("coupons").add(mine);
        return envelope(SUCCESS, "Coupon claimed: " + coupon.get("title").getAsString());
    }

    // ---- instalments and bank offers ----

    /**
     * The plans of the payment ways sent (103: instalments), each whose minimum the price reaches, with the monthly
     * amount (rounded up; a plan with interest adds it once), and the banks of the card offer (99: credit card).
     */
    private JsonObject instalments(Request r) {
        List<Integer> ways = new ArrayList<>();
        try {
            for (JsonElement w : JsonParser.parseString(r.field("paymentType")).getAsJsonArray()) ways.add(w.getAsInt());
        } catch (RuntimeException e) {
            return envelope(REFUSED, "paymentType is not a list of payment ways.");
        }
        int price = r.intField("price", -1);
        if (price < 0) return envelope(REFUSED, "price is missing.");
        JsonArray plans = new JsonArray();
        if (ways.contains(103)) {
            for (JsonElement p : b.seed.getAsJsonArray("installmentPlans")) {
                JsonObject plan = p.getAsJsonObject();
                if (plan.has("minPrice") && price < plan.get("minPrice").getAsInt()) continue;
                int period = plan.get("period").getAsInt();
                double rate = Double.parseDouble(plan.get("rate").getAsString().replace("%", "")) / 100;
                List<String> banks = new ArrayList<>();
                plan.getAsJsonArray("banks").forEach(bank -> banks.add(bank.getAsString()));
                JsonObject item = new JsonObject();
                item.addProperty("period", period);
                item.addProperty("payPerMonth", (int) Math.ceil(price * (1 + rate) / period));
                item.add("rate", plan.get("rate"));
                item.addProperty("bankList", String.join(", ", banks));
                plans.add(item);
            }
        }
        JsonObject info = new JsonObject();
        info.add("installmentList", plans);
        JsonObject data = new JsonObject();
        data.add("installmentInfo", info);
        data.add("bonusDiscountBankList", ways.contains(99) ? b.seed.getAsJsonArray("bonusBanks").deepCopy() : new JsonArray());
        data.addProperty("ins_url", b.baseUrl() + "/m/instalments?price=" + price);
        data.addProperty("bonus_url", b.baseUrl() + "/m/bankoffers");
        JsonObject o = envelope(SUCCESS, "");
        o.add("data", data);
        return o;
    }

    /** The instalment plans' page: each plan's terms, minimum and banks; with a price, only the plans it reaches and their monthly pay. */
    private String instalmentsPage(Request r) {
        int price = r.intField("price", -1);
        StringBuilder s = new StringBuilder("<ul>");
        for (JsonElement p : b.seed.getAsJsonArray("installmentPlans")) {
            JsonObject plan = p.getAsJsonObject();
            int min = plan.has("minPrice") ? plan.get("minPrice").getAsInt() : 0;
            if (price >= 0 && price < min) continue;
            int period = plan.get("period").getAsInt();
            List<String> banks = new ArrayList<>();
            plan.getAsJsonArray("banks").forEach(bank -> banks.add(bank.getAsString()));
            s.append("<li>").append(period).append(" instalments, interest ").append(plan.get("rate").getAsString())
                    .append(min > 0 ? ", from $" + min : "").append(": ").append(String.join(", ", banks));
            if (price >= 0) {
                double rate = Double.parseDouble(plan.get("rate").getAsString().replace("%", "")) / 100;
                s.append(" ($").append((int) Math.ceil(price * (1 + rate) / period)).append(" a month)");
            }
            s.append("</li>");
        }
        return html("Credit card instalments", s.append("</ul>").toString());
    }

    /** The card offer's page: the banks whose cards get it. */
    private String bankOffersPage(Request r) {
        StringBuilder s = new StringBuilder("<ul>");
        for (JsonElement e : b.seed.getAsJsonArray("bonusBanks")) {
            JsonObject bank = e.getAsJsonObject();
            s.append("<li>").append(bank.get("bankName").getAsString()).append(" (").append(bank.get("bankCode").getAsString()).append(")</li>");
        }
        return html("Credit card offers", s.append("</ul>").toString());
    }

    // ---- the cart ----

    private List<JsonObject> cart(Request r) {
        return b.carts.computeIfAbsent(r.cartOwner(), k -> new ArrayList<>());
    }

    private static String cartType(JsonObject detail) {
        int sales = detail.get("salesType").getAsInt();
        return sales == 2 || sales == 13 ? "preorder" : sales == 8 ? "cycle" : "general";
    }

    /**
     * Adds the lines of "main" to the caller's cart (a member's, or the device's): a product already there with the
     * same add-ons and cycle gets the quantity added; each line's mart must be on sale, in stock and within its
     * purchase limit. Answers the carts (by type) that the lines went into.
     */
    private JsonObject addToCart(Request r) {
        JsonArray main;
        try {
            main = JsonParser.parseString(r.field("main")).getAsJsonArray();
        } catch (RuntimeException e) {
            return envelope(REFUSED, "main is not a list of cart lines.");
        }
        if (main.isEmpty()) return envelope(REFUSED, "Choose a product first.");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        List<JsonObject> cart = cart(r);
        List<JsonObject> added = new ArrayList<>();
        JsonArray types = new JsonArray();
        for (JsonElement e : main) {
            JsonObject line = e.getAsJsonObject();
            JsonObject mart = find(line.get("martId").getAsString(), null);
            if (mart == null) return envelope(REFUSED, NO_SUCH_MART);
            JsonObject d = detail(mart);
            if (d.has("startAt") && now.compareTo(d.get("startAt").getAsString()) < 0) return envelope(REFUSED, "This product is not on sale yet.");
            if (d.has("endAt") && now.compareTo(d.get("endAt").getAsString()) > 0) return envelope(REFUSED, "This product's sale has ended.");
            JsonObject product = null;
            for (JsonElement p : d.getAsJsonArray("products"))
                if (p.getAsJsonObject().get("productNo").getAsString().equals(line.get("productNo").getAsString())) product = p.getAsJsonObject();
            if (product == null) return envelope(REFUSED, "There is no such item of this product.");
            int max = product.get("maxPurchaseQty").getAsInt();
            if (max <= 0) return envelope(REFUSED, "This product is out of stock.");
            JsonObject same = null;
            for (JsonObject have : cart)
                if (have.get("productNo").equals(line.get("productNo")) && have.get("additional").equals(line.get("additional"))
                        && String.valueOf(have.get("cycleInterval")).equals(String.valueOf(line.get("cycleInterval")))) same = have;
            int quantity = line.get("quantity").getAsInt() + (same == null ? 0 : same.get("quantity").getAsInt());
            if (quantity > max) return envelope(REFUSED, "You can buy at most " + max + " of this product.");
            JsonObject stored = line.deepCopy();
            stored.addProperty("quantity", quantity);
            stored.addProperty("cartType", cartType(d));
            added.add(same);
            added.add(stored);
            JsonObject type = new JsonObject();
            type.addProperty("cartType", cartType(d));
            if (!types.contains(type)) types.add(type);
        }
        for (int i = 0; i < added.size(); i += 2) {
            if (added.get(i) != null) cart.remove(added.get(i));
            cart.add(added.get(i + 1));
        }
        JsonObject o = envelope(SUCCESS, "Added to your cart.");
        JsonObject result = new JsonObject();
        result.add("cart", types);
        o.add("result", result);
        return o;
    }

    /**
     * The cart's page: each line with its mart (a link to its page on the mobile site), quantity and amount, and the
     * total; only the lines of the posted cartType when one is posted (buy now), all lines otherwise.
     */
    private String cartPage(Request r) {
        StringBuilder s = new StringBuilder("<ul>");
        int total = 0;
        String type = r.field("cartType");
        for (JsonObject line : cart(r)) {
            if (type != null && !type.equals(line.get("cartType").getAsString())) continue;
            JsonObject mart = find(line.get("martId").getAsString(), null);
            if (mart == null) continue;
            int price = mart.get("finalPrice").getAsInt(), quantity = line.get("quantity").getAsInt();
            int addOns = 0;
            for (JsonElement part : line.getAsJsonArray("additional"))
                for (JsonElement a : detail(mart).getAsJsonObject("promotions").getAsJsonArray("additionalPurchase"))
                    if (a.getAsJsonObject().get("partNumber").equals(part)) addOns += a.getAsJsonObject().get("price").getAsInt();
            int amount = price * quantity + addOns;
            total += amount;
            s.append("<li><a href=\"").append(b.baseUrl()).append("/m/mart/").append(mart.get("martId").getAsString()).append('/')
                    .append(line.get("productNo").getAsString()).append("\">").append(mart.get("martName").getAsString()).append("</a> ")
                    .append(line.get("productNo").getAsString()).append(" × ").append(quantity)
                    .append(addOns > 0 ? " + add-ons $" + addOns : "").append(" $").append(amount).append("</li>");
        }
        s.append("</ul><p>Total $").append(total).append("</p><p><a href=\"").append(b.baseUrl()).append("/m\">Keep shopping</a></p>");
        return html("Cart", total == 0 ? "<p>Your cart is empty.</p><p><a href=\"" + b.baseUrl() + "/m\">Keep shopping</a></p>" : s.toString());
    }

    // ---- favourites ----

    /** A favourite or viewed mart as the lists show it. */
    private JsonObject listItem(JsonObject mart, String favoriteId, String createDate) {
        JsonObject item = new JsonObject();
        item.addProperty("martId", mart.get("martId").getAsString());
        item.addProperty("favoriteId", favoriteId);
        item.add("martName", mart.get("martName"));
        item.add("imageUrl", mart.get("imageUrl"));
        item.add("imageAlt", mart.get("martName"));
        item.addProperty("productNo", mart.get("productNo").getAsString());
        item.addProperty("originalPrice", mart.get("price").getAsString());
        item.addProperty("salePrice", mart.get("finalPrice").getAsString());
        item.addProperty("price", mart.get("finalPrice").getAsString());
        item.add("finalPrice", mart.get("finalPrice"));
        item.add("empFinalPrice", mart.get("empFinalPrice"));
        item.add("staffFinalPrice", mart.get("staffFinalPrice"));
        item.add("martSalesType", mart.get("martSalesType"));
        item.addProperty("createDate", createDate);
        boolean onSale = mart.get("stockAvailable").getAsInt() > 0;
        item.addProperty("status", onSale ? "1" : "0");
        item.addProperty("statusDescription", onSale ? "" : "Out of stock");
        return item;
    }

    private List<JsonObject> favouritesOf(String memberNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement f : b.seed.getAsJsonArray("favorites"))
            if (f.getAsJsonObject().get("memberNo").getAsString().equals(memberNo)) out.add(f.getAsJsonObject());
        return out;
    }

    /** The member's favourites, newest first. */
    private JsonObject favourites(Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        List<JsonObject> mine = favouritesOf(member.get("MemberNo").getAsString());
        mine.sort(Comparator.comparing((JsonObject f) -> f.get("createDate").getAsString()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject f : mine) {
            JsonObject mart = find(f.get("martId").getAsString(), null);
            if (mart != null) data.add(listItem(mart, f.get("favoriteId").getAsString(), f.get("createDate").getAsString()));
        }
        JsonObject o = envelope(SUCCESS, "");
        o.add("data", data);
        return o;
    }

    /** Adds the products (a JSON list of martId, productNo) to the member's favourites; one already there keeps its favoriteId. */
    private JsonObject addFavourite(Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        String memberNo = member.get("MemberNo").getAsString();
        JsonArray products;
        try {
            products = JsonParser.parseString(r.field("products")).getAsJsonArray();
        } catch (RuntimeException e) {
            return envelope(REFUSED, "products is not a list of products.");
        }
        JsonArray data = new JsonArray();
        for (JsonElement p : products) {
            String martId = p.getAsJsonObject().get("martId").getAsString();
            JsonObject mart = find(martId, null);
            if (mart == null) return envelope(REFUSED, NO_SUCH_MART);
            JsonObject favourite = null;
            for (JsonObject f : favouritesOf(memberNo)) if (f.get("martId").getAsString().equals(martId)) favourite = f;
            if (favourite == null) {
                favourite = new JsonObject();
                favourite.addProperty("favoriteId", "F" + memberNo + "-" + martId);
                favourite.addProperty("memberNo", memberNo);
                favourite.addProperty("martId", mart.get("martId").getAsInt());
                favourite.add("productNo", p.getAsJsonObject().get("productNo"));
                favourite.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                b.seed.getAsJsonArray("favorites").add(favourite);
            }
            JsonObject item = new JsonObject();
            item.addProperty("martId", martId);
            item.add("favoriteId", favourite.get("favoriteId"));
            data.add(item);
        }
        JsonObject o = envelope(SUCCESS, "Added to your favourites.");
        o.add("data", data);
        return o;
    }

    /** Removes the member's favourites of favoriteId (a comma list); an id that is not the member's is refused. */
    private JsonObject removeFavourite(Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        List<JsonObject> mine = favouritesOf(member.get("MemberNo").getAsString());
        List<JsonObject> gone = new ArrayList<>();
        for (String id : (r.field("favoriteId") == null ? "" : r.field("favoriteId")).split(",")) {
            JsonObject found = null;
            for (JsonObject f : mine) if (f.get("favoriteId").getAsString().equals(id.trim())) found = f;
            if (found == null) return envelope(REFUSED, "This product is not in your favourites.");
            gone.add(found);
        }
        for (JsonObject f : gone) b.seed.getAsJsonArray("favorites").remove(f);
        return envelope(SUCCESS, "Removed from your favourites.");
    }

    /** The marts of martIds (a JSON list of ids, as the browsing history keeps them), in that order; unknown ids are left out. */
    private JsonObject martsList(Request r) {
        JsonArray data = new JsonArray();
        try {
            for (JsonElement id : JsonParser.parseString(r.field("martIds")).getAsJsonArray()) {
                JsonObject mart = find(id.getAsString(), null);
                if (mart != null) data.add(listItem(mart, "", ""));
            }
        } catch (RuntimeException e) {
            return envelope(REFUSED, "martIds is not a list of ids.");
        }
        JsonObject o = envelope(SUCCESS, "");
        o.add("data", data);
        return o;
    }

    /** What an empty favourites or history list recommends: the best sellers in stock, not already among the member's favourites. */
    private JsonObject recommendations(Request r) {
        JsonObject member = r.member();
        List<String> favourites = new ArrayList<>();
        if (member != null)
            for (JsonObject f : favouritesOf(member.get("MemberNo").getAsString())) favourites.add(f.get("martId").getAsString());
        List<JsonObject> marts = new ArrayList<>();
        for (JsonElement m : b.seed.getAsJsonArray("marts")) {
            JsonObject mart = m.getAsJsonObject();
            if (mart.get("stockAvailable").getAsInt() > 0 && !favourites.contains(mart.get("martId").getAsString())) marts.add(mart);
        }
        marts.sort(Comparator.comparingInt((JsonObject m) -> m.get("sold").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        marts.stream().limit(6).forEach(list::add);
        JsonObject o = envelope(SUCCESS, "");
        o.add("RecomendList", list);
        o.addProperty("Version", b.seed.getAsJsonObject("home").get("Version").getAsString());
        o.addProperty("RecomendKeyword", "Best sellers");
        return o;
    }

    static String html(String title, String body) {
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }
}
