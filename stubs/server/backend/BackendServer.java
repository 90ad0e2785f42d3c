// Stands in for the app's backend server (the service behind AppConfig.getBaseUrl()): a small HTTP
// server on loopback, on the JDK's com.sun.net.httpserver and Gson. It keeps users, tokens, SMS
// codes, advisors, evaluations, orders, uploads and the latest app version in memory and computes
// every answer from them. Paths: the URL members of app.imageutil.AppConfig. Run: main [port] [mobile to seed].
package backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Serves the app's JSON API, an upload store and an apk download over HTTP on loopback, keeping
 * all state in memory. handle sends h5 paths to a page that echoes the path, cos paths to the
 * token-checked file store granted by the sts route, and download paths to the latest version's
 * apk. It routes everything else by method and path through api while holding the instance lock.
 * AUTHORISED routes without a live bearer session answer code -200, and unknown routes answer a
 * 404 envelope. The public seeding methods fill the same state that tests read back.
 */
public final class BackendServer {
    /** Rows per page of every paged list. */
    public static final int PAGE_SIZE = 10;
    public static final String BUCKET = "ceping-upload";
    public static final String REGION = "ap-local";
    private static final String MCH_ID = "1000000001";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Set<String> AUTHORISED = Set.of(
            "PUT api/v1/client/user/kefu", "GET api/v1/client/auth/user", "PUT api/v1/client/user",
            "GET api/cgi/qcloud/sts", "GET api/v1/client/question/eval/lasttime",
            "GET api/v1/client/question/eval/history", "GET api/v1/client/question/eval/open",
            "GET api/v1/client/question/eval/list", "PUT api/v1/client/question/eval/unlock",
            "GET api/v1/client/user/purchased", "POST api/v1/client/pay/config", "GET api/v1/client/user/order");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final String signKey = hex(16);
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });

    private final Map<String, Model.User> users = new LinkedHashMap<>();
    private final Map<String, Model.Session> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<Model.Advisor> advisors = new ArrayList<>();
    private final List<Model.Evaluation> evaluations = new ArrayList<>();
    private final List<Model.Order> orders = new ArrayList<>();
    private final Map<String, Model.Grant> grants = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Map<String, Object>> demos = new HashMap<>();
    private Map<String, Object> latest;
    private byte[] apk;
    private int nextId = 1;

    public BackendServer() throws IOException {
        this(0);
    }

    /** Port 0 takes a free port. */
    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        addAdvisor("kefu_xiaoyu", "小雨老师", "儿童注意力与学习能力测评指导老师", "注意力", "学习习惯");
    }

    public void start() {
        http.start();
        log("listening on " + baseUrl());
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        if (args.length > 1) {
            String mobile = args[1];
            for (int i = 0; i < 12; i++) server.addReport(mobile, i % 2 == 0 ? 1 : 3, 0, true);
            server.addReport(mobile, 15, 0, false);
            server.addReport(mobile, 2, 1, true);
            server.addEvaluation(mobile, 2, 2, false, 8, false, null);
            server.addOrder(mobile, "1", "0", null, true);
            server.addOrder(mobile, "7", "0", null, false);
            server.setLatestVersion(999, "9.9.9", false, "新版本说明");
        }
        server.start();
        System.out.println(server.baseUrl());
    }

    // ---------------------------------------------------------------- seeding and reading (tests, run)

    /** The last SMS code sent to this number and not yet used, or null. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** Logs the number in as the login call does with a right code; returns that call's JSON body. */
    public synchronized String loginJson(String mobile) {
        return gson.toJson(loginAnswer(mobile));
    }

    /** An evaluation as the web test pages write it (createdAt null = now); returns its id. */
    public synchronized int addEvaluation(String mobile, int typeId, int version, boolean finished,
                                          int finishNum, boolean viewable, String createdAt) {
        Model.Evaluation e = new Model.Evaluation();
        e.id = nextId++;
        e.userId = user(mobile, true).id;
        e.typeId = typeId;
        e.version = version;
        e.state = finished ? Model.STATE_FINISHED : Model.STATE_OPEN;
        e.finishNum = finishNum;
        e.unfinishNum = Math.max(0, Model.ITEMS_PER_EVALUATION - finishNum);
        e.viewable = viewable ? 1 : 0;
        e.createdAt = createdAt != null ? createdAt : now();
        e.finishAt = finished ? e.createdAt : null;
        evaluations.add(e);
        return e.id;
    }

    /** A finished evaluation, i.e. a report. */
    public int addReport(String mobile, int typeId, int version, boolean viewable) {
        return addEvaluation(mobile, typeId, version, true, Model.ITEMS_PER_EVALUATION, viewable, null);
    }

    /** An order for one evaluation type (level null) or a VIP level (10, 20, 30); returns its order_sn. */
    public synchronized String addOrder(String mobile, String typeId, String version, String level, boolean paid) {
        return newOrder(user(mobile, true), typeId, version, level, paid).sn;
    }

    public synchronized void setLatestVersion(int versionCode, String versionName, boolean must, String desc, byte[] apkFile) {
        latest = obj("versionCode", String.valueOf(versionCode), "versionName", versionName,
                "url", "download/app-" + versionName + ".apk", "is_must", must ? 1 : 0, "desc", desc);
        apk = apkFile;
    }

    /** The apk served is a stand-in file of 256 KiB naming the version. */
    public void setLatestVersion(int versionCode, String versionName, boolean must, String desc) {
        byte[] line = ("stand-in apk " + versionName + "\n").getBytes(UTF_8);
        byte[] file = new byte[256 * 1024];
        for (int i = 0; i < file.length; i++) file[i] = line[i % line.length];
        setLatestVersion(versionCode, versionName, must, desc, file);
    }

    public synchronized String addAdvisor(String wx, String name, String desc, String... tags) {
        Model.Advisor a = new Model.Advisor();
        a.id = String.valueOf(advisors.size() + 1);
        a.wx = wx;
        a.name = name;
        a.desc = desc;
        a.tags.addAll(List.of(tags));
        advisors.add(a);
        files.put("kefu/" + a.id + ".png", png(new Color(0x3F7FBF + advisors.size() * 0x204000)));
        return a.id;
    }

    public synchronized void addDemo(String id, String name, String desc, String path) {
        demos.put(id, obj("path", path, "name", name, "desc", desc, "play_num", "0"));
    }

    /** The user as api/v1/client/auth/user answers it, or null. */
    public synchronized JsonObject user(String mobile) {
        Model.User u = users.get(mobile);
        return u == null ? null : gson.toJsonTree(authUser(u)).getAsJsonObject();
    }

    /** All the user's orders, newest first, as the order list answers them. */
    public synchronized JsonArray orders(String mobile) {
        Model.User u = user(mobile, true);
        return gson.toJsonTree(orders.stream().filter(o -> o.userId == u.id)
                .sorted(Comparator.comparingInt((Model.Order o) -> o.id).reversed())
                .map(this::orderJson).collect(Collectors.toList())).getAsJsonArray();
    }

    /** One evaluation as the history list answers it, or null. */
    public synchronized JsonObject evaluation(int id) {
        return evaluations.stream().filter(e -> e.id == id).findFirst()
                .map(e -> gson.toJsonTree(historyJson(e)).getAsJsonObject()).orElse(null);
    }

    /** A file stored through the COS stand-in, by key, or null. */
    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            log(method + " /" + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
            if (path.equals("h5") || path.startsWith("h5/")) {
                String name = esc("/" + path + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                        + name + "</title></head><body><h1>" + name + "</h1></body></html>").getBytes(UTF_8));
            } else if (path.startsWith("cos/")) {
                cos(ex, method, path.substring(4), body);
            } else if (path.startsWith("download/")) {
                byte[] file;
                synchronized (this) {
                    file = latest != null && path.equals(latest.get("url")) ? apk : null;
                }
                send(ex, file == null ? 404 : 200, "application/vnd.android.package-archive", file == null ? new byte[0] : file);
            } else {
                Map<String, String> params = form(uri.getRawQuery());
                params.putAll(form(new String(body, UTF_8)));
                Object answer;
                synchronized (this) {
                    answer = api(method + " " + path, params, ex.getRequestHeaders().getFirst("Authorization"));
                }
                if (answer == null) answer = envelope(404, "Not Found: " + method + " /" + path, null);
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "application/json; charset=utf-8", gson.toJson(envelope(500, "Server Error", null)).getBytes(UTF_8));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private Object api(String route, Map<String, String> p, String authorization) {
        switch (route) {
            case "POST api/v1/client/sms/code": return sendCode(p.get("mobile"));
            case "POST api/v1/client/login": return login(p.get("mobile"), p.get("code"));
            case "GET api/v1/client/app/upgrade": return ok(latest == null ? null : withUrl(latest));
            case "GET api/v1/client/app/demos":
                Map<String, Object> demo = demos.get(p.get("id"));
                return demo == null ? envelope(404, "演示不存在", null) : ok(demo);
            default:
        }
        Model.User u = userOf(authorization);
        if (u == null) return AUTHORISED.contains(route) ? envelope(-200, "Authorization 已失效，请重新登录", null) : null;
        switch (route) {
            case "PUT api/v1/client/user/kefu": return advisor(u);
            case "GET api/v1/client/auth/user": return ok(authUser(u));
            case "PUT api/v1/client/user": return updateUser(u, p);
            case "GET api/cgi/qcloud/sts": return sts(u, p);
            case "GET api/v1/client/question/eval/lasttime": return lastTimes(u);
            case "GET api/v1/client/question/eval/history":
                return ok(page(mine(u, p.get("type_id"), p.get("version")), p.get("page")).stream()
                        .map(this::historyJson).collect(Collectors.toList()));
            case "GET api/v1/client/question/eval/open":
                Model.Evaluation open = mine(u, p.get("type_id"), p.get("version")).stream()
                        .filter(e -> e.state != Model.STATE_FINISHED).findFirst().orElse(null);
                return ok(obj("id", open == null ? "" : String.valueOf(open.id)));
            case "GET api/v1/client/question/eval/list": return reports(u, p);
            case "PUT api/v1/client/question/eval/unlock": return unlock(u, p);
            case "GET api/v1/client/user/purchased": return ok(purchases(u));
            case "POST api/v1/client/pay/config": return payConfig(u, p);
            case "GET api/v1/client/user/order":
                String state = p.getOrDefault("pay_state", ""), type = p.getOrDefault("order_type", "");
                return ok(page(orders.stream().filter(o -> o.userId == u.id)
                        .filter(o -> state.isEmpty() || state.equals(String.valueOf(o.payState)))
                        .filter(o -> type.isEmpty() || type.equals(o.orderType))
                        .sorted(Comparator.comparingInt((Model.Order o) -> o.id).reversed())
                        .collect(Collectors.toList()), p.get("page")).stream().map(this::orderJson).collect(Collectors.toList()));
            default: return null;
        }
    }

    // ---------------------------------------------------------------- users and login

    private Object sendCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) return envelope(422, "手机号格式不正确", null);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        log("SMS code for " + mobile + ": " + code);
        return ok(obj("mobile", mobile));
    }

    private Object login(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(codes.get(mobile))) return envelope(422, "验证码错误", null);
        codes.remove(mobile);
        return loginAnswer(mobile);
    }

    private Map<String, Object> loginAnswer(String mobile) {
        Model.User u = user(mobile, true);
        boolean first = !u.everLoggedIn;
        u.everLoggedIn = true;
        String token = hex(20);
        Model.Session s = new Model.Session();
        s.userId = u.id;
        s.expiresAt = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        sessions.put(token, s);
        Map<String, Object> user = obj("age", u.age, "avatar", u.avatar, "avatar_trans", avatarUrl(u),
                "created_at", u.createdAt, "id", String.valueOf(u.id), "mobile", u.mobile, "more_info", obj(),
                "nickname", u.nickname, "orders", orders.stream().filter(o -> o.userId == u.id).map(o -> o.sn).collect(Collectors.toList()),
                "page_source", 0, "platform", 0, "referer", "", "sex", u.sex, "sex_trans", Model.sexName(u.sex),
                "source", 0, "source_target", 0, "source_target_at", null, "source_trans", "app", "start_degree", null,
                "state", 1, "state_trans", "正常", "tag", List.of(), "updated_at", u.updatedAt, "vip", vip(u),
                "child_name", u.childName, "edu", u.edu, "qy_kefu_id", u.kefuId, "new_user", first ? "1" : "0");
        return ok(obj("access_token", token, "expires_at", LocalDateTime.now().plusDays(30).format(TIME),
                "token_type", "bearer", "user", user));
    }

    private Model.User user(String mobile, boolean create) {
        Model.User u = users.get(mobile);
        if (u == null && create) {
            u = new Model.User();
            u.id = users.size() + 1;
            u.mobile = mobile;
            u.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
            u.createdAt = u.updatedAt = now();
            users.put(mobile, u);
        }
        return u;
    }

    private Model.User userOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        Model.Session s = sessions.get(authorization.substring(7).trim());
        if (s == null || s.expiresAt < System.currentTimeMillis()) return null;
        return users.values().stream().filter(u -> u.id == s.userId).findFirst().orElse(null);
    }

    private Map<String, Object> authUser(Model.User u) {
        return obj("id", String.valueOf(u.id), "username", u.mobile, "nickname", u.nickname, "child_name", u.childName,
                "avatar", u.avatar, "avatar_trans", avatarUrl(u), "real_name", "", "mobile", u.mobile, "sex", u.sex,
                "sex_trans", Model.sexName(u.sex), "age", u.age, "state", "1", "star", 0, "created_at", u.createdAt,
                "edu", u.edu, "edu_trans", Model.eduName(u.edu), "qy_kefu_id", u.kefuId);
    }

    private Object updateUser(Model.User u, Map<String, String> p) {
        String mobile = p.get("mobile");
        if (mobile != null && !mobile.equals(u.mobile)) {
            if (!mobile.matches("1\\d{10}")) return envelope(422, "手机号格式不正确", null);
            if (users.containsKey(mobile)) return envelope(422, "手机号已被使用", null);
            if (!Objects.equals(codes.get(mobile), p.get("code"))) return envelope(422, "验证码错误", null);
            codes.remove(mobile);
            users.remove(u.mobile);
            u.mobile = mobile;
            users.put(mobile, u);
        }
        if (p.get("sex") != null) {
            if (!p.get("sex").matches("[012]")) return envelope(422, "性别不正确", null);
            u.sex = Integer.parseInt(p.get("sex"));
        }
        if (p.get("nickname") != null) u.nickname = p.get("nickname");
        if (p.get("avatar") != null) u.avatar = p.get("avatar");
        if (p.get("child_name") != null) u.childName = p.get("child_name");
        if (p.get("age") != null) u.age = p.get("age");
        if (p.get("edu") != null) u.edu = p.get("edu");
        u.updatedAt = now();
        return ok(obj("nickname", u.nickname, "avatar", u.avatar, "sex", String.valueOf(u.sex), "age", u.age,
                "mobile", u.mobile, "edu", u.edu, "child_name", u.childName, "code", null));
    }

    private String avatarUrl(Model.User u) {
        return u.avatar.isEmpty() ? null : u.avatar.startsWith("http") ? u.avatar : cosUrl(u.avatar);
    }

    /** Assigns the user an advisor on the first call (in turn) and answers that advisor. */
    private Object advisor(Model.User u) {
        Model.Advisor a = advisors.stream().filter(x -> x.id.equals(u.kefuId)).findFirst().orElse(null);
        if (a == null && advisors.isEmpty()) return envelope(404, "暂无指导老师", null);
        if (a == null) {
            a = advisors.get((u.id - 1) % advisors.size());
            u.kefuId = a.id;
        }
        return ok(obj("id", a.id, "qy_wx", a.wx, "qy_avatar", "kefu/" + a.id + ".png", "qy_name", a.name,
                "qy_tag", a.tags, "qy_desc", a.desc, "qy_avatar_trans", cosUrl("kefu/" + a.id + ".png"),
                "qy_wx_trans", baseUrl() + "h5/kefu?kefu_id=" + a.id));
    }

    // ---------------------------------------------------------------- uploads (COS stand-in's store)

    private Object sts(Model.User u, Map<String, String> p) {
        String ext = p.getOrDefault("ext", "").replaceFirst("^\\.", "");
        String type = p.getOrDefault("type", "");
        String md5 = p.getOrDefault("md5", "");
        if (!ext.matches("[A-Za-z0-9]{0,8}") || !type.matches("[a-z_]{1,20}")) return envelope(422, "参数错误", null);
        if (parseInt(p.get("size"), 0) > 10 * 1024 * 1024) return envelope(422, "文件过大", null);
        String key = type + "/" + u.id + "/" + (md5.matches("[0-9a-f]{16,32}") ? md5 : hex(16)) + (ext.isEmpty() ? "" : "." + ext);
        long now = System.currentTimeMillis() / 1000;
        Model.Grant g = new Model.Grant();
        g.userId = u.id;
        g.token = hex(24);
        g.expiresAt = now + 1800;
        grants.put(key, g);
        return ok(obj("sessionToken", g.token, "tmpSecretId", "AKID" + hex(16), "tmpSecretKey", hex(20),
                "expiredTime", g.expiresAt, "Bucket", BUCKET, "Region", REGION, "key", key, "Url", cosUrl(key),
                "startTime", now, "UploadDomain", baseUrl() + "cos/" + BUCKET, "appId", BUCKET));
    }

    private String cosUrl(String key) {
        return baseUrl() + "cos/" + BUCKET + "/" + key;
    }

    /** PUT/POST cos/{bucket}/{key} with header x-cos-security-token from the sts answer stores; GET reads. */
    private void cos(HttpExchange ex, String method, String rest, byte[] body) throws IOException {
        String key = rest.startsWith(BUCKET + "/") ? URLDecoder.decode(rest.substring(BUCKET.length() + 1), UTF_8) : "";
        byte[] file;
        synchronized (this) {
            if (method.equals("PUT") || method.equals("POST")) {
                Model.Grant g = grants.get(key);
                String token = ex.getRequestHeaders().getFirst("x-cos-security-token");
                if (g == null || !g.token.equals(token) || g.expiresAt < System.currentTimeMillis() / 1000) {
                    send(ex, 403, "application/xml", "<Error><Code>AccessDenied</Code></Error>".getBytes(UTF_8));
                    return;
                }
                files.put(key, body);
                ex.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
                send(ex, 200, "application/xml", new byte[0]);
                return;
            }
            file = files.get(key);
        }
        String type = URLConnection.guessContentTypeFromName(key);
        send(ex, file == null ? 404 : 200, type == null ? "application/octet-stream" : type, file == null ? new byte[0] : file);
    }

    // ---------------------------------------------------------------- evaluations and reports

    /** The user's evaluations of a type, newest first; version blank or "0" takes every version. */
    private List<Model.Evaluation> mine(Model.User u, String typeId, String version) {
        return evaluations.stream().filter(e -> e.userId == u.id)
                .filter(e -> typeId == null || typeId.equals(String.valueOf(e.typeId)))
                .filter(e -> version == null || version.isEmpty() || version.equals("0") || version.equals(String.valueOf(e.version)))
                .sorted(Comparator.comparingInt((Model.Evaluation e) -> e.id).reversed())
                .collect(Collectors.toList());
    }

    private Object lastTimes(Model.User u) {
        List<Object> list = new ArrayList<>();
        Model.TYPES.forEach((type, name) -> {
            List<Model.Evaluation> of = mine(u, String.valueOf(type), null);
            list.add(obj("type_id", type, "type_name", name, "last_at", of.isEmpty() ? "" : of.get(0).createdAt));
        });
        return ok(list);
    }

    private Map<String, Object> historyJson(Model.Evaluation e) {
        return obj("id", e.id, "state", e.state, "type_id", e.typeId, "version", e.version,
                "type_id_trans", Model.typeName(e.typeId), "version_trans", Model.versionName(e.typeId, e.version),
                "state_trans", stateName(e.state), "unfinish_num", String.valueOf(e.unfinishNum),
                "finish_num", String.valueOf(e.finishNum), "viewable_state", e.viewable, "finish_at", e.finishAt);
    }

    private Object reports(Model.User u, Map<String, String> p) {
        String state = p.getOrDefault("state", String.valueOf(Model.STATE_FINISHED));
        return ok(page(mine(u, null, null).stream().filter(e -> state.equals(String.valueOf(e.state)))
                .collect(Collectors.toList()), p.get("page")).stream().map(e -> obj(
                "id", String.valueOf(e.id), "state", String.valueOf(e.state), "type_id", String.valueOf(e.typeId),
                "version", String.valueOf(e.version), "type_id_trans", Model.typeName(e.typeId),
                "version_trans", Model.versionName(e.typeId, e.version), "state_trans", stateName(e.state),
                "finish_num", e.finishNum, "unfinish_num", e.unfinishNum,
                "created_at", e.finishAt != null ? e.finishAt : e.createdAt, "viewable_state", e.viewable))
                .collect(Collectors.toList()));
    }

    private Object unlock(Model.User u, Map<String, String> p) {
        Model.Evaluation e = mine(u, null, null).stream()
                .filter(x -> String.valueOf(x.id).equals(p.get("id")) && x.state == Model.STATE_FINISHED)
                .findFirst().orElse(null);
        if (e == null) return envelope(404, "报告不存在", null);
        e.viewable = 1;
        e.unlock = parseInt(p.get("unlock"), 0);
        return ok(obj("id", String.valueOf(e.id), "viewable_state", e.viewable, "unlock", e.unlock));
    }

    private static String stateName(int state) {
        return state == Model.STATE_FINISHED ? "已完成" : "进行中";
    }

    // ---------------------------------------------------------------- purchases, pay config, orders

    private Stream<Model.Order> paid(Model.User u) {
        return orders.stream().filter(o -> o.userId == u.id && o.payState == 2);
    }

    private Map<String, Object> vip(Model.User u) {
        int level = paid(u).filter(o -> o.level != null).mapToInt(o -> Integer.parseInt(o.level)).max().orElse(0);
        return level == 0 ? null : obj("level", level);
    }

    /** VIP level = highest paid VIP order; per type: paid single orders plus the level's allowance,
     *  each evaluation of the type made after the first of those purchases using one. */
    private Map<String, Object> purchases(Model.User u) {
        Map<String, Object> vip = vip(u);
        int allowance = vip == null ? 0 : Model.vipAllowance((Integer) vip.get("level"));
        List<Object> types = new ArrayList<>();
        Model.TYPES.forEach((type, name) -> {
            List<Model.Order> bought = paid(u).filter(o -> String.valueOf(type).equals(o.typeId)).collect(Collectors.toList());
            int buy = bought.size() + allowance;
            if (buy == 0) return;
            int since = paid(u).filter(o -> o.level != null || String.valueOf(type).equals(o.typeId))
                    .mapToInt(o -> o.id).min().orElse(Integer.MAX_VALUE);
            int used = (int) Math.min(buy, mine(u, String.valueOf(type), null).stream().filter(e -> e.id > since).count());
            int version = bought.isEmpty() ? 0 : parseInt(bought.get(bought.size() - 1).version, 0);
            types.add(obj("type_id", String.valueOf(type), "name", name, "buy_number", buy, "used_number", used,
                    "left_number", buy - used, "version", version));
        });
        return obj("vip", vip, "types", types);
    }

    private Model.Order newOrder(Model.User u, String typeId, String version, String level, boolean paid) {
        if (level != null && level.isEmpty()) level = null;
        Model.Order o = new Model.Order();
        o.id = nextId++;
        o.userId = u.id;
        o.sn = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%06d", o.id);
        o.level = level;
        o.typeId = level != null ? null : typeId;
        o.version = level != null ? null : version == null ? "0" : version;
        if (level != null) {
            o.name = Model.vipName(Integer.parseInt(level));
            o.amount = Model.vipPrice(Integer.parseInt(level));
        } else {
            int t = parseInt(typeId, 0);
            String form = Model.versionName(t, parseInt(o.version, 0));
            o.name = Model.typeName(t) + (form.isEmpty() ? "" : "-" + form);
            o.amount = Model.typePrice(typeId);
        }
        o.payState = paid ? 2 : 1;
        o.orderType = "2";
        o.createdAt = now();
        if (paid) o.payAt = o.createdAt;
        orders.add(o);
        return o;
    }

    /** Creates an unpaid order and answers what the pay SDK needs for it; nothing here marks it paid. */
    private Object payConfig(Model.User u, Map<String, String> p) {
        String payType = p.get("pay_type"), level = p.get("level"), typeId = p.get("type_id");
        if (!"alipay".equals(payType) && !"wxpay".equals(payType)) return envelope(422, "不支持的支付方式", null);
        boolean vipOrder = level != null && !level.isEmpty();
        if (vipOrder && !Model.isVipLevel(level)) return envelope(422, "会员等级不正确", null);
        if (!vipOrder && !Model.TYPES.containsKey(parseInt(typeId, -1))) return envelope(422, "测评类型不正确", null);
        Model.Order o = newOrder(u, typeId, p.get("version"), vipOrder ? level : null, false);
        o.payType = payType;
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        if (payType.equals("alipay")) {
            String unsigned = "app_id=" + MCH_ID + "&biz_content=" + gson.toJson(obj("out_trade_no", o.sn,
                    "total_amount", o.amount, "subject", o.name, "product_code", "QUICK_MSECURITY_PAY"))
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=HMAC-SHA256&timestamp=" + timestamp + "&version=1.0";
            return ok(obj("order_sn", o.sn, "order_info", unsigned + "&sign=" + sign(unsigned)));
        }
        o.prepayId = "wx" + hex(14);
        String nonce = hex(16);
        String unsigned = "noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + MCH_ID + "&prepayid=" + o.prepayId
                + "&timestamp=" + timestamp;
        return ok(obj("order_sn", o.sn, "partnerid", MCH_ID, "prepayid", o.prepayId, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", timestamp, "sign", sign(unsigned).toUpperCase()));
    }

    private Map<String, Object> orderJson(Model.Order o) {
        return obj("created_at", o.createdAt, "pay_record_goods", obj("name", o.name, "level", o.level, "type_id", o.typeId),
                "order_sn", o.sn, "pay_amount", o.amount, "pay_at", o.payAt, "pay_state", o.payState,
                "pay_type", o.payType, "order_type", o.orderType);
    }

    private Map<String, Object> withUrl(Map<String, Object> version) {
        Map<String, Object> m = new LinkedHashMap<>(version);
        m.put("url", baseUrl() + version.get("url"));
        return m;
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> envelope(int code, String message, Object data) {
        return obj("code", code, "message", message, "msg", message, "data", data);
    }

    private static Map<String, Object> ok(Object data) {
        return envelope(200, "success", data);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static <T> List<T> page(List<T> all, String page) {
        int from = Math.min(all.size(), (Math.max(1, parseInt(page, 1)) - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isBlank()) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return m;
    }

    private static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey.getBytes(UTF_8), "HmacSHA256"));
            StringBuilder s = new StringBuilder();
            for (byte x : mac.doFinal(text.getBytes(UTF_8))) s.append(String.format("%02x", x));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(byte[] data) throws IOException {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) s.append(String.format("%02x", x));
            return s.toString();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static byte[] png(Color color) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void log(String s) {
        System.out.println("[backend] " + s);
    }
}
