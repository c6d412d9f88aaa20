package app.ui;

public class ServiceHost {

    public static void getService(app.ui.ServiceHost p0) {
    }
}
