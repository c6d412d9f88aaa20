package builders;

public class ClientBuilder {

    public ClientBuilder() {
    }

    public ClientBuilder(int p0) {
    }
}
