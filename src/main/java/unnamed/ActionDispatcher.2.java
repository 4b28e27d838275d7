package unnamed;

public final class ActionDispatcher implements gf8 {
   public final byte kind;
   public final hf8 host;

   public ActionDispatcher(hf8 host, byte kind) {
      super();
      this.kind = kind;
      this.host = host;
   }

   public ActionDispatcher(hf8 host, hsa marker) {
      super();
      this.kind = (byte)1;
      this.host = host;
   }

   @Override
   public final void a(td8 controller) {
      byte kind = this.kind;
      rc8 session;
      switch(kind) {
      case 0:
         session = this.host.h;
         session.J();
         haa player = session.t;
         if (wze.b0(player, session.p)) {
            wze.H(player);
         } else if (player != null) {
            if (player.P0(1)) {
               player.I();
            }
         }
         break;
      case 1:
         session = this.host.h;
         session.J();
         if (session.t.V0() != null) {
            cc8 callback = session.e;
            session.F(controller);
            callback.getClass();
            cm.N(new knc(-6));
         }
         break;
      case 2:
         session = this.host.h;
         session.J();
         session.t.Q();
         break;
      case 3:
         session = this.host.h;
         session.J();
         session.t.x();
         break;
      case 4:
         session = this.host.h;
         session.J();
         session.t.E0();
         break;
      case 5:
         session = this.host.h;
         session.J();
         session.t.G0();
         break;
      case 6:
         this.host.h.m(controller, true);
         break;
      case 7:
         session = this.host.h;
         session.J();
         session.t.a();
         break;
      case 8:
         session = this.host.h;
         session.J();
         session.t.stop();
         break;
      case 9:
         session = this.host.h;
         session.J();
         session.t.Z();
         break;
      case 10:
         session = this.host.h;
         session.J();
         session.t.F0();
         break;
      default:
         session = this.host.h;
         session.J();
         haa currentPlayer = session.t;
         String unusedValue = wze.a;
         if (currentPlayer != null) {
            if (currentPlayer.P0(1)) {
               currentPlayer.I();
            }
         }
      }

   }
}
