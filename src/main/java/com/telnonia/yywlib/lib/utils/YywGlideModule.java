package com.telnonia.yywlib.lib.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: it gives GlideApp its home; its generated API (GlideApp, GlideRequests,
 * GlideRequest, com.bumptech.glide.GeneratedAppGlideModuleImpl) is kept by hand in the tree.
 */
@GlideModule
public final class YywGlideModule extends AppGlideModule {
}
