/*
 * Keeps the main screen's refresh flag, selected tab and pending URL across configuration changes.
 */
package com.drabetro.client.data.viewmodel;

import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {

    public boolean needsRefresh;
    public int selectedTab = 0;
    public String pendingUrl;
}
