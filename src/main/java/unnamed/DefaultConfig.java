package unnamed;

/** Holds a [ModuleBuilder] that is configured once when the class is loaded. */
public abstract class DefaultConfig {
  public static final ModuleBuilder config;

  static {
    EvictionCallback defaultConfig =
        new EvictionCallback((byte) 26);
    ModuleBuilder module =
        new ModuleBuilder();
    // The builder is filled once during class initialization, and every later reader shares it.
    defaultConfig.invoke(module);
    config = module;
  }
}
