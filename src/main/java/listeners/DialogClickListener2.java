package listeners;

public class DialogClickListener2 {

    public DialogClickListener2() {
    }

    public DialogClickListener2(int p0, fennorix.virtual.BuscarMedico.LookupTask p1) {
    }
}
