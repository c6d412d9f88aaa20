package descriptor;

public abstract class BaseSchemaDescriptor {

    public BaseSchemaDescriptor() {
    }

    public BaseSchemaDescriptor(String[] p0, String[] p1, String[] p2, String p3, Class[] p4) {
    }
}
