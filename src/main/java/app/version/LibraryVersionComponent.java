/*
 * Builds component registrations that add a LibraryVersion to the shared set. The entry is either
 * a fixed name and version, or a version computed from the Context by a VersionProvider when the
 * container builds it.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {

    public interface VersionProvider<T> {
        String getVersion(T t);
    }

    public static Component<?> createStaticVersion(String libraryName, String version) {
        return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }

    public static Component<?> createContextVersion(String libraryName, VersionProvider<Context> versionProvider) {
        return Component.intoSetBuilder(LibraryVersion.class).add(Dependency.required(Context.class)).factory(container -> LibraryVersion.create(libraryName, versionProvider.getVersion(container.get(Context.class)))).build();
    }
}
