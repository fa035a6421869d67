package testing;

import app.api.captcha.MediaPlatformApi;

import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.data.model.BlogReleaseEntity;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** A creator's works, submitted through the app's own publishing request and reviewed by the stand-in. */
public final class CreatorWorks {
    private CreatorWorks() {
    }

    /** Submits a work (on a topic, or null) through the app's publishing request and, when pass is given, ends its review; returns its id. */
    public static String publishWork(BackendServer server, String title, String topic, Boolean pass) throws Exception {
        MediaPlatformApi api = MediaPlatformApi.getInstance(RuntimeEnvironment.getApplication());
        BlogReleaseEntity work = new BlogReleaseEntity();
        work.title = title;
        work.topicIds = topic;
        work.videoUrl = server.baseUrl() + "/media/" + title + ".mp4";
        work.thumbnail = server.baseUrl() + "/media/blue.png";
        work.duration = "15";
        AtomicReference<String> reply = new AtomicReference<>();
        api.createVideo(work, reply::set);
        AppTestSupport.waitUntil("work submitted", () -> reply.get() != null);
        reply.set(null);
        api.searchContents("10", 1, 20, title, null, false, reply::set);
        AppTestSupport.waitUntil("work listed", () -> reply.get() != null);
        String id = JSON.parseObject(reply.get()).getJSONObject("data").getJSONArray("contents").getJSONObject(0).getString("post_id");
        if (pass != null) {
            server.review(id, pass, pass ? null : "画面不清晰");
        }
        return id;
    }
}
