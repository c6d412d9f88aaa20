package location;

public class LastLocationCall {
}
