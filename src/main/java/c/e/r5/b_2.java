/*
 * Checked exception carrying a message, with an optional wrapped cause.
 */
package c.e.r5;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }

    public b_2(String message, Exception superException) {
        super(message, superException);
    }
}
