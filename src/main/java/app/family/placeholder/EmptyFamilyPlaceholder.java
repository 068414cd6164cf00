/*
 * Declares an empty class with no fields, constructors of its own, or methods, so it holds no
 * state or behaviour.
 */
package app.family.placeholder;

public class EmptyFamilyPlaceholder {
}
