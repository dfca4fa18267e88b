package datasource;

import datasource.a_2;

import com.facebook.imagepipeline.producers.d1_2;
import com.facebook.imagepipeline.producers.e1_2;
import com.facebook.imagepipeline.producers.l1_2;

//**该类相当于adapter，做CloseableProducer到DataSource的转换
public class CloseableDataSourceAdapter<T> extends a_2<m1.a_2<T>> {


    private CloseableDataSourceAdapter(
            d1_2<m1.a_2<T>> closeableProducer,
            l1_2 settableProducerContext,
            i3.d_2 producerListener) {
        super(closeableProducer, settableProducerContext, producerListener);
    }


    //**创建所需的datasource，借助producer
    public static <T> r1.c_2<m1.a_2<T>> create(
            d1_2<m1.a_2<T>> closeableProducer,
            l1_2 settableProducerContext,
            i3.d_2 producerListener) {
        if (m3.b_2.d()) {
            m3.b_2.a("CloseableProducerToDataSourceAdapter#create");
        }
        // Construction is bracketed by m3.b_2.a and m3.b_2.b, each run only when m3.b_2.d() is
        // true.
        CloseableDataSourceAdapter<T> result =
                new CloseableDataSourceAdapter<>(
                        closeableProducer,
                        settableProducerContext,
                        producerListener);
        if (m3.b_2.d()) {
            m3.b_2.b();
        }
        return result;
    }


    @Override
    protected void e(m1.a_2<T> result) {
        m1.a_2.r(result);
    }


    @Override
    public m1.a_2<T> getResult() {
        return m1.a_2.p(super.getResult());
    }


    @Override
    protected void B(m1.a_2<T> result, int status, e1_2 producer) {
        // Like getResult, the incoming result goes through m1.a_2.p before the superclass sees it;
        // e hands results to m1.a_2.r.
        super.B(m1.a_2.p(result), status, producer);
    }
}
