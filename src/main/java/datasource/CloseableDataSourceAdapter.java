/*
 * Wraps a Fresco producer that emits CloseableReference results into a DataSource, built on the
 * pipeline's abstract producer-to-data-source adapter. The constructor is private, so instances
 * come only from the static create factory, which can wrap construction in a systrace section.
 * Reference counts are kept balanced: each result is cloned as it arrives from the producer,
 * cloned again for each caller that reads it, and closed through closeResult when the superclass
 * releases it.
 */
package datasource;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.AbstractProducerToDataSourceAdapter;
import com.facebook.imagepipeline.listener.RequestListener2;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.SettableProducerContext;
import com.facebook.imagepipeline.systrace.FrescoSystrace;

//**该类相当于adapter，做CloseableProducer到DataSource的转换
public class CloseableDataSourceAdapter<T> extends AbstractProducerToDataSourceAdapter<CloseableReference<T>> {


    /**
     * Private so that every instance is built through create.
     */
    private CloseableDataSourceAdapter(
            Producer<CloseableReference<T>> closeableProducer,
            SettableProducerContext settableProducerContext,
            RequestListener2 producerListener) {
        super(closeableProducer, settableProducerContext, producerListener);
    }


    //**创建所需的datasource，借助producer
    public static <T> DataSource<CloseableReference<T>> create(
            Producer<CloseableReference<T>> closeableProducer,
            SettableProducerContext settableProducerContext,
            RequestListener2 producerListener) {
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.beginSection("CloseableProducerToDataSourceAdapter#create");
        }
        // Construction is bracketed by beginSection and endSection, each run only when isTracing() is
        // true.
        CloseableDataSourceAdapter<T> result =
                new CloseableDataSourceAdapter<>(
                        closeableProducer,
                        settableProducerContext,
                        producerListener);
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.endSection();
        }
        return result;
    }


    @Override
    protected void closeResult(CloseableReference<T> result) {
        // closeSafely accepts null, so a missing result needs no separate check.
        CloseableReference.closeSafely(result);
    }


    @Override
    public CloseableReference<T> getResult() {
        // Each caller gets its own clone and owns closing it. cloneOrNull gives null when no
        // result is set or the stored reference is no longer valid.
        return CloseableReference.cloneOrNull(super.getResult());
    }


    @Override
    protected void onNewResultImpl(CloseableReference<T> result, int status, ProducerContext producer) {
        // Like getResult, the incoming result goes through cloneOrNull before the superclass sees it;
        // closeResult hands results to closeSafely.
        super.onNewResultImpl(CloseableReference.cloneOrNull(result), status, producer);
    }
}
