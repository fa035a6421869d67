/*
 * Exercises the release screen and BlogReleaseService for a signed-in creator against a fresh
 * backend. Each release test first builds CaptureActivity and then BlogReleaseActivity. The
 * service intent the screen starts is captured from the activity's shadow and run by hand through
 * runService, so uploads and create or update calls happen only when the test drives them. Results
 * are read back through works(status), the data object of the creator's content listing for one
 * status. The tests cover refusal when the video SDK is unlicensed, the title length limit, task
 * search typed over while it loads, releasing a new video, and editing and resubmitting a rejected
 * work.
 */
package com.drabetro.client.ui.blog.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.blog.category.ContributeCategoryDialog;
import app.dialog.CommonDialog;
import backend.BackendServer;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.shotvideo.DataType;
import com.drabetro.client.ui.shotvideo.ShortVideoActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.video.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import testing.AppSession;
import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class ReleaseJobTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        AppSession.started(server);
        // Signs in as a creator before any screen is built, so the release screen and the service
        // act for that user.
        AppSession.signIn(server, "13800000006");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the data object, not the whole response, so callers read content_count or contents
     * directly.
     */
    private JSONObject works(int status) throws Exception {
        return AppSession.get(server, "/guzzle/v1/mp/content?status=" + status).getJSONObject("data");
    }

    /** Runs the release service from its own start with the intent the release screen sent. */
    private void runService(Intent intent) throws Exception {
        // create followed by startCommand runs the service's start path once with the captured
        // intent. 0 is the flags and 1 is the start id.
        Robolectric.buildService(BlogReleaseService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void newVideoCompileIsRefusedWithoutLicence() throws Exception {
        // A small file in the cache dir is passed as videoPath, just as a picked video would be.
        File picked = new File(app.getCacheDir(), "picked.mp4");
        Files.write(picked.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The capture screen comes first on the app's way to the release screen and starts the video SDK.
        Robolectric.buildActivity(CaptureActivity.class).setup();
        BlogReleaseActivity release = Robolectric.buildActivity(BlogReleaseActivity.class,
                new Intent(app, BlogReleaseActivity.class).putExtra("videoPath", picked.getPath())).setup().get();
        // The video SDK runs unlicensed and refuses to compile: the app shows its failure tips,
        // and release stays disabled even with a title.
        assertEquals(View.VISIBLE, release.binding.rlFailedTips.getVisibility());
        release.binding.etBlogTitle.setText("我的新作品");
        // Typing a title does not enable release while the failure tips are shown.
        assertFalse(release.binding.tvRelease.isEnabled());

        // The categories come from the server when the category row is tapped.
        release.binding.rlContribute.performClick();
        // The category dialog appears only after the server answers, hence the wait rather than an
        // immediate check.
        AppTestSupport.waitUntil("categories", () -> ShadowDialog.getLatestDialog() instanceof ContributeCategoryDialog);
    }

    /** Text put at the end of a filled title, past the 50-character limit, is cut back to the limit. */
    @Test
    public void titlePastedPastTheLimitIsCutToTheLimit() throws Exception {
        Robolectric.buildActivity(CaptureActivity.class).setup();
        BlogReleaseActivity release = Robolectric.buildActivity(BlogReleaseActivity.class,
                new Intent(app, BlogReleaseActivity.class)).setup().get();
        // This text is 45 characters long, as the next assertion checks.
        release.binding.etBlogTitle.setText("城市的清晨街头巷尾的烟火气息与匆匆行人一同醒来，早点摊前排起长队，地铁站里人潮涌动，车来了");
        assertEquals(45, release.binding.etBlogTitle.length());
        // Inserting 10 characters at offset 45 would make 55, and the field must cut the result
        // back to 50.
        release.binding.etBlogTitle.getText().insert(45, "阳光洒满整条长街两旁");
        assertEquals(50, release.binding.etBlogTitle.length());
    }

    /** A task search typed over while it loads lists only the tasks of the text now in the box. */
    @Test
    public void taskSearchTypedOverListsOnlyTheLatestText() throws Exception {
        Robolectric.buildActivity(CaptureActivity.class).setup();
        BlogReleaseActivity release = Robolectric.buildActivity(BlogReleaseActivity.class,
                new Intent(app, BlogReleaseActivity.class)).setup().get();
        // The more row opens TaskSelectDialog, which the screen keeps in its dialog field. settle
        // lets the dialog show before the field is read.
        release.binding.llSelectMore.performClick();
        AppTestSupport.settle();
        app.task.select.TaskSelectDialog tasks = release.dialog;
        // The second setText replaces the first while its search may still be loading. Only
        // results for the text now in the box may remain in the list.
        tasks.binding.etSearchTask.setText("科");
        tasks.binding.etSearchTask.setText("往");
        // Waits until the task for the newer text appears. The following settle lets any late
        // response for the older text arrive, so that the size check of 1 would catch it.
        AppTestSupport.waitUntil("the search listed", () -> tasks.adapter.getData().stream().anyMatch(t -> "往期话题".equals(t.taskName)));
        AppTestSupport.settle();
        assertEquals(1, tasks.adapter.getData().size());
    }

    @Test
    public void newVideoIsUploadedAndCreatedByTheReleaseService() throws Exception {
        Robolectric.buildActivity(CaptureActivity.class).setup();
        BlogReleaseActivity release = Robolectric.buildActivity(BlogReleaseActivity.class,
                new Intent(app, BlogReleaseActivity.class)).setup().get();
        // The compile stays refused; the host puts a video where the compile writes it and a cover
        // where the cover page saves one, and the screen starts the service as after a compile.
        Files.write(new File(release.videoPath).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // The cover file's 8 bytes are what the cover URL must serve back once the work is
        // created.
        File cover = new File(app.getCacheDir(), "cover.png");
        Files.write(cover.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // setCoverImage stands in for saving a cover from the cover page, so the release goes
        // ahead with a cover.
        release.setCoverImage(cover.getPath());
        release.binding.etBlogTitle.setText("我的新作品");
        // imRadio is the agreement toggle. Without it, release starts no service, as the
        // rejected-work test shows.
        release.binding.imRadio.performClick();
        // releaseBlog is called directly, as the screen would do after a finished compile.
        release.releaseBlog();
        runService(shadowOf(release).getNextStartedService());
        // A failed listing read counts as not created yet, so errors while the service is still
        // working only prolong the wait.
        AppTestSupport.waitUntil("work created", () -> {
            try {
                return works(10).getIntValue("content_count") == 1;
            } catch (Exception e) {
                return false;
            }
        });
        JSONObject work = works(10).getJSONArray("contents").getJSONObject(0);
        assertEquals("我的新作品", work.getString("title"));
        // the stand-in serves back what was uploaded as the work's video and cover
        assertEquals(12, new java.net.URL(work.getJSONObject("payload").getString("url")).openStream().readAllBytes().length);
        assertEquals(8, new java.net.URL(work.getString("thumb")).openStream().readAllBytes().length);
    }

    @Test
    public void rejectedWorkIsEditedAndResubmitted() throws Exception {
        // Creates the work directly through the backend's HTTP API, so the test starts from a
        // rejected work without using the release screen.
        JSONObject body = new JSONObject();
        body.put("title", "旧标题");
        body.put("object_key", server.baseUrl() + "/media/metro.mp4");
        body.put("thumbnail", server.baseUrl() + "/media/red.png");
        AppSession.post(server, "/guzzle/v1/video/create", body);
        String postId = works(10).getJSONArray("contents").getJSONObject(0).getString("post_id");
        // Rejecting moves the work out of status 10 into the rejected listing, status "13", which
        // the player is opened on.
        server.review(postId, false, "标题不清楚");

        // PERSONAL_BLOG with status "13" makes the player list this creator's rejected works.
        VideoParams params = new VideoParams();
        params.dataType = DataType.PERSONAL_BLOG;
        params.status = "13";
        Activity from = Robolectric.setupActivity(Activity.class);
        ActivityUtils.openBlogVideoDetail(from, new Intent(), params);
        ShortVideoActivity player = Robolectric.buildActivity(ShortVideoActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The rejected bar is shown only for a rejected work, so both the item count and its
        // visibility are awaited.
        AppTestSupport.waitUntil("rejected work", () -> player.fragment.adapter.getItemCount() == 1
                && player.fragment.binding.llRejected.getVisibility() == View.VISIBLE);
        player.fragment.binding.llRejected.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).binding.tvRightBtn.performClick();
        Intent edit = shadowOf(player).getNextStartedActivity();
        assertEquals(BlogReleaseActivity.class.getName(), edit.getComponent().getClassName());

        BlogReleaseActivity release = Robolectric.buildActivity(BlogReleaseActivity.class, edit).setup().get();
        // The edit screen is filled with the work's old title from the intent.
        assertEquals("旧标题", release.binding.etBlogTitle.getText().toString());
        release.binding.etBlogTitle.setText("新标题");
        // Release asks for the agreement first.
        release.binding.tvRelease.performClick();
        // No service is started while the agreement is unchecked.
        assertEquals(null, shadowOf(release).getNextStartedService());
        release.binding.imRadio.performClick();
        release.binding.tvRelease.performClick();
        runService(shadowOf(release).getNextStartedService());
        // The rejected listing empties once the resubmission is accepted.
        AppTestSupport.waitUntil("resubmitted", () -> {
            try {
                return works(13).getIntValue("content_count") == 0;
            } catch (Exception e) {
                return false;
            }
        });
        // The resubmitted work is back under status 10, carrying the new title.
        assertEquals("新标题", works(10).getJSONArray("contents").getJSONObject(0).getString("title"));
    }
}
