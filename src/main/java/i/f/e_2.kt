package i.f

import i.m.d_2

class e_2<T>(
    val a: Iterable<T>
) : d_2<T> {
    /**
     * Each call asks a for a new iterator, so repeat passes follow a.
     */
    override fun iterator(): Iterator<T> {
        return a.iterator()
    }
}
