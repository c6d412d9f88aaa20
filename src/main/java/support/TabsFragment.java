package support;

public class TabsFragment {

    public static boolean checkSelfPermission(fennorix.virtual.CitaDetalleActivity p0, String p1) {
        return false;
    }
}
