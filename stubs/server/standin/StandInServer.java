// Stand-in for the app's backend: the ApiURL paths the app calls, on 127.0.0.1:18765, from an in-memory store seeded from seed.json.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Answers in the app's envelope {"code","msg","data"}: code "1" success, "0" refused, "-2" not logged in,
 * "-7" not enough coins. The caller is named by the "token" header the app sends.
 */
public class StandInServer {
    public static final int PORT = 18765;
    private static StandInServer running;

    final JSONObject seed;
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<JSONObject> scores = new ArrayList<>();
    final List<JSONObject> ledger = new ArrayList<>();
    final List<JSONObject> visitors = new ArrayList<>();
    final List<JSONObject> moments = new ArrayList<>();
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    final Map<String, String> imTokens = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    /** When each user last called the server (seconds): "online" for five minutes after. */
    final Map<String, Long> lastSeen = new java.util.concurrent.ConcurrentHashMap<>();
    final List<JSONObject> feedback = new ArrayList<>();
    final List<JSONObject> calls = new ArrayList<>();
    final Map<String, JSONObject> photos = new HashMap<>();
    final Set<String> inCall = new HashSet<>();
    private final Map<String, Function<Call, Object>> routes = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    /** Starts the server once per JVM (seeded from stubs/server/standin/seed.json) and returns it. */
    public static synchronized StandInServer ensureStarted() throws IOException {
        if (running == null) {
            running = new StandInServer(JSON.parseObject(new String(Files.readAllBytes(new File("stubs/server/standin/seed.json").toPath()), StandardCharsets.UTF_8)));
            HttpServer http;
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (java.net.BindException e) {
                // A test in another Robolectric sandbox (another graphics mode) loads its own copy of this class: the
                // first copy serves the port from the same seed, and this one keeps its store for the tests' look-ups.
                return running;
            }
            http.createContext("/", running::handle);
            http.setExecutor(Executors.newFixedThreadPool(4));
            http.start();
        }
        return running;
    }

    StandInServer(JSONObject seed) {
        this.seed = seed;
        long now = System.currentTimeMillis() / 1000;
        for (Object o : seed.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            u.put("head_portrait", file(u.getString("head_portrait")));
            users.put(u.getString("uid"), u);
            tokens.put(u.getString("token"), u.getString("uid"));
        }
        seed.getJSONObject("sms_codes").forEach((k, v) -> smsCodes.put(k, (String) v));
        for (String list : new String[]{"scores", "ledger", "visitors", "moments"}) {
            for (Object o : seed.getJSONArray(list)) {
                JSONObject row = (JSONObject) o;
                row.put("time", now - row.getLongValue("hours_ago") * 3600);
                if (row.containsKey("images")) row.getJSONArray("images").replaceAll(i -> file((String) i));
                (list.equals("scores") ? scores : list.equals("ledger") ? ledger : list.equals("visitors") ? visitors : moments).add(row);
            }
        }
        for (Object g : seed.getJSONArray("gifts")) ((JSONObject) g).put("icon", file(((JSONObject) g).getString("icon")));
        for (Object b : seed.getJSONArray("banners")) ((JSONObject) b).put("img", file(((JSONObject) b).getString("img")));
        route("api/Sms/setSend", this::sendCode);
        route("api/User/mobilelogin", this::login);
        route("api/user/shanyanlogin", this::oneKeyLogin);
        route("api/Common/getLoginUsers", c -> userInfo(c.me()));
        route("api/Chat/getUserSign", c -> obj("userSign", imTokens.computeIfAbsent(c.me().getString("uid"), u -> "sig-" + u + "-" + Integer.toHexString(random.nextInt()))));
        route("api/common/init", c -> obj("domain", "http://127.0.0.1:" + PORT + "/", "h5_domain", "http://127.0.0.1:" + PORT + "/h5/",
                "socket_domain", "ws://127.0.0.1:" + PORT + "/socket", "tx_sdkappid", seed.getIntValue("im_app_id"), "kf_uid", seed.getString("kf_uid")));
        route("api/index/phoneerror", c -> { feedback.add(new JSONObject(new HashMap<String, Object>(c.params))); return ""; });
        route("api/Index/carousel", this::banners);
        route("api/member/reco_price", c -> seed.getJSONArray("products"));
        route("api/pay/getPayCoinConfig", this::coinConfig);
        route("api/pay/makeOrder", c -> makeOrder(c.me(), c.get("goods_id")));
        route("api/pay/paymentOrder", this::paymentOrder);
        route("api/pay/checkRechargeResult", this::checkRechargeResult);
        route("api/Card/revice_coin", this::monthDayCoin);
        route("api/Sign/signDay", this::signDay);
        route("api/My/setnodisturb", c -> { c.me().put("nodisturb", c.get("type")); return c.get("type"); });
        route("api/ChatDeduction/setGiveGift", this::sendGift);
        route("api/ChatDeduction/sendmsg_before", this::messageCost);
        route("api/H5/getUsersListTo", this::ranking);
        route("api/H5/getUsersLogList", this::inventory);
        route("api/like/getLikeList", this::visitorList);
        route("api/Dynamic/getIndex", this::momentList);
        route("api/My/get_wx", this::getWechat);
        route("api/My/set_wx", this::applyWechat);
        route("api/Ask/man_hold_consume", this::guard);
        route("api/Task/write_task_receive", c -> { c.me().put("white_task", "1"); return "1"; });
        route("api/Ask/ask_gift", this::askGift);
        route("api/Setups/setUsersBlockDel", c -> { c.me().getJSONArray("blocked").remove(user(c.get("to_uid")).getString("uid")); return "1"; });
        route("api/Chatdeduction/deduct_money", this::callTime);
        route("api/Reports/setRepay", c -> { calls.add(obj("uid", c.me().getString("uid"), "to_uid", c.get("to_uid"), "type", c.get("type"), "time", now())); return "1"; });
        route("api/chat/get_nextprofit", this::nextProfitUser);
        route("api/Ask/ask_photo", this::askPhoto);
        route("api/Ask/pay_refuse_photo", this::refusePhoto);
        route("api/ChatDeduction/getSe", this::callPrice);
        route("api/voice/room_upimg", c -> c.get("img").isEmpty() ? "-1" : c.get("img"));
    }

    /** An image's full URL under this server's /files/ route, as a real server answers its image fields. */
    static String file(String name) {
        return name.isEmpty() ? name : "http://127.0.0.1:" + PORT + "/files/" + name;
    }

    /** A time (epoch seconds) as the app shows it: "yyyy-MM-dd HH:mm[:ss]". */
    static String dateTime(long seconds) {
        return java.time.Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDateTime().toString().replace('T', ' ');
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private void route(String path, Function<Call, Object> f) {
        routes.put(path.toLowerCase(), f);
    }

    /** A request's parameters (query and form) and its caller. */
    class Call {
        final Map<String, String> params = new HashMap<>();
        String uid;

        String get(String k) {
            return params.getOrDefault(k, "");
        }

        int page() {
            return Math.max(1, params.containsKey("page") ? Integer.parseInt(get("page")) : 1);
        }

        JSONObject me() {
            JSONObject u = users.get(uid);
            if (u == null) throw new Refused("-2", "请先登录");
            return u;
        }
    }

    static class Refused extends RuntimeException {
        final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/files/")) {
            send(ex, "image/png", placeholderPng(ex.getRequestURI().getPath()));
            return;
        }
        JSONObject out = new JSONObject(true);
        try {
            Call c = new Call();
            c.uid = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
            if (c.uid != null) lastSeen.put(c.uid, now());
            parse(ex.getRequestURI().getRawQuery(), c.params);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), c.params);
            Function<Call, Object> f = routes.get(ex.getRequestURI().getPath().substring(1).toLowerCase());
            if (f == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            Object data;
            synchronized (this) {
                data = f.apply(c);
            }
            out.put("code", "1");
            out.put("msg", "ok");
            out.put("data", data);
        } catch (Refused r) {
            out.put("code", r.code);
            out.put("msg", r.getMessage());
        } catch (RuntimeException e) {
            out.put("code", "0");
            out.put("msg", "参数错误: " + e);
        }
        send(ex, "application/json; charset=utf-8", out.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Uploaded pictures are not kept: each name gets a solid square of its own colour. */
    private static byte[] placeholderPng(String name) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 48 * 48; i++) img.setRGB(i % 48, i / 48, name.hashCode() & 0xFFFFFF);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    JSONObject user(String uid) {
        JSONObject u = users.get(uid);
        if (u == null) throw new Refused("0", "用户不存在");
        return u;
    }

    private JSONObject userInfo(JSONObject u) {
        JSONObject info = new JSONObject(new LinkedHashMap<>(u));
        info.remove("wx");
        info.remove("token");
        info.put("goldcoin", u.getString("goldcoin"));
        return info;
    }

    private JSONObject wallet(JSONObject u) {
        return obj("goldcoin", u.getString("goldcoin"), "integral", u.getString("integral"));
    }

    private static long dayStart(int daysBack) {
        return LocalDate.now().minusDays(daysBack).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Issues a 4-digit code for the phone; the stand-in hands it back in data instead of an SMS. */
    private Object sendCode(Call c) {
        if (!c.get("mobile").matches("1\\d{10}")) throw new Refused("0", "手机号格式错误");
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(c.get("mobile"), code);
        return code;
    }

    /** Logs in by phone and code; an unknown phone registers a new user. */
    private Object login(Call c) {
        String mobile = c.get("mobile");
        if (!c.get("code").equals(smsCodes.get(mobile))) throw new Refused("0", "验证码错误");
        return loginMobile(mobile);
    }

    /** One-click login: the sign-in service's token carries the device's number (Base64). */
    private Object oneKeyLogin(Call c) {
        String mobile = new String(java.util.Base64.getDecoder().decode(c.get("token")), StandardCharsets.UTF_8);
        if (!mobile.matches("1\\d{10}")) throw new Refused("0", "一键登录失败，请使用验证码登录");
        return loginMobile(mobile);
    }

    /** Logs the phone's user in; an unknown phone registers a new user without sex. */
    private Object loginMobile(String mobile) {
        JSONObject u = users.values().stream().filter(x -> mobile.equals(x.getString("mobile"))).findFirst().orElse(null);
        if (u == null) {
            u = obj("uid", String.valueOf(++nextId), "mobile", mobile, "nickname", "用户" + mobile.substring(7), "sex", "0",
                    "head_portrait", "", "goldcoin", 0, "integral", 0, "wx", "", "real_name", "0", "blocked", new JSONArray());
            users.put(u.getString("uid"), u);
        }
        String token = "t" + Long.toHexString(random.nextLong());
        tokens.put(token, u.getString("uid"));
        return obj("uid", u.getString("uid"), "token", token, "sex", u.getString("sex"), "nickname", u.getString("nickname"),
                "is_new", u.getString("sex").equals("0") ? "1" : "0");
    }

    private Object banners(Call c) {
        JSONObject out = new JSONObject();
        String[] keys = {"shouye", "dongtai", "xiaoxi"};
        for (int i = 0; i < 3; i++) out.put(keys[i], new JSONArray());
        for (Object o : seed.getJSONArray("banners")) {
            JSONObject b = (JSONObject) o;
            out.getJSONArray(keys[b.getIntValue("position") - 1]).add(b);
        }
        return out;
    }

    private JSONObject product(String goodsId) {
        for (Object o : seed.getJSONArray("products")) {
            if (((JSONObject) o).getString("goodsid").equals(goodsId)) return (JSONObject) o;
        }
        throw new Refused("0", "商品不存在");
    }

    private JSONObject makeOrder(JSONObject u, String goodsId) {
        JSONObject p = product(goodsId);
        String orderId = "O" + (++nextId);
        orders.put(orderId, obj("order_id", orderId, "product_id", p.getString("goodsid"), "uid", u.getString("uid"),
                "price", p.getString("price"), "goldcoin", p.getIntValue("goldcoin"), "status", "unpaid"));
        return obj("order_id", orderId, "product_id", p.getString("goodsid"));
    }

    /** The payment parameters for an order (a month card is ordered here directly). */
    private Object paymentOrder(Call c) {
        JSONObject u = c.me();
        String orderId = c.get("order_id").isEmpty() ? makeOrder(u, c.get("product_id")).getString("order_id") : c.get("order_id");
        JSONObject order = orders.get(orderId);
        if (order == null || !order.getString("uid").equals(u.getString("uid"))) throw new Refused("0", "订单不存在");
        order.put("pay_channel", c.get("pay_channel"));
        // The sign is built here from the order id and channel name, so a payment channel's SDK
        // would not accept it as payment parameters.
        return obj("order_id", orderId, "sign", "sign-" + orderId + "-" + c.get("pay_channel"));
    }

    /** Confirms a paid order: its coins move to the user once, with a ledger row. */
    private Object checkRechargeResult(Call c) {
        JSONObject u = c.me();
        JSONObject order = orders.get(c.get("order_id"));
        if (order == null || !order.getString("uid").equals(u.getString("uid"))) throw new Refused("0", "订单不存在");
        if (order.getString("status").equals("unpaid")) {
            order.put("status", "paid");
            move(u, 2, order.getIntValue("goldcoin"), "充值", order.getString("price") + "元");
        }
        return obj("userWallet", wallet(u));
    }

    private void move(JSONObject u, int type, int amount, String title, String second) {
        String field = type == 2 ? "goldcoin" : "integral";
        u.put(field, u.getIntValue(field) + amount);
        ledger.add(obj("uid", u.getString("uid"), "type", type, "title", title, "second", second, "value", amount, "time", now()));
    }

    private boolean ledgerToday(JSONObject u, String title) {
        return ledger.stream().anyMatch(r -> r.getString("uid").equals(u.getString("uid")) && r.getString("title").equals(title) && r.getLongValue("time") >= dayStart(0));
    }

    private Object monthDayCoin(Call c) {
        JSONObject u = c.me();
        if (ledgerToday(u, "月卡每日金币")) throw new Refused("0", "今日已领取");
        move(u, 2, seed.getIntValue("month_day_coin"), "月卡每日金币", "");
        return u.getString("goldcoin");
    }

    /** Signs in once a day; each day adds a chat card, and consecutive days count up to 7. */
    private Object signDay(Call c) {
        JSONObject u = c.me();
        if (u.getLongValue("sign_time") >= dayStart(0)) throw new Refused("0", "今日已签到");
        int day = u.getLongValue("sign_time") >= dayStart(1) ? u.getIntValue("sign_days") % 7 + 1 : 1;
        u.put("sign_time", now());
        u.put("sign_days", day);
        u.put("chat_card_num", u.getIntValue("chat_card_num") + 1);
        return obj("dayNumber", day, "cardNumber", 1, "isSign", 1, "chat_card_num", u.getIntValue("chat_card_num"),
                "describe", "第" + day + "天签到，获得聊天卡x1", "typer", "1");
    }

    /** Gift: the sender pays price x count in coins; the receiver gains it as points; the boards record it. */
    private Object sendGift(Call c) {
        JSONObject me = c.me(), to = user(c.get("to_uid"));
        JSONObject gift = null;
        for (Object o : seed.getJSONArray("gifts")) if (((JSONObject) o).getString("id").equals(c.get("gift_id"))) gift = (JSONObject) o;
        if (gift == null) throw new Refused("0", "礼物不存在");
        int count = c.get("gift_count").isEmpty() ? 1 : Integer.parseInt(c.get("gift_count"));
        int cost = gift.getIntValue("price") * count;
        if (me.getIntValue("goldcoin") < cost) throw new Refused("-7", "金币不足");
        String what = gift.getString("title") + " x" + count;
        move(me, 2, -cost, "送礼物", what);
        move(to, 1, cost, "收礼物", what);
        scores.add(obj("board", "charm", "uid", to.getString("uid"), "value", cost, "time", now()));
        scores.add(obj("board", "heroic", "uid", me.getString("uid"), "value", cost, "time", now()));
        scores.add(obj("board", "intimate", "uid", me.getString("uid"), "to_uid", to.getString("uid"), "value", cost, "time", now()));
        return me.getString("goldcoin");
    }

    private Object messageCost(Call c) {
        JSONObject me = c.me();
        user(c.get("to_uid"));
        int cost = me.getString("sex").equals("1") ? seed.getIntValue("message_cost") : 0;
        if (me.getIntValue("goldcoin") < cost) throw new Refused("-7", "金币不足");
        if (cost > 0) move(me, 2, -cost, "私信", c.get("msg_id"));
        return me.getString("goldcoin");
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** Board type (0 intimate, 1 charm, 2 heroic) and period (1 day, 2 week, 0 month): totals per user (or pair), highest first. */
    private Object ranking(Call c) {
        String board = switch (c.get("type")) {
            case "0" -> "intimate";
            case "2" -> "heroic";
            default -> "charm";
        };
        long since = switch (c.get("period")) {
            case "1" -> dayStart(0);
            case "2" -> dayStart(6);
            default -> dayStart(29);
        };
        Map<String, Integer> totals = new HashMap<>();
        for (JSONObject s : scores) {
            if (s.getString("board").equals(board) && s.getLongValue("time") >= since) {
                totals.merge(s.getString("uid") + (s.containsKey("to_uid") ? "," + s.getString("to_uid") : ""), s.getIntValue("value"), Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        JSONArray out = new JSONArray();
        int rank = (c.page() - 1) * 20;
        for (Map.Entry<String, Integer> e : page(sorted, c.page(), 20)) {
            String[] ids = e.getKey().split(",");
            JSONObject u = user(ids[0]);
            JSONObject row = obj("uid", ids[0], "nickname", u.getString("nickname"), "head_portrait", u.getString("head_portrait"),
                    "index_mark", String.valueOf(e.getValue()), "rank", ++rank);
            if (ids.length > 1) {
                JSONObject to = user(ids[1]);
                row.put("to_uid", ids[1]);
                row.put("to_nickname", to.getString("nickname"));
                row.put("to_head_portrait", to.getString("head_portrait"));
            }
            out.add(row);
        }
        return out;
    }

    /** The caller's ledger of one kind (1 points, 2 coins), newest first. */
    private Object inventory(Call c) {
        String uid = c.me().getString("uid");
        int type = c.get("type").isEmpty() ? 2 : Integer.parseInt(c.get("type"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : ledger) if (r.getString("uid").equals(uid) && r.getIntValue("type") == type) rows.add(r);
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("time")).reversed());
        JSONArray out = new JSONArray();
        for (JSONObject r : page(rows, c.page(), 20)) {
            int v = r.getIntValue("value");
            out.add(obj("title", r.getString("title"), "second", r.getString("second"), "value_s", (v > 0 ? "+" : "") + v,
                    "createtime", dateTime(r.getLongValue("time"))));
        }
        return obj("data", out);
    }

    /** A member has a paid order of a VIP product (type 2). */
    private boolean isMember(String uid) {
        return orders.values().stream().anyMatch(o -> o.getString("uid").equals(uid) && o.getString("status").equals("paid") && product(o.getString("product_id")).getIntValue("type") == 2);
    }

    /** Who visited the caller, newest first; visitor_flag "-6" tells a caller who is no member that they are shown blurred. */
    private Object visitorList(Call c) {
        String uid = c.me().getString("uid");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject v : visitors) if (v.getString("uid").equals(uid)) rows.add(v);
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("time")).reversed());
        JSONArray out = new JSONArray();
        for (JSONObject v : page(rows, c.page(), 20)) {
            JSONObject from = user(v.getString("from_uid"));
            out.add(obj("from_uid", from.getString("uid"), "nickname", from.getString("nickname"), "sex", from.getString("sex"),
                    "head_portrait", from.getString("head_portrait"), "is_online", now() - lastSeen.getOrDefault(from.getString("uid"), 0L) < 300 ? "1" : "0", "title_str", (now() - v.getLongValue("time")) / 3600 + "小时前来访"));
        }
        return obj("data", out, "visitor_flag", isMember(uid) ? "1" : "-6");
    }

    /** One user's moments, newest first. */
    private Object momentList(Call c) {
        String uid = c.get("uid").isEmpty() ? c.me().getString("uid") : c.get("uid");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : moments) if (m.getString("uid").equals(uid)) rows.add(m);
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("time")).reversed());
        JSONArray out = new JSONArray();
        for (JSONObject m : page(rows, c.page(), 10)) {
            JSONObject u = user(uid);
            out.add(obj("id", m.getString("id"), "uid", uid, "nickname", u.getString("nickname"), "head_portrait", u.getString("head_portrait"),
                    "content", m.getString("content"), "images", m.getJSONArray("images"), "createtime", dateTime(m.getLongValue("time"))));
        }
        return out;
    }

    private Object coinConfig(Call c) {
        JSONArray list = new JSONArray();
        for (Object o : seed.getJSONArray("products")) {
            JSONObject p = (JSONObject) o;
            if (p.getIntValue("type") == 1) list.add(obj("id", p.getString("goodsid"), "price", p.getString("price"), "goldcoin", p.getString("goldcoin"), "icon_sign_type", p.getString("typer"), "addcoin", "0"));
        }
        return obj("userWallet", wallet(c.me()), "list", list);
    }

    private JSONObject pay(JSONObject me, int cost, String title, String second) {
        if (me.getIntValue("goldcoin") < cost) throw new Refused("-7", "金币不足");
        move(me, 2, -cost, title, second);
        return me;
    }

    /** A contact is paid for once (wechat_cost coins); "-8" when the asker has no contact of their own. */
    private Object applyWechat(Call c) {
        JSONObject me = c.me(), to = user(c.get("to_uid"));
        if (me.getString("wx").isEmpty()) throw new Refused("-8", "请先设置自己的微信");
        JSONArray seen = me.containsKey("wx_seen") ? me.getJSONArray("wx_seen") : new JSONArray();
        if (!seen.contains(to.getString("uid"))) {
            pay(me, seed.getIntValue("wechat_cost"), "查看微信", to.getString("nickname"));
            seen.add(to.getString("uid"));
            me.put("wx_seen", seen);
        }
        return "1";
    }

    private Object getWechat(Call c) {
        JSONObject me = c.me(), to = user(c.get("to_uid"));
        boolean seen = me.containsKey("wx_seen") && me.getJSONArray("wx_seen").contains(to.getString("uid"));
        return obj("wechat", seen ? to.getString("wx") : "", "status", seen ? "1" : "0");
    }

    /** Guarding [to_uid] costs guard_cost coins. */
    private Object guard(Call c) {
        JSONObject to = user(c.get("to_uid"));
        int cost = seed.getIntValue("guard_cost");
        pay(c.me(), cost, "守护", to.getString("nickname"));
        return obj("uid", to.getString("uid"), "title", "守护成功", "content", "你已守护" + to.getString("nickname"), "price", String.valueOf(cost));
    }

    /** type 1: the gifts one can ask for; otherwise records the ask to [to_uid]. */
    private Object askGift(Call c) {
        if ("1".equals(c.get("type"))) {
            JSONArray out = new JSONArray();
            for (Object o : seed.getJSONArray("gifts")) {
                JSONObject g = (JSONObject) o;
                out.add(obj("id", g.getString("id"), "title", g.getString("title"), "price", g.getString("price"), "icon", g.getString("icon")));
            }
            return out;
        }
        user(c.get("to_uid"));
        calls.add(obj("uid", c.me().getString("uid"), "to_uid", c.get("to_uid"), "type", "ask_gift", "gift_id", c.get("gift_id"), "time", now()));
        return new JSONArray();
    }

    /** A call's minute: the caller pays call_cost (type 2 video doubles it); both are in a call until type 0 ends it. */
    private Object callTime(Call c) {
        JSONObject me = c.me(), to = user(c.get("to_uid"));
        if (!"0".equals(c.get("type"))) pay(me, seed.getIntValue("call_cost") * ("2".equals(c.get("type")) ? 2 : 1), "通话", to.getString("nickname"));
        for (String u : new String[]{me.getString("uid"), to.getString("uid")}) {
            if ("0".equals(c.get("type"))) inCall.remove(u);
            else inCall.add(u);
        }
        calls.add(obj("uid", me.getString("uid"), "to_uid", to.getString("uid"), "type", c.get("type"), "time", now()));
        return me.getString("goldcoin");
    }

    /** The next user of the other sex after [uid], in uid order, wrapping around. */
    private Object nextProfitUser(Call c) {
        String sex = c.me().getString("sex");
        List<String> ids = new ArrayList<>();
        for (JSONObject u : users.values()) if (!u.getString("sex").equals(sex)) ids.add(u.getString("uid"));
        if (ids.isEmpty()) throw new Refused("0", "没有更多了");
        int i = ids.indexOf(c.get("uid"));
        return obj("to_uid", ids.get((i + 1) % ids.size()));
    }

    /** A private photo (or a boy's ask for one), kept under a new message id. */
    private Object askPhoto(Call c) {
        JSONObject me = c.me();
        user(c.get("to_uid"));
        String msgId = "P" + (++nextId);
        photos.put(msgId, obj("msg_id", msgId, "uid", me.getString("uid"), "to_uid", c.get("to_uid"), "photo", c.get("photo"), "consume", c.get("consume")));
        return obj("msg_id", msgId, "photo", c.get("photo"));
    }

    /** The refusing user pays the photo's consume; "-7" keeps the photo when the coins fall short. */
    private Object refusePhoto(Call c) {
        JSONObject photo = photos.get(c.get("msg_id"));
        if (photo == null) throw new Refused("0", "私照不存在");
        pay(c.me(), photo.getIntValue("consume"), "拒绝私照", photo.getString("msg_id"));
        photos.remove(photo.getString("msg_id"));
        return "1";
    }

    /** What a call to [to_uid] costs the caller (type "1" video, "0" audio), whether the coins suffice (is_*_m), who pays (consumption:
     *  the caller's uid), whether the two share intimacy (gifts between them) and whether [to_uid] is in a call (to_uid_status "1"). */
    private Object callPrice(Call c) {
        JSONObject me = c.me(), to = user(c.get("to_uid"));
        int audio = seed.getIntValue("call_cost"), price = "1".equals(c.get("type")) ? audio * 2 : audio;
        String enough = me.getIntValue("goldcoin") >= price ? "1" : "0";
        int intimacy = 0;
        for (JSONObject row : scores) {
            if ("intimate".equals(row.getString("board")) && (me.getString("uid").equals(row.getString("uid")) && to.getString("uid").equals(row.getString("to_uid"))
                    || to.getString("uid").equals(row.getString("uid")) && me.getString("uid").equals(row.getString("to_uid")))) intimacy += row.getIntValue("value");
        }
        return obj("is_enough", enough, "form_goldcoin", me.getString("goldcoin"), "is_intimacy", intimacy > 0 ? "1" : "0",
                "is_intimacy_title", intimacy > 0 ? null : "和" + to.getString("nickname") + "还没有亲密度，送份礼物再通话吧",
                "gold_coin2", String.valueOf(audio), "gold_coin3", String.valueOf(audio * 2), "consumption", me.getString("uid"),
                "is_video_m", enough, "is_voice_m", enough,
                "video_switch", "1", "voice_switch", "1", "to_uid_status", inCall.contains(to.getString("uid")) ? "1" : "0", "getnodisturb", to.getString("nodisturb") == null ? "0" : to.getString("nodisturb"));
    }
}
