/*
 * Shows a list of BeautyShapeItem icons with labels and keeps one selected entry, and the whole
 * list can be switched off. Binding picks the label colour and highlight from the enabled flag and
 * selectedPosition. A click while enabled, with a listener set, moves the selection by rebinding
 * the old and new rows and then reports the position. setEnabled rebinds every row, and
 * getSelectedItem turns the stored index back into an item.
 */
package com.drabetro.client.video.capture;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.client.video.edit.data.BeautyShapeItem;

import com.pdmi.studio.newmedia.people.video.R;

import java.util.ArrayList;

public class BeautyShapeAdapter extends RecyclerView.Adapter<BeautyShapeAdapter.ShapeViewHolder> {
    public Context context;
    public ArrayList<BeautyShapeItem> items;

    public OnShapeClickListener listener;
    /**
     * Integer.MAX_VALUE means nothing is selected: it never equals a bound position, and
     * getSelectedItem returns null for it.
     */
    public int selectedPosition = Integer.MAX_VALUE;
    public boolean enabled = true;

    /**
     * The raw ArrayList is stored as given, and onBindViewHolder reads each element as a
     * BeautyShapeItem, so it must contain only those.
     */
    public BeautyShapeAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.beauty_shape_item, parent, false);
        return new ShapeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShapeViewHolder holder, int position) {
        BeautyShapeItem info = items.get(position);
        holder.iconView.setImageResource(info.imageId);
        holder.textView.setText(info.name);
        // Disabled rows only get the greyed label colour; their shadow and alpha stay as last set
        // on the holder.
        if (enabled) {
            holder.textView.setTextColor(Color.WHITE);
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.ms_disable_color));
        }
        // The selected colour overrides the white set just above.
        if(enabled && selectedPosition == position){
            holder.textView.setTextColor(Color.parseColor("#ffF04635"));
            holder.layoutView.setAlpha(1.0f);
            holder.textView.setAlpha(1.0f);
            holder.shadowView.setBackground(ContextCompat.getDrawable(context,R.drawable.fx_item_radius_shape_select_min));
        } else if(enabled && selectedPosition != position) {
            holder.shadowView.setBackground(ContextCompat.getDrawable(context,R.drawable.fx_item_radius_shape_unselect));
            holder.textView.setTextColor(Color.WHITE);
            holder.layoutView.setAlpha(1.0f);
            holder.textView.setAlpha(1.0f);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!enabled) {
                    return;
                }

                // Selection only moves when a listener is attached; without one, a click changes
                // nothing.
                if (listener != null) {
                    // Rebinds the previous row first (moving from 1 to 3 rebinds rows 1 and 3), so
                    // by the time the listener runs, selectedPosition already holds the new index.
                    notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                    notifyItemChanged(selectedPosition);

                    listener.onShapeClick(view, position);
                }
            }
        });
    }

    public BeautyShapeItem getSelectedItem() {
        if (items != null) {
            // The range check covers the no-selection value and any index left beyond a shorter
            // list.
            if (selectedPosition >= 0 && selectedPosition < items.size()) {
                return items.get(selectedPosition);
            }
        }

        return null;
    }

    public int getCurrentPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Every row is rebound, because label colours and highlight depend on this flag.
        notifyDataSetChanged();
    }

    public void setListener(OnShapeClickListener listener) {
        this.listener = listener;
    }

    public static class ShapeViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layoutView;
        public ImageView iconView;
        public TextView textView;
        public View shadowView;
        public ShapeViewHolder(View itemView) {
            super(itemView);
            layoutView = itemView.findViewById(R.id.shape_icon_layout);
            shadowView = itemView.findViewById(R.id.assetShadow);
            iconView = itemView.findViewById(R.id.shape_icon);
            textView = itemView.findViewById(R.id.shape_txt);
        }
    }

    public interface OnShapeClickListener {
        void onShapeClick(View view, int position);
    }
}
