package remote;

import android.os.IInterface;

/** A remote Street View panorama fragment (IStreetViewPanoramaFragmentDelegate). */
public interface StreetViewDelegate extends IInterface {
}
