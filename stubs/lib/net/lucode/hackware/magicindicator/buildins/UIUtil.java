// Stands in for MagicIndicator's UIUtil (library not served): dip to pixel conversion.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    /** Rounds to the nearest pixel, e.g. 3 dp at density 2.75 gives 8 px. */
    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
