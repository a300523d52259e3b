/*
 * Builds a ModuleComponent from a class name: it loads the class, calls its no-argument
 * constructor reflectively, and checks the result type. A missing class becomes
 * IllegalArgumentException. Each reflective failure goes through throwInstantiationError, which
 * always throws a RuntimeException. An instance that is not a ModuleComponent also raises
 * RuntimeException, so a non-null module is returned or an exception is thrown.
 */
package app.module;

import androidx.lifecycle.n1_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Loads {@link ModuleComponent} implementations by class name.
 */
@Deprecated
public final class ModuleLoader {

  public static ModuleComponent loadModule(String moduleClassName) {
    try {
      Class<?> moduleClass = Class.forName(moduleClassName);
      Object module;
      try {
        // getDeclaredConstructor finds the constructor even when it is not public; access problems
        // then surface as IllegalAccessException.
        Constructor<?> constructor = moduleClass.getDeclaredConstructor();
        module = constructor.newInstance();
      } catch (InstantiationException e) {
        throwInstantiationError(moduleClass, e);
        // Never reached, since throwInstantiationError always throws, but Java still needs a
        // return on this path.
        return null;
      } catch (IllegalAccessException e) {
        throwInstantiationError(moduleClass, e);
        return null;
      } catch (NoSuchMethodException e) {
        throwInstantiationError(moduleClass, e);
        return null;
      } catch (InvocationTargetException e) {
        throwInstantiationError(moduleClass, e);
        return null;
      }

      if (!(module instanceof ModuleComponent)) {
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
      }
      return (ModuleComponent) module;
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }
  }

  /**
   * Wraps the cause in a RuntimeException whose message n1_2.a builds from the class and the given
   * prefix.
   */
  public static void throwInstantiationError(Class<?> moduleClass, ReflectiveOperationException e) {
    throw new RuntimeException(n1_2.a(moduleClass, "Unable to instantiate GlideModule implementation for "), e);
  }
}
