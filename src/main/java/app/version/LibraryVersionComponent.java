package app.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {

    public interface VersionProvider<T> {
        String getVersion(T t);
    }

    /**
     * The version string is fixed when the component is created.
     */
    public static Component<?> createStaticVersion(String str, String str2) {
        return Component.intoSet(LibraryVersion.create(str, str2), LibraryVersion.class);
    }

    /**
     * The version is computed from the Context only when the container builds this contribution.
     */
    public static Component<?> createContextVersion(String str, VersionProvider<Context> versionProvider) {
        return Component.intoSetBuilder(LibraryVersion.class).add(Dependency.required(Context.class)).factory(container -> LibraryVersion.create(str, versionProvider.getVersion(container.get(Context.class)))).build();
    }
}
