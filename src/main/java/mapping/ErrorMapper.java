package mapping;

public class ErrorMapper {

    public ErrorMapper() {
    }

    public ErrorMapper(int p0) {
    }
}
