package remote;

public class RemoteObject {
}
