/*
 * Builds one read-only list of every TagInfo from the tag lists of the interfaces that AllTags
 * extends. The list is computed once, when the interface is initialised, and then shared by all
 * readers. The order of the children array decides the order of the result. Entries that appear in
 * more than one child list are kept, not merged.
 */
package app.metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import taginfo.TagInfo;

/** Provides a list of all tags.*/
public interface AllTags extends TiffTags, PrimaryTags, AliasTags, DialogClickListener, ResponseCallback, ExtraTags, RefreshRunnable, ClickListener2, AdditionalTags, HomeTabsController, ActivityCallback, AttachmentsAdapter, DialogClickListener2, DelayedTask2, BottomSheetCallback, ListFragmentHolder, EditorActionHandler, FocusChangeHandler, PermissionDialogListener {
    List ALL_TAGS = collectTags();

    static List collectTags() {
        // Primary tags come first, then TIFF, then alias, then the rest in the order written here.
        List[] children = {PrimaryTags.PRIMARY_TAGS, TIFF_TAGS, ALIAS_TAGS, DialogClickListener.DIALOG_CLICK_LISTENER_TAGS, ResponseCallback.RESPONSE_CALLBACK_TAGS, ExtraTags.EXTRA_TAGS, RefreshRunnable.REFRESH_RUNNABLE_TAGS, ClickListener2.CLICK_LISTENER2_TAGS, AdditionalTags.ADDITIONAL_TAGS, HomeTabsController.HOME_TABS_CONTROLLER_TAGS, ActivityCallback.ACTIVITY_CALLBACK_TAGS, AttachmentsAdapter.ATTACHMENTS_ADAPTER_TAGS, DialogClickListener2.DIALOG_CLICK_LISTENER2_TAGS, DelayedTask2.DELAYED_TASK2_TAGS, BottomSheetCallback.BOTTOM_SHEET_CALLBACK_TAGS, ListFragmentHolder.LIST_FRAGMENT_HOLDER_TAGS, EditorActionHandler.EDITOR_ACTION_HANDLER_TAGS, FocusChangeHandler.FOCUS_CHANGE_HANDLER_TAGS, PermissionDialogListener.PERMISSION_DIALOG_LISTENER_TAGS};
        // The first pass sums the sizes so the ArrayList is allocated at its final capacity. For
        // example, child lists of 2 and 1 give a capacity of 3, and the list never has to grow.
        int count = 0;
        for (List list : children) {
            count += list.size();
        }
        ArrayList<TagInfo> result = new ArrayList<>(count);
        for (List list2 : children) {
            for (Object o : list2) {
                // The child lists are raw, so each element is cast as it is copied into the typed
                // result.
                result.add((TagInfo) o);
            }
        }
        // Wrapped read-only so that every caller shares the one list without being able to change
        // it.
        return Collections.unmodifiableList(result);
    }
}
