package app.faq;

public class OnHelpDetailListener {
}
