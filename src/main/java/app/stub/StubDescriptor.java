/*
 * Describes a stub whose numeric type code, checked in the constructor, selects the data type and
 * component count it reports. Its pixel stride is fixed at 4, and both byte accessors throw
 * UnsupportedOperationException.
 */
package app.stub;

import messages.MessageCatalog;

public final class StubDescriptor extends BaseStub {
    public final transient int type;

    public StubDescriptor(int stubType) {
        super(0);
        handle = 0L;
        loaded = false;
        cache = null;
        // Only codes 1000 to 1004 are accepted; any other code throws IllegalArgumentException
        // with a message from MessageCatalog.
        switch (stubType) {
            case 1000:
            case 1001:
            case 1002:
            case 1003:
            case 1004:
                type = stubType;
                return;
            default:
                throw new IllegalArgumentException(MessageCatalog.getString("awt.15D"));
        }
    }

    @Override
    public final int getDataType() {
        // Codes 1000 and 1004 report the same data type, and any code outside the switch throws.
        switch (type) {
            case 1000:
            case 1004:
                return 5;
            case 1001:
                return 0;
            case 1002:
                return 13;
            case 1003:
                return 6;
            default:
                throw new UnsupportedOperationException("Stub cannot perform this operation");
        }
    }

    @Override
    public final int getPixelStride() {
        return 4;
    }

    @Override
    public final byte[] getRawBytes() {
        throw new UnsupportedOperationException("Stub cannot perform this operation");
    }

    @Override
    public final byte[] getAlternateBytes() {
        throw new UnsupportedOperationException("Stub cannot perform this operation");
    }

    @Override
    public final void finalize() {
    }

    @Override
    public final int getComponentCount() {
        // 1003 is the only code reporting a single component; the other four accepted codes report
        // 3.
        switch (type) {
            case 1000:
            case 1001:
            case 1002:
            case 1004:
                return 3;
            case 1003:
                return 1;
            default:
                throw new UnsupportedOperationException("Stub cannot perform this operation");
        }
    }
}
