package listeners;

public interface ViewProvider {

    android.view.View getRowView(int i, android.view.View view, android.view.ViewGroup viewGroup);

    long getSectionKey(int i);
}
