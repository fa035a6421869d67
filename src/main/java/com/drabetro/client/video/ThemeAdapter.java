/*
 * Shows a list of FilterItem themes as circular thumbnails with a name, a mask, a download icon,
 * progress text and a selection border, and lets the user download or pick one. The adapter
 * registers itself as the listener of the shared NvAssetManager. The manager's download callbacks
 * update each matching item's downloadStatus and progress and redraw that row. A tap starts a
 * download for status 0 or selects an item with status 4. Attaching and detaching the RecyclerView
 * from the window takes and releases the manager's listener slot, and position 0 never shows the
 * mask or selection marks.
 */
package com.drabetro.client.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.drabetro.client.video.edit.data.FilterItem;
import com.drabetro.client.video.utils.asset.NvAssetManager;
import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>
        implements NvAssetManager.NvAssetManagerListener{


    /**
     * Host callbacks: onItemClick fires when a downloaded item is tapped, before the selection
     * moves; onDataChanged is forwarded from onRemoteAssetsChanged.
     */
    public interface ThemeListener {
        public void onItemClick(View itemView, int position);
        public void onDataChanged();
    }

    /**
     * setItems replaces this by reference, so the download callbacks change the caller's
     * FilterItem objects in place.
     */
    public ArrayList<FilterItem> items = new ArrayList<FilterItem>();

    /**
     * Glide settings for non-builtin thumbnails: center crop, memory cache allowed, and theme_icon
     * shown while loading.
     */
    public RequestOptions options = new RequestOptions();
    public ThemeListener listener;
    public Context context;
    /**
     * Index of the highlighted row; starts at 0, the special first entry.
     */
    public int selectedPosition = 0;
    public NvAssetManager assetManager;

    /**
     * Registers with the manager at once, replacing whatever listener it held before, since the
     * manager exposes a single listener field.
     */
    public ThemeAdapter(Context context) {
        options.centerCrop();
        options.skipMemoryCache(false);
        options.placeholder(R.mipmap.theme_icon);
        this.context = context;
        assetManager = NvAssetManager.sharedInstance();
        assetManager.setManagerlistener(this);
    }

    public void setListener(ThemeListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the manager's listener pointing at this adapter while its RecyclerView is on screen.
     * On detach it clears the slot only if the slot still holds this adapter, so a listener set
     * since by another screen is left alone.
     */
    private final View.OnAttachStateChangeListener windowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            assetManager.setManagerlistener(ThemeAdapter.this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (assetManager.listener == ThemeAdapter.this) {
                assetManager.setManagerlistener(null);
            }
        }
    };

    /**
     * The window listener is added for each RecyclerView this adapter joins and removed again in
     * onDetachedFromRecyclerView.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(windowListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(windowListener);
    }


    /**
     * Only stores the index; callers must notify the affected rows themselves, as the click
     * handler does.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Redraws every row; selectedPosition is left unchanged.
     */
    public void setItems(ArrayList<FilterItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Partial rebind: with no payload the full bind runs. Otherwise only the first payload is
     * read, as a Bundle, where a "finish" key hides the download icon and other keys do nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (String key : ((Bundle) payloads.get(0)).keySet()) {
                switch (key) {
                    case "finish":
                        holder.downloadIcon.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * Order matters: the thumbnail is set first, then status-driven views, then selection styling,
     * and last the overrides for position 0.
     */
    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        FilterItem item = items.get(position);
        holder.nameView.setText(item.getFilterName());
        // Builtin items use a local file path if one is set, else a drawable resource id where 0
        // means none; other items load their image URL through Glide.
        if (item.getFilterMode() == FilterItem.FILTERMODE_BUILTIN) {
            String image = item.getImageUrl();
            if (image != null && !image.isEmpty()) {
                Uri uri = Uri.fromFile(new File(image));
                holder.image.setImageURI(uri);
            } else {
                int resId = item.getImageId();
                if (resId != 0)
                    holder.image.setImageResource(resId);
            }
        } else {
            String image = item.getImageUrl();
            if (image != null) {
                Glide.with(context).asBitmap().load(image).apply(options).into(holder.image);
            }
        }

        // Status 4 is what the success callback sets; any other status keeps the mask over the
        // thumbnail.
        if (item.downloadStatus == 4) {
            holder.maskImage.setVisibility(View.GONE);
        } else {
            holder.maskImage.setVisibility(View.VISIBLE);
        }

        // The download icon shows for every status except 4 and 2, e.g. 0 after a failure. During
        // status 2 the percentage text takes its place, e.g. progress 37 shows "37%".
        if (item.downloadStatus != 4 && item.downloadStatus !=2 ){
            holder.downloadIcon.setVisibility(View.VISIBLE);
        }else{
            holder.downloadIcon.setVisibility(View.GONE);
        }

        if (item.downloadStatus ==2){
            holder.progressText.setText(item.downloadProgress+"%");
            holder.progressText.setVisibility(View.VISIBLE);
        }else{
            holder.progressText.setVisibility(View.GONE);
        }

        // For the selected row the border and check icon change only when it is not position 0,
        // but the name color changes for any position. The unselected branch resets all three
        // because rows are recycled.
        if (selectedPosition == position) {
            if (position != 0) {
                holder.border.setBackground(ContextCompat.getDrawable(context, R.drawable.fx_item_radius_shape_select));
                holder.selectedIcon.setVisibility(View.VISIBLE);
            }
            holder.nameView.setTextColor(Color.parseColor("#ffF04635"));
        }else{
            holder.border.setBackground(ContextCompat.getDrawable(context, R.drawable.fx_item_radius_shape_unselect));
            holder.selectedIcon.setVisibility(View.GONE);
            holder.nameView.setTextColor(Color.parseColor("#ffffffff"));
        }

        // Position 0 never shows the mask, check icon or selected border, whatever its status or
        // selection.
        if(position == 0) {
            holder.maskImage.setVisibility(View.GONE);
            holder.selectedIcon.setVisibility(View.GONE);
            holder.border.setBackground(ContextCompat.getDrawable(context, R.drawable.fx_item_radius_shape_unselect));
        }

        // The handler captures this bind's item and position. Status 0 asks the manager to
        // download the package, status 4 selects the item, and any other status, such as 2,
        // ignores the tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.downloadStatus == 0) {
                    assetManager.downloadAsset(1, item.getPackageId());
                }
                else if(item.downloadStatus == 4){
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }

                    // Tapping the row that is already selected only fires the listener.
                    if(selectedPosition == position){
                        return;
                    }

                    // The old row is redrawn before the index moves and the new row after, so both
                    // pick up the change.
                    notifyItemChanged(selectedPosition);
                    setSelectedPosition(position);
                    notifyItemChanged(selectedPosition);
                }

            }
        });
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contactView = inflater.inflate(R.layout.item_theme, parent, false);
        ThemeViewHolder viewHolder = new ThemeViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds each child view once per inflated row; the check icon is looked up by an id from the
     * Material library's R class.
     */
    public static class ThemeViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout layout;
        public TextView nameView;
        public CircleImageView image;
        public CircleImageView maskImage;
        public ImageView selectedIcon;
        public ImageView downloadIcon;
        public TextView progressText;
        public View border;


        public ThemeViewHolder(View itemView) {
            super(itemView);

            layout = (RelativeLayout)itemView.findViewById(R.id.layoutAsset);
            nameView = (TextView)itemView.findViewById(R.id.nameAsset);
            image = (CircleImageView) itemView.findViewById(R.id.imageAsset);
            maskImage=(CircleImageView) itemView.findViewById(R.id.imageAssetMask);
            selectedIcon = (ImageView)itemView.findViewById(com.google.android.material.R.id.selected);
            downloadIcon = (ImageView)itemView.findViewById(R.id.download);
            progressText = (TextView)itemView.findViewById(R.id.downloading_progress);
            border = (View) itemView.findViewById(R.id.border);
        }
    }


    @Override
    public void onGetRemoteAssetsFailed() {

    }

    /**
     * Matches package ids from index 1 on, so item 0 is never updated. The first match goes back
     * to status 0, which shows the download icon again and makes a tap retry the download.
     */
    @Override
    public void onDonwloadAssetFailed(String uuid ) {
        for (int i = 1; i < items.size(); i++) {
            FilterItem item = items.get(i);
            if (item.getPackageId().equals(uuid)) {
                item.downloadStatus = 0; //failed
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Same search; the first match gets status 4, which removes the mask and icon and makes the
     * item selectable.
     */
    @Override
    public void onDonwloadAssetSuccess(String uuid ) {
        for (int i = 1; i < items.size(); i++) {
            FilterItem item = items.get(i);
            if (item.getPackageId().equals(uuid)) {
                item.downloadStatus = 4; //succeed
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Each progress report sets status 2 and the percentage on the first matching item and redraws
     * only that row.
     */
    @Override
    public void onDownloadAssetProgress(String uuid, int progress) {
        for (int i = 1; i < items.size(); i++) {
            FilterItem item = items.get(i);
            if (item.getPackageId().equals(uuid)) {
                item.downloadStatus = 2; //downloading
                item.downloadProgress = progress;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onFinishAssetPackageInstallation(String uuid ) {

    }

    @Override
    public void onFinishAssetPackageUpgrading(String uuid) {

    }

    /**
     * Forwards to the host whatever the changed flag says.
     */
    @Override
    public void onRemoteAssetsChanged(boolean changed) {
        if (listener != null) {
            listener.onDataChanged();
        }
    }
}
