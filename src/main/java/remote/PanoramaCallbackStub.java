package remote;

public abstract class PanoramaCallbackStub {

    public abstract void onMarker(remote.MarkerDelegate marker);
}
