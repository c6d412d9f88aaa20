/*
 * The top level carries an integer Result and a Message next to UsuarioFuncPolizas. Below that,
 * the data nests four levels deep: ListaRamos, then each Ramo's products, then each product's
 * PolizaFuncionalidades list.
 */
package fennorix.virtual.Respuestas;

import java.util.ArrayList;

/**
 * The user's ramos, each with its functions and products, each product with its policies.
 */
public class RespuestaObtenerPolizasFuncionalidades {
    public int Result;
    public String Message;
    public UsuarioFuncPolizas UsuarioFuncPolizas;

    public static class UsuarioFuncPolizas {
        public ArrayList<Ramo> ListaRamos;
    }

    public static class Ramo {
        public String CodRamo;
        public String CodSubramo;
        public String DesSubramo;
        /**
         * Funcionalidad entries sit at the Ramo level, beside the products, not inside each
         * policy.
         */
        public ArrayList<Funcionalidad> ListaFuncionalidades;
        public ArrayList<ProductoFuncionalidades> ListaProductos;
    }

    public static class Funcionalidad {
        /**
         * Each function is keyed by an integer code and paired with its text name.
         */
        public int CodFuncionalidad;
        public String NomFuncionalidad;
    }

    public static class ProductoFuncionalidades {
        public String CodCliente;
        public String CodProducto;
        public String DesProducto;
        public ArrayList<PolizaFuncionalidades> ListaPolizas;
    }
}
