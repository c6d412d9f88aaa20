package fennorix.virtual.Respuestas;

public class Producto {
    public String COD_CLIENTE;
    public String COD_PRODUCTO;
    public String COD_RAMO;
    public String COD_SUBRAMO;
    public String DES_PRODUCTO_WEB;
    public String DES_SUBRAMO;
    public boolean copagos;
    public boolean recibos;

    /**
     * Product type code: the ramo code as a number, or 0 when it is blank or not a number.
     */
    public int getTipo() {
        try {
            return Integer.parseInt(COD_RAMO.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
