package fennorix.virtual.WSLince.Enum;

public class EN_BusqAsegurado_Res {
}
