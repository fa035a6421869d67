/*
 * Drives comments on the image detail sheet, the video detail list and the reply editor under
 * Robolectric against a fresh backend. The helpers share the work: listed reads the backend's
 * comment JSON over HTTP, for a content id or for a content id and comment gid; toast reads the
 * latest custom toast; row lays out a list so a row's view can be found; send opens the
 * ReplyCommentActivity the app just started, types text and taps send. The tests cover posting,
 * replying and replies to replies, paging with likes, copying and reporting, the type of a second
 * reply, sheet restoration after recreation, and login and server refusals. commentAs posts a
 * comment through CommentRepository before any screen opens.
 */
package com.drabetro.client.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.ui.atlas.AtlasActivity;
import com.drabetro.client.utils.ActivityUtils;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import testing.AppTestSupport;
import testing.JobSupport;

/** Reading, posting and replying to comments on the comment sheet, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobTest {
    /**
     * Recreated per test in setUp and stopped in tearDown, so comment counts always start from
     * what each test posts.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        app.manager.ActivityManager2.getInstance().setMode(1); // as the launcher's splash screen sets it
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The comments of a content item as the stand-in lists them (top level, or the replies under a comment). */
    static JSONArray listed(BackendServer server, String path) throws Exception {
        // The \A delimiter makes the Scanner's next() return the whole response body at once.
        // try-with-resources closes the stream, and the comments array is taken from the data
        // object.
        try (Scanner in = new Scanner(new URL(server.baseUrl() + "/peony/v1/comment/" + path).openStream(), "UTF-8")) {
            return JSON.parseObject(in.useDelimiter("\\A").next()).getJSONObject("data").getJSONArray("comments");
        }
    }

    static String toast() {
        // Reads the textView inside the toast's custom view, so it works only for toasts built
        // with that layout, and only once a toast has been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView)).getText().toString();
    }

    static View row(RecyclerView list, int position, int id) {
        // Measuring and laying out the list at a fixed 1080 by 1920 makes the RecyclerView bind
        // holders for the visible rows. findViewHolderForAdapterPosition returns null for rows
        // that have not been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Opens the reply screen the app started, types the text and sends it. */
    static Activity send(Activity from, String text) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // When the reply screen was not started from the given activity, the application's queue
        // of started activities is checked instead.
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReplyCommentActivity.class.getName(), next.getComponent().getClassName());
        ReplyCommentActivity reply = Robolectric.buildActivity(ReplyCommentActivity.class, next).setup().get();
        reply.binding.etCommentContent.setText(text);
        reply.binding.tvSend.performClick();
        // The reply activity is returned so a caller can finish it before the next reply screen is
        // opened.
        return reply;
    }

    @Test
    public void commentSheetReadsPostsAndRepliesToComments() throws Exception {
        JobSupport.signIn(server, "13800000015");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // Content "1003" of type image opens AtlasActivity. The sheet fragment is later found
        // under the same id as its tag.
        ActivityUtils.startDetailActivity(launcher, new Intent(), new DetailParams(false, "1003", "image"));
        AtlasActivity atlas = Robolectric.buildActivity(AtlasActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        AppTestSupport.waitUntil("the detail", () -> atlas.detail != null);

        atlas.binding.tvCommentIcon.performClick();
        AppTestSupport.settle();
        CommentDialog sheet = (CommentDialog) atlas.getSupportFragmentManager().findFragmentByTag("1003");
        // The sheet's binding exists only once its view is created, and the summary shows the
        // no-comment text while the list is empty.
        AppTestSupport.waitUntil("the empty sheet", () -> sheet.binding != null
                && sheet.binding.tvCommentSum.getText().toString().equals(atlas.getString(R.string.no_comment_yet)));

        // an empty text is refused before anything is sent
        sheet.binding.tvSendComment.performClick();
        // Sending an empty text shows the content-cannot-be-null toast, and listing "1003"
        // confirms that nothing reached the backend.
        Activity first = send(atlas, "");
        assertEquals(atlas.getString(R.string.content_cannot_null), toast());
        AppTestSupport.settle();
        assertEquals(0, listed(server, "1003").size());

        // The first reply screen is closed before the next one is opened.
        first.finish();
        sheet.binding.tvSendComment.performClick();
        send(atlas, "好看的花海");
        // The test waits for the backend to hold the comment, then refreshes the sheet by hand so
        // its listing includes it.
        AppTestSupport.waitUntil("the comment stored", () -> listedSize("1003") == 1);
        sheet.onRefresh(sheet.binding.smartRefreshLayout);
        AppTestSupport.waitUntil("the comment listed", () -> sheet.adapter.getData().size() == 1);
        assertEquals("好看的花海", ((TextView) row(sheet.binding.recyclerView, 0, R.id.tvCommentContent)).getText().toString());

        row(sheet.binding.recyclerView, 0, R.id.tvReply).performClick();
        send(atlas, "同意");
        // Replies to this top-level comment are listed under the path "1003/" plus its gid.
        String gid = sheet.adapter.getItem(0).comment.gid;
        AppTestSupport.waitUntil("the reply stored", () -> listedSize("1003/" + gid) == 1);
        sheet.onRefresh(sheet.binding.smartRefreshLayout);
        // The refreshed top-level item must report one reply before its more-comments row is
        // expanded.
        AppTestSupport.waitUntil("the reply count", () -> sheet.adapter.getItem(0).comment.replyCount == 1);
        row(sheet.binding.recyclerView, 0, R.id.llMoreComment).performClick();
        // Expanding puts the reply into the same adapter right after its parent, as item 1.
        AppTestSupport.waitUntil("the reply listed", () -> sheet.adapter.getData().size() == 2);
        assertEquals("同意", sheet.adapter.getItem(1).comment.content);

        row(sheet.binding.recyclerView, 1, R.id.tvReply).performClick();
        send(atlas, "我也同意");
        AppTestSupport.waitUntil("the reply to the reply", () -> listedSize("1003/" + gid) == 2);
        JSONArray replies = listed(server, "1003/" + gid);
        // The backend lists the newer reply first. It has comment_type 2 and a parent_id equal to
        // the reply it answers, while the earlier direct reply has type 1.
        assertEquals(2, replies.getJSONObject(0).getIntValue("comment_type"));
        assertEquals(sheet.adapter.getItem(1).comment.gid, replies.getJSONObject(0).getString("parent_id"));
        assertEquals(1, replies.getJSONObject(1).getIntValue("comment_type"));
    }

    @Test
    public void videoDetailPagesCommentsAndLikesCopiesAndReportsOne() throws Exception {
        JobSupport.signIn(server, "13800000016");
        java.util.concurrent.atomic.AtomicInteger posted = new java.util.concurrent.atomic.AtomicInteger();
        for (int i = 1; i <= 21; i++) {
            // Posts 21 comments through CommentRepository before the screen opens, counting the
            // callbacks so the wait knows when all have returned.
            app.comment.CommentRepository.getInstance(RuntimeEnvironment.getApplication())
                    .publishComment(false, "1007", null, 0, "评论" + i, null, r -> posted.incrementAndGet());
        }
        AppTestSupport.waitUntil("21 comments", () -> posted.get() == 21);
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.startVideoDetailActivity(launcher, new Intent(), false, "1007", "video");
        com.drabetro.client.ui.videodetail.VideoDetailActivity detail = Robolectric.buildActivity(
                com.drabetro.client.ui.videodetail.VideoDetailActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        // The first page holds 20 comments, while the count label shows the full 21.
        AppTestSupport.waitUntil("the first page and the detail", () -> detail.commentAdapter.getData().size() == 20 && detail.newsDetail != null);
        assertEquals("21", detail.binding.tvCommentCount.getText().toString());
        detail.onLoadMore(detail.binding.smartRefreshLayout);
        AppTestSupport.waitUntil("the second page", () -> detail.commentAdapter.getData().size() == 21);
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (com.drabetro.client.data.model.CommentSection c : detail.commentAdapter.getData()) shown.add(c.comment.content);
        // 21 distinct texts across both pages show that no comment was repeated or skipped at the
        // page boundary.
        assertEquals(21, shown.size());
        String first = detail.commentAdapter.getItem(0).comment.content;

        // like a comment: the row and the stand-in both count it
        row(detail.binding.rvComment, 0, R.id.rlLike).performClick();
        AppTestSupport.waitUntil("the like shown", () -> detail.commentAdapter.getItem(0).comment.star);
        assertEquals("1", ((TextView) row(detail.binding.rvComment, 0, R.id.tvLike)).getText().toString());
        // Row 0 of the detail list and item 0 of the backend's listing are the same comment, so
        // the like must appear in both.
        assertEquals(1, listed(server, "1007").getJSONObject(0).getIntValue("star_count"));

        // copy, then report twice (the second report, already made, is still reported as done)
        row(detail.binding.rvComment, 0, R.id.tvCommentContent).performLongClick();
        // Long-pressing the comment text opens the dialog with copy, reply and report options.
        // Copy must put row 0's text on the clipboard.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvCopyComment).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) detail.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(first, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        for (int i = 0; i < 2; i++) {
            row(detail.binding.rvComment, 0, R.id.tvCommentContent).performLongClick();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvReportComment).performClick();
            // The toast is reset before each wait, so a toast from the previous pass cannot
            // satisfy it.
            ShadowToast.reset();
            AppTestSupport.waitUntil("the report answered", () -> ShadowToast.getLatestToast() != null);
            assertEquals(detail.getString(R.string.report_success), toast());
        }
    }

    /** Replying twice from a comment's long-press sheet sends a reply (type 1) both times; the listed comment keeps its type. */
    @Test
    public void secondReplyFromTheCommentSheetIsStillAReply() throws Exception {
        commentAs("13800000017", "1007");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.startVideoDetailActivity(launcher, new Intent(), false, "1007", "video");
        com.drabetro.client.ui.videodetail.VideoDetailActivity detail = Robolectric.buildActivity(
                com.drabetro.client.ui.videodetail.VideoDetailActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        AppTestSupport.waitUntil("the comment and the detail", () -> detail.commentAdapter.getData().size() == 1 && detail.newsDetail != null);
        // A comment posted through publishComment with no parent is listed as type 0.
        assertEquals(0, detail.commentAdapter.getItem(0).comment.commentType);
        for (int i = 0; i < 2; i++) {
            row(detail.binding.rvComment, 0, R.id.tvCommentContent).performLongClick();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvReplyComment).performClick();
            Intent reply = shadowOf(detail).getNextStartedActivity();
            assertEquals(ReplyCommentActivity.class.getName(), reply.getComponent().getClassName());
            // The reply option passes a CommentEntity of type 1 to the editor. The second pass
            // checks that this still holds after the first reply.
            assertEquals(1, ((com.drabetro.client.data.model.CommentEntity) reply.getSerializableExtra("CommentEntity")).commentType);
        }
        // The row keeps type 0 after both replies are opened from it.
        assertEquals(0, detail.commentAdapter.getItem(0).comment.commentType);
    }

    /** The comment sheet shown while its screen is recreated comes back with the same comments. */
    @Test
    public void commentSheetComesBackWhenItsScreenIsRecreated() throws Exception {
        commentAs("13800000019", "1003");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.startDetailActivity(launcher, new Intent(), new DetailParams(false, "1003", "image"));
        org.robolectric.android.controller.ActivityController<AtlasActivity> controller =
                Robolectric.buildActivity(AtlasActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        AppTestSupport.waitUntil("the detail", () -> controller.get().detail != null);

        controller.get().binding.tvCommentIcon.performClick();
        AppTestSupport.settle();
        // recreate destroys and rebuilds the activity, so the sheet is looked up again in the new
        // activity's fragment manager by its tag.
        controller.recreate();
        CommentDialog sheet = (CommentDialog) controller.get().getSupportFragmentManager().findFragmentByTag("1003");
        // The adapter may still be null until the restored sheet rebuilds its view, hence the null
        // check inside the wait.
        AppTestSupport.waitUntil("the comment listed", () -> sheet.adapter != null && sheet.adapter.getData().size() == 1);
        assertEquals("好看", sheet.adapter.getItem(0).comment.content);
    }

    @Test
    public void commentingNeedsLoginAndShowsTheServersRefusal() throws Exception {
        // Loads the login settings without signing in, so tapping send on the sheet starts
        // PhoneLoginActivity.
        JobSupport.loadLoginSetting();
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.startDetailActivity(launcher, new Intent(), new DetailParams(false, "1003", "image"));
        AtlasActivity atlas = Robolectric.buildActivity(AtlasActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        AppTestSupport.waitUntil("the detail", () -> atlas.detail != null);
        atlas.binding.tvCommentIcon.performClick();
        AppTestSupport.settle();
        CommentDialog sheet = (CommentDialog) atlas.getSupportFragmentManager().findFragmentByTag("1003");
        sheet.binding.tvSendComment.performClick();
        AppTestSupport.settle();
        assertEquals("com.drabetro.client.ui.login.PhoneLoginActivity", shadowOf(atlas).getNextStartedActivity().getComponent().getClassName());

        // signed in, a comment the server refuses keeps the editor open with the server's reason
        JobSupport.signIn(server, "13800000021");
        com.drabetro.client.data.model.CommentEntity gone = new com.drabetro.client.data.model.CommentEntity();
        // The media id "9999" is one the backend does not hold, so it answers posting with a
        // refusal message.
        gone.mediaId = "9999";
        ReplyCommentActivity editor = Robolectric.buildActivity(ReplyCommentActivity.class,
                new Intent(atlas, ReplyCommentActivity.class).putExtra("CommentEntity", gone)).setup().get();
        editor.binding.etCommentContent.setText("还在吗");
        ShadowToast.reset();
        editor.binding.tvSend.performClick();
        // The refusal is shown as a toast carrying the server's text.
        AppTestSupport.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null && toast().equals("内容不存在"));
        AppTestSupport.settle();
        // After the refusal the editor stays open with isSubmitting cleared, so the user can edit
        // the text and send it again.
        assertTrue(!editor.isFinishing() && !editor.isSubmitting);
    }

    /** Signs this phone in and posts its comment "好看" on the content item, before any screen opens. */
    private void commentAs(String phone, String contentId) throws Exception {
        JobSupport.signIn(server, phone);
        // The flag is set from the repository's callback, and waitUntil polls it until the post
        // has returned.
        java.util.concurrent.atomic.AtomicBoolean posted = new java.util.concurrent.atomic.AtomicBoolean();
        app.comment.CommentRepository.getInstance(RuntimeEnvironment.getApplication())
                .publishComment(false, contentId, null, 0, "好看", null, r -> posted.set(true));
        AppTestSupport.waitUntil("the comment", posted::get);
    }

    private int listedSize(String path) {
        // A failed read becomes an AssertionError, which lets the waitUntil conditions call this
        // helper without handling checked exceptions.
        try {
            return listed(server, path).size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
