/*
 * Holds two mutable e_2 references; toString labels the first directBody and the second
 * indirectBody.
 */
package c.e.q5.b;

public final class d_2 {

    public e_2 a;

    public e_2 b;

    public d_2(e_2 a, e_2 b) {
        this.a = a;
        this.b = b;
    }


    @Override
    public String toString() {
        return "OSOutcomeSource{directBody=" + this.a + ", indirectBody=" + this.b + '}';
    }
}
