/*
 * Callbacks for a whole image request, identified by requestId: its start with the caller context
 * and prefetch flag, then success, failure with its Throwable, or cancellation.
 */
package app.producer.listener;

import com.facebook.imagepipeline.producers.ProducerListener2;
import com.facebook.imagepipeline.request.ImageRequest;

public interface RequestStateListener extends ProducerListener2 {
    void onRequestStart(ImageRequest imageRequest, Object callerContext, String requestId, boolean isPrefetch);
    void onRequestSuccess(ImageRequest imageRequest, String requestId, boolean isPrefetch);
    void onRequestFailure(ImageRequest imageRequest, String requestId, Throwable throwable, boolean isPrefetch);
    void onRequestCancellation(String requestId);
}
