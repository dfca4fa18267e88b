/*
 * Resolves the address of a reader page image and cuts a loaded page bitmap down to the part that
 * should be shown. loadSliceImage runs sliceBitmap on an IO thread through an Observable and
 * delivers the result on the main thread to the Observer built by createSliceCallback. That
 * Observer hands the bitmap to the DownloadManager2 listener or sets it on the ImageView. The
 * resolveImageUrl variants prefer existing local files and otherwise fall back to a host address
 * built by getHostUrl from the entity's host list, current host index, picture path and query.
 * Outside the forced-local branch, those variants move the entity's host index forward by one
 * before building the address, so successive calls step through the host list.
 */
package com.ng.mangazone.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.bean.read.ReadLocationType;
import com.ng.mangazone.entity.read.ReadMangaEntity;

import java.io.File;
import java.util.ArrayList;

import listener.DownloadManager2;
import listener.SliceLocationListener;
import logging.Logger2;
import app.reader.DownloadPaths;

/**
 * 阅读页-图片URL与切割 工具类
 */
public class ImageUrlUtils {

    /**
     * Forwards to sliceBitmap with the emitter that loadSliceImage's subscribe receives, so all
     * cutting runs on the subscribing IO thread.
     */
    static void slice(Bitmap src, ReadMangaEntity entity, ObservableEmitter subscribe, SliceLocationListener getBitmap) {
        sliceBitmap(src, entity, subscribe, getBitmap);
    }

    /**
     * 裁剪bitmap 切图
     * @param bitmap 需要被裁剪的bitmap
     * @param location new int[]{开始坐标x,开始坐标y分辨率x,分辨率y}
     * @return 裁剪后的bitmap
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int[] location){
        // location holds x, y, width and height in that order. For example, {0, 800, 720, 800}
        // takes the 720x800 region that starts 800 pixels down. Bitmap.createBitmap throws
        // IllegalArgumentException when the region falls outside the source.
        return Bitmap.createBitmap(bitmap,location[0], location[1],location[2],location[3]);
    }

    /**
     * 获取主机地址链接
     */
    public static String getHostUrl(ReadMangaEntity entity)
    {
        // The current host index is used only when it lies inside the list; otherwise the first
        // host is used. For example, with hosts [a, b] and index 5 the result is a + readPic +
        // query. An empty host list makes get(0) throw.
        if (entity.getHostCurCount() >=0&& entity.getHostCurCount()<entity.getHostList().size()){
            return entity.getHostList().get(entity.getHostCurCount())+ entity.getReadPic()+ entity.getQuery();
        }
        return entity.getHostList().get(0)+ entity.getReadPic()+ entity.getQuery();
    }

    /**
     * 创建切割任务回调
     *
     * @param listener 下载管理器2接口
     * @return 观察者回调
     */
    @NonNull
    private static Observer<Bitmap> createSliceCallback(ImageView imageView,DownloadManager2 listener) {

        // Routes the one sliced bitmap to the listener when one is given, and otherwise straight
        // onto the ImageView. A null or recycled bitmap is reported through onError instead.
        return new Observer<Bitmap>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Bitmap bitmap) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    //切割监听器不为空
                    if (listener != null) {
                        //切割后的bitmap回调
                        listener.onSuccess(bitmap);
                    }
                    else {
                        imageView.setImageBitmap(bitmap);
                    }
                } else {
                    //错误
                    if (bitmap == null) {
                        // An invalid result becomes an error here, and onComplete still runs
                        // below, so a listener can receive onFailure followed by onCompleted.
                        onError(new NullPointerException());
                    } else if (bitmap.isRecycled()) {
                        onError(new RuntimeException());
                    }
                }
                // Completion is signalled from onNext itself, because sliceBitmap emits a single
                // bitmap on its success paths and never completes the emitter afterwards.
                onComplete();
            }

            @Override
            public void onError(Throwable e) {
                //切割监听器不为空
                if (listener != null) {
                    // With no listener, errors are dropped and the ImageView keeps whatever it
                    // showed before.
                    listener.onFailure(e);
                }
            }

            @Override
            public void onComplete() {
                //切割监听器不为空
                if (listener != null) {
                    listener.onCompleted();
                }
            }
        };
    }


    /**
     * 切割图片
     *
     * @param srcBitmap          源码目标图片对象
     * @param readMnagaEntity    阅读信息实体类
     * @param emitter            Observable发射接口
     * @param getBitmapLocations 探测切割线监听器
     */
    private static void sliceBitmap(Bitmap srcBitmap, ReadMangaEntity readMnagaEntity, ObservableEmitter<Bitmap> emitter, SliceLocationListener getBitmapLocations) {
        // A null or recycled source ends the stream with an error. The onComplete that follows has
        // no effect, because an RxJava emitter already terminated by onError ignores later
        // signals.
        if (srcBitmap == null) {
            if (emitter != null) {
                emitter.onError(new NullPointerException());
                emitter.onComplete();
            }
            return;
        }
        if (srcBitmap.isRecycled()) {
            if (emitter != null) {
                emitter.onError(new RuntimeException());
                emitter.onComplete();
            }
            return;
        }
        int sourceWidth = srcBitmap.getWidth();
        int sourceHeight = srcBitmap.getHeight();
        Bitmap destBitmap = null;
        // Half the source width, used when only the left or right half of a two-page spread is
        // shown. For example, a 1400x1000 source gives two 700x1000 halves, the right one starting
        // at x = 700. For an odd width, the last pixel column falls in neither half.
        int width = sourceWidth / 2;
        //目标dataBitmap的高度
        int height = sourceHeight;
        // 左右半边切出的图片
        Bitmap bitmap = null;
        // NORMAL and TOP keep the whole source, while LEFT and RIGHT cut one half at full height.
        if (readMnagaEntity.getPicLocation() == ReadLocationType.NORMAL || readMnagaEntity.getPicLocation() == ReadLocationType.TOP) {
            //正常的则都是都高宽
            //高宽都相同
            destBitmap = srcBitmap;
        } else if (readMnagaEntity.getPicLocation() == ReadLocationType.LEFT) {
            //左边的left 0 ,top 0
            bitmap = Bitmap.createBitmap(srcBitmap, 0, 0, width, height);
            destBitmap = bitmap;
        } else if (readMnagaEntity.getPicLocation() == ReadLocationType.RIGHT) {
            bitmap = Bitmap.createBitmap(srcBitmap, width, 0, width, height);
            //右边
            destBitmap = bitmap;
        }
        //非探测模式的请求图片
        if (readMnagaEntity.getType() == 2) { //目标图片Bitmap

            if (emitter != null && !emitter.isDisposed()) {
                emitter.onNext(destBitmap);
            }
            //尚未探测过切图位置
        } else if (readMnagaEntity.getBitmapLocation() == null) {
            // On the first visit there are no saved locations, so cut lines are searched. The
            // search height is the bitmap's own height, except that TOP pages pass a fixed 800.
            height = destBitmap.getHeight();
            if (readMnagaEntity.getPicLocation() == ReadLocationType.TOP) {
                height = 800;
            }

            try {
                //获取切图坐标
                ArrayList arrayList = BitmapSliceUtils.findSliceLocations(destBitmap, height);
                //检测线程的回调不为空
                if (getBitmapLocations != null && arrayList != null && !emitter.isDisposed()) {
                    getBitmapLocations.onLocations(arrayList);
                    if (arrayList != null && arrayList.size() > 0) {
                        //第一个切图位置
                        int location[] = (int[]) arrayList.get(0);
                        if (location.length == 4) {
                            destBitmap = cropBitmap(destBitmap, location);
                            if (!emitter.isDisposed()) {
                                emitter.onNext(destBitmap);
                            }
                        }
                    } else {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(destBitmap);
                        }
                    }
                }
            } catch (Exception e) {
                Logger2.logError(e.getCause());
                // Any failure in the search or the crop is logged and then emitted as null. RxJava
                // 2 rejects a null onNext value and routes a NullPointerException to onError, so
                // the listener receives onFailure.
                emitter.onNext(null);
            }

        } else {
            //按已保存的切图位置裁剪
            if ((readMnagaEntity.getLocationInt() < readMnagaEntity.getBitmapLocation().size()) && (readMnagaEntity.getBitmapLocation().get(readMnagaEntity.getLocationInt()) != null)) {
                try {
                    destBitmap = cropBitmap(destBitmap, (int[]) readMnagaEntity.getBitmapLocation().get(readMnagaEntity.getLocationInt()));
                    if (emitter != null && !emitter.isDisposed()) {
                        emitter.onNext(destBitmap);
                    }
                } catch (Exception e) {
                    Logger2.logError(e.getCause());
                    emitter.onNext(null);
                }
            }
        }
    }

    /**
     * The Observable is cold. Cutting starts only when subscribe is called below; it runs on an IO
     * thread, and the result is handled on the main thread.
     */
    public static void loadSliceImage(final ImageView imageView, final Bitmap bitmap, final ReadMangaEntity entity, final DownloadManager2 listener, final SliceLocationListener locationListener) {
        //创建一个观察者事件
        //emitter观察者事件通知接口
        Observable observable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {

                //数据回传，通知观察者
                if (!emitter.isDisposed()) {
                    //切割图片
                    slice(bitmap, entity, emitter, locationListener);
                }
            }
        });

        //订阅者订阅消息结果
        observable
                //被观察者线程
                .subscribeOn(Schedulers.io())
                //观察者线程处理
                .observeOn(AndroidSchedulers.mainThread())
                //将结果返回到订阅者
                .subscribe(createSliceCallback(imageView,listener)
                );
        // Stores the Observable itself on the ImageView under the iv_slice_read_subscription tag
        // key, where it can be read back with getTag.
        imageView.setTag(R.id.iv_slice_read_subscription, observable);
    }

    /**
     * 将图片转换成图片URL
     *
     * @param readMManagaEntity 阅读信息实体类
     * @param isMustLocalUrl    是否强制本地URL
     * @return 图片URL
     */
    public static String resolveImageUrl(ReadMangaEntity readMManagaEntity, boolean isMustLocalUrl) {
        // 强制本地URL
        if (isMustLocalUrl) {
            String thisTimePath = DownloadPaths.getCachedImagePath(readMManagaEntity.getSectionId(), readMManagaEntity.getReadPic());
            // 本次阅读 阅读需求图片链接是否存在
            if (DownloadPaths.fileExists(thisTimePath)) {
                return "file://" + thisTimePath;
            }
            // 获取下载目录
            else if (DownloadPaths.fileExists(readMManagaEntity.getReadLocalBase() + readMManagaEntity.getReadLocalPic())) {
                // 获取下载目录
                return "file://" + readMManagaEntity.getReadLocalBase() + readMManagaEntity.getReadLocalPic();
            }
            // 向下兼容老版
            else if (DownloadPaths.fileExists(readMManagaEntity.getReadLocalBase() + readMManagaEntity.getReadOldLocalPic())) {
                // 获取老版下载目录
                return "file://" + readMManagaEntity.getReadLocalBase() + readMManagaEntity.getReadOldLocalPic();
            }
            // With no host list there is no remote source, so an empty string is returned.
            if (StringUtils.isEmptyList(readMManagaEntity.getHostList())) {
                return "";
            }
            String imageUrl = readMManagaEntity.getHostList().get(readMManagaEntity.getHostCurCount()) + readMManagaEntity.getReadPic() + readMManagaEntity.getQuery();
            //本地缓存图片文件链接存在
            File cptFile = MyApplication.getInstance().imageLoader.getDiskCache().get(imageUrl);
            if (cptFile != null && cptFile.exists()) {
                return "file://" + cptFile.getAbsolutePath();
            } else {
                //本地缓存图片文件链接不存在
                return getHostUrl(readMManagaEntity);
            }
        } else if (readMManagaEntity.getHostCurCount() >=0&& readMManagaEntity.getHostCurCount()+1<readMManagaEntity.getHostList().size()) {
            // When local files are not forced, each call moves to the next host while one remains.
            // For example, hosts [a, b, c] at index 0 give b, then c, then c again, because at
            // index 2 the check 3 < 3 fails.
            readMManagaEntity.setHostCurCount( readMManagaEntity.getHostCurCount()+1);
        }
        return getHostUrl(readMManagaEntity);
    }
    /**
     * 将图片转换成图片URL 并且跳过与当前本地URL相同的文件
     *
     * @param readMManagaEntity 阅读信息实体类
     * @param itemLocalUrl      当前使用的本地URL
     * @param isMustLocalUrl    是否强制本地URL
     * @return 图片URL
     */
    public static String resolveImageUrlWithCache(ReadMangaEntity readMManagaEntity, String itemLocalUrl, boolean isMustLocalUrl) {
        // 强制本地URL
        if (isMustLocalUrl) {
            String thisTimePath = DownloadPaths.getCachedImagePath(readMManagaEntity.getSectionId(), readMManagaEntity.getReadPic());
            // 本次阅读 阅读需求图片链接是否存在
            if (DownloadPaths.fileExists(thisTimePath) && !StringUtils.isEqual(itemLocalUrl, "file://" + thisTimePath)) {
                return "file://" + thisTimePath;
            }
            // 获取下载目录
            else if (DownloadPaths.fileExists(readMManagaEntity.getReadLocalBase() + readMManagaEntity.getReadLocalPic()) &&
                    !StringUtils.isEqual(itemLocalUrl, "file://" + readMManagaEntity.getReadLocalBase() + readMManagaEntity.getReadLocalPic())) {
                // 获取下载目录
                return "file://" + readMManagaEntity.getReadLocalBase() + readMManagaEntity.getReadLocalPic();
            }
            // 向下兼容老版
            else if (DownloadPaths.fileExists(readMManagaEntity.getReadLocalBase() + readMManagaEntity.getReadOldLocalPic()) &&
                    !StringUtils.isEqual(itemLocalUrl, "file://" + readMManagaEntity.getReadLocalBase() + readMManagaEntity.getReadOldLocalPic())
            ) {
                // 获取老版下载目录
                return "file://" + readMManagaEntity.getReadLocalBase() + readMManagaEntity.getReadOldLocalPic();
            }
            if (StringUtils.isEmptyList(readMManagaEntity.getHostList())) {
                return "";
            }
            // Unlike resolveImageUrl, this method does not consult the image loader's disk cache
            // before returning the host address.
            return getHostUrl(readMManagaEntity);
        } else if (readMManagaEntity.getHostCurCount() >=0&& readMManagaEntity.getHostCurCount()+1<readMManagaEntity.getHostList().size()) {
            // Same host stepping as resolveImageUrl, so this call also changes the entity's stored
            // host index.
            readMManagaEntity.setHostCurCount( readMManagaEntity.getHostCurCount()+1);
        }
        return getHostUrl(readMManagaEntity);
    }
    /**
     * 将图片转换成图片URL（不查本地图片缓存）
     *
     * @param readMManagaEntity 阅读信息实体类
     * @param isMustLocalUrl    是否强制本地URL
     * @return 图片URL
     */
    public static String resolveImageUrlFallback(ReadMangaEntity readMManagaEntity, boolean isMustLocalUrl) {
        // 强制本地URL
        if (isMustLocalUrl) {
            // Same local lookup order as resolveImageUrl, without the disk-cache check and without
            // the itemLocalUrl exclusion.
            String thisTimePath = DownloadPaths.getCachedImagePath(readMManagaEntity.getSectionId(), readMManagaEntity.getReadPic());
            // 本次阅读 阅读需求图片链接是否存在
            if (DownloadPaths.fileExists(thisTimePath)){
                return "file://" + thisTimePath;
            }
            // 获取下载目录
            else if (DownloadPaths.fileExists(readMManagaEntity.getReadLocalBase()+readMManagaEntity.getReadLocalPic())){
                // 获取下载目录
                return "file://" + readMManagaEntity.getReadLocalBase() + readMManagaEntity.getReadLocalPic();
            }
            // 向下兼容老版
            else if (DownloadPaths.fileExists(readMManagaEntity.getReadLocalBase()+readMManagaEntity.getReadOldLocalPic()))
            {
                // 获取老版下载目录
                return "file://" + readMManagaEntity.getReadLocalBase() + readMManagaEntity.getReadOldLocalPic();
            }
            if(StringUtils.isEmptyList(readMManagaEntity.getHostList()))
            {
                return "";
            }
            return getHostUrl(readMManagaEntity);
        }
        else if (readMManagaEntity.getHostCurCount() >=0&& readMManagaEntity.getHostCurCount()+1<readMManagaEntity.getHostList().size()){
            // Advances the host index exactly as the other two variants do.
            readMManagaEntity.setHostCurCount( readMManagaEntity.getHostCurCount()+1);
        }
        return getHostUrl(readMManagaEntity);
    }
}
