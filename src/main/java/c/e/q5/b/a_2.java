/*
 * Holds an id string and a c.e.o5.c.b_2 value, both final and set once.
 */
package c.e.q5.b;

public class a_2 {


    public final String a;


    public final c.e.o5.c.b_2 b;

    public a_2(String influenceId, c.e.o5.c.b_2 channel) {
        this.a = influenceId;
        this.b = channel;
    }
}
