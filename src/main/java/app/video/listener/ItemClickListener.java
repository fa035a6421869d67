package app.video.listener;

import android.view.View;

/**
 * Receives item clicks together with the clicked item's position.
 */
public interface ItemClickListener {

    /**
     * Called when an item is clicked
     *
     * @param view     item clicked
     * @param position item clicked position
     */
    void onItemClick(View view, int position);

}
