// Stand-in for the app's backend (replacement server, README): its in-memory state.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory state of the replacement server: the seed data of data.json and every account.
 * Accounts start with no gold, no membership and no coupons, and no endpoint grants them; test
 * code may set these fields directly.
 */
public class State {

    public final JsonObject seed;
    public final List<Order> orders;
    public final List<Goods> goods;
    public final Map<String, User> users = new LinkedHashMap<>();       // by phone
    public final Map<String, User> tokens = new HashMap<>();            // by token
    public final Map<String, String> smsCodes = new HashMap<>();        // last code sent, by phone
    public final Map<String, User> faceOrders = new HashMap<>();        // open face checks, by order number
    public final Map<String, byte[]> files = new HashMap<>();           // uploads, by file name
    public final List<Recharge> recharges = new ArrayList<>();
    public final List<Map<String, String>> events = new ArrayList<>();
    private int nextUserId = 1001;

    State(JsonObject seed) {
        Gson gson = new Gson();
        this.seed = seed;
        orders = gson.fromJson(seed.get("orders"), new TypeToken<List<Order>>() {}.getType());
        goods = gson.fromJson(seed.get("goods"), new TypeToken<List<Goods>>() {}.getType());
    }

    /** the account of a phone, made on its first login */
    public synchronized User user(String phone) {
        return users.computeIfAbsent(phone, p -> new User(String.valueOf(nextUserId++), p,
                seed.getAsJsonObject("mine").get("creditCount").getAsInt()));
    }

    public synchronized Order order(int id) {
        for (Order order : orders) {
            if (order.id == id) return order;
        }
        return null;
    }

    public static class User {
        public final String id;
        public final String phone;
        public int status;              // next authentication step: 0 convention .. 4 company, 5 review, 6 done
        public int authStatus;          // 2 approved, 3 rejected
        public String remark = "";      // reason of a rejection
        public String realName = "";
        public String idCard = "";
        public String idFront = "";
        public String idBack = "";
        public JsonObject company;
        public boolean callFaceChecked; // passed a face check from the call flow
        public int gold;
        public int credit;
        public String memberLevel;      // null: not a member
        public int backCoupons;         // member charge-back coupons left
        public final List<Coupon> coupons = new ArrayList<>();
        public final Map<Integer, Purchase> bought = new LinkedHashMap<>(); // by order id
        public Object matchConfig;
        public Object pushConfig;
        public String posterTitle = "";
        public String posterContent = "";

        User(String id, String phone, int credit) {
            this.id = id;
            this.phone = phone;
            this.credit = credit;
        }
    }

    /** a loan order (lead) of the seed data */
    public static class Order {
        public int id;
        public String realName, phone, loanMoney, loanMoneyName, loanTimeLimit, loanTimeName;
        public String time, gmtCreate, location, age, loanPurpose, professIdentity, monthIncome;
        public boolean hasDisCount;
        public List<String> tagUrl = new ArrayList<>();
        public int priceGold;
        public String takenBy;          // id of the buyer, null while free
    }

    /** an order bought by a user, with the user's tag and charge-back */
    public static class Purchase {
        public final int orderId;
        public final int gold;          // gold paid
        public final String grabTime;
        public String tag = "";
        public int status;              // 12 refunded, 13 rejected, 14 under review, 0 none
        public String backRemark = "";
        public String backImages = "";
        public String rejectReason = "";

        Purchase(int orderId, int gold, String grabTime) {
            this.orderId = orderId;
            this.gold = gold;
            this.grabTime = grabTime;
        }
    }

    /** a coupon that takes price gold off an order of at least conditions gold */
    public static class Coupon {
        public final int id;
        public final String name;
        public final int price;
        public final int conditions;
        public final String expirTime;  // yyyy-MM-dd
        public boolean used;

        public Coupon(int id, String name, int price, int conditions, String expirTime) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.conditions = conditions;
            this.expirTime = expirTime;
        }

        boolean validFor(int gold) {
            return !used && gold >= conditions && !LocalDate.parse(expirTime).isBefore(LocalDate.now());
        }
    }

    /** what a recharge buys: gold, or a membership with charge-back coupons */
    public static class Goods {
        public int id;
        public String name, price, memberLevel;
        public int gold, backCoupons;
    }

    public static class Recharge {
        public final String orderNo;
        public final User user;
        public final Goods goods;
        public boolean paid;

        Recharge(String orderNo, User user, Goods goods) {
            this.orderNo = orderNo;
            this.user = user;
            this.goods = goods;
        }
    }
}
