/*
 * Runs a small HTTP server that accepts only POST and always replies with JSON holding code and
 * msg. It routes by path to register, login or a config reply whose data.openStatus is fixed at
 * start. Register stores users with putIfAbsent, so a repeated name gets code 2, and login
 * compares the stored password. A missing, non-primitive or unparseable field reads as an empty
 * string, so empty credentials fail registration with code 1.
 */
package stubs.signin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A stand-in for the sign-in and config service that can't be had here. It listens on 127.0.0.1
 * and answers POST /client/user/register.do, /client/user/login.do and /ka/re/re/getPs.do with
 * the JSON the app reads (code, msg, data.openStatus). Users are kept in memory while it runs.
 * Start: mvn -B -q compile exec:java -Dexec.mainClass=stubs.signin.SignInStandIn -Dexec.arguments=PORT,OPEN_STATUS
 */
public class SignInStandIn {
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private final String openStatus;
    private HttpServer server;

    private SignInStandIn(String openStatus) {
        this.openStatus = openStatus;
    }

    public static SignInStandIn start(int port, String openStatus) throws IOException {
        SignInStandIn s = new SignInStandIn(openStatus);
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    /** The port listened on (useful when started on port 0). */
    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        int status = 200;
        if (!"POST".equals(ex.getRequestMethod())) {
            status = 405;
            answer(out, "1", "请使用POST");
        } else {
            JsonObject in = readBody(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            if ("/client/user/register.do".equals(path)) {
                register(in, out);
            } else if ("/client/user/login.do".equals(path)) {
                login(in, out);
            } else if ("/ka/re/re/getPs.do".equals(path)) {
                answer(out, "0", "成功");
                JsonObject data = new JsonObject();
                data.addProperty("openStatus", openStatus);
                out.add("data", data);
            } else {
                status = 404;
                answer(out, "404", "接口不存在");
            }
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void register(JsonObject in, JsonObject out) {
        String name = field(in, "username");
        String password = field(in, "password");
        if (name.isEmpty() || password.isEmpty()) {
            answer(out, "1", "用户名,密码不能为空！");
        } else if (users.putIfAbsent(name, password) != null) {
            answer(out, "2", "该用户名已被注册！");
        } else {
            answer(out, "0", "成功");
        }
    }

    private void login(JsonObject in, JsonObject out) {
        String password = users.get(field(in, "username"));
        if (password != null && password.equals(field(in, "password"))) {
            answer(out, "0", "成功");
        } else {
            answer(out, "3", "用户名或密码错误！");
        }
    }

    private static void answer(JsonObject out, String code, String msg) {
        out.addProperty("code", code);
        out.addProperty("msg", msg);
    }

    private static String field(JsonObject in, String name) {
        return in.has(name) && in.get(name).isJsonPrimitive() ? in.get(name).getAsString() : "";
    }

    private JsonObject readBody(InputStream is) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = is.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        try {
            JsonObject o = gson.fromJson(new String(buf.toByteArray(), StandardCharsets.UTF_8), JsonObject.class);
            return o != null ? o : new JsonObject();
        } catch (JsonParseException e) {
            return new JsonObject();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        String openStatus = args.length > 1 ? args[1] : "1";
        SignInStandIn s = start(port, openStatus);
        System.out.println("sign-in stand-in on http://127.0.0.1:" + s.port() + " (openStatus " + openStatus + ")");
    }
}
