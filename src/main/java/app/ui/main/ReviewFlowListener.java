/*
 * Takes the result of a request for review information. On success it launches the in-app review
 * flow with that information; on failure it closes the activity stack at once. Both paths end in
 * finishAffinity, and the success path gets there through ReviewFinishListener after the flow
 * completes.
 */
package app.ui.main;

import com.norsavio.streamingbharat.ui.main.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager reviewManager;
    public final MainActivity mainActivity;

    public ReviewFlowListener(ReviewManager manager, MainActivity mainActivity) {
        this.reviewManager = manager;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> request) {
        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = request.getResult();
            // Launch the in-app review flow; the finish listener attached below runs when it ends,
            // so the activity finishes either way.
            Task reviewFlow = reviewManager.launchReviewFlow(this.mainActivity, reviewInfo);
            reviewFlow.addOnCompleteListener(new ReviewFinishListener(this.mainActivity));
        } else {
            // Without review information no flow is launched, so the app closes right away.
            this.mainActivity.finishAffinity();
        }
    }
}
