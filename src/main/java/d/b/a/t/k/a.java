package d.b.a.t.k;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * Creates pools that flag pooled objects as released or in use and reset them on release.
 */
public final class a {
    /** Resetter that leaves released objects unchanged. */
    public static final Resetter<Object> EMPTY_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    /** Creates a pool holding up to {@code size} objects, made by {@code factory} when it is empty. */
    public static <T extends Poolable> Pools.Pool<T> threadSafe(int size, Factory<T> factory) {
        // The wrapped pool holds at most size released objects.
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(size);
        Resetter resetter = a.EMPTY_RESETTER;
        return new FactoryPool<>(pool, factory, resetter);
    }

    /**
     * Pool wrapper that marks Poolable objects released or in use; any other type passes through with
     * no flag.
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        @Override
        public boolean release(T instance) {
            // The flag is set before the resetter runs and before the object goes back to the
            // pool.
            if (instance instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getVerifier()).isReleased = true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // A null from the wrapped pool means it is empty, so a new object comes from the
            // factory.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Every object handed out is marked in use, whether reused or newly made.
            if (result instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getVerifier()).isReleased = false;
            }
            return result;
        }

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }
    }

    /** Object whose state records whether it currently sits in a pool. */
    public interface Poolable {
        StateVerifier getVerifier();
    }

    /** Resets an instance before it goes back to the pool. */
    public interface Resetter<T> {
        void reset(T object);
    }

    /** Creates a new instance when the pool is empty. */
    public interface Factory<T> {
        T create();
    }
}
