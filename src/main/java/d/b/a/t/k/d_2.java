package d.b.a.t.k;

/**
 * State of a pooled object; the pool wrapper in a.java marks it released or in use.
 */
public abstract class d_2 {
    /** The state holder whose flag a.java sets. */
    public static final class b_2 extends d_2 {
        /** True while the object sits in the pool. */
        public volatile boolean a;
    }
}
