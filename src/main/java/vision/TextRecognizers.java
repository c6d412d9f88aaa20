package vision;

public class TextRecognizers {
}
