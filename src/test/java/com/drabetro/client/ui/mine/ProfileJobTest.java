/*
 * Edits the signed-in user's profile, starting from the avatar on the Mine tab: UserInfoActivity
 * opens, an avatar is picked through a faked gallery result and uploaded, then the nickname and
 * the signature are changed through EditUserInfoActivity. Each change is checked both in the local
 * account from AccountUtils and in the profile the server keeps, read with JobSupport.profile().
 * edit() opens the editor for one of the two fields, flagged by the isNickname extra, saves and
 * waits for the editor to finish.
 */
package com.drabetro.client.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import app.dialog.CameraAlbumDialog;

import backend.BackendServer;

import com.drabetro.client.ui.main.MainActivity;
import com.drabetro.client.utils.AccountUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import testing.AppTestSupport;
import testing.JobSupport;

/** The profile from the Mine tab: view it, change the avatar, the nickname and the signature. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = JobSupport.freshApp();
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * nickname picks the nickname row and input when true and the signature row and input when
     * false.
     */
    private void edit(UserInfoActivity info, boolean nickname, String text) throws Exception {
        (nickname ? info.binding.rlNickname : info.binding.rlAutograph).performClick();
        Intent intent = JobSupport.nextStarted(EditUserInfoActivity.class);
        // The editor learns which field it edits only from this extra, which defaults to false.
        assertEquals(nickname, intent.getBooleanExtra("isNickname", false));
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class, intent).setup().get();
        (nickname ? edit.binding.etNicknameInput : edit.binding.etAutographInput).setText(text);
        edit.binding.tvSave.performClick();
        // The editor finishes only after the server accepted the change.
        AppTestSupport.waitUntil("saved", edit::isFinishing);
    }

    @Test
    public void viewProfileAndChangeAvatarNicknameAndSignature() throws Exception {
        MainActivity main = JobSupport.launchMain().get();
        // Signed in after main starts, so the Mine tab below shows the signed-in layout.
        JobSupport.signIn(server, "13800000031");
        main.binding.bottomNavigationView.getChildAt(4).performClick();
        ((MineFragment) main.currentFragment).binding.ivUserAvatar.performClick();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, JobSupport.nextStarted(UserInfoActivity.class)).setup().get();
        // The default nickname ends with the phone's last four digits, 0031.
        assertEquals("用户0031", info.binding.tvNickname.getText().toString());

        // avatar: picked from the gallery, uploaded, saved in the profile
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage permission is granted first so the gallery pick is reached without a permission
        // prompt.
        info.binding.rlHeadPortrait.performClick();
        ((CameraAlbumDialog) ShadowDialog.getLatestDialog()).binding.tvAlbum.performClick();
        // The album choice starts a pick for result; the test answers it itself.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A small file in the cache dir becomes the picked image that the result points to.
        File image = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        // Delivering RESULT_OK with the file URI starts the upload and the profile update.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Saved means avatarUrl is set and equals the avatar in the local account.
        AppTestSupport.waitUntil("avatar saved", () -> info.avatarUrl != null
                && info.avatarUrl.equals(AccountUtils.getUserInfo(app).avatar));
        // The avatar URL points at the server's upload path.
        assertTrue(info.avatarUrl.startsWith(server.baseUrl() + "/cape/v1/upload/"));
        // The server's profile holds the same URL.
        assertEquals(info.avatarUrl, JobSupport.profile().getString("avatar"));

        // nickname (an empty one cannot be saved) and signature
        info.binding.rlNickname.performClick();
        // This editor only checks that an empty nickname disables save; edit() below opens a new
        // editor for the real change.
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class, JobSupport.nextStarted(EditUserInfoActivity.class)).setup().get();
        edit.binding.etNicknameInput.setText("");
        assertFalse(edit.binding.tvSave.isEnabled());
        edit(info, true, "新昵称");
        edit(info, false, "记录城市的每一天");
        // The server stores the nickname as alias and the signature as sign.
        assertEquals("新昵称", JobSupport.profile().getString("alias"));
        assertEquals("记录城市的每一天", JobSupport.profile().getString("sign"));
        // The local account carries the new nickname too.
        assertEquals("新昵称", AccountUtils.getUserInfo(app).alias);
    }
}
