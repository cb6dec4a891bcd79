/*
 * Declares an empty class with no fields, methods or constructors beyond the default.
 */
package app.ui.widget;

public class Placeholder {
}
