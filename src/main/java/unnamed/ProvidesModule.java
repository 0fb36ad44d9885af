/*
 * The config object is created once and the field is final, but its value field is public and
 * mutable, so each read sees the latest assignment.
 */
package unnamed;

/**
 * Holds the config whose value ProvidedStringFactory provides; the value may change at any time.
 */
public final class ProvidesModule {
    public final Config config = new Config();

    public static final class Config {
        public String value;
    }
}
