package fennorix.virtual.DataModel;

public interface FragGenericCallback {
}
