package power;

public class HandlerHolder {
    public static Object handler;
}
