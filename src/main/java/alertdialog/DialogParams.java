package alertdialog;

public class DialogParams {
    public Object items;
    public Object itemsListener;
    public Object title;
}
