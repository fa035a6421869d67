/*
 * Shows a list of music tracks in a RecyclerView, where tapping a row toggles it as the single
 * playing track. Once the playing row's file is downloaded, it shows a trim range and a use
 * button. Download state for each track is kept on the MusicInfo objects themselves. The use
 * button starts a download through the shared NvAssetManager, and that manager's progress, success
 * and failure callbacks find the matching item by file name and rebind its row. Playback itself
 * runs outside the adapter through OnMusicActionListener. The host reports player time back
 * through notifyPositionChanged, which reaches the row as a payload so that only the indicator
 * moves.
 */
package com.drabetro.client.video;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.drabetro.client.video.data.MusicInfo;
import com.drabetro.client.video.utils.NvDensityUtil;
import com.drabetro.client.video.utils.PathUtils;
import com.drabetro.client.video.utils.ToastUtil;
import com.drabetro.client.video.utils.asset.NvAssetManager;
import com.drabetro.client.video.utils.asset.NvHttpRequest;
import com.pdmi.studio.newmedia.people.video.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.MusicViewHolder> implements NvAssetManager.NvAssetManagerListener {

    /**
     * The constructor replaces this empty list with the list reference it is given. Play flags and
     * download state written by the adapter are therefore visible to whoever holds that list.
     */
    public List<MusicInfo> musicList = new ArrayList<>();
    public RequestOptions requestOptions = new RequestOptions();
    public Context context;
    public OnMusicActionListener listener;
    /**
     * Index of the row marked as playing, set to -1 after the playing row is stopped;
     * notifyPositionChanged sends its updates to this row.
     */
    public int playPosition;
    public NvAssetManager assetManager;

    public MusicListAdapter(Context context, List<MusicInfo> musicInfos) {
        this.context = context;
        requestOptions.centerCrop();
        requestOptions.skipMemoryCache(false);
        requestOptions.placeholder(R.mipmap.music_single_btn);
        this.musicList = musicInfos;
        // Registers this adapter with the shared asset manager so that the download callbacks at
        // the end of the class arrive here.
        assetManager = NvAssetManager.sharedInstance();
        assetManager.setManagerlistener(this);
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_trim, parent, false);
        return new MusicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MusicViewHolder holder, final int position) {
        // A position past the end of the list, or a null entry, leaves the row untouched instead
        // of failing.
        if (position >= musicList.size()) {
            return;
        }
        final MusicInfo info = musicList.get(position);
        if (info == null) {
            return;
        }
        String url = info.getImagePath();
        if (url != null) {
            Glide.with(context).asBitmap().load(url).apply(requestOptions).into(holder.coverImage);
        }
        holder.nameText.setText(info.getTitle());
        holder.authorText.setText(info.getArtist());
        // Download status: 4 = downloaded, 2 = downloading, 0 = not downloaded
        if (info.isPlay()) {
            holder.playButton.setBackground(ContextCompat.getDrawable(context, R.mipmap.music_pause));
            holder.useButton.setVisibility(View.VISIBLE);
            if (info.downloadStatus == 4) {
                holder.haveSelectLayout.setVisibility(View.VISIBLE);
                holder.useButton.setText(R.string.use);
                // The cut view is as wide as the screen minus 48dp; for example, a 1080px screen
                // at density 3 gives 1080 - 144 = 936px.
                int screenWidth = NvDensityUtil.getScreenWidth(context) - NvDensityUtil.dip2px(context, 48);
                holder.cutView.setCutLayoutWidth(screenWidth);
                holder.cutView.setCanTouchCenterMove(false);
                // Each full bind resets the trim range to the whole track, from 0 to the track
                // duration, with a minimum of 1000000. This is why playback position updates go
                // through the payload path instead of a full rebind.
                holder.cutView.setMinDuration(1000000);
                holder.cutView.setMaxDuration(info.getDuration());
                holder.cutView.setInPoint(0);
                holder.cutView.setOutPoint(info.getDuration());
                holder.cutView.refreshView();
            } else if (info.downloadStatus == 2) {
                // A downloading row shows the percentage from the last progress callback, so 37
                // becomes "37%".
                holder.useButton.setText(info.downloadProgress + "%");
            } else {
                holder.useButton.setText(R.string.download);
            }
        } else {
            holder.playButton.setBackground(ContextCompat.getDrawable(context, R.mipmap.music_play));
            holder.haveSelectLayout.setVisibility(View.GONE);
            // A stopped row that is already downloaded hides the use button completely; the button
            // only comes back when that row becomes the playing one.
            if (info.downloadStatus == 4) {
                holder.useButton.setVisibility(View.GONE);
            } else {
                holder.useButton.setVisibility(View.VISIBLE);
                if (info.downloadStatus == 2) {
                    holder.useButton.setText(info.downloadProgress + "%");
                } else {
                    holder.useButton.setText(R.string.download);
                }
            }

        }
        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check runs before any toggle, so without a connection even stopping
                // the current track is refused and only a toast is shown.
                if (!NvHttpRequest.checkNetWork(context)) {
                    ToastUtil.showToastCenter(context, "似乎与互联网断开连接", 0xfff53421);
                    return;
                }
                // The listener is called before the play flags change, so inside onItemPlay,
                // info.isPlay() still reports the state from before the tap.
                if (listener != null) {
                    listener.onItemPlay(position, info);
                }
                if (info.isPlay()) {
                    info.setPlay(false);
                    playPosition = -1;
                } else {
                    // Starting a row clears the flag on every other item, so at most one track is
                    // marked as playing.
                    playPosition = position;
                    for (int i = 0; i < musicList.size(); i++) {
                        if (i == position) {
                            musicList.get(i).setPlay(true);
                        } else {
                            musicList.get(i).setPlay(false);
                        }
                    }
                }
                // A full refresh is needed because the row that was playing before, wherever it is
                // in the list, must also switch back to the play icon.
                notifyDataSetChanged();
            }
        });
        holder.cutView.setOnSeekBarChangedListener(new CutMusicView.OnSeekChangedListener() {
            @Override
            public void onTrimChanged(boolean manual, long inPoint, long outPoint) {
                // Trim points are saved on the item for every change, whether or not the change
                // came from the user.
                if (info != null) {
                    info.setTrimIn(inPoint);
                    info.setTrimOut(outPoint);
                }
                // Only drags by the user seek the player, and only for the playing row; after that
                // the indicator jumps to the new in point.
                if (manual) {
                    if (info != null && info.isPlay() && listener != null) {
                        listener.onSeek(inPoint);
                    }
                    holder.cutView.setIndicator(inPoint);
                }
            }

            @Override
            public void onSeekStart(long position) {

            }

            @Override
            public void onSeekEnd(long position) {

            }

            @Override
            public void onRangeMoved(long outPoint, long removeLength) {

            }
        });
        holder.useButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 2 (downloading) matches neither branch, so taps during a download do
                // nothing and no second download is started.
                if (info.downloadStatus == 4) {
                    if (listener != null) {
                        listener.onUseClick();
                    }
                } else if (info.downloadStatus == 0) {
                    if (!NvHttpRequest.checkNetWork(context)) {
                        ToastUtil.showToastCenter(context, "似乎与互联网断开连接", 0xfff53421);
                        return;
                    }
                    // The download is keyed by the item's file name, which is the same key the
                    // asset callbacks below compare against.
                    assetManager.downloadMusic(16, info.getFileName());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MusicViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload this is a full bind. A payload comes from notifyPositionChanged as a
        // Bundle, and only its first element is read.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Partial update: only moves the playback indicator
            Bundle bundle = (Bundle) payloads.get(0);
            for (String key : bundle.keySet()) {
                switch (key) {
                    case "position":
                        // The "position" value is the player time at which to place the indicator;
                        // the rest of the row, including the trim range, is left as it is.
                        holder.cutView.setIndicator(bundle.getLong(key));
                        break;
                }
            }
        }
    }

    /**
     * Holds the row's views, looked up once when the row is created.
     */
    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public View selectLayout;
        public TextView nameText;
        public TextView authorText;
        public ImageButton playButton;
        public CutMusicView cutView;
        public RelativeLayout cutLayout;
        public RelativeLayout haveSelectLayout;
        public TextView useButton;
        public TextView progressText;

        public MusicViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.music_image);
            nameText = view.findViewById(R.id.music_name);
            authorText = view.findViewById(R.id.music_author);
            playButton = view.findViewById(R.id.music_play_btn);
            cutView = view.findViewById(R.id.select_music_cut_view);
            cutLayout = view.findViewById(R.id.select_music_cut_layout);
            haveSelectLayout = view.findViewById(R.id.have_select_layout);
            useButton = view.findViewById(R.id.select_music_use_btn);
            progressText = view.findViewById(R.id.downloading_progress);
            selectLayout = view.findViewById(R.id.select_layout);
        }
    }

    public void setListener(OnMusicActionListener listener) {
        this.listener = listener;
    }

    public void setMusicList(List<MusicInfo> musicList) {
        // Replaces the list reference and rebinds every row.
        this.musicList = musicList;
        notifyDataSetChanged();
    }

    public void notifyPositionChanged(long postion) {
        // Sends the playback time to the playing row as a payload so that only its indicator
        // moves; when the play position is -1, nothing is sent.
        if (this.playPosition < 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("position", postion);
        notifyItemChanged(playPosition, bundle);
    }

    /**
     * Callbacks to the host for play toggles, manual seeks within the trim range, use of a
     * downloaded track, and changes to the remote asset list.
     */
    public interface OnMusicActionListener {
        void onItemPlay(int position, MusicInfo info);

        void onSeek(long seekPoint);

        void onUseClick();

        void onRemoteAssetsChanged2();
    }

    @Override
    public void onDownloadAssetProgress(String packageId, int progress) {
        // Finds the first item whose file name equals the package id, marks it as downloading with
        // the new percentage, and rebinds only that row.
        for (int i = 0; i < musicList.size(); i++) {
            MusicInfo info = musicList.get(i);
            if (info.getFileName().equals(packageId)) {
                info.downloadStatus = 2;
                info.downloadProgress = progress;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onFinishAssetPackageInstallation(String s) {

    }

    @Override
    public void onFinishAssetPackageUpgrading(String s) {

    }

    @Override
    public void onDonwloadAssetSuccess(String packageId) {
        for (int i = 0; i < musicList.size(); i++) {
            MusicInfo info = musicList.get(i);
            if (info.getFileName().equals(packageId)) {
                info.downloadStatus = 4;
                // The local path is built from the download directory returned for the same 16
                // passed to downloadMusic, so a directory d and package id a.mp3 give d/a.mp3. If
                // the directory comes back empty, the status still becomes downloaded but the file
                // path is not changed.
                String dirPath = PathUtils.getAssetDownloadPath(16);
                if (!TextUtils.isEmpty(dirPath)) {
                    info.setFilePath(dirPath + File.separator + packageId);
                    info.setIsHttpMusic(false);
                }
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onDonwloadAssetFailed(String s) {
        for (int i = 0; i < musicList.size(); i++) {
            MusicInfo info = musicList.get(i);
            if (info.getFileName().equals(s)) {
                // A failed download resets the item to not downloaded, so its use button offers
                // the download again.
                info.downloadStatus = 0;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onGetRemoteAssetsFailed() {

    }

    @Override
    public void onRemoteAssetsChanged(boolean successed) {
        // The call is forwarded whether or not the refresh succeeded; the flag is ignored.
        if (listener != null) {
            listener.onRemoteAssetsChanged2();
        }
    }
}
