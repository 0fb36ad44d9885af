package unnamed;

/**
 * The type of MainActivity.helper, which nothing sets or reads.
 */
public final class MainActivityHelper {
}
