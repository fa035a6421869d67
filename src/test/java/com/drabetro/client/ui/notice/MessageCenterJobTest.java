package com.drabetro.client.ui.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.captcha.AccountApi;

import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.data.model.UserInfo;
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

import java.util.concurrent.atomic.AtomicReference;

import testing.AppTestSupport;
import testing.JobSupport;
import testing.CreatorWorks;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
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
        CreatorWorks.publishWork(server, "审核作品", null, true);
        AtomicReference<String> account = new AtomicReference<>();
        AccountApi.getInstance(RuntimeEnvironment.getApplication()).getUserInfo(account::set);
        AppTestSupport.waitUntil("account", () -> account.get() != null);
        UserInfo user = UserInfo.userFromJSON(JSON.parseObject(account.get()).getJSONObject("data"));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdHelper.showWinPrizeNotice(host, user.notice);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightBtn).performClick();
        Intent center = shadowOf(host).getNextStartedActivity();
        assertEquals(1, center.getIntExtra("index", 0));

        SystemNoticeActivity a = Robolectric.buildActivity(SystemNoticeActivity.class, center).setup().get();
        MessagePageAdapter pages = (MessagePageAdapter) ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.viewPager)).getAdapter();
        MessageNoticeFragment notifications = (MessageNoticeFragment) pages.getItem(1);
        AppTestSupport.waitUntil("notifications", () -> notifications.adapter != null && notifications.adapter.getItemCount() == 1);
        notifications.adapter.getOnItemClickListener().onItemClick(notifications.adapter, null, 0);
        MessageNoticeDetailActivity detail = Robolectric.buildActivity(MessageNoticeDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) detail.findViewById(R.id.tvNoticeDetail)).getText().toString().contains("作品已通过审核：审核作品"));

        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(0);
        SystemNoticeFragment announcements = (SystemNoticeFragment) pages.getItem(0);
        AppTestSupport.waitUntil("announcements", () -> announcements.noticeAdapter != null && announcements.noticeAdapter.getItemCount() == 2);
        announcements.noticeAdapter.getOnItemClickListener().onItemClick(announcements.noticeAdapter, null, 0);
        NoticeDetailActivity page = Robolectric.buildActivity(NoticeDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(server.baseUrl() + "/davmu/notice/m1", shadowOf(web).getLastLoadedUrl());
    }
}
