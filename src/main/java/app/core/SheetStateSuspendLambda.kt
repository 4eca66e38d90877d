package app.core

internal suspend fun SheetState.expandToHalfExpanded() {
    // Animate only if the sheet has a Half Expanded state.
    if (anchoredDraggableState.anchors.hasAnchorFor(SheetValue.HalfExpanded)) {
        animateTo(SheetValue.HalfExpanded)
    }
}
