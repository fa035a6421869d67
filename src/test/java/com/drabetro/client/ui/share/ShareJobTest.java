/*
 * Opens the share sheet from a video detail, a creator page, an invite share and the user's own
 * page, and checks which entry types each sheet lists and what tapping each one does. sheet builds
 * ShareDialogActivity from the intent the calling screen just started. tap lays out the sheet's
 * list and clicks the row at the index of a type. toast, savedImages and shareCount read the
 * results from the latest toast, the public pictures folder and the server's share count. Write
 * permission is granted in setUp, before any save is tapped.
 */
package com.drabetro.client.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.drabetro.client.data.model.ShareModuleEntity;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.videodetail.VideoDetailActivity;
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

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import testing.AppTestSupport;
import testing.JobSupport;

/** The share sheet and each of its entries, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        app.manager.ActivityManager2.getInstance().setMode(1); // as the launcher's splash screen sets it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Types are collected in adapter order, which is also row position, so indexOf on this list
     * gives the row to click.
     */
    static List<Integer> modules(ShareDialogActivity sheet) {
        List<Integer> out = new ArrayList<>();
        for (ShareModuleEntity m : sheet.shareAdapter.getData()) out.add(m.type);
        return out;
    }

    /** Taps the sheet's entry of this type. */
    static void tap(ShareDialogActivity sheet, int type) {
        RecyclerView list = sheet.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // If the type is absent, indexOf gives -1, the lookup returns null and the click throws,
        // so tapping a missing entry fails the test.
        list.findViewHolderForAdapterPosition(modules(sheet).indexOf(type)).itemView.performClick();
    }

    static String toast() {
        // Reads the text view of the toast's own layout; getLatestToast is null before any toast,
        // so callers wait for a toast before calling this.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView)).getText().toString();
    }

    static int savedImages() {
        // listFiles returns null while the folder does not exist, which counts as zero; files are
        // not deleted between saves, so the count grows within a test.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "drabetro").listFiles();
        return files == null ? 0 : files.length;
    }

    /** Opens the sheet the way the screen's share button does; fresh each time, as after the sheet closes. */
    static ShareDialogActivity sheet(Activity from) {
        // Each call takes the next recorded intent, so it must directly follow the click that
        // opens the sheet.
        return Robolectric.buildActivity(ShareDialogActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void videoDetailShareSheetEntries() throws Exception {
        UserInfo user = JobSupport.signIn(server, "13800000019");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // Content id 1007 is the one checked again in the copied link, the report link and the
        // share count.
        ActivityUtils.startVideoDetailActivity(launcher, new Intent(), false, "1007", "video");
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        AppTestSupport.waitUntil("the detail", () -> detail.newsDetail != null);

        detail.binding.llShare.performClick();
        ShareDialogActivity sheet = sheet(detail);
        // Entries are listed in this order: poster, the two share targets, copy link, report.
        assertEquals(Arrays.asList(9, 1, 2, 6, 7), modules(sheet));

        // WeChat and Moments: the share is reported, and the missing client is told
        tap(sheet, 1);
        AppTestSupport.waitUntil("the WeChat answer", () -> ShadowToast.getLatestToast() != null
                && toast().equals(sheet.getString(R.string.wechat_client_inavailable)));
        ShadowToast.reset();
        tap(sheet, 2);
        AppTestSupport.waitUntil("the Moments answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals(sheet.getString(R.string.wechat_client_inavailable), toast());
        // The server counts both shares even though each tap only produced the client-unavailable
        // toast.
        AppTestSupport.waitUntil("two shares counted", () -> shareCount(user) == 2);

        tap(sheet, 6);
        ClipboardManager clipboard = (ClipboardManager) sheet.getSystemService(Context.CLIPBOARD_SERVICE);
        // Type 6 copies the share link to the clipboard.
        assertEquals(server.baseUrl() + "/davmu/share/1007", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(sheet, 7);
        Intent report = shadowOf(sheet).getNextStartedActivity();
        assertEquals("com.drabetro.client.ui.link.LinkActivity", report.getComponent().getClassName());
        // Type 7 opens a report page whose link ends with the content id and report type; the URL
        // is the assertion message.
        assertTrue(report.getStringExtra("linkUrl"), report.getStringExtra("linkUrl").endsWith("mp=false&report_id=1007&report_type=1"));

        // the server's poster: generated, shown, then saved
        detail.binding.llShare.performClick();
        ShareDialogActivity poster = sheet(detail);
        tap(poster, 9);
        // After type 9 is tapped the list changes, and its first entry becomes type 10, the save
        // entry.
        AppTestSupport.waitUntil("the poster shown", () -> modules(poster).get(0) == 10);
        assertEquals(View.VISIBLE, poster.binding.ivPoster.getVisibility());
        // A drawable with showingQrPoster false means the server's poster is shown, not the
        // locally drawn one.
        assertTrue(poster.binding.ivPoster.getDrawable() != null && !poster.showingQrPoster);
        tap(poster, 10);
        AppTestSupport.waitUntil("the poster saved", () -> savedImages() == 1);
        assertEquals(poster.getString(R.string.save_success), toast());
    }

    @Test
    public void qrPosterInviteCodeAndInstitutionEntries() throws Exception {
        UserInfo user = JobSupport.signIn(server, "13800000020");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();

        // a creator's page has no server poster: the QR poster is drawn locally and saved
        ActivityUtils.startBlogHomePageActivity(launcher, new Intent(), "mp2");
        com.drabetro.client.ui.blog.main.BlogHomePageActivity home = Robolectric.buildActivity(
                com.drabetro.client.ui.blog.main.BlogHomePageActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        AppTestSupport.waitUntil("the creator", () -> home.blogEntity != null);
        home.binding.ivMore.performClick();
        ShareDialogActivity sheet = sheet(home);
        // The creator page's sheet lists no report entry.
        assertEquals(Arrays.asList(9, 1, 2, 6), modules(sheet));
        tap(sheet, 9);
        AppTestSupport.waitUntil("the QR poster", () -> sheet.showingQrPoster && modules(sheet).get(0) == 10);
        // The QR poster encodes the creator page's share URL.
        assertEquals(server.baseUrl() + "/davmu/mp/mp2", sheet.shareParams.shareUrl);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // a frame draws the poster
        tap(sheet, 10);
        AppTestSupport.waitUntil("the QR poster saved", () -> savedImages() == 1);

        // an invite page's share offers its QR code instead of the poster and the link
        ShareParams invite = new ShareParams.Builder().id("invite").shareUrl(server.baseUrl() + "/davmu/invite")
                .inviteQrcode(server.baseUrl() + "/media/invite-qr.png").hasReportBtn(false).build();
        // ShareHelper starts the sheet from the launcher, so the sheet is built from the
        // launcher's next intent.
        com.drabetro.client.utils.ShareHelper.getInstance(launcher).showShareDialog(launcher, invite);
        ShareDialogActivity inviteSheet = sheet(launcher);
        // With an invite QR code, the sheet offers the two share targets and the QR entry (type
        // 8), but no poster or copy link.
        assertEquals(Arrays.asList(1, 2, 8), modules(inviteSheet));
        tap(inviteSheet, 8);
        // The count includes the QR poster saved earlier, so the invite QR makes two.
        AppTestSupport.waitUntil("the invite QR saved", () -> savedImages() == 2);

        // a creator of type 1 sharing their own page is offered the institution application
        ActivityUtils.startBlogHomePageActivity(launcher, new Intent(), user.mpUserId);
        // Opening the signed-in user's own mpUserId starts PersonalHomePageActivity instead of the
        // creator page.
        com.drabetro.client.ui.blog.main.PersonalHomePageActivity mine = Robolectric.buildActivity(
                com.drabetro.client.ui.blog.main.PersonalHomePageActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        AppTestSupport.waitUntil("my page", () -> mine.homePageEntity != null);
        mine.binding.ivMore.performClick();
        ShareDialogActivity mineSheet = sheet(mine);
        // The institution application (type 11) is the last entry of this sheet.
        assertEquals(11, (int) modules(mineSheet).get(modules(mineSheet).size() - 1));
        tap(mineSheet, 11);
        Intent apply = shadowOf(mineSheet).getNextStartedActivity();
        assertEquals("com.drabetro.client.ui.link.StateActivity", apply.getComponent().getClassName());
        // The expected URL comes from WebUrls using the sheet as context.
        assertEquals(app.config.WebUrls.getApplyUpgradeUrl(mineSheet), apply.getStringExtra("linkUrl"));
    }

    /**
     * Reads the share_count of content 1007 with the user's token; the "\\A" delimiter makes the
     * Scanner return the whole body as one token, and any I/O or parse failure becomes an
     * AssertionError.
     */
    private int shareCount(UserInfo user) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/peony/v1/content/1007?type=video").openConnection();
            c.setRequestProperty("Authorization", user.token);
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                return com.alibaba.fastjson.JSON.parseObject(in.useDelimiter("\\A").next()).getJSONObject("data").getIntValue("share_count");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
