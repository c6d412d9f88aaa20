package fennorix.virtual.Respuestas;

public class Producto {
    public String COD_CLIENTE;
    public String COD_PRODUCTO;
    public String COD_RAMO;
    public String COD_SUBRAMO;
    public String DES_PRODUCTO_WEB;
    public String DES_SUBRAMO;
    public boolean recibos;
}
