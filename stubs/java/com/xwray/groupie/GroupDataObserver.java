// Stand-in for Groupie's GroupDataObserver (com.xwray:groupie is not served by Maven Central),
// written for this project: told when a group's items change.
package com.xwray.groupie;

public interface GroupDataObserver {
    void onChanged(Group group);
}
