package app.ui.main;

import android.content.Intent;

import com.norsavio.streamingbharat.ui.main.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import d.d.b.e.a.i.r;

public final class ReviewFlowListener implements d.d.b.e.a.i.a {
    public final d.d.b.e.a.g.f_2 reviewManager;
    public final MainActivity mainActivity;

    public ReviewFlowListener(d.d.b.e.a.g.f_2 manager, MainActivity mainActivity) {
        this.reviewManager = manager;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void a(r request) {
        // If the request did not succeed, the activity finishes at once with no review shown.
        if (request.d()) {
            ReviewInfo reviewInfo = (ReviewInfo) request.c();
            r reviewFlow;
            // Both branches yield a task to which the finish listener is attached below, so the
            // activity finishes either way.
            if (reviewInfo.e()) {
                reviewFlow = new r();
                reviewFlow.f(null);
            } else {
                // Launch the in-app review dialog and complete the flow from its result receiver.
                Intent intent = new Intent(this.mainActivity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.d());
                // Passes the activity's current system UI visibility along with the dialog intent.
                intent.putExtra("window_flags", this.mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                d.d.b.e.a.i.n completion = new d.d.b.e.a.i.n();
                intent.putExtra("result_receiver", new d.d.b.e.a.g.e_2(this.reviewManager.b, completion));
                this.mainActivity.startActivity(intent);
                reviewFlow = completion.a;
            }
            reviewFlow.a(new ReviewFinishListener(this.mainActivity));
        } else {
            this.mainActivity.finishAffinity();
        }
    }
}
