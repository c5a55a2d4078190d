// Stand-in for Groupie's ExpandableItem (com.xwray:groupie is not served by Maven Central),
// written for this project: a header that is handed the ExpandableGroup it toggles.
package com.xwray.groupie;

public interface ExpandableItem {
    void setExpandableGroup(ExpandableGroup onToggleListener);
}
