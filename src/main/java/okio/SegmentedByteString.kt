/*
 * Represents one byte sequence spread over several arrays without joining them. The first
 * segments.size entries of directory are running end offsets of each segment in the whole
 * sequence; entry segments.size + s is where segment s starts inside its own array. Reads,
 * comparisons, hashing, digests and buffer output walk segments in order with these offsets, while
 * text forms flatten first through toByteString.
 */
package okio

import java.security.MessageDigest

class SegmentedByteString(
    @Transient val segments: Array<ByteArray>,
    @Transient val directory: IntArray
) : f_2(f_2.f.g()) {
    /**
     * Builds a new flattened copy on each call, so a, k, v and toString each copy all bytes.
     */
    private fun toByteString() = f_2(toByteArray())

    /**
     * With directory [3, 7, 0, 10], segment 0 contributes its indexes 0 to 2 and segment 1
     * contributes 4 bytes from index 10, for 7 bytes.
     */
    fun toByteArray(): ByteArray {
        val result = ByteArray(t())
        var segmentOffset = 0
        var segmentCounter = 0
        val segments = segments
        val segmentsSize = segments.size
        var s = 0
        while (s < segmentsSize) {
            val pos = directory[segmentsSize + s]
            val nextSegmentOffset = directory[s]
            val segment = segments[s]
            val size = nextSegmentOffset - segmentOffset
            q8.f_2.d(segment, result, segmentCounter, pos, pos + size)
            segmentCounter += size
            s++
            segmentOffset = nextSegmentOffset
        }
        return result
    }

    override fun a(): String = toByteString().a()

    /**
     * Feeds each live slice to the digest in order, so no flattened copy is made; an unknown
     * algorithm name makes getInstance throw NoSuchAlgorithmException.
     */
    override fun d(algorithm: String): f_2 {
        val digest = MessageDigest.getInstance(algorithm)
        var segmentOffset = 0
        val segments = segments
        val segmentsSize = segments.size
        var s = 0
        while (s < segmentsSize) {
            val pos = directory[segmentsSize + s]
            val nextSegmentOffset = directory[s]
            digest.update(segments[s], pos, nextSegmentOffset - segmentOffset)
            s++
            segmentOffset = nextSegmentOffset
        }
        val digestBytes = digest.digest()
        return f_2(digestBytes)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other is f_2 -> other.t() == t() && n(
                0,
                other,
                0,
                t()
            )
            else -> false
        }
    }

    /**
     * A nonzero h() is returned at once; otherwise the hash starts at 1 and folds each live byte
     * as 31 * result + byte, so bytes [1, 2] give 994, then goes to p. Bytes are signed, so 0xFF
     * adds -1.
     */
    override fun hashCode(): Int {
        var result = h()
        if (result != 0) return result
        result = 1
        var segmentOffset = 0
        val segments = segments
        val segmentsSize = segments.size
        var s = 0
        while (s < segmentsSize) {
            val pos = directory[segmentsSize + s]
            val nextSegmentOffset = directory[s]
            val segment = segments[s]
            val segmentSize = nextSegmentOffset - segmentOffset
            for (i in pos until pos + segmentSize) {
                result = 31 * result + segment[i]
            }
            s++
            segmentOffset = nextSegmentOffset
        }
        p(result)
        return result
    }

    override fun i(): Int = directory[segments.size - 1]

    override fun k(): String = toByteString().k()

    override fun l(): ByteArray = toByteArray()

    override fun m(pos: Int): Byte {
        e0_2.b(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
        val segment = z9.c.b(this,pos)
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        // With directory [3, 7, 0, 10] and segment 1, pos 5 maps to index 5 - 3 + 10 = 12 of
        // segments[1].
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    override fun n(
        offset: Int,
        other: f_2,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        // Only this side's range is checked here; the other side's indexes are left to other.o.
        if (offset < 0 || offset > t() - byteCount) {
            return false
        }

        // Go segment-by-segment through this and check if other.rangeEquals() for that segment.
        var s = z9.c.b(this,offset)
        var pos = offset
        var otherPos = otherOffset
        while (pos < offset + byteCount) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]
            // Each step stops at the end of the range or of segment s, whichever is first: offset
            // 2 and byteCount 4 over directory [3, 7, 0, 10] step 1 byte from index 2 of segment
            // 0, then 3 bytes from index 10 of segment 1.
            val stepSize = minOf(offset + byteCount, segmentOffset + segmentSize) - pos
            if (!other.o(otherPos, segments[s], segmentPos + (pos - segmentOffset), stepSize)) {
                return false
            }
            otherPos += stepSize
            pos += stepSize
            s++
        }

        return true
    }

    override fun o(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        // Both ranges are checked before any read, so a range running past other's end returns
        // false.
        if (offset < 0 || offset > t() - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount) {
            return false
        }

        // Go segment-by-segment through this and check if other.rangeEquals() for that segment.
        var s = z9.c.b(this,offset)
        var pos = offset
        var otherPos = otherOffset
        while (pos < offset + byteCount) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]
            val stepSize = minOf(offset + byteCount, segmentOffset + segmentSize) - pos
            if (!e0_2.a(
                    segments[s], segmentPos + (pos - segmentOffset),
                    other, otherPos,
                    stepSize)
            ) {
                return false
            }
            otherPos += stepSize
            pos += stepSize
            s++
        }

        return true
    }

    override fun toString() = toByteString().toString()

    override fun v(): f_2 = toByteString().v()

    override fun x(buffer: c, offset: Int, byteCount: Int) {
        // Go segment-by-segment through this, appending a shared segment to the buffer for each.
        var s = z9.c.b(this,offset)
        var pos = offset
        var remaining = byteCount
        while (remaining > 0) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]
            val stepSize = minOf(offset + byteCount, segmentOffset + segmentSize) - pos
            // Each step passes segments[s] itself with the slice's start and end indexes to u_2,
            // instead of copying bytes out.
            val newSegment = u_2(
                segments[s],
                segmentPos + pos - segmentOffset,
                segmentPos + pos - segmentOffset + stepSize,
                true,
                false
            )
            // The first new object is linked to itself through g and f and becomes buffer.b; later
            // ones go to c on buffer.b's g.
            if (buffer.b == null) {
                newSegment.g = newSegment
                newSegment.f = newSegment
                buffer.b = newSegment
            } else {
                buffer.b!!.g!!.c(newSegment)
            }

            remaining -= stepSize
            pos += stepSize
            s++
        }
        buffer.f0(buffer.g0() + byteCount)
    }
}
