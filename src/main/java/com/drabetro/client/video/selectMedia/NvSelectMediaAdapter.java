/*
 * Shows media thumbnails in a square grid and tracks which items the user picks. Items marked as
 * images show no duration; any other item gets a duration read from the shared streaming context.
 * With selectMode 1, tapping an item goes to OnSingleSelectListener and a badge tap reports a
 * clear followed by a select. With any other selectMode, onClick toggles the checked flag and pick
 * number stored on each NvMediaInfo and keeps selectedCount in step. Rows are rebound so badges
 * and dimming follow that shared state. Click handlers are wired only when an
 * OnSelectChangeListener was set before binding.
 */
package com.drabetro.client.video.selectMedia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.drabetro.client.video.utils.TimeFormatUtil;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsStreamingContext;
import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is its own click listener for the check badge and its layout. onClick reads the row
 * position from the view tag set during binding.
 */
public class NvSelectMediaAdapter extends RecyclerView.Adapter<NvSelectMediaAdapter.ItemHolder> implements View.OnClickListener {

    public RecyclerView recyclerView;
    public boolean showCamera = false;
    public OnSingleSelectListener itemClickListener;
    public OnSelectChangeListener selectListener;
    //限制几选
    public int selectMode = 1;
    /**
     * getItemViewType returns one of these two values, and onCreateViewHolder inflates the same
     * layout for both.
     */
    public int itemViewType = 0;
    public int cameraViewType = 1;

    public Context context;

    /**
     * The items themselves carry the checked flag and pick number, so the selection lives in this
     * list.
     */
    public List<NvMediaInfo> mediaList = new ArrayList<>();

    /**
     * Only the counter is zeroed; checked flags and numbers stay. clearSelected does both.
     */
    public void resetSelected() {
        selectedCount = 0;
    }


    public NvSelectMediaAdapter(Context context, RecyclerView recyclerView,boolean showCamera) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.showCamera = showCamera;
    }

    public void setOnSingleSelectListener(OnSingleSelectListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.selectListener = listener;
    }

    public void setMaxSelectCount(int mode) {
        this.selectMode = mode;
    }

    /**
     * Rebinds every row, so the check badges and dimming follow the cap set last.
     */
    public void refreshSelectMode() {
        notifyDataSetChanged();
    }

    /**
     * With force, each incoming entry whose path matches a current entry is replaced by the
     * current object, so its checked flag and number carry over. For example, old [A checked as 1]
     * and new [A', B] become [A, B] with A still showing 1. The caller's list is changed in place
     * and kept as the backing list. selectedCount is left alone either way.
     */
    public void setMediaData(List<NvMediaInfo> list, boolean force) {
        if (list == null) {
            return;
        }
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
        if (force) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < mediaList.size(); j++) {
                    if (mediaList.get(j).getPath().equals(list.get(i).getPath())) {
                        list.set(i, mediaList.get(j));
                        break;
                    }
                }
            }
            mediaList = list;
        } else {
            mediaList = list;
        }
        notifyDataSetChanged();

    }

    /**
     * Pick numbers are not reset here. Checking an item again assigns it a fresh number from the
     * counter.
     */
    public void clearSelected() {
        resetSelected();
        if (mediaList == null) {
            return;
        }
        for (int i = 0; i < mediaList.size(); i++) {
            mediaList.get(i).setChecked(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nv_item_selectmedia, viewGroup, false);
        ItemHolder holder = new ItemHolder(view);
        //动态设置宽高
        int width = viewGroup.getWidth();
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Cells are square, with each side equal to the parent width divided by spanCount. A 1080
        // px wide parent with spanCount 4 gives 270 x 270 cells.
        layoutParams.width = width / spanCount;
        layoutParams.height = width / spanCount;
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        if (mediaList == null) {
            return;
        }
        // Out-of-range positions and null entries leave the recycled row as it was last bound.
        if (position < 0 || position >= mediaList.size()) {
            return;
        }

        NvMediaInfo mediaInfo = mediaList.get(position);

        if (mediaInfo == null) {
            return;
        }

        holder.itemView.setTag(mediaInfo.getPath());

        // Thumbnails are cached on disk in every form Glide supports, and the placeholder shows
        // while loading.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.placeholder(R.drawable.nv_video_bank_thumbnail);
        Glide.with(context).asBitmap().load(mediaInfo.getPath()).apply(options).into(holder.image);

        // The type string is matched by the "image/" substring. Anything without it is treated as
        // a timed video.
        if (mediaInfo.getPictureType().contains("image/")) {
            holder.durationText.setVisibility(View.GONE);
        } else {
            holder.durationText.setVisibility(View.VISIBLE);
            //获取视频的信息
            NvsAVFileInfo fileinfo = streamingContext.getAVFileInfo(mediaInfo.getPath());
            // A null file info leaves the duration blank; the check badge and click handlers are
            // still updated.
            if (fileinfo == null) {
                holder.durationText.setText("");
            } else {
                //设置时长
                holder.durationText.setText(TimeFormatUtil.formatUsToString2(fileinfo.getDuration()));
            }
        }

        // In single mode the badge is hidden and cells are not dimmed here. In multi mode a
        // checked cell shows its pick number on the selected background.
        if (selectMode == 1) {
            holder.checkText.setVisibility(View.GONE);
        } else {
            holder.checkText.setVisibility(View.VISIBLE);
            if (mediaInfo.isChecked()) {
                holder.disableView.setVisibility(View.GONE);
                holder.checkText.setText(String.valueOf(mediaInfo.getNum()));
                holder.checkText.setBackground(ContextCompat.getDrawable(context, R.drawable.nv_media_select_text_shape));
            } else {
                // Unchecked cells are dimmed only when the count equals the cap exactly. With a
                // cap of 3 and three picks, every other cell gets the disable overlay.
                if (getSelectedCount() == selectMode) {
                    holder.disableView.setVisibility(View.VISIBLE);
                } else {
                    holder.disableView.setVisibility(View.GONE);
                }
                holder.checkText.setText("");
                holder.checkText.setBackground(ContextCompat.getDrawable(context, R.drawable.nv_media_unselect_text_shape));
            }
        }

        // The tag carries the adapter position to onClick. The whole-row tap goes to the
        // single-select listener instead.
        if (selectListener != null) {
            holder.checkText.setOnClickListener(this);
            holder.checkLayout.setOnClickListener(this);
            holder.checkText.setTag(position);
            holder.checkLayout.setTag(position);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onSingleSelected(mediaList.get(position));
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }


    @Override
    public int getItemViewType(int position) {
        if (showCamera) {
            return cameraViewType;
        } else {
            return itemViewType;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_check:
            case R.id.item_check_layout:
                if (view.getTag() == null) {
                    return;
                }
                int position = (int) view.getTag();
                // Single mode leaves checked flags and the counter untouched and only notifies the
                // listener: clear first, then the new item.
                if (selectMode == 1) {
                    selectListener.onSelectCleared();
                    selectListener.onItemSelected(mediaList.get(position));
                } else {
                    for (int i = 0; i < mediaList.size(); i++) {
                        if (i == position) {
                            if (mediaList.get(i).isChecked()) {
                                // When unchecking from a full selection, every row is rebound so
                                // the dimmed overlays lift. By the time the rebind runs, the
                                // counter has already dropped.
                                if (getSelectedCount() == selectMode) {
                                    notifyDataSetChanged();
                                }
                                mediaList.get(i).setChecked(false);
                                notifyItemChanged(i);
                                //点击的本人，取消时count-1
                                selectListener.onItemUnselected(mediaList.get(i));
                                // Later picks close the gap. With A=1, B=2, C=3 checked,
                                // unchecking B leaves A=1 and renumbers C to 2.
                                int selectNum = mediaList.get(i).getNum();
                                decrementSelected();
                                //遍历，序号大于取消项的前移
                                for (int j = 0; j < mediaList.size(); j++) {
                                    if (j != position) {
                                        if (mediaList.get(j).isChecked()) {
                                            if (mediaList.get(j).getNum() > selectNum) {
                                                mediaList.get(j).setNum(mediaList.get(j).getNum() - 1);
                                                notifyItemChanged(j);
                                            }
                                        }
                                    }
                                }
                            } else {
                                //判断选择限制
                                if (getSelectedCount() >= selectMode) {
                                    // The cap is formatted into the select_limit string, and the
                                    // click is ignored.
                                    String toast = context.getString(R.string.select_limit, selectMode);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                mediaList.get(i).setChecked(true);
                                incrementSelected();
                                // The new item is numbered with the count after incrementing. With
                                // two already checked, it becomes 3.
                                mediaList.get(i).setNum(getSelectedCount());
                                notifyItemChanged(i);
                                selectListener.onItemSelected(mediaList.get(i));
                                // Reaching the cap rebinds all rows so the unchecked ones show the
                                // disable overlay.
                                if (getSelectedCount() == selectMode) {
                                    notifyDataSetChanged();
                                }
                            }
                            // Only one index matches the tapped position, so the scan stops there.
                            break;
                        }
                    }
                }
                break;
            default:
                break;

        }
    }

    public final void incrementSelected() {
        selectedCount++;
    }

    public final int getSelectedCount() {
        return selectedCount;
    }

    /**
     * The counter is clamped at 0, so extra unchecks cannot make it negative.
     */
    public final void decrementSelected() {
        selectedCount--;
        if (selectedCount < 0) {
            selectedCount = 0;
        }
    }

    /**
     * Counts checked items in multi mode. It is public, so code outside the adapter can also
     * change it.
     */
    public int selectedCount = 0;

    public NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();

    /**
     * Divisor for the cell size set in onCreateViewHolder.
     */
    public int spanCount = 4;

    /**
     * In single mode onSelectCleared is called immediately before onItemSelected, for each badge
     * tap.
     */
    public interface OnSelectChangeListener {
        void onItemSelected(NvMediaInfo item);

        void onItemUnselected(NvMediaInfo item);

        void onSelectCleared();
    }

    public interface OnSingleSelectListener {
        void onSingleSelected(NvMediaInfo item);
    }

    /**
     * Child views are looked up once per holder and reused on each rebind.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView checkText;
        public TextView durationText;
        public View disableView;
        public RelativeLayout checkLayout;

        public ItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            checkText = itemView.findViewById(R.id.item_check);
            durationText = itemView.findViewById(R.id.item_duration);
            disableView = itemView.findViewById(R.id.item_disable_view);
            checkLayout = itemView.findViewById(R.id.item_check_layout);
        }
    }
}
