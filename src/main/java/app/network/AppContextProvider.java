/*
 * Read-only settings holder made through Builder: context, handler, retry count and connect and
 * read timeouts, copied one by one in the private constructor. The Builder's defaults (3 retries,
 * 30000 for each timeout) overwrite the outer class's own field defaults, such as 4 retries.
 * Builder only offers setContext, so every built instance has a null handler, 3 retries and 30000
 * for both timeouts.
 */
package app.network;

import android.content.Context;
import android.os.Handler;

public class AppContextProvider {
    private int connectTimeout = 30000;
    private Context context;
    private Handler handler;
    private int maxRetries = 4;
    private int readTimeout = 30000;

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public Context getContext() {
        return this.context;
    }

    public Handler getHandler() {
        return this.handler;
    }

    public int getMaxRetries() {
        return this.maxRetries;
    }

    public int getReadTimeout() {
        return this.readTimeout;
    }

    private AppContextProvider(Builder builder) {
        this.context = Builder.contextOf(builder);
        this.maxRetries = Builder.maxRetriesOf(builder);
        this.connectTimeout = Builder.connectTimeoutOf(builder);
        this.readTimeout = Builder.readTimeoutOf(builder);
        this.handler = Builder.handlerOf(builder);
    }

    public static class Builder {
        private Context context;
        private Handler handler;
        private int maxRetries = 3;
        private int connectTimeout = 30000;
        private int readTimeout = 30000;

        static int connectTimeoutOf(Builder builder) {
            return builder.connectTimeout;
        }

        static Context contextOf(Builder builder) {
            return builder.context;
        }

        static Handler handlerOf(Builder builder) {
            return builder.handler;
        }

        static int maxRetriesOf(Builder builder) {
            return builder.maxRetries;
        }

        static int readTimeoutOf(Builder builder) {
            return builder.readTimeout;
        }

        public AppContextProvider build() {
            return new AppContextProvider(this);
        }

        public Builder setContext(Context context2) {
            this.context = context2;
            return this;
        }
    }
}
