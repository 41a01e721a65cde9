/*
 * Stand-in for the app's REST server: its state in memory (loaded from seed.json), the pricing rules of
 * shared/API.md ("Product logic", cart totals) and the JSON views of the API models, with every string
 * field the app reads sent as "" when unset and children carrying their parents' ids.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.DoubleUnaryOperator;
import java.util.function.Predicate;

/**
 * Holds every seed list, token, favorite set and cart in one instance, so load must run before any
 * lookup or view; a second load replaces the lists and clears tokens, favorites, carts and the
 * cart and line counters. While loading, it sorts products by name then code, sets each product's
 * tax flag from its tax percent, fills each address's place names, and prices each seed order's
 * details through parts and price. Cart lines keep only code, unit, deal and quantity, and are
 * repriced by parts on every cart view. Views build fresh objects or deep copies, so they leave
 * the stored rows unchanged. Application errors are thrown as Fail, which carries no stack trace.
 */
final class Store {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] LEVEL = {"first", "second", "third", "fourth"};
    private static final String[] TIER = {"one", "two", "three", "four", "five"};
    private static final String[] SUMS = {"gross_amount", "discount_amount", "tax_amount", "item_amount",
            "item_amount_without_discount", "tax_amount_without_discount"};

    // String fields of each model (API.md "Models"): sent as "" when unset
    static final String PRODUCT_S = "brand_name category_name classification_code company_id family_code group_code image"
            + " image_name1 image_name2 image_name3 image_name4 long_description product_accepts_discount product_code"
            + " product_fractional product_last_update_date product_name product_pays_tax product_reference"
            + " product_second_reference product_type_code product_use rating_summary subclassification_code unit_name";
    static final String UNIT_S = "company_id product_reference unit_name unit_add_subtract";
    static final String CUSTOMER_S = "company_id customer_code customer_name customer_rnc customer_address customer_phone"
            + " customer_email seller_code collector_code customer_latitude customer_longitude route_code area_code"
            + " customer_owner_or_contact loyalty_card_code customer_ncf_type customer_last_date_of_purchase visit_day_name";
    static final String CARD_S = "loyalty_card_code customer_code customer_name type_code type_name loyalty_card_status"
            + " company_id assignment_date points_balance_date";
    static final String ADDRESS_S = "name address phone location_address latitude longitude sector_name city_name"
            + " state_name country_name zip_code delivery_instructions";
    static final String DEAL_S = "description header_deal_start_date header_deal_end_date";
    static final String ORDER_S = "company_id customer_code order_code order_type_name order_note order_created_at"
            + " order_date_time order_date_finish trackings order_latitud order_longitud order_date cost_center_code"
            + " seller_code date_sent download_date";
    static final String TRACK_S = "order_code order_status destination cancelled description status_datetime";
    static final String INVOICE_S = "invoice_code payment_code invoice_date invoice_expiration_date seller_code"
            + " customer_code cost_center_code company_id";
    static final String RATING_S = "created_at description product_code title updated_at user_name";
    static final String CATEGORY_S = "classification_code classification_name image_name image company_id";

    /** An application error: answered as 2xx with "error": true and this Spanish message. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message, null, false, false);
        }
    }

    /** A cart line, also the form seed order lines are priced in. deal 0 = a product line. */
    static final class Line {
        final int id, unit, deal;
        final String code;
        double qty;

        Line(int id, String code, int unit, int deal, double qty) {
            this.id = id;
            this.code = code;
            this.unit = unit;
            this.deal = deal;
            this.qty = qty;
        }
    }

    static final class Cart {
        int id;
        String note = "";
        final List<Line> lines = new ArrayList<>();
    }

    final String baseUrl;
    JsonObject company, setting;
    List<JsonObject> customers, cards, users, categories, products, deals, countries, addresses, orders, invoices, ratings;
    final Map<String, Integer> tokens = new HashMap<>();          // api_token -> user_id
    final Map<String, String> resetTokens = new HashMap<>();      // e-mail -> password reset token
    final Map<Integer, Set<String>> favorites = new HashMap<>();  // user_id -> product codes
    final Map<Integer, Cart> carts = new HashMap<>();             // user_id -> active cart
    private int nextCart, nextLine;
    private final SecureRandom random = new SecureRandom();

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    void load(JsonObject seed) {
        company = seed.getAsJsonObject("company");
        setting = seed.getAsJsonObject("setting");
        setting.addProperty("company_id", s(company, "company_id"));
        setting.addProperty("url_product_images", baseUrl + "/images/");
        setting.addProperty("url_category_images", baseUrl + "/images/");
        customers = rows(seed, "customers");
        cards = rows(seed, "loyalty_cards");
        users = rows(seed, "users");
        categories = rows(seed, "categories");
        products = rows(seed, "products");
        deals = rows(seed, "deals");
        countries = rows(seed, "countries");
        addresses = rows(seed, "addresses");
        orders = rows(seed, "orders");
        invoices = rows(seed, "invoices");
        ratings = rows(seed, "ratings");
        tokens.clear();
        resetTokens.clear();
        favorites.clear();
        carts.clear();
        nextCart = 1;
        nextLine = 1;
        for (JsonObject u : users) {
            Set<String> f = new LinkedHashSet<>();
            if (u.has("favorites")) u.remove("favorites").getAsJsonArray().forEach(e -> f.add(e.getAsString()));
            favorites.put(i(u, "user_id"), f);
        }
        products.sort(Comparator.comparing((JsonObject p) -> s(p, "product_name")).thenComparing(p -> s(p, "product_code")));
        for (JsonObject p : products) {
            p.addProperty("company_id", s(company, "company_id"));
            p.addProperty("product_pays_tax", d(p, "product_tax_percent") > 0 ? "S" : "N");
            JsonObject cat = category(s(p, "classification_code"));
            p.addProperty("category_name", cat == null ? "" : s(cat, "classification_name"));
            if (!p.has("product_fractional")) p.addProperty("product_fractional", "N");
        }
        for (JsonObject c : countries) // children carry their parents' ids
            for (JsonObject st : list(c, "states")) {
                st.addProperty("country_id", i(c, "country_id"));
                for (JsonObject ci : list(st, "cities")) {
                    ci.addProperty("province_id", i(st, "province_id"));
                    for (JsonObject se : list(ci, "sectors")) se.addProperty("city_id", i(ci, "city_id"));
                }
            }
        for (JsonObject a : addresses) names(a);
        for (JsonObject v : invoices) {
            v.addProperty("company_id", s(company, "company_id"));
            v.addProperty("seller_code", s(customer(s(v, "customer_code")), "seller_code"));
        }
        for (JsonObject o : orders) {
            price(o, list(o, "details").stream()
                    .map(d -> new Line(0, s(d, "product_code"), i(d, "unit_id"), i(d, "deal_id"), d(d, "order_item_quantity"))).toList());
        }
    }

    // ---- JSON helpers

    static Fail fail(String message) {
        return new Fail(message);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k).trim();
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw fail("Valor numérico inválido en " + k + ": " + v);
        }
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            String k = (String) kv[n];
            Object v = kv[n + 1];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Number x) o.addProperty(k, x);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    /** {"error": false, ...kv}. */
    static JsonObject ok(Object... kv) {
        JsonObject o = obj(kv);
        JsonObject r = obj("error", false);
        o.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
        return r;
    }

    static void nn(JsonObject o, String keys) {
        for (String k : keys.split(" "))
            if (!o.has(k) || o.get(k).isJsonNull()) o.addProperty(k, "");
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(k) && o.get(k).isJsonArray()) o.getAsJsonArray(k).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    /** A seed list: an array of objects, or a table {"columns": [...], "rows": [[values..., {other fields}?], ...]}. */
    static List<JsonObject> rows(JsonObject seed, String k) {
        if (!seed.has(k) || !seed.get(k).isJsonObject()) return list(seed, k);
        JsonArray cols = seed.getAsJsonObject(k).getAsJsonArray("columns");
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement row : seed.getAsJsonObject(k).getAsJsonArray("rows")) {
            JsonObject o = new JsonObject();
            JsonArray a = row.getAsJsonArray();
            for (int n = 0; n < a.size(); n++)
                if (n < cols.size()) o.add(cols.get(n).getAsString(), a.get(n));
                else a.get(n).getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            l.add(o);
        }
        return l;
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static JsonObject first(List<JsonObject> l, Predicate<JsonObject> p) {
        return l.stream().filter(p).findFirst().orElse(null);
    }

    static JsonObject byId(List<JsonObject> l, String key, int id) {
        return first(l, o -> i(o, key) == id);
    }

    static <T> List<T> page(List<T> l, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, l.size()));
        return l.subList(from, limit <= 0 ? l.size() : Math.min(l.size(), from + limit));
    }

    static int next(List<JsonObject> l, String key) {
        return l.stream().mapToInt(o -> i(o, key)).max().orElse(0) + 1;
    }

    static String now() {
        return LocalDateTime.now().format(TS);
    }

    String newToken() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** Fails unless every company key the body carries names this company. */
    void checkCompany(JsonObject body) {
        for (String k : new String[]{"company_id", "company_catalog_id", "company_cxc", "warehouse_code"})
            if (body.has(k) && !s(body, k).equals(s(company, k))) throw fail("La empresa indicada no es válida.");
    }

    // ---- lookups

    JsonObject userByToken(String token) {
        Integer id = token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : byId(users, "user_id", id);
    }

    JsonObject userByEmail(String email) {
        return first(users, u -> s(u, "email").equalsIgnoreCase(email.trim()));
    }

    JsonObject customer(String code) {
        return first(customers, c -> s(c, "customer_code").equals(code));
    }

    JsonObject category(String code) {
        return first(categories, c -> s(c, "classification_code").equals(code));
    }

    JsonObject product(String code) {
        JsonObject p = first(products, x -> s(x, "product_code").equals(code.trim()));
        if (p == null) throw fail("El producto " + code + " no existe.");
        return p;
    }

    JsonObject deal(int id) {
        JsonObject d = byId(deals, "deal_id", id);
        if (d == null || i(d, "status") != 1) throw fail("La oferta no existe o ya no está vigente.");
        return d;
    }

    /** The additional sale unit, or null for the product's base unit (its own unit_id, or 0). */
    static JsonObject unit(JsonObject p, int unitId) {
        if (unitId == 0 || unitId == i(p, "unit_id")) return null;
        JsonObject u = byId(list(p, "unit_details"), "unit_id", unitId);
        if (u == null) throw fail("La unidad indicada no existe para " + s(p, "product_name") + ".");
        return u;
    }

    Set<String> favs(int userId) {
        return favorites.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    Cart cart(int userId) {
        return carts.computeIfAbsent(userId, k -> {
            Cart c = new Cart();
            c.id = nextCart++;
            return c;
        });
    }

    /** Adds qty (checked by valid) to the cart's line of that product, unit and deal, or to a new line. */
    Line addLine(Cart c, String code, int unit, int deal, double qty, DoubleUnaryOperator valid) {
        Line l = c.lines.stream().filter(x -> x.code.equals(code) && x.unit == unit && x.deal == deal).findFirst().orElse(null);
        double total = valid.applyAsDouble(qty + (l == null ? 0 : l.qty));
        if (l == null) c.lines.add(l = new Line(nextLine++, code, unit, deal, total));
        else l.qty = total;
        return l;
    }

    List<JsonObject> addressesOf(int userId) {
        return addresses.stream().filter(a -> i(a, "user_id") == userId).toList();
    }

    /** The customer's orders, newest first. */
    List<JsonObject> ordersOf(String customerCode) {
        return orders.stream().filter(o -> s(o, "customer_code").equals(customerCode))
                .sorted(Comparator.comparing((JsonObject o) -> s(o, "order_date_time")).thenComparing(o -> i(o, "order_id")).reversed())
                .toList();
    }

    /** The customer's invoices with a balance, newest first. */
    List<JsonObject> invoicesOf(String customerCode) {
        return invoices.stream().filter(v -> s(v, "customer_code").equals(customerCode) && d(v, "invoice_balance") > 0)
                .sorted(Comparator.comparing((JsonObject v) -> s(v, "invoice_date")).thenComparing(v -> s(v, "invoice_code")).reversed())
                .toList();
    }

    // ---- prices (API.md "Product logic")

    /** The unit's (or product's) price at the setting's level: 1/2/3 = first/second/third, else fourth. */
    double levelPrice(JsonObject p, JsonObject unit) {
        int level = i(setting, "price_to_use_in_orders");
        String w = LEVEL[level >= 1 && level <= 3 ? level - 1 : 3];
        return unit == null ? d(p, "product_" + w + "_price") : d(unit, "unit_" + w + "_price");
    }

    /** The highest tier whose quantity (converted by the unit's factor) is reached, else the level price. */
    double itemPrice(JsonObject p, JsonObject unit, double qty) {
        double f = unit == null ? 1 : d(unit, "unit_factor");
        for (int k = 4; k >= 0; k--) {
            double q = d(p, "offer_by_quantity_" + TIER[k]), pr = d(p, "offer_by_quantity_price_" + TIER[k]);
            if (q > 0 && pr > 0 && qty >= q / f) return pr * f;
        }
        return levelPrice(p, unit);
    }

    /** A line's amounts for qty at price, with discount and tax percents (tax on the discounted amount). */
    static JsonObject amounts(double price, double listPrice, double qty, double disc, double tax) {
        double gross = r2(price * qty), discount = r2(gross * disc / 100), taxAmount = r2((gross - discount) * tax / 100);
        double taxNoDiscount = r2(gross * tax / 100);
        return obj("item_price", r2(price), "list_price", r2(listPrice), "gross_price", r2(price), "gross_amount", gross,
                "discount_percent", disc, "discount_amount", discount, "item_discount_amount", r2(price * disc / 100),
                "tax_percent", tax, "tax_format", (tax == Math.rint(tax) ? String.valueOf((int) tax) : String.valueOf(tax)) + "%",
                "item_tax_amount", r2(price * (1 - disc / 100) * tax / 100), "tax_amount", taxAmount,
                "item_amount", r2(gross - discount + taxAmount), "item_amount_without_discount", r2(gross + taxNoDiscount),
                "item_tax_amount_without_discount", r2(price * tax / 100), "tax_amount_without_discount", taxNoDiscount);
    }

    /** Adds the product's and unit's names, codes, image and warehouse to o (an item, detail or deal). */
    JsonObject describe(JsonObject o, JsonObject p, JsonObject u) {
        o.addProperty("product_code", s(p, "product_code"));
        o.addProperty("product_name", s(p, "product_name"));
        o.addProperty("product_reference", s(p, "product_reference"));
        o.addProperty("company_id", s(company, "company_id"));
        o.addProperty("warehouse_code", s(company, "warehouse_code"));
        o.addProperty("image", StubServer.thumb(s(p, "product_code")));
        o.addProperty("unit_id", u == null ? i(p, "unit_id") : i(u, "unit_id"));
        o.addProperty("unit_name", u == null ? s(p, "unit_name") : s(u, "unit_name"));
        o.addProperty("unit_factor", u == null ? 1 : d(u, "unit_factor"));
        return o;
    }

    private JsonObject part(JsonObject p, JsonObject u, double qty, double price, double disc) {
        JsonObject a = describe(amounts(price, levelPrice(p, u), qty, disc, d(p, "product_tax_percent")), p, u);
        a.addProperty("item_quantity", qty);
        return a;
    }

    /**
     * The priced parts of a line: the product (its item price by offer tier or level, or for a deal line the
     * unit price times the deal's quantity), then for a deal line each deal detail (free ones at 0).
     */
    List<JsonObject> parts(Line l) {
        JsonObject p = product(l.code);
        List<JsonObject> out = new ArrayList<>();
        if (l.deal == 0) {
            JsonObject u = unit(p, l.unit);
            out.add(part(p, u, l.qty, itemPrice(p, u, l.qty), d(p, "product_discount")));
            return out;
        }
        JsonObject dl = deal(l.deal);
        JsonObject u = unit(p, i(dl, "unit_id"));
        double dq = d(dl, "header_deal_quantity");
        JsonObject main = part(p, u, l.qty, levelPrice(p, u) * dq, i(dl, "apply_for_discount") == 1 ? d(p, "product_discount") : 0);
        main.addProperty("deal_quantity", dq);
        out.add(main);
        for (JsonObject dd : list(dl, "details")) {
            JsonObject q = product(s(dd, "product_code"));
            JsonObject x = part(q, unit(q, i(dd, "unit_id")), d(dd, "detail_deal_quantity") * l.qty,
                    i(dd, "free") == 1 ? 0 : d(dd, "detail_deal_price"), 0);
            x.addProperty("free", i(dd, "free"));
            x.addProperty("detail_deal_quantity", d(dd, "detail_deal_quantity"));
            out.add(x);
        }
        return out;
    }

    /** Fills an order's detail rows and totals from lines, and the defaults of a new order. */
    void price(JsonObject o, List<Line> lines) {
        int id = i(o, "order_id");
        String at = s(o, "order_date_time");
        JsonArray details = new JsonArray();
        double gross = 0, disc = 0, tax = 0, amount = 0, taxed = 0;
        for (Line l : lines)
            for (JsonObject p : parts(l)) {
                double m = d(p, "deal_quantity") > 0 ? d(p, "deal_quantity") : 1; // deal packages -> product units
                gross += d(p, "gross_amount");
                disc += d(p, "discount_amount");
                tax += d(p, "tax_amount");
                amount += d(p, "item_amount");
                if (d(p, "tax_percent") > 0) taxed += d(p, "gross_amount") - d(p, "discount_amount");
                details.add(obj("order_id", id, "deal_id", l.deal, "product_code", s(p, "product_code"),
                        "product_reference", s(p, "product_reference"), "product_name", s(p, "product_name"),
                        "company_id", s(company, "company_id"), "unit_id", i(p, "unit_id"), "unit_name", s(p, "unit_name"),
                        "order_item_quantity", d(p, "item_quantity") * m, "quantity_equivalent", d(p, "item_quantity") * m * d(p, "unit_factor"),
                        "order_item_list_price", d(p, "list_price"), "order_item_sale_price", r2(d(p, "item_price") / m),
                        "order_item_amount", d(p, "item_amount"), "order_item_discount_percent", d(p, "discount_percent"),
                        "order_item_discount_amount", d(p, "discount_amount"), "order_item_tax_format", s(p, "tax_format"),
                        "order_item_tax_percent", d(p, "tax_percent"), "order_item_tax_amount", d(p, "tax_amount"),
                        "warehouse_code", s(p, "warehouse_code"), "status", 0, "order_item_date", at, "order_item_created_at", at));
            }
        o.add("details", details);
        o.addProperty("details_count", details.size());
        o.addProperty("order_gross_amount", r2(gross));
        o.addProperty("order_discount_amount", r2(disc));
        o.addProperty("order_discount_percent", gross > 0 ? r2(disc * 100 / gross) : 0);
        o.addProperty("order_tax_amount", r2(tax));
        o.addProperty("order_taxed_amount", r2(taxed));
        o.addProperty("order_amount", r2(amount));
        o.addProperty("company_id", s(company, "company_id"));
        o.addProperty("order_code", String.format("PED-%06d", id));
        o.addProperty("order_reference", id);
        if (!o.has("order_type")) o.addProperty("order_type", 1);
        if (!o.has("order_type_name")) o.addProperty("order_type_name", "Pedido");
        if (!o.has("order_created_at")) o.addProperty("order_created_at", at);
        if (!o.has("order_date")) o.addProperty("order_date", at.length() >= 10 ? at.substring(0, 10) : at);
        if (!o.has("seller_code")) o.addProperty("seller_code", s(customer(s(o, "customer_code")), "seller_code"));
    }

    // ---- views

    String ratingSummary(String code) {
        List<JsonObject> rs = ratings.stream().filter(r -> s(r, "product_code").equals(code)).toList();
        if (rs.isEmpty()) return "";
        int n = rs.size(), total = rs.stream().mapToInt(r -> i(r, "rating")).sum();
        JsonArray details = new JsonArray();
        for (int star = 5; star >= 1; star--) {
            int st = star, c = (int) rs.stream().filter(r -> i(r, "rating") == st).count();
            details.add(obj("stars", star, "count", c, "total", n, "percentage", r2(c * 100.0 / n)));
        }
        return obj("count", n, "rating", Math.round(total * 10.0 / n) / 10.0, "total", total, "details", details).toString();
    }

    JsonObject unitView(JsonObject p, JsonObject u) {
        JsonObject v = u.deepCopy();
        v.addProperty("company_id", s(company, "company_id"));
        v.addProperty("product_reference", s(p, "product_reference"));
        if (!v.has("unit_add_subtract")) v.addProperty("unit_add_subtract", "x");
        nn(v, UNIT_S);
        return v;
    }

    JsonObject productView(JsonObject p, int userId) {
        JsonObject v = p.deepCopy();
        JsonArray units = new JsonArray();
        for (JsonObject u : list(p, "unit_details")) units.add(unitView(p, u));
        v.add("unit_details", units);
        v.addProperty("favorite", favs(userId).contains(s(p, "product_code")) ? 1 : 0);
        v.addProperty("image", StubServer.thumb(s(p, "product_code")));
        v.addProperty("rating_summary", ratingSummary(s(p, "product_code")));
        v.addProperty("product_offer", hasOffer(p) ? 1 : 0);
        nn(v, PRODUCT_S);
        return v;
    }

    static boolean hasOffer(JsonObject p) {
        for (String t : TIER)
            if (d(p, "offer_by_quantity_" + t) > 0 && d(p, "offer_by_quantity_price_" + t) > 0) return true;
        return false;
    }

    List<JsonObject> productViews(List<JsonObject> ps, int userId) {
        return ps.stream().map(p -> productView(p, userId)).toList();
    }

    JsonObject customerView(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.addProperty("company_id", s(company, "company_id"));
        JsonObject card = first(cards, k -> s(k, "loyalty_card_code").equals(s(c, "loyalty_card_code")));
        if (card != null) {
            card = card.deepCopy();
            card.addProperty("customer_name", s(c, "customer_name"));
            card.addProperty("company_id", s(company, "company_id"));
            nn(card, CARD_S);
            v.add("loyalty_card", card);
        }
        nn(v, CUSTOMER_S);
        return v;
    }

    JsonObject userView(JsonObject u) {
        return obj("user_id", i(u, "user_id"), "name", s(u, "name"), "username", s(u, "username"), "email", s(u, "email"),
                "customer_code", s(u, "customer_code"), "token", "", "customer", customerView(customer(s(u, "customer_code"))));
    }

    /** Stores the country/state/city/sector names of an address's ids ("" when unknown). */
    void names(JsonObject a) {
        JsonObject c = byId(countries, "country_id", i(a, "country_id"));
        JsonObject st = c == null ? null : byId(list(c, "states"), "province_id", i(a, "state_id"));
        JsonObject ci = st == null ? null : byId(list(st, "cities"), "city_id", i(a, "city_id"));
        JsonObject se = ci == null ? null : byId(list(ci, "sectors"), "sector_id", i(a, "sector_id"));
        a.addProperty("country_name", s(c, "country_name"));
        a.addProperty("state_name", s(st, "province_name"));
        a.addProperty("city_name", s(ci, "city_name"));
        a.addProperty("sector_name", s(se, "sector_name"));
    }

    static JsonObject addressView(JsonObject a) {
        JsonObject v = a.deepCopy();
        nn(v, ADDRESS_S);
        return v;
    }

    JsonObject dealView(JsonObject dl, int userId, boolean full) {
        JsonObject p = product(s(dl, "product_code"));
        JsonObject u = unit(p, i(dl, "unit_id"));
        JsonObject v = describe(dl.deepCopy(), p, u);
        v.addProperty("image", StubServer.thumb("oferta" + i(dl, "deal_id")));
        JsonArray details = new JsonArray();
        for (JsonObject dd : list(dl, "details")) {
            JsonObject q = product(s(dd, "product_code"));
            JsonObject x = describe(dd.deepCopy(), q, unit(q, i(dd, "unit_id")));
            x.addProperty("deal_id", i(dl, "deal_id"));
            details.add(x);
        }
        v.add("details", details);
        if (full) {
            v.add("product", productView(p, userId));
            if (u != null) v.add("unit_detail", unitView(p, u));
        }
        nn(v, DEAL_S);
        return v;
    }

    List<JsonObject> activeDeals() {
        return deals.stream().filter(dl -> i(dl, "status") == 1).toList();
    }

    JsonObject itemView(Cart c, Line l) {
        List<JsonObject> ps = parts(l);
        JsonObject v = ps.get(0);
        JsonArray details = new JsonArray();
        for (JsonObject x : ps.subList(1, ps.size())) {
            for (String k : SUMS) v.addProperty(k, r2(d(v, k) + d(x, k)));
            x.addProperty("cart_item_deal_detail_id", l.id * 100 + details.size() + 1);
            x.addProperty("cart_item_id", l.id);
            x.addProperty("cart_id", c.id);
            x.addProperty("deal_id", l.deal);
            details.add(x);
        }
        v.addProperty("cart_item_id", l.id);
        v.addProperty("cart_id", c.id);
        v.addProperty("deal", l.deal > 0 ? 1 : 0);
        v.addProperty("deal_id", l.deal);
        v.addProperty("deal_quantity", d(v, "deal_quantity"));
        v.addProperty("deal_apply_for_discount", l.deal > 0 ? i(deal(l.deal), "apply_for_discount") : 0);
        v.add("deal_details", details);
        return v;
    }

    JsonObject cartView(int userId) {
        Cart c = cart(userId);
        JsonArray items = new JsonArray();
        double[] sum = new double[SUMS.length];
        for (Line l : c.lines) {
            JsonObject it = itemView(c, l);
            items.add(it);
            for (int k = 0; k < SUMS.length; k++) sum[k] += d(it, SUMS[k]);
        }
        return obj("cart_id", c.id, "user_id", userId, "note", c.note, "item_count", c.lines.size(),
                "gross_amount", r2(sum[0]), "discount_percent", sum[0] > 0 ? (int) Math.round(sum[1] * 100 / sum[0]) : 0,
                "discount_amount", r2(sum[1]), "tax_amount", r2(sum[2]), "total_amount", r2(sum[3]),
                "total_amount_without_discount", r2(sum[4]), "tax_amount_without_discount", r2(sum[5]),
                "confirmed", 0, "active", 1, "items", items);
    }

    JsonObject orderView(JsonObject o, boolean withDetails) {
        JsonObject v = o.deepCopy();
        JsonArray trackings = v.has("trackings") ? v.remove("trackings").getAsJsonArray() : new JsonArray();
        int n = 0;
        for (JsonElement e : trackings) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("order_tracking_id", i(o, "order_id") * 100 + ++n);
            t.addProperty("order_id", i(o, "order_id"));
            t.addProperty("order_code", s(o, "order_code"));
            nn(t, TRACK_S);
        }
        v.addProperty("trackings", trackings.isEmpty() ? "" : trackings.toString());
        if (withDetails) for (JsonElement e : v.getAsJsonArray("details")) {
            JsonObject x = e.getAsJsonObject();
            x.addProperty("image", StubServer.thumb(s(x, "product_code")));
        }
        else v.remove("details");
        JsonObject c = v.has("checkout") ? v.getAsJsonObject("checkout") : new JsonObject();
        c.addProperty("order_checkout_id", i(o, "order_id"));
        c.addProperty("order_id", i(o, "order_id"));
        JsonObject billing = byId(addresses, "user_address_id", i(c, "billing_address_id"));
        JsonObject shipping = byId(addresses, "user_address_id", i(c, "shipping_address_id"));
        if (billing != null) c.add("billing_address", addressView(billing));
        if (shipping != null && i(c, "delivery") == 1) c.add("shipping_address", addressView(shipping));
        nn(c, "pickup_address additional_delivery_instructions");
        v.add("checkout", c);
        nn(v, ORDER_S);
        return v;
    }

    static JsonObject invoiceView(JsonObject inv) {
        JsonObject v = inv.deepCopy();
        v.addProperty("pending_amount", d(inv, "invoice_balance"));
        nn(v, INVOICE_S);
        return v;
    }

    JsonObject categoryView(JsonObject c, List<JsonObject> subs) {
        JsonObject v = c.deepCopy();
        v.addProperty("company_id", s(company, "company_id"));
        v.addProperty("image", StubServer.thumb("categoria" + s(c, "classification_code")));
        JsonArray a = new JsonArray();
        for (JsonObject sub : subs) {
            JsonObject x = sub.deepCopy();
            x.addProperty("company_id", s(company, "company_id"));
            x.addProperty("classification_code", s(c, "classification_code"));
            nn(x, "subclassification_code subclassification_name");
            a.add(x);
        }
        v.add("subcategories", a);
        nn(v, CATEGORY_S);
        return v;
    }
}
