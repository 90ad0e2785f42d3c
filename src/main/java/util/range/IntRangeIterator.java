/*
 * Iterates an int progression from first to end by step, end included; a range lying against the
 * step's sign starts out finished.
 */
package util.range;

import java.util.NoSuchElementException;

import collection.AbstractIntIterator;

public final class IntRangeIterator extends AbstractIntIterator {
    private final int step;
    private final int end;

    private boolean hasMore;
    private int next;

    public IntRangeIterator(int first, int end, int step) {
        this.step = step;
        this.end = end;
        this.hasMore = step > 0 ? first <= end : first >= end;
        this.next = this.hasMore ? first : end;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public int nextInt() {
        int value = next;
        // Stopping is by equality with end, so end must be first plus a whole number of steps: (1,
        // 7, 3) yields 1, 4, 7, and the next call finds 7 == end with hasMore false and throws.
        if (value == end) {
            if (!hasMore) {
                throw new NoSuchElementException();
            }
            hasMore = false;
        } else {
            next += step;
        }
        return value;
    }
}
