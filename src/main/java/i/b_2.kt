/*
 * Declares an interface exposing one read-only value of its type parameter.
 */
package i

interface b_2<T> {
    val value: T
}
