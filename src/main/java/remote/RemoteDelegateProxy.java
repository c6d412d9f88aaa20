package remote;

public class RemoteDelegateProxy {
}
