/*
 * Robolectric test of a task reward, from list to confirmation, against a local backend. A
 * signed-in user opens the first of two rewards. Confirming without a bank card shows a dialog
 * whose right button opens the bank card web page. The test then saves a card by posting straight
 * to the backend with the user's token. It pauses and resumes the detail so the reward is fetched
 * again, then confirms once more, which moves the reward's state from 0 to 1.
 */
package com.drabetro.client.ui.award;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendServer;

import com.drabetro.client.ui.award.detail.AwardDetailActivity;
import com.drabetro.client.ui.award.list.AwardListActivity;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class AwardJobTest {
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

    @Test
    public void taskRewardListDetailAndConfirmOnceTheBankCardIsGiven() throws Exception {
        // The token is kept so the direct HTTP call below acts as the same user.
        String token = JobSupport.signIn(server, "13800000008").token;
        AwardListActivity list = Robolectric.buildActivity(AwardListActivity.class).setup().get();
        AppTestSupport.waitUntil("rewards", () -> list.adapter.getItemCount() == 2);
        list.adapter.getOnItemClickListener().onItemClick(list.adapter, null, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("r1", detail.getStringExtra("awardId"));
        ActivityController<AwardDetailActivity> c = Robolectric.buildActivity(AwardDetailActivity.class, detail).setup();
        AwardDetailActivity d = c.get();
        AppTestSupport.waitUntil("reward", () -> d.awardEntity != null);
        // The reward starts in state 0, and the last wait expects 1 after confirming.
        assertEquals(0, d.awardEntity.state);

        // no bank card yet: the confirm asks for one and opens the bank card page
        d.findViewById(R.id.tvConfirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightBtn).performClick();
        // The bank card page is a web link under the backend's base URL, passed in the linkUrl
        // extra.
        assertEquals(server.baseUrl() + "/davmu/bank", shadowOf(d).getNextStartedActivity().getStringExtra("linkUrl"));
        // Saves the card with a direct POST to the backend, outside the app's own client, carrying
        // the token in the Authorization header.
        HttpURLConnection bankPage = (HttpURLConnection) new URL(server.baseUrl() + "/guzzle/v2/creation_center/bankcard").openConnection();
        bankPage.setRequestMethod("POST");
        bankPage.setDoOutput(true);
        bankPage.setRequestProperty("Authorization", token);
        bankPage.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = bankPage.getOutputStream()) {
            out.write("{\"bank_name\":\"工商银行\",\"card_number\":\"6222000011112222\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, bankPage.getResponseCode());
        // Pausing and resuming the detail makes it fetch the reward again, and the wait expects
        // that fetch to carry the saved card number.
        c.pause().resume();
        AppTestSupport.waitUntil("card", () -> "6222000011112222".equals(d.awardEntity.cardNumber));

        // With a card on file, the same button now confirms, and the wait expects state 1.
        d.findViewById(R.id.tvConfirm).performClick();
        AppTestSupport.waitUntil("confirmed", () -> d.awardEntity.state == 1);
    }
}
