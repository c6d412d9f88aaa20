package filters;

public class ResultsFilter {
}
