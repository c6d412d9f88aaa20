package filters;

public class CentrosFilter {
}
