package transformers;

public class ClientOptions {

    public ClientOptions() {
    }

    public ClientOptions(int p0) {
    }
}
