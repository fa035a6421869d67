/*
 * Shows named categories as tappable labels and highlights the chosen one. Each TypeItem carries
 * its own selected flag, which the bind reads for text color and background. selectedPosition
 * remembers which item to clear on the next tap. A tap moves the flag, redraws the whole list and
 * then tells the listener.
 */
package com.drabetro.client.video;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pdmi.studio.newmedia.people.video.R;

import java.util.List;

public class TypeListAdapter extends RecyclerView.Adapter<TypeListAdapter.TypeViewHolder>{



    public interface TypeListener {
        public void onTypeSelected(int position, TypeItem item);
    }

    public TypeListener listener;
    /**
     * Must be set before the adapter is shown: getItemCount and the bind read it without a null
     * check, and context is likewise needed for the backgrounds.
     */
    public List<TypeItem> types;
    public Context context;
    /**
     * Starts at 0, so the first tap clears item 0's flag even if it was never set.
     */
    public int selectedPosition = 0;


    public static class TypeItem {

        public String name;
        public boolean selected = false;
    }

    public static class TypeViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public RelativeLayout itemLayout;
        public RelativeLayout backgroundLayout;


        public TypeViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView)itemView.findViewById(androidx.media.R.id.text);
            itemLayout = (RelativeLayout)itemView.findViewById(R.id.item_type_layout);
            backgroundLayout = (RelativeLayout)itemView.findViewById(R.id.backgroundLayout);
        }
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {

        // An out-of-range position or a null entry returns early, leaving the recycled row's old
        // content in place.
        if(position >= types.size()){
            return;
        }

        TypeItem type = types.get(position);
        if(type == null){
            return;
        }

        holder.nameView.setText(type.name);
        // Both branches set color and background, so a recycled row never keeps the previous
        // item's styling.
        if(type.selected){
           holder.nameView.setTextColor(Color.WHITE);
           holder.backgroundLayout.setBackground(ContextCompat.getDrawable(context   , R.drawable.type_bg_select));

        }else{
            holder.nameView.setTextColor(0xFF333333);
            holder.backgroundLayout.setBackground(ContextCompat.getDrawable(context   , R.drawable.type_bg_unselect));
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The range check skips clearing when the stored index no longer fits the list.
                // notifyDataSetChanged then redraws every row, so both the old and the new
                // highlight update before the listener hears of the choice.
                if(selectedPosition >= 0 && selectedPosition < types.size()) {
                    types.get(selectedPosition).selected = false;
                }
                type.selected = true;
                selectedPosition = position;
                notifyDataSetChanged();
                if(listener != null){
                    listener.onTypeSelected(position,type);
                }
            }
        });

    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contactView = inflater.inflate(R.layout.item_type, parent, false);
        TypeViewHolder viewHolder = new TypeViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }
}
