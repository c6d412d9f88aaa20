/*
 * Handles taps on the CentrosActivity map; a tap only has an effect while the activity's
 * panelHidden flag is set.
 */
package fennorix.virtual;

public final class CentrosMapCallback implements com.androidmapsextensions.GoogleMap.OnMapClickListener
{
  final CentrosActivity owner;
  @Override
  public final void onMapClick(com.google.android.gms.maps.model.LatLng latLng)
  {
    String str1 = strings.StringDecryptor.decrypt(-2116267868137115291L);
    String str2 = strings.StringDecryptor.decrypt(-2116267885316984475L);
    int defaultCode = fennorix.virtual.Utils.AppUtils.DEFAULT_CODE;
    if (owner.panelHidden) {
      // Collapses llLine1 toward a target of dpToPx(0), then clears the flag, so repeated taps
      // leave the view alone until panelHidden is set again.
      fennorix.virtual.Utils.AppUtils.collapseView(owner.findViewById(R.id.llLine1), 300, fennorix.virtual.Utils.AppUtils.dpToPx(owner.activity, 0));
      owner.panelHidden=(false);
    }
  }
  public CentrosMapCallback(CentrosActivity activity) {
    owner = activity;
  }
}
