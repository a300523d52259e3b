/*
 * A checked exception that keeps its name in a field; the message comes from c3.a_2.a given
 * prefix, a space and name.
 */
package app.core.errors;

public final class NamedException extends Exception {
   public final String name;

   public NamedException(String name, String prefix) {
      super(c3.a_2.a(prefix, " ", name));
      this.name = name;
   }
}
