/*
 * Stand-in for the app's backend server: the API routes, grouped by area (accounts, system,
 * content, comments and reactions, creators and topics, creation center, task center, search,
 * messages, wallet, votes, copyright). Each answers with the {code, message, data} envelope from
 * the request and the in-memory Store.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import backend.BackendServer.Req;
import backend.BackendServer.Resp;
import backend.Store.Account;

import static backend.BackendServer.err;
import static backend.BackendServer.ok;

final class Routes {
    private Routes() {
    }

    static Resp route(Store s, Req q) throws Exception {
        Resp r = account(s, q);
        if (r == null) r = system(s, q);
        if (r == null) r = content(s, q);
        if (r == null) r = reactions(s, q);
        if (r == null) r = creators(s, q);
        if (r == null) r = center(s, q);
        if (r == null) r = tasks(s, q);
        if (r == null) r = other(s, q);
        return r;
    }

    /** Null when a signed-in (not anonymous) user made the request, else the error to send. */
    static Resp member(Req q) {
        return q.user == null || q.user.guest() ? err(-1, "请先登录") : null;
    }

    static <T> List<T> page(List<T> list, Req q) {
        int index = Math.max(1, q.i("pageindex", q.i("page", 1)));
        int size = Math.max(1, q.i("pagesize", q.i("per_page", 20)));
        int from = Math.min(list.size(), (index - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    // ---- accounts ----

    static Resp account(Store s, Req q) throws Exception {
        if (q.on("POST", "/peony/v1/auth")) return auth(s, q);
        if (q.on("GET", "/peony/v1/captcha")) {
            int a = 1 + s.random.nextInt(9), b = 1 + s.random.nextInt(9);
            String id = s.hex(8);
            s.captchas.put(id, a + b);
            String img = Base64.getEncoder().encodeToString(BackendServer.textImage(a + "+" + b + "=?"));
            return ok(obj("id", id, "img", img));
        }
        if (q.on("POST", "/peony/v1/vcode")) {
            Integer answer = q.s("id") == null ? null : s.captchas.remove(q.s("id"));
            if (answer == null || q.s("value") == null || !String.valueOf(answer).equals(q.s("value").trim())) {
                return err(20002, "图形验证码错误");
            }
            String tel = null;
            if (q.s("signature") != null) tel = phoneOf(s, q.s("signature"));
            else if (q.s("uid") != null && s.accounts.containsKey(q.s("uid"))) tel = s.accounts.get(q.s("uid")).tel;
            if (tel == null) return err(10007, "手机号无效");
            String code = s.code(tel);
            BackendServer.log("SMS code for " + tel + ": " + code);
            return ok(null, "验证码已发送");
        }
        if (q.on("GET", "/peony/v1/account/{}")) {
            if (q.user == null) return err(402, "登录已失效，请重新登录");
            if (!q.user.id.equals(q.args[0])) return err(20001, "用户数据错误");
            return ok(s.user(q.user, q.token, true));
        }
        if (q.on("PUT", "/peony/v1/account/{}")) {
            Resp m = member(q);
            if (m != null) return m;
            if (!q.user.id.equals(q.args[0])) return err(20001, "用户数据错误");
            boolean changed = false;
            for (String k : new String[]{"alias", "avatar", "sign"}) {
                if (q.s(k) != null) {
                    q.user.info.put(k, q.s(k));
                    changed = true;
                }
            }
            if (!changed) return err(10007, "没有要修改的内容");
            s.act(q.user, "complete_info");
            return ok(obj("message", "修改成功", "review_enable", false), "修改成功");
        }
        if (q.on("POST", "/peony/v1/account/logout")) {
            if (q.user == null) return err(402, "登录已失效，请重新登录");
            s.sessions.remove(q.token);
            return ok(null, "已退出登录");
        }
        if (q.on("POST", "/peony/v1/account/password/find")) {
            String tel = q.s("tel");
            if (tel == null && q.s("uid") != null && s.accounts.containsKey(q.s("uid"))) tel = s.accounts.get(q.s("uid")).tel;
            if (tel == null || q.s("new_password") == null) return err(10007, "参数错误");
            if (!q.p.getString("new_password").equals(q.p.getString("verify_password"))) return err(20013, "两次密码不一致");
            if (!s.checkCode(tel, q.s("verify_code"))) return err(20002, "验证码错误");
            s.accountByTel(tel, true).pwd = q.s("new_password");
            return ok("密码设置成功", "密码设置成功");
        }
        if (q.on("POST", "/peony/v1/account/cancel")) {
            Resp m = member(q);
            if (m != null) return m;
            if (!s.checkCode(q.user.tel, q.s("code"))) return err(20002, "验证码错误");
            if (q.user.pwd != null && !q.user.pwd.equals(q.s("password"))) return err(20008, "密码错误");
            s.dropAccount(q.user);
            return ok(null, "帐号已注销");
        }
        if (q.on("POST", "/peony/v1/account/third/login")) {
            String third = q.s("third"), openid = q.s("userid");
            if (third == null || openid == null) return err(10007, "参数错误");
            for (Account a : s.accounts.values()) if (openid.equals(a.thirds.get(third))) return signIn(s, a, "登录成功");
            s.pendingThird.put(third + "|" + openid, obj("nickname", q.s("nickname"), "photo", q.s("photo")));
            return err(20018, "请绑定手机号");
        }
        if (q.on("POST", "/peony/v1/account/third/bind")) {
            String tel = q.s("tel"), third = q.s("third"), openid = q.s("code"), key = third + "|" + openid;
            if (tel == null || third == null || openid == null) return err(10007, "参数错误");
            JSONObject pending = s.pendingThird.get(key);
            if (q.i("type", 0) == 2) {
                if (pending == null || !tel.equals(pending.getString("confirm_tel"))) return err(10007, "请先验证手机号");
            } else {
                if (!s.checkCode(tel, q.s("verify_code"))) return err(20002, "验证码错误");
                Account bound = s.accountByTel(tel, false);
                if (bound != null && bound.thirds.containsKey(third) && !openid.equals(bound.thirds.get(third))) {
                    if (pending == null) pending = new JSONObject();
                    pending.put("confirm_tel", tel);
                    s.pendingThird.put(key, pending);
                    return err(20037, "该手机号已绑定其他帐号");
                }
            }
            boolean fresh = s.accountByTel(tel, false) == null;
            Account a = s.accountByTel(tel, true);
            if (fresh && pending != null) {
                if (pending.getString("nickname") != null) a.info.put("alias", pending.getString("nickname"));
                if (pending.getString("photo") != null) a.info.put("avatar", pending.getString("photo"));
            }
            for (Account o : s.accounts.values()) if (openid.equals(o.thirds.get(third))) o.thirds.remove(third);
            a.thirds.put(third, openid);
            s.pendingThird.remove(key);
            s.act(a, "bind_wechat");
            return signIn(s, a, "绑定成功");
        }
        return null;
    }

    static Resp auth(Store s, Req q) {
        String account = q.s("account");
        if (account != null && q.s("password") != null) {
            Account a = s.accountByTel(account, false);
            if (a == null || a.pwd == null) return err(20008, "帐号未设置密码，请用验证码登录");
            if (!a.pwd.equals(q.s("password"))) return err(20008, "密码错误");
            return signIn(s, a, "登录成功");
        }
        if (account != null && q.s("verify_code") != null) {
            if (!s.checkCode(account, q.s("verify_code"))) return err(20002, "验证码错误");
            return signIn(s, s.accountByTel(account, true), "登录成功");
        }
        if (q.s("login_token") != null) return err(-1, "一键登录不可用，请用验证码登录");
        if (q.s("regist_id") != null && q.user != null) {
            q.user.info.put("jpush_id", q.s("regist_id"));
            return ok(s.user(q.user, q.token));
        }
        Account guest = new Account();
        guest.id = Store.ANONYMOUS;
        return ok(s.user(guest, s.newToken(guest)));
    }

    static Resp signIn(Store s, Account a, String message) {
        return ok(s.user(a, s.newToken(a)), message);
    }

    /** The phone inside the vcode signature: AES/CBC over {"tel","timestamp","nonce"}, Base64 with line breaks. */
    static String phoneOf(Store s, String signature) {
        try {
            JSONObject k = s.seed.getJSONObject("vcode_aes");
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k.getString("key").getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(k.getString("iv").getBytes(StandardCharsets.UTF_8)));
            byte[] plain = c.doFinal(Base64.getMimeDecoder().decode(signature.replaceAll("\\s", "")));
            return JSON.parseObject(new String(plain, StandardCharsets.UTF_8)).getString("tel");
        } catch (Exception e) {
            return null;
        }
    }

    // ---- system ----

    static Resp system(Store s, Req q) throws Exception {
        JSONObject seed = s.seed;
        if (q.on("GET", "/peony/v1/system/person")) return ok(seed.getJSONObject("agreement"));
        if (q.on("GET", "/peony/v1/system/loginsetting")) return ok(seed.getJSONObject("login_setting"));
        if (q.on("GET", "/peony/v1/system/version")) {
            JSONObject v = seed.getJSONObject("version").clone();
            String name = "app-" + v.getString("version_name");
            v.put("platform", "android");
            v.put("update", v.getIntValue("version_code") > q.i("version", 0));  // the app sends its version code
            v.put("url", s.base + "/media/" + name + ".apk");
            v.put("md5", BackendServer.md5(BackendServer.apk(name)));
            return ok(v);
        }
        if (q.on("GET", "/peony/v1/group")) {
            List<Object> groups = new ArrayList<>(seed.getJSONArray("groups"));
            if (q.user != null && q.user.sectionOrder != null) {
                List<String> order = q.user.sectionOrder;
                groups.sort(Comparator.comparingInt(g -> {
                    int i = order.indexOf(((JSONObject) g).getString("id"));
                    return i < 0 ? Integer.MAX_VALUE : i;
                }));
            }
            return ok(obj("groups", groups, "app_info", seed.getJSONObject("app_info")));
        }
        if (q.on("GET", "/peony/v1/label")) {
            JSONObject saved = q.user == null ? null : q.user.labels;
            JSONObject out = new JSONObject();
            for (String[] k : new String[][]{{"interests", "intersts"}, {"introduces", "introduces"}}) {
                JSONArray list = new JSONArray();
                for (Object label : seed.getJSONObject("labels").getJSONArray(k[0])) {
                    boolean sel = saved != null && saved.getJSONArray(k[1]) != null && saved.getJSONArray(k[1]).contains(label);
                    list.add(obj("label", label, "select", sel));
                }
                out.put(k[0], list);
            }
            return ok(out);
        }
        if (q.on("POST", "/peony/v1/label")) {
            if (q.user != null) q.user.labels = q.p;
            return ok(null);
        }
        if (q.on("POST", "/peony/v1/section/sort")) {
            if (q.user != null && q.p.getJSONArray("sections") != null) {
                q.user.sectionOrder = q.p.getJSONArray("sections").toJavaList(String.class);
            }
            return ok(null);
        }
        if (q.on("GET", "/peony/v1/ad")) {
            JSONObject ad = seed.getJSONObject("start_ad").clone();
            ad.put("request_url", s.base + "/peony/v1/ad/track/" + ad.getString("ad_id"));
            ad.put("image_url", new JSONArray(java.util.Collections.<Object>singletonList(obj("url", ad.getString("show_url")))));
            return ok(ad);
        }
        if (q.on("GET", "/peony/v1/ad/track/{}")) {
            s.shares.merge("ad|" + q.args[0], 1, Integer::sum);
            return ok(null);
        }
        if (q.on("GET", "/peony/v1/ad/system")) {
            int type = q.i("ad_type", 0);
            JSONObject out = obj("list", new JSONArray(), "slide", new JSONArray(), "menu", new JSONArray(),
                    "detail", new JSONArray(), "video", new JSONArray());
            for (Object o : seed.getJSONArray("posters")) {
                JSONObject p = ((JSONObject) o).clone();
                if (p.getIntValue("ad_type") != type) continue;
                if (type == 1 && !String.valueOf(q.s("menu_id")).equals(p.getString("menu_id"))) continue;
                String slot = (String) p.remove("slot");
                p.remove("ad_type");
                p.remove("menu_id");
                p.put("creative_id", p.getString("poster_id"));
                p.put("request_url", s.base + "/peony/v1/ad/track/" + p.getString("poster_id"));
                p.put("thumbs", new JSONArray(java.util.Collections.<Object>singletonList(obj("url", p.getString("url")))));
                p.put("thumb_bottom", obj("url", p.getString("url")));
                if (type == 3) p.put("video", obj("url", s.base + "/media/" + p.getString("poster_id") + ".mp4"));
                p.put("show_ad", 1);
                p.put("model", 1);
                p.put("style", 1);
                out.getJSONArray(slot).add(p);
            }
            return ok(out);
        }
        return null;
    }

    // ---- content lists and details ----

    static Resp content(Store s, Req q) {
        if (q.on("GET", "/*/v1/content")) {
            String gid = q.s("gid"), catalog = q.s("catalog_id");
            JSONObject menu = menu(s, gid);
            boolean copyright = menu != null && "copyright".equals(menu.getString("type"));
            List<JSONObject> all = s.published(p -> {
                if (copyright) return s.copyrightListed(p);  // the copyright channel lists the repository's works
                if (gid != null && gid.equals(p.getString("gid")) && catalog == null) return true;
                JSONObject c = s.creators.get(p.getString("mp_user_id"));
                String cat = c == null ? null : c.getString("catalog_id");
                return p.getBooleanValue("mp") && cat != null && (cat.equals(gid) || cat.equals(catalog));
            });
            boolean first = q.i("pageindex", 1) <= 1;
            List<JSONObject> banners = new ArrayList<>(), tops = new ArrayList<>();
            for (JSONObject p : all) {
                if (p.getBooleanValue("banner")) banners.add(p);
                if (p.getBooleanValue("top")) tops.add(p);
            }
            JSONArray mps = new JSONArray();
            if (first && menu != null && menu.getBooleanValue("mp") && !copyright) {
                // a sub-menu (catalog) of the creators' channel lists that catalog's creators
                for (String id : s.creators.keySet()) if (s.creators.get(id).getString("owner") == null
                        && (catalog == null || catalog.equals(s.creators.get(id).getString("catalog_id")))) mps.add(creatorWithWorks(s, id, q.user));
            }
            List<JSONObject> pg = page(all, q);
            JSONObject ads = first && gid != null ? s.seed.getJSONObject("menu_ads").getJSONObject(gid) : null;
            return ok(obj("count", catalog != null ? mps.size() : all.size(), "posts_count", pg.size(),
                    "popup_ad", ads == null ? null : ads.getJSONObject("popup_ad"), "big_popup_ad", ads == null ? null : ads.getJSONObject("big_popup_ad"),
                    "title", menu == null ? null : menu.getString("name"), "brief", null,
                    "posts", s.items(pg, q.user),
                    "banners", obj("show", first && !banners.isEmpty(), "posts", first ? s.items(banners, q.user) : new JSONArray()),
                    "tops", obj("posts", first ? s.items(tops, q.user) : new JSONArray()),
                    "style", s.style(null), "mps", mps));
        }
        if (q.on("GET", "/*/v1/content/{}")) {
            JSONObject p = s.posts.get(q.args[1]);
            boolean mine = p != null && q.user != null && !q.user.guest() && q.user.mpId().equals(p.getString("mp_user_id"));
            if (p == null || p.getIntValue("status") != 14 && !mine) return err(-1, "内容不存在或已下线");
            p.put("read_count", p.getIntValue("read_count") + 1);
            JSONObject d = s.item(p, q.user);
            d.put("content", p.getString("content"));
            if (d.getString("content_link") == null) d.put("content_link", s.base + "/davmu/article/" + p.getString("post_id"));
            d.put("source_desc", d.getString("source_alias"));
            d.put("source_type", p.getBooleanValue("mp") ? "mp" : "cms");
            d.put("statement", true);
            String gid = p.getString("gid"), id = p.getString("post_id");
            List<JSONObject> hot = s.published(x -> !id.equals(x.getString("post_id")) && x.getBooleanValue("mp") == p.getBooleanValue("mp"));
            hot.sort(Comparator.comparingInt((JSONObject x) -> x.getIntValue("read_count")).reversed());
            d.put("hot_contents", s.items(hot.subList(0, Math.min(3, hot.size())), q.user));
            List<JSONObject> rel = s.published(x -> !id.equals(x.getString("post_id")) && gid != null && gid.equals(x.getString("gid")));
            d.put("relations", s.items(rel.subList(0, Math.min(3, rel.size())), q.user));
            List<JSONObject> more = s.published(x -> !id.equals(x.getString("post_id")) && !x.getBooleanValue("mp"));
            d.put("more_news", s.items(more.subList(0, Math.min(3, more.size())), q.user));
            return ok(d);
        }
        if (q.on("GET", "/guzzle/v1/stats/{}")) {
            JSONObject p = s.posts.get(q.args[0]);
            if (p == null) return err(-1, "内容不存在");
            p.put("read_count", p.getIntValue("read_count") + 1);
            return ok(null);
        }
        return null;
    }

    static JSONObject menu(Store s, String id) {
        for (Object o : s.seed.getJSONArray("groups")) {
            JSONObject g = (JSONObject) o;
            if (g.getString("id").equals(id)) return g;
            JSONArray sub = g.getJSONArray("category_list");
            if (sub != null) for (Object c : sub) if (((JSONObject) c).getString("id").equals(id)) return g;
        }
        return null;
    }

    // ---- comments, likes, collections, reports, shares, posters ----

    static Resp reactions(Store s, Req q) {
        if (q.on("GET", "/*/v1/comment/{}") || q.on("GET", "/*/v1/comment/{}/{}")) {
            String cid = q.args[1], parent = q.args.length > 2 ? q.args[2] : null;
            List<JSONObject> list = new ArrayList<>();
            for (int i = s.comments.size() - 1; i >= 0; i--) {
                JSONObject c = s.comments.get(i);
                if (cid.equals(c.getString("media_id")) && java.util.Objects.equals(parent, c.getString("root_id"))) list.add(c);
            }
            return comments(s, q, list, s.commentCount(cid), false);
        }
        if (q.on("POST", "/*/v1/comment/{}")) {
            Resp m = member(q);
            if (m != null) return m;
            JSONObject p = s.posts.get(q.args[1]);
            if (p == null) return err(-1, "内容不存在");
            if (q.s("content") == null || q.s("content").trim().isEmpty()) return err(10007, "评论内容不能为空");
            JSONObject parent = null;
            if (q.s("parent_id") != null) {
                for (JSONObject c : s.comments) if (c.getString("gid").equals(q.s("parent_id"))) parent = c;
                if (parent == null) return err(-1, "回复的评论不存在");
            }
            JSONObject c = obj("gid", "c" + (s.nextId++), "owner_user_id", q.user.id,
                    "target_user_id", parent == null ? null : parent.getString("owner_user_id"),
                    "alias", q.user.info.getString("alias"), "avatar", q.user.info.getString("avatar"),
                    "parent_id", parent == null ? null : parent.getString("gid"), "comment_type", q.i("comment_type", 0),
                    "root_id", parent == null ? null : parent.getString("root_id") != null ? parent.getString("root_id") : parent.getString("gid"),
                    "media_id", p.getString("post_id"), "content", q.s("content").trim(), "state", 1,
                    "is_hot", false, "reply_alias", parent == null ? null : parent.getString("alias"),
                    "created_at", Store.now(), "content_type", p.getString("content_type"), "mp", q.guzzle());
            s.comments.add(c);
            s.act(q.user, "comment");
            return ok(s.comment(c, q.user), "评论成功");
        }
        if (q.on("POST", "/*/v1/star")) {
            Resp m = member(q);
            if (m != null) return m;
            boolean add = q.i("star", 1) == 1;
            if (q.i("type", 1) == 2) {
                String gid = q.s("comment_id");
                if (gid == null || Store.count(s.comments, c -> gid.equals(c.getString("gid"))) == 0) return err(-1, "评论不存在");
                if (add ? q.user.commentStars.add(gid) : q.user.commentStars.remove(gid)) s.starDelta.merge(gid, add ? 1 : -1, Integer::sum);
                return ok(obj("star", add, "star_count", s.starDelta.getOrDefault(gid, 0)), add ? "点赞成功" : "已取消点赞");
            }
            JSONObject p = s.posts.get(q.s("media_id"));
            if (p == null) return err(-1, "内容不存在");
            String id = p.getString("post_id");
            if (add ? q.user.likes.add(id) : q.user.likes.remove(id)) {
                s.likeDelta.merge(id, add ? 1 : -1, Integer::sum);
                if (add) s.act(q.user, "praise");
            }
            return ok(obj("is_liked", add, "like_count", s.likes(p)), add ? "点赞成功" : "已取消点赞");
        }
        if (q.on("POST", "/*/v1/collection/{}")) {
            Resp m = member(q);
            if (m != null) return m;
            String id = q.s("cid") != null ? q.s("cid") : q.args[1];
            if (!s.posts.containsKey(id)) return err(-1, "内容不存在");
            boolean add = !"del".equals(q.s("type"));
            if (add ? q.user.collects.add(id) : q.user.collects.remove(id)) {
                s.collectDelta.merge(id, add ? 1 : -1, Integer::sum);
                if (add) s.act(q.user, "collect");
            }
            return ok(obj("is_collect", add), add ? "收藏成功" : "已取消收藏");
        }
        if (q.on("POST", "/*/v1/system/report")) {
            if (q.user == null) return err(-1, "请先登录");
            if (q.s("report_id") == null) return err(10007, "参数错误");
            if (!q.user.reports.add(q.i("report_type", 1) + "|" + q.s("report_id"))) return err(50005, "已举报");
            return ok(null, "举报成功");
        }
        if (q.on("POST", "/*/v1/share")) {
            if (q.s("id") == null) return err(10007, "参数错误");
            s.shares.merge(q.s("id"), 1, Integer::sum);
            s.act(q.user, "share");
            return ok(null, "分享成功");
        }
        if (q.on("POST", "/*/v1/poster")) {
            if (q.s("post_id") == null || !s.posts.containsKey(q.s("post_id"))) return err(-1, "内容不存在");
            return ok(s.base + "/media/poster-" + q.s("post_id") + ".png");
        }
        if (q.on("GET", "/guzzle/v2/creation_center/content/comments")) {
            Resp m = member(q);
            if (m != null) return m;
            List<String> mine = new ArrayList<>();
            for (JSONObject p : s.works(q.user)) mine.add(p.getString("post_id"));
            List<JSONObject> list = new ArrayList<>();
            for (int i = s.comments.size() - 1; i >= 0; i--) {
                if (mine.contains(s.comments.get(i).getString("media_id"))) list.add(s.comments.get(i));
            }
            return comments(s, q, list, list.size(), true);
        }
        return null;
    }

    /** A page of comments; withWork: each row also shows the commenter's creator profile and the commented work's picture. */
    static Resp comments(Store s, Req q, List<JSONObject> list, int total, boolean withWork) {
        JSONArray out = new JSONArray();
        for (JSONObject c : page(list, q)) {
            JSONObject o = s.comment(c, q.user);
            if (withWork) {
                Account owner = s.accounts.get(c.getString("owner_user_id"));
                o.put("user", owner == null ? null : s.creator(owner.mpId(), q.user));
                o.put("style", s.style(s.posts.get(c.getString("media_id")).getString("thumb")));
            }
            out.add(o);
        }
        return ok(obj("count", list.size(), "total", total, "comments", out));
    }

    // ---- creators, my works, publishing, topics ----

    /** A creator as the creators' lists read it: with its newest published works (up to three) under posts. */
    static JSONObject creatorWithWorks(Store s, String id, Account v) {
        JSONObject c = s.creator(id, v);
        List<JSONObject> ws = s.published(p -> p.getBooleanValue("mp") && id.equals(p.getString("mp_user_id")));
        c.put("posts", s.items(ws.subList(0, Math.min(3, ws.size())), v));
        return c;
    }

    static Resp creators(Store s, Req q) {
        if (q.on("GET", "/guzzle/v1/mp")) {
            int type = q.i("type", 2);
            List<String> ids = new ArrayList<>();
            for (String id : s.creators.keySet()) {
                JSONObject c = s.creators.get(id);
                boolean followed = q.user != null && q.user.follows.contains(id);
                boolean mine = q.user != null && id.equals(q.user.mpId());
                if (type == 1 ? followed : !mine && (type != 3 || q.s("catalog") == null || q.s("catalog").equals(c.getString("catalog_id")))
                        && (c.getString("owner") == null || !s.published(p -> p.getBooleanValue("mp") && id.equals(p.getString("mp_user_id"))).isEmpty())) {
                    ids.add(id);
                }
            }
            if (type != 1) ids.sort(Comparator.comparingInt((String id) -> s.fans(id)).reversed());
            JSONArray out = new JSONArray();
            for (String id : page(ids, q)) out.add(creatorWithWorks(s, id, q.user));
            return ok(obj("follow_mps", out, "count", ids.size()));
        }
        if (q.on("GET", "/guzzle/v1/mp/catalog")) return ok(obj("catalogs", page(s.seed.getJSONArray("catalogs"), q)));
        if (q.on("GET", "/guzzle/v1/mp/categorys")) {
            JSONArray all = s.seed.getJSONArray("categories");
            return ok(obj("categories", page(all, q), "count", all.size()));
        }
        if (q.on("GET", "/guzzle/v1/mp/info/{}")) {
            String id = q.args[0];
            JSONObject c = s.creator(id, q.user);
            if (c == null) return err(-1, "创作者不存在");
            List<JSONObject> ws = s.published(p -> p.getBooleanValue("mp") && id.equals(p.getString("mp_user_id")));
            int stars = 0;
            for (JSONObject p : ws) stars += s.likes(p);
            Account owner = s.accounts.get(s.creators.get(id).getString("owner"));
            return ok(obj("id", id, "name", c.getString("mp_name"), "avatar", c.getString("mp_logo"),
                    "introduce", c.getString("mp_introduce"), "remark", c.getString("mp_remark"),
                    "share_link", s.base + "/davmu/mp/" + id, "type", c.getIntValue("mp_type"), "mp_type", c.getIntValue("mp_type"),
                    "is_follow", c.getBooleanValue("is_follow"), "is_upgrade", false, "fans", s.fans(id), "stars", stars,
                    "content_count", ws.size(), "contents", s.items(page(ws, q), q.user),
                    "mp_degree", s.degree(owner == null ? 0 : owner.growth)));
        }
        if (q.on("POST", "/guzzle/v1/mp/follow/{}")) {
            Resp m = member(q);
            if (m != null) return m;
            String id = q.args[0];
            if (!s.creators.containsKey(id)) return err(-1, "创作者不存在");
            if (id.equals(q.user.mpId())) return err(-1, "不能关注自己");
            if (q.i("type", 0) == 0) {
                if (!q.user.follows.add(id)) return err(20029, "已关注");
                s.fanDelta.merge(id, 1, Integer::sum);
                s.act(q.user, "focus");
                return ok(null, "关注成功");
            }
            if (q.user.follows.remove(id)) s.fanDelta.merge(id, -1, Integer::sum);
            return ok(null, "已取消关注");
        }
        if (q.on("GET", "/guzzle/v1/mp/content")) {
            Resp m = member(q);
            if (m != null) return m;
            Account a = q.user;
            int status = q.i("status", 0);
            String kw = q.s("keyword");
            List<JSONObject> ws = new ArrayList<>();
            for (JSONObject p : s.works(a)) {
                if ((status == 0 || p.getIntValue("status") == status) && (kw == null || p.getString("title").contains(kw))) ws.add(p);
            }
            String order = q.s("order") == null ? "submit_time" : q.s("order");
            Comparator<JSONObject> cmp = Comparator.comparingLong((JSONObject p) -> sortValue(s, p, order))
                    .thenComparingLong(p -> Long.parseLong(p.getString("order")));  // ties (times are in seconds) by submission
            ws.sort("true".equals(q.s("asc")) ? cmp : cmp.reversed());
            JSONObject c = s.creator(a.mpId(), a);
            int stars = 0;
            for (JSONObject p : s.works(a)) stars += s.likes(p);
            return ok(obj("mp_user_id", a.mpId(), "mp_name", c.getString("mp_name"), "mp_logo", c.getString("mp_logo"),
                    "mp_remark", c.getString("mp_remark"), "mp_introduce", c.getString("mp_introduce"),
                    "mp_user_name", a.info.getString("alias"), "mp_type", c.getIntValue("mp_type"),
                    "share_link", s.base + "/davmu/mp/" + a.mpId(), "follow_count", a.follows.size(),
                    "follower_count", s.fans(a.mpId()), "star_count", stars, "integral", a.integral,
                    "upgrade_status", 0, "is_upgrade", false, "content_count", ws.size(),
                    "contents", s.items(page(ws, q), a), "mp_degree", s.degree(a.growth)));
        }
        if (q.on("POST", "/guzzle/v1/mp/content/delete")) {
            Resp m = member(q);
            if (m != null) return m;
            JSONObject p = mine(s, q, q.s("post_id"));
            if (p == null) return err(10008, "作品不存在");
            s.posts.remove(p.getString("post_id"));
            s.comments.removeIf(c -> p.getString("post_id").equals(c.getString("media_id")));
            return ok("删除成功", "删除成功");
        }
        if (q.on("POST", "/guzzle/v1/popupresult/cancel/{}")) {
            Resp m = member(q);
            if (m != null) return m;
            JSONObject p = mine(s, q, q.args[0]);
            if (p == null) return err(-1, "作品不存在");
            p.put("popup_result", 0);
            return ok(null);
        }
        if (q.on("POST", "/guzzle/v1/video/create")) {
            Resp m = member(q);
            if (m != null) return m;
            if (q.user.info.getIntValue("mp_status") != 3) return err(20026, "尚未通过创作者认证，暂不能发布");
            if (q.s("title") == null || q.s("object_key") == null) return err(10007, "标题和视频不能为空");
            String topic = q.s("topic_id") == null ? null : q.s("topic_id").split(",")[0];
            if (topic != null && !topicOpen(s, topic)) return err(-1, "该话题已停止投稿");
            JSONObject p = q.s("post_id") == null ? null : mine(s, q, q.s("post_id"));
            if (q.s("post_id") != null && p == null) return err(-1, "作品不存在");
            if (p == null) {
                p = obj("post_id", String.valueOf(s.nextId++), "gid", "m4", "mp", true, "mp_user_id", q.user.mpId(),
                        "content_type", "svideo", "read_count", 0, "like_count", 0);
                s.posts.put(p.getString("post_id"), p);
            }
            long now = Store.now();
            p.put("title", q.s("title"));
            // a work keeps the description it was sent with, an empty one too
            p.put("brief", q.p.getString("contents") == null ? "" : q.p.getString("contents"));
            p.put("thumb", q.s("thumbnail"));
            p.put("video", q.s("object_key"));
            p.put("duration", (long) parse(q.s("duration")));
            p.put("topic_id", topic);
            p.put("category_id", q.s("category_id"));
            p.put("origin", "true".equals(q.s("origin")));
            p.put("orientation", q.s("orientation"));
            p.put("scale", q.s("scale"));
            p.put("publish_at", now);
            p.put("submit_time", now);
            p.put("order", String.valueOf(s.nextOrder++));
            p.put("status", 10);
            s.act(q.user, "pub_svideo");
            if (s.seed.getBooleanValue("auto_review")) review(s, p.getString("post_id"), true, null);
            return ok("提交成功，等待审核", "提交成功，等待审核");
        }
        if (q.on("POST", "/guzzle/v1/video/update")) {
            Resp m = member(q);
            if (m != null) return m;
            JSONObject p = mine(s, q, q.s("post_id"));
            if (p == null) return err(-1, "作品不存在");
            if (q.s("title") != null) p.put("title", q.s("title"));
            if (q.s("contents") != null) p.put("brief", q.s("contents"));
            if (q.s("thumbnail") != null) p.put("thumb", q.s("thumbnail"));
            p.put("modify_info", obj("status", 1, "reason", ""));
            p.put("popup_result", 1);
            return ok("修改成功", "修改成功");
        }
        if (q.on("POST", "/guzzle/v1/video/create/check")) {
            Resp m = member(q);
            if (m != null) return m;
            if (q.user.info.getIntValue("mp_status") != 3) return err(20026, "尚未通过创作者认证，暂不能发布");
            return topicOpen(s, q.s("topic_id")) ? ok(null, "可以投稿") : err(-1, "该话题已停止投稿");
        }
        if (q.on("GET", "/guzzle/v1/mp/topics")) {
            String act = q.s("activity_id"), kw = q.s("keyword");
            boolean top = "true".equals(q.s("top"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject t : s.topics.values()) {
                if ((act == null || act.equals(t.getString("activity_id"))) && (!top || t.getBooleanValue("top"))
                        && (kw == null || t.getString("alias").contains(kw))) list.add(s.topic(t, q.user));
            }
            return ok(obj("topics", page(list, q), "count", list.size()));
        }
        if (q.on("GET", "/guzzle/v1/mp/followlist")) return followList(s, q);
        return null;
    }

    static long sortValue(Store s, JSONObject p, String order) {
        switch (order) {
            case "view_count": return p.getIntValue("read_count");
            case "comment_count": return s.commentCount(p.getString("post_id"));
            case "star_count": return s.likes(p);
            case "share_count": return s.shares.getOrDefault(p.getString("post_id"), 0);
            default: return p.getLongValue("submit_time") > 0 ? p.getLongValue("submit_time") : p.getLongValue("publish_at");
        }
    }

    static double parse(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JSONObject mine(Store s, Req q, String postId) {
        JSONObject p = postId == null ? null : s.posts.get(postId);
        return p != null && q.user.mpId().equals(p.getString("mp_user_id")) ? p : null;
    }

    static boolean topicOpen(Store s, String topicId) {
        JSONObject t = topicId == null ? null : s.topics.get(topicId);
        if (t == null || t.getIntValue("publish_enable") != 1) return false;
        JSONObject a = s.activities.get(t.getString("activity_id"));
        return a == null || a.getLongValue("end_time") > Store.now();
    }

    /** Ends a work's review; the author gets a message. */
    static boolean review(Store s, String postId, boolean pass, String reason) {
        JSONObject p = s.posts.get(postId);
        if (p == null) return false;
        p.put("status", pass ? 14 : 13);
        p.put("reason", pass ? null : reason);
        if (pass) p.put("publish_at", Store.now());
        JSONObject c = s.creators.get(p.getString("mp_user_id"));
        if (c != null && c.getString("owner") != null) {
            s.messages.add(obj("type", 4, "owner", c.getString("owner"),
                    "system_article_title", (pass ? "作品已通过审核：" : "作品未通过审核：") + p.getString("title"),
                    "system_article_thumb", p.getString("thumb"), "notice_type", 4,
                    "notice_time", Store.now(), "content_link", s.base + "/davmu/share/" + postId));
        }
        return true;
    }

    static Resp followList(Store s, Req q) {
        String cid = q.s("cid");
        int type = q.i("type", -1);
        if (cid != null) {
            JSONObject t = s.topics.get(cid);
            if (t == null) return BackendServer.envelope(-1, "话题不存在", "话题不存在");
            List<JSONObject> ws = s.published(p -> cid.equals(p.getString("topic_id")));
            if (q.i("c_type", 0) == 1) ws.sort(Comparator.comparingInt((JSONObject p) -> s.likes(p)).reversed());
            List<JSONObject> pg = page(ws, q);
            JSONObject tv = s.topic(t, q.user);
            int index = Math.max(1, q.i("pageindex", 1)), size = Math.max(1, q.i("pagesize", 20));
            return ok(obj("contents", obj("name", t.getString("alias"), "brief", t.getString("brief"),
                    "share_link", s.base + "/davmu/topic/" + cid, "count", ws.size(), "read_count", tv.getIntValue("read_count"),
                    "user_count", tv.getIntValue("user_count"), "end_page", index * size >= ws.size(),
                    "style", tv.getJSONObject("style"), "data", s.items(pg, q.user))));
        }
        if (type == 2) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject t : s.topics.values()) list.add(s.topic(t, q.user));
            return ok(obj("topics", page(list, q), "count", list.size()));
        }
        List<JSONObject> ws = s.published(p -> p.getBooleanValue("mp")
                && (type != 1 || q.user != null && q.user.follows.contains(p.getString("mp_user_id"))));
        ws.sort(Comparator.comparingLong((JSONObject p) -> Long.parseLong(p.getString("order"))).reversed());
        String last = q.s("last_id");
        if (last != null && last.matches("\\d+")) ws.removeIf(p -> Long.parseLong(p.getString("order")) >= Long.parseLong(last));
        int size = Math.max(1, q.i("pagesize", 10));
        List<JSONObject> pg = new ArrayList<>(ws.subList(0, Math.min(size, ws.size())));
        return ok(obj("contents", obj("name", null, "count", ws.size(), "end_page", ws.size() <= size, "data", s.items(pg, q.user))));
    }

    // ---- creation center: home, activities, rewards, medals, levels, notices ----

    static Resp center(Store s, Req q) {
        String cc = "/guzzle/v2/creation_center";
        if (!q.path.startsWith(cc) && !q.path.startsWith("/peony/v2/creation_center")) return null;
        // the activities and an activity's own page are open to guests too, as the home feed shows them to all
        boolean allActivities = q.i("type", 0) == 0;
        boolean open = q.path.startsWith(cc + "/activity/") || q.on("GET", cc + "/activity") && allActivities;
        Resp m = open ? null : member(q);
        if (m != null) return m;
        Account a = q.user;
        if (q.on("GET", "/peony/v2/creation_center/home")) {
            JSONObject c = s.creator(a.mpId(), a);
            double income = 0;
            for (Object o : s.seed.getJSONArray("rewards")) {
                int st = s.rewardState(a, (JSONObject) o);
                if (st == 1 || st == 2) income += ((JSONObject) o).getDoubleValue("coin");
            }
            JSONObject info = obj("mp_user_id", a.mpId(), "name", c.getString("mp_name"), "avatar", c.getString("mp_logo"),
                    "introduce", c.getString("mp_introduce"), "alias", c.getString("mp_name"), "mp_type", c.getIntValue("mp_type"),
                    "content_count", s.works(a).size(), "content_count_alias", "作品数", "fans_count", s.fans(a.mpId()),
                    "view_count", c.getIntValue("view_count"), "home_page_access_count", c.getIntValue("view_count"),
                    "select_count", 0, "select_count_alias", "精选数", "activity_income", income, "activity_income_alias", "活动收益");
            JSONArray modules = new JSONArray();
            String[] colours = {"red", "blue", "green", "orange", "purple", "teal"};
            JSONArray ms = s.seed.getJSONArray("modules");
            for (int i = 0; i < ms.size(); i++) {
                JSONObject mod = ms.getJSONObject(i).clone();
                mod.put("logo", s.base + "/media/" + colours[i % colours.length] + ".png");
                modules.add(mod);
            }
            JSONObject medal = null;
            for (Object o : s.seed.getJSONArray("medals")) {
                if (((JSONObject) o).getString("medal_id").equals(a.wornMedal)) medal = s.medal(a, (JSONObject) o);
            }
            List<JSONObject> acts = new ArrayList<>();
            for (JSONObject act : s.activities.values()) acts.add(s.activity(act, a));
            return ok(obj("mp_info", info, "mp_degree", s.degree(a.growth), "medal", medal, "modules", modules,
                    "notices", notices(s, 3), "posts", acts));
        }
        if (q.on("GET", cc + "/activity")) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject act : s.activities.values()) {
                // type 0 lists all activities; another type only those the member joined
                if (allActivities || Store.count(s.activityWorks(act), p -> a.mpId().equals(p.getString("mp_user_id"))) > 0
                        || Store.count(s.works(a), p -> act.getJSONArray("topics").contains(p.getString("topic_id"))) > 0) list.add(s.activity(act, a));
            }
            return ok(obj("count", list.size(), "share_link", s.base + "/davmu/activity", "tasks", page(list, q)));
        }
        if (q.on("GET", cc + "/activity/{}") || q.on("GET", cc + "/activity/{}/contents")) {
            JSONObject act = s.activities.get(q.args[0]);
            if (act == null) return err(30013, "活动已删除");
            if (q.path.endsWith("/contents")) {
                List<JSONObject> ws = s.activityWorks(act);
                return ok(obj("content_count", ws.size(), "contents", s.items(page(ws, q), a)));
            }
            JSONObject d = s.activity(act, a);
            JSONArray topics = new JSONArray(), degrees = new JSONArray();
            for (Object t : act.getJSONArray("topics")) if (s.topics.containsKey(t)) topics.add(s.topic(s.topics.get(t), a));
            JSONArray ds = s.seed.getJSONArray("degrees");
            for (int i = 0; i < ds.size(); i++) if (act.getJSONArray("degrees").contains(ds.getJSONObject(i).getIntValue("degree"))) degrees.add(ds.get(i));
            d.put("topics", topics);
            d.put("degrees", degrees);
            d.put("ad_enable", false);
            return ok(d);
        }
        if (q.on("GET", cc + "/reward")) {
            List<JSONObject> list = new ArrayList<>();
            for (Object o : s.seed.getJSONArray("rewards")) if (s.rewardState(a, (JSONObject) o) >= 0) list.add(s.reward(a, (JSONObject) o));
            return ok(obj("count", list.size(), "timestamp", Store.now(), "records", page(list, q)));
        }
        if (q.on("GET", cc + "/reward/{}") || q.on("POST", cc + "/reward/{}/confirm")) {
            JSONObject r = null;
            for (Object o : s.seed.getJSONArray("rewards")) if (((JSONObject) o).getString("id").equals(q.args[0])) r = (JSONObject) o;
            if (r == null || s.rewardState(a, r) < 0) return err(-1, "奖励不存在");
            if ("GET".equals(q.method)) return ok(s.reward(a, r));
            int st = s.rewardState(a, r);
            if (st == 3) return err(-1, "奖励已过期");
            if (st != 0) return err(-1, "奖励已确认");
            a.rewardState.put(r.getString("id"), 1);
            a.balance += r.getDoubleValue("coin");
            // an award (change_type 3) coming in, as the wallet list and record read it
            a.walletLog.add(0, obj("updated_at", Store.time(Store.now()), "user_id", a.id,
                    "bind_id", r.getString("id"), "type", "in", "remark", r.getString("reward_name"), "change_type", 3,
                    "amount", r.getDoubleValue("coin"), "balance", a.balance, "created_at", Store.time(Store.now())));
            return ok(null, "确认成功");
        }
        if (q.on("POST", cc + "/bankcard")) {  // what the H5 bank card page (/davmu/bank) submits
            if (q.s("card_number") == null || q.s("bank_name") == null) return err(10007, "请填写银行卡信息");
            a.bankName = q.s("bank_name");
            a.cardNumber = q.s("card_number");
            return ok(null, "保存成功");
        }
        if (q.on("GET", cc + "/medals")) {
            JSONArray list = new JSONArray();
            int owned = 0;
            for (Object o : s.seed.getJSONArray("medals")) {
                JSONObject md = s.medal(a, (JSONObject) o);
                if (md.getBooleanValue("is_owner")) owned++;
                list.add(md);
            }
            JSONObject c = s.creator(a.mpId(), a);
            return ok(obj("mp_name", c.getString("mp_name"), "mp_logo", c.getString("mp_logo"), "owner_medal_count", owned, "medals", list));
        }
        if (q.on("GET", cc + "/medal/{}") || q.on("POST", cc + "/medal/{}/wear")) {
            JSONObject md = null;
            for (Object o : s.seed.getJSONArray("medals")) if (((JSONObject) o).getString("medal_id").equals(q.args[0])) md = s.medal(a, (JSONObject) o);
            if (md == null) return err(-1, "勋章不存在");
            if ("GET".equals(q.method)) return ok(md);
            if (!md.getBooleanValue("is_owner")) return err(-1, "尚未获得该勋章");
            a.wornMedal = q.args[0];
            return ok(null, "佩戴成功");
        }
        if (q.on("GET", cc + "/degrees")) {
            JSONArray out = new JSONArray(), ds = s.seed.getJSONArray("degrees");
            JSONArray tasks = new JSONArray();
            tasks.addAll(s.tasks(a, "degree"));
            int finished = Store.count(tasks.toJavaList(JSONObject.class), t -> t.getBooleanValue("finished"));
            for (int i = 0; i < ds.size(); i++) {
                JSONObject d = ds.getJSONObject(i);
                out.add(obj("alias", d.getString("alias"), "logo", d.getString("logo"), "theme_color", d.getString("theme_color"),
                        "background_img", d.getString("background_img"), "finish_count", finished, "total_count", tasks.size(),
                        "is_current", i == s.degreeIndex(a.growth), "privileges", d.getJSONArray("privileges"), "tasks", tasks));
            }
            return ok(out);
        }
        if (q.on("GET", cc + "/notices")) {
            JSONArray all = notices(s, Integer.MAX_VALUE);
            return ok(obj("count", all.size(), "timestamp", Store.now(), "notices", page(all, q)));
        }
        return null;
    }

    static JSONArray notices(Store s, int max) {
        JSONArray out = new JSONArray();
        for (Object o : s.seed.getJSONArray("notices")) {
            if (out.size() >= max) break;
            JSONObject n = ((JSONObject) o).clone();
            n.put("content_link", s.base + "/davmu/notice/" + n.getString("post_id"));
            n.put("pub_time_str", Store.time(n.getLongValue("pub_time")));
            out.add(n);
        }
        return out;
    }

    // ---- task center, points, grade ----

    static Resp tasks(Store s, Req q) {
        if (q.on("POST", "/*/v1/taskcenter/read")) {
            if (q.s("post_id") != null && s.posts.containsKey(q.s("post_id"))) s.act(q.user, "view_video");
            return ok(null);
        }
        if (q.on("POST", "/peony/v1/taskcenter/live")) {
            s.act(q.user, "view_live");
            return ok(null);
        }
        if (q.on("POST", "/peony/v1/taskcenter/openpush")) {
            s.act(q.user, "open_push");
            return ok(null);
        }
        if (!q.path.startsWith("/peony/v1/taskcenter") && !q.path.equals("/peony/v1/mydegree")) return null;
        Resp m = member(q);
        if (m != null) return m;
        Account a = q.user;
        if (q.on("GET", "/peony/v1/taskcenter")) {
            JSONArray fresh = s.tasks(a, "new_user");
            boolean open = Store.count(fresh.toJavaList(JSONObject.class), t -> !t.getBooleanValue("finished")) > 0;
            return ok(obj("background", s.seed.getString("integral_background"), "integral", a.integral,
                    "show_daily", true, "show_new_user", open, "show_sign_in", true,
                    "sign_in_info", s.signInfo(a), "task_info", s.taskInfo(a)));
        }
        if (q.on("POST", "/peony/v1/taskcenter/signin")) {
            if (!a.signDays.add(Store.today())) return err(-1, "今日已签到");
            JSONArray settings = s.seed.getJSONArray("sign_settings");
            JSONObject set = settings.getJSONObject((s.lastDays(a) - 1) % settings.size());
            s.points(a, "签到", set.getIntValue("integral"), set.getIntValue("growth"));
            return ok(s.signInfo(a), "签到成功");
        }
        if (q.on("GET", "/peony/v1/taskcenter/integral")) {
            return ok(obj("integral", a.integral, "expire_integral", 0, "date", Store.today().substring(0, 4) + "-12-31",
                    "background", s.seed.getString("integral_background")));
        }
        if (q.on("GET", "/peony/v1/taskcenter/integrallog")) {
            return ok(obj("count", a.pointsLog.size(), "logs", page(a.pointsLog, q)));
        }
        if (q.on("GET", "/peony/v1/mydegree")) {
            JSONArray ds = s.seed.getJSONArray("degrees");
            int idx = s.degreeIndex(a.growth);
            boolean top = idx == ds.size() - 1;
            return ok(obj("growth", a.growth, "current_index", idx,
                    "next_growth", top ? a.growth : ds.getJSONObject(idx + 1).getIntValue("value"),
                    "background", ds.getJSONObject(idx).getString("background_img"), "popup_upgrade", false, "is_top", top,
                    "degrees", ds, "task_info", s.taskInfo(a)));
        }
        return null;
    }

    // ---- search, ranking, messages, live channels, wallet, votes, copyright ----

    static Resp other(Store s, Req q) {
        if (q.on("GET", "/peony/v1/search/hot-words")) {
            List<String> words = new ArrayList<>(s.searches.keySet());
            words.sort(Comparator.comparingInt((String w) -> s.searches.get(w)).reversed());
            return ok(obj("words", words.subList(0, Math.min(10, words.size()))));
        }
        if (q.on("GET", "/*/v1/search")) return search(s, q);
        if (q.on("GET", "/polyv/channel/search")) {
            String k = q.s("k");
            List<Object> list = new ArrayList<>();
            for (Object o : s.seed.getJSONArray("live")) if (k == null || ((JSONObject) o).getString("name").contains(k)) list.add(o);
            return ok(page(list, q));
        }
        if (q.on("GET", "/guzzle/v1/rankinglist")) {
            JSONArray records = new JSONArray();
            int type = q.i("type", 0);
            if (type == 1) {
                List<String> ids = new ArrayList<>(s.creators.keySet());
                ids.sort(Comparator.comparingInt((String id) -> s.fans(id)).reversed());
                for (String id : ids) {
                    JSONObject c = s.creator(id, q.user);
                    records.add(obj("mp_user_id", id, "mp_name", c.getString("mp_name"), "mp_logo", c.getString("mp_logo"),
                            "mp_type", c.getIntValue("mp_type"), "is_follow", c.getBooleanValue("is_follow"), "mp", true,
                            "label", "粉丝 " + s.fans(id), "label_type", 1));
                }
            } else if (type == 2) {
                List<JSONObject> ts = new ArrayList<>();
                for (JSONObject t : s.topics.values()) ts.add(s.topic(t, q.user));
                ts.sort(Comparator.comparingInt((JSONObject t) -> t.getIntValue("read_count")).reversed());
                for (JSONObject t : ts) {
                    records.add(obj("topic_id", t.getString("topic_id"), "alias", t.getString("alias"), "title", t.getString("alias"),
                            "mp", true, "label", "阅读 " + t.getIntValue("read_count"), "label_type", 2));
                }
            } else {
                List<JSONObject> ps = s.published(p -> true);
                ps.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("read_count") + 10 * s.likes(p)).reversed());
                for (JSONObject p : ps) {
                    JSONObject c = s.creator(p.getString("mp_user_id"), q.user);
                    records.add(obj("post_id", p.getString("post_id"), "title", p.getString("title"), "content_type", p.getString("content_type"),
                            "mp", p.getBooleanValue("mp"), "mp_user_id", p.getString("mp_user_id"),
                            "mp_name", c == null ? null : c.getString("mp_name"), "mp_logo", c == null ? null : c.getString("mp_logo"),
                            "label", "热度 " + (p.getIntValue("read_count") + 10 * s.likes(p)), "label_type", 0));
                }
            }
            return ok(obj("count", records.size(), "records", page(records, q)));
        }
        if (q.on("GET", "/guzzle/v1/message")) {
            int type = q.i("type", 5);
            List<JSONObject> list = new ArrayList<>();
            for (int i = s.messages.size() - 1; i >= 0; i--) {
                JSONObject msg = s.messages.get(i);
                String owner = msg.getString("owner");
                if (msg.getIntValue("type") == type && (owner == null || q.user != null && owner.equals(q.user.id))) {
                    JSONObject o = msg.clone();
                    o.remove("owner");
                    o.put("notice_time_str", Store.time(o.getLongValue("notice_time")));
                    if (o.getString("content_link") == null) o.put("content_link", s.base + "/davmu/notice/m" + i);
                    list.add(o);
                }
            }
            return ok(obj("system_notices", obj("count", list.size(), "notices_info", page(list, q))));
        }
        if (q.on("GET", "/teak/wallet/my") || q.on("GET", "/teak/wallet/balance_record")) {
            Resp m = member(q);
            if (m != null) return m;
            if (q.path.endsWith("/my")) return ok(obj("balance", q.user.balance));
            JSONArray all = new JSONArray();
            for (Object o : q.user.walletLog) {
                JSONObject w = (JSONObject) o;
                String day = w.getString("created_at").substring(0, 10);
                if ((q.s("type") == null || q.s("type").equals(w.getString("type")))
                        && (q.s("changeType") == null || q.i("changeType", -1) == w.getIntValue("change_type"))
                        && (q.s("changeStart") == null || day.compareTo(q.s("changeStart")) >= 0)
                        && (q.s("changeEnd") == null || day.compareTo(q.s("changeEnd")) <= 0)) all.add(w);
            }
            int per = Math.max(1, q.i("per_page", 20)), cur = Math.max(1, q.i("page", 1));
            List<Object> pg = page(all, q);
            int from = pg.isEmpty() ? 0 : (cur - 1) * per + 1;
            return BackendServer.json(obj("code", 0, "message", "success", "data", pg,
                    "meta", obj("current_page", cur, "from", from, "last_page", Math.max(1, (all.size() + per - 1) / per),
                            "per_page", per, "to", pg.isEmpty() ? 0 : from + pg.size() - 1, "total", all.size(),
                            "path", s.base + "/teak/wallet/balance_record")));
        }
        if (q.on("GET", "/yucca/open/v1/votes/{}") || q.on("POST", "/yucca/open/v1/votes/{}")) {
            JSONObject v = s.votes.get(q.args[0]);
            if (v == null) return err(-1, "投票不存在");
            if ("POST".equals(q.method)) {
                if (q.user == null) return err(-1, "请先登录");
                if (q.user.votes.containsKey(v.getString("id"))) return err(-1, "已经投过票了");
                JSONObject item = null;
                for (Object o : v.getJSONArray("items")) if (((JSONObject) o).getString("id").equals(q.s("item_id"))) item = (JSONObject) o;
                if (item == null) return err(10007, "选项不存在");
                item.put("vote_count", item.getIntValue("vote_count") + 1);
                q.user.votes.put(v.getString("id"), item.getString("id"));
            }
            return ok(vote(v, q.user));
        }
        if (q.path.startsWith("/guzzle/v2/copyright/")) return copyright(s, q);
        return null;
    }

    static JSONObject vote(JSONObject v, Account user) {
        int total = 0;
        for (Object o : v.getJSONArray("items")) total += ((JSONObject) o).getIntValue("vote_count");
        JSONArray items = new JSONArray();
        for (Object o : v.getJSONArray("items")) {
            JSONObject it = ((JSONObject) o).clone();
            it.put("vote_rate", total == 0 ? 0f : Math.round(1000f * it.getIntValue("vote_count") / total) / 10f);
            items.add(it);
        }
        String choice = user == null ? null : user.votes.get(v.getString("id"));
        return obj("id", v.getString("id"), "title", v.getString("title"), "participate_count", total,
                "had_voted", choice != null, "choice", choice, "items", items);
    }

    static Resp search(Store s, Req q) {
        String kw = q.s("keyword"), type = q.s("content_type");
        boolean g = q.guzzle();
        JSONArray cats = new JSONArray();
        cats.addAll(s.seed.getJSONArray("search_categories"));
        if (kw == null) return ok(obj("category", cats, "result", new JSONArray(), "count", 0, "content_count", 0));
        s.searches.merge(kw, 1, Integer::sum);
        List<JSONObject> posts = s.published(p -> p.getBooleanValue("mp") == g
                && (p.getString("title").contains(kw) || p.getString("brief") != null && p.getString("brief").contains(kw))
                && (type == null || type.equals(p.getString("content_type"))));
        boolean all = type == null;
        List<JSONObject> topics = new ArrayList<>(), acts = new ArrayList<>();
        if (all || "task".equals(type)) for (JSONObject t : s.topics.values()) if (t.getString("alias").contains(kw)) topics.add(s.topic(t, q.user));
        if (all || "activity".equals(type)) for (JSONObject a : s.activities.values()) if (a.getString("alias").contains(kw)) acts.add(s.activity(a, q.user));
        JSONArray mps = new JSONArray();
        if (g && (all || "mp".equals(type))) {
            for (String id : s.creators.keySet()) {
                JSONObject c = s.creator(id, q.user);
                if (c.getString("mp_name") != null && c.getString("mp_name").contains(kw)) mps.add(c);
            }
        }
        JSONArray items = s.items(page(posts, q), q.user);
        return ok(obj("category", cats, "result", g ? new JSONArray() : items, "contents", g ? items : new JSONArray(),
                "tasks", acts, "topics", topics, "follow_mps", mps, "content_count", posts.size(), "count", "task".equals(type) ? topics.size()
                        : "activity".equals(type) ? acts.size() : "mp".equals(type) ? mps.size() : posts.size()));
    }

    static Resp copyright(Store s, Req q) {
        Resp m = member(q);
        if (m != null) return m;
        Account a = q.user;
        if (q.on("GET", "/guzzle/v2/copyright/repo/{}/category")) {
            JSONArray out = new JSONArray();
            for (Object o : s.seed.getJSONArray("copyright_categories")) if (((JSONObject) o).getString("parent_id").equals(q.args[0])) out.add(o);
            return ok(out);
        }
        if (q.on("GET", "/guzzle/v2/copyright/content")) {
            int status = q.i("status", 0);
            List<JSONObject> list = new ArrayList<>();
            for (Object o : a.copyright) {
                JSONObject r = (JSONObject) o;
                JSONObject p = s.posts.get(r.getString("post_id"));
                if (p == null || status != 0 && r.getIntValue("status") != status) continue;
                JSONObject it = s.item(p, a);
                it.putAll(r);
                list.add(it);
            }
            return ok(obj("count", list.size(), "records", page(list, q)));
        }
        JSONArray targets = q.p.getJSONArray("targets");
        if (targets == null) targets = new JSONArray(java.util.Collections.<Object>singletonList(q.p));
        int done = 0;
        for (Object o : targets) {
            JSONObject t = o instanceof JSONObject ? (JSONObject) o : obj("post_id", String.valueOf(o));
            JSONObject p = mine(s, q, t.getString("post_id"));
            if (p == null) continue;
            JSONObject rec = null;
            for (Object r : a.copyright) if (((JSONObject) r).getString("post_id").equals(p.getString("post_id"))) rec = (JSONObject) r;
            if (q.on("POST", "/guzzle/v2/copyright/content/del")) {
                if (rec != null) a.copyright.remove(rec);
            } else if (q.on("POST", "/guzzle/v2/copyright/content/retract")) {
                if (rec != null) rec.put("status", 3);
            } else if (q.on("POST", "/guzzle/v2/copyright/content") || q.on("POST", "/guzzle/v2/copyright/content/resubmit")) {
                if (p.getIntValue("status") != 14) continue;
                if (rec == null) {
                    rec = obj("post_id", p.getString("post_id"));
                    a.copyright.add(rec);
                }
                if (t.getString("title") != null) rec.put("title", t.getString("title"));
                double price = t.getDoubleValue("price");
                rec.put("personal_price", price);
                rec.put("enterprise_price", price);
                rec.put("is_sole", t.getIntValue("is_sole"));
                rec.put("category_id", t.getString("category_id"));
                for (Object c : s.seed.getJSONArray("copyright_categories")) {
                    if (((JSONObject) c).getString("id").equals(t.getString("category_id"))) rec.put("category_info", ((JSONObject) c).getString("alias"));
                }
                rec.put("mp_media_uid", t.getString("media_uid"));
                rec.put("mp_media_type", t.getIntValue("media_type"));
                rec.put("status", 1);
                rec.put("op_time_str", Store.time(Store.now()));
            } else {
                return null;
            }
            done++;
        }
        return done > 0 ? ok(null, "操作成功") : err(10007, "没有可操作的作品");
    }
}
