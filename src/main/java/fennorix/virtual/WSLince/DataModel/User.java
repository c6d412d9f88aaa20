package fennorix.virtual.WSLince.DataModel;

/**
 * The service user, kept by ServiceManager and saved as JSON in the preferences.
 */
public class User {
    public String cod_usuario;
    public String cod_grupo;
    public String cod_perfil;
    public Professional cProfessional;
    public String actCodeSelected;

    public String getActCodeSelected() {
        return actCodeSelected;
    }
}
