/*
 * Shows the asset manager's music in a full-size list built in code, with MusicListAdapter as the
 * rows. Row actions are forwarded to the hosting SelectMusicActivity, which owns playback. The
 * host pushes its play position back in through updateProgress.
 */
package com.drabetro.client.video;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.video.data.MusicInfo;
import com.drabetro.client.video.utils.MyItemAnimator;
import com.drabetro.client.video.utils.asset.NvAssetManager;

/**
 * 音乐列表页 of SelectMusicActivity: the music the asset manager has found, refreshed whenever
 * its list changes. Play, trim and use go to the activity.
 */
public class LocalMusicFragment extends Fragment implements MusicListAdapter.OnMusicActionListener {

    public RecyclerView recyclerView;
    public MusicListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setItemAnimator(new MyItemAnimator());
        // Starts from the list as it is now. Later changes arrive through onRemoteAssetsChanged2.
        adapter = new MusicListAdapter(inflater.getContext(), NvAssetManager.sharedInstance().getMusicList());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * position: the play position in milliseconds, shown on the playing row's trim bar.
     */
    public void updateProgress(int position) {
        if (adapter != null) {
            // Milliseconds become the microseconds the adapter uses: 1500 ms is 1,500,000.
            adapter.notifyPositionChanged(position * 1000L);
        }
    }

    @Override
    public void onItemPlay(int position, MusicInfo info) {
        ((SelectMusicActivity) getActivity()).toggleMusicPlay(info, false);
    }

    @Override
    public void onSeek(long seekPoint) {
        ((SelectMusicActivity) getActivity()).seekTo(seekPoint);
    }

    @Override
    public void onUseClick() {
        ((SelectMusicActivity) getActivity()).finishWithResult();
    }

    @Override
    public void onRemoteAssetsChanged2() {
        // Swaps the adapter's list for the asset manager's current one.
        adapter.setMusicList(NvAssetManager.sharedInstance().getMusicList());
    }
}
