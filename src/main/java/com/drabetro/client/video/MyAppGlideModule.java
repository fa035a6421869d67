/*
 * An empty AppGlideModule, so Glide runs with its default configuration.
 */
package com.drabetro.client.video;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {}
