/*
 * Stand-in for the app's REST server: the shop side of shared/API.md (products, categories, deals,
 * favourites, ratings, cart and its items, orders, pending invoices).
 */
package stubserver;

import static stubserver.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(StubServer srv) {
        Store st = srv.store;

        // ---- ProductApi (body = ProductFilter; offset/limit in the body)
        srv.on("POST", "/api/product/search/count", true, r -> ok("count", search(st, r).size()));
        srv.on("POST", "/api/product/search", true, r ->
                ok("data", arr(st.productViews(page(search(st, r), i(r.body, "offset"), i(r.body, "limit")), r.uid()))));
        srv.on("POST", "/api/product/search/bycode", true, r -> {
            st.checkCompany(r.body);
            return ok("product", st.productView(st.product(s(r.body, "product_code")), r.uid()));
        });

        // ---- CategoryApi: categories having products, with their used subcategories
        srv.paged("GET", "/api/category/count/used", "/api/category/used/{offset}/{limit}", r -> usedCategories(st), v -> v);

        // ---- DealApi
        srv.paged("POST", "/api/deal/count", "/api/deal/get/{offset}/{limit}", r -> {
            st.checkCompany(r.body);
            return st.activeDeals();
        }, dl -> st.dealView(dl, 0, false));
        srv.on("POST", "/api/deal/get/{id}", true, r -> {
            st.checkCompany(r.body);
            return ok("deal", st.dealView(st.deal(r.argInt(0)), r.uid(), true));
        });

        // ---- FavoriteApi
        srv.on("POST", "/api/favorites/create", true, r -> {
            st.favs(r.uid()).add(s(st.product(s(r.body, "product_code")), "product_code"));
            return ok("message", "Agregado a favoritos.");
        });
        srv.on("POST", "/api/favorites/delete", true, r -> {
            st.favs(r.uid()).remove(s(r.body, "product_code").trim());
            return ok("message", "Eliminado de favoritos.");
        });
        srv.on("DELETE", "/api/favorites/empty", true, r -> {
            st.favs(r.uid()).clear();
            return ok("message", "Favoritos vaciados.");
        });

        // ---- ProductRatingApi
        srv.on("POST", "/api/product/rating/count", true, r -> ok("count", ratingsOf(st, r).size()));
        srv.on("POST", "/api/product/rating/get", true, r ->
                ok("data", arr(page(ratingsOf(st, r), i(r.body, "offset"), i(r.body, "limit")).stream().map(ShopRoutes::ratingView).toList())));
        srv.on("POST", "/api/product/rating/byuser", true, r -> {
            JsonObject mine = first(ratingsOf(st, r), x -> i(x, "user_id") == r.uid());
            return ok("rating", mine == null ? JsonNull.INSTANCE : ratingView(mine));
        });
        srv.on("POST", "/api/product/rating/create", true, r -> {
            JsonObject b = r.body;
            String code = s(st.product(s(b, "product_code")), "product_code");
            int stars = i(b, "rating"), id = i(b, "product_rating_id");
            String title = s(b, "title").trim(), description = s(b, "description").trim();
            if (stars < 1 || stars > 5) throw fail("La calificación debe ser de 1 a 5 estrellas.");
            if (title.isEmpty() || description.isEmpty()) throw fail("Indique un título y una descripción.");
            // one rating per user and product: "0" updates the user's existing one, if any
            JsonObject mine = first(ratingsOf(st, r), x -> i(x, "user_id") == r.uid());
            if (id != 0 && (mine == null || i(mine, "product_rating_id") != id)) throw fail("La calificación indicada no es suya.");
            if (mine == null) {
                mine = obj("product_rating_id", next(st.ratings, "product_rating_id"), "product_code", code,
                        "user_id", r.uid(), "created_at", now());
                st.ratings.add(mine);
            }
            mine.addProperty("rating", stars);
            mine.addProperty("title", title);
            mine.addProperty("description", description);
            mine.addProperty("user_name", s(r.user, "name"));
            mine.addProperty("updated_at", now());
            return ok("message", "Gracias por su calificación.", "rating", ratingView(mine));
        });

        // ---- CartApi
        srv.on("POST", "/api/cart/active", true, r -> {
            st.checkCompany(r.body);
            return ok("data", st.cartView(r.uid()), "addresses", arr(st.addressesOf(r.uid()).stream().map(Store::addressView).toList()));
        });
        srv.on("DELETE", "/api/cart/empty/{cart_id}", true, r -> {
            ownCart(st, r, r.argInt(0)).lines.clear();
            return ok("message", "Carrito vaciado.");
        });
        srv.on("POST", "/api/cart/order/place", true, r -> placeOrder(st, r));

        // ---- CartItemApi
        srv.on("POST", "/api/cart/item/create", true, r -> {
            JsonObject b = r.body;
            st.checkCompany(b);
            Store.Cart c = ownCart(st, r, i(b, "cart_id"));
            JsonObject p = first(st.products, x -> s(x, "product_reference").trim().equals(s(b, "product_reference").trim()));
            if (p == null) throw fail("No existe un producto con la referencia " + s(b, "product_reference") + ".");
            JsonObject u = Store.unit(p, i(b, "unit_id"));
            Store.Line l = st.addLine(c, s(p, "product_code"), u == null ? i(p, "unit_id") : i(u, "unit_id"), 0,
                    d(b, "item_quantity"), q -> quantity(p, q));
            return ok("message", "Producto agregado al carrito.", "cart_item_id", l.id);
        });
        srv.on("POST", "/api/cart/item/create/deal", true, r -> {
            JsonObject b = r.body;
            st.checkCompany(b);
            Store.Cart c = ownCart(st, r, i(b, "cart_id"));
            JsonObject dl = st.deal(i(b, "deal_id"));
            JsonObject p = st.product(s(dl, "product_code"));
            JsonObject u = Store.unit(p, i(dl, "unit_id"));
            Store.Line l = st.addLine(c, s(p, "product_code"), u == null ? i(p, "unit_id") : i(u, "unit_id"), i(dl, "deal_id"),
                    d(b, "item_quantity"), ShopRoutes::packages);
            return ok("message", "Oferta agregada al carrito.", "cart_item_id", l.id);
        });
        srv.on("DELETE", "/api/cart/item/delete/{id}", true, r -> {
            Store.Cart c = st.cart(r.uid());
            c.lines.remove(ownLine(c, r.argInt(0)));
            return ok("message", "Producto eliminado del carrito.");
        });
        // The price is the server's own for the new quantity (the same rule the app shows).
        srv.on("PUT", "/api/cart/item/update", true, r -> {
            Store.Line l = ownLine(st.cart(r.uid()), i(r.body, "cart_item_id"));
            double qty = d(r.body, "item_quantity");
            l.qty = l.deal > 0 ? packages(qty) : quantity(st.product(l.code), qty);
            return ok("message", "Producto actualizado.");
        });

        // ---- OrderApi (the signed-in user's customer's orders, newest first)
        srv.paged("POST", "/api/order/count", "/api/order/get/{offset}/{limit}", r -> {
            st.checkCompany(r.body);
            return st.ordersOf(s(r.user, "customer_code"));
        }, o -> st.orderView(o, false));
        srv.on("POST", "/api/order/get/{id}", true, r -> {
            st.checkCompany(r.body);
            return ok("data", st.orderView(ownOrder(st, r, r.argInt(0)), true));
        });
        srv.on("GET", "/api/order/confirmation/{id}", true, r -> {
            JsonObject o = ownOrder(st, r, r.argInt(0));
            String to = s(st.customer(s(r.user, "customer_code")), "customer_email");
            if (to.isEmpty()) to = s(r.user, "email");
            StringBuilder body = new StringBuilder("Su pedido " + s(o, "order_code") + " del " + s(o, "order_date_time") + ":\n");
            for (JsonObject d : list(o, "details"))
                body.append(String.format("  %s x %s %s = %.2f%n", d(d, "order_item_quantity"), s(d, "unit_name"), s(d, "product_name"), d(d, "order_item_amount")));
            body.append(String.format("Total: %.2f%n", d(o, "order_amount")));
            JsonObject c = o.getAsJsonObject("checkout"), ship = byId(st.addresses, "user_address_id", i(c, "shipping_address_id"));
            body.append(i(c, "delivery") == 1 && ship != null ? "Entrega a domicilio: " + s(ship, "name") + ", " + s(ship, "address")
                    : "Retiro en tienda: " + s(c, "pickup_address"));
            if (!s(o, "order_note").isEmpty()) body.append("\nNota: ").append(s(o, "order_note"));
            srv.mail(to, "Confirmación de pedido " + s(o, "order_code"), body.toString());
            return ok("message", "Confirmación enviada a " + to + ".");
        });

        // ---- PendingInvoiceApi
        srv.paged("POST", "/api/invoice/count", "/api/invoice/get/{offset}/{limit}", r -> {
            st.checkCompany(r.body);
            return st.invoicesOf(s(r.user, "customer_code"));
        }, Store::invoiceView);
    }

    /** Products of the filter in the catalogue's stable order (by name): every criteria word in code, references or name. */
    private static List<JsonObject> search(Store st, StubServer.Req r) {
        JsonObject f = r.body;
        st.checkCompany(f);
        boolean favorites = i(f, "favorites") == 1;
        Set<String> favs = st.favs(r.uid());
        String cat = s(f, "classification_code").trim(), sub = s(f, "subclassification_code").trim();
        List<String> words = "true".equals(s(f, "skipCriteria")) ? List.of()
                : Arrays.stream(plain(s(f, "criteria")).trim().split("\\s+")).filter(w -> !w.isEmpty()).toList();
        return st.products.stream().filter(p -> {
            String text = plain(s(p, "product_code") + " " + s(p, "product_reference") + " " + s(p, "product_second_reference")
                    + " " + s(p, "product_name"));
            return (!favorites || favs.contains(s(p, "product_code")))
                    && (cat.isEmpty() || cat.equals(s(p, "classification_code")))
                    && (sub.isEmpty() || sub.equals(s(p, "subclassification_code")))
                    && words.stream().allMatch(text::contains);
        }).toList();
    }

    /** Lower case without accents, for matching. */
    private static String plain(String text) {
        return Normalizer.normalize(text.toLowerCase(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    private static List<JsonObject> usedCategories(Store st) {
        return st.categories.stream().map(c -> st.categoryView(c, list(c, "subcategories").stream()
                        .filter(sub -> st.products.stream().anyMatch(p -> s(p, "subclassification_code").equals(s(sub, "subclassification_code"))))
                        .toList()))
                .filter(c -> st.products.stream().anyMatch(p -> s(p, "classification_code").equals(s(c, "classification_code"))))
                .toList();
    }

    private static List<JsonObject> ratingsOf(Store st, StubServer.Req r) {
        String code = s(r.body, "product_code").trim();
        return st.ratings.stream().filter(x -> s(x, "product_code").equals(code))
                .sorted(Comparator.comparing((JsonObject x) -> s(x, "updated_at")).thenComparing(x -> i(x, "product_rating_id")).reversed())
                .toList();
    }

    private static JsonObject ratingView(JsonObject x) {
        JsonObject v = x.deepCopy();
        nn(v, RATING_S);
        return v;
    }

    /** A positive quantity, whole unless the product sells fractions (product_fractional "S"). */
    private static double quantity(JsonObject p, double qty) {
        if (qty <= 0) throw fail("La cantidad debe ser mayor que cero.");
        if (!s(p, "product_fractional").equals("S") && qty != Math.rint(qty))
            throw fail(s(p, "product_name") + " solo se vende en cantidades enteras.");
        return qty;
    }

    private static double packages(double qty) {
        if (qty <= 0 || qty != Math.rint(qty)) throw fail("La cantidad de la oferta debe ser un número entero mayor que cero.");
        return qty;
    }

    private static Store.Cart ownCart(Store st, StubServer.Req r, int cartId) {
        Store.Cart c = st.cart(r.uid());
        if (c.id != cartId) throw fail("El carrito indicado no es su carrito activo.");
        return c;
    }

    private static Store.Line ownLine(Store.Cart c, int id) {
        return c.lines.stream().filter(l -> l.id == id).findFirst()
                .orElseThrow(() -> fail("El artículo indicado no está en su carrito."));
    }

    private static JsonObject ownOrder(Store st, StubServer.Req r, int id) {
        JsonObject o = first(st.ordersOf(s(r.user, "customer_code")), x -> i(x, "order_id") == id);
        if (o == null) throw fail("El pedido indicado no existe.");
        return o;
    }

    /** The active cart becomes a new order (lines, totals, checkout, first tracking); the cart is emptied. */
    private static JsonObject placeOrder(Store st, StubServer.Req r) {
        JsonObject b = r.body;
        st.checkCompany(b);
        Store.Cart c = ownCart(st, r, i(b, "cart_id"));
        if (c.lines.isEmpty()) throw fail("El carrito está vacío.");
        boolean delivery = i(b, "delivery") == 1, pickup = i(b, "pickup") == 1;
        if (delivery == pickup) throw fail("Elija entrega a domicilio o retiro en tienda.");
        List<JsonObject> mine = st.addressesOf(r.uid());
        int billing = i(b, "billing_address_id"), shipping = delivery ? i(b, "shipping_address_id") : 0;
        if (billing != 0 && byId(mine, "user_address_id", billing) == null) throw fail("La dirección de facturación no es válida.");
        JsonObject ship = byId(mine, "user_address_id", shipping);
        if (delivery && ship == null) throw fail("Elija una dirección de entrega.");
        int id = next(st.orders, "order_id");
        String at = now();
        JsonArray trackings = new JsonArray();
        trackings.add(obj("order_status", "E", "destination", "CXC", "cancelled", "", "description", "Pedido recibido, pendiente de aprobación",
                "status_datetime", at));
        JsonObject o = obj("order_id", id, "customer_code", s(r.user, "customer_code"), "order_note", s(b, "note").trim(),
                "order_date_time", at, "status", 0, "trackings", trackings,
                "checkout", obj("cart_id", c.id, "billing_address_id", billing, "shipping_address_id", shipping,
                        "pickup", pickup ? 1 : 0, "delivery", delivery ? 1 : 0, "pickup_address", pickup ? s(b, "pickup_address") : "",
                        "additional_delivery_instructions", ship == null ? "" : s(ship, "delivery_instructions")));
        st.price(o, c.lines);
        st.orders.add(o);
        c.lines.clear();
        c.note = "";
        return ok("message", "Pedido " + s(o, "order_code") + " realizado.", "order", st.orderView(o, true));
    }
}
