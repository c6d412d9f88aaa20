/*
 * Pairs a help detail fragment with a string tag in one immutable holder.
 */
package app.faq;

public final class FragmentTag {
    public final HelpDetailFragment fragment;
    public final String tag;

    public FragmentTag(HelpDetailFragment helpDetailFragment, String str) {
        this.fragment = helpDetailFragment;
        this.tag = str;
    }
}
