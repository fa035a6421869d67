/*
 * Opens each kind of content detail the way the app does and checks the screens against a backend
 * started with menus: an article in a web view with its JS bridge, a picture gallery with swiping
 * and comments, and a long video with ads, comments, likes, collects, share and a missing post.
 * setUp gets that backend from NewsFeedJobTest.startWithMenus and the Robolectric application;
 * tearDown stops the backend. All three tests build their detail activities from the Intents
 * open() returns.
 */
package com.drabetro.client.ui.videodetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import app.comment.CommentRepository;
import backend.BackendServer;

import com.drabetro.client.data.model.DetailParams;
import com.drabetro.client.ui.article.ManuscriptDetailActivity;
import com.drabetro.client.ui.atlas.AtlasActivity;
import com.drabetro.client.ui.link.LinkFragment;
import com.drabetro.client.ui.news.NewsFeedJobTest;
import com.drabetro.client.utils.ActivityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class ContentDetailJobTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = NewsFeedJobTest.startWithMenus();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The Intent the app builds to open a post of this type. */
    private Intent open(String postId, String contentType) {
        // A plain throwaway Activity is the caller. startDetailActivity picks the detail class
        // from the content type, and the Intent it started is returned for the test to build.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ActivityUtils.startDetailActivity(from, new Intent(), new DetailParams(false, postId, contentType, true));
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** An article's page loads in the web view with the MediaClient bridge, which opens a gallery. */
    @Test
    public void readArticleInWebViewWithJsBridge() throws Exception {
        ManuscriptDetailActivity article = Robolectric.buildActivity(ManuscriptDetailActivity.class, open("1001", "article")).setup().get();
        // The page fragment is added later, so the test waits until the container holds one before
        // casting it to LinkFragment.
        AppTestSupport.waitUntil("article", () -> article.getSupportFragmentManager().findFragmentById(com.google.android.material.R.id.container) != null);
        LinkFragment page = (LinkFragment) article.getSupportFragmentManager().findFragmentById(com.google.android.material.R.id.container);
        AppTestSupport.settle();
        WebView web = page.webView;
        // The address is the backend's base URL followed by the article path and the post id.
        assertEquals(server.baseUrl() + "/davmu/article/1001", Shadows.shadowOf(web).getLastLoadedUrl());
        // Calls the bridge the way page script would, with funcType jsPushGallery and the gallery
        // id in parm; the bridge then starts AtlasActivity with that id in DetailParams.
        page.jsBridge.jsFunction("{\"funcType\":\"jsPushGallery\",\"parm\":{\"id\":\"1003\"}}");
        Intent gallery = Shadows.shadowOf(article).getNextStartedActivity();
        assertEquals(AtlasActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("1003", ((DetailParams) gallery.getSerializableExtra("DetailParams")).postId);
    }

    /** A gallery shows its pictures; a swipe moves the counter and text; the comment icon opens the comments. */
    @Test
    public void viewGallerySwipeAndComments() throws Exception {
        AtlasActivity atlas = Robolectric.buildActivity(AtlasActivity.class, open("1003", "image")).setup().get();
        AppTestSupport.waitUntil("gallery", () -> atlas.pagerAdapter != null);
        assertEquals(2, atlas.pagerAdapter.getCount());
        // The total counter reads "/2" for two pictures, and the current counter is 1-based: after
        // moving to item 1 it reads "2" and the description shows the second picture's text.
        assertEquals("/2", atlas.binding.tvTotalSize.getText().toString());
        assertEquals("花海一", atlas.binding.tvDesc.getText().toString());
        atlas.binding.photoViewPager.setCurrentItem(1);
        assertEquals("2", atlas.binding.tvCurrentSize.getText().toString());
        assertEquals("花海二", atlas.binding.tvDesc.getText().toString());
        atlas.binding.tvCommentIcon.performClick();
        AppTestSupport.settle();
        // The comments fragment is tagged with the post id.
        assertNotNull(atlas.getSupportFragmentManager().findFragmentByTag("1003"));
    }

    /** A long video plays and shows its detail poster and related list, then its video ad when it ends; collect asks a guest to log in;
     *  signed in, a posted comment is listed, like and collect count; share opens the share panel; a post that is gone shows no content. */
    @Test
    public void watchLongVideoLikeCollectShareAndAds() throws Exception {
        VideoDetailActivity guest = Robolectric.buildActivity(VideoDetailActivity.class, open("1007", "video")).setup().get();
        // The detail and the ad poster arrive separately, so the test waits for both.
        AppTestSupport.waitUntil("video detail and ads", () -> guest.newsDetail != null && guest.adPoster != null);
        assertEquals("航拍：清晨的江面", guest.binding.tvTitle.getText().toString());
        assertEquals(server.baseUrl() + "/media/river.mp4", guest.newsDetail.payload.url);
        assertEquals("p4", guest.adPoster.posterId);
        assertEquals(1, guest.binding.llPoster.getChildCount());
        assertTrue(guest.hotRecommendAdapter.getItemCount() > 0);
        // the ad plays when the video ends
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        assertEquals(View.VISIBLE, guest.binding.videoAdView.getVisibility());
        guest.binding.llCollect.performClick();
        JobSupport.nextStarted(com.drabetro.client.ui.login.PhoneLoginActivity.class);
        // As a guest, collect starts the phone login screen and the collection state stays false.
        assertFalse(guest.newsDetail.isCollection);

        JobSupport.signIn(server, "13800000013");
        String[] posted = new String[1];
        // The comment is posted through CommentRepository directly. The callback stores its result
        // so the wait can see when it has arrived.
        CommentRepository.getInstance(app).publishComment(false, "1007", null, 0, "画面真美", "video", r -> posted[0] = r);
        AppTestSupport.waitUntil("comment", () -> posted[0] != null);
        // A new detail screen is opened so comments and like state load for the signed-in user.
        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class, open("1007", "video")).setup().get();
        AppTestSupport.waitUntil("video detail and comments", () -> video.newsDetail != null && video.commentList.size() == 1);
        assertEquals("画面真美", video.commentList.get(0).content);
        // The count is read before the click so the check can ask for exactly one more.
        int likes = video.newsDetail.likeCount;
        video.binding.llLike.performClick();
        AppTestSupport.waitUntil("like", () -> video.newsDetail.isLiked);
        assertEquals(likes + 1, video.newsDetail.likeCount);
        video.binding.llCollect.performClick();
        AppTestSupport.waitUntil("collect", () -> video.newsDetail.isCollection);

        video.binding.llShare.performClick();
        AppTestSupport.settle();
        // Only the start of some activity is checked for share, not which one.
        assertNotNull(Shadows.shadowOf(video).getNextStartedActivity());

        VideoDetailActivity gone = Robolectric.buildActivity(VideoDetailActivity.class, open("no-such-post", "video")).setup().get();
        AppTestSupport.settle();
        // An unknown post id leaves newsDetail null.
        assertNull(gone.newsDetail);
    }
}
