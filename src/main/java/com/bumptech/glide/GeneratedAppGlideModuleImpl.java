/*
 * Configures Glide for the app. No manifest modules are parsed and none are excluded. The request
 * manager factory builds GlideRequestManager objects, so Glide.with returns that subclass, as
 * LibraryPiecesTest checks.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import app.ads.GlideRequestManager;

/**
 * The app's Glide module, found by Glide under this name: its request managers are
 * GlideRequestManagers.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False keeps Glide from scanning the manifest for module entries.
        return false;
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference must match the factory's build method, which takes the Glide
        // instance, lifecycle, tree node and context.
        return GlideRequestManager::new;
    }
}
