package unnamed;

public final class BaseRequestAdapter extends msf {
   public BaseRequestAdapter(rsf request) {
      super(request);
   }
}
