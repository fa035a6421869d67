package com.drabetro.client.data.viewmodel;

import androidx.lifecycle.ViewModel;

import com.drabetro.client.data.model.VideoParams;

/**
 * Shared by the short-video screen and its fragment: the list and paging state it was opened with,
 * and whether to open the comments of the first video.
 */
public class VideoViewModel extends ViewModel {
    public VideoParams params;
    public boolean positionToComment;
}
