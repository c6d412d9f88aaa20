package listeners;

public class FragmentClickListener {

    public FragmentClickListener() {
    }

    public FragmentClickListener(fennorix.virtual.Login.RegistroFragment2 p0, int p1, fennorix.virtual.Login.DateSetListener p2) {
    }
}
