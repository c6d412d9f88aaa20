package xmlmodel;

public class HttpClientBuilder {
}
