/*
 * Walks the Mine tab signed out and signed in, clicking each row and checking which activity it
 * starts by component short class name. openMineTab launches the main activity and selects tab 4;
 * it is called again after signing in so a new main activity shows the signed-in layout. opened()
 * clicks a view, settles and reads the next started intent, returning null when nothing started.
 * The test ends with cleaning the cache and switching night mode through its confirmation dialog.
 */
package com.drabetro.client.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.common.NightModeUtil;
import com.pdmi.studio.newmedia.people.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTestSupport;
import testing.JobSupport;

@RunWith(RobolectricTestRunner.class)
public class MineJobTest {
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

    /** The launcher's main screen with its mine tab picked. */
    private AppCompatActivity openMineTab() throws Exception {
        MainActivity main = JobSupport.launchMain().get();
        // Tab 4 is the Mine tab.
        main.selectTab(4);
        // Settling lets the tab load before its views are looked up.
        AppTestSupport.settle();
        return main;
    }

    /**
     * Each call consumes one started intent, so consecutive clicks each read only their own
     * activity.
     */
    private String opened(AppCompatActivity main, int rowId) throws Exception {
        main.findViewById(rowId).performClick();
        AppTestSupport.settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Null when the click started no activity.
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void mineTabLoggedOutOffersLoginAndLoggedInShowsTheAccountAndOpensEachRow() throws Exception {
        AppCompatActivity main = openMineTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlNotLogin).getVisibility());
        // Signed out, the same row that later opens the creative center leads to phone login
        // instead.
        assertEquals("com.drabetro.client.ui.login.PhoneLoginActivity", opened(main, R.id.rlMyBlog));

        JobSupport.signIn(server, "13800000001");
        // A new main activity is needed for the signed-in layout; the old one keeps its logged-out
        // views.
        main = openMineTab();
        // rlLogin replaces rlNotLogin once an account is signed in.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlLogin).getVisibility());
        assertEquals("com.drabetro.client.ui.setting.SettingActivity", opened(main, R.id.rlSetting));
        assertEquals("com.drabetro.client.ui.notice.SystemNoticeActivity", opened(main, R.id.tvNotice));
        assertEquals("com.drabetro.client.ui.level.MyGradeActivity", opened(main, R.id.rlDegreeInfo));
        assertEquals("com.drabetro.client.ui.wallet.WalletActivity", opened(main, R.id.rlMyWallet));
        assertEquals("com.drabetro.client.ui.taskcenter.TaskCenterActivity", opened(main, R.id.llTaskSignIn));
        assertEquals("com.drabetro.client.ui.creative.CreativeCenterActivity", opened(main, R.id.rlMyBlog));
        assertEquals("com.drabetro.client.ui.blog.main.PersonalHomePageActivity", opened(main, R.id.llPersonalHomepage));
        assertEquals("com.drabetro.client.ui.mine.FontSettingActivity", opened(main, R.id.rlFontSetting));
        assertEquals("com.drabetro.client.ui.mine.PrivacyActivity", opened(main, R.id.rlAbout));
        assertEquals("com.drabetro.client.ui.mine.UserInfoActivity", opened(main, R.id.tvUserName));
        // These five rows all open LinkActivity.
        for (int row : new int[]{R.id.rlFeedback, R.id.rlCollect, R.id.rlComment, R.id.rlMyInvite, R.id.rlDataCenter}) {
            assertEquals("com.drabetro.client.ui.link.LinkActivity", opened(main, row));
        }
        main.findViewById(R.id.rlCleanCache).performClick();
        TextView cache = main.findViewById(R.id.tvCacheSize);
        // Cleaning runs in the background; the size label reads "0.00KB" when it is done.
        AppTestSupport.waitUntil("cache cleared", () -> "0.00KB".equals(cache.getText().toString()));
        // The mode is read before the switch so the check works whichever mode the run starts in.
        boolean dark = NightModeUtil.getNightMode(main);
        main.findViewById(R.id.tvNightModeSwitch).performClick();
        // The switch asks first; the right button of the dialog confirms the change.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRightBtn).performClick();
        // Confirming flips the night mode to the opposite of what it was.
        assertEquals(!dark, NightModeUtil.getNightMode(main));
    }
}
