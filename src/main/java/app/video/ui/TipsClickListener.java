/*
 * Single-method callback that receives the clicked View through onTipsButtoClick.
 */
package app.video.ui;

import android.view.View;

public interface TipsClickListener {
    void onTipsButtoClick(View v);
}
