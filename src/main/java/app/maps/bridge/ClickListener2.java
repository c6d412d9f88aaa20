package app.maps.bridge;

public class ClickListener2 {

    public void onMyLocationButtonClick() {
    }
}
