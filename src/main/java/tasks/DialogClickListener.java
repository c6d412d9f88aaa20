package tasks;

public class DialogClickListener {
    public static Object LIFO;
}
