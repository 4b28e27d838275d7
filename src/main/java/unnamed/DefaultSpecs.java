package unnamed;

public abstract class DefaultSpecs
{
  public static final FunctionWrapper floatSpec = new FunctionWrapper(FloatSpecFunction.INSTANCE);

  public static final FunctionWrapper intSpec = new FunctionWrapper(IntSpecFunction.INSTANCE);
}
