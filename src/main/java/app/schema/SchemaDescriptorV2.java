/*
 * Final descriptor.BaseSchemaDescriptor subclass whose constructor forwards all five arguments, in
 * order, to super.
 */
package app.schema;

public final class SchemaDescriptorV2 extends descriptor.BaseSchemaDescriptor {
    public SchemaDescriptorV2(String[] strArr, String[] strArr2, String[] strArr3, String str, Class[] clsArr) {
        super(strArr, strArr2, strArr3, str, clsArr);
    }
}
