/*
 * A thin static wrapper over ContextCompat.getColor, which resolves the colour through the given
 * context.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorResolver {
    /**
     * The colour of the colour resource id.
     */
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
