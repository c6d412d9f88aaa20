package fennorix.virtual.WSLince.Enum;

public class EN_Prestacion_Res {
}
