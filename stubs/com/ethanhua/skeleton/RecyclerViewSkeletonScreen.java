// Stand-in for the Skeleton library's RecyclerViewSkeletonScreen (not served): while shown, the
// list shows placeholder rows from a layout of the caller's; hide() gives it its own adapter back.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen implements SkeletonScreen {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final PlaceholderAdapter placeholderAdapter;
    private final boolean frozen;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.actualAdapter;
        placeholderAdapter = new PlaceholderAdapter(builder.count, builder.layoutResId);
        frozen = builder.frozen;
    }

    private void show() {
        recyclerView.setAdapter(placeholderAdapter);
        // Frozen, the placeholders take no scrolling or layout requests until hidden.
        recyclerView.suppressLayout(frozen);
    }

    /**
     * Only while the placeholders are shown; otherwise the list is left as it is.
     */
    @Override
    public void hide() {
        if (recyclerView.getAdapter() == placeholderAdapter) {
            recyclerView.suppressLayout(false);
            recyclerView.setAdapter(actualAdapter);
        }
    }

    public static class Builder {

        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> actualAdapter;
        private int count = 10;
        @LayoutRes
        private int layoutResId;
        private boolean frozen = true;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /**
         * The list's own adapter, given back by hide().
         */
        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            actualAdapter = adapter;
            return this;
        }

        /**
         * Number of placeholder rows.
         */
        public Builder count(int count) {
            this.count = count;
            return this;
        }

        /**
         * Layout of one placeholder row.
         */
        public Builder load(@LayoutRes int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        // shimmer, color, angle and duration describe a light sweep over the rows; the stand-in
        // shows the rows without it.
        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder color(@ColorRes int color) {
            return this;
        }

        public Builder angle(int angle) {
            return this;
        }

        public Builder duration(int duration) {
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private static class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int count;
        @LayoutRes
        private final int layoutResId;

        PlaceholderAdapter(int count, @LayoutRes int layoutResId) {
            this.count = count;
            this.layoutResId = layoutResId;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
