package zip;

/** Where a zip file's central directory starts (offset) and how many bytes it takes (size). */
public class CentralDirectory {
    public long offset;
    public long size;
}
