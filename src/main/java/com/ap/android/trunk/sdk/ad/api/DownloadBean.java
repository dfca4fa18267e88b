/*
 * Parses a JSON response into a status code plus a nested data object holding a title and a URL,
 * where a status of 0 counts as success. Parsing reads the top-level object, then the nested
 * object, then the status and the two strings. Any failure hands the exception to CoreUtils and
 * yields null.
 */
package com.ap.android.trunk.sdk.ad.api;

import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

import java.io.Serializable;

import org.json.JSONObject;

// JSON数据model
public final class DownloadBean {
    private DataBean data;
    /**
     * Stays -1 until a parse sets it, so an unparsed instance never reads as successful.
     */
    private int status = -1;
    
    // 数据解析方法
    private static DownloadBean parse(String response) {
        try {
            JSONObject resObj = new JSONObject(response);
            // 获取数据主体
            JSONObject jsonObject = resObj
                    .getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

            DownloadBean newDownLoadBean = new DownloadBean();

            // The nested object is created before any value is copied, so the assignments below
            // can write straight into its fields.
            newDownLoadBean.data = new DataBean();
            // 获取状态码
            newDownLoadBean.status = resObj.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 链接
            newDownLoadBean.data.url = jsonObject
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 标题
            newDownLoadBean.data.title = jsonObject
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return newDownLoadBean;
        } catch (Exception e) {
            // A missing key or malformed JSON ends here, so callers get null rather than a partly
            // filled bean.
            CoreUtils.handleExceptions(e);
        }

        return null;
    }
    
    private DataBean getData() {
        return this.data;
    }
    
    private boolean isSuccess() {
        // Only a status of exactly 0 counts as success; the default -1 and any other code do not.
        return this.status == 0;
    }

    public static class DataBean implements Serializable {
        private String title;
        private String url;
        
        @Override
        public String toString() {
            // Each value follows a decoded prefix and is closed by a single quote, and the whole
            // text ends with a closing brace.
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(this.title);
            sb.append('\'');
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(this.url);

            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }


        
        private String getTitle() {
            return this.title;
        }

        
        private String getUrl() {
            return this.url;
        }
    }
}
