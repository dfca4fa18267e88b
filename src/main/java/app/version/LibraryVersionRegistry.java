/*
 * Process-wide holder of extra LibraryVersion entries. It is created lazily with double-checked
 * locking on a volatile field, so other threads only see a fully built instance.
 * getRegisteredVersions returns a read-only view, not a copy, so later changes to the set show
 * through it.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryVersionRegistry {
    private static volatile LibraryVersionRegistry instance;
    private final Set<LibraryVersion> registeredVersions = new HashSet<>();

    LibraryVersionRegistry() {
    }

    public static LibraryVersionRegistry getInstance() {
        LibraryVersionRegistry libraryVersionRegistry = instance;
        if (libraryVersionRegistry == null) {
            synchronized (LibraryVersionRegistry.class) {
                libraryVersionRegistry = instance;
                if (libraryVersionRegistry == null) {
                    libraryVersionRegistry = new LibraryVersionRegistry();
                    instance = libraryVersionRegistry;
                }
            }
        }
        return libraryVersionRegistry;
    }

    Set<LibraryVersion> getRegisteredVersions() {
        Set<LibraryVersion> unmodifiableSet;
        synchronized (this.registeredVersions) {
            unmodifiableSet = Collections.unmodifiableSet(this.registeredVersions);
        }
        return unmodifiableSet;
    }
}
