/*
 * Re-exposes RangeOperations' static helpers under this class: each method passes its arguments
 * straight through and returns the result as is, so limits and exceptions are those of
 * RangeOperations.
 */
package util.range;

public final class ProgressionUtils extends RangeOperations {
    public static int progressionLastInt(int start, int end) {
        return RangeOperations.progressionLastInt(start, end);
    }

    public static long progressionLastLong(long start, long end) {
        return RangeOperations.progressionLastLong(start, end);
    }

    public static int floorModInt(int x, int y) {
        return RangeOperations.floorModInt(x, y);
    }

    public static long floorModLong(long x, long y) {
        return RangeOperations.floorModLong(x, y);
    }

    public static int clampInt(int value, int min, int max) {
        return RangeOperations.clampInt(value, min, max);
    }

    public static IntStepSequence rangeTo(int from, int to) {
        return RangeOperations.rangeTo(from, to);
    }

    public static IntStepSequence step(IntStepSequence _this, int step) {
        return RangeOperations.step(_this, step);
    }

    /**
     * rangeUntil returns an IntSpan while rangeTo returns an IntStepSequence, so only rangeTo's
     * result can be given to step here.
     */
    public static IntSpan rangeUntil(int from, int to) {
        return RangeOperations.rangeUntil(from, to);
    }

}
