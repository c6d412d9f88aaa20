package app.fonts.util;

public class Curve {
}
