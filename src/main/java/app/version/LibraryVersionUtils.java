package app.version;

import androidx.annotation.Nullable;

import kotlin.KotlinVersion;

public final class LibraryVersionUtils {
    @Nullable
    public static String getLibraryVersionString() {
        try {
            // Yields null instead of failing when KotlinVersion is absent at runtime.
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError unused) {
            return null;
        }
    }
}
