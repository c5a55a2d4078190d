/*
 * Part of the backend stand-in: the catalogue. The home page with its extra floors, the category menu,
 * category, top-tab and search listings (filters, sorts and menus as the app's filter bar sends them),
 * hot words and completion, activity areas, shopping news and its article pages, all from the seed's state.
 */
package com.lorsara.salse.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsara.salse.stubs.backend.BackendStandIn.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.lorsara.salse.stubs.backend.BackendStandIn.SUCCESS;
import static com.lorsara.salse.stubs.backend.BackendStandIn.envelope;

final class Catalogue {
    private final BackendStandIn b;

    Catalogue(BackendStandIn b) {
        this.b = b;
        b.serve("EC_Home2_2", this::home);
        b.serve("EC_TopTabs", this::topTabs);
        b.serve("EC_Category2", this::category);
        b.serve("EC_Categories", this::categories);
        b.serve("EC_Search", this::search);
        b.serve("EC_SearchHitKeywords", this::hotWords);
        b.serve("EC_SearchAutoComplete", this::autoComplete);
        b.serve("EC_ActivityArea", this::activityArea);
        b.serve("EC_NewsCategories", this::newsCategories);
        b.serve("EC_NewsContent", this::newsContent);
        b.page("/m/Article/detail", this::article);
    }

    /** The home page: the seed's tabs, "homeFloors" placed in the first tab by floor_order, each ad's mart expanded. */
    private JsonObject home(Request r) {
        JsonObject home = b.seed.getAsJsonObject("home").deepCopy();
        JsonArray tabs = home.getAsJsonArray("tabs");
        List<JsonElement> floors = new ArrayList<>();
        tabs.get(0).getAsJsonObject().getAsJsonArray("floors").forEach(floors::add);
        for (JsonElement extra : b.seed.getAsJsonArray("homeFloors")) {
            int order = extra.getAsJsonObject().get("floor_order").getAsInt(), at = 0;
            while (at < floors.size() && floors.get(at).getAsJsonObject().get("floor_order").getAsInt() <= order) at++;
            floors.add(at, extra.deepCopy());
        }
        JsonArray first = new JsonArray();
        floors.forEach(first::add);
        tabs.get(0).getAsJsonObject().add("floors", first);
        for (JsonElement tab : tabs) {
            JsonArray tabFloors = tab.getAsJsonObject().getAsJsonArray("floors");
            if (tabFloors == null) continue;
            for (JsonElement floor : tabFloors) {
                JsonArray components = floor.getAsJsonObject().getAsJsonArray("component");
                if (components == null) continue;
                for (JsonElement component : components) {
                    for (JsonElement ad : component.getAsJsonObject().getAsJsonArray("ads_list")) {
                        JsonObject a = ad.getAsJsonObject();
                        if (a.has("mart") && !a.get("mart").getAsString().isEmpty())
                            a.add("martDetail", b.mart(a.get("mart").getAsInt()));
                    }
                }
            }
        }
        JsonObject o = envelope(SUCCESS, "");
        o.addProperty("Version", home.get("Version").getAsString());
        o.add("tabs", tabs);
        return o;
    }

    /**
     * A top tab's listing: all marts, or those of categoryId, with the filters applied; the tab's own kind
     * (free shipping, on sale, gifts, coupons) comes as its filter flag.
     */
    private JsonObject topTabs(Request r) {
        String id = r.field("categoryId");
        List<JsonObject> marts = id == null || id.isEmpty() ? all() : inCategory(id, r.intField("level", 0));
        JsonObject o = envelope(SUCCESS, "");
        menus(o, marts, id == null || id.isEmpty() ? null : id);
        BackendStandIn.page(o, "data", filtered(marts, r), r);
        return o;
    }

    /** The category menu: top tabs, the category tree, the flagship categories and the brands suggested under an entry. */
    private JsonObject categories(Request r) {
        JsonObject o = envelope(SUCCESS, "");
        for (Map.Entry<String, JsonElement> e : b.seed.getAsJsonObject("categoryMenu").entrySet())
            o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }

    /** A category's listing: its name, top category, sub-categories, filter menus and its marts a page at a time. */
    private JsonObject category(Request r) {
        String id = r.field("categoryId") == null ? "" : r.field("categoryId");
        List<JsonObject> marts = inCategory(id, r.intField("level", 0));
        List<JsonObject> path = channelPath(id);
        JsonObject o = envelope(SUCCESS, "");
        o.addProperty("categoryName", path.isEmpty() ? "" : path.get(path.size() - 1).get("Title").getAsString());
        o.addProperty("categoryDescription", "");
        JsonArray channels = path.isEmpty() ? null : path.get(path.size() - 1).getAsJsonArray("Channel");
        o.add("categoryChannels", channels == null ? new JsonArray() : channels.deepCopy());
        if (!path.isEmpty()) {
            JsonObject l1 = new JsonObject();
            l1.addProperty("categoryName", path.get(0).get("Title").getAsString());
            l1.addProperty("categoryId", path.get(0).get("Id").getAsString());
            o.add("categoryL1", l1);
        }
        menus(o, marts, id);
        BackendStandIn.page(o, "data", filtered(marts, r), r);
        return o;
    }

    /**
     * A keyword search: the marts whose name or brand holds the keyword (any case), those whose name starts
     * with it first, then those whose name holds it, then brand matches; groupId keeps one category's. The
     * menus come from the matches; searchType 1 when something matched, 2 when nothing did.
     */
    private JsonObject search(Request r) {
        List<JsonObject> marts = matches(r.field("keyword"));
        String group = r.field("groupId");
        if (group != null && !group.isEmpty()) marts.retainAll(inCategory(group, 0));
        JsonObject o = envelope(SUCCESS, "");
        JsonObject data = new JsonObject();
        data.addProperty("searchType", marts.isEmpty() ? 2 : 1);
        menus(data, marts, null);
        BackendStandIn.page(data, "marts", filtered(marts, r), r);
        for (String paging : List.of("totalRows", "totalPage", "currentPage")) o.add(paging, data.remove(paging));
        o.add("data", data);
        return o;
    }

    private List<JsonObject> matches(String keyword) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> marts = new ArrayList<>();
        if (k.isEmpty()) return marts;
        for (JsonObject mart : all())
            if (rank(mart, k) < 3) marts.add(mart);
        marts.sort(Comparator.comparingInt(m -> rank(m, k)));
        return marts;
    }

    private int rank(JsonObject mart, String k) {
        String name = mart.get("martName").getAsString().toLowerCase(Locale.ROOT);
        if (name.startsWith(k)) return 0;
        if (name.contains(k)) return 1;
        return facts(mart).get("brand").getAsString().toLowerCase(Locale.ROOT).contains(k) ? 2 : 3;
    }

    /** The hot words. */
    private JsonObject hotWords(Request r) {
        JsonObject o = envelope(SUCCESS, "");
        o.add("data", b.seed.getAsJsonArray("hotWords").deepCopy());
        return o;
    }

    /**
     * Completions of the typed text: the hot words, brands and short names of the catalogue that hold it,
     * each with the number of marts a search for it finds, most found first.
     */
    private JsonObject autoComplete(Request r) {
        String typed = r.field("keyword") == null ? "" : r.field("keyword").trim().toLowerCase(Locale.ROOT);
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<String> words = strings(b.seed.getAsJsonArray("hotWords"));
        for (JsonObject mart : all()) {
            words.add(facts(mart).get("brand").getAsString());
            words.add(mart.get("martShortName").getAsString());
        }
        for (String word : words)
            if (!typed.isEmpty() && word.toLowerCase(Locale.ROOT).contains(typed)) counts.put(word, matches(word).size());
        List<Map.Entry<String, Integer>> found = new ArrayList<>(counts.entrySet());
        found.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Integer> e : found) {
            JsonObject item = new JsonObject();
            item.addProperty("keyword", e.getKey());
            item.addProperty("count", e.getValue());
            data.add(item);
        }
        JsonObject o = envelope(SUCCESS, "");
        o.add("data", data);
        return o;
    }

    /** The activity area's groups and their entries; an entry's link is a path of the mobile site, made whole here. */
    private JsonObject activityArea(Request r) {
        JsonArray groups = b.seed.getAsJsonArray("activityAreas").deepCopy();
        for (JsonElement group : groups)
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("GroupDetailList")) {
                JsonObject entry = item.getAsJsonObject();
                entry.addProperty("UrlSchema", b.baseUrl() + entry.get("UrlSchema").getAsString());
            }
        JsonObject o = envelope(SUCCESS, "");
        o.add("Data", groups);
        return o;
    }

    private JsonObject newsCategories(Request r) {
        JsonObject o = envelope(SUCCESS, "");
        o.add("categories", b.seed.getAsJsonObject("news").getAsJsonArray("categories").deepCopy());
        return o;
    }

    /**
     * A page of news: a tab's articles (function = the tab's), or with function "search" those whose title,
     * summary or text hold the keyword, newest first; a tab's first page also carries the slider.
     */
    private JsonObject newsContent(Request r) {
        JsonObject news = b.seed.getAsJsonObject("news");
        String function = r.field("function") == null ? "" : r.field("function");
        String keyword = r.field("keyword") == null ? "" : r.field("keyword").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> articles = new ArrayList<>();
        for (JsonElement a : news.getAsJsonArray("articles")) {
            JsonObject article = a.getAsJsonObject();
            String text = (article.get("title").getAsString() + " " + article.get("summary").getAsString() + " "
                    + article.get("body").getAsString()).toLowerCase(Locale.ROOT);
            if (function.equals("search") ? !keyword.isEmpty() && text.contains(keyword)
                    : function.equals(article.get("category").getAsString())) articles.add(article);
        }
        articles.sort(Comparator.comparing((JsonObject a) -> a.get("date").getAsString()).reversed());
        int size = news.get("pageSize").getAsInt(), page = Math.max(1, r.intField("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(articles.size(), page * size); i++) {
            JsonObject item = articles.get(i).deepCopy();
            item.remove("body");
            item.remove("category");
            item.addProperty("note", "");
            item.addProperty("url", articleUrl(item.get("seqId").getAsString()));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("totalPages", Math.max(1, (articles.size() + size - 1) / size));
        JsonObject o = envelope(SUCCESS, "");
        o.add("newsData", data);
        if (page == 1 && !function.equals("search")) {
            JsonArray slider = new JsonArray();
            for (JsonElement s : news.getAsJsonArray("sliders")) {
                JsonObject slide = new JsonObject();
                slide.addProperty("bannerImg", s.getAsJsonObject().get("bannerImg").getAsString());
                slide.addProperty("url", articleUrl(s.getAsJsonObject().get("seqId").getAsString()));
                slider.add(slide);
            }
            o.add("newsSlider", slider);
            o.addProperty("interval", 3000);
        }
        return o;
    }

    private String articleUrl(String seq) {
        return b.baseUrl() + "/m/Article/detail/" + seq;
    }

    /** An article's page (/m/Article/detail/<seq>): its title, date, tag and text; its links lead into the mobile site. */
    private String article(Request r) {
        String seq = r.path.substring(r.path.lastIndexOf('/') + 1);
        for (JsonElement a : b.seed.getAsJsonObject("news").getAsJsonArray("articles")) {
            JsonObject article = a.getAsJsonObject();
            if (!article.get("seqId").getAsString().equals(seq)) continue;
            return "<html><head><title>" + article.get("title").getAsString() + "</title></head><body><h1>"
                    + article.get("title").getAsString() + "</h1><p>" + article.get("date").getAsString() + " · "
                    + article.get("tagName").getAsString() + "</p><p>"
                    + article.get("body").getAsString().replace("href=\"/", "href=\"" + b.baseUrl() + "/")
                    + "</p></body></html>";
        }
        return "<html><body><h1>No such article</h1></body></html>";
    }

    // ---- the catalogue's state ----

    private List<JsonObject> all() {
        List<JsonObject> marts = new ArrayList<>();
        for (JsonElement m : b.seed.getAsJsonArray("marts")) marts.add(m.getAsJsonObject());
        return marts;
    }

    /** The marts of category [id] at [level] (1-3), or at any level when the level is not given. */
    private List<JsonObject> inCategory(String id, int level) {
        List<JsonObject> marts = new ArrayList<>();
        for (JsonObject mart : all()) {
            for (int l = 1; l <= 3; l++)
                if ((level < 1 || level > 3 || level == l) && id.equals(mart.get("categoryLevel" + l).getAsString())) {
                    marts.add(mart);
                    break;
                }
        }
        return marts;
    }

    private JsonObject facts(JsonObject mart) {
        return b.seed.getAsJsonObject("martFacts").getAsJsonObject(mart.get("martId").getAsString());
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsString());
        return out;
    }

    /** The category tree's channel [id] (with its parents before it), or an empty list. */
    private List<JsonObject> channelPath(String id) {
        JsonArray roots = b.seed.getAsJsonObject("categoryMenu").getAsJsonObject("Categories").getAsJsonArray("Channel");
        for (JsonElement root : roots) {
            JsonObject top = root.getAsJsonObject();
            if (top.get("Id").getAsString().equals(id)) return List.of(top);
            for (JsonElement child : top.getAsJsonArray("Channel"))
                if (child.getAsJsonObject().get("Id").getAsString().equals(id)) return List.of(top, child.getAsJsonObject());
        }
        return List.of();
    }

    /**
     * The filter bar's fields as filterSortValue/filterTagValue encode them: the four tags are "Y" when on;
     * brands, shippingTypes and paymentTypes are comma lists (a mart matches one of them); sort "1" newest
     * listed first, "2" price high to low, "3" price low to high, "4" (search) and "5" (other lists) best
     * sellers first, "" the list's own order.
     */
    private List<JsonObject> filtered(List<JsonObject> marts, Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject mart : marts) {
            JsonObject facts = facts(mart);
            if (flag(r, "hasGift") && !mart.get("isGifts").getAsBoolean()) continue;
            if (flag(r, "hasDiscount") && !mart.get("isDiscountPrice").getAsBoolean()) continue;
            if (flag(r, "hasCouponForEC") && !mart.get("isCouponForEC").getAsBoolean()) continue;
            if (flag(r, "freeShippingFee") && !mart.get("isShippingFee").getAsBoolean()) continue;
            if (!anyOf(r.field("brands"), List.of(facts.get("brand").getAsString()))) continue;
            if (!anyOf(r.field("shippingTypes"), strings(facts.getAsJsonArray("shippingTypes")))) continue;
            if (!anyOf(r.field("paymentTypes"), strings(facts.getAsJsonArray("paymentTypes")))) continue;
            out.add(mart);
        }
        Comparator<JsonObject> byPrice = Comparator.comparingInt(m -> m.get("finalPrice").getAsInt());
        switch (r.field("sort") == null ? "" : r.field("sort")) {
            case "1": out.sort(Comparator.comparing((JsonObject m) -> facts(m).get("listedAt").getAsString()).reversed()); break;
            case "2": out.sort(byPrice.reversed()); break;
            case "3": out.sort(byPrice); break;
            case "4": case "5": out.sort(Comparator.comparingInt((JsonObject m) -> m.get("sold").getAsInt()).reversed()); break;
            default: break;
        }
        return out;
    }

    private static boolean flag(Request r, String name) {
        return "Y".equals(r.field(name));
    }

    private static boolean anyOf(String commaList, List<String> values) {
        if (commaList == null || commaList.isEmpty()) return true;
        for (String wanted : commaList.split(","))
            if (values.contains(wanted.trim())) return true;
        return false;
    }

    /**
     * The filter menus of a listing, from its marts before filtering: categoryMenu the sub-categories of
     * [parent] (the top categories when null) with their counts, left out when there are none; brandMenu the
     * brands, paymentMenu and shipmentMenu the types that any of the marts has.
     */
    private void menus(JsonObject o, List<JsonObject> marts, String parent) {
        JsonArray categoryMenu = new JsonArray();
        List<JsonObject> path = parent == null ? List.of() : channelPath(parent);
        JsonArray children = parent == null
                ? b.seed.getAsJsonObject("categoryMenu").getAsJsonObject("Categories").getAsJsonArray("Channel")
                : path.isEmpty() || !path.get(path.size() - 1).has("Channel") ? new JsonArray()
                : path.get(path.size() - 1).getAsJsonArray("Channel");
        for (JsonElement c : children) {
            JsonObject channel = c.getAsJsonObject();
            int level = channel.get("Layer").getAsInt();
            int num = 0;
            for (JsonObject mart : marts)
                if (channel.get("Id").getAsString().equals(mart.get("categoryLevel" + level).getAsString())) num++;
            if (num == 0) continue;
            JsonObject item = new JsonObject();
            item.addProperty("level", String.valueOf(level));
            item.addProperty("name", channel.get("Title").getAsString());
            item.addProperty("num", num);
            item.addProperty("id", channel.get("Id").getAsString());
            categoryMenu.add(item);
        }
        if (categoryMenu.size() > 0) o.add("categoryMenu", categoryMenu);
        JsonArray brands = new JsonArray();
        for (JsonObject mart : marts) {
            JsonElement brand = facts(mart).get("brand");
            if (!brands.contains(brand)) brands.add(brand);
        }
        o.add("brandMenu", brands);
        o.add("paymentMenu", typeMenu("paymentTypes", marts));
        o.add("shipmentMenu", typeMenu("shipmentTypes", marts));
    }

    private JsonArray typeMenu(String key, List<JsonObject> marts) {
        JsonArray menu = new JsonArray();
        String factsKey = key.equals("paymentTypes") ? "paymentTypes" : "shippingTypes";
        for (JsonElement t : b.seed.getAsJsonArray(key)) {
            String type = t.getAsJsonObject().get("type").getAsString();
            for (JsonObject mart : marts)
                if (strings(facts(mart).getAsJsonArray(factsKey)).contains(type)) {
                    menu.add(t.deepCopy());
                    break;
                }
        }
        return menu;
    }
}
