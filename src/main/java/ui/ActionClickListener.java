package ui;

public class ActionClickListener {

    public ActionClickListener() {
    }

    public ActionClickListener(fennorix.virtual.Login.RegistroFragment3 p0, int p1, android.app.Dialog p2) {
    }
}
