package app.faq;

public class FaqListHost {
}
