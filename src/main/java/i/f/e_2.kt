/*
 * Adapts an Iterable to a Sequence. Each iterator call delegates to the wrapped iterable.
 */
package i.f

import kotlin.sequences.Sequence

class e_2<T>(
    val a: Iterable<T>
) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        return a.iterator()
    }
}
