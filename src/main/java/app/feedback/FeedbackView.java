/*
 * View contract that receives a single result string after a submission.
 */
package app.feedback;

import app.base.LoadingView2;

public interface FeedbackView extends LoadingView2 {

    void showFeedbackResult(String data);
}
