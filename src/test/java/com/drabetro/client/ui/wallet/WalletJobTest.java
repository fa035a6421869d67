/*
 * Drives the wallet screen against a local backend. A reward confirmed through the reward API
 * becomes the signed-in user's only wallet record. The record list is loaded one row per page, and
 * tapping that row opens the deal detail screen, which shows the amount. Each test gets a fresh
 * app, a started backend and a signed-in user, and teardown stops the backend so the next test can
 * start its own.
 */
package com.drabetro.client.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.api.captcha.CreationRewardApi;

import backend.BackendServer;

import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        JobSupport.freshApp();
        // The server is started before signing in because signIn talks to it.
        server = AppTestSupport.startBackend();
        JobSupport.signIn(server, "13800000013");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void walletBalanceRecordsPagingAndARecordsDetail() throws Exception {
        // The reward callback stores its result here. Waiting for a non-null value lets the
        // background call finish before the wallet loads, so the record exists when the first page
        // is fetched.
        AtomicReference<String> done = new AtomicReference<>();
        CreationRewardApi.getInstance(RuntimeEnvironment.getApplication()).confirmReward("r1", done::set);
        AppTestSupport.waitUntil("reward", () -> done.get() != null);

        ActivityController<WalletActivity> c = Robolectric.buildActivity(WalletActivity.class);
        WalletActivity w = c.get();
        // Set between building and setup so the first load, which starts during setup, already
        // asks for one row per page.
        w.pageSize = 1;
        c.setup();
        AppTestSupport.waitUntil("records", () -> w.adapter.getItemCount() == 1);
        // One row came back on the first page, so pageNo has moved on to 2, the page a further
        // load would request.
        assertEquals(2, w.pageNo);
        // Page 2 finds nothing more, so the count stays at 1 and the existing row is not
        // duplicated.
        w.onLoadMore(null);
        AppTestSupport.settle();
        assertEquals(1, w.adapter.getItemCount());
        // the confirmed reward is an award coming in
        android.view.View row = w.binding.recyclerView.getChildAt(0);
        assertEquals(w.getString(R.string.awards), ((TextView) row.findViewById(R.id.tvDealName)).getText().toString());
        assertEquals("+100.00", ((TextView) row.findViewById(R.id.tvDealOperator)).getText().toString());

        // Going through the adapter's listener at position 0 needs no touch on the row; the intent
        // it starts is then replayed into the detail activity.
        w.adapter.getOnItemClickListener().onItemClick(w.adapter, null, 0);
        Intent detail = shadowOf(w).getNextStartedActivity();
        WalletDealDetailActivity d = Robolectric.buildActivity(WalletDealDetailActivity.class, detail).setup().get();
        assertEquals("100.00", ((TextView) d.findViewById(R.id.tvChangeBalance)).getText().toString());
        assertEquals("+100.00", ((TextView) d.findViewById(R.id.tvDealAmount)).getText().toString());
        assertEquals(d.getString(R.string.income), ((TextView) d.findViewById(R.id.tvRechargeChannelName)).getText().toString());
    }
}
