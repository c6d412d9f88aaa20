package naming;

/** Names the disk-cache file of an image after its address: the address's hash code. */
public class ClientOptions {

    public ClientOptions(int kind) {
    }

    public String generate(String imageUri) {
        return String.valueOf(imageUri.hashCode());
    }
}
