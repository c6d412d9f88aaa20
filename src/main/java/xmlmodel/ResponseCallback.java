package xmlmodel;

public class ResponseCallback {

    public Object getHint() {
        return null;
    }

    public Object getName() {
        return null;
    }

    public void getPrefix() {
    }

    public void getReference() {
    }

    public Object getValue() {
        return null;
    }

    public boolean isReserved() {
        return false;
    }
}
