/*
 * Downloads one entity's URL to local storage, either as a single stream or split into byte ranges
 * fetched by separate part workers. run follows redirects itself and may resume a partial file
 * with a Range request. It then passes the open connection to downloadSingle, or pre-sizes a
 * temporary file and starts the parts in downloadMultiThread. Parts report back through the
 * TaskCallback methods, which sum progress in taskProgress and mark taskFinished until every slot
 * is done. State is shared through the entity's status code and the completed and failed flags,
 * which run polls before it deregisters the task from DownloadManager.
 */
package com.brinotor.download.core;

import android.net.Uri;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.brinotor.download.entities.DownloadEntity;
import com.brinotor.download.exception.DownloadException;
import com.brinotor.http.util.FastJsonTools;

import app.network.AppContextProvider;
import com.brinotor.download.callback.DownloadDispatcher;
import com.brinotor.download.callback.TaskCallback;
import app.download.DownloadStorage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * Runs through run and is also passed to each part as its callback, so the fields below are read
 * and written by more than one caller.
 */
public class DownloadTask implements Runnable, TaskCallback {

    /**
     * Receives every status, progress, total-size, error and finish event for this task.
     */
    private DownloadDispatcher listener;

    protected DownloadFileConfiguration configuration;
    protected DownloadEntity entity;
    protected AppContextProvider contextProvider;
    /**
     * completed and failed, together with the entity status, are the exit conditions of the wait
     * loop at the end of run.
     */
    private boolean completed = false;
    private boolean failed = false;
    /**
     * One slot per part, indexed by part id. Both arrays are allocated only in
     * downloadMultiThread, before any part is built, so part callbacks are only valid for those
     * parts.
     */
    private boolean[] taskFinished;
    private long[] taskProgress;

    /**
     * Registers the task with DownloadManager under the entity id and adds its configuration; the
     * finally block of run undoes both. An entity already in status 5 is switched to resume mode.
     * The entity then moves to status 3, and the listener hears of it only if that is a change.
     */
    public DownloadTask(AppContextProvider contextProvider, DownloadFileConfiguration configuration, DownloadDispatcher listener) {
        this.listener = listener;
        this.contextProvider = contextProvider;
        this.configuration = configuration;
        this.entity = configuration.getDownloadEntity();
        DownloadManager.getInstance().registerTask(entity.getId(), this);
        if (entity.getStatus() == 5){
            configuration.setResume(true);
        }
        updateStatus(configuration, listener, 3);
        entity.setStatus(3);
        DownloadManager.getInstance().addConfiguration(configuration);
    }

    /**
     * True for 300, 301, 302, 303, 307 and 308. HttpURLConnection follows same-protocol redirects
     * by default, so the loop in run acts on the ones it returns, such as a switch between http
     * and https.
     */
    private static boolean isRedirectCode(int codes) {
        return codes == HttpURLConnection.HTTP_MOVED_PERM
                || codes == HttpURLConnection.HTTP_MOVED_TEMP
                || codes == HttpURLConnection.HTTP_SEE_OTHER
                || codes == HttpURLConnection.HTTP_MULT_CHOICE
                || codes == 307
                || codes == 308;
    }

    @Override
    public void run() {
        try {

            // Checked again because the status may have changed between construction and this run.
            if (entity.getStatus() == 5){
                configuration.setResume(true);
            }

            // Status 1 or 2 ends the run before any network work; the finally block still
            // deregisters the task and reports onFinished.
            if (1 == entity.getStatus()) {
                listener.onStatusChanged(configuration, 1);
                return;
            } else if (2 == entity.getStatus()) {
                listener.onStatusChanged(configuration, 2);
                return;
            }
            String holdSavePath = getSavePath();

            String headerLocation = null;
            HttpURLConnection conn = null;
            URL url;
            int responseCode;
            boolean isRedirect;
            String target = entity.getUrl();
            // Each pass opens a new connection with the entity's headers, the configured timeouts
            // and the Referer, and repeats with the Location value while the reply is a redirect.
            // Status 0 is set before the blocking getResponseCode call.
            do {
                // 处理URL中包含中文的情况
                String newURLStr = Uri.encode(target, "@#&=*+-_.,:!?()/~'%");
                url = new URL(newURLStr);
                conn = (HttpURLConnection) url.openConnection();
                if (entity.getHeaders() != null && entity.getHeaders().size() > 0) {
                    for (String key : entity.getHeaders().keySet()) {
                        conn.addRequestProperty(key, entity.getHeaders().get(key));
                    }
                }
                conn.setConnectTimeout(contextProvider.getConnectTimeout());
                conn.setReadTimeout(contextProvider.getReadTimeout());
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Referer", configuration.getReferer());
                updateStatus(configuration, listener, 0);
                entity.setStatus(0);
                responseCode = conn.getResponseCode();
                isRedirect = isRedirectCode(responseCode);
                if (isRedirect) {
                    headerLocation = conn.getHeaderField("Location");
                } else {
                    headerLocation = null;
                }
                if (isRedirect && headerLocation == null) {
                    // no Location header in redirect
                    failed = false;
                    // Reported as code 2 with failed left false; status 6 alone marks the task as
                    // ended.
                    entity.setStatus(6);
                    listener.onError(configuration, new DownloadException(2, "redirection failure"));
                    return;
                }
                if (headerLocation != null) {
                    target = headerLocation;
                }
            } while (isRedirect);

            // resume starts from the configuration. A partial file longer than 0 bytes triggers a
            // fresh connection to the final URL asking for the rest, so 1000 bytes on disk gives
            // "bytes=1000-". When that reply shows no range support, resume stays true and the
            // partial file is deleted. The next pass then finds it empty and clears resume,
            // keeping the connection already opened.
            boolean resume = configuration.isResume();
            do {
                File loadedFile = null;
                // Range resume applies only to single-stream downloads. The ".downloading" name is
                // used while fewer than three failures are counted and temp downloads are enabled,
                // which matches the file downloadSingle picks.
                if (configuration.getDownloadTaskSize() <= 1 && configuration.isResume() && holdSavePath != null) {
                    if (configuration.getFailureCount() < 3 && configuration.isDownloadTmp()) {
                        loadedFile = new File(holdSavePath + ".downloading");
                    } else {
                        loadedFile = new File(holdSavePath);
                    }
                    long loadedLength = 0;
                    if (loadedFile.isFile() && loadedFile.exists()) {
                        loadedLength = loadedFile.length();
                    }
                    if (loadedLength > 0) {
                        // 已经下载过 重新设置下载起始位置
                        conn.disconnect();
                        conn = (HttpURLConnection) url.openConnection();
                        if (entity.getHeaders() != null && entity.getHeaders().size() > 0) {
                            for (String key : entity.getHeaders().keySet()) {
                                conn.addRequestProperty(key, entity.getHeaders().get(key));
                            }
                        }
                        conn.setConnectTimeout(contextProvider.getConnectTimeout());
                        conn.setReadTimeout(contextProvider.getReadTimeout());
                        conn.setRequestMethod("GET");
                        conn.setRequestProperty("Referer", configuration.getReferer());
                        conn.setRequestProperty("RANGE", "bytes=" + loadedLength + "-");
                        responseCode = conn.getResponseCode();
                    } else {
                        resume = false;
                    }
                }
                // Reads the headers of the response now held in conn, which is the ranged reply
                // when a Range header was sent above.
                if (conn.getHeaderField("Accept-Ranges") != null && !conn.getHeaderField("Accept-Ranges").equals("none")
                        || conn.getHeaderField("Content-Ranges") != null || conn.getHeaderField("Content-Range") != null) {
                    // Any sign of range support ends the loop. Whether downloadSingle appends is
                    // then decided by configuration.isResume, not by this local flag.
                    resume = false;
                } else {
                    // Fallback scan: a header whose first value starts with "bytes " is taken as a
                    // Content-Range style reply.
                    Set<Map.Entry<String, List<String>>> entryrSet = conn.getHeaderFields().entrySet();
                    for (Map.Entry<String, List<String>> entry : entryrSet) {
                        if (entry.getValue() != null && entry.getValue().size() > 0 && entry.getValue().get(0).startsWith("bytes ")) {
                            resume = false;
                        }
                    }
                }
                if (resume && loadedFile != null) {
                    loadedFile.delete();
                }
            } while (resume);

            // A status outside 200-299 reports error code 0 and sets failed, but the download code
            // below still runs with the same connection.
            if (responseCode < HttpURLConnection.HTTP_OK || responseCode > 299) {
                String errorMsg = "response status error code:" + responseCode;
                failed = true;
                listener.onError(configuration, new DownloadException(0, errorMsg));
            }

            // A task size of 0 or 1 means one stream read on this thread; larger values split the
            // file across that many parts.
            if (configuration.getDownloadTaskSize() <= 1) {
                downloadSingle(conn, holdSavePath);
            } else {
                // getContentLength returns -1 when the length is unknown; downloadMultiThread then
                // splits nothing, as it requires a size above 0, and fails the task with status 6.
                int fileSize = conn.getContentLength();
                entity.setSize(fileSize);
                listener.onTotalSize(configuration, fileSize);
                downloadMultiThread(holdSavePath, configuration.getDownloadTaskSize());
            }
            // For a single stream, downloadSingle has already returned after setting a flag or a
            // status, so this loop normally exits at once. For parts, it polls every 500 ms until
            // a callback sets completed or failed, or the status becomes 1, 2 or 6. Interrupts are
            // swallowed and polling continues.
            while (!completed && !failed && 2 != entity.getStatus() && 1 != entity.getStatus() && 6 != entity.getStatus()) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ignored) {
                }
            }
            return;
        } catch (FileNotFoundException ex) {
            failed = false;
            entity.setStatus(6);
            listener.onError(configuration, new DownloadException(4, ex.getMessage()));
        } catch (ConnectTimeoutException ex) {
            failed = false;
            entity.setStatus(6);
            listener.onError(configuration, new DownloadException(7, ex.getMessage()));
        } catch (SocketTimeoutException ex) {
            failed = false;
            entity.setStatus(6);
            listener.onError(configuration, new DownloadException(8, ex.getMessage()));
        } catch (MalformedURLException ex) {
            failed = false;
            entity.setStatus(6);
            listener.onError(configuration, new DownloadException(9, ex.getMessage()));
        } catch (ProtocolException ex) {
            failed = false;
            entity.setStatus(6);
            listener.onError(configuration, new DownloadException(10, ex.getMessage()));
        } catch (IOException ex) {
            failed = false;
            entity.setStatus(6);
            listener.onError(configuration, new DownloadException(2, ex.getMessage()));
        } catch (Exception ex) {
            // Anything else, runtime exceptions included, is reported with code 4.
            failed = false;
            entity.setStatus(6);
            listener.onError(configuration, new DownloadException(4, ex.getMessage()));
        } finally {
            // Runs on every exit, including the early returns, so the task is deregistered and
            // onFinished receives the final status.
            DownloadManager.getInstance().unregisterTask(entity.getId());
            listener.onFinished(configuration, entity.getStatus());
            DownloadManager.getInstance().removeConfiguration(configuration);
        }
    }

    /**
     * 单线程下载
     */
    private void downloadSingle(HttpURLConnection conn, String holdSavePath) {
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            File file = null;
            // JSON entities are written straight to the final path and never need a move; the
            // others use the ".downloading" name under the same condition run used for resume.
            if (configuration.getFailureCount() < 3 && configuration.isDownloadTmp()) {
                if (entity.isJson()){
                    file = new File(holdSavePath);
                }else {
                    file = new File(holdSavePath + ".downloading");
                }
            } else {
                file = new File(holdSavePath);
            }
            // When the entity carries a tree Uri, bytes go to a DocumentFile named after the
            // entity with ".downloading" appended, resolved through DownloadStorage. The local
            // file below is still created.
            DocumentFile downloadFile = null;
            if (entity.getUri() != null){
                Uri treeUri = entity.getUri();
                String downloadPath = DownloadStorage.findExternalDownloadPath(contextProvider.getContext(),treeUri);
                downloadFile = DownloadStorage.resolveDownloadFile(contextProvider.getContext(), downloadPath, entity.getSdcardDown(), treeUri, entity.getMangaId(), entity.getSectionId(), entity.getName() + ".downloading");
            }
            // A creation error returns with code 4. A file that still does not exist afterwards is
            // reported with code 11 and counts toward the error count.
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
            } catch (IOException e) {
                failed = false;
                entity.setStatus(6);
                listener.onError(configuration, new DownloadException(4, e.getMessage()));
                return;
            }
            if (!file.exists()){
                failed = true;
                entity.setStatus(6);
                configuration.setErrorCount(configuration.getErrorCount() + 1);
                listener.onError(configuration, new DownloadException(11, "failed to create file"));
            } else if (1 == entity.getStatus()) {
                listener.onStatusChanged(configuration, 1);
            } else if (2 == entity.getStatus()) {
                file.delete();
                listener.onStatusChanged(configuration, 2);
            } else {
                long loadedLength = 0;
                // There are three output modes. The DocumentFile stream opened with "wt"
                // truncates. Resume appends to the local file and counts on from its length.
                // Otherwise the local file is overwritten.
                if (downloadFile != null && DownloadStorage.isAvailable()) {
                    fos = (FileOutputStream) contextProvider.getContext().getContentResolver().openOutputStream(downloadFile.getUri(), "wt");
                } else if (configuration.isResume()) {
                    loadedLength = (int) file.length();
                    fos = new FileOutputStream(file.getAbsoluteFile(), true);
                } else {
                    fos = new FileOutputStream(file.getAbsoluteFile());
                }
                if (1 == entity.getStatus()) {
                    listener.onStatusChanged(configuration, 1);
                } else if (2 == entity.getStatus()) {
                    file.delete();
                    listener.onStatusChanged(configuration, 2);
                } else {
                    is = conn.getInputStream();

                    // With a ranged reply, getContentLength is the remaining part, so adding the
                    // bytes on disk gives the full size: 1000 on disk plus 500 remaining makes
                    // 1500. With no resume and an unknown length this is -1, which the loop treats
                    // as read until the stream ends.
                    long datasize = loadedLength + conn.getContentLength();
                    entity.setSize(datasize);
                    listener.onTotalSize(configuration, datasize);

                    if (1 == entity.getStatus()) {
                        listener.onStatusChanged(configuration, 1);
                    } else if (datasize != -1 && loadedLength > datasize || 2 == entity.getStatus()) {
                        file.delete();
                        entity.setStatus(2);
                        listener.onStatusChanged(configuration, 2);
                    } else {
                        // Reads 4096-byte chunks until the status becomes 2, the count reaches a
                        // known size, or the stream ends. Status 1 returns at once, keeping the
                        // partial file, and finally closes the streams. Progress is sent at most
                        // about once per second.
                        byte[] buf = new byte[4096];
                        int len = -1;
                        long count = loadedLength;
                        long time = System.currentTimeMillis();
                        String json = "";
                        while ((2 != entity.getStatus()) && (datasize == -1 || count < datasize) && (len = is.read(buf, 0, buf.length)) > 0) {
                            fos.write(buf, 0, len);
                            if (entity.isJson()) {
                                // JSON bodies are also collected as text so they can be checked
                                // once reading stops.
                                json += new String(buf, 0, len, "UTF-8");
                            }
                            count += len;
                            if (1 == entity.getStatus()) {
                                listener.onStatusChanged(configuration, 1);
                                return;
                            }
                            long currtime = System.currentTimeMillis();
                            if (currtime - time > 1000) {
                                listener.onProgress(configuration, datasize, count);
                                time = System.currentTimeMillis();
                            }
                        }
                        // A JSON download counts as good only if it parses to a map with a
                        // non-empty "response" value.
                        boolean jsonSuccess = true;
                        if (entity.isJson()) {
                            HashMap<String, String> result = FastJsonTools.toStringMap(json);
                            if (result == null || TextUtils.isEmpty(result.get("response"))) {
                                jsonSuccess = false;
                            }
                        }
                        if (!jsonSuccess) {
                            failed = true;
                            entity.setStatus(6);
                            listener.onError(configuration, new DownloadException(11, "download errors"));
                        } else {
                            listener.onProgress(configuration, datasize, count);
                            if (1 == entity.getStatus()) {
                                listener.onStatusChanged(configuration, 1);
                            } else if (2 == entity.getStatus() && count < datasize) {
                                file.delete();
                                entity.setStatus(2);
                                listener.onStatusChanged(configuration, 2);
                            } else if (count != datasize && !(datasize == -1 && count > 0)) {
                                failed = true;
                                entity.setStatus(6);
                                listener.onError(configuration, new DownloadException(11, "download errors"));
                            } else {
                                if (!TextUtils.isEmpty(entity.getUserId())) {
                                      //记录下载漫画授权用户
                                    byte[] userBytes = entity.getUserId().getBytes("UTF-8");
                                    // The user id bytes are appended after the body, so the
                                    // finished file is longer than datasize.
                                    fos.write(userBytes, 0, userBytes.length);
                                }
                                // The DocumentFile is renamed to the entity name. A local
                                // ".downloading" file is renamed to the name without that suffix,
                                // falling back to DownloadStorage.copyFile when the rename fails.
                                // A path that never had the suffix, as for JSON, is left in place.
                                boolean success = true;
                                String path = file.getAbsolutePath();
                                if (downloadFile != null){
                                    success = downloadFile.renameTo(entity.getName());
                                }else if (path.endsWith(".downloading")) {
                                    //下载文件copy
                                    String newPath = path.substring(0, path.length()
                                            - ".downloading".length());
                                    if (!file.renameTo(new File(newPath))) {
                                        success = DownloadStorage.copyFile(path, newPath);
                                    }
                                }
                                // Only success sets completed and status 4; a failed move raises
                                // the error count and reports code 11.
                                if (success) {
                                    completed = true;
                                    entity.setStatus(4);
                                    listener.onStatusChanged(configuration, 4);
                                }else {
                                    failed = true;
                                    entity.setStatus(6);
                                    configuration.setErrorCount(configuration.getErrorCount() + 1);
                                    listener.onError(configuration, new DownloadException(11, "download file copying errors"));
                                }
                            }
                        }
                    }
                }
            }

        } catch (FileNotFoundException ex) {
            // A file that cannot be opened reports code 4 with failed false; other I/O errors
            // report code 2 with failed true.
            failed = false;
            entity.setStatus(6);
            listener.onError(configuration, new DownloadException(4, ex.getMessage()));
        } catch (IOException e) {
            failed = true;
            entity.setStatus(6);
            listener.onError(configuration, new DownloadException(2, e.getMessage()));
        } finally {
            // Both streams are closed on every path, including the early return on status 1, and
            // close errors are ignored.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Only notifies and does not change the entity status, so callers set the status afterwards;
     * passing the current status sends nothing.
     */
    private void updateStatus(DownloadFileConfiguration configuration, DownloadDispatcher listener, int status) {
        if (entity.getStatus() != status) {
            listener.onStatusChanged(configuration, status);
        }
    }

    /**
     * 更新单线程下载进度
     */
    @Override
    public void onPartProgress(int currentThreadId, long downloadSize) {
        // downloadSize replaces the part's previous total rather than adding to it, and the sum
        // over all slots is the overall progress: parts at 300, 300 and 200 of a 1000-byte file
        // give 800. A sum above the entity size removes the saved config and reports status 6
        // without setting the entity status or failed.
        taskProgress[currentThreadId] = downloadSize;
        long completeSize = 0;
        for (long size : taskProgress) {
            completeSize += size;
        }
        if (completeSize <= entity.getSize()) {
            entity.setCurrent(completeSize);
            listener.onProgress(configuration, entity.getSize(), completeSize);
            if (1 == entity.getStatus()) {
                listener.onStatusChanged(configuration, 1);
            } else if (2 == entity.getStatus()) {
                listener.onStatusChanged(configuration, 1);
            }
        } else {
            DownloadStorage.deleteConfig(getSavePath());
            listener.onStatusChanged(configuration, 6);
        }
    }

    /**
     * 多线程下载某一分段完成
     */
    @Override
    public void onPartStatus(int currentThreadId, int status) {
        // Status 6 is ignored here. Any other status rechecks every slot and returns while any
        // part is unfinished.
        if (status != 6) {
            if (status == 4) {
                //分段下载完成
                taskFinished[currentThreadId] = true;
            }
            //判断所有分段是否下载完毕
            for (boolean finish : taskFinished) {
                if (!finish) {
                    return;
                }
            }
            // Once every slot is true, the ".downloading" file shared by all parts is moved to the
            // save path by rename, or by copy when the rename fails. A copy failure reports code
            // 11 with status 6 and returns.
            completed = true;
            String path = getSavePath();
            String newPath = path + ".downloading";
            File file = new File(newPath);
            if (newPath.endsWith(".downloading")) {
                //下载文件copy
                String newPath2 = newPath.substring(0, newPath.length()
                        - ".downloading".length());
                if (!file.renameTo(new File(newPath2))) {
                    if (!DownloadStorage.copyFile(newPath, newPath2)){
                        failed = true;
                        entity.setStatus(6);
                        configuration.setErrorCount(configuration.getErrorCount() + 1);
                        listener.onError(configuration, new DownloadException(11, "download file copying errors"));
                        return;
                    }
                }
            }
            completed = true;
            // The saved config for the path is removed only after a successful move.
            entity.setStatus(4);
            DownloadStorage.deleteConfig(path);
            listener.onStatusChanged(configuration, 4);
        }
    }

    /**
     * 多线程某一段下载失败
     */
    @Override
    public void onPartError(int currentThreadId, DownloadException exception) {
        // Setting failed and status 6 ends the wait loop in run, which then deregisters the task;
        // parts still running are not stopped here.
        failed = true;
        entity.setStatus(6);
        listener.onError(configuration, exception);
    }

    protected String getSavePath() {
        // The entity path must contain "/", or lastIndexOf returns -1 and substring throws. The
        // parent directory is ensured, and the path is returned unchanged.
        String holdSavePath = entity.getPath();
        String dir = holdSavePath.substring(0, holdSavePath.lastIndexOf("/"));
        DownloadStorage.ensureDirectory(dir);
        return holdSavePath;
    }

    /**
     * 多线程分段下载
     */
    private void downloadMultiThread(String holdSavePath, int currentThreadSize) {
        //多线程下载
        try {
            // Opening in "rw" mode creates the file, and setLength pre-sizes it to the total
            // length before any part is built.
            RandomAccessFile accessFile = new RandomAccessFile(holdSavePath + ".downloading", "rw");
            if (entity.getSize() > 0) {
                accessFile.setLength(entity.getSize());
                accessFile.close();
                // Each part gets the inclusive range from id*block to (id+1)*block-1, and the last
                // part takes the remainder up to size-1: size 10 with 3 parts gives block 3 and
                // ranges 0-2, 3-5 and 6-9.
                taskFinished = new boolean[currentThreadSize];
                taskProgress = new long[currentThreadSize];
                //默认每条线程下载的大小
                long block = entity.getSize() / currentThreadSize;
                //下载启动线程
                for (int currentThreadId = 0; currentThreadId < currentThreadSize - 1; currentThreadId++) {
                    //设置每条线程下载的开始位置
                    long startPosition = currentThreadId * block;
                    //设置每条线程下载的结束位置
                    long endPosition = (currentThreadId + 1) * block - 1;
                    // Each part is started as soon as it is built. It receives this task as its
                    // callback, along with the id that indexes both arrays.
                    DownloadManager2 downloadManager2 = new DownloadManager2(this, holdSavePath, startPosition, endPosition, currentThreadId);
                    downloadManager2.start();
                }
                //设置最后一条线程下载的开始位置
                long startPosition = (currentThreadSize - 1) * block;
                DownloadManager2 downloadManager2 = new DownloadManager2(this, holdSavePath, startPosition, entity.getSize() - 1, currentThreadSize - 1);
                downloadManager2.start();
            } else {
                // A size of 0 or less, including an unknown length of -1, fails with code 11 and
                // starts no parts.
                accessFile.close();
                failed = true;
                entity.setStatus(6);
                listener.onError(configuration, new DownloadException(11, "download errors"));
            }
        } catch (FileNotFoundException ex) {
            // Uses the same codes as downloadSingle: 4 when the file cannot be opened, 2 for other
            // I/O errors.
            failed = false;
            entity.setStatus(6);
            listener.onError(configuration, new DownloadException(4, ex.getMessage()));
            return;
        } catch (IOException e) {
            failed = true;
            entity.setStatus(6);
            listener.onError(configuration, new DownloadException(2, e.getMessage()));
            return;
        }
    }

}
