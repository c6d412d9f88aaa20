package clicks;

public class DialogClickListener {

    public DialogClickListener() {
    }

    public DialogClickListener(int p0, android.content.Context p1) {
    }
}
