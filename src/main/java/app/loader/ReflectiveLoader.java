/*
 * Resolves a class by its full name through Class.forName, which initialises it when first loaded.
 */
package app.loader;

/**
 * Loads the app's helper classes by name, so callers reach them through reflection.
 */
public final class ReflectiveLoader {

    private ReflectiveLoader() {
    }

    public static Class loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }
}
