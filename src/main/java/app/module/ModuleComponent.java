package app.module;

/**
 * Legacy module whose implementations are instantiated reflectively by {@link ModuleLoader}.
 */
@Deprecated
public interface ModuleComponent {
  /**
   * Implementations need a no-argument constructor, because ModuleLoader creates them
   * reflectively.
   */
  void registerComponents();

  void applyOptions();
}
