// Stand-in: the app's backend (its *.php endpoints under /api-v2/), with real state: devices with
// tokens and hash keys, users, coins, orders, rewards, reports, invite and gift codes, and the app
// info and base info that tests can set. Bodies are the JSON the app sends; every request after
// the device login carries a stamp (digest of the params and the device's hash key) checked here,
// a wrong one answered with status "hash_problem" and the right key. Coins belong to the device;
// setOrder takes them, getCoin pays an order's reward once per order and user, after checking the
// follow, like or comment on WebPages.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Backend {
    public static final class Device {
        public String id, token, hashKey, inviteCode, invitedBy;
        public int hashType, coin, earnedCoins, invitedCount;
        public final Set<String> usedGiftCodes = new LinkedHashSet<>();
    }

    public static final class User {
        public String uniqueId, uid, secUid, nickname, avatar, token, deviceId;
    }

    public static final class Order {
        public String id, uid, uniqueId, secUid, videoId, orderImage, ownerDevice, ownerUser, createdAt;
        public int type, count, received;
        public long lastCount;
        /** As the app reads it: "1" running, "2" completed. */
        public String status = "1";
        /** uniqueIds of the users paid for this order. */
        public final Set<String> rewarded = new LinkedHashSet<>();
        /** ids of the devices that reported it (they are not shown it again). */
        public final Set<String> reportedBy = new LinkedHashSet<>();
    }

    private final WebPages web;
    private final SecureRandom random = new SecureRandom();
    /** AppInfo keys (user/getInfo.php; "status" and "coin" are filled in unless set here). */
    public JsonObject appInfo;
    /** BaseInfo keys (getBaseInfo.php and rescueRequestTik.php). */
    public JsonObject baseInfo;
    public int inviteReward;
    public final Map<String, Device> devices = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, User> users = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<Order> orders = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Integer> giftCodes = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Endpoint paths (e.g. "order/getOrder.php") in the order they were called. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The last params each endpoint got. */
    public final Map<String, JsonObject> lastParams = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Endpoints that drop the connection without an answer. */
    public final Set<String> failing = Collections.synchronizedSet(new LinkedHashSet<>());

    Backend(WebPages web) {
        this.web = web;
    }

    synchronized void reset() {
        appInfo = JsonParser.parseString("{\"coin_per_follow\":2,\"coin_per_like\":1,\"coin_per_comment\":2,"
                + "\"follow_reward\":1,\"like_reward\":1,\"comment_reward\":1,\"min_follow_order\":10,\"min_like_order\":10,"
                + "\"get_post_type\":0,\"get_user_posts\":0,\"show_all_posts_in_order_page\":2,\"show_like_comment_section\":1,"
                + "\"download_link\":\"https://example.org/download\",\"support_link\":\"https://example.org/support\","
                + "\"channel_link\":\"https://example.org/channel\",\"earn_money_channel_link\":\"https://example.org/earn\","
                + "\"is_update_available\":false,\"is_update_mandatory\":false,\"update_url\":\"https://example.org/download\","
                + "\"update_message\":\"A new version is out.\"}").getAsJsonObject();
        baseInfo = JsonParser.parseString("{\"tik_hash\":\"tik-hash-1\",\"update_available\":false,\"update_message\":\"A new version is out.\","
                + "\"update_url\":\"https://example.org/download\",\"repair_mode\":false,\"repair_message\":\"\",\"pin_active\":false,\"pin\":\"\"}").getAsJsonObject();
        inviteReward = 50;
        devices.clear();
        users.clear();
        orders.clear();
        giftCodes.clear();
        requests.clear();
        lastParams.clear();
        failing.clear();
    }

    private String randomHex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        StringBuilder text = new StringBuilder();
        for (byte b : value) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    /** Registers a device as device/login.php does (or gives the known one). */
    public synchronized Device addDevice(String deviceId) {
        Device device = devices.get(deviceId);
        if (device == null) {
            device = new Device();
            device.id = deviceId;
            device.token = randomHex(16);
            device.hashKey = randomHex(8);
            device.hashType = devices.size() % 3;
            device.inviteCode = randomHex(4).toUpperCase();
            devices.put(deviceId, device);
        }
        return device;
    }

    /** Logs a user in on a device as user/login.php does; a new token each time. */
    public synchronized User addUser(String deviceId, String uniqueId) {
        User user = users.get(uniqueId);
        if (user == null) {
            user = new User();
            user.uniqueId = uniqueId;
            users.put(uniqueId, user);
        }
        user.deviceId = deviceId;
        user.token = randomHex(16);
        return user;
    }

    /** An order placed by someone else (type 0 follow, 1 like, 2 comment). */
    public synchronized Order addOrder(int type, String uniqueId, String videoId, int count, long lastCount) {
        Order order = new Order();
        order.id = String.valueOf(orders.size() + 1);
        order.type = type;
        order.uniqueId = uniqueId;
        order.videoId = videoId;
        order.count = count;
        order.lastCount = lastCount;
        order.uid = web.accounts.containsKey(uniqueId) ? web.accounts.get(uniqueId).id : "";
        order.secUid = web.accounts.containsKey(uniqueId) ? web.accounts.get(uniqueId).secUid : "";
        order.orderImage = web.base + (type == 0 ? "avatar/" + uniqueId : "cover/" + videoId) + ".png";
        order.ownerDevice = "";
        order.createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        orders.add(order);
        return order;
    }

    public synchronized Order order(String id) {
        for (Order order : orders) {
            if (order.id.equals(id)) {
                return order;
            }
        }
        return null;
    }

    static String digest(int type, String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance(type == 0 ? "MD5" : type == 1 ? "SHA-1" : "SHA-256");
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }

    private static String text(JsonObject params, String key) {
        JsonElement value = params.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(JsonObject params, String key) {
        try {
            return Integer.parseInt(text(params, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject orderJson(Order order) {
        JsonObject json = new JsonObject();
        json.addProperty("id", order.id);
        json.addProperty("order_type", order.type);
        json.addProperty("uid", order.uid);
        json.addProperty("video_id", order.videoId);
        json.addProperty("order_count", String.valueOf(order.count));
        json.addProperty("order_receive", String.valueOf(order.received));
        json.addProperty("status", order.status);
        json.addProperty("created_at", order.createdAt);
        json.addProperty("uniqueId", order.uniqueId);
        json.addProperty("sec_uid", order.secUid);
        json.addProperty("order_image", order.orderImage);
        json.addProperty("last_count", order.lastCount);
        return json;
    }

    private boolean done(Order order, String uniqueId) {
        if (order.type == 0) {
            WebPages.Account account = web.accounts.get(order.uniqueId);
            return account != null && account.followers.contains(uniqueId);
        }
        WebPages.Video video = web.videos.get(order.videoId);
        return video != null && (order.type == 1 ? video.likes : video.comments).contains(uniqueId);
    }

    synchronized JsonObject answer(String path, JsonObject params, String token) {
        if (path.equals("getBaseInfo.php") || path.equals("rescueRequestTik.php")) {
            return baseInfo;
        }
        if (path.equals("device/login.php")) {
            String tikHash = Base64.getUrlEncoder().encodeToString(text(baseInfo, "tik_hash").getBytes(StandardCharsets.UTF_8));
            if (!tikHash.equals(text(params, "tik_hash"))) {
                return status("invalid hash");
            }
            Device device = addDevice(text(params, "device_id"));
            JsonObject answer = status("ok");
            answer.addProperty("token", device.token);
            answer.addProperty("hash_key", device.hashKey);
            answer.addProperty("hash_type", device.hashType);
            return answer;
        }
        Device device = devices.get(text(params, "device_id"));
        if (device == null) {
            return status("device not registered");
        }
        JsonElement stamp = params.remove("stamp");
        if (stamp == null || !stamp.getAsString().equals(digest(device.hashType, params + device.hashKey))) {
            JsonObject answer = status("hash_problem");
            answer.addProperty("hash_key", device.hashKey);
            answer.addProperty("hash_type", device.hashType);
            return answer;
        }
        User user = null;
        for (User each : users.values()) {
            if (each.token != null && each.token.equals(token)) {
                user = each;
            }
        }
        JsonObject answer = status("ok");
        switch (path) {
            case "user/getInfo.php": {
                JsonObject info = appInfo.deepCopy();
                if (!info.has("status")) {
                    info.addProperty("status", "ok");
                }
                if (!info.has("coin")) {
                    info.addProperty("coin", device.coin);
                }
                return info;
            }
            case "user/login.php": {
                User logged = addUser(device.id, text(params, "uniqueId"));
                logged.uid = text(params, "uid");
                logged.secUid = text(params, "s_uid");
                logged.nickname = text(params, "nickname");
                logged.avatar = text(params, "avatar");
                answer.addProperty("token", logged.token);
                return answer;
            }
            case "invite/getData.php":
                answer.addProperty("earned_coins", String.valueOf(device.earnedCoins));
                answer.addProperty("invited_count", String.valueOf(device.invitedCount));
                answer.addProperty("share_link", web.base + "invite/" + device.inviteCode);
                answer.addProperty("invite_code", device.inviteCode);
                answer.addProperty("invited", device.invitedBy != null);
                return answer;
            case "gift/register.php": {
                String code = text(params, "code");
                if (code.length() == 8) {
                    Device inviter = null;
                    for (Device each : devices.values()) {
                        if (code.equalsIgnoreCase(each.inviteCode)) {
                            inviter = each;
                        }
                    }
                    if (inviter == null) {
                        return status("invalid code");
                    } else if (inviter == device) {
                        return status("you can't use your own code");
                    } else if (device.invitedBy != null) {
                        return status("already invited");
                    }
                    device.invitedBy = inviter.id;
                    device.coin += inviteReward;
                    inviter.coin += inviteReward;
                    inviter.earnedCoins += inviteReward;
                    inviter.invitedCount++;
                } else {
                    Integer coins = giftCodes.get(code);
                    if (coins == null) {
                        return status("invalid code");
                    } else if (!device.usedGiftCodes.add(code)) {
                        return status("code already used");
                    }
                    device.coin += coins;
                }
                answer.addProperty("coin", device.coin);
                return answer;
            }
            case "order/getHistory.php":
            case "order/getOrder.php": {
                boolean history = path.equals("order/getHistory.php");
                int type = number(params, "type");
                JsonArray list = new JsonArray();
                for (Order order : orders) {
                    if (history ? order.ownerDevice.equals(device.id)
                            : order.type == type && order.status.equals("1") && !order.ownerDevice.equals(device.id)
                            && !order.reportedBy.contains(device.id)
                            && (user == null || (!order.rewarded.contains(user.uniqueId) && !order.uniqueId.equals(user.uniqueId)))
                            && list.size() < 10) {
                        list.add(orderJson(order));
                    }
                }
                answer.add("orders", list);
                return answer;
            }
            case "order/reportOrder.php": {
                Order order = order(text(params, "order_id"));
                if (order == null) {
                    return status("order not found");
                }
                order.reportedBy.add(device.id);
                return answer;
            }
            case "order/setOrder.php": {
                if (user == null) {
                    return status("login again");
                }
                int type = number(params, "type");
                int count = number(params, "order_count");
                int min = appInfo.get(type == 0 ? "min_follow_order" : "min_like_order").getAsInt();
                int cost = count * appInfo.get(type == 0 ? "coin_per_follow" : type == 1 ? "coin_per_like" : "coin_per_comment").getAsInt();
                if (count < min) {
                    return status("the minimum order is " + min);
                } else if (cost > device.coin) {
                    return status("not enough coins");
                }
                Order order = addOrder(type, text(params, "uniqueId"), text(params, "video_id"), count, number(params, "start_count"));
                order.uid = text(params, "uid");
                order.secUid = text(params, "s_uid");
                order.orderImage = text(params, "order_image");
                order.ownerDevice = device.id;
                order.ownerUser = user.uniqueId;
                device.coin -= cost;
                answer.addProperty("coin", device.coin);
                return answer;
            }
            case "order/getCoin.php": {
                Order order = order(text(params, "order_id"));
                if (user == null) {
                    return status("login again");
                } else if (order == null || !order.status.equals("1")) {
                    return status("order not found");
                } else if (order.rewarded.contains(user.uniqueId)) {
                    return status("reward already received");
                } else if (!done(order, user.uniqueId)) {
                    return status("action not done");
                }
                int reward = appInfo.get(order.type == 0 ? "follow_reward" : order.type == 1 ? "like_reward" : "comment_reward").getAsInt();
                order.rewarded.add(user.uniqueId);
                if (++order.received >= order.count) {
                    order.status = "2";
                }
                device.coin += reward;
                answer.addProperty("coin", device.coin);
                answer.addProperty("reward", reward);
                return answer;
            }
            case "account/getUserPosts.php": {
                String uniqueId = text(params, "username");
                if (!web.accounts.containsKey(uniqueId)) {
                    return status("user not found");
                }
                JsonArray posts = new JsonArray();
                for (WebPages.Video video : web.videosOf(uniqueId)) {
                    posts.add(web.postWeb(video, false));
                }
                answer.add("posts", posts);
                return answer;
            }
            default:
                return null;
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/api-v2/", "");
        requests.add(path);
        String body = WebPages.read(exchange.getRequestBody());
        // Paths a test has put in failing are closed without any answer, so the app sees a dropped
        // connection; the path is still logged in requests and the body read first, but no params
        // are recorded in lastParams.
        if (failing.contains(path)) {
            exchange.close();
            return;
        }
        JsonObject params;
        try {
            params = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            params = new JsonObject();
        }
        lastParams.put(path, params.deepCopy());
        JsonObject answer = answer(path, params, exchange.getRequestHeaders().getFirst("Token"));
        if (answer == null) {
            WebPages.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            WebPages.send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
