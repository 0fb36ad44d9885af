package unnamed;

public final class StringHelper {
    /**
     * A StringBuilder that starts with the text.
     */
    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }
}
