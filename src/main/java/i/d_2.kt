/*
 * Declares a singleton object with no members.
 */
package i

object d_2
