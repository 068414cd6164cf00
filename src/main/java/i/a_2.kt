/*
 * Declares an empty generic interface whose type parameter is covariant.
 */
package i

interface a_2<out R>
