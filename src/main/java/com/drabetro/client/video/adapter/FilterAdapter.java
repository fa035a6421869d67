/*
 * Binds a list of FilterItem entries to circular thumbnail cells in a RecyclerView and keeps one
 * highlighted cell. Callers set the public fields filterItems, context, requestOptions and
 * textHidden before the list is bound, since onBindViewHolder and getItemCount read them directly.
 * Built-in filters show a drawable resource, and the others load their image URL through Glide. A
 * click reports the position to the listener, then moves the highlight by rebinding the old and
 * new rows.
 */
package com.drabetro.client.video.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.drabetro.client.video.edit.data.FilterItem;
import com.pdmi.studio.newmedia.people.video.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public List<FilterItem> filterItems;
    public Context context;
    public RequestOptions requestOptions;
    /**
     * Boxed flag that is unboxed during binding, so it needs a value before the first bind; when
     * true, every label is shown empty.
     */
    public Boolean textHidden;

    public OnFilterClickListener listener;
    /**
     * Adapter index of the highlighted row; as an uninitialised int it starts at 0, so the first
     * row is drawn selected until this is changed.
     */
    public int selectedPosition;

    public interface OnFilterClickListener {
        void onFilterClick(View view, int position);
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fx, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        FilterItem filterItem = filterItems.get(position);
        // A null entry returns early, leaving the recycled holder showing whatever it was last
        // bound to.
        if (filterItem == null) {
            return;
        }
        String filterName = filterItem.getFilterName();
        if (filterName != null && !textHidden) {
            holder.nameView.setText(filterName);
        }
        // Setting empty text explicitly, rather than only skipping setText, clears a name left on
        // a recycled holder.
        if (textHidden) {
            holder.nameView.setText("");
        }
        if (filterItem.getFilterMode() == FilterItem.FILTERMODE_BUILTIN) {
            int image = filterItem.getImageId();
            if (image != 0) {
                holder.imageView.setImageResource(image);
            }
        } else {
            String url = filterItem.getImageUrl();
            if (url != null) {
                // Glide loads asynchronously into the view and applies the caller-supplied
                // requestOptions.
                Glide.with(context).asBitmap().load(url).apply(requestOptions).into(holder.imageView);
            }
        }
        int imageId = filterItem.getImageId();
        Log.e("imageId==", imageId+"  position="+position);
        holder.imageView.setBackgroundResource(imageId);

        if(selectedPosition == position){
            holder.shadowView.setBackground(ContextCompat.getDrawable(context,R.drawable.fx_item_radius_shape_select));
            holder.nameView.setTextColor(ContextCompat.getColor(context,R.color.selcet_bg_blue));
        } else {
            holder.shadowView.setBackground(ContextCompat.getDrawable(context,R.drawable.fx_item_radius_shape_unselect));
            holder.nameView.setTextColor(ContextCompat.getColor(context,R.color.ccffffff));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // position is the value captured when this row was bound.
                    listener.onFilterClick(view, position);
                }

                // The listener has already fired, so tapping the highlighted row again still
                // notifies it but skips the redraw.
                if (selectedPosition == position) {
                    return;
                }
                // Rebinding the old index before reassigning and the new index after makes the old
                // row lose its highlight and the new one gain it; moving from 2 to 5 rebinds only
                // rows 2 and 5.
                notifyItemChanged(selectedPosition);
                selectedPosition = position;
                notifyItemChanged(selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterItems.size();
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imageView;
        public TextView nameView;
        public View shadowView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            shadowView = itemView.findViewById(R.id.assetShadow);
            nameView = itemView.findViewById(R.id.nameAsset);
            imageView = itemView.findViewById(R.id.imageAsset);
        }
    }

}
