/*
 * Stand-in for the SMTP server the app's confirmation-code mail goes to: plain SMTP on localhost (EHLO/HELO,
 * AUTH PLAIN and LOGIN for the sender account, MAIL FROM, RCPT TO, DATA, RSET, NOOP, QUIT; no TLS). Each
 * message is decoded (quoted-printable/base64, encoded words, first text part), printed to stdout and kept
 * as the last mail.
 */
package stubserver;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SmtpReceiver {

    /** A received message: recipients, subject and the readable text body. */
    public record Mail(String to, String subject, String body) {
    }

    private static final Charset RAW = StandardCharsets.ISO_8859_1;
    private final ServerSocket server = new ServerSocket();
    private final String account;
    private volatile Mail last;

    SmtpReceiver(int port, String account) throws IOException {
        this.account = account;
        server.bind(new InetSocketAddress("localhost", port));
        Thread t = new Thread(this::accept, "smtp-stand-in");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return server.getLocalPort();
    }

    Mail last() {
        return last;
    }

    void clear() {
        last = null;
    }

    void close() {
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    void deliver(Mail m) {
        last = m;
        System.out.println("=== Correo recibido ===\nPara: " + m.to() + "\nAsunto: " + m.subject() + "\n" + m.body()
                + "\n=======================");
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> session(s), "smtp-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void session(Socket socket) {
        try (socket; BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), RAW))) {
            OutputStream out = socket.getOutputStream();
            reply(out, "220 localhost SMTP de prueba");
            List<String> rcpts = new ArrayList<>();
            String line;
            while ((line = in.readLine()) != null) {
                String cmd = line.length() >= 4 ? line.substring(0, 4).toUpperCase() : line.toUpperCase();
                String arg = line.length() > 5 ? line.substring(5).trim() : "";
                switch (cmd) {
                    case "EHLO" -> reply(out, "250-localhost\r\n250-AUTH PLAIN LOGIN\r\n250 8BITMIME");
                    case "HELO" -> reply(out, "250 localhost");
                    case "AUTH" -> reply(out, auth(arg, in, out) ? "235 2.7.0 Autenticado" : "535 5.7.8 Credenciales no aceptadas");
                    // The MAIL argument is neither parsed nor kept. The command only empties the
                    // recipient list, so a sender address has no effect on what gets delivered.
                    case "MAIL" -> {
                        rcpts.clear();
                        reply(out, "250 2.1.0 OK");
                    }
                    // RCPT is accepted even when no MAIL came before it, and DATA then goes
                    // through too. SMTP, by contrast, requires MAIL before RCPT and answers 503
                    // (bad sequence) otherwise. The address is only stripped of a leading "TO:"
                    // and of angle brackets; it is never checked.
                    case "RCPT" -> {
                        rcpts.add(arg.replaceFirst("(?i)^TO:", "").replaceAll("[<>]", "").trim());
                        reply(out, "250 2.1.5 OK");
                    }
                    case "DATA" -> {
                        if (rcpts.isEmpty()) {
                            reply(out, "503 5.5.1 Falta RCPT TO");
                            break;
                        }
                        reply(out, "354 Termine con <CR><LF>.<CR><LF>");
                        StringBuilder msg = new StringBuilder();
                        while ((line = in.readLine()) != null && !line.equals("."))
                            msg.append(line.startsWith(".") ? line.substring(1) : line).append('\n');
                        deliver(parse(msg.toString(), rcpts));
                        rcpts.clear();
                        reply(out, "250 2.0.0 Mensaje aceptado");
                    }
                    case "RSET" -> {
                        rcpts.clear();
                        reply(out, "250 2.0.0 OK");
                    }
                    case "NOOP" -> reply(out, "250 2.0.0 OK");
                    case "QUIT" -> {
                        reply(out, "221 2.0.0 Adiós");
                        return;
                    }
                    default -> reply(out, "502 5.5.2 Comando no implementado");
                }
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    /** AUTH PLAIN [initial] or AUTH LOGIN [user]; any password of the sender account is accepted. */
    private boolean auth(String arg, BufferedReader in, OutputStream out) throws IOException {
        String[] a = arg.split(" ", 2);
        String user;
        if (a[0].equalsIgnoreCase("PLAIN")) {
            String resp = a.length > 1 ? a[1] : ask(in, out, "334 ");
            String[] parts = b64(resp).split("\0", -1);
            user = parts.length >= 2 ? parts[1] : "";
        } else if (a[0].equalsIgnoreCase("LOGIN")) {
            user = b64(a.length > 1 ? a[1] : ask(in, out, "334 VXNlcm5hbWU6"));
            ask(in, out, "334 UGFzc3dvcmQ6");
        } else {
            return false;
        }
        return user.equalsIgnoreCase(account);
    }

    private static String ask(BufferedReader in, OutputStream out, String prompt) throws IOException {
        reply(out, prompt);
        String s = in.readLine();
        return s == null ? "" : s.trim();
    }

    private static String b64(String s) {
        try {
            return new String(Base64.getDecoder().decode(s.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static void reply(OutputStream out, String text) throws IOException {
        out.write((text + "\r\n").getBytes(RAW));
        out.flush();
    }

    // ---- message decoding

    static Mail parse(String raw, List<String> rcpts) {
        Map<String, String> h = new HashMap<>();
        String body = split(raw, h);
        String to = h.containsKey("to") ? words(h.get("to")) : String.join(", ", rcpts);
        return new Mail(to, words(h.getOrDefault("subject", "")), text(h, body).trim());
    }

    /** Fills the (unfolded, lower-cased name) headers and returns the body. */
    private static String split(String raw, Map<String, String> headers) {
        int cut = raw.indexOf("\n\n");
        String head = cut < 0 ? raw : raw.substring(0, cut);
        for (String line : head.replaceAll("\n[ \t]+", " ").split("\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
        }
        return cut < 0 ? "" : raw.substring(cut + 2);
    }

    /** The readable text of a part: the first text part of a multipart, transfer-decoded, tags dropped. */
    private static String text(Map<String, String> h, String body) {
        String type = h.getOrDefault("content-type", "text/plain");
        if (type.toLowerCase().startsWith("multipart/")) {
            String boundary = param(type, "boundary");
            String best = null;
            for (String chunk : body.split("(?m)^--" + Pattern.quote(boundary) + "(--)?\\s*$")) {
                Map<String, String> ph = new HashMap<>();
                String pb = split(chunk.replaceFirst("^\n", ""), ph);
                if (ph.isEmpty()) continue;
                String t = text(ph, pb);
                if (ph.getOrDefault("content-type", "text/plain").toLowerCase().startsWith("text/plain")) return t;
                if (best == null) best = t;
            }
            return best == null ? "" : best;
        }
        String enc = h.getOrDefault("content-transfer-encoding", "").toLowerCase();
        byte[] bytes = enc.equals("base64") ? Base64.getMimeDecoder().decode(body)
                : enc.equals("quoted-printable") ? qp(body) : body.getBytes(RAW);
        String cs = param(type, "charset");
        String s;
        try {
            s = new String(bytes, cs.isEmpty() ? StandardCharsets.UTF_8 : Charset.forName(cs));
        } catch (RuntimeException e) {
            s = new String(bytes, StandardCharsets.UTF_8);
        }
        return type.toLowerCase().startsWith("text/html") ? s.replaceAll("<[^>]*>", " ").replaceAll("[ \t]+", " ") : s;
    }

    private static String param(String header, String name) {
        Matcher m = Pattern.compile("(?i)" + name + "=\"?([^\";]+)\"?").matcher(header);
        return m.find() ? m.group(1).trim() : "";
    }

    private static byte[] qp(String s) {
        String t = s.replace("=\n", "");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int n = 0; n < t.length(); n++) {
            char c = t.charAt(n);
            if (c == '=' && n + 2 < t.length() && t.substring(n + 1, n + 3).matches("[0-9A-Fa-f]{2}")) {
                out.write(Integer.parseInt(t.substring(n + 1, n + 3), 16));
                n += 2;
            } else {
                out.write((byte) c);
            }
        }
        return out.toByteArray();
    }

    /** Decodes RFC 2047 encoded words (=?charset?B|Q?text?=). */
    private static String words(String s) {
        Matcher m = Pattern.compile("=\\?([^?]+)\\?([bBqQ])\\?([^?]*)\\?=\\s*").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            byte[] b = m.group(2).equalsIgnoreCase("B") ? Base64.getDecoder().decode(m.group(3))
                    : qp(m.group(3).replace('_', ' '));
            String decoded;
            try {
                decoded = new String(b, Charset.forName(m.group(1)));
            } catch (RuntimeException e) {
                decoded = new String(b, StandardCharsets.UTF_8);
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(decoded));
        }
        m.appendTail(sb);
        return sb.toString().trim();
    }
}
