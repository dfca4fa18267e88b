/*
 * Builds a user-agent string of space-separated "name/version" pairs. Pairs from the container's
 * LibraryVersion set are joined once at construction. getUserAgent appends the registry's pairs on
 * every call, so entries added there later still appear. Pair order follows each set's iteration
 * order.
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class UserAgentProvider implements UserAgentSource {
    private final String baseUserAgent;
    private final LibraryVersionRegistry libraryVersions;

    UserAgentProvider(Set<LibraryVersion> set, LibraryVersionRegistry libraryVersionRegistry) {
        this.baseUserAgent = joinLibraryVersions(set);
        this.libraryVersions = libraryVersionRegistry;
    }

    public static Component<UserAgentSource> component() {
        return Component.builder(UserAgentSource.class).add(Dependency.setOf(LibraryVersion.class)).factory(container -> {
            return new UserAgentProvider(container.setOf(LibraryVersion.class), LibraryVersionRegistry.getInstance());
        }).build();
    }

    private static String joinLibraryVersions(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersion next = iterator.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            // The space goes only between pairs, so there is no trailing space; an empty set gives
            // "".
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getUserAgent() {
        // With an empty registry the base string is returned alone, with no trailing space.
        if (this.libraryVersions.getRegisteredVersions().isEmpty()) {
            return this.baseUserAgent;
        }
        return this.baseUserAgent + " " + joinLibraryVersions(this.libraryVersions.getRegisteredVersions());
    }
}
