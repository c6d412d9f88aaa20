/*
 * Shows a screen with three HTML link views and eleven expandable sections, each paired with its
 * own arrow icon. onCreate looks up every view and gives each section a SectionClickListener with
 * its own index. It also gives the close button one, then posts a PendingTask with index 27 after
 * 200 ms. expandSection checks all eleven sections and resets the arrow of each matching one to
 * the same drawable. It then hands the chosen section and arrow to a ScanTask run 1000 ms later.
 * The section and arrow fields are shared state filled in onCreate, so expandSection throws
 * NullPointerException if called before onCreate has run.
 */
package fennorix.virtual.MiFennorix.PorSerFennorix;

import strings.StringDecryptor;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import app.scan.ScanTask;

import fennorix.virtual.Home.PendingTask;
import fennorix.virtual.R;
import fennorix.virtual.Utils.AppUtils;

import base.AppContext;

import com.github.chuross.library.ExpandableLayout;

import toggles.SectionClickListener;

public class LegalitasActivity extends AppContext {
    public LegalitasActivity activity;
    /**
     * arrowIconN belongs to sectionN; expandSection relies on that pairing when it resets icons.
     */
    public ImageView arrowIcon1;
    public ImageView arrowIcon2;
    public ImageView arrowIcon3;
    public ImageView arrowIcon4;
    public ImageView arrowIcon5;
    public ImageView arrowIcon6;
    public ImageView arrowIcon7;
    public ImageView arrowIcon8;
    public ImageView arrowIcon9;
    public ImageView arrowIcon10;
    public ImageView arrowIcon11;
    /**
     * Filled in onCreate; each one receives its own click listener there.
     */
    public ExpandableLayout section1;
    public ExpandableLayout section2;
    public ExpandableLayout section3;
    public ExpandableLayout section4;
    public ExpandableLayout section5;
    public ExpandableLayout section6;
    public ExpandableLayout section7;
    public ExpandableLayout section8;
    public ExpandableLayout section9;
    public ExpandableLayout section10;
    public ExpandableLayout section11;

    static {
        // Runs once when the class loads; the returned string is not kept.
        StringDecryptor.decrypt(-2116622804234456731L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any of the findViewById calls that follow.
        setContentView(2131493112);
        activity = this;
        if (getString(2131821353).contentEquals(StringDecryptor.decrypt(-2116614961624174235L)))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        AppUtils.logEvent(activity, StringDecryptor.decrypt(-2116614987393978011L));
        ((ImageView) findViewById(R.id.close_button)).setOnClickListener(new SectionClickListener(this, 3));
        String url = StringDecryptor.decrypt(-2116615107653062299L);
        TextView tv = (TextView) findViewById(R.id.aviso_url1);
        // Without LinkMovementMethod the links in the HTML text would not react to taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(Html.fromHtml(url));
        url = StringDecryptor.decrypt(-2116616469157695131L);
        tv = (TextView) findViewById(R.id.aviso_url2);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(Html.fromHtml(url));
        url = StringDecryptor.decrypt(-2116621867931586203L);
        tv = (TextView) findViewById(R.id.aviso_url3);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(Html.fromHtml(url));
        // Each arrow is kept in a field so expandSection can change its image later.
        this.arrowIcon1 = (ImageView) findViewById(R.id.arrow_icon1);
        this.arrowIcon2 = (ImageView) findViewById(R.id.arrow_icon2);
        this.arrowIcon3 = (ImageView) findViewById(R.id.arrow_icon3);
        this.arrowIcon4 = (ImageView) findViewById(R.id.arrow_icon4);
        this.arrowIcon5 = (ImageView) findViewById(R.id.arrow_icon5);
        this.arrowIcon6 = (ImageView) findViewById(R.id.arrow_icon6);
        this.arrowIcon7 = (ImageView) findViewById(R.id.arrow_icon7);
        this.arrowIcon8 = (ImageView) findViewById(R.id.arrow_icon8);
        this.arrowIcon9 = (ImageView) findViewById(R.id.arrow_icon9);
        this.arrowIcon10 = (ImageView) findViewById(R.id.arrow_icon10);
        this.arrowIcon11 = (ImageView) findViewById(R.id.arrow_icon11);
        this.section1 = (ExpandableLayout) findViewById(R.id.section1);
        // Section indexes run section1 → 4 up to section8 → 11, then section9 → 0, section10 → 1
        // and section11 → 2. Together with the close button's 3, each value from 0 to 11 is used
        // exactly once.
        this.section1.setOnClickListener(new SectionClickListener(this, 4));
        this.section2 = (ExpandableLayout) findViewById(R.id.section2);
        this.section2.setOnClickListener(new SectionClickListener(this, 5));
        this.section3 = (ExpandableLayout) findViewById(R.id.section3);
        this.section3.setOnClickListener(new SectionClickListener(this, 6));
        this.section4 = (ExpandableLayout) findViewById(R.id.section4);
        this.section4.setOnClickListener(new SectionClickListener(this, 7));
        this.section5 = (ExpandableLayout) findViewById(R.id.section5);
        this.section5.setOnClickListener(new SectionClickListener(this, 8));
        this.section6 = (ExpandableLayout) findViewById(R.id.section6);
        this.section6.setOnClickListener(new SectionClickListener(this, 9));
        this.section7 = (ExpandableLayout) findViewById(R.id.section7);
        this.section7.setOnClickListener(new SectionClickListener(this, 10));
        this.section8 = (ExpandableLayout) findViewById(R.id.section8);
        this.section8.setOnClickListener(new SectionClickListener(this, 11));
        this.section9 = (ExpandableLayout) findViewById(R.id.section9);
        this.section9.setOnClickListener(new SectionClickListener(this, 0));
        this.section10 = (ExpandableLayout) findViewById(R.id.section10);
        this.section10.setOnClickListener(new SectionClickListener(this, 1));
        this.section11 = (ExpandableLayout) findViewById(R.id.section11);
        this.section11.setOnClickListener(new SectionClickListener(this, 2));
        // The Handler is bound to the main looper, so PendingTask runs there no sooner than 200 ms
        // later, after onCreate has returned.
        new Handler().postDelayed(new PendingTask(27, this), 200);
    }

    // Collapses every open section, then hands the chosen one to a delayed task.
    public final void expandSection(ExpandableLayout section, ImageView arrowIcon) {
        // The same test-then-reset block repeats for all eleven pairs with drawable 2131230968. A
        // new section needs its own block here, or its arrow is never reset.
        if (this.section1.g()) {
            this.section1.b();
            this.arrowIcon1.setImageResource(2131230968);
        }
        if (this.section2.g()) {
            this.section2.b();
            this.arrowIcon2.setImageResource(2131230968);
        }
        if (this.section3.g()) {
            this.section3.b();
            this.arrowIcon3.setImageResource(2131230968);
        }
        if (this.section4.g()) {
            this.section4.b();
            this.arrowIcon4.setImageResource(2131230968);
        }
        if (this.section5.g()) {
            this.section5.b();
            this.arrowIcon5.setImageResource(2131230968);
        }
        if (this.section6.g()) {
            this.section6.b();
            this.arrowIcon6.setImageResource(2131230968);
        }
        if (this.section7.g()) {
            this.section7.b();
            this.arrowIcon7.setImageResource(2131230968);
        }
        if (this.section8.g()) {
            this.section8.b();
            this.arrowIcon8.setImageResource(2131230968);
        }
        if (this.section9.g()) {
            this.section9.b();
            this.arrowIcon9.setImageResource(2131230968);
        }
        if (this.section10.g()) {
            this.section10.b();
            this.arrowIcon10.setImageResource(2131230968);
        }
        if (this.section11.g()) {
            this.section11.b();
            this.arrowIcon11.setImageResource(2131230968);
        }
        // The chosen pair is not changed here directly. It goes to a ScanTask with arguments 20
        // and false that runs on the main thread no sooner than 1000 ms later, after all the
        // resets above have been issued.
        new Handler().postDelayed(new ScanTask(section, arrowIcon, 20, false), 1000);
    }
}
