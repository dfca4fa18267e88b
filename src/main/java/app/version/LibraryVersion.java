/*
 * Abstract name and version pair; the package-private create returns a LibraryVersionValue holding
 * both strings.
 */
package app.version;

/**
 * A library's name and version, as the user agent lists them.
 */
public abstract class LibraryVersion {

    public abstract String getLibraryName();

    public abstract String getVersion();

    static LibraryVersion create(String name, String version) {
        return new LibraryVersionValue(name, version);
    }
}
