package d.b.a.t.k;

/**
 * State of a pooled object; the pool wrapper in a.java marks it released or in use.
 */
public abstract class StateVerifier {
    /** The state holder whose flag a.java sets. */
    public static final class DefaultStateVerifier extends StateVerifier {
        /** True while the object sits in the pool. */
        public volatile boolean isReleased;
    }
}
