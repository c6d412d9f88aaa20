package xmlmodel;

public class DialogDismissListener {
}
