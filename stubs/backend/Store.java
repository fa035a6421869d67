/*
 * Stand-in for the app's backend server: its in-memory data. Loads seed.json (channels, posts,
 * creators, topics, activities, medals, levels, tasks, rewards, notices, votes, ads), keeps the
 * accounts, sessions, comments, likes, follows, points and uploads made while it runs, and turns
 * them into the JSON shapes the app's models read.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final String ANONYMOUS = "anonymous";

    /** A signed-in account, or the guest behind one anonymous token. */
    static final class Account {
        String id;
        String tel;
        String pwd;                                   // the app's password hash, registered on first set
        JSONObject info = new JSONObject();           // alias, avatar, sign, mp_status, ...
        Map<String, String> thirds = new HashMap<>(); // third type -> openid
        Set<String> likes = new HashSet<>(), collects = new HashSet<>(), commentStars = new HashSet<>(),
                follows = new HashSet<>(), reports = new HashSet<>(), signDays = new HashSet<>(),
                doneTasks = new HashSet<>(), notified = new HashSet<>();
        Map<String, String> votes = new HashMap<>();
        Map<String, Integer> acts = new HashMap<>();  // "all|action" and "<day>|action" counters
        Map<String, Integer> rewardState = new HashMap<>();
        Map<String, Long> medalTime = new HashMap<>();  // medal id -> when it was earned
        JSONArray pointsLog = new JSONArray(), walletLog = new JSONArray(), copyright = new JSONArray();
        JSONObject labels;
        List<String> sectionOrder;
        int integral, growth;
        double balance;
        String wornMedal, bankName = "", cardNumber = "";

        boolean guest() { return ANONYMOUS.equals(id); }
        String mpId() { return guest() ? null : "mp_" + id; }
    }

    final String base;
    final JSONObject seed;
    final SecureRandom random = new SecureRandom();
    final Map<String, Account> accounts = new LinkedHashMap<>();  // by user id
    final Map<String, Account> sessions = new HashMap<>();        // by token
    final Map<String, String> smsCodes = new HashMap<>();         // phone -> last issued code
    final Map<String, Integer> captchas = new HashMap<>();        // captcha id -> answer
    final Map<String, JSONObject> pendingThird = new HashMap<>(); // openid -> third profile / rebind
    final Map<String, JSONObject> posts = new LinkedHashMap<>();
    final Map<String, JSONObject> creators = new LinkedHashMap<>();
    final Map<String, JSONObject> topics = new LinkedHashMap<>();
    final Map<String, JSONObject> activities = new LinkedHashMap<>();
    final Map<String, JSONObject> votes = new LinkedHashMap<>();
    final List<JSONObject> comments = new ArrayList<>();
    final List<JSONObject> messages = new ArrayList<>();
    final Map<String, Integer> likeDelta = new HashMap<>(), collectDelta = new HashMap<>(),
            starDelta = new HashMap<>(), fanDelta = new HashMap<>(), shares = new HashMap<>(),
            searches = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    int nextId = 3000, nextOrder = 100;

    static final class Upload {
        long length;
        String name, type;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
    }

    Store(String base) {
        this.base = base;
        seed = JSON.parseObject(readSeed().replace("{base}", base));
        for (Object o : seed.getJSONArray("creators")) put(creators, "mp_user_id", (JSONObject) o);
        for (Object o : seed.getJSONArray("topics")) put(topics, "topic_id", (JSONObject) o);
        for (Object o : seed.getJSONArray("activities")) put(activities, "post_id", (JSONObject) o);
        for (Object o : seed.getJSONArray("votes")) put(votes, "id", (JSONObject) o);
        for (Object o : seed.getJSONArray("messages")) messages.add((JSONObject) o);
        int order = 1;
        for (Object o : seed.getJSONArray("posts")) {
            JSONObject p = (JSONObject) o;
            p.put("status", 14);
            p.put("order", String.valueOf(order++));
            String id = p.getString("post_id");
            posts.put(id, p);
            // new works and comments are numbered after the seeded posts
            if (id.matches("\\d+")) nextId = Math.max(nextId, Integer.parseInt(id) + 1);
        }
        for (Object w : seed.getJSONArray("hot_words")) searches.put((String) w, 1);
    }

    private static void put(Map<String, JSONObject> map, String key, JSONObject o) {
        map.put(o.getString(key), o);
    }

    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not on the class path (/backend/seed.json)", e);
        }
    }

    // ---- accounts and sessions ----

    String newToken(Account a) {
        String token = hex(16);
        sessions.put(token, a);
        return token;
    }

    String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    Account accountByTel(String tel, boolean create) {
        for (Account a : accounts.values()) if (tel.equals(a.tel)) return a;
        if (!create) return null;
        Account a = new Account();
        a.id = String.valueOf(10000 + accounts.size() + 1);
        while (accounts.containsKey(a.id)) a.id = a.id + "1";
        a.tel = tel;
        a.info.putAll(seed.getJSONObject("new_account"));
        a.info.put("alias", a.info.getString("alias") + tel.substring(Math.max(0, tel.length() - 4)));
        for (Object o : seed.getJSONArray("rewards")) {
            JSONObject r = (JSONObject) o;
            a.rewardState.put(r.getString("id"), 0);
            // the prize notice among the account's notifications, linking to the reward list
            messages.add(Routes.obj("type", 4, "owner", a.id,
                    "system_article_title", "恭喜你在「" + r.getString("activity_alias") + "」中获得" + r.getString("reward_name"),
                    "system_article_thumb", r.getString("reward_logo"), "notice_type", 7, "notice_time", now()));
        }
        accounts.put(a.id, a);
        JSONObject mp = new JSONObject();
        mp.put("mp_user_id", a.mpId());
        mp.put("mp_type", 1);
        mp.put("owner", a.id);
        creators.put(a.mpId(), mp);
        return a;
    }

    void dropAccount(Account a) {
        accounts.remove(a.id);
        sessions.values().removeIf(x -> x == a);
        creators.remove(a.mpId());
        posts.values().removeIf(p -> a.mpId().equals(p.getString("mp_user_id")));
    }

    String code(String phone) {
        String c = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, c);
        return c;
    }

    /** Checks and uses up the SMS code issued to a phone. */
    boolean checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    JSONObject user(Account a, String token) {
        return user(a, token, false);
    }

    /** The UserInfo of an account; with notice, an unconfirmed reward not yet announced comes as the prize notice. */
    JSONObject user(Account a, String token, boolean notice) {
        JSONObject o = new JSONObject();
        o.put("user_id", a.id);
        o.put("token", token);
        if (a.guest()) {
            o.put("alias", "游客");
            return o;
        }
        o.putAll(a.info);
        o.put("tel", a.tel.length() >= 7 ? a.tel.substring(0, 3) + "****" + a.tel.substring(a.tel.length() - 4) : a.tel);
        o.put("mp_user_id", a.mpId());
        o.put("fans_num", fans(a.mpId()));
        o.put("followers_num", a.follows.size());
        o.put("collect_num", a.collects.size());
        o.put("stars_num", a.likes.size());
        o.put("comment_count", count(comments, c -> a.id.equals(c.getString("owner_user_id"))));
        o.put("contents_num", works(a).size());
        o.put("integral", a.integral);
        o.put("invite_code", a.id);
        o.put("invite_link", base + "/davmu/invite?code=" + a.id);
        o.put("degree_info", degree(a.growth));
        for (Object r : notice ? seed.getJSONArray("rewards") : new JSONArray()) {
            JSONObject rw = (JSONObject) r;
            if (rewardState(a, rw) == 0 && a.notified.add(rw.getString("id"))) {
                JSONObject n = new JSONObject();
                n.put("post_id", rw.getString("id"));
                n.put("title", rw.getString("title"));
                n.put("description", rw.getString("reward_name"));
                n.put("notice_type", "reward");
                o.put("notice", n);
                break;
            }
        }
        return o;
    }

    // ---- points, growth, tasks ----

    /** The clock in Unix seconds, the unit of every time the server keeps and sends (the app reads seconds). */
    static long now() { return System.currentTimeMillis() / 1000; }
    static String day(long t) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t * 1000)); }
    static String today() { return day(now()); }
    static String time(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t * 1000)); }

    void points(Account a, String name, int integral, int growth) {
        a.integral += integral;
        a.growth += growth;
        JSONObject log = new JSONObject();
        log.put("name", name);
        log.put("num", integral);
        log.put("created_at", time(now()));
        a.pointsLog.add(0, log);
    }

    /** Counts one action of the user and pays out the tasks it completes. */
    void act(Account a, String action) {
        if (a == null || a.guest()) return;
        a.acts.merge("all|" + action, 1, Integer::sum);
        a.acts.merge(today() + "|" + action, 1, Integer::sum);
        for (String kind : new String[]{"daily", "new_user"}) {
            for (Object o : seed.getJSONObject("tasks").getJSONArray(kind)) {
                JSONObject t = (JSONObject) o;
                String key = ("daily".equals(kind) ? today() : "new") + "|" + t.getString("action");
                if (action.equals(t.getString("action")) && taskValue(a, kind, t) >= t.getIntValue("target_value")
                        && a.doneTasks.add(key)) {
                    points(a, t.getString("name"), t.getIntValue("reward_integral"), t.getIntValue("reward_growth"));
                }
            }
        }
    }

    int taskValue(Account a, String kind, JSONObject t) {
        String act = t.getString("counts") != null ? t.getString("counts") : t.getString("action");  // degree tasks count another act
        Integer v = a.acts.get(("daily".equals(kind) ? today() : "all") + "|" + act);
        return v == null ? 0 : v;
    }

    JSONArray tasks(Account a, String kind) {
        JSONArray out = new JSONArray();
        for (Object o : seed.getJSONObject("tasks").getJSONArray(kind)) {
            JSONObject t = ((JSONObject) o).clone();
            int target = t.getIntValue("target_value");
            int v = Math.min(taskValue(a, kind, t), target);
            t.put("current_value", v);
            t.put("value", v);
            t.put("complete_times", v >= target ? 1 : 0);
            t.put("reward_times", 1);
            t.put("finished", v >= target);
            t.put("state", v >= target ? 1 : 0);
            t.put("period", "daily".equals(kind) ? "day" : "once");
            t.put("logo", base + "/media/blue.png");
            t.put("pic", base + "/media/blue.png");
            out.add(t);
        }
        return out;
    }

    JSONObject taskInfo(Account a) {
        JSONObject o = new JSONObject();
        o.put("daily_tasks", tasks(a, "daily"));
        o.put("new_user_tasks", tasks(a, "new_user"));
        return o;
    }

    int degreeIndex(int growth) {
        JSONArray ds = seed.getJSONArray("degrees");
        int idx = 0;
        for (int i = 0; i < ds.size(); i++) if (growth >= ds.getJSONObject(i).getIntValue("value")) idx = i;
        return idx;
    }

    JSONObject degree(int growth) {
        JSONObject d = seed.getJSONArray("degrees").getJSONObject(degreeIndex(growth)).clone();
        d.put("upgrade", 0);
        return d;
    }

    /** Consecutive days signed, counting back from today (or yesterday when today isn't signed yet). */
    int lastDays(Account a) {
        long t = now();
        if (!a.signDays.contains(day(t))) t -= 86400L;
        int n = 0;
        while (a.signDays.contains(day(t))) {
            n++;
            t -= 86400L;
        }
        return n;
    }

    JSONObject signInfo(Account a) {
        JSONArray settings = seed.getJSONArray("sign_settings");
        JSONObject o = new JSONObject();
        int last = lastDays(a);
        o.put("checked", a.signDays.contains(today()));
        o.put("last_days", last == 0 ? 0 : (last - 1) % settings.size() + 1);
        o.put("integral", a.integral);
        JSONArray idx = new JSONArray();
        for (int i = 0; i < o.getIntValue("last_days"); i++) idx.add(i);
        o.put("indexes", idx);
        o.put("settings", settings);
        return o;
    }

    // ---- medals and rewards ----

    int medalValue(Account a, JSONObject m) {
        if ("sign_in".equals(m.getString("task_action"))) return a.signDays.size();
        Integer v = a.acts.get("all|" + m.getString("task_action"));
        return v == null ? 0 : v;
    }

    JSONObject medal(Account a, JSONObject m) {
        JSONObject o = m.clone();
        int v = medalValue(a, m);
        boolean owner = v >= m.getIntValue("task_target_value");
        if (owner) a.medalTime.putIfAbsent(m.getString("medal_id"), now());
        Long t = a.medalTime.get(m.getString("medal_id"));
        String c = m.getString("color");
        o.remove("color");
        o.put("bright_logo", base + "/media/" + c + ".png");
        o.put("dark_logo", base + "/media/grey.png");
        o.put("logo", owner ? o.getString("bright_logo") : o.getString("dark_logo"));
        o.put("current_value", v);
        o.put("is_owner", owner);
        o.put("is_wear", owner && m.getString("medal_id").equals(a.wornMedal));
        o.put("owner_time", t == null ? 0 : t);
        o.put("owner_time_str", t == null ? "" : day(t));
        return o;
    }

    int rewardState(Account a, JSONObject r) {
        Integer s = a.rewardState.get(r.getString("id"));
        if (s == null) return -1;
        if (s == 0 && r.getLongValue("reward_cutoff_time") < now()) return 3;
        return s;
    }

    JSONObject reward(Account a, JSONObject r) {
        JSONObject o = r.clone();
        o.put("state", rewardState(a, r));
        o.put("create_time", r.getLongValue("reward_cutoff_time") - 30L * 86400L);
        o.put("create_time_str", day(o.getLongValue("create_time")));
        o.put("reward_cutoff_time_str", day(r.getLongValue("reward_cutoff_time")));
        o.put("bank_name", a.bankName);
        o.put("card_number", a.cardNumber);
        return o;
    }

    // ---- content ----

    int fans(String mpId) {
        JSONObject c = creators.get(mpId);
        return (c == null ? 0 : c.getIntValue("fans")) + fanDelta.getOrDefault(mpId, 0);
    }

    static <T> int count(List<T> list, java.util.function.Predicate<T> p) {
        int n = 0;
        for (T t : list) if (p.test(t)) n++;
        return n;
    }

    List<JSONObject> works(Account a) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : posts.values()) if (a.mpId().equals(p.getString("mp_user_id"))) out.add(p);
        return out;
    }

    List<JSONObject> published(java.util.function.Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : posts.values()) if (p.getIntValue("status") == 14 && filter.test(p)) out.add(p);
        // newest first; of two published in the same second, the later submitted
        out.sort(Comparator.comparingLong((JSONObject p) -> p.getLongValue("publish_at"))
                .thenComparingLong(p -> Long.parseLong(p.getString("order"))).reversed());
        return out;
    }

    /** Whether a work is in the copyright repository: seeded so, or registered by its author and not taken back. */
    boolean copyrightListed(JSONObject p) {
        if (p.getBooleanValue("copyright")) return true;
        for (Account a : accounts.values()) {
            for (Object r : a.copyright) {
                JSONObject rec = (JSONObject) r;
                if (p.getString("post_id").equals(rec.getString("post_id")) && rec.getIntValue("status") == 1) return true;
            }
        }
        return false;
    }

    int likes(JSONObject p) { return p.getIntValue("like_count") + likeDelta.getOrDefault(p.getString("post_id"), 0); }

    int commentCount(String postId) { return count(comments, c -> postId.equals(c.getString("media_id"))); }

    JSONObject creator(String mpId, Account v) {
        JSONObject c = creators.get(mpId);
        if (c == null) return null;
        JSONObject o = c.clone();
        Account owner = accounts.get(c.getString("owner"));
        if (owner != null) {
            o.put("mp_name", owner.info.getString("alias"));
            o.put("mp_logo", owner.info.getString("avatar"));
            o.put("mp_introduce", owner.info.getString("sign"));
            o.put("mp_remark", owner.info.getString("sign"));
        }
        o.remove("owner");
        o.put("alias", o.getString("mp_name"));
        o.put("fans", fans(mpId));
        o.put("fans_count", fans(mpId));
        o.put("is_follow", v != null && v.follows.contains(mpId));
        int views = 0;
        for (JSONObject p : posts.values()) if (mpId.equals(p.getString("mp_user_id"))) views += p.getIntValue("read_count");
        o.put("view_count", views);
        o.put("home_page_access_count", views);
        return o;
    }

    JSONObject topicRef(String topicId) {
        JSONObject t = topics.get(topicId);
        if (t == null) return null;
        JSONObject o = new JSONObject();
        o.put("topic_id", topicId);
        o.put("topic_name", t.getString("alias"));
        o.put("alias", t.getString("alias"));
        return o;
    }

    /** One post as the app's list models read it (NewsItemEntity and BlogWorksEntity keys). */
    JSONObject item(JSONObject p, Account v) {
        JSONObject o = p.clone();
        String id = p.getString("post_id");
        o.remove("video");
        o.remove("content");
        o.remove("banner");
        o.remove("copyright");
        o.remove("gid");
        o.put("id", id);
        o.put("group_id", p.getString("gid"));
        o.put("publish_at_str", time(p.getLongValue("publish_at")));
        o.put("op_time_str", time(p.getLongValue("publish_at")));
        o.put("like_count", likes(p));
        o.put("comment_count", commentCount(id));
        o.put("view_count", p.getIntValue("read_count"));
        o.put("count", p.getIntValue("read_count"));
        o.put("share_count", shares.getOrDefault(id, 0));
        o.put("collect_count", collectDelta.getOrDefault(id, 0));
        o.put("is_liked", v != null && v.likes.contains(id));
        o.put("is_collect", v != null && v.collects.contains(id));
        o.put("is_collection", v != null && v.collects.contains(id));
        o.put("enable_comment", true);
        o.put("enable_like", true);
        o.put("share_link", base + "/davmu/share/" + id);
        o.put("style", style(p.getString("thumb")));
        boolean card = "mp".equals(p.getString("content_type"));  // a creator's card: its row is the creator
        if (p.getBooleanValue("mp") || card) {
            JSONObject c = creator(p.getString("mp_user_id"), v);
            if (c != null) {
                o.put("alias", c.getString("mp_name"));
                o.put("author", c.getString("mp_name"));
                o.put("avatar", c.getString("mp_logo"));
                o.put("source_alias", c.getString("mp_name"));
                o.put("source_avatar", c.getString("mp_logo"));
                o.put("mp_type", c.getIntValue("mp_type"));
                o.put("is_follow", c.getBooleanValue("is_follow"));
                if (card) {
                    o.put("mp", true);
                    o.put("like_count", c.getIntValue("fans"));  // the card's row shows like_count as the fans
                }
            }
        } else {
            o.put("source_alias", p.getString("author") == null ? "本台" : p.getString("author"));
            o.put("source_avatar", base + "/media/logo.png");
        }
        if (p.getString("topic_id") != null) {
            JSONObject t = topicRef(p.getString("topic_id"));
            o.put("topic", t);
            o.put("cid", p.getString("topic_id"));
            o.put("c_alias", t == null ? null : t.getString("alias"));
        }
        String video = p.getString("video");
        if (video != null) {
            long d = p.getLongValue("duration");
            String ds = String.format("%02d:%02d", d / 60, d % 60);
            boolean vertical = "svideo".equals(p.getString("content_type"));
            o.put("duration_str", ds);
            JSONObject pl = new JSONObject();
            pl.put("url", video);
            pl.put("real_url", video);
            pl.put("thumb", p.getString("thumb"));
            pl.put("duration", d);
            pl.put("duration_str", ds);
            o.put("payload", pl);
            o.put("video_width", vertical ? 720 : 1280);
            o.put("video_height", vertical ? 1280 : 720);
            JSONObject url = new JSONObject();
            url.put("resolution", "720p");
            url.put("width", o.getIntValue("video_width"));
            url.put("height", o.getIntValue("video_height"));
            JSONObject attr = new JSONObject();
            attr.put("duration", d);
            attr.put("frame_rate", 25);
            attr.put("code_type", "h264");
            attr.put("origin_video_url", video);
            attr.put("resolution", "720p");
            attr.put("resolution_str", "高清");
            attr.put("is_vertical", vertical ? 1 : 0);
            attr.put("urls", new JSONArray(java.util.Collections.<Object>singletonList(url)));
            o.put("attribute", attr);
        }
        // A list item (content_type ending in _list) carries the posts grouped under its id.
        if (String.valueOf(p.getString("content_type")).endsWith("_list")) {
            o.put("extra", Routes.obj("posts", items(published(x -> id.equals(x.getString("gid"))), v), "banners", new JSONObject(), "tops", new JSONObject()));
        }
        // An mp_activity post places the activity of its id in a channel: the item is that activity.
        JSONObject act = "mp_activity".equals(p.getString("content_type")) ? activities.get(id) : null;
        if (act != null) o.putAll(activity(act, v));
        return o;
    }

    JSONObject style(String thumb) {
        JSONObject s = new JSONObject();
        JSONArray data = new JSONArray();
        if (thumb != null) {
            JSONObject t = new JSONObject();
            t.put("thumb", thumb);
            data.add(t);
        }
        s.put("data", data);
        s.put("model", "1");
        return s;
    }

    JSONArray items(List<JSONObject> list, Account v) {
        JSONArray out = new JSONArray();
        for (JSONObject p : list) out.add(item(p, v));
        return out;
    }

    JSONObject topic(JSONObject t, Account v) {
        JSONObject o = t.clone();
        String id = t.getString("topic_id");
        List<JSONObject> ws = published(p -> id.equals(p.getString("topic_id")));
        int reads = 0, likes = 0;
        Set<String> users = new HashSet<>();
        for (JSONObject p : ws) {
            reads += p.getIntValue("read_count");
            likes += likes(p);
            users.add(p.getString("mp_user_id"));
        }
        JSONObject act = activities.get(t.getString("activity_id"));
        o.put("id", id);
        o.put("slug", id);
        o.put("count", ws.size());
        o.put("read_count", reads);
        o.put("like_count", likes);
        o.put("user_count", users.size());
        o.put("activity_alias", act == null ? null : act.getString("alias"));
        o.put("state", t.getIntValue("publish_enable") == 1 ? 1 : 2);
        o.put("style", style(t.getString("thumb")));
        return o;
    }

    JSONObject activity(JSONObject a, Account v) {
        JSONObject o = a.clone();
        List<JSONObject> ws = activityWorks(a);
        Set<String> users = new HashSet<>();
        JSONArray avatars = new JSONArray();
        for (JSONObject p : ws) {
            if (users.add(p.getString("mp_user_id")) && avatars.size() < 5) {
                JSONObject c = creator(p.getString("mp_user_id"), v);
                if (c != null) avatars.add(c.getString("mp_logo"));
            }
        }
        long now = now();
        o.remove("topics");
        o.remove("degrees");
        o.put("content_type", "mp_activity");
        o.put("content_count", ws.size());
        o.put("user_count", users.size());
        o.put("user_avatar", avatars);
        o.put("cutoff_day", Math.max(0, (a.getLongValue("end_time") - now) / 86400L));
        o.put("start_day", Math.max(0, (a.getLongValue("start_time") - now) / 86400L));
        o.put("state", now < a.getLongValue("start_time") ? 0 : now > a.getLongValue("end_time") ? 2 : 1);
        o.put("share_link", base + "/davmu/activity/" + a.getString("post_id"));
        o.put("content_link", base + "/davmu/activity/" + a.getString("post_id"));
        o.put("style", style(a.getString("thumb")));
        o.put("show_contribute_btn", o.getIntValue("state") == 1);
        return o;
    }

    List<JSONObject> activityWorks(JSONObject a) {
        JSONArray ts = a.getJSONArray("topics");
        return published(p -> ts.contains(p.getString("topic_id")));
    }

    JSONObject comment(JSONObject c, Account v) {
        JSONObject o = c.clone();
        String gid = c.getString("gid");
        o.put("star_count", starDelta.getOrDefault(gid, 0));
        o.put("star", v != null && v.commentStars.contains(gid));
        o.put("reply_count", count(comments, x -> gid.equals(x.getString("root_id"))));
        o.put("created_at_str", time(c.getLongValue("created_at")));
        Account owner = accounts.get(c.getString("owner_user_id"));
        if (owner != null) {
            o.put("alias", owner.info.getString("alias"));
            o.put("avatar", owner.info.getString("avatar"));
        }
        return o;
    }
}
