/*
 * An empty class with no fields or methods; an instance carries no data beyond its type.
 */
package app.event;

public class Placeholder {
}
