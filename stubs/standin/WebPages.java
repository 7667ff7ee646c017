// Stand-in: the video platform's web side that TikTokRequests reads, served from the accounts and
// videos it holds (tests add them and act on them: follow, like, comment). Profile page GET
// /@name and video page GET .../@name/video/id, each embedding the webapp.user-detail or
// webapp.video-detail JSON the way DetailCallback cuts it out; the user-videos API POST
// api/user/posts (form unique_id) and the post API POST api/ (form url), whose covers are
// relative to the prefix PostWeb.getVm gives; GET cover/*.png and avatar/*.png, a 1x1 image.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebPages {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static final Pattern VIDEO = Pattern.compile("@([^/?]+)/video/([^/?&]+)");

    public static final class Account {
        public String uniqueId, id, secUid, nickname;
        public boolean privateAccount, verified;
        /** uniqueIds of the accounts that follow this one. */
        public final Set<String> followers = new LinkedHashSet<>();
    }

    public static final class Video {
        public String id, uniqueId;
        public long createTime = 1700000000L;
        public int plays, shares;
        /** uniqueIds of the accounts that liked / commented. */
        public final Set<String> likes = new LinkedHashSet<>();
        public final Set<String> comments = new LinkedHashSet<>();
    }

    public final String base;
    public final Map<String, Account> accounts = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, Video> videos = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Method and path of every request, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    WebPages(String base) {
        this.base = base;
    }

    synchronized void reset() {
        accounts.clear();
        videos.clear();
        requests.clear();
    }

    public synchronized Account addUser(String uniqueId) {
        Account account = new Account();
        account.uniqueId = uniqueId;
        account.id = String.valueOf(6800000000000000000L + accounts.size() + 1);
        account.secUid = "MS4wLjABAAAA" + uniqueId;
        account.nickname = uniqueId;
        accounts.put(uniqueId, account);
        return account;
    }

    public synchronized Video addVideo(String uniqueId, String videoId) {
        Video video = new Video();
        video.id = videoId;
        video.uniqueId = uniqueId;
        videos.put(videoId, video);
        return video;
    }

    public synchronized void follow(String follower, String target) {
        accounts.get(target).followers.add(follower);
    }

    public synchronized void like(String user, String videoId) {
        videos.get(videoId).likes.add(user);
    }

    public synchronized void comment(String user, String videoId) {
        videos.get(videoId).comments.add(user);
    }

    /** A video link as a user would paste it (it names tiktok.com and leads here). */
    public String videoLink(String uniqueId, String videoId) {
        // The link only carries tiktok.com inside its path and points at this local server, unlike
        // a real video link, whose host is tiktok.com itself.
        return base + "tiktok.com/@" + uniqueId + "/video/" + videoId + "/";
    }

    synchronized int followingCount(String uniqueId) {
        int count = 0;
        for (Account account : accounts.values()) {
            if (account.followers.contains(uniqueId)) {
                count++;
            }
        }
        return count;
    }

    synchronized List<Video> videosOf(String uniqueId) {
        List<Video> list = new ArrayList<>();
        for (Video video : videos.values()) {
            if (video.uniqueId.equals(uniqueId)) {
                list.add(video);
            }
        }
        return list;
    }

    /** The flat post form (PostWeb) of the backend and the APIs; cover relative or absolute. */
    synchronized JsonObject postWeb(Video video, boolean relativeCover) {
        JsonObject post = new JsonObject();
        post.addProperty("id", video.id);
        post.addProperty("video_id", video.id);
        post.addProperty("cover", (relativeCover ? "" : base) + "cover/" + video.id + ".png");
        post.addProperty("digg_count", String.valueOf(video.likes.size()));
        post.addProperty("comment_count", String.valueOf(video.comments.size()));
        post.addProperty("play_count", String.valueOf(video.plays));
        post.addProperty("share_count", String.valueOf(video.shares));
        post.addProperty("download_count", "0");
        post.addProperty("create_time", String.valueOf(video.createTime));
        JsonObject author = new JsonObject();
        Account account = accounts.get(video.uniqueId);
        author.addProperty("id", account != null ? account.id : "");
        author.addProperty("unique_id", video.uniqueId);
        author.addProperty("nickname", account != null ? account.nickname : video.uniqueId);
        author.addProperty("avatar", base + "avatar/" + video.uniqueId + ".png");
        post.add("author", author);
        return post;
    }

    private JsonObject userJson(Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("uniqueId", account.uniqueId);
        user.addProperty("nickname", account.nickname);
        user.addProperty("avatarThumb", base + "avatar/" + account.uniqueId + ".png");
        user.addProperty("avatarMedium", base + "avatar/" + account.uniqueId + ".png");
        user.addProperty("secUid", account.secUid);
        user.addProperty("privateAccount", account.privateAccount);
        user.addProperty("verified", account.verified);
        return user;
    }

    private synchronized String userDetail(String uniqueId) {
        JsonObject detail = new JsonObject();
        Account account = accounts.get(uniqueId);
        if (account == null) {
            detail.addProperty("statusCode", 10221);
            detail.addProperty("statusMsg", "user not exist");
            return detail.toString();
        }
        long hearts = 0;
        for (Video video : videosOf(uniqueId)) {
            hearts += video.likes.size();
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("followerCount", account.followers.size());
        stats.addProperty("followingCount", followingCount(uniqueId));
        stats.addProperty("heartCount", hearts);
        stats.addProperty("videoCount", videosOf(uniqueId).size());
        JsonObject userInfo = new JsonObject();
        userInfo.add("user", userJson(account));
        userInfo.add("stats", stats);
        detail.addProperty("statusCode", 0);
        detail.add("userInfo", userInfo);
        return detail.toString();
    }

    private synchronized String videoDetail(String videoId) {
        JsonObject detail = new JsonObject();
        Video video = videos.get(videoId);
        if (video == null) {
            detail.addProperty("statusCode", 10204);
            detail.addProperty("statusMsg", "item doesn't exist");
            return detail.toString();
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", video.id);
        item.addProperty("create_time", String.valueOf(video.createTime));
        JsonObject videoJson = new JsonObject();
        videoJson.addProperty("cover", base + "cover/" + video.id + ".png");
        item.add("video", videoJson);
        JsonObject stats = new JsonObject();
        stats.addProperty("diggCount", video.likes.size());
        stats.addProperty("commentCount", video.comments.size());
        stats.addProperty("playCount", video.plays);
        stats.addProperty("shareCount", video.shares);
        stats.addProperty("collectCount", 0);
        item.add("stats", stats);
        Account account = accounts.get(video.uniqueId);
        if (account != null) {
            item.add("author", userJson(account));
        }
        JsonObject itemInfo = new JsonObject();
        itemInfo.add("itemStruct", item);
        detail.addProperty("statusCode", 0);
        detail.add("itemInfo", itemInfo);
        return detail.toString();
    }

    private static String page(String key, String json) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>TikTok</title></head><body>"
                + "<script id=\"__UNIVERSAL_DATA_FOR_REHYDRATION__\" type=\"application/json\">"
                + "{\"__DEFAULT_SCOPE__\":{\"webapp.app-context\":{},\"" + key + "\":" + json + ",\"webapp.a-b\":{}}}"
                + "</script></body></html>";
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + path);
        String body = read(exchange.getRequestBody());
        String html = "text/html; charset=utf-8";
        String json = "application/json; charset=utf-8";
        // Every path under cover/ or avatar/ gets the same 1x1 PNG, whether or not such a video or
        // account exists, unlike the platform, which serves each video's or account's own image.
        if (path.startsWith("/cover/") || path.startsWith("/avatar/")) {
            send(exchange, 200, "image/png", PNG);
        } else if (path.equals("/api/user/posts")) {
            List<Video> list;
            JsonObject answer = new JsonObject();
            String uniqueId = form(body).get("unique_id");
            synchronized (this) {
                if (uniqueId == null || !accounts.containsKey(uniqueId)) {
                    answer.addProperty("code", -1);
                    answer.addProperty("msg", "user not exist");
                } else {
                    list = videosOf(uniqueId);
                    JsonArray array = new JsonArray();
                    for (Video video : list) {
                        array.add(postWeb(video, true));
                    }
                    JsonObject data = new JsonObject();
                    data.add("videos", array);
                    answer.addProperty("code", 0);
                    answer.addProperty("msg", "success");
                    answer.add("data", data);
                }
            }
            send(exchange, 200, json, answer.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/api/")) {
            String url = form(body).get("url");
            Matcher matcher = VIDEO.matcher(url == null ? "" : url);
            JsonObject answer = new JsonObject();
            synchronized (this) {
                Video video = matcher.find() ? videos.get(matcher.group(2)) : null;
                if (video == null) {
                    answer.addProperty("code", -1);
                    answer.addProperty("msg", "item doesn't exist");
                } else {
                    answer.addProperty("code", 0);
                    answer.addProperty("msg", "success");
                    answer.add("data", postWeb(video, true));
                }
            }
            send(exchange, 200, json, answer.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            Matcher matcher = VIDEO.matcher(path);
            if (matcher.find()) {
                send(exchange, 200, html, page("webapp.video-detail", videoDetail(matcher.group(2))).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/@")) {
                String uniqueId = path.substring(2).replaceAll("/+$", "");
                send(exchange, 200, html, page("webapp.user-detail", userDetail(uniqueId)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, html, "<html><body>not found</body></html>".getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
