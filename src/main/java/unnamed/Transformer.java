package unnamed;

public interface Transformer {
   boolean isEnabled();

   boolean matches(TaskDispatcher dispatcher);

   void cancel();

   TransformResult apply();
}
