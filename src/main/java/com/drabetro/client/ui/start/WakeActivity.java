/*
 * Handles an app link by converting the intent's data URI to DetailParams through AppLinkData,
 * opening that target and finishing at once.
 */
package com.drabetro.client.ui.start;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.client.data.model.AppLinkData;
import com.drabetro.client.data.model.DetailParams;

/**
 * 唤醒页
 */
public class WakeActivity extends AppCompatActivity {
    public final void openTargetFromIntent(Intent intent) {
        DetailParams data = AppLinkData.createAppLinkData(intent.getData());
        AppLinkData.openActivity(this, data);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openTargetFromIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Also routed here so a link delivered to an already running instance is opened the same
        // way.
        openTargetFromIntent(intent);
    }
}
