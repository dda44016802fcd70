// Stand-in for the app's backend: a small HTTP server on loopback that answers the endpoints of
// service/ApiService with the envelope {success, msg, result, list}, keeping its state in memory
// (see Store) and handing out the tokens the app sends back in the "token" header.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ApiServer {

    private static final String NEED_LOGIN = "请先登录";
    private static final String[] COURSE_TYPES = {"181", "182", "183", "184", "185", "186", "187"};

    private interface Handler {
        JsonObject handle(Call call);
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static class Call {
        final List<String> vars = new ArrayList<>();
        JsonObject body;
        JsonObject param;
        Store.Account account;
        String token;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    private ApiServer(int port) throws IOException {
        // Exact paths come before the patterns that would also match them (res/star/batch).
        route("POST", "user/login", false, this::login);
        route("GET", "user/me", true, this::me);
        route("GET", "user/logout", true, this::logout);
        route("POST", "res-type/list", false, this::resTypes);
        route("POST", "res-ext/list", false, this::resList);
        route("POST", "res-ext/top-list", false, this::topList);
        route("POST", "res-ext/star-list", true, this::starList);
        route("POST", "res-ext/history-list", true, this::historyList);
        route("GET", "res-ext/{}", true, this::view);
        route("POST", "res/star/batch", true, this::starBatch);
        route("POST", "res/{}/{}", true, this::star);
        route("POST", "user/currency/add", true, this::planAdd);
        route("POST", "user/currency/list-pc", true, this::planList);
        route("POST", "user/currency/batch/delete", true, this::planDelete);
        route("POST", "exercises/topic/reject/list", false, this::topicList);
        route("POST", "exercises/list", false, this::questionList);
        route("POST", "exercises/recommend/list", false, this::recommendList);
        route("POST", "user/exercises-pc/save", true, this::resultSave);
        route("POST", "user/exercises/list", true, this::resultList);
        route("POST", "user/exercises/delete", true, this::resultDelete);
        route("POST", "user/exercises/info", true, this::resultInfo);
        route("POST", "user/exercises/id", true, this::resultErrors);
        route("POST", "app-v/check", false, this::versionCheck);
        route("POST", "feedback", true, this::feedback);
        route("GET", "member-level/list", false, c -> list(store.levels));
        route("POST", "order", true, this::orderAdd);
        route("GET", "order/{}", true, this::orderQuery);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on loopback with fresh state from data.json. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8097;
        start(port);
        System.out.println("ApiServer listening on http://localhost:" + port + "/");
    }

    private void route(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject answer;
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String[] parts = path.split("/");
            Route found = null;
            Call call = new Call();
            for (Route r : routes) {
                if (r.method.equals(ex.getRequestMethod()) && r.parts.length == parts.length
                        && matches(r.parts, parts, call.vars)) {
                    found = r;
                    break;
                }
                call.vars.clear();
            }
            if (found == null) {
                status = 404;
                answer = fail("接口不存在");
            } else {
                String text = readBody(ex.getRequestBody());
                JsonElement body = text.trim().isEmpty() ? null : gson.fromJson(text, JsonElement.class);
                call.body = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                JsonElement param = call.body.get("param");
                call.param = param != null && param.isJsonObject() ? param.getAsJsonObject() : new JsonObject();
                call.token = ex.getRequestHeaders().getFirst("token");
                call.account = call.token == null ? null : store.tokens.get(call.token);
                answer = found.auth && call.account == null ? fail(NEED_LOGIN) : found.handler.handle(call);
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = fail("服务器错误: " + e);
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static boolean matches(String[] pattern, String[] parts, List<String> vars) {
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].equals("{}")) {
                vars.add(parts[i]);
            } else if (!pattern[i].equals(parts[i])) {
                return false;
            }
        }
        return true;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    // ---- envelope and request helpers ----

    private static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("msg", msg);
        return o;
    }

    private JsonObject result(Object value) {
        JsonObject o = ok("成功");
        o.add("result", value instanceof JsonElement ? (JsonElement) value : gson.toJsonTree(value));
        return o;
    }

    private JsonObject list(List<?> items) {
        JsonObject o = ok("成功");
        o.add("list", gson.toJsonTree(items));
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean has(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && !s.isEmpty();
    }

    private static int num(JsonObject o, String key, int fallback) {
        String s = str(o, key);
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(item.getAsString());
            }
        }
        return out;
    }

    /** pageNum is 1-based (0 or missing means 1); without a pageSize the whole list is one page. */
    private static <T> List<T> page(List<T> all, JsonObject body) {
        int size = num(body, "pageSize", 0);
        if (size <= 0) {
            return all;
        }
        int from = (int) Math.min((long) (Math.max(1, num(body, "pageNum", 1)) - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    // ---- resources ----

    /** "181" is also 全部 of the course videos; "高升本"/"高升专" match the resource's level. */
    private static boolean typeMatches(String query, Store.Resource r) {
        if (query == null || query.isEmpty() || query.equals(r.type) || query.equals(r.level)) {
            return true;
        }
        if (query.equals(COURSE_TYPES[0])) {
            for (String t : COURSE_TYPES) {
                if (t.equals(r.type)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonArray resources(List<Store.Resource> items, Store.Account account) {
        JsonArray out = new JsonArray();
        for (Store.Resource r : items) {
            JsonObject o = gson.toJsonTree(r).getAsJsonObject();
            o.addProperty("star", account != null && account.stars.contains(r.id) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private JsonObject resourceList(List<Store.Resource> items, Call c) {
        JsonObject o = ok("成功");
        o.add("list", resources(page(items, c.body), c.account));
        return o;
    }

    private List<Store.Resource> ofType(String type) {
        List<Store.Resource> out = new ArrayList<>();
        for (Store.Resource r : store.resources.values()) {
            if (typeMatches(type, r)) {
                out.add(r);
            }
        }
        return out;
    }

    private List<Store.Resource> byIds(List<String> ids) {
        List<Store.Resource> out = new ArrayList<>();
        for (String id : ids) {
            Store.Resource r = store.resources.get(id);
            if (r != null) {
                out.add(r);
            }
        }
        return out;
    }

    private JsonObject resTypes(Call c) {
        JsonArray out = new JsonArray();
        store.types.forEach((code, name) -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", code);
            o.addProperty("type", code);
            o.addProperty("name", name);
            out.add(o);
        });
        JsonObject o = ok("成功");
        o.add("list", out);
        return o;
    }

    private JsonObject resList(Call c) {
        List<Store.Resource> items = ofType(str(c.param, "type"));
        items.sort(Comparator.comparing((Store.Resource r) -> r.createTime).reversed());
        return resourceList(items, c);
    }

    private JsonObject topList(Call c) {
        List<Store.Resource> items = ofType(str(c.param, "resType"));
        items.sort(Comparator.comparingInt((Store.Resource r) -> r.starTimes).reversed());
        return resourceList(items, c);
    }

    private JsonObject view(Call c) {
        Store.Resource r = store.resources.get(c.vars.get(0));
        if (r == null) {
            return fail("资源不存在");
        }
        c.account.history.remove(r.id);
        c.account.history.add(0, r.id);
        return result(resources(Collections.singletonList(r), c.account).get(0));
    }

    private boolean setStar(Store.Account a, Store.Resource r, boolean collect) {
        if (collect && !a.stars.contains(r.id)) {
            a.stars.add(r.id);
            r.starTimes++;
        } else if (!collect && a.stars.remove(r.id)) {
            r.starTimes = Math.max(0, r.starTimes - 1);
        }
        return collect;
    }

    private JsonObject star(Call c) {
        Store.Resource r = store.resources.get(c.vars.get(0));
        String starType = c.vars.get(1);
        if (r == null) {
            return fail("资源不存在");
        }
        if (!starType.equals("1") && !starType.equals("2")) {
            return fail("操作类型错误");
        }
        return ok(setStar(c.account, r, starType.equals("1")) ? "收藏成功" : "已取消收藏");
    }

    private JsonObject starBatch(Call c) {
        boolean collect = "1".equals(str(c.param, "starType"));
        for (Store.Resource r : byIds(strings(c.param, "resIdList"))) {
            setStar(c.account, r, collect);
        }
        return ok(collect ? "收藏成功" : "已取消收藏");
    }

    private JsonObject starList(Call c) {
        List<Store.Resource> items = new ArrayList<>();
        String type = str(c.param, "resType");
        for (Store.Resource r : byIds(c.account.stars)) {
            if (typeMatches(type, r)) {
                items.add(0, r);
            }
        }
        return resourceList(items, c);
    }

    private JsonObject historyList(Call c) {
        return resourceList(byIds(c.account.history), c);
    }

    // ---- account ----

    private JsonObject login(Call c) {
        int type = num(c.param, "type", 0);
        String unionInfo = str(c.param, "unionInfo");
        if (type < 2 || type > 4 || unionInfo == null || unionInfo.isEmpty()) {
            return fail("登录失败");
        }
        Store.Account a = store.findOrCreate(type, unionInfo);
        if (type == 2) {
            a.nickName = "游客";
        } else {
            if (has(c.param, "nickName")) {
                a.nickName = str(c.param, "nickName");
            }
            if (has(c.param, "headImgUrl")) {
                a.headImgUrl = str(c.param, "headImgUrl");
            }
        }
        String token = Store.newId();
        store.tokens.put(token, a);
        return result(token);
    }

    private JsonObject me(Call c) {
        Store.Account a = c.account;
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("level", a.level);
        o.addProperty("dueTime", a.dueTime);
        o.addProperty("nickName", a.nickName);
        o.addProperty("headImgUrl", a.headImgUrl);
        return result(o);
    }

    private JsonObject logout(Call c) {
        store.tokens.remove(c.token);
        return ok("已退出登录");
    }

    // ---- study plans ----

    private JsonObject planAdd(Call c) {
        Store.Plan p = new Store.Plan();
        p.id = Store.newId();
        p.name = str(c.param, "name");
        p.planTime = str(c.param, "planTime");
        p.total = str(c.param, "total");
        p.type = str(c.param, "type");
        c.account.plans.add(p);
        return ok("添加成功");
    }

    private JsonObject planList(Call c) {
        String type = str(c.param, "type");
        List<Store.Plan> items = new ArrayList<>();
        for (Store.Plan p : c.account.plans) {
            if (type == null || type.equals(p.type)) {
                items.add(p);
            }
        }
        return list(page(items, c.body));
    }

    private JsonObject planDelete(Call c) {
        Set<String> ids = new HashSet<>(strings(c.param, "resIdList"));
        c.account.plans.removeIf(p -> ids.contains(p.id));
        return ok("删除成功");
    }

    // ---- exercises ----

    private boolean finished(Store.Account a, String topicId) {
        if (a != null) {
            for (Store.Result r : a.results) {
                if (r.exercisesTopicId.equals(topicId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject topicList(Call c) {
        String type = str(c.param, "type");
        List<JsonObject> out = new ArrayList<>();
        for (Store.Topic t : store.topics.values()) {
            if (t.type.equals(type)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", t.id);
                o.addProperty("name", t.name);
                o.addProperty("isFinish", finished(c.account, t.id));
                out.add(o);
            }
        }
        return list(page(out, c.body));
    }

    private JsonObject questions(String topicId, Call c) {
        Store.Topic t = store.topics.get(topicId);
        return t == null ? fail("题目不存在") : list(page(t.questions, c.body));
    }

    private JsonObject questionList(Call c) {
        return questions(str(c.param, "exercisesTopicId"), c);
    }

    private JsonObject recommendList(Call c) {
        return questions(has(c.param, "exercisesTopicId")
                ? str(c.param, "exercisesTopicId") : "LsJYI7eLQ1yHvR1F7Y0rcA", c);
    }

    private JsonObject resultSave(Call c) {
        Store.Topic t = store.topics.get(str(c.param, "exercisesTopicId"));
        if (t == null) {
            return fail("题目不存在");
        }
        Store.Result r = new Store.Result();
        r.id = Store.newId();
        r.exercisesTopicId = t.id;
        r.name = t.name;
        r.createTime = Store.now();
        r.errorCount = num(c.param, "errorCount", 0);
        r.correctCount = num(c.param, "correctCount", 0);
        r.accuracy = str(c.param, "accuracy");
        r.answer = str(c.param, "answer");
        r.correctList = str(c.param, "correctList");
        r.errorList = str(c.param, "errorList");
        c.account.results.add(0, r);
        return result(r.id);
    }

    private Store.Result latest(Store.Account a, String topicId) {
        for (Store.Result r : a.results) {
            if (r.exercisesTopicId.equals(topicId)) {
                return r;
            }
        }
        return null;
    }

    private JsonObject resultList(Call c) {
        String topicId = str(c.param, "exercisesTopicId");
        List<Store.Result> items = new ArrayList<>();
        for (Store.Result r : c.account.results) {
            if (topicId == null || topicId.equals(r.exercisesTopicId)) {
                items.add(r);
            }
        }
        return list(page(items, c.body));
    }

    private JsonObject resultDelete(Call c) {
        Set<String> ids = new HashSet<>(strings(c.param, "idList"));
        c.account.results.removeIf(r -> ids.contains(r.id));
        return ok("删除成功");
    }

    private JsonObject resultInfo(Call c) {
        Store.Result r = latest(c.account, str(c.param, "exercisesTopicId"));
        return r == null ? fail("暂无做题记录") : result(r);
    }

    private JsonObject resultErrors(Call c) {
        String topicId = str(c.param, "exercisesTopicId");
        String id = str(c.param, "id");
        Store.Result saved = null;
        if (id == null || id.isEmpty()) {
            saved = latest(c.account, topicId);
        } else {
            for (Store.Result r : c.account.results) {
                if (r.id.equals(id)) {
                    saved = r;
                }
            }
        }
        Store.Topic t = store.topics.get(saved == null ? topicId : saved.exercisesTopicId);
        if (saved == null || t == null) {
            return fail("暂无做题记录");
        }
        Set<Integer> wrong = new HashSet<>();
        for (String s : (saved.errorList == null ? "" : saved.errorList).replaceAll("[\\[\\]\\s]", "").split(",")) {
            if (!s.isEmpty()) {
                wrong.add(Integer.parseInt(s.split("\\|")[0]));
            }
        }
        List<Store.Question> items = new ArrayList<>();
        for (Store.Question q : t.questions) {
            if (wrong.contains(q.serialNumber)) {
                items.add(q);
            }
        }
        return list(page(items, c.body));
    }

    // ---- version, feedback, members and orders ----

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].replaceAll("\\D", "") : "";
            String q = i < y.length ? y[i].replaceAll("\\D", "") : "";
            int d = Integer.compare(p.isEmpty() ? 0 : Integer.parseInt(p), q.isEmpty() ? 0 : Integer.parseInt(q));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private JsonObject versionCheck(Call c) {
        String sent = str(c.param, "version");
        JsonObject o = new JsonObject();
        o.addProperty("version", store.version.version);
        o.addProperty("isUpdate", compareVersions(store.version.version, sent == null ? "0" : sent) > 0);
        o.addProperty("url", store.version.url);
        return result(o);
    }

    private JsonObject feedback(Call c) {
        JsonObject from = has(c.param, "content") ? c.param : c.body;
        if (!has(from, "content")) {
            return fail("请填写反馈内容");
        }
        Map<String, String> f = new LinkedHashMap<>();
        f.put("accountId", c.account.id);
        f.put("content", str(from, "content"));
        f.put("contact", str(from, "contact"));
        f.put("createTime", Store.now());
        store.feedbacks.add(f);
        return ok("感谢您的反馈");
    }

    private JsonObject orderAdd(Call c) {
        String levelId = has(c.param, "levelId") ? str(c.param, "levelId") : str(c.body, "levelId");
        for (Store.Level l : store.levels) {
            if (l.id.equals(levelId)) {
                Store.Order o = new Store.Order();
                o.id = Store.newId();
                o.levelId = l.id;
                o.levelName = l.name;
                o.price = l.price;
                o.status = 0;
                o.createTime = Store.now();
                c.account.orders.put(o.id, o);
                return result(o);
            }
        }
        return fail("会员等级不存在");
    }

    private JsonObject orderQuery(Call c) {
        Store.Order o = c.account.orders.get(c.vars.get(0));
        return o == null ? fail("订单不存在") : result(o);
    }
}
