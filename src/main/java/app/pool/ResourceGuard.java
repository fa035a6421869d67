/*
 * Release flag for pooled objects. FactoryPool sets it on release and clears it on acquire, and
 * checkNotReleased throws IllegalStateException while it is set.
 */
package app.pool;

import androidx.annotation.NonNull;

public abstract class ResourceGuard {

	@NonNull
	public static ResourceGuard createGuard() {
		return new GuardImpl();
	}

	public ResourceGuard() {

	}

	
	public abstract void setReleased(boolean isReleased);

	
	public abstract void checkNotReleased();

	public static class GuardImpl extends ResourceGuard {
		/**
		 * Declared volatile, so a release on one thread is seen by checks on another.
		 */
		public volatile boolean isReleased;

		public GuardImpl() {
			super();
		}

		@Override
		public void setReleased(boolean isReleased) {
			this.isReleased = isReleased;
		}

		@Override
		public void checkNotReleased() {
			if (isReleased) {
				throw new IllegalStateException("Already released");
			}
		}
	}

}
