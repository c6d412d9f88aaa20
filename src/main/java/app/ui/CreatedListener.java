package app.ui;

public class CreatedListener {
}
