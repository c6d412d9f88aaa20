package fragments;

public class Endpoint {
}
