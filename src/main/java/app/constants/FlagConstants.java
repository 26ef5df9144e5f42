/*
 * Holds a boxed Boolean false for code that needs an object.
 */
package app.constants;

public abstract class FlagConstants {

    public static final Boolean FALSE = false;
}
