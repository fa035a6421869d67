/*
 * Tests the screen listing comments on the signed-in user's works, against a local backend. The
 * setup helper publishes a work from one account, posts a comment on it from a second account
 * through the comment repository, then signs in again as the owner, so the screen has exactly one
 * comment to show. The tests like and answer that comment through the row's buttons and the reply
 * screen, and check that opening the reply screen twice leaves the listed comment's type
 * unchanged.
 */
package com.drabetro.client.ui.interactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.comment.CommentRepository;

import backend.BackendServer;

import com.drabetro.client.data.model.CommentEntity;
import com.drabetro.client.ui.comment.ReplyCommentActivity;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import testing.AppTestSupport;
import testing.JobSupport;
import testing.CreatorWorks;

@RunWith(RobolectricTestRunner.class)
public class InteractiveJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        JobSupport.freshApp();
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits until the adapter holds exactly the expected count; reopening the screen is how the
     * tests confirm a change was stored on the server and not only shown.
     */
    private InteractiveActivity open(int comments) throws Exception {
        InteractiveActivity a = Robolectric.buildActivity(InteractiveActivity.class).setup().get();
        AppTestSupport.waitUntil("comments", () -> a.adapter.getItemCount() == comments);
        return a;
    }

    /** Another user comments on a work of mine, and I am signed in again. */
    private void commentOnMyWork() throws Exception {
        JobSupport.signIn(server, "13800000004");
        String work = CreatorWorks.publishWork(server, "评论作品", null, true);
        JobSupport.signIn(server, "13800000005");
        AtomicReference<String> sent = new AtomicReference<>();
        // The publish call reports back through sent::set, and the wait below treats any non-null
        // value as done.
        CommentRepository.getInstance(RuntimeEnvironment.getApplication()).publishComment(true, work, null, 0, "拍得真好", null, sent::set);
        AppTestSupport.waitUntil("comment", () -> sent.get() != null);
        // Signing back in as the work's owner makes the screen list comments received rather than
        // sent.
        JobSupport.signIn(server, "13800000004");
    }

    @Test
    public void commentsOnMyWorksCanBeLikedAndAnswered() throws Exception {
        commentOnMyWork();

        InteractiveActivity a = open(1);
        assertEquals("拍得真好", a.adapter.getItem(0).content);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // the row shows who commented, and the commented work's picture
        assertEquals("用户0005", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvUserName)).getText().toString());
        // The row's thumbnail must be the published work's image as served by the test server.
        assertEquals(server.baseUrl() + "/media/blue.png", a.adapter.getItem(0).style.thumb);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llThumbsUp).performClick();
        // The like is checked on the live row, then on a newly opened screen, so it must have been
        // stored.
        AppTestSupport.waitUntil("liked", () -> a.adapter.getItem(0).star);
        assertTrue(open(1).adapter.getItem(0).star);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llCommentReply).performClick();
        Intent reply = shadowOf(a).getNextStartedActivity();
        ReplyCommentActivity r = Robolectric.buildActivity(ReplyCommentActivity.class, reply).setup().get();
        // Send is first pressed with an empty field and allowed to finish; the wait for exactly
        // two comments below fails if that empty send had added one.
        r.findViewById(R.id.tvSend).performClick();
        AppTestSupport.settle();
        ((EditText) r.findViewById(R.id.etCommentContent)).setText("谢谢支持");
        r.findViewById(R.id.tvSend).performClick();
        AppTestSupport.settle();
        // The reply is at position 0, ahead of the original comment, which makes two entries in
        // all.
        assertEquals("谢谢支持", open(2).adapter.getItem(0).content);
    }

    /** Replying twice to the same comment sends a reply (type 1) both times and leaves the listed comment as it was. */
    @Test
    public void secondReplyToTheSameCommentIsStillAReply() throws Exception {
        commentOnMyWork();

        InteractiveActivity a = open(1);
        // The listed comment starts as type 0; each reply intent must carry an entity typed 1
        // while the row stays 0 after both clicks, so preparing the reply must not change the
        // listed entity.
        assertEquals(0, a.adapter.getItem(0).commentType);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        for (int i = 0; i < 2; i++) {
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llCommentReply).performClick();
            Intent reply = shadowOf(a).getNextStartedActivity();
            assertEquals(1, ((CommentEntity) reply.getSerializableExtra("CommentEntity")).commentType);
        }
        assertEquals(0, a.adapter.getItem(0).commentType);
    }
}
