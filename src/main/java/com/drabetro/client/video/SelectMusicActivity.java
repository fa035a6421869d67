/*
 * Lets the user pick a music track for a video and returns the choice to the calling screen. On
 * open it checks the network and asks the shared NvAssetManager to scan local and reserved assets
 * and fetch the remote music list. It shows a LocalMusicFragment whose load progress is fed by the
 * shared AudioPlayer listener. Playback goes through the AudioPlayer singleton, and the choice is
 * delivered by finishWithResult under the "select_music" extra. The player is destroyed on the way
 * out and stopped in onStop.
 */
package com.drabetro.client.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.video.edit.utils.AudioPlayer;
import app.video.edit.utils.listener.OnTitleBarClickListener;
import com.gyf.immersionbar.ImmersionBar;

import com.drabetro.client.video.base.BaseActivity;
import com.drabetro.client.video.data.MusicInfo;
import com.drabetro.client.video.utils.AppManager;
import com.drabetro.client.video.utils.ToastUtil;
import com.drabetro.client.video.utils.asset.NvAssetManager;
import com.drabetro.client.video.utils.asset.NvHttpRequest;
import com.drabetro.client.video.view.EditTitleBar;
import com.drabetro.common.StatusBarHelper;
import com.pdmi.studio.newmedia.people.video.R;

public class SelectMusicActivity extends BaseActivity {

    public EditTitleBar titleBar;
    public LocalMusicFragment localMusicFragment;
    public NvAssetManager assetManager2;


    /**
     * Last track passed to toggleMusicPlay; it is what finishWithResult returns, and null means no
     * music.
     */
    public MusicInfo musicInfo;

    /**
     * Trimming in finishWithResult only runs when this equals 5001, so with the default 5002 the
     * track is returned with the trim set by toggleMusicPlay.
     */
    public int requestType = 5002;
    /**
     * Upper limit on trimOut minus trimIn applied by finishWithResult, in the same units as
     * MusicInfo durations.
     */
    public int maxDuration = 15000000;

    public TextView noMusicButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_music;
    }

    @Override
    public void initData() {
        // Without a network nothing is scanned or downloaded and assetManager2 stays null.
        if (!NvHttpRequest.checkNetWork(this)) {
            ToastUtil.showToastCenter(getApplicationContext(), "似乎与互联网断开连接", 0xfff53421);
            return;
        }
        assetManager2 = NvAssetManager.sharedInstance();
        assetManager2.searchLocalAssets(16);
        assetManager2.searchReservedAssets(16, "music");
        assetManager2.downloadRemoteMusicList();

    }

    @Override
    public void loadData() {

        // Relies on titleBar and localMusicFragment already being set by initViews, since the
        // listeners dereference them.
        AudioPlayer.getInstance(this).setPlayListener(new AudioPlayer.OnPlayListener() {
            @Override
            public void onProgressChanged(int loadPersent) {
                localMusicFragment.updateProgress(loadPersent);
            }

            @Override
            public void onPlayStart() { }

            @Override
            public void onPlayComplete() { }
        });


        titleBar.setOnTitleBarClickListener(new OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                AudioPlayer.getInstance(getApplicationContext()).destroyPlayer();
            }

            @Override
            public void onCenterClick() {

            }

            @Override
            public void onRightClick() {

            }
        });

        noMusicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the selection first makes the result carry a null track, telling the
                // caller to drop its music.
                musicInfo = null;
                finishWithResult();
            }
        });
    }

    @Override
    public void applyStatusBarTheme() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .navigationBarDarkIcon(false)
                .init();
    }

    @Override
    public void initListeners() {
        titleBar.setTextCenter(R.string.music);
        titleBar.setRightButtonVisible(View.INVISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        // Pushes the title bar below the status bar, since the immersion bar setup lets content
        // reach the top edge.
        layoutParams.topMargin = StatusBarHelper.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.title_bar);
        noMusicButton = findViewById(R.id.no_music_btn);
        Bundle bundle = getIntent().getExtras();
        // The button is shown only when the caller passed hasMusic as true; a missing bundle hides
        // it.
        if (bundle != null && bundle.getBoolean("hasMusic"))
            noMusicButton.setVisibility(View.VISIBLE);
        else
            noMusicButton.setVisibility(View.GONE);

        noMusicButton.getPaint().setFakeBoldText(true);
        addLocalMusicFragment();
    }

    @Override
    public void onClick(View v) {

    }

    public void finishWithResult() {
        Intent intent = new Intent();

        // Caps the returned clip length from trimIn, e.g. duration 20000000 and trimIn 2000000
        // give a span of 18000000 over the limit, so trimOut becomes 2000000 + 15000000 =
        // 17000000.
        if (null != musicInfo && requestType == 5001) {
            if ((musicInfo.getDuration() - musicInfo.getTrimIn()) <= maxDuration) {
                musicInfo.setTrimOut(musicInfo.getDuration() - musicInfo.getTrimIn());
            } else {
                musicInfo.setTrimOut(musicInfo.getTrimIn() + maxDuration);
            }
        }

        intent.putExtra("select_music", musicInfo);

        setResult(RESULT_OK, intent);
        closeSelection();
    }

    public final void closeSelection() {
        // Releases the shared player before the activity finishes, so playback does not outlive
        // the screen.
        AudioPlayer.getInstance(getApplicationContext()).destroyPlayer();
        AppManager.getInstance().finishActivity();
    }

    public final void addLocalMusicFragment() {
        localMusicFragment = new LocalMusicFragment();
        getFragmentManager().beginTransaction().add(R.id.music_select_view_layout, localMusicFragment).commit();
        getFragmentManager().beginTransaction().show(localMusicFragment);
    }

    /**
     * Acts as a play/stop toggle on the tapped track and also records it as the current selection,
     * even when the tap stops it.
     */
    public void toggleMusicPlay(MusicInfo musicInfo, boolean isCompileInflow) {

        if (musicInfo == null) {
            return;
        }
        this.musicInfo = musicInfo;

        if (musicInfo.isPlay()) {
            AudioPlayer.getInstance(this).stopPlay();
        } else {
            // Each fresh start plays the whole track from zero, resetting any earlier trim.
            musicInfo.setTrimIn(0);
            musicInfo.setTrimOut(musicInfo.getDuration());

            AudioPlayer.getInstance(this).setCurrentMusic(musicInfo, true);
            AudioPlayer.getInstance(this).startPlay();
        }

    }

    public void seekTo(long timestamp) {
        AudioPlayer.getInstance(this).seekPosition(timestamp);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeSelection();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops only the playback; the player is kept so the screen can play again when it
        // returns.
        AudioPlayer.getInstance(getApplicationContext()).stopPlay();
    }

}
