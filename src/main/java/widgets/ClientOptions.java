package widgets;

public class ClientOptions {

    public ClientOptions() {
    }

    public ClientOptions(int p0) {
    }
}
