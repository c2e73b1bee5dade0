// Stand-in for the news app's API server, written for this project (not the real server).
// It keeps the API contract the app calls: JSON over HTTP on 127.0.0.1, every answer computed
// from the in-memory state, which is seeded from the data file named by the system property
// stub.data (default stubs/server/data.json).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long TOKEN_LIFE_MS = 7L * 24 * 60 * 60 * 1000;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";
    private static final String[] NEWS_KEYS = {"newsId", "categoryId", "categoryName", "newsTitle", "source",
            "author", "curl", "img", "imagePath", "displayType", "isHot", "accessCount", "pushTime"};
    private static final Comparator<JsonObject> NEWEST = Comparator
            .comparing((JsonObject n) -> n.get("pushTime").getAsString())
            .thenComparing(n -> n.get("newsId").getAsString()).reversed();
    private static final Comparator<JsonObject> MOST_READ = Comparator
            .comparingLong((JsonObject n) -> n.get("accessCount").getAsLong()).reversed().thenComparing(NEWEST);

    /** Ends a request with an HTTP status other than 200 (400, 401, 404). */
    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message, null, false, false);
            this.status = status;
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Member {
        int id, sex;
        long beans;
        String nickName = "", avatar = "", phone = "", password = "", alipay = "", code = "", openid = "";
        final Set<String> onceDone = new HashSet<>();          // once-only task codes already paid
        final Set<LocalDate> signed = new HashSet<>();
        final Map<LocalDate, Day> days = new HashMap<>();
        final List<Line> ledger = new ArrayList<>();           // oldest first

        Day today() {
            return days.computeIfAbsent(LocalDate.now(), k -> new Day());
        }
    }

    /** One member's counters for one day. */
    private static final class Day {
        long beans;
        int read;
        final Map<String, Integer> done = new HashMap<>();     // task code -> completions paid
        final Set<String> readIds = new HashSet<>();            // articles paid for reading
    }

    private static final class Line {
        final String title;
        final long beans;
        final LocalDateTime time;

        Line(String title, long beans, LocalDateTime time) {
            this.title = title;
            this.beans = beans;
            this.time = time;
        }
    }

    private static final class Comment {
        int id, up;
        String newsId, memberName, body, avatar, time;
        final Set<Integer> likedBy = new HashSet<>();
    }

    private static final class Token {
        final int memberId;
        final long expires;

        Token(int memberId, long expires) {
            this.memberId = memberId;
            this.expires = expires;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final SecureRandom random = new SecureRandom();
    // from the data file
    private final JsonElement ratioValue;                       // kept as written, e.g. 0.0001
    private final JsonObject version;
    private final JsonArray categories = new JsonArray();
    private final Map<Integer, String> categoryNames = new LinkedHashMap<>();
    private final Map<String, JsonObject> news = new LinkedHashMap<>();
    private final Map<String, JsonObject> tasks = new LinkedHashMap<>();
    private final int[] signRewards = new int[7];                // Monday .. Sunday
    private final String apkPath;
    private final byte[] apk;
    // state
    private final Map<Integer, Member> members = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private int nextMemberId = 1, nextCommentId = 1;

    private ApiServer(int port) throws IOException {
        JsonObject d = JsonParser.parseString(Files.readString(
                Path.of(System.getProperty("stub.data", "stubs/server/data.json")), UTF_8)).getAsJsonObject();
        ratioValue = d.get("ratioValue");
        version = d.getAsJsonObject("version");
        for (JsonElement e : d.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            categoryNames.put(c.get("categoryId").getAsInt(), c.get("categoryName").getAsString());
            categories.add(c);
        }
        for (JsonElement e : d.getAsJsonArray("news")) {
            JsonObject src = e.getAsJsonObject(), n = new JsonObject();
            String category = categoryNames.get(src.get("categoryId").getAsInt());
            if (category == null) throw new IllegalStateException("news in an unknown category: " + src);
            for (String k : NEWS_KEYS) n.add(k, k.equals("categoryName") ? GSON.toJsonTree(category) : src.get(k));
            news.put(n.get("newsId").getAsString(), n);
        }
        for (JsonElement e : d.getAsJsonArray("tasks")) tasks.put(e.getAsJsonObject().get("taskCode").getAsString(), e.getAsJsonObject());
        for (int i = 0; i < 7; i++) signRewards[i] = d.getAsJsonArray("signRewards").get(i).getAsInt();
        for (JsonElement e : d.getAsJsonArray("members")) {
            JsonObject o = e.getAsJsonObject();
            Member m = new Member();
            m.id = o.get("memberId").getAsInt();
            m.nickName = o.get("nickName").getAsString();
            m.avatar = o.get("avatar").getAsString();
            m.sex = o.get("sex").getAsInt();
            m.phone = o.get("phone").getAsString();
            m.password = o.get("password").getAsString();
            m.alipay = o.get("alipay").getAsString();
            m.code = o.get("code").getAsString();
            m.beans = o.get("beans").getAsLong();
            m.openid = o.get("openid").getAsString();
            members.put(m.id, m);
            nextMemberId = Math.max(nextMemberId, m.id + 1);
        }
        for (JsonElement e : d.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = new Comment();
            c.id = o.get("commentId").getAsInt();
            c.newsId = o.get("newsId").getAsString();
            c.memberName = o.get("memberName").getAsString();
            c.body = o.get("commentBody").getAsString();
            c.avatar = o.get("avatar").getAsString();
            c.time = o.get("commentTime").getAsString();
            c.up = o.get("up").getAsInt();
            comments.add(c);
            nextCommentId = Math.max(nextCommentId, c.id + 1);
        }
        apkPath = URI.create(version.get("appUrl").getAsString()).getPath();
        apk = updatePackage(version);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Loads the data file and starts serving on 127.0.0.1:port (0 picks a free port). */
    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in server listening on 127.0.0.1:" + s.port());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) {
        Reply r;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                r = route(ex, raw);
            }
        } catch (HttpError e) {
            r = json(e.status, answer(false, e.getMessage()));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            r = json(500, answer(false, "服务器内部错误"));
        }
        try {
            boolean head = ex.getRequestMethod().equals("HEAD");
            ex.getResponseHeaders().set("Content-Type", r.type);
            ex.sendResponseHeaders(r.status, head || r.body.length == 0 ? -1 : r.body.length);
            if (!head) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(r.body);
                }
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    /** Routes by the path alone, so absolute request URIs (proxy form) work with any host. */
    private Reply route(HttpExchange ex, byte[] raw) {
        String path = Objects.toString(ex.getRequestURI().getPath(), "");
        String method = ex.getRequestMethod();
        boolean get = method.equals("GET"), post = method.equals("POST");
        if (!path.startsWith("/v1/")) {
            if (path.equals(apkPath) && (get || method.equals("HEAD")))
                return new Reply(200, "application/vnd.android.package-archive", apk);
            throw new HttpError(404, "没有这个地址");
        }
        String source = ex.getRequestHeaders().getFirst("source");
        if (source == null || source.isBlank()) throw new HttpError(400, "缺少 source 请求头");
        String token = ex.getRequestHeaders().getFirst("Authorization");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String[] p = path.substring(4).split("/");
        int n = p.length;
        String a = p[0], b = n > 1 ? p[1] : "", c = n > 2 ? p[2] : "";

        if (a.equals("1") && get) {
            if (n == 2 && b.equals("Category")) return ok(categories);
            if (n == 4 && b.equals("Category") && p[3].equals("News")) return categoryNews(c, q);
            if (n == 3 && b.equals("News")) {
                if (c.equals("Hot")) return page(sorted(x -> true, MOST_READ), q, 20);
                if (c.equals("Tag")) return search(q);
                return newsDetail(c);
            }
        }
        if (a.equals("Account") && n == 2 && post) {
            if (b.equals("Register")) return register(body(raw));
            if (b.equals("Login")) return login(body(raw));
            if (b.equals("Exit")) {
                auth(token);
                tokens.remove(token.trim());
                return json(200, answer(true, "已退出登录"));
            }
        }
        if (a.equals("Member") && n == 2) {
            if (post && b.equals("Password")) return password(auth(token), body(raw));
            if (post && b.equals("Withdraws")) return withdraw(auth(token), body(raw));
            if (get) return memberGet(auth(token), b);
            if (post) return memberUpdate(auth(token), b, body(raw));
        }
        if (a.equals("Task")) {
            if (get && n == 2 && b.equals("Dailies")) return dailies(queryMember(q));
            if (get && n == 2 && b.equals("Novice")) return novice(queryMember(q));
            if (get && n == 2 && b.equals("Weeks")) return weeks(queryMember(q));
            if (get && n == 2 && b.equals("Fixeds")) return fixeds(queryMember(q));
            if (get && n == 3 && b.equals("Fixeds")) return fixedDay(tokenMember(token), c);
            if (post && n == 2) return doTask(auth(token), b, body(raw));
        }
        if (a.equals("News") && n == 3 && c.equals("Comment")) {
            if (get) return commentList(b, q);
            if (post) return addComment(auth(token), b, body(raw));
        }
        if (a.equals("Comment") && n == 3 && c.equals("Up") && post) return like(b, tokenMember(token));
        if (a.equals("Version") && n == 2 && get) return ok(version);
        throw new HttpError(404, "没有这个接口");
    }

    // ---------------------------------------------------------------- news and comments

    private Reply categoryNews(String id, Map<String, String> q) {
        Integer cid = toInt(id);
        if (cid == null || !categoryNames.containsKey(cid)) return refuse("没有这个分类");
        return page(sorted(n -> n.get("categoryId").getAsInt() == cid, NEWEST), q, 20);
    }

    private Reply search(Map<String, String> q) {
        String title = q.get("Title");
        if (isBlank(title)) return refuse("请输入搜索关键词");
        String key = title.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject n : sorted(x -> x.get("newsTitle").getAsString().toLowerCase(Locale.ROOT).contains(key), NEWEST)) {
            JsonObject e = new JsonObject();
            e.add("entity", n);
            hits.add(e);
        }
        return page(hits, q, 20);
    }

    private Reply newsDetail(String id) {
        JsonObject n = news.get(id);
        if (n == null) return refuse("新闻不存在");
        n.addProperty("accessCount", n.get("accessCount").getAsLong() + 1);   // one more read
        return ok(n);
    }

    private Reply commentList(String newsId, Map<String, String> q) {
        if (!news.containsKey(newsId)) return refuse("新闻不存在");
        Integer viewer = toInt(q.get("MemberId"));
        List<JsonObject> list = comments.stream().filter(c -> c.newsId.equals(newsId))
                .sorted(Comparator.comparing((Comment c) -> c.time).thenComparingInt(c -> c.id).reversed())
                .map(c -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("commentId", c.id);
                    o.addProperty("memberName", c.memberName);
                    o.addProperty("commentBody", c.body);
                    o.addProperty("commentTime", c.time);
                    o.addProperty("avatar", c.avatar);
                    o.addProperty("up", c.up);
                    o.addProperty("isUp", viewer != null && c.likedBy.contains(viewer));
                    return o;
                }).collect(Collectors.toList());
        return page(list, q, 10);
    }

    private Reply addComment(Member me, String newsId, JsonObject b) {
        if (!news.containsKey(newsId)) return refuse("新闻不存在");
        if (namesOther(b, "MemberId", me)) return refuse("会员与登录账号不符");
        String text = str(b, "CommentBody");
        if (isBlank(text)) return refuse("评论内容不能为空");
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.newsId = newsId;
        c.memberName = me.nickName;
        c.avatar = me.avatar;
        c.body = text.trim();
        c.time = LocalDateTime.now().format(TIME);
        comments.add(c);
        return ok(null);
    }

    private Reply like(String id, Member viewer) {
        Integer cid = toInt(id);
        Comment c = comments.stream().filter(x -> cid != null && x.id == cid).findFirst().orElse(null);
        if (c == null) return refuse("评论不存在");
        if (viewer == null || c.likedBy.add(viewer.id)) c.up++;
        return ok(null);
    }

    private List<JsonObject> sorted(Predicate<JsonObject> keep, Comparator<JsonObject> order) {
        return news.values().stream().filter(keep).sorted(order).collect(Collectors.toList());
    }

    /** One page; PageIndex "" or absent is page 1, and `other` names the next page. */
    private static Reply page(List<JsonObject> all, Map<String, String> q, int defaultSize) {
        Integer index = isBlank(q.get("PageIndex")) ? Integer.valueOf(1) : toInt(q.get("PageIndex"));
        Integer size = isBlank(q.get("PageSize")) ? Integer.valueOf(defaultSize) : toInt(q.get("PageSize"));
        if (index == null || size == null || index < 1 || size < 1) return refuse("分页参数不正确");
        size = Math.min(size, 100);
        JsonArray data = new JsonArray();
        long from = (long) (index - 1) * size;
        for (long i = from; i < Math.min(all.size(), from + size); i++) data.add(all.get((int) i));
        JsonObject o = answer(true, null);
        o.add("data", data);
        o.addProperty("other", String.valueOf(index + 1));
        return json(200, o);
    }

    // ---------------------------------------------------------------- accounts and members

    private Reply register(JsonObject b) {
        String openid = str(b, "openid");
        if (isBlank(openid)) return refuse("缺少微信 openid");
        Member m = members.values().stream().filter(x -> openid.equals(x.openid)).findFirst().orElse(null);
        if (m == null) {
            m = new Member();
            m.id = nextMemberId++;
            m.openid = openid;
            String name = str(b, "name");
            m.nickName = isBlank(name) ? "用户" + m.id : name.trim();
            m.avatar = Objects.toString(str(b, "iconurl"), "");
            m.sex = "男".equals(str(b, "gender")) ? 1 : 0;
            m.code = newInviteCode();
            members.put(m.id, m);
        }
        return ok(newToken(m));
    }

    private Reply login(JsonObject b) {
        String name = str(b, "LoginName");
        Member m = isBlank(name) ? null : byPhone(name.trim());
        if (m == null || m.password.isEmpty() || !m.password.equals(str(b, "Password")))
            return refuse("手机号或密码错误");
        return ok(newToken(m));
    }

    private JsonObject newToken(Member m) {
        long now = System.currentTimeMillis();
        tokens.values().removeIf(t -> t.expires <= now);
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        Token t = new Token(m.id, now + TOKEN_LIFE_MS);
        tokens.put(token, t);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("memberId", m.id);
        o.addProperty("expires", t.expires);
        return o;
    }

    private Reply memberGet(Member me, String id) {
        Integer mid = toInt(id);
        if (mid == null || !members.containsKey(mid)) return refuse("会员不存在");
        if (mid != me.id) return refuse("只能查看自己的资料");
        return ok(memberJson(me));
    }

    private Reply memberUpdate(Member me, String id, JsonObject b) {
        Integer mid = toInt(id);
        if (mid == null || mid != me.id) return refuse("只能修改自己的资料");
        String nick = str(b, "NickName"), sexText = str(b, "Sex"), phone = str(b, "Phone"), alipay = str(b, "Alipay");
        Integer sex = sexText == null ? null : toInt(sexText);
        if (nick != null && nick.isBlank()) return refuse("昵称不能为空");
        if (sexText != null && (sex == null || sex < 0 || sex > 1)) return refuse("性别不正确");
        if (phone != null) {
            phone = phone.trim();
            if (!phone.matches("1\\d{10}")) return refuse("手机号格式不正确");
            Member owner = byPhone(phone);
            if (owner != null && owner != me) return refuse("该手机号已绑定其他账号");
        }
        if (alipay != null && alipay.isBlank()) return refuse("支付宝账号不能为空");
        if (nick != null) me.nickName = nick.trim();
        if (sex != null) me.sex = sex;
        if (phone != null) me.phone = phone;
        if (alipay != null) {
            boolean first = me.alipay.isEmpty();
            me.alipay = alipay.trim();
            if (first) payOnce(me, "T0004");
        }
        return ok(memberJson(me));
    }

    private Reply password(Member me, JsonObject b) {
        String nw = str(b, "New");
        if (me.phone.isEmpty() || !me.phone.equals(str(b, "LoginName"))) return refuse("登录名与绑定的手机号不符");
        if (!me.password.equals(Objects.toString(str(b, "Old"), ""))) return refuse("原密码错误");
        if (isBlank(nw)) return refuse("新密码不能为空");
        if (!nw.equals(str(b, "Affirm"))) return refuse("两次新密码不一致");
        me.password = nw;
        JsonObject o = answer(true, "密码修改成功");
        o.add("data", memberJson(me));
        return json(200, o);
    }

    private Reply withdraw(Member me, JsonObject b) {
        Integer beans = toInt(str(b, "beans")), method = toInt(str(b, "methods"));
        if (namesOther(b, "id", me)) return refuse("只能从自己的账户提现");
        if (beans == null || beans <= 0) return refuse("提现金币数不正确");
        if (method == null || (method != 1 && method != 2)) return refuse("提现方式不正确");
        if (me.beans < beans) return refuse("金币不足");
        me.beans -= beans;
        me.ledger.add(new Line(method == 1 ? "提现到微信" : "提现到支付宝", -beans, now()));
        return json(200, answer(true, "提现申请已提交"));
    }

    private JsonObject memberJson(Member m) {
        Day d = m.today();
        JsonObject o = new JsonObject();
        o.addProperty("memberId", m.id);
        o.addProperty("nickName", m.nickName);
        o.addProperty("avatar", m.avatar);
        o.addProperty("sex", m.sex);
        o.addProperty("phone", m.phone);
        o.addProperty("alipay", m.alipay);
        o.addProperty("code", m.code);
        o.addProperty("beans", m.beans);
        o.addProperty("todayBeans", d.beans);
        o.addProperty("todayRead", d.read);
        o.add("ratioValue", ratioValue);
        return o;
    }

    // ---------------------------------------------------------------- tasks and coins

    private Reply doTask(Member me, String code, JsonObject b) {
        JsonObject t = tasks.get(code);
        if (t == null) return refuse("没有这个任务");
        if (namesOther(b, "MemberId", me)) return refuse("会员与登录账号不符");
        String type = t.get("type").getAsString();
        LocalDate today = LocalDate.now();
        Day day = me.today();
        int paid;
        if (type.equals("sign")) {
            if (!me.signed.add(today)) return refuse("今天已经签到过了");
            paid = signRewards[today.getDayOfWeek().getValue() - 1];
            pay(me, t.get("taskName").getAsString(), paid);
        } else if (type.equals("novice")) {
            paid = payOnce(me, code);
        } else {
            int done = day.done.getOrDefault(code, 0), upper = t.get("upperNumber").getAsInt();
            String article = str(b, "FromId");
            boolean read = code.equals("T0007");
            if (read && (article == null || !news.containsKey(article.trim()))) return refuse("文章不存在");
            if ((upper > 0 && done >= upper) || (read && day.readIds.contains(article.trim()))) {
                paid = 0;
            } else {
                if (read) {
                    day.readIds.add(article.trim());
                    day.read++;
                }
                day.done.put(code, done + 1);
                paid = t.get("beans").getAsInt();
                pay(me, t.get("taskName").getAsString(), paid);
            }
        }
        return ok(GSON.toJsonTree(paid));
    }

    private int payOnce(Member m, String code) {
        JsonObject t = tasks.get(code);
        if (!m.onceDone.add(code)) return 0;
        int beans = t.get("beans").getAsInt();
        pay(m, t.get("taskName").getAsString(), beans);
        return beans;
    }

    private void pay(Member m, String title, int beans) {
        if (beans <= 0) return;
        m.beans += beans;
        m.today().beans += beans;
        m.ledger.add(new Line(title, beans, now()));
    }

    private Reply dailies(Member m) {
        JsonArray list = new JsonArray();
        for (JsonObject t : tasks.values())
            if (t.get("type").getAsString().equals("daily"))
                list.add(taskJson(t, m == null ? 0 : m.today().done.getOrDefault(t.get("taskCode").getAsString(), 0)));
        JsonObject dist = new JsonObject();
        dist.addProperty("distKey", "1");
        dist.addProperty("distName", "每日任务");
        JsonArray dists = new JsonArray();
        dists.add(dist);
        JsonObject data = new JsonObject();
        data.add("dists", dists);
        data.add("tasks", list);
        return ok(data);
    }

    private Reply novice(Member m) {
        JsonArray list = new JsonArray();
        for (JsonObject t : tasks.values())
            if (t.get("type").getAsString().equals("novice") && (m == null || !m.onceDone.contains(t.get("taskCode").getAsString())))
                list.add(taskJson(t, 0));
        return ok(list);
    }

    private static JsonObject taskJson(JsonObject t, int already) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"taskId", "taskName", "taskCode", "showDesc", "beansText", "categoryDay", "iconType", "jumpType"})
            o.add(k, t.get(k));
        o.addProperty("alreadyNumber", already);
        o.add("upperNumber", t.get("upperNumber"));
        o.addProperty("upperBeans", t.get("upperNumber").getAsInt() * t.get("beans").getAsInt());
        return o;
    }

    private Reply weeks(Member m) {
        LocalDate today = LocalDate.now(), monday = today.with(DayOfWeek.MONDAY);
        JsonArray weeks = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject w = new JsonObject();
            w.addProperty("isSignin", m != null && m.signed.contains(monday.plusDays(i)));
            w.addProperty("beans", signRewards[i]);
            weeks.add(w);
        }
        JsonObject data = new JsonObject();
        data.addProperty("todaySignin", m != null && m.signed.contains(today));
        data.add("weeks", weeks);
        return ok(data);
    }

    private Reply fixeds(Member m) {
        TreeMap<LocalDate, Long> net = new TreeMap<>(Comparator.reverseOrder());
        if (m != null) for (Line l : m.ledger) net.merge(l.time.toLocalDate(), l.beans, Long::sum);
        JsonArray data = new JsonArray();
        net.forEach((day, beans) -> {
            JsonObject o = new JsonObject();
            o.addProperty("fixedId", day.toString());
            o.addProperty("beans", beans);
            data.add(o);
        });
        return ok(data);
    }

    private Reply fixedDay(Member m, String fixedId) {
        LocalDate day;
        try {
            day = LocalDate.parse(fixedId);
        } catch (DateTimeParseException e) {
            return refuse("日期格式应为 yyyy-MM-dd");
        }
        JsonArray data = new JsonArray();
        for (int i = m == null ? -1 : m.ledger.size() - 1; i >= 0; i--) {
            Line l = m.ledger.get(i);
            if (!l.time.toLocalDate().equals(day)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("title", l.title);
            o.addProperty("beans", l.beans);
            o.addProperty("time", l.time.format(TIME));
            data.add(o);
        }
        return ok(data);
    }

    // ---------------------------------------------------------------- helpers

    private Member auth(String token) {
        Member m = tokenMember(token);
        if (m == null) throw new HttpError(401, "登录已失效，请重新登录");
        return m;
    }

    private Member tokenMember(String token) {
        Token t = token == null ? null : tokens.get(token.trim());
        if (t == null) return null;
        if (t.expires <= System.currentTimeMillis()) {
            tokens.remove(token.trim());
            return null;
        }
        return members.get(t.memberId);
    }

    private Member queryMember(Map<String, String> q) {
        Integer id = toInt(q.get("MemberId"));
        return id == null ? null : members.get(id);
    }

    private Member byPhone(String phone) {
        return members.values().stream().filter(m -> m.phone.equals(phone)).findFirst().orElse(null);
    }

    /** True when the body names a member other than the token's one (or one that cannot exist). */
    private static boolean namesOther(JsonObject b, String key, Member me) {
        String v = str(b, key);
        if (v == null) return false;
        Integer id = toInt(v);
        return id == null || id != me.id;
    }

    private String newInviteCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(letters.charAt(random.nextInt(letters.length())));
            String code = sb.toString();
            if (members.values().stream().noneMatch(m -> m.code.equals(code))) return code;
        }
    }

    /** The small file the update URL downloads: a header line naming it, then filler bytes. */
    private static byte[] updatePackage(JsonObject v) {
        byte[] head = ("Stand-in update file " + v.get("packageName").getAsString() + " " + v.get("version").getAsString()
                + ", served by the project's API stand-in server.\n").getBytes(UTF_8);
        byte[] out = new byte[4096];
        System.arraycopy(head, 0, out, 0, head.length);
        for (int i = head.length; i < out.length; i++) out[i] = (byte) (i * 31 + 7);
        return out;
    }

    private static LocalDateTime now() {
        return LocalDateTime.now().withNano(0);
    }

    private static JsonObject body(byte[] raw) {
        String s = new String(raw, UTF_8).trim();
        if (s.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException ignored) {
            // answered below
        }
        throw new HttpError(400, "请求体应为 JSON 对象");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        try {
            for (String part : raw.split("&")) {
                if (part.isEmpty()) continue;
                int i = part.indexOf('=');
                q.putIfAbsent(URLDecoder.decode(i < 0 ? part : part.substring(0, i), UTF_8),
                        i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), UTF_8));
            }
        } catch (IllegalArgumentException e) {
            throw new HttpError(400, "查询参数编码不正确");
        }
        return q;
    }

    /** A JSON value as text: numbers and strings alike ("5" and 5 both give "5"); null when absent. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static Integer toInt(String s) {
        if (s == null) return null;
        try {
            return new BigDecimal(s.trim()).intValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            return null;
        }
    }

    private static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }

    private static JsonObject answer(boolean code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (message != null) o.addProperty("message", message);
        return o;
    }

    private static Reply ok(JsonElement data) {
        JsonObject o = answer(true, null);
        if (data != null) o.add("data", data);
        return json(200, o);
    }

    private static Reply refuse(String message) {
        return json(200, answer(false, message));
    }

    private static Reply json(int status, JsonObject o) {
        return new Reply(status, JSON, GSON.toJson(o).getBytes(UTF_8));
    }
}
