/*
 * Holds a builder so BottomSheetDialog.show can reach its list view and scroll it to the top.
 */
package app.ui.dialog;

public final class SheetListenerImpl implements BottomSheetDialog.SheetListener {
    public final BottomSheetDialog.Builder builder;

    public SheetListenerImpl(BottomSheetDialog.Builder builder2) {
        this.builder = builder2;
    }
}
