package com.belvalia.bdd;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric as the app's host, starting it as Android does: the manifest's content providers (among
 * them Firebase's FirebaseInitProvider) are installed before the Application's onCreate, and an uncaught
 * exception ends its thread with its own trace, as Android's default handler does (Crashlytics hands on to
 * that handler, which a plain JVM lacks). A test method's end is its app's end: the screens it opened end with it.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("FATAL EXCEPTION: " + thread.getName());
            e.printStackTrace();
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        });
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /** The screens that the test method opened end while its app is current, before Robolectric tears the app down. */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            ReflectionHelpers.callStaticMethod(bootstrappedMethod.getDeclaringClass().getClassLoader(), "com.belvalia.bdd.AppDriver", "closeOpened");
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }
}
