/*
 * Callback interface whose single method returns a label string.
 */
package app.picker.formatter;

public interface LabelFormatter {
    String label();
}
