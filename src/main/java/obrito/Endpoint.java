package obrito;

public interface Endpoint {
}
