package app.producer.listener;

import com.facebook.imagepipeline.producers.e1_2;
import com.facebook.imagepipeline.producers.g1_2;

/**
 * Receives start and finish events for a producer, each given the producer context.
 */
public interface ProducerStateListener extends g1_2 {
    void onProducerStart(e1_2 producerContext);
    void onProducerFinishWithSuccess(e1_2 producerContext);
    void onProducerFinishWithCancellation(e1_2 producerContext);
    void onProducerFinishWithFailure(e1_2 producerContext, Throwable throwable);
}
