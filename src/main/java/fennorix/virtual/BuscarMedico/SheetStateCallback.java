/*
 * Reacts to bottom sheet state changes for one of three host activities, chosen by kind: 0 for
 * ResultadoBusquedaMedico2Activity, 1 for CentrosActivity and any other value for
 * InfoMedico2Activity. The host is cast without a check, so it must match kind. States 3, 4, 5 and
 * 6 follow BottomSheetBehavior's numbering: expanded, collapsed, hidden and half expanded. On the
 * two map screens, each state sets the map's bottom padding from either the sheet's taller offset
 * or its peek height, and the info screen also refreshes its markers. A hidden sheet is brought
 * back to collapsed rather than left hidden.
 */
package fennorix.virtual.BuscarMedico;

import fennorix.virtual.AnchorSheetBehavior;
import fennorix.virtual.CentrosActivity;
import fennorix.virtual.InfoMedico2Activity;
import fennorix.virtual.Utils.AppUtils;
import base.AppContext;
import behavior.SheetCallback;
import com.androidmapsextensions.GoogleMap;

public final class SheetStateCallback extends SheetCallback {
    /**
     * Chooses which host type onStateChanged casts to; the constructor does not check that host
     * matches it.
     */
    public final int kind;
    public final AppContext host;

    public SheetStateCallback(AppContext host, int kind) {
        super(0);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onStateChanged(int newState) {
        switch(kind) {
            case 0:
                {
                    ResultadoBusquedaMedico2Activity results = (ResultadoBusquedaMedico2Activity)this.host;
                    // Hidden is undone here: the peek height is restored from sheetPeekHeight
                    // converted from dp, the sheet is set back to collapsed, and the map gets 45
                    // dp of bottom padding.
                    if (newState == 5) {
                        results.sheetBehavior.setPeekHeight(AppUtils.dpToPx(results.activity, results.sheetPeekHeight));
                        results.sheetBehavior.setState(4);
                        results.map.setPadding(0, AppUtils.dpToPx(results.activity, 0.0F), 0, AppUtils.dpToPx(results.activity, 45.0F));
                    }

                    // Half expanded first makes mapPadding the peek height and then reads it back.
                    // When fitToContents turns that read into -1, the padding falls back to
                    // sheetPeekHeight.
                    if (newState == 6) {
                        results.sheetBehavior.setPeekHeight(results.mapPadding);
                        AnchorSheetBehavior behavior = results.sheetBehavior;
                        // -1 is reported instead of the stored peek height when that flag is set
                        int currentPeek;
                        if (behavior.fitToContents) {
                            currentPeek = -1;
                        } else {
                            currentPeek = behavior.peekHeight;
                        }

                        // E.g. with mapPadding 300 and fitToContents false, the read gives 300 and
                        // the map's bottom padding becomes 300; the top padding is dpToPx of 0.
                        if (currentPeek == results.mapPadding) {
                            int left = AppUtils.dpToPx(results.activity, 0.0F);
                            results.map.setPadding(0, left, 0, results.mapPadding);
                        } else {
                            int left = AppUtils.dpToPx(results.activity, 0.0F);
                            results.map.setPadding(0, left, 0, results.sheetPeekHeight);
                        }
                    }

                    // Collapsed uses the same comparison but does not change the peek height
                    // first, so the padding depends on the peek height that an earlier state left
                    // in place.
                    if (newState == 4) {
                        AnchorSheetBehavior behavior = results.sheetBehavior;
                        int currentPeek;
                        if (behavior.fitToContents) {
                            currentPeek = -1;
                        } else {
                            currentPeek = behavior.peekHeight;
                        }

                        if (currentPeek == results.mapPadding) {
                            int left = AppUtils.dpToPx(results.activity, 0.0F);
                            results.map.setPadding(0, left, 0, results.mapPadding);
                        } else {
                            int left = AppUtils.dpToPx(results.activity, 0.0F);
                            results.map.setPadding(0, left, 0, results.sheetPeekHeight);
                        }
                    }

                    // Expanded always pads the map's bottom by mapPadding, whatever the peek
                    // height is.
                    if (newState == 3) {
                        int left = AppUtils.dpToPx(results.activity, 0.0F);
                        results.map.setPadding(0, left, 0, results.mapPadding);
                    }
                }
                break;
            case 1:
                {
                    CentrosActivity centros = (CentrosActivity)this.host;
                    // On the centres screen, a hidden sheet is returned to collapsed only while
                    // detailPanel is shown, and no map padding is changed.
                    if (newState == 5 && centros.detailPanel.isShown()) {
                        centros.listSheetBehavior.setPeekHeight(AppUtils.dpToPx(centros.activity, centros.peekHeight));
                        centros.listSheetBehavior.setState(4);
                    }

                    if (newState == 6) {
                        // Half expanded only swaps the list sheet's peek height to halfPeekHeight.
                        centros.listSheetBehavior.setPeekHeight(centros.halfPeekHeight);
                    }
                }
                break;
            default:
                {
                    InfoMedico2Activity info = (InfoMedico2Activity)this.host;

                    // Exceptions in this branch are caught and printed, so a failing padding or
                    // marker refresh does not leave the callback.
                    try {
                        if (newState == 5) {
                            info.sheetBehavior.setPeekHeight(AppUtils.dpToPx(info.activity, info.peekHeight));
                            info.sheetBehavior.setState(4);
                            // Each handled state in this branch ends with refreshMarkers, after
                            // the padding has been set.
                            info.map.setPadding(0, AppUtils.dpToPx(info.activity, 0.0F), 0, info.peekHeight);
                            info.refreshMarkers();
                        }

                        if (newState == 6) {
                            info.sheetBehavior.setPeekHeight(info.mapOffset);
                            AnchorSheetBehavior behavior = info.sheetBehavior;
                            int currentPeek;
                            if (behavior.fitToContents) {
                                currentPeek = -1;
                            } else {
                                currentPeek = behavior.peekHeight;
                            }

                            // The same fallback as the results branch, using mapOffset for the
                            // taller padding and peekHeight otherwise.
                            if (currentPeek == info.mapOffset) {
                                int left = AppUtils.dpToPx(info.activity, 0.0F);
                                info.map.setPadding(0, left, 0, info.mapOffset);
                            } else {
                                int left = AppUtils.dpToPx(info.activity, 0.0F);
                                info.map.setPadding(0, left, 0, info.peekHeight);
                            }

                            info.refreshMarkers();
                        }

                        if (newState == 4) {
                            AnchorSheetBehavior behavior = info.sheetBehavior;
                            int currentPeek;
                            if (behavior.fitToContents) {
                                currentPeek = -1;
                            } else {
                                currentPeek = behavior.peekHeight;
                            }

                            if (currentPeek == info.mapOffset) {
                                int left = AppUtils.dpToPx(info.activity, 0.0F);
                                info.map.setPadding(0, left, 0, info.mapOffset);
                            } else {
                                int left = AppUtils.dpToPx(info.activity, 0.0F);
                                info.map.setPadding(0, left, 0, info.peekHeight);
                            }

                            info.refreshMarkers();
                        }

                        if (newState == 3) {
                            int left = AppUtils.dpToPx(info.activity, 0.0F);
                            info.map.setPadding(0, left, 0, info.mapOffset);
                            info.refreshMarkers();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }

    }
}
