/*
 * Writes Android log lines under the tag "DownloadLog" through one static instance, and only while
 * the static enabled flag is true. Each message is prefixed with the calling thread's name and id
 * and the file and line of the first stack frame outside Thread and DebugLog. exceptionLog adds
 * one line for each frame of the exception's own stack.
 */
package app.download2;

import android.util.Log;

public class DebugLog {
    private static DebugLog instance = new DebugLog();
    /**
     * Public and static, so any caller can switch all three entry points on or off at once; it
     * starts off.
     */
    public static boolean enabled = false;
    private String tag;

    private String buildMessage(String message) {
        String callerInfo = getCallerInfo();
        if (callerInfo == null) {
            return message;
        }
        return callerInfo + " - " + message;
    }

    public static void log(String message) {
        instance.debugLog(message);
    }

    public static void error(String message) {
        instance.errorLog(message);
    }

    
    private String getCallerInfo() {
        // The trace starts at the innermost frames. Skipping native frames, Thread's own frames
        // and this class's frames leaves the first frame of the code that called log, error or
        // exception.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace == null) {
            return null;
        }
        for (StackTraceElement stackTraceElement : stackTrace) {
            if (!stackTraceElement.isNativeMethod() && !stackTraceElement.getClassName().equals(Thread.class.getName()) && !stackTraceElement.getClassName().equals(DebugLog.class.getName())) {
                return "[" + Thread.currentThread().getName() + "(" + Thread.currentThread().getId() + "): " + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + "]";
            }
        }
        // Null when every frame was skipped; buildMessage then returns the message unchanged.
        return null;
    }

    public void debugLog(String message) {
        if (enabled) {
            String buildMessage = buildMessage(message);
            Log.d(this.tag, buildMessage);
        }
    }

    public void errorLog(String message) {
        if (enabled) {
            String buildMessage = buildMessage(message);
            Log.e(this.tag, buildMessage);
        }
    }

    private DebugLog() {
        this.tag = "DownloadLog";
    }

    public static void exception(Exception exc) {
        instance.exceptionLog(exc);
    }

    public void exceptionLog(Exception exc) {
        if (enabled) {
            StringBuffer stringBuffer = new StringBuffer();
            String callerInfo = getCallerInfo();
            StackTraceElement[] stackTrace = exc.getStackTrace();
            if (callerInfo != null) {
                // The "\r\n" separators keep the header and every frame line in one string, so the
                // whole trace goes out in a single Log.e call.
                stringBuffer.append(callerInfo + " - " + exc + "\r\n");
            } else {
                stringBuffer.append(exc + "\r\n");
            }
            if (stackTrace != null && stackTrace.length > 0) {
                for (StackTraceElement stackTraceElement : stackTrace) {
                    if (stackTraceElement != null) {
                        stringBuffer.append("[ " + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + " ]\r\n");
                    }
                }
            }
            Log.e(this.tag, stringBuffer.toString());
        }
    }
}
