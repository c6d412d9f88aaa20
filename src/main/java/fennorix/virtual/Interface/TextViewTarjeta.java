package fennorix.virtual.Interface;

public class TextViewTarjeta {
}
