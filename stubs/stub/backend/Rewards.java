/*
 * Stand-in backend: rewards (engagement/v1/*). Each customer has a coin balance (a welcome grant at
 * first, then what the games, the spin wheel and redeemed vouchers add or take, each a transaction),
 * spins (one at first, one more per allocateSpin), vouchers bought with coins (also kept under
 * "giftVouchers" for More > Gift vouchers) and a level that follows the milestones done: the
 * permissions milestone is done once every permission the app reports is granted.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Rewards {

    static final int WELCOME_COINS = 500;
    static final int GAME_COST = 100;
    static final int GAMES_PER_DAY = 3;
    /** The wheel's sectors: coins won on each (0 is "better luck next time"). */
    static final int[] SECTORS = {10, 50, 0, 100, 20, 0, 200, 30};
    /** The store: code, brand, value in rupees, price in coins. */
    static final Object[][] STORE = {
            {"AMZ100", "Amazon", 100, 200},
            {"SWG50", "Swiggy", 50, 100},
            {"MMT500", "MakeMyTrip", 500, 1000},
    };
    static final String[][] GAMES = {{"1", "Coin Catcher"}, {"2", "Fruit Slice"}};

    private Rewards() {
    }

    static void install(Backend backend) {
        backend.route("engagement/v1/getLevelAndUpgradeDetails", call -> withCustomer(call, c -> {
            JsonObject activity = call.data.getAsJsonObject("permissionActivity");
            if (activity != null && activity.get("permission") instanceof JsonObject) {
                boolean all = !activity.getAsJsonObject("permission").entrySet().isEmpty(); // none reported is none granted
                for (Map.Entry<String, JsonElement> e : activity.getAsJsonObject("permission").entrySet()) all &= e.getValue().getAsBoolean();
                if (all) c.data.put("rewards.permissionsDone", Boolean.TRUE);
            }
            Map<String, Object> body = new HashMap<>();
            body.put("level", level(c));
            body.put("headerText", "You are at " + level(c) + " level");
            body.put("headerSubtext", "Complete milestones to earn coins and unlock benefits");
            body.put("milestones", milestones(c));
            return Backend.Reply.ok(body);
        }));
        backend.route("engagement/v1/getLevelAndUpgradeInfo", call -> withCustomer(call, c -> {
            List<Object> levels = new ArrayList<>();
            int reached = levelIndex(c);
            String[] names = {"BRONZE", "SILVER", "GOLD"};
            for (int i = 0; i < names.length; i++) {
                Map<String, Object> level = new HashMap<>();
                level.put("level", names[i]);
                level.put("isUnlocked", i <= reached);
                level.put("benefitHeader", names[i].charAt(0) + names[i].substring(1).toLowerCase() + " benefits");
                level.put("unlockText", i <= reached ? "Unlocked" : "Complete " + (i == 1 ? "the permissions milestone" : "your first loan") + " to unlock");
                level.put("benefits", List.of(benefit((i + 1) * 10 + "% extra coins on every game", "Coins"),
                        benefit((i + 1) + " free spin" + (i == 0 ? "" : "s") + " every month", "Spins")));
                level.put("currentGoals", i == reached && i + 1 < names.length ? List.of(goal(c, i + 1)) : new ArrayList<>());
                levels.add(level);
            }
            return Backend.Reply.ok(Map.of("levels", levels));
        }));
        backend.route("engagement/v1/getCoinsAndVouchersSummary", call -> withCustomer(call, c -> {
            Map<String, Object> body = new HashMap<>();
            body.put("availableCoinBal", balance(c));
            body.put("earnedCoins", sum(c, "CREDIT"));
            body.put("burnedCoins", sum(c, "DEBIT"));
            body.put("headerText", "SparkCoins");
            body.put("subText", "Play games and spin the wheel to earn more");
            body.put("cta", "View details");
            body.put("lottyEnum", "COINS");
            return Backend.Reply.ok(body);
        }));
        backend.route("engagement/v1/getCoinsAndVouchersDetails", call -> withCustomer(call, c -> {
            Map<String, Object> body = new HashMap<>();
            body.put("availableCoinBal", balance(c));
            body.put("earnedCoins", sum(c, "CREDIT"));
            body.put("burnedCoins", sum(c, "DEBIT"));
            body.put("totalCashback", 0);
            body.put("coinTransactions", transactions(c));
            body.put("vouchers", owned(c));
            return Backend.Reply.ok(body);
        }));
        backend.route("engagement/v1/getCoinDetails", call -> withCustomer(call, c -> {
            Map<String, List<Object>> byDate = new LinkedHashMap<>();
            if (!"CASHBACK".equals(call.text("type"))) {
                List<Map<String, Object>> all = transactions(c);
                for (int i = all.size() - 1; i >= 0; i--) {
                    byDate.computeIfAbsent((String) all.get(i).get("txnDate"), d -> new ArrayList<>()).add(all.get(i));
                }
            }
            List<Object> groups = new ArrayList<>();
            byDate.forEach((date, items) -> groups.add(Map.of("title", date, "items", items)));
            Map<String, Object> body = new HashMap<>();
            body.put("coinTransactions", groups);
            body.put("cashBackTransactions", new ArrayList<>());
            body.put("nextPageNo", 0);
            body.put("isNextPageAvailable", false);
            return Backend.Reply.ok(body);
        }));
        backend.route("engagement/v1/getCoinPedia", call -> withCustomer(call, c -> {
            Map<String, Object> body = new HashMap<>();
            body.put("earnFibeCoins", List.of(pedia("Play games", "Win up to " + (GAME_COST * 3) + " coins a game", "GAME"),
                    pedia("Spin the wheel", "Win up to 200 coins a spin", "SPIN"),
                    pedia("Complete milestones", "Earn coins for each milestone", "MILESTONE")));
            body.put("burnFibeCoins", List.of(pedia("Buy vouchers", "Redeem coins for brand vouchers", "VOUCHER"),
                    pedia("Play games", GAME_COST + " coins a game", "GAME")));
            return Backend.Reply.ok(body);
        }));
        backend.route("engagement/v1/getVoucherList", call -> withCustomer(call, c -> {
            List<Object> store = new ArrayList<>();
            for (Object[] item : STORE) store.add(voucher(item, null));
            Map<String, Object> body = new HashMap<>();
            body.put("vouchers", store);
            body.put("listOfVoucher", store);
            body.put("masterVoucherList", store);
            body.put("isNextPageAvailable", false);
            body.put("nextPageNo", 0);
            body.put("availableCoinBal", balance(c));
            return Backend.Reply.ok(body);
        }));
        backend.route("engagement/v1/getAllocatedVoucher", call -> withCustomer(call, c -> {
            Map<String, Object> body = new HashMap<>();
            body.put("listOfVoucher", owned(c));
            body.put("masterVoucherList", new ArrayList<>());
            body.put("isNextPageAvailable", false);
            body.put("nextPageNo", 0);
            return Backend.Reply.ok(body);
        }));
        backend.route("engagement/v1/assignCoupon", call -> withCustomer(call, c -> {
            Object[] item = null;
            for (Object[] candidate : STORE) if (candidate[0].equals(call.text("voucherCode"))) item = candidate;
            if (item == null) return Backend.Reply.status(1004, "Voucher not found", "This voucher is no longer available.");
            int price = (Integer) item[3];
            synchronized (c) {
                if (balance(c) < price) {
                    return Backend.Reply.status(1003, "Not enough coins", "You need " + price + " coins for this voucher; you have " + balance(c) + ".");
                }
                addTransaction(c, "DEBIT", price, item[1] + " voucher");
                String code = item[0] + "-" + c.customerId + "-" + (owned(c).size() + 1);
                Map<String, Object> bought = voucher(item, code);
                owned(c).add(bought);
                giftVouchers(c).add(Map.of("couponType", "VOUCHER", "merchantName", item[1], "validDate", bought.get("voucherValidity"),
                        "coupenCode", code, "coupenValue", String.valueOf(item[2]), "pin", bought.get("pin")));
                Map<String, Object> result = new HashMap<>();
                result.put("resultType", "VOUCHER");
                result.put("vouchers", Map.of("code", code, "expDate", bought.get("voucherValidity"), "offer", "\u20B9" + item[2] + " off", "title", item[1] + " voucher"));
                Map<String, Object> body = new HashMap<>();
                body.put("gameResult", result);
                body.put("coinAndVoucherSummary", summary(c));
                return Backend.Reply.ok(body);
            }
        }));
        backend.route("engagement/v1/spinAndWin", call -> withCustomer(call, c -> {
            synchronized (c) {
                if ("SUBMIT".equals(call.text("requestType"))) {
                    JsonObject spinner = call.data.getAsJsonObject("spinner");
                    Object pending = c.data.get("rewards.pendingSpin");
                    if (spins(c) <= 0 || pending == null || spinner == null || !spinner.has("id") || spinner.get("id").getAsInt() != (Integer) pending) {
                        return Backend.Reply.status(4001, "No spin available", "You have no spins left. Repay on time or refer a friend to earn one.");
                    }
                    int won = SECTORS[sector(c) - 1];
                    if (won > 0) addTransaction(c, "CREDIT", won, "Spin the wheel");
                    c.data.put("rewards.spins", spins(c) - 1);
                    c.data.put("rewards.spinsUsed", spinsUsed(c) + 1);
                    c.data.remove("rewards.pendingSpin");
                }
                return Backend.Reply.ok(spinConfig(c));
            }
        }));
        backend.route("engagement/v1/allocateSpin", call -> withCustomer(call, c -> {
            synchronized (c) {
                c.data.put("rewards.spins", spins(c) + 1);
            }
            return Backend.Reply.ok(new HashMap<>());
        }));
        backend.route("engagement/v1/getGameDetails", call -> withCustomer(call, c -> {
            List<Object> games = new ArrayList<>();
            for (String[] game : GAMES) {
                // A session stands until its reward is claimed; then the next play gets a new one.
                long session = (Long) c.data.computeIfAbsent("rewards.session." + game[0], k -> System.currentTimeMillis() * 10 + Integer.parseInt(game[0]));
                Map<String, Object> g = new HashMap<>();
                g.put("gameId", Integer.parseInt(game[0]));
                g.put("gameName", game[1]);
                g.put("sessionId", session);
                g.put("accessUrl", call.backend.baseUrl() + "games/" + game[0] + "?session=" + session);
                g.put("isEligible", balance(c) >= GAME_COST && playsToday(c) < GAMES_PER_DAY);
                g.put("active", true);
                g.put("maxScorePossible", 100);
                g.put("difficultyLevel", "EASY");
                g.put("thumbnail", "");
                g.put("createDate", today());
                g.put("updateDate", today());
                games.add(g);
            }
            return Backend.Reply.ok(Map.of("games", games));
        }));
        backend.route("engagement/v1/fetchCustomerGameReward", call -> withCustomer(call, c -> {
            String gameId = call.text("gameId");
            Object session = c.data.get("rewards.session." + gameId);
            synchronized (c) {
                if (session == null || !String.valueOf(session).equals(call.text("sessionId"))) {
                    return Backend.Reply.status(2010, "Reward already claimed", "This game's reward has been claimed already.");
                }
                if (balance(c) < GAME_COST || playsToday(c) >= GAMES_PER_DAY) {
                    return Backend.Reply.status(1003, "Cannot play now", "You need " + GAME_COST + " coins to play, up to " + GAMES_PER_DAY + " games a day.");
                }
                c.data.remove("rewards.session." + gameId);
                c.data.put("rewards.plays." + today(), playsToday(c) + 1);
                addTransaction(c, "DEBIT", GAME_COST, "Played a game");
                int won = GAME_COST / 2 * (Integer.parseInt(gameId) + 2);
                addTransaction(c, "CREDIT", won, "Game reward");
                Map<String, Object> result = new HashMap<>();
                result.put("resultType", "COIN");
                result.put("coins", Map.of("denomination", won, "title", won + " coins"));
                Map<String, Object> body = new HashMap<>();
                body.put("gameResult", result);
                Map<String, Object> before = summary(c);
                before.put("availableCoinBalance", balance(c) - won);
                body.put("coinAndVoucherSummary", before);
                return Backend.Reply.ok(body);
            }
        }));
        backend.route("engagement/v1/offerDetail", call -> withCustomer(call, c -> {
            Object[] item = null;
            for (Object[] candidate : STORE) if (candidate[0].equals(call.text("voucherCode"))) item = candidate;
            // A code the store does not list (a bought voucher's own code, say) is refused with 1003, the
            // status the app shows the server's words for.
            if (item == null) return Backend.Reply.status(1003, "Offer not found", "This offer is no longer available.");
            Map<String, Object> content = new HashMap<>();
            content.put("howToRedeem", Map.of("header", "How to redeem", "steps", List.of(Map.of("title", "Buy the voucher with " + item[3] + " coins"),
                    Map.of("title", "Use the code at " + item[1] + " checkout"))));
            content.put("termsAndConditions", List.of(Map.of("title", "Valid for 90 days from purchase")));
            Map<String, Object> body = new HashMap<>();
            body.put("pageHeader", item[1] + " offer");
            body.put("offerTitle", "\u20B9" + item[2] + " " + item[1] + " voucher");
            body.put("content", content);
            return Backend.Reply.ok(body);
        }));
    }

    interface ForCustomer {
        Backend.Reply handle(Customers.Customer customer) throws Exception;
    }

    private static Backend.Reply withCustomer(Backend.Call call, ForCustomer handler) throws Exception {
        Customers.Customer customer = call.customer();
        return customer == null ? Profile.signedOut() : handler.handle(customer);
    }

    /** The customer's coin balance (the tests read it the way the app's screens show it). */
    public static int balance(Customers.Customer c) {
        return sum(c, "CREDIT") - sum(c, "DEBIT");
    }

    public static int balance(String mobile) {
        return balance(Backend.get().customers.byMobile(mobile));
    }

    private static int sum(Customers.Customer c, String type) {
        int total = 0;
        for (Map<String, Object> t : transactions(c)) if (type.equals(t.get("txnType"))) total += (Integer) t.get("coins");
        return total;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> transactions(Customers.Customer c) {
        return (List<Map<String, Object>>) c.data.computeIfAbsent("rewards.transactions", k -> {
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(transaction("CREDIT", WELCOME_COINS, "Welcome bonus"));
            return list;
        });
    }

    private static Map<String, Object> transaction(String type, int coins, String text) {
        Map<String, Object> t = new HashMap<>();
        t.put("txnType", type);
        t.put("coins", coins);
        t.put("subText", text);
        t.put("txnDate", today());
        return t;
    }

    private static void addTransaction(Customers.Customer c, String type, int coins, String text) {
        transactions(c).add(transaction(type, coins, text));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> owned(Customers.Customer c) {
        return (List<Map<String, Object>>) c.data.computeIfAbsent("rewards.vouchers", k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> giftVouchers(Customers.Customer c) {
        return (List<Object>) c.data.computeIfAbsent("giftVouchers", k -> new ArrayList<>());
    }

    private static Map<String, Object> voucher(Object[] item, String boughtCode) {
        Map<String, Object> v = new HashMap<>();
        v.put("voucherCode", boughtCode == null ? item[0] : boughtCode);
        v.put("voucherName", item[1]);
        v.put("voucherAmount", item[2]);
        v.put("voucherCoins", item[3]);
        v.put("voucherDesc", "\u20B9" + item[2] + " off at " + item[1]);
        v.put("voucherType", boughtCode == null ? "COUPON" : "VOUCHER");
        v.put("voucherCTAName", boughtCode == null ? "Buy for " + item[3] + " coins" : "Copy code");
        v.put("voucherImageUrl", "");
        v.put("voucherValidity", boughtCode == null ? "" : new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 90L * 86_400_000L)));
        v.put("voucherExpText", boughtCode == null ? "" : "Valid for 90 days");
        v.put("expiryStatus", "ACTIVE");
        v.put("pin", boughtCode == null ? "" : String.valueOf(Math.abs(boughtCode.hashCode()) % 10000));
        return v;
    }

    private static Map<String, Object> summary(Customers.Customer c) {
        Map<String, Object> s = new HashMap<>();
        s.put("availableCoinBalance", balance(c));
        s.put("noOfAvailableVouchers", owned(c).size());
        return s;
    }

    private static int spins(Customers.Customer c) {
        return (Integer) c.data.getOrDefault("rewards.spins", 1);
    }

    private static int spinsUsed(Customers.Customer c) {
        return (Integer) c.data.getOrDefault("rewards.spinsUsed", 0);
    }

    /** The sector the customer's next spin stops at: the wheel goes round in order. */
    private static int sector(Customers.Customer c) {
        return spinsUsed(c) * 3 % SECTORS.length + 1;
    }

    private static Map<String, Object> spinConfig(Customers.Customer c) {
        Map<String, Object> body = new HashMap<>();
        boolean eligible = spins(c) > 0;
        body.put("isEligibleForSpin", eligible);
        body.put("remainingSpins", String.valueOf(spins(c)));
        body.put("totalSpinsUsed", spinsUsed(c));
        body.put("noOfSectors", SECTORS.length);
        body.put("title", eligible ? "You have " + spins(c) + " spin" + (spins(c) == 1 ? "" : "s") + " left" : "No spins left");
        body.put("spinnerHeader", "Spin and win");
        body.put("spinnerBody", "Win up to 200 coins");
        body.put("spinImage", "");
        body.put("coinAndVoucherSummary", summary(c));
        if (eligible) {
            int id = spinsUsed(c) + 1;
            c.data.put("rewards.pendingSpin", id);
            int won = SECTORS[sector(c) - 1];
            Map<String, Object> result = new HashMap<>();
            result.put("spinner", Map.of("sectorToSelect", sector(c), "id", id));
            result.put("resultType", won > 0 ? "COIN" : "NONE");
            if (won > 0) result.put("coins", Map.of("denomination", won, "title", won + " coins"));
            body.put("gameResult", result);
        }
        return body;
    }

    private static int playsToday(Customers.Customer c) {
        return (Integer) c.data.getOrDefault("rewards.plays." + today(), 0);
    }

    private static String today() {
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date());
    }

    private static boolean permissionsDone(Customers.Customer c) {
        return c.data.containsKey("rewards.permissionsDone");
    }

    private static boolean loanTaken(Customers.Customer c) {
        return c.data.containsKey("rewards.loanTaken");
    }

    private static int levelIndex(Customers.Customer c) {
        return !permissionsDone(c) ? 0 : loanTaken(c) ? 2 : 1;
    }

    private static String level(Customers.Customer c) {
        return new String[]{"BRONZE", "SILVER", "GOLD"}[levelIndex(c)];
    }

    private static List<Object> milestones(Customers.Customer c) {
        List<Object> list = new ArrayList<>();
        list.add(milestone(1, "PERMISSIONS", "Allow permissions", "Share your permissions to reach Silver", permissionsDone(c), !permissionsDone(c), "50", "Allow"));
        list.add(milestone(2, "AVAIL_CASH", "Take your first loan", "Avail cash to reach Gold", loanTaken(c), permissionsDone(c) && !loanTaken(c), "100", "Avail cash"));
        list.add(milestone(3, "EMI_REPAID", "Repay on time", "Repay an EMI on time for a free spin", false, false, "0", "Repay now"));
        return list;
    }

    private static Map<String, Object> milestone(int seq, String name, String text, String subtext, boolean done, boolean current, String points, String cta) {
        Map<String, Object> m = new HashMap<>();
        m.put("sequenceNo", seq);
        m.put("levelName", name);
        m.put("actionType", name);
        m.put("milestoneType", "MILESTONE");
        m.put("levelDisplayText", text);
        m.put("levelDisplaySubtext", subtext);
        m.put("isCompleted", done);
        m.put("isStageCompleted", done);
        m.put("isCurrent", current);
        m.put("points", points);
        m.put("cta", cta);
        m.put("subStageInfo", List.of(Map.of("coin", Integer.parseInt(points), "description", text, "isCompleted", done)));
        return m;
    }

    private static Map<String, Object> benefit(String header, String sub) {
        return Map.of("header", header, "subheader", sub, "logo", "");
    }

    private static Map<String, Object> goal(Customers.Customer c, int level) {
        boolean permissions = level == 1;
        return Map.of("desc", permissions ? "Allow permissions" : "Take your first loan",
                "goalDescription", permissions ? "Share location, SMS and notifications" : "Avail cash once",
                "achieved", permissions ? (permissionsDone(c) ? 1 : 0) : (loanTaken(c) ? 1 : 0), "max", 1);
    }

    private static Map<String, Object> pedia(String title, String subtitle, String lotty) {
        return Map.of("title", title, "subtitle", subtitle, "lottyEnum", lotty);
    }
}
