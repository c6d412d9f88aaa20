package xmlmodel;

public class IndexedClickListener {
}
