package d.b.a.t.k;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * Creates pools that flag pooled objects as released or in use and reset them on release.
 */
public final class a {
    /** Resetter that leaves released objects unchanged. */
    public static final e_2<Object> a_4 =
            new e_2<Object>() {
                @Override
                public void a(Object object) {
                    // Do nothing.
                }
            };

    /** Creates a pool holding up to {@code size} objects, made by {@code factory} when it is empty. */
    public static <T extends d_2> Pools.Pool<T> a(int size, b_2<T> factory) {
        // The wrapped pool holds at most size released objects.
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(size);
        e_2 resetter = a.a_4;
        return new c_2<>(pool, factory, resetter);
    }

    /**
     * Pool wrapper that marks d_2 objects released or in use; any other type passes through with
     * no flag.
     */
    public static final class c_2<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> c;
        public final b_2<T> a_4;
        public final e_2<T> b;

        @Override
        public boolean release(T instance) {
            // The flag is set before the resetter runs and before the object goes back to the
            // pool.
            if (instance instanceof d_2) {
                ((d.b.a.t.k.d_2.b_2) ((d_2) instance).b()).a = true;
            }
            b.a(instance);
            return c.release(instance);
        }

        @Override
        public T acquire() {
            T result = c.acquire();
            // A null from the wrapped pool means it is empty, so a new object comes from the
            // factory.
            if (result == null) {
                result = a_4.a();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Every object handed out is marked in use, whether reused or newly made.
            if (result instanceof d_2) {
                ((d.b.a.t.k.d_2.b_2) ((d_2) result).b()).a = false;
            }
            return result;
        }

        public c_2(Pools.Pool<T> pool, b_2<T> factory, e_2<T> resetter) {
            c = pool;
            this.a_4 = factory;
            b = resetter;
        }
    }

    /** Object whose state records whether it currently sits in a pool. */
    public interface d_2 {
        d.b.a.t.k.d_2 b();
    }

    /** Resets an instance before it goes back to the pool. */
    public interface e_2<T> {
        void a(T object);
    }

    /** Creates a new instance when the pool is empty. */
    public interface b_2<T> {
        T a();
    }
}
