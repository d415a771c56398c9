// A small working replacement of the app's backend API (spec: shared/notes/api.md) for local runs and tests.
// It keeps users, devices, SMS codes, the minutes ledger, sign-ins, task counters, draws, calls and feedback in
// memory and computes every answer from them. The SMS gateway is not rebuilt: codes are printed on this console.
// Payment is not rebuilt either: /payment/android lists plans, the pay pages answer unpaid, no order is ever paid.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    public record CallLog(String userId, String msgId, String state, String answerPhone, long time) {}
    public record Feedback(String userId, String udid, String content, long time) {}

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final int WELCOME = 10, SHARE_CAP = 3, SHARE_REWARD = 2, VIDEO_CAP = 5, VIDEO_REWARD = 3;
    static final String SIGN_DRAW = "1,1,2,1,1,2,5";
    static final int RELEASE_CODE = 1; static final String RELEASE_NAME = "1.2.6";
    /** id, name, minutes, weight */
    static final Object[][] PRIZES = {{1, "1分钟", 1, 30}, {2, "2分钟", 2, 20}, {3, "未中奖", 0, 30},
            {4, "3分钟", 3, 12}, {5, "5分钟", 5, 6}, {6, "10分钟", 10, 2}};
    /** id, kind, name, money (yuan), message, describ, defaultshow */
    static final Object[][] PLANS = {{1, "member", "包月会员", 30, "30天不限时长", "每天约1元", 1},
            {2, "member", "季度会员", 80, "90天不限时长", "比包月省10元", 0},
            {11, "talk", "100分钟", 10, "100分钟通话时长", "永久有效", 1},
            {12, "talk", "300分钟", 25, "300分钟通话时长", "永久有效", 0}};

    static final class Refused extends RuntimeException {
        final int code;
        Refused(int code, String message) { super(message, null, false, false); this.code = code; }
    }
    static final class Entry { int delta; final String kind, label, ref; final long time;
        Entry(int delta, String kind, String label, String ref, long time) {
            this.delta = delta; this.kind = kind; this.label = label; this.ref = ref; this.time = time; } }
    static final class User { final String id; String phone, qq, name, inviteCode, sipPassword, token;
        boolean cancelled; long memberUntil;
        final List<Entry> ledger = new ArrayList<>(); final Set<LocalDate> signs = new TreeSet<>();
        final Map<String, Integer> counters = new HashMap<>();
        User(String id) { this.id = id; } }
    static final class Device { String userId, pushToken, pageToken; long firstSeen, lastSeen;
        final Map<String, String> info = new HashMap<>(); }
    static final class Sms { final String code; final long sentAt; boolean used;
        Sms(String code, long sentAt) { this.code = code; this.sentAt = sentAt; } }
    static final class Call { final String id, userId; String answerPhone = "", result = ""; long start, end;
        int seconds, billed; final Set<String> ticks = new TreeSet<>();
        Call(String id, String userId) { this.id = id; this.userId = userId; } }
    record Req(Map<String, String> query, String udid, String body) {
        String q(String k) { return query.getOrDefault(k, ""); } }

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Function<Req, Object>> api = new HashMap<>();
    private final Map<String, Function<Req, String>> pages = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, Call> calls = new LinkedHashMap<>();
    private final List<CallLog> callLogs = new ArrayList<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private int nextUserId = 10001;
    /** The operator's splash-ad switch, sent as dataDictionary.showad. */
    public volatile boolean showAd;

    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server listening on " + s.baseUrl());
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        routes();
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); }

    // ---- state for tests ----
    /** The last code sent to this phone, or null. */
    public synchronized String smsCode(String phone) { Sms s = sms.get(phone); return s == null ? null : s.code; }
    /** Minutes balance of the active user with this phone, or -1 if there is none. */
    public synchronized int minutes(String phone) { User u = byPhone(phone); return u == null ? -1 : balance(u); }
    /** Days on which the active user with this phone signed in. */
    public synchronized List<LocalDate> signIns(String phone) {
        User u = byPhone(phone); return u == null ? List.of() : List.copyOf(u.signs); }
    /** userName of the user this device is bound to, or null. */
    public synchronized String boundUser(String udid) { User u = bound(udid); return u == null ? null : u.name; }
    public synchronized String pushToken(String udid) { Device d = devices.get(udid); return d == null ? null : d.pushToken; }
    public synchronized List<Feedback> feedback() { return List.copyOf(feedback); }
    public synchronized List<CallLog> callLogs() { return List.copyOf(callLogs); }
    /** Bodies posted to /event/save, each as "udid json". */
    public synchronized List<String> events() { return List.copyOf(events); }

    // ---- transport ----
    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String udid = ex.getRequestHeaders().getFirst("u_udid");
            Req r = new Req(query(ex.getRequestURI().getRawQuery()), udid == null ? "" : udid.trim(), new String(ex.getRequestBody().readAllBytes(), UTF_8));
            int status = 200; String type; byte[] out;
            synchronized (this) {
                if (api.containsKey(path)) {
                    Map<String, Object> res;
                    try { res = m("message", "ok", "code", 200, "data", api.get(path).apply(r)); }
                    catch (Refused e) { res = m("message", e.getMessage(), "code", e.code, "data", null); }
                    catch (RuntimeException e) { e.printStackTrace(); res = m("message", String.valueOf(e), "code", 500, "data", null); }
                    type = "application/json;charset=utf-8"; out = gson.toJson(res).getBytes(UTF_8);
                } else if (pages.containsKey(path)) {
                    type = "text/html;charset=utf-8"; out = pages.get(path).apply(r).getBytes(UTF_8);
                } else if (path.equals("/img")) {
                    type = "image/png"; out = png(r.q("s"));
                } else {
                    status = 404; type = "application/json;charset=utf-8";
                    out = gson.toJson(m("message", "not found: " + path, "code", 404, "data", null)).getBytes(UTF_8);
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } finally { ex.close(); }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return q;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- endpoints (api.md §2, rules §6) ----
    private void routes() {
        api.put("/start/up", this::startUp);
        api.put("/start/umengpid", r -> { device(need(r.udid)).pushToken = r.q("umengPid"); return null; });
        api.put("/event/save", r -> { events.add(r.udid + " " + r.body); return null; });
        api.put("/event/applist", api.get("/event/save"));
        api.put("/user/vcode", r -> {
            String phone = phone(r.q("p")); Sms last = sms.get(phone);
            if (last != null && now() - last.sentAt < 60_000) throw new Refused(429, "验证码发送过于频繁,请稍后再试");
            Sms s = new Sms(String.format("%06d", random.nextInt(1_000_000)), now());
            sms.put(phone, s);
            System.out.println("[sms] 验证码 " + s.code + " -> " + phone);
            return null;
        });
        api.put("/user/vlogin", r -> {
            String phone = phone(r.q("p")); Sms s = sms.get(phone);
            if (s == null || s.used || now() - s.sentAt > 300_000 || !s.code.equals(r.q("code").trim()))
                throw new Refused(400, "验证码错误或已过期");
            s.used = true;
            User u = byPhone(phone);
            return login(u != null ? u : newUser(phone, null, phone), r.q("udid").isBlank() ? r.udid : r.q("udid"));
        });
        api.put("/user/wxlogin", r -> { // a WeChat code is single-use and cannot be exchanged offline: each is a new user
            String code = need(r.q("code")); return login(newUser(null, null, "微信用户" + code.substring(Math.max(0, code.length() - 4))), r.udid); });
        api.put("/user/qqlogin", r -> {
            String openid = need(r.q("openid"));
            User u = users.values().stream().filter(x -> !x.cancelled && openid.equals(x.qq)).findFirst().orElse(null);
            String tail = openid.substring(Math.max(0, openid.length() - 4));
            return login(u != null ? u : newUser(null, openid, "QQ用户" + tail), r.udid);
        });
        api.put("/user/gettime", r -> { User u = user(r);
            return m("avltimes", balance(u), "givetimes", given(u), "timestamp", memberTs(u)); });
        api.put("/user/myInfo", r -> {
            User u = user(r); String t = "t=" + pageToken(r.udid);
            List<Object> menu = "2".equals(r.q("homeType"))
                    ? List.of(item("通话记录", "h5/calls?" + t, "#4A90E2"), item("用户协议", "phone/agreement/userAgree.html", "#333333"),
                              item("隐私协议", "phone/agreement/privateAgree.html", "#333333"))
                    : List.of(item("使用帮助", "h5/help", "#FF9800"), item("通话记录", "h5/calls?" + t, "#4A90E2"),
                              item("我的反馈", "h5/feedback?" + t, "#4CAF50"));
            return m("memberStatus", member(u), "expireDate", member(u) ? date(u.memberUntil) : "", "finishInvite", false,
                    "dynamicList", menu);
        });
        api.put("/user/cancel", r -> {
            User u = user(r); int b = balance(u);
            if (b > 0) u.ledger.add(new Entry(-b, "cancel", "注销清零", null, now()));
            u.memberUntil = 0; u.cancelled = true;
            devices.values().forEach(d -> { if (u.id.equals(d.userId)) d.userId = null; });
            return null;
        });
        api.put("/lmessage/leaveMessage", r -> {
            String c = r.q("content").trim();
            if (c.isEmpty() || c.length() > 2000) throw new Refused(400, c.isEmpty() ? "反馈内容不能为空" : "反馈内容过长");
            feedback.add(new Feedback(r.q("userId"), r.q("udid").isBlank() ? r.udid : r.q("udid"), c, now()));
            return null;
        });
        api.put("/user/account", r -> { User u = user(r); needTime(u); return m("sipPassword", u.sipPassword, "sip", "8" + u.id); });
        api.put("/call/monitor", this::monitor);
        api.put("/call/savelog", r -> {
            User u = user(r); String id = r.q("msgId"), st = r.q("callState"); long t = num(r.q("currentTime"));
            callLogs.add(new CallLog(u.id, id, st, r.q("answerPhone"), t));
            if (!id.isBlank()) {
                Call c = call(id, u, r.q("answerPhone")); c.result = st;
                if (st.equals("6")) c.start = t;
                else if (Set.of("2", "3", "7", "8").contains(st) && c.end == 0 && c.start != 0) c.end = t;
            }
            return null;
        });
        api.put("/call/saveconsume", r -> {
            User u = user(r); Call c = call(r.q("msgId"), u, r.q("answerPhone"));
            if (c.ticks.add(r.q("consumeTime"))) { c.seconds += (int) Math.max(0, num(r.q("callSecond"))); bill(u, c, (c.seconds + 59) / 60); }
            if (!member(u) && balance(u) <= 0) throw new Refused(402, "通话时长已用完");
            return null;
        });
        api.put("/call/detail", r -> {
            User u = user(r); Call c = call(r.q("msgId"), u, "");
            long s = time(r.q("startTime")), e = time(r.q("endTime"));
            if (c.start == 0) c.start = s;
            if (c.end == 0) c.end = e;
            int mins = e > s ? (int) ((e - s + 59_999) / 60_000) : 0;
            bill(u, c, Math.max(mins, (c.seconds + 59) / 60));
            return m("timestamp", String.valueOf(memberTs(u)), "avltimes", String.valueOf(balance(u)),
                    "currenttimes", String.valueOf(member(u) ? mins : c.billed));
        });
        api.put("/payment/android", r -> m("listMember", plans("member"), "listTalk", plans("talk"),
                "memberDesc", "开通会员,通话不限时长", "memberLink", baseUrl() + "phone/agreement/paymentAgree.html",
                "talkDesc", "购买通话分钟,永久有效", "talkLink", baseUrl() + "phone/agreement/paymentAgree.html"));
        api.put("/task/list", r -> {
            User u = user(r); int v = VIDEO_CAP - count(u, "video"), s = SHARE_CAP - count(u, "share"), d = drawsLeft(u);
            return List.of(m("taskName", "看视频", "taskDesc", "+" + VIDEO_REWARD + "分钟/次", "detailDesc", left(v)),
                    m("taskName", "分享", "taskDesc", "+" + SHARE_REWARD + "分钟/次", "detailDesc", left(s)),
                    m("taskName", "邀请", "taskDesc", "+" + SHARE_REWARD + "分钟/次", "detailDesc", left(s)),
                    m("taskName", "月赠", "taskDesc", "每月赠送", "detailDesc", "扫码领取"),
                    m("taskName", "抽奖", "taskDesc", "最高" + maxPrize() + "分钟", "detailDesc", left(d)),
                    m("taskName", "充值", "taskDesc", "包月任打", "detailDesc", member(u) ? "会员至" + date(u.memberUntil) : "开通会员"));
        });
        api.put("/task/signList", r -> { User u = user(r); int st = streak(u);
            return m("currentSgin", u.signs.contains(today()), "signDates", st == 0 ? 0 : (st - 1) % 7 + 1,
                    "signDesc", "已连续签到" + st + "天", "signName", "每日签到", "signDraw", SIGN_DRAW); });
        api.put("/task/saveSign", r -> {
            User u = user(r);
            if (!u.signs.add(today())) throw new Refused(409, "今日已签到");
            int st = streak(u), day = (st - 1) % 7 + 1, n = Integer.parseInt(SIGN_DRAW.split(",")[day - 1]);
            credit(u, n, "sign", "签到第" + day + "天");
            return m("title", "签到成功", "desc", "获得" + n + "分钟通话时长,已连续签到" + st + "天");
        });
        api.put("/task/saveShare", r -> {
            User u = user(r);
            if (count(u, "share") >= SHARE_CAP) return m("title", "分享成功", "desc", "今日分享奖励已领完");
            bump(u, "share"); credit(u, SHARE_REWARD, "share", "分享");
            return m("title", "分享成功", "desc", "获得" + SHARE_REWARD + "分钟通话时长");
        });
        api.put("/task/videotimes", r -> {
            User u = user(r);
            if (count(u, "video") >= VIDEO_CAP) throw new Refused(409, "今日视频次数已用完");
            bump(u, "video"); credit(u, VIDEO_REWARD, "video", "看视频");
            return m("rewardTime", VIDEO_REWARD);
        });
        api.put("/task/detail", r -> {
            List<Entry> l = user(r).ledger; List<Object> out = new ArrayList<>();
            for (int i = l.size() - 1; i >= 0; i--) out.add(m("taskName", l.get(i).label, "time", String.valueOf(l.get(i).delta),
                    "createDate", stamp(l.get(i).time)));
            return out;
        });
        api.put("/task/prizelist", r -> { User u = user(r); List<Object> l = new ArrayList<>();
            for (Object[] p : PRIZES) l.add(m("id", p[0], "prizeName", p[1]));
            return m("prizelist", l, "normal", count(u, "free") > 0, "video", count(u, "videoDraw") > 0); });
        api.put("/task/startDraw", r -> { User u = user(r);
            if (count(u, "free") > 0) throw new Refused(409, "今日免费抽奖次数已用完");
            return draw(u, "free"); });
        api.put("/task/drawResult", r -> { User u = user(r);
            if (count(u, "free") == 0) throw new Refused(409, "请先使用免费抽奖");
            if (count(u, "videoDraw") > 0) throw new Refused(409, "今日次数已使用完毕");
            return draw(u, "videoDraw"); });
        api.put("/task/videoDraw", r -> m("remaining", drawsLeft(user(r))));
        api.put("/find/listNew", r -> m("branners", List.of(m("img", baseUrl() + "img?s=help", "adid", "101", "name", "使用帮助", "type", "0",
                "target", baseUrl() + "h5/help"), m("img", "", "adid", "946217055", "name", "", "type", "1", "target", "")), "url", baseUrl() + "h5/find?t=" + pageToken(need(r.udid))));
        api.put("/find/list", api.get("/find/listNew"));

        String agree = "<p>本页为本地服务提供的%s。使用本应用即表示您同意按本协议使用通话服务;通话分钟与会员权益以服务端记录为准。</p>";
        pages.put("/phone/agreement/userAgree.html", r -> html("用户协议", String.format(agree, "用户协议")));
        pages.put("/phone/agreement/privateAgree.html", r -> html("隐私协议", String.format(agree, "隐私协议") + "<p>服务端仅保存设备标识、手机号、通话记录与反馈内容。</p>"));
        pages.put("/phone/agreement/paymentAgree.html", r -> html("支付协议", String.format(agree, "支付协议") + "<p>支付服务未接入,订单不会被支付。</p>"));
        pages.put("/h5/download", r -> html("下载", "<p>当前版本 " + RELEASE_NAME + "</p>"));
        pages.put("/h5/help", r -> html("使用帮助", "<ul><li>新用户注册赠送" + WELCOME + "分钟</li><li>每日签到按7天循环获得 " + SIGN_DRAW
                + " 分钟</li><li>看视频每次" + VIDEO_REWARD + "分钟,每日" + VIDEO_CAP + "次</li><li>分享每次" + SHARE_REWARD + "分钟,每日"
                + SHARE_CAP + "次</li><li>每日免费抽奖1次,看视频再抽1次,最高" + maxPrize() + "分钟</li><li>非会员通话按分钟扣除,不足1分钟按1分钟计</li></ul>"));
        pages.put("/h5/pay", r -> {
            Object[] p = null;
            for (Object[] x : PLANS) if (String.valueOf(x[0]).equals(r.q("paymentId")) && x[1].equals(r.q("kind"))) p = x;
            return html("支付", p == null ? "<p>未找到该套餐</p>" : "<p>" + p[2] + " ¥" + p[3] + "</p><p>" + p[4]
                    + "</p><p id=status>订单状态:未支付(支付服务未接入)</p>");
        });
        pages.put("/h5/find", r -> { User u = pageUser(r);
            return html("发现", u == null ? "<p>请先登录</p>" : "<p>" + esc(u.name) + "</p><p>剩余通话 " + balance(u) + " 分钟</p><p>"
                    + (member(u) ? "会员截止 " + date(u.memberUntil) : "非会员") + "</p><p>今日还可抽奖 " + drawsLeft(u) + " 次</p>"); });
        pages.put("/h5/calls", r -> { User u = pageUser(r); if (u == null) return html("通话记录", "<p>请先登录</p>");
            StringBuilder b = new StringBuilder("<ul>");
            calls.values().forEach(c -> { if (c.userId.equals(u.id)) b.append("<li>").append(esc(c.answerPhone)).append(' ')
                    .append(c.start == 0 ? "未接通" : stamp(c.start) + " 通话" + c.seconds + "秒 扣除" + c.billed + "分钟").append("</li>"); });
            return html("通话记录", b.append("</ul>").toString()); });
        pages.put("/h5/feedback", r -> { User u = pageUser(r); if (u == null) return html("我的反馈", "<p>请先登录</p>");
            StringBuilder b = new StringBuilder("<ul>");
            feedback.forEach(f -> { if (f.userId().equals(u.id)) b.append("<li>").append(stamp(f.time())).append(' ').append(esc(f.content())).append("</li>"); });
            return html("我的反馈", b.append("</ul>").toString()); });
    }

    private Object startUp(Req r) {
        String udid = need(r.q("udid").isBlank() ? r.udid : r.q("udid"));
        Device d = device(udid); d.info.putAll(r.query); d.lastSeen = now();
        User u = bound(udid); String base = baseUrl(), pay = base + "h5/pay?kind=%s&paymentId=&rechargeType=";
        String ver = r.q("productVersion");
        boolean update = ver.matches("\\d+") && Integer.parseInt(ver) < RELEASE_CODE;
        Map<String, Object> dict = m("appDomainUrl", base, "downloadUrl", base + "h5/download",
                "memberlock", String.format(pay, "member"), "paymentAgree", base + "phone/agreement/paymentAgree.html",
                "privateAgree", base + "phone/agreement/privateAgree.html", "shareUrl", base + "h5/download",
                "shareTitle", "您的好友邀请您免费打电话", "shareContent", "新用户注册送" + WELCOME + "分钟通话时长",
                "talklock", String.format(pay, "talk"), "useHelp", base + "h5/help",
                "invited_title", "邀请好友一起免费打电话", "invited_content", "好友注册即送" + WELCOME + "分钟",
                "showtip", "", "showad", showAd, "showzhf", true, "pushmsg", u == null ? "" : pushmsg(u),
                "userAgree", base + "phone/agreement/userAgree.html");
        Map<String, Object> upgrade = m("isMust", false, "updateUrl", base + "h5/download",
                "updateTitle", update ? "发现新版本 " + RELEASE_NAME : "已是最新版本", "updateDesc", update ? "请更新到 " + RELEASE_NAME : "",
                "versionCode", RELEASE_CODE, "versionName", RELEASE_NAME, "hasUpdate", update);
        return m("activity", u == null ? null : m("icon", base + "img?s=draw", "name", "幸运抽奖", "url", "", "desc", "今日还可抽" + drawsLeft(u) + "次"),
                "dataDictionary", dict, "memberPayId", PLANS[0][0], "talkPayId", PLANS[2][0], "bdcontent", "", "localcall", false, "upgrade", upgrade);
    }

    private Object monitor(Req r) {
        User u = user(r); String n = r.q("answerPhone").replaceAll("[^0-9]", "");
        if (Set.of("110", "112", "119", "120", "122", "999").contains(n) || n.matches("9[56]\\d{3}"))
            throw new Refused(403, "紧急及特服号码请使用本机拨打");
        if (!n.matches("1\\d{10}|0\\d{9,11}|[2-9]\\d{6,7}")) throw new Refused(66666, "空号");
        needTime(u);
        int times = bump(u, "call:" + n);
        return times > 3 ? m("msg", r.q("answerPhone"), "errorMsg", "今日已第" + times + "次拨打该号码") : null;
    }

    // ---- rules ----
    private User newUser(String phone, String qq, String name) {
        User u = new User(String.valueOf(nextUserId++));
        u.phone = phone; u.qq = qq; u.name = name; u.token = UUID.randomUUID().toString();
        u.inviteCode = Integer.toString(Integer.parseInt(u.id) * 7919, 36).toUpperCase();
        u.sipPassword = Long.toHexString(random.nextLong());
        users.put(u.id, u);
        credit(u, WELCOME, "register", "注册赠送");
        return u;
    }

    private Object login(User u, String udid) {
        device(need(udid)).userId = u.id;
        return m("userId", u.id, "userName", u.name, "headImage", baseUrl() + "img?s=u" + u.id, "inviteCode", u.inviteCode,
                "token", u.token, "udid", udid, "pushmsg", pushmsg(u), "memberStatus", member(u));
    }

    private User user(Req r) { User u = bound(r.udid); if (u == null) throw new Refused(401, "请先登录"); return u; }
    private User bound(String udid) {
        Device d = devices.get(udid); User u = d == null || d.userId == null ? null : users.get(d.userId);
        return u == null || u.cancelled ? null : u;
    }
    private User byPhone(String phone) {
        return users.values().stream().filter(x -> !x.cancelled && phone.equals(x.phone)).findFirst().orElse(null);
    }
    private User pageUser(Req r) {
        return devices.entrySet().stream().filter(e -> r.q("t").equals(e.getValue().pageToken)).map(e -> bound(e.getKey()))
                .findFirst().orElse(null);
    }
    private Device device(String udid) {
        return devices.computeIfAbsent(udid, k -> { Device d = new Device(); d.firstSeen = d.lastSeen = now(); return d; });
    }
    private String pageToken(String udid) {
        Device d = device(udid); if (d.pageToken == null) d.pageToken = UUID.randomUUID().toString(); return d.pageToken;
    }
    private Call call(String msgId, User u, String phone) {
        Call c = calls.computeIfAbsent(msgId, k -> new Call(k, u.id));
        if (!c.userId.equals(u.id)) throw new Refused(403, "通话不属于当前用户");
        if (c.answerPhone.isEmpty()) c.answerPhone = phone;
        return c;
    }

    static boolean member(User u) { return u.memberUntil > now(); }
    static long memberTs(User u) { return member(u) ? u.memberUntil : -1; }
    static int balance(User u) { return Math.max(0, u.ledger.stream().mapToInt(e -> e.delta).sum()); }
    static int given(User u) { return u.ledger.stream().mapToInt(e -> Math.max(0, e.delta)).sum(); }
    static String pushmsg(User u) {
        return member(u) && u.memberUntil - now() < 3 * 86_400_000L ? "会员将于" + DateTimeFormatter.ofPattern("MM-dd")
                .format(Instant.ofEpochMilli(u.memberUntil).atZone(ZONE)) + "到期" : "";
    }
    static void needTime(User u) { if (!member(u) && balance(u) <= 0) throw new Refused(402, "通话时长不足,请先获取通话分钟"); }
    static void credit(User u, int minutes, String kind, String label) { u.ledger.add(new Entry(minutes, kind, label, null, now())); }
    static int count(User u, String kind) { return u.counters.getOrDefault(today() + "|" + kind, 0); }
    static int bump(User u, String kind) { return u.counters.merge(today() + "|" + kind, 1, Integer::sum); }
    static int drawsLeft(User u) { return 2 - Math.min(1, count(u, "free")) - Math.min(1, count(u, "videoDraw")); }
    static String left(int n) { return n > 0 ? "今日剩余" + n + "次" : "今日已完成"; }
    static int maxPrize() { int m = 0; for (Object[] p : PRIZES) m = Math.max(m, (Integer) p[2]); return m; }
    static int streak(User u) {
        LocalDate d = u.signs.contains(today()) ? today() : today().minusDays(1); int n = 0;
        while (u.signs.contains(d)) { n++; d = d.minusDays(1); }
        return n;
    }

    /** Charges a non-member up to `minutes` for this call in total, within the balance; one ledger entry per call. */
    private void bill(User u, Call c, int minutes) {
        if (member(u) || minutes <= c.billed) return;
        int charge = Math.min(minutes - c.billed, balance(u));
        if (charge <= 0) return;
        c.billed += charge;
        Entry e = u.ledger.stream().filter(x -> c.id.equals(x.ref)).findFirst().orElse(null);
        if (e == null) u.ledger.add(e = new Entry(0, "call", ("通话 " + mask(c.answerPhone)).trim(), c.id, now()));
        e.delta -= charge;
    }

    private Object draw(User u, String kind) {
        int total = 0; for (Object[] p : PRIZES) total += (Integer) p[3];
        int pick = random.nextInt(total); Object[] won = PRIZES[0];
        for (Object[] p : PRIZES) { if ((pick -= (Integer) p[3]) < 0) { won = p; break; } }
        bump(u, kind);
        if ((Integer) won[2] > 0) credit(u, (Integer) won[2], "draw", "抽奖:" + won[1]);
        return m("id", won[0], "prizeName", won[1]);
    }

    private List<Object> plans(String kind) {
        List<Object> l = new ArrayList<>();
        for (Object[] p : PLANS) if (p[1].equals(kind))
            l.add(m("attr", "", "defaultshow", p[6], "describ", p[5], "id", p[0], "message", p[4], "money", p[3], "name", p[2]));
        return l;
    }

    private Map<String, Object> item(String word, String path, String color) {
        return m("icon", baseUrl() + "img?s=" + URLEncoder.encode(word, UTF_8), "useWord", word, "wordUrl", baseUrl() + path,
                "color", color, "desc", "");
    }

    // ---- helpers ----
    static long now() { return System.currentTimeMillis(); }
    static LocalDate today() { return LocalDate.now(ZONE); }
    static String date(long ms) { return Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate().toString(); }
    static String stamp(long ms) { return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(Instant.ofEpochMilli(ms).atZone(ZONE)); }
    static String need(String v) { if (v == null || v.isBlank()) throw new Refused(400, "缺少参数"); return v; }
    static long num(String v) { return v.trim().matches("-?\\d+") ? Long.parseLong(v.trim()) : 0; }
    static String mask(String p) { return p.length() == 11 ? p.substring(0, 3) + "****" + p.substring(7) : p; }
    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    /** Epoch milliseconds, or "yyyy-MM-dd HH:mm:ss" local time; 0 if neither. */
    static long time(String v) {
        if (v.trim().matches("\\d+")) return Long.parseLong(v.trim());
        try { return LocalDateTime.parse(v.trim(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(ZONE).toInstant().toEpochMilli(); }
        catch (RuntimeException e) { return 0; }
    }

    /** Phones arrive as Base64 (with a trailing newline); must decode to an 11-digit mobile number. */
    static String phone(String p) {
        String s;
        try { s = new String(Base64.getMimeDecoder().decode(p.trim()), UTF_8).trim(); }
        catch (IllegalArgumentException e) { s = ""; }
        if (!s.matches("1\\d{10}")) throw new Refused(400, "手机号格式不正确");
        return s;
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    /** A plain square avatar/icon whose colour follows the seed. */
    static byte[] png(String seed) {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (seed.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", o); } catch (IOException e) { throw new UncheckedIOException(e); }
        return o.toByteArray();
    }
}
