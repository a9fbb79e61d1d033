// Stand-in for the app's backend (replacement server, README): see the class comment below.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

import backend.State.Coupon;
import backend.State.Goods;
import backend.State.Order;
import backend.State.Purchase;
import backend.State.User;

/**
 * Replacement for the app's backend (the API of net/Api.java and its H5 pages): a small HTTP
 * server on 127.0.0.1 with real behaviour on in-memory state ({@link State}), seeded from
 * stubs/server/data.json ("{host}" there becomes this server's URL). It also stands in for the
 * SMS gateway (login codes are printed) and serves uploads and generated placeholder images.
 */
public class ReplacementServer {

    private static final int PAGE_SIZE = 10;
    private static final int POSTER_PAGE_SIZE = 6;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final String url;
    private final State state;
    private int serial = 1;

    private ReplacementServer(HttpServer http) throws IOException {
        this.http = http;
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        Path data = Path.of("stubs/server/data.json");
        String text = Files.readString(data).replace("{host}", url);
        state = new State(JsonParser.parseString(text).getAsJsonObject());
        http.createContext("/", this::handle);
    }

    /** starts the server on 127.0.0.1 at the port (0: a free one) */
    public static ReplacementServer start(int port) {
        try {
            ReplacementServer server = new ReplacementServer(
                    HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return url;
    }

    public State state() {
        return state;
    }

    /** a business failure: its code and the message the app shows */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** one request: path, query and form parameters, body and the token's user */
    private static class Req {
        String method, path, token;
        Map<String, String> params = new HashMap<>();
        byte[] body;
        String contentType;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            r.token = ex.getRequestHeaders().getFirst("token");
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            r.body = ex.getRequestBody().readAllBytes();
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            if (r.contentType != null && r.contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(r.body, StandardCharsets.UTF_8), r.params);
            }
            if (r.path.startsWith("/h5/")) {
                send(ex, 200, "text/html; charset=utf-8", page(r).getBytes(StandardCharsets.UTF_8));
            } else if (r.path.startsWith("/img/")) {
                send(ex, 200, "image/png", image(r.path));
            } else if (r.path.startsWith("/files/")) {
                byte[] file = state.files.get(r.path.substring(7));
                if (file == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(r.path), "application/octet-stream"), file);
            } else {
                Map<String, Object> result = new LinkedHashMap<>();
                try {
                    Object data;
                    synchronized (state) {
                        data = route(r, ex.getRequestHeaders().getFirst("appVer"));
                    }
                    result.put("code", 200);
                    result.put("message", "ok");
                    result.put("data", data);
                } catch (Fail f) {
                    result.put("code", f.code);
                    result.put("message", f.getMessage());
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object route(Req r, String appVer) {
        String p = r.path;
        switch (r.method + " " + p) {
            // user and account
            case "POST /app/v1/user/sendVerifyCode": return sendCode(r);
            case "POST /app/v1/user/login": return login(r);
            case "GET /app/v1/user/getByUserId": return userModel(me(r));
            case "GET /app/v1/user/userInfo": return mineData(me(r));
            case "GET /app/v1/user/getMatchConfig": {
                User u = me(r);
                return u.matchConfig != null ? u.matchConfig : state.seed.get("matchConfig");
            }
            case "POST /app/v1/user/matchConfig": me(r).matchConfig = json(r); return null;
            case "GET /app/v1/user/pushConfig": {
                User u = me(r);
                return u.pushConfig != null ? u.pushConfig : state.seed.get("pushConfig");
            }
            case "POST /app/v1/user/pushConfig": me(r).pushConfig = json(r); return null;
            case "GET /app/v1/appversion/check": return version(appVer);
            case "GET /app/v1/auth/cancellationUser": {
                User u = me(r);
                state.users.remove(u.phone);
                state.tokens.values().removeIf(t -> t == u);
                return 1;
            }
            // authentication
            case "GET /app/v1/auth/agreementAuth": step(me(r), 0); return null;
            case "POST /app/v1/auth/realNameAuth": return realName(r);
            case "POST /app/v1/auth/idcardAuth": {
                User u = me(r);
                String front = need(r, "front", "请上传身份证正面照片"), back = need(r, "back", "请上传身份证反面照片");
                step(u, 2);
                u.idFront = front;
                u.idBack = back;
                return null;
            }
            case "POST /app/v1/auth/config": return faceConfig(me(r));
            case "POST /app/v1/auth/tengxunFace": return faceResult(r);
            case "GET /app/v1/auth/videoAuthSwitch": return state.seed.get("videoAuthSwitch");
            case "POST /app/v1/auth/quanlificaAuth": return companyAuth(r);
            // orders
            case "GET /app/v1/order/queryOrders": return queryOrders(r);
            case "GET /app/v1/order/matchOrders": return matchOrders(r);
            case "GET /app/v1/order/orderCustomer": return customers(r);
            case "GET /app/v1/order/orderInfo": return orderInfo(r);
            case "POST /app/v1/order/reveivOrder": return accept(r);
            case "POST /app/v1/order/updateOrderTag": {
                mine(me(r), intParam(r, "orderId")).tag = r.params.getOrDefault("orderTag", "");
                return null;
            }
            case "GET /app/v1/order/singleOrderInfo": return chargeBackInfo(r);
            case "POST /app/v1/order/singleBackOrder/coupon": return chargeBack(r);
            // membership and coupons
            case "GET /app/admin/v1/member/memberInfoState": {
                User u = me(r);
                Map<String, Object> vip = new LinkedHashMap<>();
                vip.put("userInfo", u.memberLevel == null ? null : map("state", 0, "memberLevel", u.memberLevel));
                vip.put("pageUrl", state.seed.getAsJsonObject("member").get("pageUrl").getAsString());
                return vip;
            }
            case "GET /app/admin/v1/member/couponQiangdanDetail": return coupons(me(r), intParam(r, "gold"));
            case "GET /app/admin/v1/member/couponQiangdanPipei": return matchCoupon(r);
            case "GET /app/admin/v1/member/backCouponDetail": {
                User u = me(r);
                return u.memberLevel != null && u.backCoupons > 0 ? 1 : 0;
            }
            // content
            case "GET /app/v1/adver/queryBySit": {
                JsonElement ads = state.seed.getAsJsonObject("ads").get(r.params.getOrDefault("sit", ""));
                return ads != null ? ads : new JsonArray();
            }
            case "GET /app/v1/icon/index": return state.seed.get("icons");
            case "GET /app/v1/poster/index": return posters(r, null, 1);
            case "GET /app/v1/poster/cates": return state.seed.get("posterCates");
            case "GET /app/v1/poster/home": return posters(r, intParam(r, "cateId"), intParam(r, "pageNo"));
            case "POST /app/v1/poster/update/posterUserInfo": {
                User u = me(r);
                u.posterTitle = r.params.getOrDefault("title", "");
                u.posterContent = r.params.getOrDefault("content", "");
                return null;
            }
            case "GET /app/v1/myService/queryServiceConfig": {
                User u = me(r);
                JsonArray services = state.seed.getAsJsonArray("services").deepCopy();
                for (JsonElement item : services) {
                    item.getAsJsonObject().addProperty("status", u.status);
                    item.getAsJsonObject().addProperty("authStatus", u.authStatus);
                }
                return services;
            }
            case "GET /app/v1/area/queryArea": return state.seed.get("cities");
            // files, payment, tracking
            case "POST /app/file/uploadImg": me(r); return map("url", upload(r, "img"));
            case "POST /app/file/upload": me(r); return upload(r, "file");
            case "POST /app/v1/pay/aliPay": return aliPay(r);
            case "POST /app/v1/pay/wxpay": return wxPay(r);
            case "POST /app/api/v1/newEventTrace": {
                Map<String, String> params = new TreeMap<>(r.params);
                String key = params.remove("event_key");
                state.events.add(r.params);
                System.out.println("event " + key + " " + params);
                return null;
            }
            default:
                break;
        }
        if (p.startsWith("/app/v1/config/")) {
            JsonElement value = state.seed.getAsJsonObject("config").get(p.substring(15));
            if (value == null) throw new Fail(-1, "配置不存在");
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        if (r.method.equals("POST") && p.startsWith("/app/v1/webCall/phone/")) return callNumber(me(r), p.substring(22));
        if (p.startsWith("/app/admin/v1/order/orderBackRejectReason/")) {
            Purchase purchase = mine(me(r), Integer.parseInt(p.substring(p.lastIndexOf('/') + 1)));
            if (purchase.status != 13) throw new Fail(-1, "该退单未被驳回");
            return purchase.rejectReason;
        }
        throw new Fail(-1, "接口不存在: " + r.method + " " + p);
    }

    // ---- account ----

    private Object sendCode(Req r) {
        String phone;
        try {
            byte[] key = Base64.getDecoder().decode(state.seed.get("rsaPrivateKey").getAsString());
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key)));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(r.params.getOrDefault("sign", "")));
            phone = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject().get("phone").getAsString();
        } catch (Exception e) {
            throw new Fail(-1, "请求签名无效");
        }
        if (!phone.matches("1\\d{10}")) throw new Fail(-1, "请输入正确的手机号码");
        String code = String.valueOf(100000 + random.nextInt(900000));
        state.smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return null;
    }

    private Object login(Req r) {
        String phone = r.params.getOrDefault("phone", ""), code = r.params.getOrDefault("code", "");
        String sent = state.smsCodes.get(phone);
        if (sent == null) throw new Fail(-1, "请先获取验证码");
        if (!sent.equals(code)) throw new Fail(-1, "验证码错误");
        state.smsCodes.remove(phone);
        User u = state.user(phone);
        String token = UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(token, u);
        return map("token", token, "user", userModel(u));
    }

    private User me(Req r) {
        User u = r.token == null ? null : state.tokens.get(r.token);
        if (u == null) throw new Fail(4, "登录已失效，请重新登录");
        return u;
    }

    private Map<String, Object> userModel(User u) {
        return map("id", u.id, "phone", u.phone, "status", u.status, "authStatus", u.authStatus, "remark", u.remark);
    }

    private Object mineData(User u) {
        JsonObject mine = state.seed.getAsJsonObject("mine");
        return map("realName", u.realName, "phone", u.phone, "goldCount", u.gold, "creditCount", u.credit,
                "rechargeUrl", mine.get("rechargeUrl").getAsString(), "creditUrl", mine.get("creditUrl").getAsString(),
                "advertisement", state.seed.getAsJsonObject("ads").get("5"));
    }

    private Object version(String appVer) {
        JsonObject v = state.seed.getAsJsonObject("version");
        String current = appVer == null ? "0" : appVer;
        int update = compare(current, v.get("minimum").getAsString()) < 0 ? 2
                : compare(current, v.get("latest").getAsString()) < 0 ? 1 : 0;
        return map("update", update, "title", v.get("title").getAsString(), "content", v.get("content").getAsString(),
                "url", v.get("url").getAsString());
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String s) {
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    // ---- authentication ----

    /** the step k of the chain needs the steps before it; doing it moves the user to the next one */
    private static void step(User u, int k) {
        if (u.status < k) throw new Fail(-1, "请先完成前面的认证步骤");
        u.status = Math.max(u.status, k + 1);
    }

    private Object realName(Req r) {
        User u = me(r);
        String name = need(r, "realName", "请输入真实姓名").trim();
        String id = need(r, "idcard", "请输入身份证号码").trim().toUpperCase();
        if (!validIdCard(id)) throw new Fail(-1, "身份证号码不正确");
        step(u, 1);
        u.realName = name;
        u.idCard = id;
        return null;
    }

    /** 18 characters: 17 digits, a valid birth date at 6..13, and the ISO 7064 MOD 11-2 check character */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        try {
            LocalDate birth = LocalDate.parse(id.substring(6, 14),
                    DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT));
            if (birth.isAfter(LocalDate.now()) || birth.getYear() < 1900) return false;
        } catch (RuntimeException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private Object faceConfig(User u) {
        if (u.status < 3) throw new Fail(-1, "请先完成身份证认证");
        JsonObject face = state.seed.getAsJsonObject("face");
        String orderNo = "F" + System.currentTimeMillis() + serial++;
        String nonce = Long.toHexString(random.nextLong());
        String appId = face.get("appId").getAsString();
        state.faceOrders.put(orderNo, u);
        return map("orderNo", orderNo, "app_id", appId, "userId", u.id, "name", u.realName, "idCard", u.idCard,
                "nonce", nonce, "sign", sha1(appId + u.id + nonce + orderNo + "1.0.0"),
                "keyLicence", face.get("keyLicence").getAsString());
    }

    private Object faceResult(Req r) {
        User u = me(r);
        if (state.faceOrders.get(r.params.getOrDefault("orderNo", "")) != u) throw new Fail(-1, "人脸核身订单无效");
        state.faceOrders.remove(r.params.get("orderNo"));
        if ("true".equals(r.params.get("hasPhone"))) {
            u.callFaceChecked = true;
        } else {
            step(u, 3);
        }
        return null;
    }

    private Object companyAuth(Req r) {
        User u = me(r);
        JsonObject c = json(r).getAsJsonObject();
        String[][] required = {{"city", "请选择城市"}, {"companyType", "请选择公司类型"}, {"companyName", "请输入公司名称"},
                {"address", "请输入公司地址"}, {"logo", "请上传公司门头照"}};
        for (String[] field : required) {
            if (str(c, field[0]).isEmpty()) throw new Fail(-1, field[1]);
        }
        if (str(c, "means").isEmpty() && str(c, "contracts").isEmpty()) throw new Fail(-1, "请上传工牌或劳动合同");
        if (state.seed.get("videoAuthSwitch").getAsInt() == 1 && str(c, "videoUrl").isEmpty()) {
            throw new Fail(-1, "请上传认证视频");
        }
        step(u, 4);
        u.company = c;
        // the review, done at once: every document must be a file of its own
        String[] docs = {u.idFront, u.idBack, str(c, "logo"), str(c, "means"), str(c, "contracts"), str(c, "videoUrl")};
        for (int i = 0; i < docs.length; i++) {
            for (int j = i + 1; j < docs.length; j++) {
                if (!docs[i].isEmpty() && docs[i].equals(docs[j])) {
                    u.authStatus = 3;
                    u.status = i < 2 ? 2 : 4;
                    u.remark = i < 2 ? "身份证照片重复，请重新上传身份证正反面照片" : "资质材料中有重复的文件，请重新上传公司资质";
                    return null;
                }
            }
        }
        u.authStatus = 2;
        u.status = 6;
        u.remark = "";
        return null;
    }

    // ---- orders ----

    private Object queryOrders(Req r) {
        User u = r.token == null ? null : state.tokens.get(r.token);
        List<String> cities = split(r.params.get("locations"));
        List<String> screens = split(r.params.get("screens"));
        JsonArray groups = state.seed.getAsJsonObject("config").getAsJsonArray("home_screen");
        List<Object> list = new ArrayList<>();
        for (Order o : state.orders) {
            boolean inCity = cities.isEmpty() || cities.stream().anyMatch(c -> c.replaceAll("市$", "").equals(o.location));
            if (inCity && matches(o, groups, screens)) list.add(orderModel(o, u, null));
        }
        return page(list, intParam(r, "page"), PAGE_SIZE);
    }

    private Object matchOrders(Req r) {
        User u = me(r);
        List<Object> list = new ArrayList<>();
        if (u.memberLevel == null) return list;
        JsonArray groups = gson.toJsonTree(u.matchConfig != null ? u.matchConfig : state.seed.get("matchConfig")).getAsJsonArray();
        List<String> checked = new ArrayList<>();
        for (JsonElement g : groups) {
            for (JsonElement item : g.getAsJsonObject().getAsJsonArray("value")) {
                JsonObject check = item.getAsJsonObject();
                if (check.has("isCheck") && check.get("isCheck").getAsBoolean()) checked.add(check.get("str").getAsString());
            }
        }
        for (Order o : state.orders) {
            if (matches(o, groups, checked)) list.add(orderModel(o, u, null));
        }
        return page(list, intParam(r, "page"), PAGE_SIZE);
    }

    /** an order matches when, in each group with chosen labels, it has at least one of them */
    private static boolean matches(Order o, JsonArray groups, List<String> chosen) {
        List<String> labels = labels(o);
        for (JsonElement g : groups) {
            boolean any = false, hit = false;
            for (JsonElement item : g.getAsJsonObject().getAsJsonArray("value")) {
                String label = item.getAsJsonObject().get("str").getAsString();
                if (chosen.contains(label)) {
                    any = true;
                    hit |= labels.contains(label);
                }
            }
            if (any && !hit) return false;
        }
        return true;
    }

    /** the filter labels an order carries: its tags, occupation, amount range and discount */
    private static List<String> labels(Order o) {
        List<String> labels = new ArrayList<>(o.tagUrl);
        labels.add(o.professIdentity);
        labels.add(o.hasDisCount ? "有折扣" : "无折扣");
        double money = Double.parseDouble(o.loanMoney);
        labels.add(money < 3 ? "1-3万" : money < 5 ? "3-5万" : money < 8 ? "5-8万" : money <= 10 ? "8-10万" : "10万以上");
        return labels;
    }

    private Map<String, Object> orderModel(Order o, User u, Purchase purchase) {
        Map<String, Object> m = map("id", o.id, "realName", o.realName, "loanMoney", o.loanMoney,
                "loanMoneyName", o.loanMoneyName, "loanTimeLimit", o.loanTimeLimit, "loanTimeName", o.loanTimeName,
                "time", o.time, "location", o.location, "age", o.age, "loanPurpose", o.loanPurpose,
                "professIdentity", o.professIdentity, "monthIncome", o.monthIncome, "hasDisCount", o.hasDisCount,
                "tagUrl", o.tagUrl, "status", takenByOther(o, u) ? 11 : 0, "remark", "");
        if (purchase != null) {
            m.put("status", purchase.status);
            m.put("remark", purchase.tag);
            m.put("time", purchase.grabTime);
        }
        return m;
    }

    /** bought by someone else than u (by anyone, when u is null) */
    private static boolean takenByOther(Order o, User u) {
        return o.takenBy != null && (u == null || !o.takenBy.equals(u.id));
    }

    /** the phone as it is shown before the order is bought */
    private static String masked(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private Object customers(Req r) {
        User u = me(r);
        int type = intParam(r, "orderType");
        String tag = r.params.getOrDefault("tags", "");
        List<Purchase> purchases = new ArrayList<>(u.bought.values());
        Collections.reverse(purchases);
        List<Object> list = new ArrayList<>();
        for (Purchase p : purchases) {
            boolean shown = type == 2 ? p.status >= 12 : tag.isEmpty() || tag.equals(p.tag);
            if (shown) list.add(orderModel(state.order(p.orderId), u, p));
        }
        return page(list, intParam(r, "page"), PAGE_SIZE);
    }

    private Order order(int id) {
        Order o = state.order(id);
        if (o == null) throw new Fail(-1, "订单不存在");
        return o;
    }

    /** this user's purchase of an order */
    private Purchase mine(User u, int orderId) {
        Purchase p = u.bought.get(orderId);
        if (p == null) throw new Fail(-1, "您未购买该订单");
        return p;
    }

    private Object orderInfo(Req r) {
        User u = me(r);
        Order o = order(intParam(r, "orderId"));
        Purchase p = u.bought.get(o.id);
        List<Object> base = List.of(kv("年龄", o.age), kv("职业身份", o.professIdentity), kv("月收入", o.monthIncome),
                kv("所在城市", o.location));
        List<Object> assets = new ArrayList<>();
        String[][] names = {{"有房", "房产"}, {"有车", "车产"}, {"有公积金", "公积金"}, {"有社保", "社保"}, {"有信用卡", "信用卡"}, {"有微粒贷", "微粒贷"}};
        for (String[] n : names) assets.add(kv(n[1], o.tagUrl.contains(n[0]) ? "有" : "无"));
        return map("realName", o.realName, "location", o.location, "gmtCreate", o.gmtCreate,
                "loanMoney", o.loanMoney, "loanMoneyName", o.loanMoneyName, "loanTimeLimit", o.loanTimeLimit,
                "loanTimeName", o.loanTimeName, "loanPurpose", o.loanPurpose,
                "phone", p != null ? o.phone : masked(o.phone),
                "remark", p != null ? p.tag : "", "channel", "", "priceGold", o.priceGold,
                "pageUrl", state.seed.getAsJsonObject("mine").get("rechargeUrl").getAsString(),
                "status", takenByOther(o, u) ? 11 : 0, "baseInfo", base, "assetInfo", assets);
    }

    private Object accept(Req r) {
        User u = me(r);
        Order o = order(intParam(r, "orderId"));
        if (o.takenBy != null) throw new Fail(4008, "该订单已被抢");
        int price = o.priceGold;
        Coupon coupon = null;
        int couponId = intParam(r, "couponId");
        if (couponId != 0) {
            coupon = u.coupons.stream().filter(c -> c.id == couponId).findFirst().orElse(null);
            if (coupon == null || !coupon.validFor(price)) throw new Fail(-1, "优惠券不可用");
            price = Math.max(0, price - coupon.price);
        }
        if (u.gold < price) throw new Fail(4007, "金币不足");
        u.gold -= price;
        if (coupon != null) coupon.used = true;
        o.takenBy = u.id;
        u.bought.put(o.id, new Purchase(o.id, price, LocalDateTime.now().format(TIME)));
        return null;
    }

    private Object chargeBackInfo(Req r) {
        User u = me(r);
        Purchase p = mine(u, intParam(r, "orderId"));
        if (p.status == 12 || p.status == 14) throw new Fail(-1, "该订单已申请退单");
        Order o = order(p.orderId);
        return map("orderId", o.id, "name", o.realName, "phone", o.phone, "goldCount", String.valueOf(p.gold),
                "grabTime", p.grabTime);
    }

    private Object chargeBack(Req r) {
        User u = me(r);
        JsonObject c = json(r).getAsJsonObject();
        Purchase p = mine(u, c.has("orderId") ? c.get("orderId").getAsInt() : -1);
        if (p.status == 12 || p.status == 14) throw new Fail(-1, "该订单已申请退单");
        if (str(c, "singleRemark").isEmpty()) throw new Fail(-1, "请选择退单原因");
        String[] images = str(c, "singleImage").split(",");
        if (images.length != 2 || images[0].isEmpty() || images[1].isEmpty()) throw new Fail(-1, "请上传证明截图");
        p.backRemark = str(c, "singleRemark");
        p.backImages = str(c, "singleImage");
        if (c.has("backChannel") && c.get("backChannel").getAsInt() == 1) {
            if (u.memberLevel == null || u.backCoupons <= 0) throw new Fail(-1, "没有可用的退单券");
            u.backCoupons--;
            u.gold += p.gold;
            p.status = 12;
        } else if (images[0].equals(images[1])) {
            // the review, done at once: the two screenshots must be two files
            p.status = 13;
            p.rejectReason = "两张证明截图为同一张图片，请上传不同的截图";
        } else {
            p.status = 14;
        }
        return null;
    }

    private Object callNumber(User u, String shown) {
        Order found = null;
        for (Purchase p : u.bought.values()) {
            Order o = state.order(p.orderId);
            if (o.phone.equals(shown) || masked(o.phone).equals(shown)) found = o;
        }
        if (found == null) throw new Fail(-1, "只能联系您已购买的客户");
        if (!u.callFaceChecked) throw new Fail(4012, "请先完成活体认证");
        return found.phone;
    }

    // ---- coupons ----

    private Object coupons(User u, int gold) {
        List<Object> list = new ArrayList<>();
        for (Coupon c : u.coupons) {
            if (c.used) continue;
            list.add(map("id", c.id, "price", c.price, "name", c.name, "expirTime", c.expirTime, "purpose", "抢单抵扣",
                    "flag", c.validFor(gold) ? 1 : 0, "conditions", c.conditions));
        }
        return list;
    }

    private Object matchCoupon(Req r) {
        User u = me(r);
        int gold = intParam(r, "gold");
        String wanted = r.params.get("couponId");
        Coupon best = null;
        for (Coupon c : u.coupons) {
            boolean pick = wanted != null ? String.valueOf(c.id).equals(wanted) : best == null || c.price > best.price;
            if (c.validFor(gold) && pick) best = c;
        }
        int discount = best == null ? 0 : Math.min(best.price, gold);
        return map("goldCount", gold - discount, "discountMoney", discount, "couponId", best == null ? 0 : best.id);
    }

    // ---- content ----

    private Object posters(Req r, Integer cateId, int pageNo) {
        User u = me(r);
        List<Object> list = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("posters")) {
            JsonObject poster = e.getAsJsonObject();
            boolean shown = cateId == null ? poster.get("hot").getAsBoolean() : poster.get("cateId").getAsInt() == cateId;
            if (shown) list.add(poster);
        }
        if (cateId != null) list = page(list, pageNo - 1, POSTER_PAGE_SIZE);
        return map("title", u.posterTitle, "content", u.posterContent, "list", list);
    }

    // ---- files, payment ----

    /** keeps the multipart part's file under a name made from its content: one file, one URL */
    private String upload(Req r, String part) {
        String type = r.contentType == null ? "" : r.contentType;
        int at = type.indexOf("boundary=");
        if (at < 0) throw new Fail(-1, "请选择文件");
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String chunk : body.split(Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0 || !Pattern.compile("[; ]name=\"" + part + "\"").matcher(chunk.substring(0, split)).find()) continue;
            String content = chunk.substring(split + 4, chunk.length() - (chunk.endsWith("\r\n") ? 2 : 0));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(chunk.substring(0, split));
            String name = sha1(bytes).substring(0, 16) + (file.find() && file.group(1) != null ? file.group(1) : "");
            state.files.put(name, bytes);
            return url + "/files/" + name;
        }
        throw new Fail(-1, "请选择文件");
    }

    private State.Recharge recharge(Req r) {
        User u = me(r);
        int goodsId = intParam(r, "goldId");
        Goods goods = state.goods.stream().filter(g -> g.id == goodsId).findFirst()
                .orElseThrow(() -> new Fail(-1, "充值项目不存在"));
        State.Recharge recharge = new State.Recharge("R" + System.currentTimeMillis() + serial++, u, goods);
        state.recharges.add(recharge);
        return recharge;
    }

    private Object aliPay(Req r) {
        State.Recharge recharge = recharge(r);
        String order = "app_id=" + state.seed.getAsJsonObject("pay").get("aliAppId").getAsString()
                + "&out_trade_no=" + recharge.orderNo + "&subject=" + recharge.goods.name
                + "&total_amount=" + recharge.goods.price;
        // The sign here is a plain SHA-1 hex of the order string, with out_trade_no, subject and
        // total_amount at the top level. Alipay's app payment string instead carries them inside
        // biz_content, next to fields such as method and sign_type. Alipay signs it with the
        // merchant's RSA key.
        return order + "&sign=" + sha1(order);
    }

    private Object wxPay(Req r) {
        State.Recharge recharge = recharge(r);
        JsonObject pay = state.seed.getAsJsonObject("pay");
        Map<String, Object> m = map("appid", pay.get("wxAppId").getAsString(), "partnerid", pay.get("wxPartnerId").getAsString(),
                "prepayid", recharge.orderNo, "package", "Sign=WXPay", "noncestr", Long.toHexString(random.nextLong()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign here is SHA-1 of the map's toString, and prepayid is this server's recharge
        // number. WeChat Pay signs the sorted key=value pairs joined by & plus the merchant key
        // with MD5 or HMAC-SHA256. It also issues its own prepayid from its prepay order call.
        m.put("sign", sha1(m.toString()));
        return m;
    }

    // ---- pages and images ----

    private String page(Req r) {
        String path = r.path.substring(4);
        JsonObject pages = state.seed.getAsJsonObject("pages");
        String title = pages.has(path) ? pages.get(path).getAsString() : "页面 " + path;
        StringBuilder body = new StringBuilder();
        if (path.equals("recharge/result")) {
            body.append("<p>").append("1".equals(r.params.get("success")) ? "支付成功" : "支付失败").append("</p>");
        } else if (path.equals("recharge") || path.equals("vip")) {
            // the buttons call the app's JsBridge, registered as "android"
            for (Goods g : state.goods) {
                if ((g.memberLevel != null) == path.equals("vip")) {
                    body.append("<p><button onclick=\"android.aliPay(").append(g.id).append(")\">").append(g.name)
                            .append(" ￥").append(g.price).append("</button></p>");
                }
            }
        } else {
            body.append("<p>").append(title).append("</p>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    /** a solid square whose colour comes from the image's name */
    private static byte[] image(String path) {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) img.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- helpers ----

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static JsonElement json(Req r) {
        try {
            return JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new Fail(-2, "请求内容不是有效的JSON");
        }
    }

    private static String need(Req r, String name, String message) {
        String value = r.params.get(name);
        if (value == null || value.trim().isEmpty()) throw new Fail(-1, message);
        return value;
    }

    private static int intParam(Req r, String name) {
        try {
            return Integer.parseInt(r.params.getOrDefault(name, "0"));
        } catch (NumberFormatException e) {
            throw new Fail(-2, "参数 " + name + " 无效");
        }
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString().trim() : "";
    }

    private static List<String> split(String joined) {
        List<String> list = new ArrayList<>();
        if (joined != null) {
            for (String s : joined.split(",")) {
                if (!s.trim().isEmpty()) list.add(s.trim());
            }
        }
        return list;
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, page) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static Map<String, Object> kv(String key, String value) {
        return map("key", key, "value", value);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static String sha1(String text) {
        return sha1(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
