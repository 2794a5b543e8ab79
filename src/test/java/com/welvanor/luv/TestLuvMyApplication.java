package com.welvanor.luv;

/**
 * Robolectric creates this instead of LuvMyApplication (the "Test" + application name rule), for tests
 * and the start command alike. On a device java.vm.name is "Dalvik", and Retrofit reads it once, when
 * its Platform class loads, to deliver callbacks on the main looper; on the JVM it would call back on
 * OkHttp's threads. So the device's value is in place while Retrofit's Platform loads.
 */
public class TestLuvMyApplication extends LuvMyApplication {

    static {
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }
}
