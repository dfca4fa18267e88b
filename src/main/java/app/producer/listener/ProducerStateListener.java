/*
 * Callbacks for an image pipeline producer stage: its start, and finishing with success, with
 * cancellation, or with failure and its Throwable.
 */
package app.producer.listener;

import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ProducerListener;

public interface ProducerStateListener extends ProducerListener {
    void onProducerStart(ProducerContext producerContext);
    void onProducerFinishWithSuccess(ProducerContext producerContext);
    void onProducerFinishWithCancellation(ProducerContext producerContext);
    void onProducerFinishWithFailure(ProducerContext producerContext, Throwable throwable);
}
