package fennorix.virtual.WSLince.Enum;

public class EN_CodigoConfirm_Res {
}
