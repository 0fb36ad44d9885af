/*
 * Takes value arrays, item groups and a nested int table; a null groups array throws
 * NullPointerException.
 */
package unnamed;

public final class ArrayHolder {
    public ArrayHolder(int[] firstValues, ItemGroup[] groups, int[] secondValues, int[][][] table, ItemGroup extraGroup) {
        int groupCount = groups.length;
    }
}
