/*
 * Stand-in for the store's in-app review service (not served here): the review flow shows
 * nothing and reports that it is done.
 */
package storereview;

import android.app.Activity;

public final class ReviewManager {
    private static int launches;

    private ReviewManager() {
    }

    public static void launchReviewFlow(Activity activity, Runnable onComplete) {
        launches++;
        activity.getWindow().getDecorView().post(onComplete);
    }

    public static int getLaunchCount() {
        return launches;
    }
}
