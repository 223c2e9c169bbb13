package app.core;

/** Whether the action card is expanded, and whether an expand waits for its next bind. */
public class ItemState {
    public boolean expanded;
    public boolean expandRequested;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // An explicit expand or collapse clears a pending request, so the request is not applied
        // again at the next bind.
        this.expandRequested = false;
    }

    public boolean isExpandRequested() {
        return expandRequested;
    }

    public void setExpandRequested(boolean expandRequested) {
        this.expandRequested = expandRequested;
    }
}
