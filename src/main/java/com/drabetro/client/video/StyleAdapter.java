/*
 * Feeds a RecyclerView with circular image items from a list of drawable resource ids and keeps
 * exactly one item marked as selected. Binding draws a selected or unselected border from
 * selectedPosition, which starts at the first item. A tap on an image first reports the position
 * to the registered OnItemClickListener2, then moves the highlight.
 */
package com.drabetro.client.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.StyleViewHolder> {

    public ArrayList<Integer> imageResIds; // 图片资源 ID 列表
    public Context context;
    /**
     * Index of the highlighted item, starting at 0; it is not checked against the list size.
     */
    public int selectedPosition;

    public StyleAdapter(Context context,ArrayList<Integer> imageResIds) {
        this.imageResIds = imageResIds;
        this.context = context;
        this.selectedPosition = 0;
    }

    @NonNull
    @Override
    public StyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //加载布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style, parent, false);
        //创建ViewHolder实例
        StyleViewHolder stickerViewHolder = new StyleViewHolder(view);
        //返回holder
        return stickerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull StyleViewHolder holder, final int position) {
        // Auto-unboxes the stored id, so a null entry in imageResIds would throw here.
        int imageResId = imageResIds.get(position);
        if(selectedPosition == position){
            holder.borderView.setBackground(ContextCompat.getDrawable(context, R.drawable.caption_item_radius_shape_select));
        }else{
            holder.borderView.setBackground(ContextCompat.getDrawable(context, R.drawable.caption_item_radius_shape_unselect));
        }
        holder.imageView.setImageResource(imageResId);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the selection check, so tapping the already
                // selected item still reports a click.
                if (listener != null) {
                    listener.onItemClick(v,position);
                }

                // Nothing is redrawn when the tapped item is already selected.
                if(selectedPosition == position){
                    return;
                }
                // Rebinds the old row to drop its border, then the new one to add it, e.g. moving
                // from 0 to 3 refreshes rows 0 and 3 only.
                notifyItemChanged(selectedPosition);
                selectedPosition = position;
                notifyItemChanged(selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageResIds.size();
    }

    public static class StyleViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imageView;
        public View borderView;
        public StyleViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(com.yalantis.ucrop.R.id.image);
            borderView = itemView.findViewById(R.id.border);
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener2 listener;
    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

}
