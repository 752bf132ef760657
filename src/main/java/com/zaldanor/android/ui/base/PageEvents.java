/*
 * Common arguments build up across calls to updateCommonArgs, and a later value replaces an
 * earlier one under the same key. log copies them, adds the page name, then adds the call's
 * params, so params win on a clash, and posts one LogEventRequest.
 */
package com.zaldanor.android.ui.base;

import android.os.Bundle;

import com.zaldanor.android.core.data.LogEventBundleKt;
import com.zaldanor.android.core.route.analysis.LogEventRequest;

import kotlin.Pair;

/** A page's events: each carries the page's name and its common arguments. */
public final class PageEvents {
    private final Bundle common = new Bundle();

    @SafeVarargs
    public final void updateCommonArgs(Pair<String, ?>... args) {
        common.putAll(LogEventBundleKt.logEventBundleOf(args));
    }

    public void log(String pageName, String name, Bundle params) {
        Bundle bundle = new Bundle(common);
        if (pageName != null) bundle.putString("page", pageName);
        if (params != null) bundle.putAll(params);
        new LogEventRequest(name, bundle).post();
    }
}
