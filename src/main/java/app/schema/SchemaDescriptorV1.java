/*
 * Final descriptor.AnimationListener subclass whose constructor passes all five arguments
 * unchanged to super.
 */
package app.schema;

public final class SchemaDescriptorV1 extends descriptor.AnimationListener {
    public SchemaDescriptorV1(String[] strArr, String[] strArr2, String[] strArr3, String str, Class[] clsArr) {
        super(strArr, strArr2, strArr3, str, clsArr);
    }
}
