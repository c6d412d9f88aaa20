/*
 * Plain holder of an advertiser, logo and offer URLs, a title and discount text, with getters that
 * return each field unchanged.
 */
package fennorix.virtual.Respuestas;

public class Offer {
    public String advertiser;
    public String logoUrl;
    public String offerUrl;
    public String title;
    public String discountText;

    public String getAdvertiser() {
        return advertiser;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getOfferUrl() {
        return offerUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDiscountText() {
        return discountText;
    }
}
