/*
 * One end-to-end Robolectric test of the message center for a signed-in account. Publishing a work
 * first creates a notice; the account's user info then supplies the prize notice for the dialog,
 * whose right button opens SystemNoticeActivity on its notifications tab. From there a
 * notification opens a detail screen, the prize notice's link opens the reward list, and an
 * announcement shows its time and opens a web page at its URL. Each screen is built from the
 * intent its predecessor started, so the steps have to run in this order.
 */
package com.drabetro.client.ui.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.captcha.AccountApi;

import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.award.list.AwardListActivity;
import com.drabetro.client.utils.AdHelper;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import testing.AppTestSupport;
import testing.JobSupport;
import testing.CreatorWorks;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Fresh app state, a new backend and a signed-in account, before each test.
        JobSupport.freshApp();
        server = AppTestSupport.startBackend();
        JobSupport.signIn(server, "13800000015");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void prizeNoticeOpensNotificationsAndEachTabOpensItsDetail() throws Exception {
        // Publishing a work produces the notice that the first notification's detail checks for.
        CreatorWorks.publishWork(server, "审核作品", null, true);
        AtomicReference<String> account = new AtomicReference<>();
        // getUserInfo answers through a callback; the AtomicReference carries the response out of
        // the lambda and waitUntil polls it.
        AccountApi.getInstance(RuntimeEnvironment.getApplication()).getUserInfo(account::set);
        AppTestSupport.waitUntil("account", () -> account.get() != null);
        UserInfo user = UserInfo.userFromJSON(JSON.parseObject(account.get()).getJSONObject("data"));
        // A bare activity hosts the prize dialog, so the screen its button starts can be read from
        // this activity's shadow.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdHelper.showWinPrizeNotice(host, user.notice);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightBtn).performClick();
        Intent center = shadowOf(host).getNextStartedActivity();
        // getIntExtra defaults to 0 when the extra is missing, so asserting 1 shows the
        // notifications tab was asked for, not just the default.
        assertEquals(1, center.getIntExtra("index", 0));

        SystemNoticeActivity a = Robolectric.buildActivity(SystemNoticeActivity.class, center).setup().get();
        MessagePageAdapter pages = (MessagePageAdapter) ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.viewPager)).getAdapter();
        MessageNoticeFragment notifications = (MessageNoticeFragment) pages.getItem(1);
        AppTestSupport.waitUntil("notifications", () -> notifications.adapter != null && notifications.adapter.getItemCount() == 3);
        // The click listener is called directly with a null view, for the notification at position
        // 0.
        notifications.adapter.getOnItemClickListener().onItemClick(notifications.adapter, null, 0);
        MessageNoticeDetailActivity detail = Robolectric.buildActivity(MessageNoticeDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) detail.findViewById(R.id.tvNoticeDetail)).getText().toString().contains("作品已通过审核：审核作品"));
        // the prize notice (of the account's first reward) links to the reward list
        notifications.adapter.getOnItemClickListener().onItemClick(notifications.adapter, null, 2);
        MessageNoticeDetailActivity prize = Robolectric.buildActivity(MessageNoticeDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(a.getString(R.string.win_prize_notice), ((TextView) prize.findViewById(R.id.tvNoticeTitle)).getText().toString());
        TextView prizeText = prize.findViewById(R.id.tvNoticeDetail);
        assertTrue(prizeText.getText().toString().contains("优秀作品奖"));
        ((Spanned) prizeText.getText()).getSpans(0, prizeText.length(), ClickableSpan.class)[0].onClick(prizeText);
        assertEquals(AwardListActivity.class.getName(), shadowOf(prize).getNextStartedActivity().getComponent().getClassName());

        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(0);
        SystemNoticeFragment announcements = (SystemNoticeFragment) pages.getItem(0);
        AppTestSupport.waitUntil("announcements", () -> announcements.noticeAdapter != null && announcements.noticeAdapter.getItemCount() == 2);
        // the latest announcement's time (seed: 1735600000 s), as the device shows it
        View list = announcements.binding.recyclerView;
        // The list must be measured and laid out before getChildAt returns its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // SimpleDateFormat uses the default locale and time zone, so this builds the same text the
        // screen should show.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1735600000_000L)),
                ((TextView) announcements.binding.recyclerView.getChildAt(0).findViewById(R.id.tvDate)).getText().toString());
        // Opening the first announcement starts NoticeDetailActivity, which loads the notice page
        // in its WebView.
        announcements.noticeAdapter.getOnItemClickListener().onItemClick(announcements.noticeAdapter, null, 0);
        NoticeDetailActivity page = Robolectric.buildActivity(NoticeDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(server.baseUrl() + "/davmu/notice/m1", shadowOf(web).getLastLoadedUrl());
    }
}
