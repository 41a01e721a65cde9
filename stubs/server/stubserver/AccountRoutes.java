/*
 * Stand-in for the app's REST server: the account side of shared/API.md (user session, password,
 * customer lookup, dashboard, profile, addresses, countries).
 */
package stubserver;

import static stubserver.Store.*;

import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.UnaryOperator;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer srv) {
        Store st = srv.store;

        // ---- UserApi
        srv.on("POST", "/api/user/register", false, r -> {
            JsonObject b = r.body;
            String email = s(b, "email").trim(), password = s(b, "password");
            JsonObject c = st.customer(s(b, "customer_code").trim());
            if (c == null) throw fail("El cliente indicado no existe.");
            if (!email.contains("@")) throw fail("Indique un correo electrónico válido.");
            if (st.userByEmail(email) != null) throw fail("Ya existe una cuenta con el correo " + email + ".");
            if (first(st.users, u -> s(u, "customer_code").equals(s(c, "customer_code"))) != null)
                throw fail("Este cliente ya tiene una cuenta registrada.");
            if (password.isEmpty()) throw fail("Indique una contraseña.");
            if (!password.equals(s(b, "password_confirmation"))) throw fail("Las contraseñas no coinciden.");
            int id = next(st.users, "user_id");
            String name = s(b, "name").trim();
            st.users.add(obj("user_id", id, "name", name.isEmpty() ? s(c, "customer_name") : name, "username", email,
                    "email", email, "password", password, "customer_code", s(c, "customer_code")));
            return ok("message", "Usuario creado correctamente.", "user_id", id);
        });
        srv.on("POST", "/api/user/login", false, r -> {
            JsonObject u = st.userByEmail(s(r.body, "email"));
            if (u == null || !s(u, "password").equals(s(r.body, "password")))
                throw fail("Correo electrónico o contraseña incorrectos.");
            String token = st.newToken();
            st.tokens.put(token, i(u, "user_id"));
            JsonObject user = st.userView(u);
            user.addProperty("api_token", token);
            return ok("user", user);
        });
        srv.on("POST", "/api/user/logout", true, r -> {
            st.tokens.remove(r.token);
            return ok("message", "Sesión cerrada.");
        });
        // No "error" on an unknown token: the app then finds no matching "id" and logs out locally.
        srv.on("GET", "/api/user", false, r -> r.user == null ? obj("message", "Sesión no válida.")
                : ok("id", r.uid(), "name", s(r.user, "name"), "email", s(r.user, "email")));

        // ---- PasswordApi
        srv.on("POST", "/api/password/forgot-password", false, r -> {
            JsonObject u = knownUser(st, s(r.body, "email"));
            String token = st.newToken();
            st.resetTokens.put(s(u, "email").toLowerCase(), token);
            srv.mail(s(u, "email"), "Restablecer contraseña",
                    "Use este código para restablecer su contraseña: " + token);
            return ok("message", "Le enviamos las instrucciones a " + s(u, "email") + ".");
        });
        srv.on("POST", "/api/password/token-password", false, r -> {
            JsonObject u = knownUser(st, s(r.body, "email"));
            String token = st.newToken();
            st.resetTokens.put(s(u, "email").toLowerCase(), token);
            return ok("token", token);
        });
        srv.on("POST", "/api/password/reset-password", false, r -> {
            JsonObject u = knownUser(st, s(r.body, "email"));
            String token = st.resetTokens.get(s(u, "email").toLowerCase());
            if (token == null || !token.equals(s(r.body, "token")))
                throw fail("El código de restablecimiento no es válido o ya fue usado.");
            String password = s(r.body, "password");
            if (password.isEmpty()) throw fail("Indique la nueva contraseña.");
            if (!password.equals(s(r.body, "password_confirmation"))) throw fail("Las contraseñas no coinciden.");
            u.addProperty("password", password);
            st.resetTokens.remove(s(u, "email").toLowerCase());
            return ok("message", "Contraseña restablecida.");
        });
        srv.on("POST", "/api/password/change-password", true, r -> {
            String password = s(r.body, "new_password");
            if (!s(r.user, "password").equals(s(r.body, "current_password")))
                throw fail("La contraseña actual no es correcta.");
            if (password.length() < 8) throw fail("La nueva contraseña debe tener al menos 8 caracteres.");
            if (!password.equals(s(r.body, "new_password_confirmation")))
                throw fail("La confirmación no coincide con la nueva contraseña.");
            r.user.addProperty("password", password);
            return ok("message", "Contraseña actualizada.");
        });

        // ---- CustomerApi
        srv.on("GET", "/api/customer/rnc/{rnc}", false, r -> {
            String rnc = r.arg(0).replaceAll("[^0-9A-Za-z]", "");
            JsonObject c = first(st.customers, x -> !rnc.isEmpty() && s(x, "customer_rnc").replaceAll("[^0-9A-Za-z]", "").equals(rnc));
            if (c == null) throw fail("No se encontró un cliente con el RNC o cédula " + r.arg(0) + ".");
            return ok("data", st.customerView(c));
        });
        srv.on("GET", "/api/customer/loyalty/{code}", false, r -> {
            JsonObject card = first(st.cards, k -> s(k, "loyalty_card_code").equals(r.arg(0).trim())
                    && s(k, "loyalty_card_status").equals("A"));
            JsonObject c = card == null ? null : st.customer(s(card, "customer_code"));
            if (c == null) throw fail("La tarjeta " + r.arg(0) + " no existe o no está activa.");
            return ok("data", st.customerView(c));
        });

        // ---- DashboardApi, ProfileApi
        srv.on("GET", "/api/dash", true, r -> {
            int uid = r.uid();
            JsonObject c = st.customer(s(r.user, "customer_code"));
            Set<String> favs = st.favs(uid), recent = new LinkedHashSet<>();
            for (JsonObject o : st.ordersOf(s(c, "customer_code")))
                for (JsonObject d : list(o, "details")) recent.add(s(d, "product_code"));
            List<JsonObject> bought = recent.stream().limit(10).map(st::product).toList();
            List<JsonObject> suggestions = st.products.stream()
                    .filter(p -> !bought.contains(p) && !favs.contains(s(p, "product_code")))
                    .sorted((a, b) -> Boolean.compare(d(b, "product_discount") > 0 || hasOffer(b), d(a, "product_discount") > 0 || hasOffer(a)))
                    .limit(10).toList();
            return ok("user", obj("user_id", uid, "name", s(r.user, "name"), "email", s(r.user, "email")),
                    "company", st.company.deepCopy(), "setting", st.setting.deepCopy(), "customer", st.customerView(c),
                    "deals", arr(st.activeDeals().stream().map(dl -> st.dealView(dl, uid, false)).toList()),
                    "favorites", arr(st.productViews(st.products.stream().filter(p -> favs.contains(s(p, "product_code"))).toList(), uid)),
                    "recent_purchases", arr(st.productViews(bought, uid)),
                    "suggestions", arr(st.productViews(suggestions, uid)));
        });
        srv.on("POST", "/api/profile", true, r -> {
            st.checkCompany(r.body);
            List<JsonObject> orders = st.ordersOf(s(r.user, "customer_code"));
            return ok("profile_data", obj("orders_amount", r2(orders.stream().mapToDouble(o -> d(o, "order_amount")).sum()),
                            "orders_count", orders.size()),
                    "orders", arr(page(orders, 0, 5).stream().map(o -> st.orderView(o, false)).toList()),
                    "pending_invoices", arr(page(st.invoicesOf(s(r.user, "customer_code")), 0, 5).stream().map(Store::invoiceView).toList()));
        });

        // ---- UserAddressApi
        srv.paged("GET", "/api/address/count", "/api/address/get/{offset}/{limit}", r -> st.addressesOf(r.uid()), Store::addressView);
        srv.on("GET", "/api/address/get/{id}", true, r -> ok("data", addressView(ownAddress(st, r, r.argInt(0)))));
        srv.on("POST", "/api/address/create", true, r -> {
            JsonObject b = r.body;
            int id = i(b, "user_address_id");
            if (s(b, "name").trim().isEmpty()) throw fail("Indique un nombre para la dirección.");
            JsonObject a = id == 0 ? obj("user_address_id", next(st.addresses, "user_address_id"), "user_id", r.uid())
                    : ownAddress(st, r, id);
            for (String k : "name phone address zip_code delivery_instructions latitude longitude location_address".split(" "))
                a.addProperty(k, s(b, k).trim());
            for (String k : "country_id state_id city_id sector_id geolocated billing_address default_shipping_address".split(" "))
                a.addProperty(k, i(b, k));
            for (String flag : new String[]{"billing_address", "default_shipping_address"}) // one default of each per user
                if (i(a, flag) == 1) st.addressesOf(r.uid()).forEach(x -> x.addProperty(flag, x == a ? 1 : 0));
            st.names(a);
            if (id == 0) st.addresses.add(a);
            return ok("message", id == 0 ? "Dirección agregada." : "Dirección actualizada.", "data", addressView(a));
        });

        // ---- CountryApi ("count" and "all" before "{country_id}")
        UnaryOperator<JsonObject> named = c -> obj("country_id", i(c, "country_id"), "country_name", s(c, "country_name"));
        srv.paged("GET", "/api/country/count", "/api/country/{offset}/{limit}", r -> st.countries, named);
        srv.on("GET", "/api/country/all", true, r -> ok("data", arr(st.countries.stream().map(named).toList())));
        srv.on("GET", "/api/country/{id}", true, r -> {
            JsonObject c = byId(st.countries, "country_id", r.argInt(0));
            if (c == null) throw fail("El país indicado no existe.");
            return ok("data", c.deepCopy());
        });
    }

    private static JsonObject knownUser(Store st, String email) {
        JsonObject u = st.userByEmail(email);
        if (u == null) throw fail("No existe una cuenta con el correo " + email.trim() + ".");
        return u;
    }

    private static JsonObject ownAddress(Store st, StubServer.Req r, int id) {
        JsonObject a = byId(st.addressesOf(r.uid()), "user_address_id", id);
        if (a == null) throw fail("La dirección indicada no existe.");
        return a;
    }
}
