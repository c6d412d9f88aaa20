package app.maps.bridge;

public class DialogClickListener {

    public void onMapClick() {
    }
}
