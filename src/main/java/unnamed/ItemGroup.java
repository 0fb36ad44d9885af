package unnamed;

/**
 * A group that ArrayHolder takes; nothing is called on it.
 */
public final class ItemGroup {
}
