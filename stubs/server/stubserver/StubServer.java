/*
 * Stand-in for the app's REST server (shared/API.md), which can't be had: JDK HttpServer on localhost,
 * state in memory from seed.json, every answer computed from the request and that state. It also runs
 * the stand-in SMTP server (SmtpReceiver) that the confirmation-code mails go to.
 *   java stubserver.StubServer [httpPort [smtpPort]]   (or -Dstub.port / -Dstub.smtp.port; 8080 / 2525)
 */
package stubserver;

import static stubserver.Store.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Function;
import java.util.function.UnaryOperator;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {

    /** One endpoint's work: the answer object for a matched request (a Store.Fail becomes error:true). */
    interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** A matched request: the {x} path segments in order, the JSON body ({} when none) and, on B routes, the user. */
    static final class Req {
        final List<String> args = new ArrayList<>();
        JsonObject body = new JsonObject();
        JsonObject user;
        String token = "";

        String arg(int n) {
            return args.get(n);
        }

        int argInt(int n) {
            try {
                return Integer.parseInt(args.get(n).trim());
            } catch (NumberFormatException e) {
                throw fail("Parámetro inválido: " + args.get(n));
            }
        }

        int uid() {
            return i(user, "user_id");
        }
    }

    private record Route(String method, String[] segs, boolean bearer, Handler h) {
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final SmtpReceiver smtp;
    final Store store;
    private boolean verbose;

    private StubServer(int httpPort, int smtpPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", httpPort), 0);
        smtp = new SmtpReceiver(smtpPort, System.getProperty("stub.smtp.user", "logger@mail.example"));
        store = new Store("http://localhost:" + http.getAddress().getPort());
        store.load(seed());
        AccountRoutes.register(this);
        ShopRoutes.register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts both servers on localhost (0 = any free port); the state is the seed's. */
    public static StubServer start(int httpPort, int smtpPort) throws IOException {
        return new StubServer(httpPort, smtpPort);
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int smtpPort() {
        return smtp.port();
    }

    /** The last message the SMTP receiver got (or the server mailed itself), null before any. */
    public SmtpReceiver.Mail lastMail() {
        return smtp.last();
    }

    /** Puts every piece of state back to the seed's (sessions, carts and the last mail included). */
    public synchronized void reset() throws IOException {
        store.load(seed());
        smtp.clear();
    }

    /** Adds qty of a product, in its base unit, to the active cart of the user with that e-mail (as item/create does). */
    public synchronized void addToCart(String email, String productCode, double qty) {
        store.addLine(store.cart(i(store.userByEmail(email), "user_id")), productCode, i(store.product(productCode), "unit_id"), 0, qty, q -> q);
    }

    public void stop() {
        http.stop(0);
        smtp.close();
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080);
        int smtpPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("stub.smtp.port", 2525);
        StubServer s = start(httpPort, smtpPort);
        s.verbose = true;
        System.out.println("Servidor de prueba: http://localhost:" + s.httpPort() + "  SMTP: localhost:" + s.smtpPort());
        Thread.currentThread().join();
    }

    void on(String method, String path, boolean bearer, Handler h) {
        routes.add(new Route(method, path.split("/"), bearer, h));
    }

    /** A count route and its {offset}/{limit} page route over the same rows (bearer), the page's rows through view. */
    void paged(String method, String countPath, String pagePath, Function<Req, List<JsonObject>> rows, UnaryOperator<JsonObject> view) {
        on(method, countPath, true, r -> ok("count", rows.apply(r).size()));
        on(method, pagePath, true, r -> ok("data", arr(page(rows.apply(r), r.argInt(0), r.argInt(1)).stream().map(view).toList())));
    }

    /** Hands a message to the mailbox, as if sent through the SMTP receiver. */
    void mail(String to, String subject, String body) {
        smtp.deliver(new SmtpReceiver.Mail(to, subject, body));
    }

    /** seed.json: -Dstub.seed, else stubs/server/seed.json from the working folder or from the classes' folder. */
    private static JsonObject seed() throws IOException {
        Path p = Path.of(System.getProperty("stub.seed", "stubs/server/seed.json"));
        if (!Files.exists(p)) {
            try {
                Path classes = Path.of(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                p = classes.resolve("../../stubs/server/seed.json").normalize();
            } catch (Exception e) {
                throw new IOException("seed.json no encontrado", e);
            }
        }
        try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private void serve(HttpExchange x) throws IOException {
        try {
            String method = x.getRequestMethod(), path = x.getRequestURI().getPath();
            byte[] out;
            int status = 200;
            String type = "application/json; charset=utf-8";
            if (method.equals("GET") && path.startsWith("/images/")) {
                out = png(path.substring(8), 200);
                type = "image/png";
            } else {
                String text = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String auth = x.getRequestHeaders().getFirst("Authorization");
                JsonObject res;
                synchronized (this) {
                    res = dispatch(method, path, auth == null ? "" : auth, text);
                }
                if (res == null) {
                    status = 404;
                    res = obj("error", true, "message", "Ruta no encontrada: " + method + " " + path);
                }
                out = res.toString().getBytes(StandardCharsets.UTF_8);
            }
            if (verbose) System.out.println(method + " " + path + " -> " + status);
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(status, out.length);
            x.getResponseBody().write(out);
        } finally {
            x.close();
        }
    }

    private JsonObject dispatch(String method, String path, String auth, String text) {
        String[] segs = path.split("/");
        for (Route rt : routes) {
            if (!rt.method.equals(method) || rt.segs.length != segs.length) continue;
            Req r = new Req();
            boolean match = true;
            for (int n = 0; n < segs.length && match; n++) {
                if (rt.segs[n].startsWith("{")) r.args.add(segs[n]);
                else match = rt.segs[n].equals(segs[n]);
            }
            if (!match) continue;
            try {
                JsonElement body = text.isBlank() ? null : JsonParser.parseString(text);
                if (body != null && body.isJsonObject()) r.body = body.getAsJsonObject();
            } catch (RuntimeException e) {
                return obj("error", true, "message", "El cuerpo de la solicitud no es JSON válido.");
            }
            r.token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            r.user = store.userByToken(r.token);
            if (rt.bearer && r.user == null)
                return obj("error", true, "message", "Sesión no válida. Inicie sesión de nuevo.");
            try {
                return rt.h.handle(r);
            } catch (Fail f) {
                return obj("error", true, "message", f.getMessage());
            } catch (Exception e) {
                return obj("error", true, "message", "Solicitud inválida: " + e);
            }
        }
        return null;
    }

    /** Raw base64 of a tiny solid PNG for the thumbnails' "image" fields. */
    static String thumb(String name) {
        return Base64.getEncoder().encodeToString(png(name, 16));
    }

    /** A size x size PNG of one colour derived from the name (RGB, no filter, zlib). */
    static byte[] png(String name, int size) {
        int h = name.toLowerCase().hashCode();
        byte[] rgb = {(byte) (80 + (h & 0x7f)), (byte) (80 + (h >> 8 & 0x7f)), (byte) (80 + (h >> 16 & 0x7f))};
        byte[] raw = new byte[size * (1 + 3 * size)];
        for (int y = 0; y < size; y++)
            for (int x = 0; x < size; x++)
                System.arraycopy(rgb, 0, raw, y * (1 + 3 * size) + 1 + 3 * x, 3);
        Deflater z = new Deflater();
        z.setInput(raw);
        z.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!z.finished()) idat.write(buf, 0, z.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
