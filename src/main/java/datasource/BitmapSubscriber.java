package datasource;

import android.graphics.Bitmap;

import g3.d_2;
import g3.e_2;

//** 位图结果回调适配器
public abstract class BitmapSubscriber extends r1.b_2<m1.a_2<e_2>> {
    @Override
    public void f(r1.c_2<m1.a_2<e_2>> dataSource) {
        if (!dataSource.isFinished()) {
            return;
        }

        m1.a_2<e_2> ref = dataSource.getResult();
        Bitmap bitmap = null;
        if (ref != null && ref.s() instanceof d_2) {
            bitmap = ((d_2) ref.s()).L();
        }

        // ref reaches m1.a_2.r in finally even if onBitmapReady throws; bitmap stays null unless
        // the result is a d_2.
        try {
            onBitmapReady(bitmap);
        } finally {
            m1.a_2.r(ref);
        }
    }

    //**供调用方实现
    protected abstract void onBitmapReady(Bitmap bitmap);
}
