package fennorix.virtual.WSLince.Enum;

public class EN_Actos_Res {
}
