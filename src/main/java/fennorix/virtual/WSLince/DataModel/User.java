package fennorix.virtual.WSLince.DataModel;

public class User {
    public fennorix.virtual.WSLince.DataModel.Professional cProfessional;
    public String cod_grupo;
    public String cod_perfil;
    public String cod_usuario;
}
