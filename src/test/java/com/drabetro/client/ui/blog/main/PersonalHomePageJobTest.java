/*
 * Checks a creator's own home page against a fresh backend. The test signs in, creates three works
 * through the backend's HTTP API, approves one, rejects one and leaves one unreviewed, then opens
 * PersonalHomePageActivity from the intent that ActivityUtils builds. The tabs are found by their
 * status string: the approved work shows under "14", the rejected one under "13" and the
 * unreviewed one under "10". From the home page the test follows the membership entry, plays the
 * published work, dismisses its change notice and deletes it, checking each step both in the UI
 * and in the backend's listing.
 */
package com.drabetro.client.ui.blog.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.dialog.BlogEditDialog;
import app.dialog.CommonDialog;
import backend.BackendServer;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.membership.MembershipLevelActivity;
import com.drabetro.client.ui.shotvideo.DataType;
import com.drabetro.client.ui.shotvideo.ShortVideoActivity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.AppSession;
import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class PersonalHomePageJobTest {
    /**
     * Started per test in setUp and stopped in tearDown, so the works created in one test never
     * show up in another.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        AppSession.started(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Submits a work as the signed-in creator and returns its id. */
    private String submit(String title) throws Exception {
        // Builds the same create body that the client posts, pointing the video and thumbnail at
        // media the test backend serves.
        JSONObject work = new JSONObject();
        work.put("title", title);
        work.put("object_key", server.baseUrl() + "/media/metro.mp4");
        work.put("thumbnail", server.baseUrl() + "/media/red.png");
        AppSession.post(server, "/guzzle/v1/video/create", work);
        // Takes the first work listed under status 10. Every earlier submission has already been
        // reviewed out of that status by then, so the new work is the only one there.
        return AppSession.get(server, "/guzzle/v1/mp/content?status=10").getJSONObject("data")
                .getJSONArray("contents").getJSONObject(0).getString("post_id");
    }

    /**
     * Only fragments already attached to the activity's fragment manager are searched. The pager
     * must therefore have created a page before its status can be found; otherwise the
     * AssertionError names the missing status.
     */
    private PersonalHomePageFragment tab(PersonalHomePageActivity home, String status) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalHomePageFragment && status.equals(((PersonalHomePageFragment) f).status)) return (PersonalHomePageFragment) f;
        }
        throw new AssertionError("no tab " + status);
    }

    @Test
    public void myHomeListsWorksByStatusAndPlaysDeletesMine() throws Exception {
        // The signed-in user's mpUserId is the id the home page is opened for.
        UserInfo me = AppSession.signIn(server, "13800000005");
        String published = submit("已发布作品");
        server.review(published, true, null);
        // A rejection carries a reason. The work's title is later asserted on the "13" tab.
        server.review(submit("被驳回作品"), false, "画面模糊");
        submit("审核中作品");
        // An approved change leaves a notice on the published work.
        JSONObject change = new JSONObject();
        change.put("post_id", published);
        change.put("title", "已发布作品（改）");
        AppSession.post(server, "/guzzle/v1/video/update", change);

        Activity from = Robolectric.setupActivity(Activity.class);
        // The intent that ActivityUtils starts is captured from a throwaway activity and fed to
        // buildActivity, so the home page receives exactly the extras the app would send.
        ActivityUtils.startBlogHomePageActivity(from, new Intent(), me.mpUserId);
        PersonalHomePageActivity home = Robolectric.buildActivity(PersonalHomePageActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // homePageEntity is set once the page header has loaded. Checking the published tab at the
        // same time avoids asserting before its list arrives.
        AppTestSupport.waitUntil("my works", () -> home.homePageEntity != null && tab(home, "14").worksAdapter.getItemCount() == 1);
        // Stepping the pager to positions 1 and then 2 makes it create the in-review and rejected
        // tabs, which tab() would not otherwise find.
        for (int i = 1; i <= 2; i++) home.binding.viewPager.setCurrentItem(i, false);
        AppTestSupport.waitUntil("reviewing and rejected", () -> tab(home, "10").worksAdapter.getItemCount() == 1
                && tab(home, "13").worksAdapter.getItemCount() == 1);
        assertEquals("被驳回作品", tab(home, "13").worksAdapter.getItem(0).title);

        home.binding.rlMembership.performClick();
        // The membership row starts MembershipLevelActivity. Its intent is read from the home
        // activity's shadow.
        assertEquals(MembershipLevelActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // My published work plays; its change notice is dismissed, then the work is deleted.
        home.binding.viewPager.setCurrentItem(0, false);
        AppTestSupport.settle();
        // Row 0 of the published tab is the approved work. Tapping it starts the player with
        // PERSONAL_BLOG video params, checked next.
        tab(home, "14").binding.recyclerView.getChildAt(0).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(DataType.PERSONAL_BLOG, ((VideoParams) play.getSerializableExtra("videoParams")).dataType);
        ShortVideoActivity player = Robolectric.buildActivity(ShortVideoActivity.class, play).setup().get();
        // The notice dialog is shown asynchronously after the player loads the work, so the test
        // waits for a CommonDialog to be the latest dialog.
        AppTestSupport.waitUntil("notice", () -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        ((CommonDialog) ShadowDialog.getLatestDialog()).binding.tvRightBtn.performClick();
        // A popupResult of 0 is checked both in the player's item and in the backend's listing, so
        // the dismissal must have been sent to the server and not only applied locally.
        AppTestSupport.waitUntil("notice dismissed", () -> player.fragment.adapter.getItem(0).popupResult == 0);
        assertEquals(0, AppSession.get(server, "/guzzle/v1/mp/content?status=14").getJSONObject("data")
                .getJSONArray("contents").getJSONObject(0).getIntValue("popup_result"));

        // Deleting takes three dialogs in order: the more button opens BlogEditDialog, its delete
        // row opens a CommonDialog, and that dialog's right button confirms.
        player.fragment.binding.ivMore.performClick();
        ((BlogEditDialog) ShadowDialog.getLatestDialog()).binding.llDeleteContent.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((CommonDialog) confirm).binding.tvRightBtn.performClick();
        // The player finishes after a successful delete. The toast and a content_count of 0 under
        // status 14 confirm that the work is gone from the backend.
        AppTestSupport.waitUntil("deleted", player::isFinishing);
        assertTrue(AppSession.toastShown("删除成功"));
        assertEquals(0, AppSession.get(server, "/guzzle/v1/mp/content?status=14").getJSONObject("data").getIntValue("content_count"));
    }
}
