package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers that build pools which create objects on demand when empty and reset each object before
 * it goes back.
 */
public final class PoolFactory {
    /**
     * One shared instance serves every type, because it never reads or changes its argument.
     */
    public static final Resetter<Object> noOp = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
            // Do nothing.
        }
    };

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> wrapPool(@NonNull Pools.Pool<T> pool,
        @NonNull Factory<T> factory) {
        return newPool(pool, factory, PoolFactory.<T>defaultResetter());
    }

    @NonNull
    public static <T> Pools.Pool<T> newPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
        @NonNull Resetter<T> resetter) {
        return new FactoryPool<T>(pool, factory, resetter);
    }

    @NonNull
    public static <T> Resetter<T> defaultResetter() {
        // This unchecked cast holds for any T, since noOp ignores the object it is given.
        return (Resetter<T>) noOp;
    }

    /**
     * Create a new fixed size pool using the given factory to produce new objects when needed.
     *
     * @param size    The maximum number of objects to keep in the pool.
     * @param factory The factory to use to create new objects when the pool is empty.
     * @param <T>     The type of data stored in the pool.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createPool(int size, @NonNull Factory<T> factory) {
        // Synchronized so acquire and release from several threads do not corrupt the pool. The
        // size limits how many idle objects are kept, not how many can be handed out.
        Pools.Pool<T> pool = new Pools.SynchronizedPool<T>(size);
        return wrapPool(pool, factory);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> createDefaultListPool() {
        return createListPool(20);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool(int size) {
        Pools.Pool<List<T>> pool = new Pools.SynchronizedPool<List<T>>(size);
        return newPool(pool, new Factory<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        return new ArrayList<T>();
                    }
                }, new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        // Cleared before the list is pooled again, so the next caller always gets
                        // an empty list.
                        object.clear();
                    }
                });
    }

    /**
     * Wraps a pool: it falls back to the factory when the wrapped pool is empty. It also flips the
     * release guard of Poolable objects, so checkNotReleased can catch use after release.
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
            @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // A null result means the wrapped pool was empty. Because a new object is made here,
            // acquire returns null only if the factory does.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Cleared on every acquire, including for reused objects that were marked released.
            if (result instanceof Poolable) {
                ((Poolable) result).getReleaseGuard().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The object is marked released before reset, so any guard check inside reset would
            // throw.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getReleaseGuard().setReleased(true);
            }
            resetter.reset(instance);
            // Reset has already run even if the wrapped pool is full and returns false. A full
            // pool drops the object instead of keeping it.
            return pool.release(instance);
        }
    }

    /**
     * Allows new instances of a class to be lazily created by a {@link Pools.Pool}.
     *
     * @param <T> The type of object that will be created.
     */
    public interface Factory<T> {

        T create();
    }

    /**
     * Allows resetting the state of an object before repooling.
     *
     * @param <T> The type of object that will be reset.
     */
    public interface Resetter<T> {

        void reset(@NonNull T object);
    }

    /**
     * Allows asserting that an object has not been returned to a pool.
     */
    public interface Poolable {

        @NonNull
        ResourceGuard getReleaseGuard();
    }
}
