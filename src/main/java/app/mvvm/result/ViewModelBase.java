/*
 * Empty abstract base type; it declares no members and cannot be instantiated.
 */
package app.mvvm.result;

public abstract class ViewModelBase {
}
