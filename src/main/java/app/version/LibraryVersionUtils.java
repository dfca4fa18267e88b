package app.version;

import androidx.annotation.Nullable;

import id.RuntimeVersion;

public final class LibraryVersionUtils {
    @Nullable
    public static String getLibraryVersionString() {
        try {
            // Yields null instead of failing when RuntimeVersion is absent at runtime.
            return RuntimeVersion.CURRENT.toString();
        } catch (NoClassDefFoundError unused) {
            return null;
        }
    }
}
