package com.ixlerel.dev8591.app3905318;

/**
 * The only constructor is private; the package can reach it through the byte overload.
 */
public final class Singleton {
    private Singleton() {}

    // Package-level access to the private constructor
    Singleton(byte unused) {
        this();
    }

    static final class InstanceHolder {
        /**
         * Created when InstanceHolder first loads, so the instance is built lazily and the JVM
         * makes that load thread-safe.
         */
        public static final Singleton INSTANCE = new Singleton((byte) 0);
    }
}
